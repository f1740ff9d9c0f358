package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;

/**
 * <p>Class to maintain the metadata relating to the Complex Type '<b>CustomersFile</b>'. </p>
 */
@SuppressWarnings("all")
public class CustomersFileDataType extends ComplexDataType { 

	/**
	 * Metadata object representing the CustomersFileDataType Complex Type. 
	 */
	protected static volatile CustomersFileDataType instance;
	
	/**
	 * Flag indicating if the CustomersFileDataType instance object is initialized.
	 */
	private static volatile boolean initialized;
	
	/**
	 * Default constructor.
	*/
	protected CustomersFileDataType() { super(); }

	/**
	 * Returns the CustomersFileDataType DataType instance.
	 * 
	 * <p><b>WARNING:</b> Once retrieved, this instance must not be modified, instead a new instance
	 * for this complex type should be retrieved.</p>
	 * 
	 * @return the CustomersFileDataType DataType instance.
	 */
	public static DataType getInstance() {
		if (!initialized) {
			synchronized (ComplexDataType.class) {
				// This is checked a second time under the lock, since another thread may have
				// finished building the instance while this one waited.
				if (instance == null) {
					instance = new CustomersFileDataType();  
					// init() runs with the lock held and the instance already assigned, so nested
					// lookups on the same thread do not build a second copy.
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Method which initializes the CustomersFileDataType object.
	 */
	protected void init() {

		setName("CustomersFile");
		setModel(CustomersDataModel.getInstance());

		setDatabaseColumnName("Customers File");
		
		setValidObjectClass(CustomersFile.class);
		setContentModel(ContentModelEnum.SEQUENCE);
		Element element = null;
		
	
		// Minimum 1 and maximum -1 mean at least one Customer with no upper bound.
		// validateMandatory in CustomersFile reports an empty list.
		addElementDecl(element = new Element("Customer", 1, -1, CustomerDataType.class, CustomersDataModel.getInstance()));
		element.setIgnoredElement(false);
	
	}

	/**
	 * Replace serialized instance with singleton instance.
	 * @return CustomersFileDataType instance.
	 */
	private Object readResolve() {
		// Deserialization swaps in the shared instance.
		return getInstance();
	}
}
