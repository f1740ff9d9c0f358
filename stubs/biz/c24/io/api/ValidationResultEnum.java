package biz.c24.io.api;

/**
 * Stand-in for the runtime the generated classes import: why a validation failed.
 */
public enum ValidationResultEnum
{
    FAILED_SET_MISSING_MANDATORY_ELEMENTS,
    FAILED_CHOICE_SUBFIELD_COUNT,
    FAILED_LENGTH,
    FAILED_RULE
}
