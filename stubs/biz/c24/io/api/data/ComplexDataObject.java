package biz.c24.io.api.data;

import biz.c24.io.api.data.preon.util.PreonContext;
import biz.c24.io.api.data.preon.util.PreonConvertible;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;
import biz.c24.io.api.presentation.stream.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the runtime the generated classes import: the base of every data object. The
 * subclasses handle the names they declare and pass any other name here, where it is refused.
 */
public abstract class ComplexDataObject implements Serializable
{
    private final ComplexDataType type;
    private ComplexDataObject parent;

    protected ComplexDataObject(Element definingElementDecl)
    {
        this(definingElementDecl, (ComplexDataType) definingElementDecl.getType());
    }

    protected ComplexDataObject(Element definingElementDecl, ComplexDataType type)
    {
        this.type = type;
    }

    /**
     * Copies every declared element and attribute of clone into this object through the
     * subclass's accessors, so children are shared, not copied.
     */
    protected ComplexDataObject(ComplexDataObject clone)
    {
        this.type = clone.type;
        for (Element decl : type.getElementDecls())
        {
            for (int i = 0; i < clone.getElementCount(decl.getName()); i++)
            {
                addElement(decl.getName(), clone.getElement(decl.getName(), i));
            }
        }
        for (Attribute decl : type.getAttrDecls())
        {
            if (clone.isAttrPresent(decl.getName()))
            {
                setAttr(decl.getName(), clone.getAttr(decl.getName()));
            }
        }
    }

    ComplexDataType getType()
    {
        return type;
    }

    public ComplexDataObject getParent()
    {
        return parent;
    }

    public void setParent(ComplexDataObject parent, String name)
    {
        this.parent = parent;
    }

    protected Element getElementDecl(String name)
    {
        return type.getElementDecl(name);
    }

    public abstract ComplexDataObject cloneDeep() throws CloneNotSupportedException;

    public abstract void validateMandatory() throws ValidationException;

    private IllegalArgumentException notDeclared(String name)
    {
        return new IllegalArgumentException(name + " is not declared as an element of " + type.getName());
    }

    private IllegalArgumentException notDeclaredAttr(String name)
    {
        return new IllegalArgumentException(name + " is not declared as an attribute of " + type.getName());
    }

    public void addElement(String name, Object value)
    {
        throw notDeclared(name);
    }

    public Object getElement(String name, int index)
    {
        throw notDeclared(name);
    }

    public void setElement(String name, int index, Object value)
    {
        throw notDeclared(name);
    }

    public void removeElement(String name, int index)
    {
        throw notDeclared(name);
    }

    public int getElementCount(String name)
    {
        throw notDeclared(name);
    }

    public int getElementIndex(String name, Object element)
    {
        throw notDeclared(name);
    }

    public Object getAttr(String name)
    {
        throw notDeclaredAttr(name);
    }

    public void setAttr(String name, Object value)
    {
        throw notDeclaredAttr(name);
    }

    public void removeAttr(String name)
    {
        throw notDeclaredAttr(name);
    }

    public boolean isAttrPresent(String name)
    {
        throw notDeclaredAttr(name);
    }

    // These models declare no substitutions, so every name stands for itself.
    protected String makeSubstitution(String name, int index)
    {
        return name;
    }

    protected String unmakeSubstitution(String name, int index)
    {
        return name;
    }

    protected String getSubstitute(String name)
    {
        return name;
    }

    /**
     * True when other has this object's type and every declared element and attribute is equal;
     * an empty list and no list count the same. The generated classes pass true for all four
     * flags; only the first two are looked at here.
     */
    protected boolean equalContents(ComplexDataObject other, boolean compareAttrs, boolean compareElements, boolean compareSymbolicMaps, boolean compareNullElements)
    {
        if (other.type != type)
        {
            return false;
        }
        if (compareElements && !equalElements(other))
        {
            return false;
        }
        if (compareAttrs)
        {
            for (Attribute decl : type.getAttrDecls())
            {
                if (!Objects.equals(getAttr(decl.getName()), other.getAttr(decl.getName())))
                {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean equalElements(ComplexDataObject other)
    {
        for (Element decl : type.getElementDecls())
        {
            int count = getElementCount(decl.getName());
            if (count != other.getElementCount(decl.getName()))
            {
                return false;
            }
            for (int i = 0; i < count; i++)
            {
                if (!Objects.equals(getElement(decl.getName(), i), other.getElement(decl.getName(), i)))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hash of one field, agreeing with equalContents: an empty list hashes like no list.
     */
    protected static int hashCodeOf(Object value)
    {
        if (value instanceof List)
        {
            int result = 0;
            for (Object item : (List<?>) value)
            {
                result = 31 * result + hashCodeOf(item);
            }
            return result;
        }
        if (value instanceof Object[])
        {
            return Arrays.deepHashCode((Object[]) value);
        }
        return Objects.hashCode(value);
    }

    /**
     * Writes a nested child as an int length followed by exactly the bytes of its
     * writePreonData, without a format identifier.
     */
    protected int writePreon(FastByteArrayOutputStream stream, PreonConvertible child, String name, PreonTypeHandler2 preonTypeHandler, PreonContext preonContext) throws IOException
    {
        FastByteArrayOutputStream body = new FastByteArrayOutputStream(64);
        PreonContext childContext = preonContext == null ? null : new PreonContext(name, preonContext);
        int length = child.writePreonData(body, childContext);
        int lengthSize = preonTypeHandler.write(stream, length);
        body.writeTo(stream);
        if (preonContext != null)
        {
            preonContext.add("Length", length, lengthSize);
            preonContext.add(name, childContext, length);
        }
        return lengthSize + length;
    }
}
