package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: thrown with the first validation event
 * that fails.
 */
public class ValidationException extends Exception
{
    private final transient ValidationEvent event;

    public ValidationException(ValidationEvent event)
    {
        super(event.getMessage().toString());
        this.event = event;
    }

    public ValidationEvent getEvent()
    {
        return event;
    }
}
