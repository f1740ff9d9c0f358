package biz.c24.io.api.data;

import java.io.Serializable;

/**
 * Stand-in for the runtime the generated classes import: the base of every data type singleton.
 */
public abstract class DataType implements Serializable
{
    private String name;
    private DataModel model;
    private String databaseColumnName;
    private String originalName;
    private boolean local;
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
        this.databaseColumnName = databaseColumnName;
    }

    protected void setOriginalName(String originalName)
    {
        this.originalName = originalName;
    }

    protected void setLocal(boolean local)
    {
        this.local = local;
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
