/*
 * Holds one purchase-order line item as five typed fields. It exposes them through typed getters
 * and setters and also through the name-keyed element calls of ComplexDataObject, which map a name
 * onto a field via a sorted name table and hand unknown names to the superclass. Price and
 * quantity are primitives, so paired flags record whether they were ever set, and counts, removal,
 * validation and serialization all read those flags. The object converts to and from a compact
 * preon byte form, where writePreonData and toCdo must walk the fields in the same order, and it
 * also supports Java serialization and shallow and deep cloning.
 */
package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.Utils;
import biz.c24.io.api.ValidationResultEnum;
import biz.c24.io.api.data.ComplexDataObject;
import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.EventMessage;
import biz.c24.io.api.data.ValidationEvent;
import biz.c24.io.api.data.ValidationException;
import biz.c24.io.api.data.ValidationManager;
import biz.c24.io.api.data.preon.PreonDataObject;
import biz.c24.io.api.data.preon.util.PreonContext;
import biz.c24.io.api.data.preon.util.PreonConvertible;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;
import biz.c24.io.api.presentation.stream.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Data object for the line-item type
 */
public class Lineitem
    extends ComplexDataObject implements PreonConvertible
{

    private static final long serialVersionUID = 7L;
    /**
     * Kept in alphabetical order because every lookup uses Arrays.binarySearch. The index found is
     * the case number in each switch below (currency 0, description 1, per-unit-ounces 2, price 3,
     * quantity 4), so adding or renaming an entry means re-sorting and renumbering every switch.
     */
    private static final String[] NATIVE_ELEMENTS = new String[] {"currency", "description", "per-unit-ounces", "price", "quantity",};
    
    private String description;
    private BigDecimal perunitounces;
    private double price;
    /**
     * Records whether price holds a real value, since a primitive double cannot be null. setPrice
     * sets it, removeElement clears it, and element counts, element index, mandatory validation
     * and writeObject read it.
     */
    private boolean ispriceSet;
    private int quantity;
    /**
     * Same role for quantity, so a quantity of 0 that was set is told apart from one that was
     * never given.
     */
    private boolean isquantitySet;
    private String currency;

    /**
     * Generated constructor
     */
    public Lineitem() {
        // Binds a new instance to the null-defining element declaration of the lineitem type
        // singleton, which is created on first use.
        this(LineitemDataType.getInstance().getNullDefiningElementDecl());
    }
    

    public Lineitem(Element definingElementDecl) {
        super(definingElementDecl);
    }
    

    public Lineitem(Element definingElementDecl, ComplexDataType type) {
        super(definingElementDecl, type);
    }
    

    public Lineitem(Lineitem clone) {
        super(clone);
    }


    /**
    *@see biz.c24.io.api.data.ComplexDataObject#addElement(java.lang.String, java.lang.Object)
    */
    public void addElement(String name, Object value) {
        int i;
        // The name goes through makeSubstitution before the lookup, so a substituted name that
        // resolves to a native element lands in the matching setter; anything else goes to the
        // superclass.
        name = makeSubstitution(name, -1);
        // use the sorted standard elements name table to find the element
        // if it's not found, pass to the super class for handling
        // otherwise, add the element to this table
        if((i = Arrays.binarySearch(NATIVE_ELEMENTS, name)) >= 0) {
            switch(i) {
                case 0:
                    // The String casts throw ClassCastException for a non-String value, while the
                    // numeric cases convert through Utils helpers instead of a cast.
                    setCurrency((String)value);
                    break;
                case 1:
                    setDescription((String)value);
                    break;
                case 2:
                    setPerunitounces(Utils.decimalValue(value));
                    break;
                case 3:
                    setPrice(Utils.doubleValue(value));
                    break;
                case 4:
                    setQuantity(Utils.intValue(value));
                    break;    
            }
        } else {
            super.addElement(name, value);
        }
        return;
    }


    /**
    * @see biz.c24.io.api.data.ComplexDataObject#clone()
    */
    public Object clone() {
        // Shallow copy built by the copy constructor; cloneDeep below adds an explicit copy of
        // every native field.
        return new Lineitem(this);
    }


    /**
    * @see biz.c24.io.api.data.ComplexDataObject#cloneDeep()
    */
    public ComplexDataObject cloneDeep() throws CloneNotSupportedException {
        ComplexDataObject obj = new Lineitem(this);
        // Starts from the shallow copy, then the protected overload replaces each native field on
        // it.
        cloneDeep(obj);
        return obj;
    }

    /*
    * @see biz.c24.io.api.data.ComplexDataObject#cloneDeep()
    */
    protected void cloneDeep(ComplexDataObject clone) throws CloneNotSupportedException {
        Lineitem obj = (Lineitem) clone;
        // String and BigDecimal fields go through Utils.cloneDeep with the new object and their
        // element name. The primitive values and their set flags are copied directly, so an unset
        // price or quantity stays unset in the copy.
        obj.description = (String)Utils.cloneDeep(this.description, obj,"description");
        obj.perunitounces = (BigDecimal)Utils.cloneDeep(this.perunitounces, obj,"per-unit-ounces");
        obj.ispriceSet = this.ispriceSet;
        obj.price = this.price;
        obj.isquantitySet = this.isquantitySet;
        obj.quantity = this.quantity;
        obj.currency = (String)Utils.cloneDeep(this.currency, obj,"currency");
    }

    /**
    * @see biz.c24.io.api.data.ComplexDataObject#createPREON(byte [])
    */
    public PreonDataObject createPREON(byte[] buffer) {
        // Wraps the given bytes as the preon line-item view, starting at offset 0.
        return new biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem(buffer, 0);
    }

    /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Any ComplexDataObject is compared by content through equalContents; for another type the
        // test is handed to that object's own equals, with this as the argument.
        if (obj instanceof ComplexDataObject) {
            return equalContents((ComplexDataObject) obj, true, true, true, true);
        } else {
            return obj.equals(this); // Last ditch effort
        }
    }

    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#getCurrency()
    */
    public String getCurrency() {
        return currency;
    }

    public CurrencyCodeJavaEnum getCurrencyEnum() {
        // Upper-cases the stored code before the lookup, so a stored "usd" resolves the same as
        // "USD"; a null currency yields null without any lookup.
        return (currency == null)? null : CurrencyCodeJavaEnum.valueOf(currency.toString().toUpperCase());
    }

    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#getDescription()
    */
    public String getDescription() {
        return description;
    }


    /**
    * @see biz.c24.io.api.data.ComplexDataObject#getElement(java.lang.String,int)
    */
    public Object getElement(String name, int index) {
        // use the sorted standard elements name table to find the element
        // if it's not found, pass to the super class for handling
        // otherwise, return the element's value
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        // The raw name is tried first, and only on a miss is it replaced by its substitute and
        // searched again, so a native name never goes through substitution.
        if(i < 0) {
            name = getSubstitute(name);
            i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }

        if(i >= 0) {
            switch(i) {
                case 0:
                    return getCurrency();
                case 1:
                    return getDescription();
                case 2:
                    return getPerunitounces();
                case 3:
                    // Primitive getters are boxed here and returned whether or not the matching
                    // set flag is true, so on a fresh object an unset price reads as 0.0.
                    return getPrice();
                case 4:
                    return getQuantity();
            }
        }
        // Reached when neither the raw nor the substituted name is native.
        return super.getElement(name, index);
    }


    /**
    * @see biz.c24.io.api.data.ComplexDataObject#getElementCount(java.lang.String)
    */
    public int getElementCount(String name) {
        int i;
        
        // A null name is rejected up front with a message naming this object, before any binary
        // search runs.
        if(null == name) throw new NullPointerException(toString()+" was asked to calculate elements without name");
        if((i = Arrays.binarySearch(NATIVE_ELEMENTS, name)) < 0) {
            name = getSubstitute(name);
            i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }

        if(i >= 0) {
            switch(i) {
                case 0:
                    // Each native element occurs at most once, so the count is 0 or 1. Object
                    // fields count when non-null, and primitive fields count when their set flag
                    // is true.
                    return currency == null?0:1;
                case 1:
                    return description == null?0:1;
                case 2:
                    return perunitounces == null?0:1;
                case 3:
                    return ispriceSet?1:0;
                case 4:
                    return isquantitySet?1:0;
            }
        }
        return super.getElementCount(name);
    }


    /**
    * @see biz.c24.io.api.data.ComplexDataObject#getElementIndex(String, Object)
    */
    public int getElementIndex(String name, Object element) {
        int i;
        // use the sorted standard elements name table to find the element
        // if it's not found, pass to the super class for handling
        // otherwise, compare the element with the stored value
        if((i = Arrays.binarySearch(NATIVE_ELEMENTS, name)) < 0) {
            name = getSubstitute(name);
            i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }

        if(i >= 0) {
            switch(i) {
                case 0:
                    // Returns 0 when the stored value matches the given element and -1 when it
                    // does not or nothing is stored; a single-valued element has no other index.
                    return (currency != null && currency.equals(element))?0:-1;
                case 1:
                    return (description != null && description.equals(element))?0:-1;
                case 2:
                    return (perunitounces != null && perunitounces.equals(element))?0:-1;
                case 3:
                    // Price and quantity convert the argument with Utils and compare with ==. An
                    // unset value never matches, even when the argument is 0.
                    return ispriceSet?(price == Utils.doubleValue(element))?0:-1:-1;
                case 4:
                    return isquantitySet?(quantity == Utils.intValue(element))?0:-1:-1;
            }
        }
        return super.getElementIndex(name, element);
    }




    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#getPerunitounces()
    */
    public BigDecimal getPerunitounces() {
        return perunitounces;
    }


    /**
     * Preon class and type handler both come from the generated preon Lineitem, the same handler
     * that writePreonData and toCdo use.
     */
    public Class<? extends biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem> getPreonClass() {
        return biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.class;
    }

    /**
    * @see biz.c24.io.api.data.preon.util.PreonConvertible#getPreonTypeHandler()
    */
    public PreonTypeHandler2 getPreonTypeHandler() {
        return biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.getPreonTypeHandler();
    }

    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#getPrice()
    */
    public double getPrice() {
        return price;
    }

    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#getQuantity()
    */
    public int getQuantity() {
        return quantity;
    }
    

    /**
    * @see biz.c24.io.api.data.ComplexDataObject#getRawElement(java.lang.String,int)
    */
    public Object getRawElement(String name, int index) {
        int i;

        // use the sorted standard elements name table to find the element
        // if it's not found, pass to the super class for handling
        // otherwise, return the stored field
        if((i = Arrays.binarySearch(NATIVE_ELEMENTS, name)) < 0) {
            name = getSubstitute(name);
            i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }

        if(i >= 0) {
            switch(i) {
                case 0:
                    return currency;
                case 1:
                    return description;
                case 2:
                    return perunitounces;
                case 3:
                    // Unlike getElement, this returns the stored fields directly, boxing the
                    // primitives without calling the getters.
                    return Double.valueOf(price);
                case 4:
                    return Integer.valueOf(quantity);
            }
        }
        return super.getElement(name, index);
    }
    


    /**
    * @see biz.c24.io.api.data.ComplexDataObject#getTotalElementCount()
    */
    public int getTotalElementCount() {
        // Sums the same per-element counts that getElementCount gives, so the result ranges from 0
        // to 5. For example, with only description and a set price the result is 2.
        int count = 0;
        count += (description == null) ? 0 : 1;
        count += (perunitounces == null) ? 0 : 1;
        count += (ispriceSet) ? 1 : 0;
        count += (isquantitySet) ? 1 : 0;
        count += (currency == null) ? 0 : 1;
        return count;
    }
    

    /**
    * @see java.lang.Object#hashCode()
    */
    public int hashCode() {
        int result = 17;
        // Mixes the constant serialVersionUID and name table into the usual 31-multiplier chain.
        // They add the same amount for every instance, so only the field values and set flags make
        // hashes differ.
        result = 31 * result + hashCodeOf(serialVersionUID);
        result = 31 * result + hashCodeOf(NATIVE_ELEMENTS);
        result = 31 * result + hashCodeOf(description);
        result = 31 * result + hashCodeOf(perunitounces);
        result = 31 * result + hashCodeOf(price);
        result = 31 * result + hashCodeOf(ispriceSet);
        result = 31 * result + hashCodeOf(quantity);
        result = 31 * result + hashCodeOf(isquantitySet);
        result = 31 * result + hashCodeOf(currency);
        return result;
    }


    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#isPriceSet()
    */
    public boolean isPriceSet() {
        return ispriceSet;
    }
    
    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#isQuantitySet()
    */
    public boolean isQuantitySet() {
        return isquantitySet;
    }


    /**
    * @see biz.c24.io.api.data.ComplexDataObject#removeElement(java.lang.String, int)
    */
    public void removeElement(String name, int index) {
        int i;
        
        // Uses unmakeSubstitution with the given index, the counterpart of the makeSubstitution
        // call in addElement and setElement.
        name = unmakeSubstitution(name, index);
        if((i = Arrays.binarySearch(NATIVE_ELEMENTS, name)) >= 0) {
            switch(i) {
                case 0:
                    setCurrency(null);
                    return;
                case 1:
                    setDescription(null);
                    return;
                case 2:
                    setPerunitounces(null);
                    return;
                case 3:
                    // The setter marks the value as set, so the flag must be cleared after it;
                    // swapping these two lines would leave the element reported as present.
                    setPrice(0.0);
                    ispriceSet = false;
                    return;
                case 4:
                    setQuantity(0);
                    // Same ordering rule as for price: clear the flag after the setter, or
                    // quantity still counts as present.
                    isquantitySet = false;
                    return;
            }
        }
        super.removeElement(name, index);
    }
    


    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#setCurrency(String)
    */
    public void setCurrency(String value) {
        this.currency = value;
    }

    public void setCurrencyEnum(CurrencyCodeJavaEnum value) {
        // Stores the enum's getValue text, so getCurrency keeps returning a plain String code.
        setCurrency((value == null)? null : value.getValue());
    }

    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#setDescription(String)
    */
    public void setDescription(String value) {
        this.description = value;
    }


    /**
    * @see biz.c24.io.api.data.ComplexDataObject#setElement(java.lang.String,int,java.lang.Object)
    */
    public void setElement(String name, int index, Object value) {
        int i;
        
        // Here the index is passed to makeSubstitution, whereas addElement passes -1. For native
        // elements the index is otherwise ignored, since each occurs once.
        name = makeSubstitution(name, index);
        
        // use the sorted standard elements name table to find the element
        // if it's not found, pass to the super class for handling
        // otherwise, set the element in this table
        if((i = Arrays.binarySearch(NATIVE_ELEMENTS, name)) >= 0) {
            switch(i) {
                case 0:
                    setCurrency((String)value);
                    return;
                case 1:
                    setDescription((String)value);
                    return;
                case 2:
                    setPerunitounces(Utils.decimalValue(value));
                    return;
                case 3:
                    setPrice(Utils.doubleValue(value));
                    return;
                case 4:
                    setQuantity(Utils.intValue(value));
                    return;
            }
        }
        super.setElement(name, index, value);
    }


    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#setPerunitounces(BigDecimal)
    */
    public void setPerunitounces(BigDecimal value) {
        this.perunitounces = value;
    }


    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#setPrice(double)
    */
    public void setPrice(double value) {
        this.price = value;
        // Setting the flag on every write, including a value of 0.0, is what lets removeElement
        // and validateMandatory tell a real zero from an absent price.
        ispriceSet = true;
    }

    
    /**
    * @see biz.c24.io.gettingstarted.purchaseorder.Lineitem#setQuantity(int)
    */
    public void setQuantity(int value) {
        this.quantity = value;
        // Marks quantity present even for 0, as with price.
        isquantitySet = true;
    }
    

    /**
    * Builds a complex data object from the given preon object
    */
    public static biz.c24.io.gettingstarted.purchaseorder.Lineitem toCdo(biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem preon)
    {
        // initialize offset for preon object to read from
        int index = preon.getBufferOffset();

        // initialize values we'll require frequently
        byte[] data = preon.getPreonData();
        preon.getPreonDataOffset();

        // pick up the type handler
        PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.getPreonTypeHandler();

        // create and configure appropriately the resulting CDO
        biz.c24.io.gettingstarted.purchaseorder.Lineitem cdo = new biz.c24.io.gettingstarted.purchaseorder.Lineitem();

        // read all fields from the preon data
        cdo.setDescription(preonTypeHandler.readString(data, index));
        // Each read is followed by a skip that advances index by the bytes the value took. The
        // five fields must therefore be read in exactly the order writePreonData writes them:
        // description, per-unit-ounces, price, quantity, currency.
        index += preonTypeHandler.skipString(data, index);
        cdo.setPerunitounces(preonTypeHandler.readBigDecimal(data, index));
        index += preonTypeHandler.skipBigDecimal(data, index);
        // Going through setPrice and setQuantity marks both as set, so a converted object always
        // reports price and quantity present.
        cdo.setPrice(preonTypeHandler.readDouble(data, index));
        index += preonTypeHandler.skipDouble(data, index);
        cdo.setQuantity(preonTypeHandler.readInt(data, index));
        index += preonTypeHandler.skipInt(data, index);
        // The currency uses the enumeration's own read and skip, matching the
        // ordinal-or-inline-string form written at the end of writePreonData.
        cdo.setCurrency(biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.CurrencyCodeEnum.read(data, index));
        index += biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.CurrencyCodeEnum.skip(data, index);

        // return our shiny new complex data object
        return cdo;
    }

    public biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem toPreon() throws IOException {
        return toPreon(new FastByteArrayOutputStream(28));
    }

    public biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem toPreon(FastByteArrayOutputStream stream) throws IOException {
        writePreon(stream, null);
        // The whole stream content, format identifier included, is wrapped from offset 0, so a
        // stream passed in must be empty for the result to start at this line item.
        biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem preon = biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.allocate(stream.toByteArray(), 0);
        return preon;
    }

    public PreonContext toPreonWithContext() throws IOException {
        FastByteArrayOutputStream stream = new FastByteArrayOutputStream(28);
        biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.getPreonTypeHandler();
        // The context, rooted at "Root", records a named entry for each value writePreon writes,
        // and is then given the allocated preon object so both are returned together.
        PreonContext preonContext = new PreonContext("Root", null);
        writePreon(stream, preonContext);
        biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem preon = biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.allocate(stream.toByteArray(), 0);
        preonContext.setPreon(preon);
        return preonContext;
    }

    /**
    * @see biz.c24.io.api.data.ComplexDataObject#validateMandatory()
    */
    public void validateMandatory() throws ValidationException {
        // Checks the five mandatory elements in sequence order. Each absent one gets its own event
        // with FAILED_SET_MISSING_MANDATORY_ELEMENTS, fired through a fresh ValidationManager;
        // price and quantity are judged by their set flags, not their values.
        if(this.getDescription() == null) {
            ValidationManager mgr = new ValidationManager();
            ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field description"));
            mgr.fireValidationEvent(event);
        }
        if(this.getPerunitounces() == null) {
            ValidationManager mgr = new ValidationManager();
            ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field per-unit-ounces"));
            mgr.fireValidationEvent(event);
        }
        if(!this.isPriceSet()) {
            ValidationManager mgr = new ValidationManager();
            ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field price"));
            mgr.fireValidationEvent(event);
        }
        if(!this.isQuantitySet()) {
            ValidationManager mgr = new ValidationManager();
            ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field quantity"));
            mgr.fireValidationEvent(event);
        }
        if(this.getCurrency() == null) {
            ValidationManager mgr = new ValidationManager();
            ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field currency"));
            mgr.fireValidationEvent(event);
        }
    }

    /**
    * Writes the format identifier followed by this object's preon data
    */
    public int writePreon(FastByteArrayOutputStream stream, PreonContext preonContext) throws IOException {
        int length = 0;

        PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.getPreonTypeHandler();

        if(preonContext != null) {
            // Writes the constant 2 as the format identifier ahead of the fields and adds the
            // length the handler returns. The total is the identifier bytes plus the field bytes
            // from writePreonData.
            preonContext.add("Format Identifier", 2, length += preonTypeHandler.write(stream,2));
        } else {
            length += preonTypeHandler.write(stream,2);
        }
        length += writePreonData(stream, preonContext);
        return length;
    }

    /**
    * Writes the fields of this object as preon data
    */
    public int writePreonData(FastByteArrayOutputStream stream, PreonContext preonContext) throws IOException {
        PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.getPreonTypeHandler();

        // Record the write offset at the start of this request
        final int startOffset = stream.size();

        // Every field is written unconditionally, in sequence order. With a context, the length
        // the handler returns is also recorded under the element name.
        if(preonContext != null) {
            preonContext.add("description", getDescription(), preonTypeHandler.write(stream,getDescription()));
        } else {
            preonTypeHandler.write(stream,getDescription());
        }
        if(preonContext != null) {
            preonContext.add("per-unit-ounces", getPerunitounces(), preonTypeHandler.write(stream,getPerunitounces()));
        } else {
            preonTypeHandler.write(stream,getPerunitounces());
        }
        if(preonContext != null) {
            preonContext.add("price", getPrice(), preonTypeHandler.write(stream,getPrice()));
        } else {
            preonTypeHandler.write(stream,getPrice());
        }
        if(preonContext != null) {
            preonContext.add("quantity", getQuantity(), preonTypeHandler.write(stream,getQuantity()));
        } else {
            preonTypeHandler.write(stream,getQuantity());
        }
        // Write local (inline) enumeration
        final String enumValue = getCurrency();
        // Looks the currency up in the enumeration; a non-negative index means a listed code,
        // which is written compactly as its ordinal.
        final int enumOrdinal = CurrencyCodeEnum.getInstance().getIndex(enumValue);
        if (enumOrdinal >= 0) {
            if(preonContext != null) {
                preonContext.add("currency ordinal", getCurrency(), preonTypeHandler.write(stream,enumOrdinal));
            } else {
                preonTypeHandler.write(stream,enumOrdinal);
            }
        } else {
            // An unlisted code is written inline: first the enumeration's count plus the string
            // length, then the UTF-8 bytes. With a count of 10 and the code "ABCD" this writes 14
            // followed by four bytes, so every inline marker is at least the count.
            final int stringLength = enumValue.length();
            if(preonContext != null) {
                preonContext.add("Length", stringLength, preonTypeHandler.write(stream,CurrencyCodeEnum.getInstance().getCount()+ enumValue.length()));
            } else {
                preonTypeHandler.write(stream,CurrencyCodeEnum.getInstance().getCount()+ enumValue.length());
            }
            if(preonContext != null) {
                preonContext.add("Bytes", enumValue.getBytes("UTF-8"), preonTypeHandler.write(stream, enumValue.getBytes("UTF-8"), stringLength, stringLength));
            } else {
                preonTypeHandler.write(stream, enumValue.getBytes("UTF-8"), stringLength, stringLength);
            }
        }
        // Calculate the size after writing is done
        return stream.size() - startOffset;
    }

    /**
    * @see java.io.Serializable
    */
    private void writeObject(ObjectOutputStream out) throws IOException {
        
        // Writes only this class's fields. A primitive goes out only when its set flag is true, so
        // an unset price or quantity costs just its boolean.
        out.writeObject(description);
        out.writeObject(perunitounces);
        out.writeBoolean(ispriceSet);
        if(ispriceSet) out.writeDouble(price);
        out.writeBoolean(isquantitySet);
        if(isquantitySet) out.writeInt(quantity);
        out.writeObject(currency);
    }

    /**
    * @see java.io.Serializable
    */
    private void readObject(ObjectInputStream in) throws IOException,
    ClassNotFoundException {
        
        // Must mirror writeObject's order exactly. A value is read only when its flag was written
        // as true; otherwise the field keeps its default of 0.
        description = (String) in.readObject();
        perunitounces = (BigDecimal) in.readObject();
        ispriceSet = in.readBoolean();
        if(ispriceSet) price = in.readDouble();
        isquantitySet = in.readBoolean();
        if(isquantitySet) quantity = in.readInt();
        currency = (String) in.readObject();
    }

    
    
}
