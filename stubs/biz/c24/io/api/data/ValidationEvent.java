package biz.c24.io.api.data;

import biz.c24.io.api.ValidationResultEnum;

/**
 * Stand-in for the runtime the generated classes import: one validation failure of an object.
 */
public class ValidationEvent
{
    private final Object source;
    private final ValidationResultEnum result;
    private final EventMessage message;

    public ValidationEvent(Object source, ValidationResultEnum result, EventMessage message)
    {
        this.source = source;
        this.result = result;
        this.message = message;
    }

    public EventMessage getMessage()
    {
        return message;
    }
}
