package biz.c24.io.api.data;

/**
 * Stand-in for the runtime the generated classes import: the base of a model's root object.
 */
public abstract class DocumentRoot extends ComplexDataObject
{
    protected DocumentRoot(Element definingElementDecl)
    {
        super(definingElementDecl);
    }

    protected DocumentRoot(DocumentRoot clone)
    {
        super(clone);
    }
}
