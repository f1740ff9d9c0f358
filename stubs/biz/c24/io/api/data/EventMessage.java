package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the text of a validation event.
 */
public class EventMessage
{
    private final String text;

    public EventMessage(String text)
    {
        this.text = text;
    }

    public String toString()
    {
        return text;
    }
}
