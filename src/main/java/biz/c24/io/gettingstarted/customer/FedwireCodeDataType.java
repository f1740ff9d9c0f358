/*
 * Defines the Customers model's string type for Fedwire codes as one lazily built shared instance.
 * getInstance creates it and runs init under a lock, and init gives it a name, the data model, a
 * column name and a length of 0 to 9 characters.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * Base Data Type representing the Fedwire Code Base Type.
 * 
 * Component from Model Customers
 * 
 */
public class FedwireCodeDataType
	extends GenericStringDataType
{
	protected static volatile FedwireCodeDataType instance;
	private static volatile boolean initialized = false;
	
	protected FedwireCodeDataType()
	{
		
	}
	
	public static DataType getInstance()
	{
		if (!initialized)
		{
			synchronized (ComplexDataType.class)
			{
				if (instance == null)
				{
					// Because instance is assigned before init runs, a same-thread call back into
					// getInstance during init finds it non-null and returns this object instead of
					// building a second one.
					instance = new FedwireCodeDataType();
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}
	
	protected void init()
	{	
		setName("FedwireCode");
		setModel(CustomersDataModel.getInstance());
		setDatabaseColumnName("Fedwire Code");
		setMinLength(0);
		setMaxLength(9);
		
		
	}
	
	private Object readResolve()
	{
		return FedwireCodeDataType.getInstance();
	}


}
