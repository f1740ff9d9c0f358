package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * <p>Class to maintain the metadata relating to the String Type '<b>EmailAddress</b>'. </p>
 */
@SuppressWarnings("all")
public class EmailAddressDataType extends GenericStringDataType { 

	/**
	 * Metadata object representing the EmailAddressDataType String Type. 
	 */
	protected static volatile EmailAddressDataType instance;
	
	/**
	 * Flag indicating if the EmailAddressDataType instance object is initialized.
	 */
	private static volatile boolean initialized;
	
	/**
	 * Default constructor.
	*/
	protected EmailAddressDataType() { super(); }

	/**
	 * Returns the EmailAddressDataType DataType instance.
	 * 
	 * <p><b>WARNING:</b> Once retrieved, this instance must not be modified, instead a new instance
	 * for this complex type should be retrieved.</p>
	 * 
	 * @return the EmailAddressDataType DataType instance.
	 */
	public static DataType getInstance() {
		// Once the instance is fully built, the volatile flag keeps the common path free of
		// locking.
		if (!initialized) {
			synchronized (ComplexDataType.class) {
				if (instance == null) {
					instance = new EmailAddressDataType();  
					instance.init();
					// The flag is set last, after init(), so callers on the lock-free path never
					// see partial metadata.
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Method which initializes the EmailAddressDataType object.
	 */
	protected void init() {

		setName("EmailAddress");
		setModel(CustomersDataModel.getInstance());
		
		setDatabaseColumnName("Email Address");
		setMinLength(3);
		// The value is 3 to 50 characters when present. CustomerDataType declares this field with
		// a minimum occurrence of 0.
		setMaxLength(50);	
	}

	/**
	 * Replace serialized instance with singleton instance.
	 * @return EmailAddressDataType instance.
	 */
	private Object readResolve() {
		// Deserialization returns the shared instance instead of a copy.
		return getInstance();
	}
}
