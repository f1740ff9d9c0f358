package biz.c24.io.api.data;

import java.io.Serializable;

/**
 * Stand-in for the runtime the generated classes import: the declaration of an element, naming
 * its type by the type's class, whose static getInstance() gives the type. Occurrences, model,
 * database column, ignored flag and common values are read by nothing here, so they are not kept.
 */
public class Element implements Serializable
{
    private final String name;
    private final Class<? extends DataType> typeClass;
    private transient DataType type;

    public Element(String name, int minOccurs, int maxOccurs, Class<? extends DataType> typeClass, DataModel model)
    {
        this.name = name;
        this.typeClass = typeClass;
    }

    public String getName()
    {
        return name;
    }

    public DataType getType()
    {
        // Resolved on first use, so types that declare each other can be built in any order.
        if (type == null)
        {
            try
            {
                type = (DataType) typeClass.getMethod("getInstance").invoke(null);
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("Cannot get the type " + typeClass.getName() + " of " + name, e);
            }
        }
        return type;
    }

    /**
     * Builds a new object of this element's complex type through its (Element) constructor.
     */
    public ComplexDataObject createObject()
    {
        try
        {
            return ((ComplexDataType) getType()).getValidObjectClass().getConstructor(Element.class).newInstance(this);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot create an object for " + name, e);
        }
    }

    public void setDatabaseColumnName(String databaseColumnName)
    {
    }

    public void setIgnoredElement(boolean ignoredElement)
    {
    }

    public void setCommonValues(String[] commonValues)
    {
    }
}
