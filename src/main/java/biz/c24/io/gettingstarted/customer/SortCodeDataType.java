/*
 * Defines the Customers model's sort code string type, built once on first use by getInstance and
 * then shared. init sets its name, model, column name and a length of 0 to 6 characters, so an
 * empty value passes the length bounds.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * Base Data Type representing the Sort Code Base Type.
 * 
 * Component from Model Customers
 * 
 */
public class SortCodeDataType
	extends GenericStringDataType
{
	protected static volatile SortCodeDataType instance;
	private static volatile boolean initialized = false;
	
	protected SortCodeDataType()
	{
		
	}
	
	public static DataType getInstance()
	{
		if (!initialized)
		{
			// Locking the ComplexDataType class object rather than this class serializes
			// first-time setup with any other code that locks the same object.
			synchronized (ComplexDataType.class)
			{
				if (instance == null)
				{
					instance = new SortCodeDataType();
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}
	
	protected void init()
	{	
		setName("SortCode");
		setModel(CustomersDataModel.getInstance());
		setDatabaseColumnName("Sort Code");
		setMinLength(0);
		setMaxLength(6);
		
		
	}
	
	private Object readResolve()
	{
		return SortCodeDataType.getInstance();
	}


}
