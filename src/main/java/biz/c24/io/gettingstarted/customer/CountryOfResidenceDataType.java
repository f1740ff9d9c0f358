package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * <p>Class to maintain the metadata relating to the String Type '<b>CountryOfResidence</b>'. </p>
 */
@SuppressWarnings("all")
public class CountryOfResidenceDataType extends GenericStringDataType { 

	/**
	 * Metadata object representing the CountryOfResidenceDataType String Type. 
	 */
	protected static volatile CountryOfResidenceDataType instance;
	
	/**
	 * Flag indicating if the CountryOfResidenceDataType instance object is initialized.
	 */
	private static volatile boolean initialized;
	
	/**
	 * Default constructor.
	*/
	protected CountryOfResidenceDataType() { super(); }

	/**
	 * Returns the CountryOfResidenceDataType DataType instance.
	 * 
	 * <p><b>WARNING:</b> Once retrieved, this instance must not be modified, instead a new instance
	 * for this complex type should be retrieved.</p>
	 * 
	 * @return the CountryOfResidenceDataType DataType instance.
	 */
	public static DataType getInstance() {
		// The volatile flag is set only after init() finishes, so the lock-free path never returns
		// an instance still being set up.
		if (!initialized) {
			synchronized (ComplexDataType.class) {
				// A same-thread call made from inside init() finds the instance already assigned
				// and gets it back instead of recursing.
				if (instance == null) {
					instance = new CountryOfResidenceDataType();  
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Method which initializes the CountryOfResidenceDataType object.
	 */
	protected void init() {

		setName("CountryOfResidence");
		setModel(CustomersDataModel.getInstance());
		
		setDatabaseColumnName("Country Of Residence");
		setMinLength(0);
		// Zero to two characters. The capital-letter rule is checked on top of these length
		// limits.
		setMaxLength(2);
		addValidator( StartsWithCapitalLetterRule.getInstance());
	}

	/**
	 * Replace serialized instance with singleton instance.
	 * @return CountryOfResidenceDataType instance.
	 */
	private Object readResolve() {
		// Deserialization yields the shared instance, not a separate copy.
		return getInstance();
	}
}
