/*
 * Defines the ChipsParticipantCode string type in the customers model as a lazily created
 * singleton. Its init sets the database column name Chips Participant Code and a length of 0 to 4
 * characters. getInstance creates it under the shared ComplexDataType lock, and readResolve
 * returns that instance after deserialization.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

public class ChipsParticipantCodeDataType extends GenericStringDataType

{
    protected ChipsParticipantCodeDataType()
    {
    }

    protected static volatile ChipsParticipantCodeDataType instance;
    private static volatile boolean initialized = false;

    public static DataType getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new ChipsParticipantCodeDataType();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("ChipsParticipantCode");
        setModel(CustomersDataModel.getInstance());
        setDatabaseColumnName("Chips Participant Code");
        setMinLength(0);
        setMaxLength(4);
    }

    // Ensure only one instance of DataType ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

}
