package biz.c24.io.gettingstarted.customer.preon;

import biz.c24.io.api.data.preon.IoPreonDataObject;
import biz.c24.io.api.data.preon.format.PreonSpecRegistryV2;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

/**
 * Read-only view over the PREON bytes of a customers file: a customer count, then each customer
 * preceded by its length. CustomersFile.toCdo reads it.
 */
public class CustomersFile extends IoPreonDataObject implements Cloneable

{
    private final static PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

    public CustomersFile()
    {
        super();
    }

    public CustomersFile(byte[] data, int offset)
    {
        super();
        setPreonData(data, offset);
    }

    public static PreonTypeHandler2 getPreonTypeHandler()
    {
        return preonTypeHandler;
    }

    public static CustomersFile allocate(byte[] buffer, int offset)
    {
        CustomersFile object = new CustomersFile();
        object.setPreonData(buffer, offset);
        return object;
    }

}
