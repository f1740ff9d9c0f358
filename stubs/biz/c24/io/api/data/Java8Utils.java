package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: converts java.time values to and from
 * the types the binary handler reads and writes. Here the handler works on the java.time types
 * themselves, so each conversion returns its argument.
 */
public final class Java8Utils
{
    private Java8Utils()
    {
    }

    public static <T> T toIOType(T value)
    {
        return value;
    }

    public static <T> T fromIOType(T value)
    {
        return value;
    }
}
