package biz.c24.io.gettingstarted.purchaseorder;

/**
 * The currency codes of a line item. The order is the one the preon form stores, the same as
 * preon.Lineitem.CurrencyCodeEnum.
 */
public enum CurrencyCodeJavaEnum
{
    GBP("GBP"),
    USD("USD"),
    EUR("EUR");

    private final String value;

    private CurrencyCodeJavaEnum(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
