/*
 * Describes the lineitem type to the data model: a sequence of five elements (description,
 * per-unit-ounces, price, quantity and currency), each bounded to exactly one occurrence and tied
 * to the Lineitem class. Both this type and the nested currency-code type are lazy singletons,
 * created under a lock on ComplexDataType.class and returned again by readResolve after
 * deserialization. The currency-code type holds values to three-character strings and adds
 * CurrencyCodeEnum as a validator.
 */
package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.DecimalDataType;
import biz.c24.io.api.data.DoubleDataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.GenericStringDataType;
import biz.c24.io.api.data.IntDataType;

/**
 * Type descriptor for the lineitem type
 */
public class LineitemDataType extends ComplexDataType {
    
    /**
    * Creates a LineitemDataType
    */
    protected LineitemDataType() {
        super();
    }

    /**
    * Get the single instance of this class
    *
    * @return the one and only LineitemDataType
    */
    public static DataType getInstance() {
        // The volatile initialized flag is set only after init has run, so threads on the fast
        // path never see a half-built instance. The null check inside the lock stops a second
        // creation by threads that waited on it.
        if(!initialized) {
            // The lock is ComplexDataType.class, shared with the nested currency type, so creating
            // either type waits on the other.
            synchronized(ComplexDataType.class) {
                if( instance == null ) {
                    instance =new LineitemDataType(); 
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init() {
        setName("lineitem");
        setModel(PurchaseorderDataModel.getInstance());
        setOriginalName("line-item");
        setDatabaseColumnName("line-item");
        setValidObjectClass(Lineitem.class);
        setContentModel(ContentModelEnum.SEQUENCE);
        Element element = null;
        
        // Declaration order is the sequence order, matching Lineitem's preon write order. Each
        // Element is bounded 1 to 1, in line with Lineitem keeping a single field per element.
        addElementDecl((element = new Element("description", 1, 1, GenericStringDataType.class, PurchaseorderDataModel.getInstance())));
        element.setIgnoredElement(false);
        addElementDecl((element = new Element("per-unit-ounces", 1, 1, DecimalDataType.class, PurchaseorderDataModel.getInstance())));
        element.setIgnoredElement(false);
        addElementDecl((element = new Element("price", 1, 1, DoubleDataType.class, PurchaseorderDataModel.getInstance())));
        element.setIgnoredElement(false);
        addElementDecl((element = new Element("quantity", 1, 1, IntDataType.class, PurchaseorderDataModel.getInstance())));
        element.setIgnoredElement(false);
        // The currency element uses the nested currency-code type rather than a plain string type.
        addElementDecl((element = new Element("currency", 1, 1, biz.c24.io.gettingstarted.purchaseorder.LineitemDataType.CurrencyCodeDataType.class, PurchaseorderDataModel.getInstance())));
        element.setIgnoredElement(false);
    }

    protected static volatile LineitemDataType instance;
    private static volatile boolean initialized;
    
    
    /**
    * Ensures we return the one and only generated instance of this datatype
    */
    private Object readResolve() {
        // Deserialization hands back the shared singleton instead of a separate copy.
        return getInstance();
    }

    
    public static class CurrencyCodeDataType extends GenericStringDataType {


        protected CurrencyCodeDataType() {
            super();
        }


        /**
        * Get the single instance of this class
        */
        public static DataType getInstance() {

            // Same double-checked creation as the outer type, with its own instance and flag but
            // the same lock.
            if(!initialized) {
                synchronized(ComplexDataType.class) {
                    if(instance == null) {
                        instance = new CurrencyCodeDataType();
                        instance.init();
                        initialized = true;
                    }
                }
            }
            return instance;
        }

        /**
        * @see biz.c24.io.api.data.GenericStringDataType#init()
        */
        protected void init() {
            setName("CurrencyCode");
            setModel(PurchaseorderDataModel.getInstance());
            setDatabaseColumnName("Currency Code");
            setLocal(true);
            // A minimum and maximum length of 3 hold the code to exactly three characters;
            // CurrencyCodeEnum is then added as a further validator.
            setMinLength(3);
            setMaxLength(3);
            addValidator(CurrencyCodeEnum.getInstance());
        }
        
        /**
        * Ensures we return the one and only generated instance of this datatype
        */
        private Object readResolve() {
            // Returns the shared currency-code singleton after deserialization.
            return getInstance();
        }
        
        protected static volatile CurrencyCodeDataType instance;
        private static volatile boolean initialized;
        
    }
}
