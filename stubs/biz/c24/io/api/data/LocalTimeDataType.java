package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the simple type time.
 */
public class LocalTimeDataType extends DataType
{
    private static final LocalTimeDataType instance = new LocalTimeDataType();

    protected LocalTimeDataType()
    {
        setName("time");
    }

    public static DataType getInstance()
    {
        return instance;
    }
}
