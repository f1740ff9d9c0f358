package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the simple type date.
 */
public class LocalDateDataType extends DataType
{
    private static final LocalDateDataType instance = new LocalDateDataType();

    protected LocalDateDataType()
    {
        setName("date");
    }

    public static DataType getInstance()
    {
        return instance;
    }
}
