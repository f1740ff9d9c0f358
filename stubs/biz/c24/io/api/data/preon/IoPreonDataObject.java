package biz.c24.io.api.data.preon;

import biz.c24.io.api.data.preon.format.PreonSpecRegistryV2;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

/**
 * Stand-in for the runtime the generated classes import: the base of the generated views, which
 * read their fields from getPreonData() starting at getBufferOffset().
 */
public abstract class IoPreonDataObject implements PreonDataObject, Cloneable
{
    private byte[] preonData;
    private int preonDataOffset;
    private int bufferOffset;

    /**
     * Views a whole record at offset, which must start with the format identifier 2; the fields
     * follow it.
     */
    public void setPreonData(byte[] buffer, int offset)
    {
        PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);
        int formatIdentifier = preonTypeHandler.readInt(buffer, offset);
        if (formatIdentifier != 2)
        {
            throw new IllegalArgumentException("Not preon format 2 data: the format identifier is " + formatIdentifier);
        }
        setPreonData(buffer, offset, offset + preonTypeHandler.skipInt(buffer, offset));
    }

    /**
     * Views a nested record whose fields start at bufferOffset, inside the whole record that
     * starts at dataOffset.
     */
    public void setPreonData(byte[] buffer, int dataOffset, int bufferOffset)
    {
        this.preonData = buffer;
        this.preonDataOffset = dataOffset;
        this.bufferOffset = bufferOffset;
    }

    public byte[] getPreonData()
    {
        return preonData;
    }

    public int getPreonDataOffset()
    {
        return preonDataOffset;
    }

    public int getBufferOffset()
    {
        return bufferOffset;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
