/*
 * Holds the metadata for the complex type Customer as one shared object, built on first request
 * and then reused. getInstance creates it under a lock and runs init(), which names the type,
 * binds it to the customers model and declares its child elements in the order records must
 * follow. readResolve makes a deserialized copy resolve back to that shared object.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;

/**
 * <p>Class to maintain the metadata relating to the Complex Type '<b>Customer</b>'. </p>
 */
@SuppressWarnings("all")
public class CustomerDataType extends ComplexDataType { 

	/**
	 * Metadata object representing the CustomerDataType Complex Type. 
	 */
	protected static volatile CustomerDataType instance;
	
	/**
	 * Flag indicating if the CustomerDataType instance object is initialized.
	 */
	private static volatile boolean initialized;
	
	/**
	 * Default constructor.
	*/
	protected CustomerDataType() { super(); }

	/**
	 * Returns the CustomerDataType DataType instance.
	 * 
	 * <p><b>WARNING:</b> Once retrieved, this instance must not be modified, instead a new instance
	 * for this complex type should be retrieved.</p>
	 * 
	 * @return the CustomerDataType DataType instance.
	 */
	public static DataType getInstance() {
		// The volatile flag lets calls after setup skip the lock. The null check inside the lock
		// stops two threads from both building the object. The lock is ComplexDataType.class,
		// which the other type classes here also use, so their first-time setups run one at a
		// time.
		if (!initialized) {
			synchronized (ComplexDataType.class) {
				if (instance == null) {
					instance = new CustomerDataType();  
					// The instance is assigned before init() runs, so a nested call on the same
					// thread during init() gets this partly set-up object rather than building
					// another.
					instance.init();
					// The flag is set only after init() finishes, so the lock-free path never
					// returns an object that is still being filled in.
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Method which initializes the CustomerDataType object.
	 */
	protected void init() {

		setName("Customer");
		setModel(CustomersDataModel.getInstance());

		setValidObjectClass(Customer.class);
		setContentModel(ContentModelEnum.SEQUENCE);
		Element element = null;
		
		// The single terminator is CR followed by LF, so each Customer record ends at a line
		// break.
		setTerminator(new String[]{new String(new char[]{(char)0x0D,(char)0x0A})});
		
	
		// Element arguments are the name, minimum and maximum occurrences, the type class and the
		// model, so 1, 1 means exactly one. Under SEQUENCE, the order of these addElementDecl
		// calls is the order the elements are expected in.
		addElementDecl(element = new Element("CustomerNumber", 1, 1, CustomerNumberDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Customer Number");
		element.setIgnoredElement(false);
	
	
	
		addElementDecl(element = new Element("CustomerAcronym", 1, 1, CustomerAcronymDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Customer Acronym");
		element.setIgnoredElement(false);

	
		// Address gets no database column name, and neither does BIC further down.
		addElementDecl(element = new Element("Address", 1, 1, AddressDataType.class, CustomersDataModel.getInstance()));
		element.setIgnoredElement(false);
	
		addElementDecl(element = new Element("PostZipCode", 1, 1, PostZipCodeDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Post Zip Code");
		element.setIgnoredElement(false);
	
		addElementDecl(element = new Element("TelephoneNumber", 1, 1, TelephoneNumberDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Telephone Number");
		element.setIgnoredElement(false);
	
	
		// A minimum of 0 makes EmailAddress the only optional element in this type.
		addElementDecl(element = new Element("EmailAddress", 0, 1, EmailAddressDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Email Address");
		element.setIgnoredElement(false);

	
		addElementDecl(element = new Element("BIC", 1, 1, BICDataType.class, CustomersDataModel.getInstance()));
		element.setIgnoredElement(false);
	
		addElementDecl(element = new Element("FaxNumber", 1, 1, FaxNumberDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Fax Number");
		element.setIgnoredElement(false);
	
		addElementDecl(element = new Element("TelexNumber", 1, 1, TelexNumberDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Telex Number");
		element.setIgnoredElement(false);
	
	
		addElementDecl(element = new Element("CountryOfResidence", 1, 1, CountryOfResidenceDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Country Of Residence");
		element.setIgnoredElement(false);

	
		addElementDecl(element = new Element("FedwireCode", 1, 1, FedwireCodeDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Fedwire Code");
		element.setIgnoredElement(false);
	
		addElementDecl(element = new Element("ChipsParticipantCode", 1, 1, ChipsParticipantCodeDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Chips Participant Code");
		element.setIgnoredElement(false);
	
		addElementDecl(element = new Element("ChipsUID", 1, 1, ChipsUIDDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Chips UID");
		element.setIgnoredElement(false);
	
	
		addElementDecl(element = new Element("SortCode", 1, 1, SortCodeDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Sort Code");
		element.setIgnoredElement(false);
	
		addElementDecl(element = new Element("BankleitzhalCode", 1, 1, BankleitzhalCodeDataType.class, CustomersDataModel.getInstance()));
		element.setDatabaseColumnName("Bankleitzhal Code");
		element.setIgnoredElement(false);
	
	}

	/**
	 * Replace serialized instance with singleton instance.
	 * @return CustomerDataType instance.
	 */
	private Object readResolve() {
		// Returns the shared instance, so deserialization never leaves a second copy of this
		// metadata in use.
		return getInstance();
	}
}
