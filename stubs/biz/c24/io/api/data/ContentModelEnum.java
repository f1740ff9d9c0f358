package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: how the elements of a complex type
 * combine, all in order or exactly one of them.
 */
public enum ContentModelEnum
{
    SEQUENCE,
    CHOICE
}
