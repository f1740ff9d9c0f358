package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;

/**
 * 
 * Root container that everything else is a child of.
 * Represents the definition of an element named 'DocumentRoot' in the C24 model 'purchase-order'.
 * 
 */
public class PurchaseorderDocumentRootElement
    extends Element
{
	// Singleton instance of element including all data, static once set up  
	private volatile static PurchaseorderDocumentRootElement instance;
	/**
	 * This flag is set only after init completes. Threads that see it true skip the lock, and all
	 * others wait on the lock.
	 */
	private volatile static boolean initialized;

	/**
	 * Constructor.
	 */
	public PurchaseorderDocumentRootElement() {
		// The public constructor builds a separate, already initialised element, not the
		// singleton.
		this(true);
	}

	/**
	 * Constructor.
	 * @param needsInit - true if the singleton instance needs to be initialised. 
	 */
	private PurchaseorderDocumentRootElement(final boolean needsInit) {
 		super("DocumentRoot", 1, 1, PurchaseorderDocumentRootElement.PurchaseorderDocumentRootDataType.class, PurchaseorderDataModel.getInstance());
		if (needsInit) {
			init();
		}
	}		
		
	/**
	 * Getter for the singleton instance.
	 * @return The singleton instance of this element
	 */
	public static Element getInstance(){
		if(!initialized)
		{
			// Every generated type locks ComplexDataType.class. Nested getInstance calls from init
			// re-enter the same lock on this thread instead of deadlocking.
			synchronized (ComplexDataType.class) {
				if (instance == null) {
					// instance is assigned before init runs. A re-entrant call from the same
					// thread during init sees it non-null and gets the partly initialised object.
					instance = new PurchaseorderDocumentRootElement(false);
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Initialise this Element
	 */
	 private void init() {
		setDatabaseColumnName("Document Root");
		setIgnoredElement(false);
	}

	/** 
	 * Local Element Declaration for a Complex Data Type
	 */
	public static class PurchaseorderDocumentRootDataType
		extends ComplexDataType
	{
		/**
		 * Singleton instance of this type. 
		 */
		protected volatile static PurchaseorderDocumentRootDataType instance;
		private volatile static boolean initialized;

		/**
		 * Constructor.
		 */
		protected PurchaseorderDocumentRootDataType() {
			// Note intentionally blank.
		}

		/**
		 * Getter for the singleton instance.
		 * @return The singleton instance of this type.
		 */
		public static DataType getInstance() {
			if (!initialized)
			{
				synchronized (ComplexDataType.class) {
					if (instance == null) {
						instance = new PurchaseorderDocumentRootDataType();
						instance.init();
						initialized = true;
					}
				}
			}
			return instance;
		}

		/**
		 * Initialise all of the definitions for this Complex Type
		 */
		protected void init() {
			setName("DocumentRoot");
			setModel(PurchaseorderDataModel.getInstance());
			setDatabaseColumnName("Document Root");
			setLocal(true);
			setValidObjectClass(PurchaseorderDocumentRoot.class);
			// CHOICE with one declared element means PurchaseorderDocumentRoot.validateMandatory
			// requires purchase-order to be set.
			setContentModel(ContentModelEnum.CHOICE);
			Element element = null;
	 
				// "purchase-order" must match NATIVE_ELEMENTS and the getElementDecl lookup in
				// PurchaseorderDocumentRoot.
				addElementDecl(element = new Element("purchase-order", 1, 1, PurchaseorderElement.PurchaseorderLocalDataType.class, PurchaseorderDataModel.getInstance()));
				element.setIgnoredElement(false);
		}
 
		/**
		 * Resolves deserialized copies to the singleton instance of this type.
		 */	
		private Object readResolve(){
			// Deserialised copies are replaced by the shared instance, so one type object exists
			// per class loader.
			return getInstance();
		}
	}
}
