/*
 * Defines the BIC string type in the customers model as a lazily created singleton, limited by
 * init to between 0 and 11 characters. getInstance builds and initializes it under the shared
 * ComplexDataType lock, and readResolve swaps any deserialized copy for that instance.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

public class BICDataType extends GenericStringDataType

{
    protected BICDataType()
    {
    }

    protected static volatile BICDataType instance;
    private static volatile boolean initialized = false;

    public static DataType getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new BICDataType();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("BIC");
        setModel(CustomersDataModel.getInstance());
        setMinLength(0);
        setMaxLength(11);
    }

    // Ensure only one instance of DataType ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

}
