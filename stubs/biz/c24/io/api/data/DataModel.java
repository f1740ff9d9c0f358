package biz.c24.io.api.data;

import java.io.Serializable;

/**
 * Stand-in for the runtime the generated classes import: the model that a set of data types and
 * element declarations belongs to.
 */
public abstract class DataModel implements Serializable
{
    private String name;

    protected void setName(String name)
    {
        this.name = name;
    }
}
