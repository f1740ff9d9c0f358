/*
 * Defines the Customers model's telephone number string type as one shared instance created on
 * demand. getInstance builds it under a lock and calls init, which requires 1 to 20 characters, so
 * unlike the 0-minimum types here an empty value fails.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * Base Data Type representing the Telephone Number Base Type.
 * 
 * Component from Model Customers
 * 
 */
public class TelephoneNumberDataType
	extends GenericStringDataType
{
	protected static volatile TelephoneNumberDataType instance;
	private static volatile boolean initialized = false;
	
	protected TelephoneNumberDataType()
	{
		
	}
	
	public static DataType getInstance()
	{
		// initialized becomes true only after init completes, and both fields are volatile, so the
		// unlocked fast path never returns an instance whose setup is still running on another
		// thread.
		if (!initialized)
		{
			synchronized (ComplexDataType.class)
			{
				if (instance == null)
				{
					instance = new TelephoneNumberDataType();
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}
	
	protected void init()
	{	
		setName("TelephoneNumber");
		setModel(CustomersDataModel.getInstance());
		setDatabaseColumnName("Telephone Number");
		setMinLength(1);
		setMaxLength(20);
		
		
	}
	
	private Object readResolve()
	{
		return TelephoneNumberDataType.getInstance();
	}


}
