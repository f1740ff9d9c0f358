package biz.c24.io.api.data;

import java.io.Serializable;

/**
 * Stand-in for the runtime the generated classes import: the model that a set of data types and
 * element declarations belongs to. Nothing here reads a model's settings, so they are not kept.
 */
public abstract class DataModel implements Serializable
{
    protected void setName(String name)
    {
    }
}
