package biz.c24.io.api.data.preon.util;

import biz.c24.io.api.data.preon.PreonDataObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the runtime the generated classes import: records each field written to the
 * compact binary form with its offset and size, nested children as child contexts, and prints
 * that layout.
 */
public class PreonContext
{
    private final String name;
    private final PreonContext parent;
    private final List<Field> fields = new ArrayList<Field>();
    private int size;
    private PreonDataObject preon;

    public PreonContext(String name, PreonContext parent)
    {
        this.name = name;
        this.parent = parent;
    }

    /**
     * Records a field of size bytes that follows the fields already recorded. The value of a
     * nested child is its own context.
     */
    public void add(String name, Object value, int size)
    {
        fields.add(new Field(name, value, this.size, size));
        this.size += size;
    }

    public void setPreon(PreonDataObject preon)
    {
        this.preon = preon;
    }

    public PreonDataObject getPreon()
    {
        return preon;
    }

    /**
     * One line a field: its offset in the written bytes, "+" its size, its name and value.
     */
    public String toString()
    {
        StringBuilder text = new StringBuilder(name).append('\n');
        appendFields(text, 0);
        return text.toString();
    }

    private void appendFields(StringBuilder text, int start)
    {
        for (Field field : fields)
        {
            int offset = start + field.offset;
            text.append(indent()).append(offset).append(" +").append(field.size).append(' ').append(field.name);
            if (field.value instanceof PreonContext)
            {
                text.append('\n');
                ((PreonContext) field.value).appendFields(text, offset);
            }
            else
            {
                text.append(" = ").append(field.value instanceof byte[] ? Arrays.toString((byte[]) field.value) : field.value).append('\n');
            }
        }
    }

    private String indent()
    {
        return parent == null ? "  " : parent.indent() + "  ";
    }

    private static class Field
    {
        final String name;
        final Object value;
        final int offset;
        final int size;

        Field(String name, Object value, int offset, int size)
        {
            this.name = name;
            this.value = value;
            this.offset = offset;
            this.size = size;
        }
    }
}
