package biz.c24.io.api.data;

import java.io.Serializable;

/**
 * Stand-in for the runtime the generated classes import: the base of every data type singleton.
 * The database column, original name and local flag are read by nothing here, so they are not
 * kept.
 */
public abstract class DataType implements Serializable
{
    private String name;
    private DataModel model;
    private transient Element nullDefiningElementDecl;

    public String getName()
    {
        return name;
    }

    protected void setName(String name)
    {
        this.name = name;
    }

    protected void setModel(DataModel model)
    {
        this.model = model;
    }

    protected void setDatabaseColumnName(String databaseColumnName)
    {
    }

    protected void setOriginalName(String originalName)
    {
    }

    protected void setLocal(boolean local)
    {
    }

    /**
     * The declaration of an object of this type that no parent holds.
     */
    public Element getNullDefiningElementDecl()
    {
        if (nullDefiningElementDecl == null)
        {
            nullDefiningElementDecl = new Element(name, 1, 1, getClass(), model);
        }
        return nullDefiningElementDecl;
    }
}
