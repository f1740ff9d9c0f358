package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the simple type double.
 */
public class DoubleDataType extends DataType
{
    private static final DoubleDataType instance = new DoubleDataType();

    protected DoubleDataType()
    {
        setName("double");
    }

    public static DataType getInstance()
    {
        return instance;
    }
}
