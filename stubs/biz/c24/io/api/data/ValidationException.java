package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: thrown with the message of the first
 * validation event that fails.
 */
public class ValidationException extends Exception
{
    public ValidationException(ValidationEvent event)
    {
        super(event.getMessage().toString());
    }
}
