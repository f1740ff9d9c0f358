package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.DecimalDataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.GenericStringDataType;

/**
 * Datatype class for "shipper" from model "purchaseorder".
 */
public class ShipperDataType extends ComplexDataType {

	protected static volatile ShipperDataType instance;
	/** volatile flag for fast checking internal state of atomic setting */
	private static volatile boolean initialized;

	/**
	 * Protected constructor; the shared instance is obtained through getInstance().
	 **/
	protected ShipperDataType() {
	}

	/**
	 * @return singleton instance of this Class. 
	 */
	public static DataType getInstance() {
		// use double-check first for performance, recheck in lock for thread safety
		if(!initialized){
			// Only the first call creates the instance. Later callers see initialized set after
			// init() has finished and skip the lock.
			synchronized(ComplexDataType.class){
				if(instance == null){
					instance = new ShipperDataType();
					instance.init();
					// Set last, so the unlocked fast path never returns an instance before init()
					// has run.
					initialized = true;
				}
			}
		}
		return instance;
	}

	/**
	 * Sets up the name, model, content model and element declarations of this type.
	 */
	protected void init(){
		setName("shipper");
		setModel(PurchaseorderDataModel.getInstance());
		setValidObjectClass(Shipper.class);
		// With SEQUENCE, the order in which declarations are added below is the element order.
		setContentModel(ContentModelEnum.SEQUENCE);
		Element element = null;
		// Occurrence bounds 1,1 make the element mandatory and single-valued.
		addElementDecl(element = new Element("name",1,1,GenericStringDataType.class,PurchaseorderDataModel.getInstance()));
		element.setIgnoredElement(false); 
		addElementDecl(element = new Element("per-ounce-rate",1,1,DecimalDataType.class,PurchaseorderDataModel.getInstance()));
		element.setIgnoredElement(false); 
	}


    /**
     *  Replace this (de-serialized) instance with the singleton.
     */
    private Object readResolve(){
        // Deserialization returns the shared singleton, so no second type instance exists.
        return getInstance();
    }
}
