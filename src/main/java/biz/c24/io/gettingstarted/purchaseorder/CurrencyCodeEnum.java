package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.data.Validator;

/**
 * Rule added to the currency code type: the code must be one of CurrencyCodeJavaEnum. Its index
 * is what Lineitem.writePreonData stores for a known code.
 */
public class CurrencyCodeEnum implements Validator
{
    private static final CurrencyCodeEnum instance = new CurrencyCodeEnum();

    protected CurrencyCodeEnum()
    {
    }

    public static CurrencyCodeEnum getInstance()
    {
        return instance;
    }

    /**
     * The index of code (GBP 0, USD 1, EUR 2), or -1 for any other code.
     */
    public int getIndex(String code)
    {
        for (CurrencyCodeJavaEnum value : CurrencyCodeJavaEnum.values())
        {
            if (value.getValue().equals(code))
            {
                return value.ordinal();
            }
        }
        return -1;
    }

    public int getCount()
    {
        return CurrencyCodeJavaEnum.values().length;
    }

    public boolean isValid(Object value)
    {
        return getIndex((String) value) >= 0;
    }

}
