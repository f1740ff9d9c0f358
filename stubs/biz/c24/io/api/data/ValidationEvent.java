package biz.c24.io.api.data;

import biz.c24.io.api.ValidationResultEnum;

/**
 * Stand-in for the runtime the generated classes import: one validation failure of an object.
 * Only its message is read here, so the source and result are not kept.
 */
public class ValidationEvent
{
    private final EventMessage message;

    public ValidationEvent(Object source, ValidationResultEnum result, EventMessage message)
    {
        this.message = message;
    }

    public EventMessage getMessage()
    {
        return message;
    }
}
