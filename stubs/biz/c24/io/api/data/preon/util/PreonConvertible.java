package biz.c24.io.api.data.preon.util;

import biz.c24.io.api.data.preon.PreonDataObject;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;
import biz.c24.io.api.presentation.stream.FastByteArrayOutputStream;

import java.io.IOException;

/**
 * Stand-in for the runtime the generated classes import: a data object that writes itself in the
 * compact binary form.
 */
public interface PreonConvertible
{
    PreonDataObject toPreon() throws IOException;

    PreonTypeHandler2 getPreonTypeHandler();

    /**
     * Writes the fields alone, without the format identifier, and returns the bytes written.
     */
    int writePreonData(FastByteArrayOutputStream stream, PreonContext preonContext) throws IOException;
}
