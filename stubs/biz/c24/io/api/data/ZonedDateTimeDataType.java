package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the simple type dateTime.
 */
public class ZonedDateTimeDataType extends DataType
{
    private static final ZonedDateTimeDataType instance = new ZonedDateTimeDataType();

    protected ZonedDateTimeDataType()
    {
        setName("dateTime");
    }

    public static DataType getInstance()
    {
        return instance;
    }
}
