package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * <p>Class to maintain the metadata relating to the String Type '<b>ChipsUID</b>'. </p>
 */
@SuppressWarnings("all")
public class ChipsUIDDataType extends GenericStringDataType { 

	/**
	 * Metadata object representing the ChipsUIDDataType String Type. 
	 */
	protected static volatile ChipsUIDDataType instance;
	
	/**
	 * Flag indicating if the ChipsUIDDataType instance object is initialized.
	 */
	private static volatile boolean initialized;
	
	/**
	 * Default constructor.
	*/
	protected ChipsUIDDataType() { super(); }

	/**
	 * Returns the ChipsUIDDataType DataType instance.
	 * 
	 * <p><b>WARNING:</b> Once retrieved, this instance must not be modified, instead a new instance
	 * for this complex type should be retrieved.</p>
	 * 
	 * @return the ChipsUIDDataType DataType instance.
	 */
	public static DataType getInstance() {
		// The volatile flag lets callers skip the lock once it is set. It is set only after init()
		// returns, so a caller that sees it true gets a fully built instance.
		if (!initialized) {
			synchronized (ComplexDataType.class) {
				// Every metadata type here locks on ComplexDataType.class. The lock is reentrant,
				// so init() may call other getInstance methods while holding it.
				if (instance == null) {
					instance = new ChipsUIDDataType();  
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Method which initializes the ChipsUIDDataType object.
	 */
	protected void init() {

		setName("ChipsUID");
		setModel(CustomersDataModel.getInstance());
		
		setDatabaseColumnName("Chips UID");
		// Minimum 0 allows an empty value, and the maximum is six characters.
		setMinLength(0);
		setMaxLength(6);	
	}

	/**
	 * Replace serialized instance with singleton instance.
	 * @return ChipsUIDDataType instance.
	 */
	private Object readResolve() {
		// Java deserialization calls this so that a read-back object is replaced by the shared
		// instance.
		return getInstance();
	}
}
