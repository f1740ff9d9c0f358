package biz.c24.io.api.data;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;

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

    public static ZonedDateTime toIOType(ZonedDateTime value)
    {
        return value;
    }

    public static LocalDate toIOType(LocalDate value)
    {
        return value;
    }

    public static LocalTime toIOType(LocalTime value)
    {
        return value;
    }

    public static ZonedDateTime fromIOType(ZonedDateTime value)
    {
        return value;
    }

    public static LocalDate fromIOType(LocalDate value)
    {
        return value;
    }

    public static LocalTime fromIOType(LocalTime value)
    {
        return value;
    }
}
