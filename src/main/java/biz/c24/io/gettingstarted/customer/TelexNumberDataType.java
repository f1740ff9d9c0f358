/*
 * Defines the Customers model's telex number string type, created lazily and shared through
 * getInstance. init allows 0 to 20 characters, and readResolve keeps deserialization from
 * producing a second instance.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * Base Data Type representing the Telex Number Base Type.
 * 
 * Component from Model Customers
 * 
 */
public class TelexNumberDataType
	extends GenericStringDataType
{
	protected static volatile TelexNumberDataType instance;
	private static volatile boolean initialized = false;
	
	protected TelexNumberDataType()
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
					instance = new TelexNumberDataType();
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}
	
	protected void init()
	{	
		setName("TelexNumber");
		setModel(CustomersDataModel.getInstance());
		setDatabaseColumnName("Telex Number");
		setMinLength(0);
		setMaxLength(20);
		
		
	}
	
	/**
	 * Serialization calls readResolve after reading an object, so a deserialized copy is swapped
	 * for the shared instance and identity comparisons with it still hold.
	 */
	private Object readResolve()
	{
		return TelexNumberDataType.getInstance();
	}


}
