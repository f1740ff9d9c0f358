package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: a rule that a simple type adds with
 * addValidator and that every value of that type must pass.
 */
public interface Validator
{
    boolean isValid(Object value);
}
