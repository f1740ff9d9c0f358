package biz.c24.io.api.data.preon;

/**
 * Stand-in for the runtime the generated classes import: a read-only view of a data object's
 * compact binary form.
 */
public interface PreonDataObject
{
}
