package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.Utils;
import biz.c24.io.api.ValidationResultEnum;
import biz.c24.io.api.data.ComplexDataObject;
import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.EventMessage;
import biz.c24.io.api.data.Java8Utils;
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
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Purchase order data object holding each element in its own typed field. Name-based access maps
 * names to positions in NATIVE_ELEMENTS.
 */
public class PurchaseorderLocal
extends ComplexDataObject implements PreonConvertible
{
    /**
     * Java serialization of this class goes through writeObject and readObject below. A change to
     * their field order or types makes older streams unreadable.
     */
    private static final long serialVersionUID = 7L;
    
    /**
     * Array of element names.
     */
    private static final String[] NATIVE_ELEMENTS = 
    	{ "customer", "delivery-time-slot", "line-items", "po-number",
    	"purchase-date", "shipper", "shipping-date"
    	};
    
    /**
     * The elements contained in this class
     */
    private String ponumber;
    private ZonedDateTime purchasedate;
    private LocalDate shippingdate;
    private LocalTime deliverytimeslot;
    private Customer customer;
    private Shipper shipper;
    private List<Lineitem> lineitems;

    /** 
     * <p>
     * Default constructor for the PurchaseorderLocal data 
     * object.
     * </p>
     * 
     */
    public PurchaseorderLocal() 
    {
        // The default constructor uses the data type's null defining element declaration.
        this(PurchaseorderElement.PurchaseorderLocalDataType.getInstance().getNullDefiningElementDecl());
    }

    /** 
     * <p>Instance creation constructor
     * </p>
     * 
     * @param definingElementDecl element declaration that defined this instance
     */
    public PurchaseorderLocal(Element definingElementDecl) 
    {
        super(definingElementDecl);
    }
    
    /** 
     * <p>Instance creation constructor
     * </p>
     * 
     * @param definingElementDecl element declaration that defined this instance 
     * @param type definingType type that defined this instance
     */
    public PurchaseorderLocal(Element

 definingElementDecl,  ComplexDataType  type) 
    {
        super(definingElementDecl, type);
    }


    public PurchaseorderLocal(PurchaseorderLocal clone) 
    {
        super(clone);
    }

    /**
     * Method to add the named element 
     * to this object.<br>
     * For <em>line-items</em> the value is appended to the list,
     * other elements are overwritten.
     * {@inheritDoc}
     */ 
    public void addElement(String name, Object value)
    {
        // The substitution is applied before lookup, so a substituted name resolves to its native
        // element.
        name = makeSubstitution(name, -1);
        // NATIVE_ELEMENTS must stay in ascending order because every lookup uses
        // Arrays.binarySearch. Each case number is a position in that array: 0 customer, 1
        // delivery-time-slot, 2 line-items, 3 po-number, 4 purchase-date, 5 shipper, 6
        // shipping-date. Adding a name shifts the later positions, so every switch in this class
        // must be renumbered. A name not in the array gives a negative result and goes to the
        // default branch.
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch (i) 
        {
        case 0:
            setCustomer((Customer) value);
            break;
        case 1:
            setDeliverytimeslot((LocalTime) value);
            break;
        // Line items are appended; every other element overwrites its field.
        case 2:
            addLineitems((Lineitem) value);
            break;
        case 3:
            setPonumber((String) value);
            break;
        case 4:
            setPurchasedate((ZonedDateTime) value);
            break;
        case 5:
            setShipper((Shipper) value);
            break;
        case 6:
            setShippingdate((LocalDate) value);
            break;
        default:
            super.addElement(name, value);
            break;
        }
    }
    
    /**
     * <p>
     * Adds a value to the <em>lineitems</em> element. 
     * </p>
     * 
     * @param value the value to add
     */
    public void addLineitems(Lineitem value)
    {
        // The list is created on the first append.
        if (lineitems == null)
            lineitems = new ArrayList<Lineitem>();

        lineitems.add(value);

        value.setParent(this, "line-items"); //$NON-NLS-1$
    }


    /** 
     * <p>
     * Returns a copy of the object
     * </p>
     *
     * @return the cloned object
     */
    public Object clone()
    {
        return new PurchaseorderLocal (this);
    }

    /**
     * The copy constructor makes the new object, then every field is replaced by a deep copy whose
     * parent is the copy.
     */
    public ComplexDataObject cloneDeep() throws CloneNotSupportedException
    {
        ComplexDataObject obj = new PurchaseorderLocal (this);
        cloneDeep(obj);
        return obj;
    }

    protected void cloneDeep(ComplexDataObject clone) throws CloneNotSupportedException
    {
        PurchaseorderLocal obj = (PurchaseorderLocal)clone;
        obj.ponumber = (String)Utils.cloneDeep(ponumber, obj, "po-number"); 
        obj.purchasedate = (ZonedDateTime)Utils.cloneDeep(purchasedate, obj, "purchase-date"); 
        obj.shippingdate = (LocalDate)Utils.cloneDeep(shippingdate, obj, "shipping-date"); 
        obj.deliverytimeslot = (LocalTime)Utils.cloneDeep(deliverytimeslot, obj, "delivery-time-slot"); 
        obj.customer = (Customer)Utils.cloneDeep(customer, obj, "customer"); 
        obj.shipper = (Shipper)Utils.cloneDeep(shipper, obj, "shipper"); 
        // The list is deep-copied as a whole, with its items placed under "line-items" of the
        // copy.
        obj.lineitems = (List<Lineitem>)Utils.cloneDeep(lineitems, obj, "line-items"); 
    }

    /**
     * Factory method for the <em>Customer</em> element decl.
     * @return Customer instance object of instances element decl type. 
     * This can be cast to the relevant class.
     */
    public Customer  createCustomer()
    {
        // The new customer is attached at once, replacing any existing one.
        Customer  obj = (Customer )getElementDecl("customer").createObject(); //$NON-NLS-1$
        setCustomer(obj);
        return obj;
    }

    /**
     * Factory method for the <em>Lineitem</em> element decl.
     * @return Lineitem instance object of instances element decl type. 
     * This can be cast to the relevant class.
     */
    public Lineitem  createLineitems()
    {
        // The new line item is appended, not set at an index.
        Lineitem  obj = (Lineitem )getElementDecl("line-items").createObject(); //$NON-NLS-1$
        addLineitems(obj);
        return obj;
    }

    public PreonDataObject createPREON(byte[] buffer)
    {
        return new biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal (buffer, 0);
    }

    /**
     * Factory method for the <em>Shipper</em> element decl.
     * @return Shipper instance object of instances element decl type. 
     * This can be cast to the relevant class.
     */
    public Shipper  createShipper()
    {
        Shipper  obj = (Shipper )getElementDecl("shipper").createObject(); //$NON-NLS-1$
        setShipper(obj);
        return obj;
    }



    /**
     * Compares this object with another for equality<br>
     * Complex data objects are compared by their contents; any other
     * object is asked to compare itself with this one.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;
        // Complex objects are compared by contents with all four flags set. Any other object
        // decides equality itself through its own equals.
        if (obj instanceof ComplexDataObject)
            return equalContents((ComplexDataObject)obj, true, true, true, true);
        else
            return obj.equals(this);
    }


    /**
     * This length is passed both to createBitmask when writing and to skipBitmask when reading, so
     * writer and reader must use the same value.
     */
    public static int  getBitmaskLength()
    {
        return 2;
    }
    
    /**
     * <p>
     * Gets the value of the <em>customer</em> element.
     * </p>
     *
     * @return An object of class Customer 
     */
    public Customer  getCustomer()
    {
		return customer;
	}

    /**
     * <p>
     * Gets the value of the <em>delivery-time-slot</em> element.
     * </p>
     *
     * @return An object of class LocalTime 
     */
    public LocalTime  getDeliverytimeslot()
    {
		return deliverytimeslot;
	}

    /**
     * Method to get the named element 
     * from this object.<br>
     * If the name is not a native element its substitute is looked up;
     * names that are still unknown are passed to the superclass.
     * {@inheritDoc}
     */ 
    public Object getElement(String name, int index)
    {
        // The exact name is tried first and its substitute only if it is not native. The index
        // matters only for line items.
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if(i < 0)
        {
        	name = getSubstitute(name);
        	i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch (i) 
        {
        case 0:
            return getCustomer();
        case 1:
            return getDeliverytimeslot();
        case 2:
            // A missing list throws instead of returning null, the same as an out-of-range index.
            if (lineitems == null)
                throw new IndexOutOfBoundsException();
            return lineitems.get(index);
        case 3:
            return getPonumber();
        case 4:
            return getPurchasedate();
        case 5:
            return getShipper();
        case 6:
            return getShippingdate();
        default:
            return super.getElement(name, index);
        }
    }

    /**
     * Method to get the number of elements
     * within this object of the named element type.<br>
     * A call to this when a single occurrence of a<br>
     * multipleOccurs element exists returns 1.
     * {@inheritDoc}
     */ 
    public int getElementCount(String name)
    {
        // A null name is rejected here with a message, before binarySearch could fail on it.
        if(null == name){
	        throw new NullPointerException(toString() + " was asked to calculate elements without name");
        }
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if(i < 0)
        {
        	name = getSubstitute(name);
        	i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch (i) 
        {
        case 0:
            return customer == null ? 0 : 1;
        case 1:
            return deliverytimeslot == null ? 0 : 1;
        case 2:
            // Line items count each entry; every other element counts 0 or 1.
            return lineitems == null ? 0 : lineitems.size();
        case 3:
            return ponumber == null ? 0 : 1;
        case 4:
            return purchasedate == null ? 0 : 1;
        case 5:
            return shipper == null ? 0 : 1;
        case 6:
            return shippingdate == null ? 0 : 1;
        default:
            return super.getElementCount(name);
        }
    }

    /**
     * <p>Method to get the position in a multiple occurring element
     * of the passed element.</p>
     * 
     * @param name the element name
     * @param element the object for which you require the index for. 
     * @return index of the specified element or -1 if its not in this object
     */
    public int getElementIndex(String name, Object element)
    {
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if(i < 0)
        {
        	name = getSubstitute(name);
        	i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
		switch (i) 
        {
        case 0:
            // A single-occurrence element is at index 0 when equals matches, and -1 otherwise.
            return ((customer != null) && (customer.equals(element))) ? 0 : -1;
        case 1:
            return ((deliverytimeslot != null) && (deliverytimeslot.equals(element))) ? 0 : -1;
        case 2:
            // Unlike the other cases, line items are matched by identity through
            // getLineitemsIndex. An element that is not a Lineitem fails the cast.
            return getLineitemsIndex((Lineitem) element);
        case 3:
            return ((ponumber != null) && (ponumber.equals(element))) ? 0 : -1;
        case 4:
            return ((purchasedate != null) && (purchasedate.equals(element))) ? 0 : -1;
        case 5:
            return ((shipper != null) && (shipper.equals(element))) ? 0 : -1;
        case 6:
            return ((shippingdate != null) && (shippingdate.equals(element))) ? 0 : -1;
        default:
            return super.getElementIndex(name, element);
        }
    }
    
    /**
     * <p>
     * Gets the value of the <em>lineitems</em> element.
     * </p>
     *
     * @return An object of class List 
     */
    public List<Lineitem>  getLineitems()
    {
        // When there are no line items a new empty list is returned, and adding to it does not
        // change this object; use addLineitems instead.
        if (this.lineitems == null)
        {
            return new ArrayList<Lineitem> ();
        }
        return lineitems;
    }

    /**
     * <p>
     * Gets the value of the <em>lineitems</em> element at particular index.
     * </p>
     *
     * @return An object of class Lineitem 
     */
    public Lineitem  getLineitems(int ordinal)
    {
        if (this.lineitems == null)
        {
            throw new IndexOutOfBoundsException();
        }
        return lineitems.get(ordinal);
    }
    
    public int getLineitemsIndex(Lineitem value)
    {
        if (this.lineitems == null)
        {
            return -1;
        }
        // Items are matched by identity, so an equal but distinct Lineitem gives -1.
        for (int i = 0 ; i < this.lineitems.size() ; i++)
        {
            if (this.lineitems.get(i) == value)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * <p>
     * Gets the value of the <em>po-number</em> element.
     * </p>
     *
     * @return An object of class String 
     */
    public String  getPonumber()
    {
		return ponumber;
	}

    /**
     * Helper method to get the class of the PREON converted
     * data object.
     * 
     * @return The preon class of this object.
     */
    public Class<? extends biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal> getPreonClass()
    {
        return biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal.class;
    }

    /**
     * Retrieves the PREON type handler.
     */
    public PreonTypeHandler2 getPreonTypeHandler()
    {
        return biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal.getPreonTypeHandler();
    }

    /**
     * <p>
     * Gets the value of the <em>purchase-date</em> element.
     * </p>
     *
     * @return An object of class ZonedDateTime 
     */
    public ZonedDateTime  getPurchasedate()
    {
		return purchasedate;
	}

    public Object getRawElement(String name, int index)
    {
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if(i < 0)
        {
        	name = getSubstitute(name);
        	i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch (i) 
        {
        case 0:
            return customer;
        case 1:
            return deliverytimeslot;
        case 2:
            if (lineitems == null)
                throw new IndexOutOfBoundsException();
            return lineitems.get(index);
        case 3:
            return ponumber;
        case 4:
            return purchasedate;
        case 5:
            return shipper;
        case 6:
            return shippingdate;
        default:
            return super.getElement(name, index);
        }
    }

    /**
     * <p>
     * Gets the value of the <em>shipper</em> element.
     * </p>
     *
     * @return An object of class Shipper 
     */
    public Shipper  getShipper()
    {
		return shipper;
	}

    /**
     * <p>
     * Gets the value of the <em>shipping-date</em> element.
     * </p>
     *
     * @return An object of class LocalDate 
     */
    public LocalDate  getShippingdate()
    {
		return shippingdate;
	}

    /**
     * Returns the total number of elements
     * that this object contains.
     * @return Total number of elements.
     */
    public int getTotalElementCount()
    {
        int count = 0;
        // Each line item counts separately: three line items plus four set simple fields gives 7.
        count += ponumber == null ? 0 : 1;
        count += purchasedate == null ? 0 : 1;
        count += shippingdate == null ? 0 : 1;
        count += deliverytimeslot == null ? 0 : 1;
        count += customer == null ? 0 : 1;
        count += shipper == null ? 0 : 1;
        count += lineitems == null ? 0 : lineitems.size();
        return count;
    }

    /**
     * Returns the hash code value for this object.
     *
     * @return hash code
     */
    public int hashCode()
    {
        int result = 17;
        // The first two terms are constant for every instance, so only the field values tell
        // hashes apart.
        result = 31 * result + hashCodeOf(serialVersionUID);
        result = 31 * result + hashCodeOf(NATIVE_ELEMENTS);
        result = 31 * result + hashCodeOf(ponumber);
        result = 31 * result + hashCodeOf(purchasedate);
        result = 31 * result + hashCodeOf(shippingdate);
        result = 31 * result + hashCodeOf(deliverytimeslot);
        result = 31 * result + hashCodeOf(customer);
        result = 31 * result + hashCodeOf(shipper);
        result = 31 * result + hashCodeOf(lineitems);
        return result;
    }

    /**
     * Method to remove the named element 
     * from this object.
     * {@inheritDoc}
     */ 
    public void removeElement(String name, int index)
    {
        // For single elements the index is ignored and the field is set to null.
        name = unmakeSubstitution(name, index);
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch (i) 
        {
        case 0:
            setCustomer((Customer) null);
            break;
        case 1:
            setDeliverytimeslot((LocalTime) null);
            break;
        case 2:
            // Only line items use the index; removing one shifts later items down by one.
            removeLineitems(index);
            break;
        case 3:
            setPonumber((String) null);
            break;
        case 4:
            setPurchasedate((ZonedDateTime) null);
            break;
        case 5:
            setShipper((Shipper) null);
            break;
        case 6:
            setShippingdate((LocalDate) null);
            break;
        default:
            super.removeElement(name, index);
        }
    }
    
    public void removeLineitems(int index)
    {
        // The index must be below the list size. A missing list or an index at or past the end
        // throws IndexOutOfBoundsException.
        if (lineitems != null && index <= lineitems.size() - 1)
            lineitems.remove(index);
        else
            throw new IndexOutOfBoundsException();
    }

    /**
     * <p>
     * Sets the value of the <em>customer</em> element. 
     * </p>
     * 
     * @param value the new value for the element
     */
    public void setCustomer(Customer value)
    {
        // Complex children are given this object as parent under their element name; simple values
        // get no parent.
        customer = value;
        if(customer != null) {
            customer.setParent(this, "customer"); //$NON-NLS-1$
        }
    }
    
    /**
     * <p>
     * Sets the value of the <em>delivery-time-slot</em> element. 
     * </p>
     * 
     * @param value the new value for the element
     */
    public void setDeliverytimeslot(LocalTime value)
    {
        deliverytimeslot = value;
    }
    
    /**
     * Method to set the named element 
     * on this object.<br>
     * For <em>line-items</em> a List replaces the whole list,
     * a null value removes the entry at the index and any other
     * value replaces the entry at the index.<br>
     * Other elements are overwritten.
     * {@inheritDoc}
     */ 
    public void setElement(String name, int index, Object value)
    {
        name = makeSubstitution(name, index);
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch (i) 
        {
        case 0:
            setCustomer((Customer) value);
            break;
        case 1:
            setDeliverytimeslot((LocalTime) value);
            break;
        case 2:
            // A List replaces all line items. A null value removes the entry at index, shifting
            // later entries down. Any other value replaces the entry in place and is re-parented.
            // Without an existing list, only a List is accepted.
            if (value != null && value instanceof List)
                setLineitems((List) value);
            else if (lineitems == null)
                throw new IndexOutOfBoundsException();
            else if (value == null)
                removeElement(name, index);
            else
            {
                lineitems.set(index, (Lineitem) value);
                ((ComplexDataObject) lineitems.get(index)).setParent(this, "line-items");
            }
            break;
        case 3:
            setPonumber((String) value);
            break;
        case 4:
            setPurchasedate((ZonedDateTime) value);
            break;
        case 5:
            setShipper((Shipper) value);
            break;
        case 6:
            setShippingdate((LocalDate) value);
            break;
        default:
            super.setElement(name, index, value);
        }
    }
    
    /**
     * <p>
     * Sets the value of the <em>lineitems</em> element. 
     * </p>
     * 
     * @param value the new value for the element
     */
    public void setLineitems(List value)
    {
        // Nulls are removed from the given list before it is stored. The list is kept by
        // reference, so later changes the caller makes to it show up here. A null list clears the
        // line items.
        Utils.clearNulls(value);
        
        lineitems = value;

        for(int i = 0; lineitems != null && i < lineitems.size(); ++i) {
            ((ComplexDataObject)lineitems.get(i)).setParent(this, "line-items"); //$NON-NLS-1$
        }
    }

    /**
     * <p>
     * Sets the value of the <em>po-number</em> element. 
     * </p>
     * 
     * @param value the new value for the element
     */
    public void setPonumber(String value)
    {
        ponumber = value;
    }
    
    /**
     * <p>
     * Sets the value of the <em>purchase-date</em> element. 
     * </p>
     * 
     * @param value the new value for the element
     */
    public void setPurchasedate(ZonedDateTime value)
    {
        purchasedate = value;
    }
    
    /**
     * <p>
     * Sets the value of the <em>shipper</em> element. 
     * </p>
     * 
     * @param value the new value for the element
     */
    public void setShipper(Shipper value)
    {
        shipper = value;
        if(shipper != null) {
            shipper.setParent(this, "shipper"); //$NON-NLS-1$
        }
    }
    
    /**
     * <p>
     * Sets the value of the <em>shipping-date</em> element. 
     * </p>
     * 
     * @param value the new value for the element
     */
    public void setShippingdate(LocalDate value)
    {
        shippingdate = value;
    }
    
    /**
     * Converts from a PREON object to a CDO.
     */
    public static PurchaseorderLocal toCdo(biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal preon)
    {
    	// Fields are read in exactly the order writePreonData writes them: presence bitmask,
    	// po-number, purchase-date, shipping-date, delivery-time-slot, customer, then shipper and
    	// line items only if flagged. Reordering either side alone misreads every field after the
    	// change.
    	int index = preon.getBufferOffset();
    	byte data[] = preon.getPreonData();
    	int dataOffset = preon.getPreonDataOffset();
    	PreonTypeHandler2 preonTypeHandler =
    		biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal.getPreonTypeHandler();
    	PurchaseorderLocal  cdo = new PurchaseorderLocal ();
    	// Only the first bitmask byte is read. Bit value 1 matches setBit(bitmap, 0) for shipper,
    	// and value 2 matches setBit(bitmap, 1) for line items.
    	byte bitmask0 = preonTypeHandler.readByte(data, index+0);
   		index += preonTypeHandler.skipBitmask(data, index, getBitmaskLength(), getBitmaskLength());
   		cdo.setPonumber(preonTypeHandler.readString(data, index));
   		index += preonTypeHandler.skipString(data, index);
    	cdo.setPurchasedate(Java8Utils.fromIOType(preonTypeHandler.readISO8601DateTime(data, index)));
   		index += preonTypeHandler.skipISO8601DateTime(data, index);
    	cdo.setShippingdate(Java8Utils.fromIOType(preonTypeHandler.readISO8601Date(data, index)));
   		index += preonTypeHandler.skipISO8601Date(data, index);
    	cdo.setDeliverytimeslot(Java8Utils.fromIOType(preonTypeHandler.readISO8601Time(data, index)));
   		index += preonTypeHandler.skipISO8601Time(data, index);
        // Each child record is preceded by an int length. Index is moved past the length and the
        // record, so index - length is where the record starts. For example, if the record starts
        // at 40 and is 12 long, index ends at 52 and the child is allocated at 40.
        int length = preonTypeHandler.readInt(data, index);
   		index += preonTypeHandler.skipInt(data, index);
   		index += length;
        Customer  childCdo = Customer.toCdo(biz.c24.io.gettingstarted.purchaseorder.preon.Customer.allocate(data, dataOffset, index - length));
        cdo.setCustomer(childCdo);
        
        if ((bitmask0 & 1) != 0)
        {
            length = preonTypeHandler.readInt(data, index);
       		index += preonTypeHandler.skipInt(data, index);
       		index += length;
	        Shipper  shipperCdo = Shipper.toCdo(biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.allocate(data, dataOffset, index - length));
            cdo.setShipper(shipperCdo);
        }
        
        if ((bitmask0 & 2) != 0)
        {
            int cardinality = preonTypeHandler.readInt(data, index);
       		index += preonTypeHandler.skipInt(data, index);
            List<Lineitem> list = new LinkedList<Lineitem>();
            for (int i = 0; i < cardinality; i++)
            {
                length = preonTypeHandler.readInt(data, index);
           		index += preonTypeHandler.skipInt(data, index);
           		index += length;
		        Lineitem  lineitemCdo = Lineitem.toCdo(biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem.allocate(data, dataOffset, index - length));
		        list.add(lineitemCdo);
            }
            // When the line-items bit is clear, lineitems stays null. An empty list therefore
            // comes back from a round trip as null, which getLineitems still reports as empty.
            cdo.setLineitems(list);
        }
        
    	return cdo;
    }

    public biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal toPreon() throws IOException 
    {
    	// 76 is the initial buffer size for the stream.
    	return toPreon(new FastByteArrayOutputStream(76));
    }

    public biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal toPreon(FastByteArrayOutputStream stream) throws IOException 
    {
    	// The identifier and data are written first, then the whole byte array is wrapped from
    	// offset 0.
    	writePreon(stream, null);
        biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal preon =
        		biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal.allocate(stream.toByteArray(), 0);
    	return preon;
    }

    public PreonContext toPreonWithContext() throws IOException 
    {
    	FastByteArrayOutputStream stream = new FastByteArrayOutputStream(76);
    	// The context records a label, the value and the written size for each field under a root
    	// labelled "Root".
    	PreonContext preonContext = new PreonContext("Root", null);
    	writePreon(stream, preonContext);
        biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal preon =
        		biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal.allocate(stream.toByteArray(), 0);
    	preonContext.setPreon(preon);
    	return preonContext;
    }

    /**
     * <p>
     * Validates the mandatory elements and fires a validation event
     * for each one that is missing
     * </p>
     * 
     * @throws ValidationException 
     */
	public void validateMandatory() throws ValidationException
	{
		// Each missing mandatory field fires its own event. Customer is mandatory and is validated
		// recursively, while shipper and line items are optional and are validated only when
		// present.
		if (this.getPonumber() == null)
		{
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event = new ValidationEvent(
				this, 
				ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, 
				new EventMessage("Missing mandatory field po-number")
			);
			mgr.fireValidationEvent(event);
		}
		if (this.getPurchasedate() == null)
		{
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event = new ValidationEvent(
				this, 
				ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, 
				new EventMessage("Missing mandatory field purchase-date")
			);
			mgr.fireValidationEvent(event);
		}
		if (this.getShippingdate() == null)
		{
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event = new ValidationEvent(
				this, 
				ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, 
				new EventMessage("Missing mandatory field shipping-date")
			);
			mgr.fireValidationEvent(event);
		}
		if (this.getDeliverytimeslot() == null)
		{
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event = new ValidationEvent(
				this, 
				ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, 
				new EventMessage("Missing mandatory field delivery-time-slot")
			);
			mgr.fireValidationEvent(event);
		}
		if (this.getCustomer() != null)
		{
			/*
			 * Recursive call to try to validate the
			 * the child element
			 */
			this.getCustomer().validateMandatory();
		}
		else
		{
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event = new ValidationEvent(
				this, 
				ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, 
				new EventMessage("Missing mandatory field customer")
			);
			mgr.fireValidationEvent(event);
		}
		if (this.getShipper() != null)
		{
			/*
			 * Recursive call to try to validate the
			 * the child element
			 */
			this.getShipper().validateMandatory();
		}
		// getLineitems never returns null, so only an empty list skips the loop.
		if ((this.getLineitems() != null) && !(this.getLineitems().size() <= 0))
		{
			for (Lineitem  child:this.getLineitems())
			{
				/*
				 * Recursive call to try to validate the
				 * the child element
				 */
				child.validateMandatory();
			}
		}
	}

    public int writePreon(FastByteArrayOutputStream stream, PreonContext preonContext) throws IOException
    {
    	PreonTypeHandler2 preonTypeHandler =
    		biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal.getPreonTypeHandler();
    	int length = 0;
    	if (preonContext != null)
    	{
    		// Format identifier 2 is written before the data, and the returned length counts it.
    		preonContext.add("Format Identifier", 2, length += preonTypeHandler.write(stream, 2));
    	}
    	else
    	{
    		length += preonTypeHandler.write(stream, 2);
    	}
        length += writePreonData(stream, preonContext);
        return length;
    }

    public int writePreonData(FastByteArrayOutputStream stream, PreonContext preonContext) throws IOException
    {
    	PreonTypeHandler2 preonTypeHandler = 
    		biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal.getPreonTypeHandler();
    	// The size is measured from the stream, so the return value includes the child records,
    	// whose own lengths are not added up here.
    	int startOffset = stream.size();
		byte[] bitmap = preonTypeHandler.createBitmask(getBitmaskLength());
        // Presence bits must be set before the bitmap is written, because the bitmap comes before
        // every field.
        if (getShipper() != null)
            preonTypeHandler.setBit(bitmap, 0);
        // An empty list is treated as absent: no bit is set and no cardinality is written.
        if (getLineitems() != null && getLineitems().size() > 0)
            preonTypeHandler.setBit(bitmap, 1);
    	if (preonContext != null)
    	{
    		preonContext.add("Presence Bitmap", bitmap,
    			preonTypeHandler.write(stream, bitmap, bitmap.length, bitmap.length));
    	}
    	else
    	{
    		preonTypeHandler.write(stream, bitmap, bitmap.length, bitmap.length);
    	}
    	// The four mandatory simple fields have no presence bit and are always written.
    	if (preonContext != null)
    	{
    		preonContext.add("po-number", getPonumber(), preonTypeHandler.write(stream, getPonumber()));
    	}
    	else
    	{
    		preonTypeHandler.write(stream, getPonumber());
    	}
    	if (preonContext != null)
    	{
    		preonContext.add("purchase-date", Java8Utils.toIOType(getPurchasedate()),
    			preonTypeHandler.write(stream, Java8Utils.toIOType(getPurchasedate())));
    	}
    	else
    	{
    		preonTypeHandler.write(stream, Java8Utils.toIOType(getPurchasedate()));
    	}
    	if (preonContext != null)
    	{
    		preonContext.add("shipping-date", Java8Utils.toIOType(getShippingdate()),
    			preonTypeHandler.write(stream, Java8Utils.toIOType(getShippingdate())));
    	}
    	else
    	{
    		preonTypeHandler.write(stream, Java8Utils.toIOType(getShippingdate()));
    	}
    	if (preonContext != null)
    	{
    		preonContext.add("delivery-time-slot", Java8Utils.toIOType(getDeliverytimeslot()),
    			preonTypeHandler.write(stream, Java8Utils.toIOType(getDeliverytimeslot())));
    	}
    	else
    	{
    		preonTypeHandler.write(stream, Java8Utils.toIOType(getDeliverytimeslot()));
    	}
    	// Customer has no presence bit either; it is always written, matching toCdo, which always
    	// reads it.
    	writePreon(stream, getCustomer(), "customer", preonTypeHandler, preonContext);
    	if (getShipper() != null)
    	{
			writePreon(stream, getShipper(), "shipper", preonTypeHandler, preonContext);
    	}
        if (getLineitems() != null && getLineitems().size() > 0)
        {
            // The count goes before the items, and toCdo reads exactly that many length-prefixed
            // records.
            int cardinality = getLineitems().size();
        	if (preonContext != null)
        	{
                preonContext.add("Cardinality", cardinality,
                    preonTypeHandler.write(stream, cardinality));
        	}
        	else
        	{
        		preonTypeHandler.write(stream, cardinality);
        	}
            for (int i = 0; i < cardinality; i++)
            {
            	writePreon(stream, getLineitems(i), "line-items", preonTypeHandler, preonContext);
            }
        }
    return stream.size() - startOffset;
    }

    private void writeObject(ObjectOutputStream out) throws IOException 
    {
        // The seven fields are written in a fixed order, and readObject must read them back in the
        // same order and with the same types.
        out.writeObject(ponumber);        out.writeObject(purchasedate);        out.writeObject(shippingdate);        out.writeObject(deliverytimeslot);        out.writeObject(customer);        out.writeObject(shipper);        out.writeObject(lineitems);    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
        ponumber = (String) in.readObject();        purchasedate = (ZonedDateTime) in.readObject();        shippingdate = (LocalDate) in.readObject();        deliverytimeslot = (LocalTime) in.readObject();        customer = (Customer) in.readObject();        shipper = (Shipper) in.readObject();        lineitems = (List<Lineitem>) in.readObject();    }
}
