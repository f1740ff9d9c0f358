package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the simple type decimal.
 */
public class DecimalDataType extends DataType
{
    private static final DecimalDataType instance = new DecimalDataType();

    protected DecimalDataType()
    {
        setName("decimal");
    }

    public static DataType getInstance()
    {
        return instance;
    }
}
