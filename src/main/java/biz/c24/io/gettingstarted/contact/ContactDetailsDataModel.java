package biz.c24.io.gettingstarted.contact;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataModel;

/**
 * The ContactDetails model that every data type and element of this package belongs to, built once per JVM
 * like the data types.
 */
public class ContactDetailsDataModel extends DataModel
{
    protected ContactDetailsDataModel()
    {
    }

    protected static volatile ContactDetailsDataModel instance;
    private static volatile boolean initialized = false;

    public static DataModel getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new ContactDetailsDataModel();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("ContactDetails");
    }

    // Ensure only one instance of the model ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

}
