package biz.c24.io.api.presentation.stream;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the runtime the generated classes import: a byte stream that grows as it is
 * written.
 */
public class FastByteArrayOutputStream extends ByteArrayOutputStream
{
    public FastByteArrayOutputStream(int initialSize)
    {
        super(initialSize);
    }
}
