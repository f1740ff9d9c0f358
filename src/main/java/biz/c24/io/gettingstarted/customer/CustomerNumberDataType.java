package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * <p>Class to maintain the metadata relating to the String Type '<b>CustomerNumber</b>'. </p>
 */
@SuppressWarnings("all")
public class CustomerNumberDataType extends GenericStringDataType { 

	/**
	 * Metadata object representing the CustomerNumberDataType String Type. 
	 */
	protected static volatile CustomerNumberDataType instance;
	
	/**
	 * Flag indicating if the CustomerNumberDataType instance object is initialized.
	 */
	private static volatile boolean initialized;
	
	/**
	 * Default constructor.
	*/
	protected CustomerNumberDataType() { super(); }

	/**
	 * Returns the CustomerNumberDataType DataType instance.
	 * 
	 * <p><b>WARNING:</b> Once retrieved, this instance must not be modified, instead a new instance
	 * for this complex type should be retrieved.</p>
	 * 
	 * @return the CustomerNumberDataType DataType instance.
	 */
	public static DataType getInstance() {
		if (!initialized) {
			synchronized (ComplexDataType.class) {
				// This is checked again under the lock because another thread may have built the
				// instance between the unlocked flag test and acquiring the lock.
				if (instance == null) {
					instance = new CustomerNumberDataType();  
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Method which initializes the CustomerNumberDataType object.
	 */
	protected void init() {

		setName("CustomerNumber");
		setModel(CustomersDataModel.getInstance());
		
		setDatabaseColumnName("Customer Number");
		setMinLength(1);
		// The range is one to six characters, so an empty customer number is out of range.
		setMaxLength(6);	
	}

	/**
	 * Replace serialized instance with singleton instance.
	 * @return CustomerNumberDataType instance.
	 */
	private Object readResolve() {
		// Replacing a read-back object with the shared instance keeps identity comparisons with
		// getInstance() true.
		return getInstance();
	}
}
