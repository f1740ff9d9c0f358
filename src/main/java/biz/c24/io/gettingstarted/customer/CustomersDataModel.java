package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataModel;

/**
 * The Customers model that every data type and element of this package belongs to, built once per JVM
 * like the data types.
 */
public class CustomersDataModel extends DataModel
{
    protected CustomersDataModel()
    {
    }

    protected static volatile CustomersDataModel instance;
    private static volatile boolean initialized = false;

    public static DataModel getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new CustomersDataModel();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("Customers");
    }

    // Ensure only one instance of the model ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

}
