package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the simple type int.
 */
public class IntDataType extends DataType
{
    private static final IntDataType instance = new IntDataType();

    protected IntDataType()
    {
        setName("int");
    }

    public static DataType getInstance()
    {
        return instance;
    }
}
