package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * <p>Class to maintain the metadata relating to the String Type '<b>FaxNumber</b>'. </p>
 */
@SuppressWarnings("all")
public class FaxNumberDataType extends GenericStringDataType { 

	/**
	 * Metadata object representing the FaxNumberDataType String Type. 
	 */
	protected static volatile FaxNumberDataType instance;
	
	/**
	 * Flag indicating if the FaxNumberDataType instance object is initialized.
	 */
	private static volatile boolean initialized;
	
	/**
	 * Default constructor.
	*/
	protected FaxNumberDataType() { super(); }

	/**
	 * Returns the FaxNumberDataType DataType instance.
	 * 
	 * <p><b>WARNING:</b> Once retrieved, this instance must not be modified, instead a new instance
	 * for this complex type should be retrieved.</p>
	 * 
	 * @return the FaxNumberDataType DataType instance.
	 */
	public static DataType getInstance() {
		// Only the first callers take the lock. After init() finishes, the flag sends everyone
		// straight to the return.
		if (!initialized) {
			synchronized (ComplexDataType.class) {
				if (instance == null) {
					instance = new FaxNumberDataType();  
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Method which initializes the FaxNumberDataType object.
	 */
	protected void init() {

		setName("FaxNumber");
		setModel(CustomersDataModel.getInstance());
		
		setDatabaseColumnName("Fax Number");
		setMinLength(1);
		// The range is one to twenty characters, so an empty fax number is out of range.
		setMaxLength(20);	
	}

	/**
	 * Replace serialized instance with singleton instance.
	 * @return FaxNumberDataType instance.
	 */
	private Object readResolve() {
		// A read-back object is replaced by the shared instance.
		return getInstance();
	}
}
