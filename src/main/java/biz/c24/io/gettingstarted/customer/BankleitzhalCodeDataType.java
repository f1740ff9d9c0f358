/*
 * Defines the BankleitzhalCode string type in the customers model as a lazily created singleton.
 * Its init sets the database column name Bankleitzhal Code and a length of 0 to 8 characters.
 * Creation runs under the shared ComplexDataType lock, and readResolve keeps deserialized copies
 * mapped to the single instance.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

public class BankleitzhalCodeDataType extends GenericStringDataType

{
    protected BankleitzhalCodeDataType()
    {
    }

    protected static volatile BankleitzhalCodeDataType instance;
    private static volatile boolean initialized = false;

    public static DataType getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new BankleitzhalCodeDataType();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("BankleitzhalCode");
        setModel(CustomersDataModel.getInstance());
        setDatabaseColumnName("Bankleitzhal Code");
        setMinLength(0);
        setMaxLength(8);
    }

    // Ensure only one instance of DataType ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

}
