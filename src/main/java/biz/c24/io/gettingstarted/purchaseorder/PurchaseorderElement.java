package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.GenericStringDataType;
import biz.c24.io.api.data.LocalDateDataType;
import biz.c24.io.api.data.LocalTimeDataType;
import biz.c24.io.api.data.ZonedDateTimeDataType;

/**
 * 
 * Element named purchase-order in the C24 model 'purchase-order'.
 * 
 */
public class PurchaseorderElement
    extends Element
{
	// Singleton instance of element including all data, static once set up  
	private volatile static PurchaseorderElement instance;
	private volatile static boolean initialized;

	/**
	 * Constructor.
	 */
	public PurchaseorderElement() {
		this(true);
	}

	/**
	 * Constructor.
	 * @param needsInit - true if the singleton instance needs to be initialised. 
	 */
	private PurchaseorderElement(final boolean needsInit) {
 		super("purchase-order", 1, 1, PurchaseorderElement.PurchaseorderLocalDataType.class, PurchaseorderDataModel.getInstance());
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
			synchronized (ComplexDataType.class) {
				// Same scheme as PurchaseorderDocumentRootElement: create without init, publish,
				// init, then set initialized, all under the shared lock.
				if (instance == null) {
					instance = new PurchaseorderElement(false);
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
		setIgnoredElement(false);
	}

	/** 
	 * Local Element Declaration for a Complex Data Type
	 */
	public static class PurchaseorderLocalDataType
		extends ComplexDataType
	{
		/**
		 * Singleton instance of this type. 
		 */
		protected volatile static PurchaseorderLocalDataType instance;
		private volatile static boolean initialized;

		/**
		 * Constructor.
		 */
		protected PurchaseorderLocalDataType() {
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
						instance = new PurchaseorderLocalDataType();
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
			// The type name "purchaseorder" differs from the original XML name "purchase-order"
			// set below. Element lookups use the element names declared here.
			setName("purchaseorder");
			setModel(PurchaseorderDataModel.getInstance());
			setOriginalName("purchase-order");
			setDatabaseColumnName("purchase-order");
			setLocal(true);
			setValidObjectClass(PurchaseorderLocal.class);
			// SEQUENCE makes the order of the addElementDecl calls below the expected element
			// order.
			setContentModel(ContentModelEnum.SEQUENCE);
			Element element = null;
	 
				// A minimum and maximum of 1 make po-number mandatory, and the same holds for the
				// next four elements.
				addElementDecl(element = new Element("po-number", 1, 1, GenericStringDataType.class, PurchaseorderDataModel.getInstance()));
				element.setIgnoredElement(false);
	 
				addElementDecl(element = new Element("purchase-date", 1, 1, ZonedDateTimeDataType.class, PurchaseorderDataModel.getInstance()));
				element.setIgnoredElement(false);
	 
				addElementDecl(element = new Element("shipping-date", 1, 1, LocalDateDataType.class, PurchaseorderDataModel.getInstance()));
				element.setIgnoredElement(false);
	 
				addElementDecl(element = new Element("delivery-time-slot", 1, 1, LocalTimeDataType.class, PurchaseorderDataModel.getInstance()));
				element.setIgnoredElement(false);
	 
				addElementDecl(element = new Element("customer", 1, 1, CustomerDataType.class, PurchaseorderDataModel.getInstance()));
				element.setIgnoredElement(false);
	 
				// shipper has a minimum of 0, so it may be absent.
				addElementDecl(element = new Element("shipper", 0, 1, ShipperDataType.class, PurchaseorderDataModel.getInstance()));
				element.setIgnoredElement(false);
	 
				// line-items is the only element whose maximum is not 1.
				addElementDecl(element = new Element("line-items", 0, -1, LineitemDataType.class, PurchaseorderDataModel.getInstance()));
				element.setIgnoredElement(false);
		}
 
		/**
		 * Resolves deserialized copies to the singleton instance of this type.
		 */	
		private Object readResolve(){
			return getInstance();
		}
	}
}
