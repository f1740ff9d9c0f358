/*
 * Defines the Address complex type for the customers model as a lazily built singleton. Its init
 * declares one AddressLine element of AddressLineDataType, with 5 as both counts to match the
 * fixed five-line loops in Address. The element also gets a database column name and the common
 * values London and UK. readResolve points deserialized copies at the one instance.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;

public class AddressDataType extends ComplexDataType

{
    protected AddressDataType()
    {
    }

    protected static volatile AddressDataType instance;
    private static volatile boolean initialized = false;

    /**
     * Locks on ComplexDataType.class, the same monitor the other data types use.
     */
    public static DataType getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new AddressDataType();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("Address");
        setModel(CustomersDataModel.getInstance());
        setValidObjectClass(biz.c24.io.gettingstarted.customer.Address.class);

        setContentModel(ContentModelEnum.SEQUENCE);

        Element element = null;

        addElementDecl(element = new Element("AddressLine", 5, 5, AddressLineDataType.class, CustomersDataModel.getInstance()));
        element.setDatabaseColumnName("Address Line");
        element.setCommonValues(new String[]{"London", "UK"});
        element.setIgnoredElement(false);

    }

    // Ensure only one instance of DataType ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

}
