package biz.c24.io.api.preon.typeHandler;

import biz.c24.io.api.presentation.stream.FastByteArrayOutputStream;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.Function;

/**
 * Stand-in for the runtime the generated classes import: writes, reads and skips the values of
 * the compact binary form, version 2. Every write returns the bytes it wrote.
 * <ul>
 * <li>An int is zigzag-encoded, then written 7 bits a byte, low bits first, with the top bit set
 * on every byte but the last.</li>
 * <li>A string is an int, 0 for null or its UTF-8 byte count plus one, then the UTF-8 bytes.</li>
 * <li>A double is its 8 IEEE 754 bytes, high byte first.</li>
 * <li>A decimal, date, time or date-time is its ISO-8601 text (BigDecimal.toString for a
 * decimal), written as a string.</li>
 * </ul>
 */
public class PreonTypeHandler2
{
    private static final String[] NO_COMMON_VALUES = {};

    public int write(FastByteArrayOutputStream stream, int value)
    {
        int bits = (value << 1) ^ (value >> 31);
        int size = 1;
        for (; (bits & ~0x7F) != 0; bits >>>= 7, size++)
        {
            stream.write((bits & 0x7F) | 0x80);
        }
        stream.write(bits);
        return size;
    }

    public int readInt(byte[] data, int offset)
    {
        int bits = 0;
        for (int i = 0; i < skipInt(data, offset); i++)
        {
            bits |= (data[offset + i] & 0x7F) << (7 * i);
        }
        return (bits >>> 1) ^ -(bits & 1);
    }

    public int skipInt(byte[] data, int offset)
    {
        int size = 1;
        while ((data[offset + size - 1] & 0x80) != 0)
        {
            size++;
        }
        return size;
    }

    /**
     * The number of bytes that write(stream, value) writes.
     */
    public int sizeOf(int value)
    {
        int size = 1;
        for (int bits = (value << 1) ^ (value >> 31); (bits & ~0x7F) != 0; bits >>>= 7)
        {
            size++;
        }
        return size;
    }

    public int write(FastByteArrayOutputStream stream, String value)
    {
        return write(stream, value, NO_COMMON_VALUES);
    }

    public String readString(byte[] data, int offset)
    {
        return readString(data, offset, NO_COMMON_VALUES);
    }

    public int skipString(byte[] data, int offset)
    {
        return skipString(data, offset, NO_COMMON_VALUES);
    }

    /**
     * Writes an int code: 0 for null, a listed value's index plus one, or for any other value the
     * number of listed values plus one plus its UTF-8 byte count, followed by those bytes.
     */
    public int write(FastByteArrayOutputStream stream, String value, String[] commonValues)
    {
        int index = value == null ? -1 : Arrays.asList(commonValues).indexOf(value);
        if (value == null || index >= 0)
        {
            return write(stream, index + 1);
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int size = write(stream, commonValues.length + 1 + bytes.length);
        stream.write(bytes, 0, bytes.length);
        return size + bytes.length;
    }

    public String readString(byte[] data, int offset, String[] commonValues)
    {
        int code = readInt(data, offset);
        if (code <= commonValues.length)
        {
            return code == 0 ? null : commonValues[code - 1];
        }
        return readString(data, offset + skipInt(data, offset), code - commonValues.length - 1);
    }

    public int skipString(byte[] data, int offset, String[] commonValues)
    {
        return skipInt(data, offset) + Math.max(readInt(data, offset) - commonValues.length - 1, 0);
    }

    /**
     * Writes the first length bytes of value, with no prefix, padded with zero bytes to width.
     */
    public int write(FastByteArrayOutputStream stream, byte[] value, int length, int width)
    {
        stream.write(value, 0, length);
        for (int i = length; i < width; i++)
        {
            stream.write(0);
        }
        return width;
    }

    /**
     * Reads length raw UTF-8 bytes.
     */
    public String readString(byte[] data, int offset, int length)
    {
        return new String(data, offset, length, StandardCharsets.UTF_8);
    }

    /**
     * Skips an int length and that many bytes.
     */
    public int skipBytes(byte[] data, int offset)
    {
        return skipInt(data, offset) + readInt(data, offset);
    }

    public byte[] createBitmask(int length)
    {
        return new byte[length];
    }

    /**
     * Sets bit i: bit i % 8 of byte i / 8, so bit 0 of byte 0 is 1 &lt;&lt; 0.
     */
    public void setBit(byte[] bitmask, int i)
    {
        bitmask[i / 8] |= 1 << (i % 8);
    }

    public byte readByte(byte[] data, int offset)
    {
        return data[offset];
    }

    /**
     * A bitmask written with write(stream, bitmask, length, width) takes width bytes.
     */
    public int skipBitmask(byte[] data, int offset, int length, int width)
    {
        return width;
    }

    public int write(FastByteArrayOutputStream stream, double value)
    {
        long bits = Double.doubleToLongBits(value);
        for (int shift = 56; shift >= 0; shift -= 8)
        {
            stream.write((int) (bits >>> shift));
        }
        return 8;
    }

    public double readDouble(byte[] data, int offset)
    {
        long bits = 0;
        for (int i = 0; i < 8; i++)
        {
            bits = (bits << 8) | (data[offset + i] & 0xFF);
        }
        return Double.longBitsToDouble(bits);
    }

    public int skipDouble(byte[] data, int offset)
    {
        return 8;
    }

    public int write(FastByteArrayOutputStream stream, BigDecimal value)
    {
        return write(stream, Objects.toString(value, null));
    }

    public BigDecimal readBigDecimal(byte[] data, int offset)
    {
        return parse(readString(data, offset), BigDecimal::new);
    }

    public int skipBigDecimal(byte[] data, int offset)
    {
        return skipString(data, offset);
    }

    public int write(FastByteArrayOutputStream stream, ZonedDateTime value)
    {
        return write(stream, Objects.toString(value, null));
    }

    public ZonedDateTime readISO8601DateTime(byte[] data, int offset)
    {
        return parse(readString(data, offset), ZonedDateTime::parse);
    }

    public int skipISO8601DateTime(byte[] data, int offset)
    {
        return skipString(data, offset);
    }

    public int write(FastByteArrayOutputStream stream, LocalDate value)
    {
        return write(stream, Objects.toString(value, null));
    }

    public LocalDate readISO8601Date(byte[] data, int offset)
    {
        return parse(readString(data, offset), LocalDate::parse);
    }

    public int skipISO8601Date(byte[] data, int offset)
    {
        return skipString(data, offset);
    }

    public int write(FastByteArrayOutputStream stream, LocalTime value)
    {
        return write(stream, Objects.toString(value, null));
    }

    public LocalTime readISO8601Time(byte[] data, int offset)
    {
        return parse(readString(data, offset), LocalTime::parse);
    }

    public int skipISO8601Time(byte[] data, int offset)
    {
        return skipString(data, offset);
    }

    private static <T> T parse(String text, Function<String, T> parser)
    {
        return text == null ? null : parser.apply(text);
    }
}
