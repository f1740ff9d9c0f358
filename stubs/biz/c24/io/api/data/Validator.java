package biz.c24.io.api.data;

import java.io.Serializable;

/**
 * Stand-in for the runtime the generated classes import: a rule that a simple type adds with
 * addValidator and that every value of that type must pass. Serializable, like the types that
 * hold it.
 */
public interface Validator extends Serializable
{
    boolean isValid(Object value);
}
