package biz.c24.io.api.data.preon.format;

import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

/**
 * Stand-in for the runtime the generated classes import: gives the type handler of a binary
 * format version; only version 2 exists.
 */
public final class PreonSpecRegistryV2
{
    private static final PreonTypeHandler2 typeHandler = new PreonTypeHandler2();

    private PreonSpecRegistryV2()
    {
    }

    public static PreonTypeHandler2 getTypeHandler(int formatIdentifier)
    {
        if (formatIdentifier != 2)
        {
            throw new IllegalArgumentException("No preon type handler for format " + formatIdentifier);
        }
        return typeHandler;
    }
}
