/*
 * Defines the AddressLine string type for the customers model as a singleton built on the first
 * getInstance call. Its init sets the name, a database column name and a length range of 0 to 50
 * characters. Address declares its five lines with this type, and readResolve returns the shared
 * instance after deserialization.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

public class AddressLineDataType extends GenericStringDataType

{
    protected AddressLineDataType()
    {
    }

    protected static volatile AddressLineDataType instance;
    private static volatile boolean initialized = false;

    public static DataType getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new AddressLineDataType();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("AddressLine");
        setModel(CustomersDataModel.getInstance());
        setDatabaseColumnName("Address Line");
        setMinLength(0);
        setMaxLength(50);
    }

    // Ensure only one instance of DataType ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

}
