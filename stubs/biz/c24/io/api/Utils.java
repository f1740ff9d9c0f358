package biz.c24.io.api;

import biz.c24.io.api.data.ComplexDataObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the runtime the generated classes import: helpers for copying data objects and
 * converting the values that setElement receives.
 */
public final class Utils
{
    private Utils()
    {
    }

    /**
     * A data object is deep-copied and given newParent, a list is copied item by item, and null
     * and immutable values are returned as they are.
     */
    public static Object cloneDeep(Object value, ComplexDataObject newParent, String name) throws CloneNotSupportedException
    {
        if (value instanceof ComplexDataObject)
        {
            ComplexDataObject copy = ((ComplexDataObject) value).cloneDeep();
            copy.setParent(newParent, name);
            return copy;
        }
        if (value instanceof List)
        {
            List<Object> copy = new ArrayList<Object>();
            for (Object item : (List<?>) value)
            {
                copy.add(cloneDeep(item, newParent, name));
            }
            return copy;
        }
        return value;
    }

    /**
     * Removes the null entries of list; null is accepted.
     */
    public static void clearNulls(List<?> list)
    {
        if (list == null)
        {
            return;
        }
        for (Iterator<?> it = list.iterator(); it.hasNext();)
        {
            if (it.next() == null)
            {
                it.remove();
            }
        }
    }

    public static BigDecimal decimalValue(Object value)
    {
        return value == null || value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
    }

    public static double doubleValue(Object value)
    {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
    }

    public static int intValue(Object value)
    {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }
}
