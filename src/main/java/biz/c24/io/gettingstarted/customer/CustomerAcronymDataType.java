package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * <p>Class to maintain the metadata relating to the String Type '<b>CustomerAcronym</b>'. </p>
 */
@SuppressWarnings("all")
public class CustomerAcronymDataType extends GenericStringDataType { 

	/**
	 * Metadata object representing the CustomerAcronymDataType String Type. 
	 */
	protected static volatile CustomerAcronymDataType instance;
	
	/**
	 * Flag indicating if the CustomerAcronymDataType instance object is initialized.
	 */
	private static volatile boolean initialized;
	
	/**
	 * Default constructor.
	*/
	protected CustomerAcronymDataType() { super(); }

	/**
	 * Returns the CustomerAcronymDataType DataType instance.
	 * 
	 * <p><b>WARNING:</b> Once retrieved, this instance must not be modified, instead a new instance
	 * for this complex type should be retrieved.</p>
	 * 
	 * @return the CustomerAcronymDataType DataType instance.
	 */
	public static DataType getInstance() {
		if (!initialized) {
			synchronized (ComplexDataType.class) {
				// The instance is assigned before init() runs. A nested getInstance call on the
				// same thread then returns it instead of building a second one.
				if (instance == null) {
					instance = new CustomerAcronymDataType();  
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Method which initializes the CustomerAcronymDataType object.
	 */
	protected void init() {

		setName("CustomerAcronym");
		setModel(CustomersDataModel.getInstance());
		
		setDatabaseColumnName("Customer Acronym");
		// The range is one to twelve characters, so an empty acronym is out of range, unlike the
		// zero minimum of some sibling types.
		setMinLength(1);
		setMaxLength(12);
		// The capital-letter rule is checked in addition to the length range.
		addValidator( StartsWithCapitalLetterRule.getInstance());	
	}

	/**
	 * Replace serialized instance with singleton instance.
	 * @return CustomerAcronymDataType instance.
	 */
	private Object readResolve() {
		return getInstance();
	}
}
