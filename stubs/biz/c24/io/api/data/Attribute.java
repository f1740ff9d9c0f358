package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the declaration of an attribute.
 */
public class Attribute extends Element
{
    public Attribute(String name, int minOccurs, int maxOccurs, Class<? extends DataType> typeClass, DataModel model)
    {
        super(name, minOccurs, maxOccurs, typeClass, model);
    }
}
