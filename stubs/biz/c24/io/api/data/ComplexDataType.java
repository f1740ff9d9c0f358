package biz.c24.io.api.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the runtime the generated classes import: a type whose objects hold declared
 * elements and attributes. The content model and terminator are read by nothing here, so they
 * are not kept.
 */
public abstract class ComplexDataType extends DataType
{
    private final List<Element> elementDecls = new ArrayList<Element>();
    private final List<Attribute> attrDecls = new ArrayList<Attribute>();
    private Class<? extends ComplexDataObject> validObjectClass;

    protected void setValidObjectClass(Class<? extends ComplexDataObject> validObjectClass)
    {
        this.validObjectClass = validObjectClass;
    }

    Class<? extends ComplexDataObject> getValidObjectClass()
    {
        return validObjectClass;
    }

    protected void setContentModel(ContentModelEnum contentModel)
    {
    }

    protected void setTerminator(String[] terminator)
    {
    }

    protected void addElementDecl(Element element)
    {
        elementDecls.add(element);
    }

    protected void addAttrDecl(Attribute attribute)
    {
        attrDecls.add(attribute);
    }

    List<Element> getElementDecls()
    {
        return elementDecls;
    }

    List<Attribute> getAttrDecls()
    {
        return attrDecls;
    }

    public Element getElementDecl(String name)
    {
        for (Element element : elementDecls)
        {
            if (element.getName().equals(name))
            {
                return element;
            }
        }
        throw new IllegalArgumentException(name + " is not declared as an element of " + getName());
    }
}
