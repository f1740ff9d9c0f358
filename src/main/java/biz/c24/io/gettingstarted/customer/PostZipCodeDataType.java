/*
 * Defines the Customers model's post/zip code string type as one lazily built shared instance.
 * getInstance creates it and calls init once under a lock, and readResolve maps deserialized
 * copies back onto that instance.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * Base Data Type representing the PostZipCode Base Type.
 * 
 * Component from Model Customers
 * 
 */
public class PostZipCodeDataType
	extends GenericStringDataType
{
	protected static volatile PostZipCodeDataType instance;
	private static volatile boolean initialized = false;
	
	protected PostZipCodeDataType()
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
					instance = new PostZipCodeDataType();
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}
	
	protected void init()
	{	
		setName("PostZipCode");
		setModel(CustomersDataModel.getInstance());
		setDatabaseColumnName("Post Zip Code");
		// Values must be 6 to 8 characters long, so an empty string fails the length check.
		setMinLength(6);
		setMaxLength(8);
		// The validator is added during the one-time init, so the shared instance carries it for
		// every later use.
		this.addValidator(StartsWithCapitalLetterRule.getInstance());
		
	}
	
	private Object readResolve()
	{
		return PostZipCodeDataType.getInstance();
	}


}
