package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataModel;

/**
 * The purchase-order model that every data type and element of this package belongs to, built once per JVM
 * like the data types.
 */
public class PurchaseorderDataModel extends DataModel
{
    protected PurchaseorderDataModel()
    {
    }

    protected static volatile PurchaseorderDataModel instance;
    private static volatile boolean initialized = false;

    public static DataModel getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new PurchaseorderDataModel();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("purchase-order");
    }

    // Ensure only one instance of the model ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

}
