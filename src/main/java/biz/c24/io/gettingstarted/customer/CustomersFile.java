package biz.c24.io.gettingstarted.customer;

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
import java.util.ArrayList;
import java.util.List;

/**
 * Class which represents the Complex Type CustomersFileType in the specified the model
 * of the sub domain CustomersSample..
 */
@SuppressWarnings("all")
public class CustomersFile 
	extends ComplexDataObject 
	implements PreonConvertible
{
	/**
	 * The value is fourteen, and hashCode mixes in the same number as its first term.
	 */
	private static final long serialVersionUID = 0x0000000E; //14L;
	/**
	 * This array must stay sorted because every lookup uses Arrays.binarySearch. The position
	 * found is the case label in the switches below, where Customer is 0.
	 */
	private static final String[] NATIVE_ELEMENTS =
	{
		"Customer"
	};
	/**
	 * This stays null until the first add or set. Every reader treats null as an empty list.
	 */
	private List<Customer> customer;

	/**
	 * Default constructor.
	 */
	public CustomersFile() {
		// Uses the data type's null-defining element declaration, for an object not yet placed
		// under a parent.
		this(CustomersFileDataType.getInstance().getNullDefiningElementDecl());
	}

	/**
	 * Constructor which sets up the object with the element declaration
	 * which defines this object from its parent.
	 * 
	 * @param definingElementDecl element declaration which defines this object 
	 */
	public CustomersFile(Element definingElementDecl) {
		super(definingElementDecl);
	}

	/**
	 * Constructor which sets up the object with the element declaration
	 * which defines this object from its parent and the complex data type of
	 * the object.
	 * 
	 * @param definingElementDecl element declaration which defines this object 
	 * @param dataType DataType of the object
	 */
	public CustomersFile(Element definingElementDecl, ComplexDataType dataType) {
		super(definingElementDecl, dataType);
	}

	/**
	 * Copy constructor.
	 * Use clone/cloneDeep instead.
	 */
	public CustomersFile(CustomersFile clone) {
		super(clone);
	}

	/**
	 * Adds the supplied value to the list of items 
	 * held by this element.
	 * The parent of the added object is set as
	 * this object.
	 * @param newObject Obj to add
	 */
	public void addCustomer(Customer newObject) {
		// The list is created on the first add, so an object with no customers holds no list.
		if (customer == null) {
			customer = new ArrayList<Customer>();
		}
		customer.add(newObject);
		newObject.setParent(this, "Customer");
	}

	/**
	 * Add a value to this object.  The add method should be used when adding an object
	 * onto a list held by a parent object, assuming the clear methods have been used to
	 * empty the list.
	 * 
	 * @param elementName the name of the element to be set.
	 * @param value       the value to add to the list.
	 */
	public void addElement(String elementName, Object value) {
		// The name is first mapped through any substitution. A name not in NATIVE_ELEMENTS gives a
		// negative search result and is passed to the superclass.
		elementName = makeSubstitution(elementName, -1);

		int elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);

		switch (elementId) {
			case 0: {
				addCustomer((Customer) value);
				break;
			}
			default: {
				// field is in superclass.
				super.addElement(elementName, value);
			}
		}
	}

	/**
	 * Returns a shallow copy of this object.
	 * Use ComplexDataObject.cloneDeep() for a deep copy.
	 */
	public Object clone() {
		return new CustomersFile(this);
	}

	public ComplexDataObject cloneDeep() throws CloneNotSupportedException {
		// The copy constructor builds the shell. The list is then replaced by a deep copy whose
		// entries are parented to the new object.
		ComplexDataObject o = new CustomersFile(this);
		cloneDeep(o);
		return o;
	}

	protected void cloneDeep(ComplexDataObject obj) throws CloneNotSupportedException {
		CustomersFile it = (CustomersFile) obj;
		it.customer = (List<Customer>) Utils.cloneDeep(this.customer, it, "Customer");
	}

	/**
	 * Creates a new instance of the element type Customer 
	 * and adds it to the current object.
	 * @return the new object
	 */
	public Customer createCustomer() {
		// The object is created through the element declaration, so it carries the Customer
		// declaration before it is added and parented here.
		Customer obj = (Customer) getElementDecl("Customer").createObject();
		addCustomer(obj);
		return obj;
	}

	public PreonDataObject createPREON(byte[] buffer) {
		// The PREON view reads the supplied buffer starting at offset 0.
		return new biz.c24.io.gettingstarted.customer.preon.CustomersFile(buffer, 0);
	}

	/**
	 * Method which compares the object specified with this object to see if their
	 * values are equal. Only returns true if the objects are of the same class and
	 * all attributes and elements are equal.
	 * 
	 * @param obj the object to compare with
	 * @return true if the objects are of the same class and 
	 *              all attributes and elements are equal.
	 *         false otherwise.
	 */
	public boolean equals(Object obj) {
	    if (obj == null) {
	        return false;
	    } else if (obj instanceof ComplexDataObject) {
	    	return equalContents((ComplexDataObject)obj, 
								/* Compare attrs */ true,
								/* Compare elements */ true,
								/* Compare symbolic maps */ true,
								/* Compare null elements */ true
								);
	    } else {
	        // Other objects decide equality themselves, so the result here depends on their equals
	        // method.
	        return obj.equals(this);
	    }
	}
	/**
	 * Gets a list of the items held by this element.
	 * @return the list of Customer Objs
	 */
	public List<Customer> getCustomer() {
		// A fresh empty list is returned and not stored, so adding to it leaves this object
		// unchanged. Use addCustomer instead.
		if (customer == null) {
			return new ArrayList<Customer>();
		}
		return customer;
	}

	/**
	 * Gets the item held by this element at the specified position.
	 * @param ordinal the index of the Customer Obj to retrieve
	 * @return the Customer Obj at the specified index
	 */
	public Customer getCustomer(int ordinal) {
		// With no list, every index is out of range, matching what an empty list would throw.
		if (customer == null) {
			throw new java.lang.IndexOutOfBoundsException();
		} else {
			return customer.get(ordinal);
		}
	}

	/**
	 * Gets the index of the object specified, or -1 if the object
	 * is not found.
	 * 
	 * @param obj the object to find
	 * @return the index of the object in the list
	 */
	public int getCustomerIndex(Customer obj) {
		if (customer == null) {
			return -1;
		} else {
			for (int index = 0; index < customer.size(); index++) {
				// Entries are matched by identity (==), not equals, so an equal but distinct
				// Customer gives -1.
				if (customer.get(index) == obj) {
					return index;
				}
			}

			return -1;
		}
	}

	/**
	 * Returns the child element of this object with the given
	 * name at the specified index.
	 * 
	 * @param elementName The name of the element to be retrieved. 
	 * @param ordinal The position of the item in the list (starting from 0)
	 * @return the object at the given position.
	 */
	public Object getElement(String elementName, int ordinal) {
		// The exact name is tried first. The substitute name is looked up only when that misses.
		int elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);

		// This is a done as a second pass to avoid all the string
		// comparisons when a match is found.
		if (elementId < 0) {
			elementName = getSubstitute(elementName);
			elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);
		}

		switch (elementId) {
			case 0: {
				if (customer == null) {
					throw new IndexOutOfBoundsException();
				} else {
					return customer.get(ordinal);
				}
			}
			default: {
				// field is in superclass.
				return super.getElement(elementName, ordinal);
			}
		}
	}

	/**
	 * Returns the number of children of this type on this object.
	 * 0 will be returned if there are no children of this type.
	 * 
	 * @param elementName The name of the element to be retrieved. 
	 * @return int size of the list of children of this type
	 */
	public int getElementCount(String elementName) {
		// A null name is rejected, with a message naming this object, before any lookup.
		if (null == elementName)
			throw new NullPointerException(toString() + " was asked to calculate elements without name");
		int elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);

		// This is a done as a second pass to avoid all the string
		// comparisons when a match is found.
		if (elementId < 0) {
			elementName = getSubstitute(elementName);
			elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);
		}

		switch (elementId) {
			case 0: {
				return (customer == null ? 0 : customer.size());
			}
			default: {
				// field is in superclass.
				return super.getElementCount(elementName);
			}
		}
	}

	/**
	 * Returns the index of the specified element with the given
	 * name on this object.
	 * 
	 * @param elementName The name of the element to check for.
	 * @param element The element to get the index for
	 * @return the index of the object on this element
	 */
	public int getElementIndex(String elementName, Object element) {
		int elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);

		if (elementId < 0) {
			elementName = getSubstitute(elementName);
			elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);
		}

		switch (elementId) {
			case 0: {
				// The element is cast to Customer, so an object of any other type throws
				// ClassCastException.
				return getCustomerIndex((Customer) element);
			}
			default: {
				// field is in superclass.
				return super.getElementIndex(elementName, element);
			}
		}
	}

	/**
	 * Return the actual class of the PREON version of this CDO
	 * @return the actual class
	 */
	public Class<? extends biz.c24.io.gettingstarted.customer.preon.CustomersFile> getPreonClass() {
		return biz.c24.io.gettingstarted.customer.preon.CustomersFile.class;
	}

	/**
	 * Return a type handler for reading a primitive type from this CDO
	 * @return the type handler
	 */
	public PreonTypeHandler2 getPreonTypeHandler() {
		return biz.c24.io.gettingstarted.customer.preon.CustomersFile.getPreonTypeHandler();
	}

	/**
	 * Fetch the element value, trying a substitute name if the name is not a native element
	 * 
	 * @param name the name of the element
	 * @param index the index of the of the element 
	 * @return the raw value
	 */
	public Object getRawElement(String name, int index) {
		int id = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);

		if (id < 0) {
			name = getSubstitute(name);
			id = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}

		switch (id) {
			case 0: {
				if (customer == null) {
					throw new IndexOutOfBoundsException();
				} else {
					return customer.get(index);
				}
			}
			default: {
				// field is in superclass.
				return super.getElement(name, index);
			}
		}
	}

	/**
	 * Returns total number of child elements contained by this object.
	 * so for a typical object with one value for each of 3 elements, the count would be 3. 
	 * @return total number of child elements contained by this object
	 */
	public int getTotalElementCount() {
		int total = 0;
		// Only Customer entries count, so with no list the total is 0.
		total += (customer == null ? 0 : customer.size());
		return total;
	}

	/**
	 * Returns the hash code for this object
	 * @return the hashcode
	 */
	public int hashCode() {
		int result = 17;
		// This is the usual 17/31 combination over the version number, the element names and the
		// customer list.
		result = 31 * result + hashCodeOf(14L);
		result = 31 * result + hashCodeOf(NATIVE_ELEMENTS);
		result = 31 * result + hashCodeOf(customer);
		return result;
	}

	/**
	 * Removes the item at the supplied index from this objects list.
	 * Throws an IndexOutOfBoundsException if no item has
	 * been set at the specified index or if the an invalid index has been used.
	 * @param index Index of the list item to remove
	 */
	public void removeCustomer(int index) {
		// An index equal to or above the size is rejected here. A negative index is left for the
		// list itself to reject.
		if ((customer == null) || (index > (customer.size() - 1))) {
			// Error - throw exception
			throw new java.lang.IndexOutOfBoundsException();
		} else {
			customer.remove(index);
		}
	}

	/**
	 * Remove the object at the specified index on this element.
	 * 
	 * @param elementName The name of the element to be retrieved. 
	 * @param index The position of the item in the list (starting from 0)
	 * @exception IndexOutOfBoundsException when the index isn't available
	 */
	public void removeElement(String elementName, int index) {
		// The name is un-substituted using the index before the lookup, the reverse of the mapping
		// in addElement and setElement.
		elementName = unmakeSubstitution(elementName, index);

		int elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);

		switch (elementId) {
			case 0: {
				removeCustomer(index);
				break;
			}

			default: {
				// field is in superclass.
				super.removeElement(elementName, index);
			}
		}
	}

	/**
	 * Sets a complete list of the items held by this element.
	 * Note that the parent of any objects held by the list
	 * will be set to be this object.
	 * @param objectList List of the items held by this element.
	 */
	public void setCustomer(List objectList) {
		// The passed list itself is kept, not copied, so any later change the caller makes to it
		// shows up in this object.
		Utils.clearNulls(objectList);
		customer = objectList;

		// The null check lets setCustomer(null) clear the list. Every kept entry gets this object
		// as its parent.
		for (int i = 0; ((customer != null) && (i < customer.size())); i++) {
			((ComplexDataObject) customer.get(i)).setParent(this, "Customer");
		}
	}

	/**
	 * Sets an item on this element at the specified index
	 * This will remove any previous entry and insert the supplied 
	 * item in its place.
	 * 
	 * @param elementName The name of the element to be retrieved.
	 * @param index the index to set the item at.
	 * @param value The item to set.
	 * @exception ClassCastException when an object of the wrong type was passed.
	 * @exception IndexOutOfBoundsException when thrown if no value has been set at the specified index.
	 */
	public void setElement(String elementName, int index, Object value) {
		elementName = makeSubstitution(elementName, index);

		int elementId = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, elementName);

		switch (elementId) {
			case 0: {
				// A null value removes the entry at index, and a List replaces the whole list. Any
				// other value replaces the single entry at index.
				if ((value == null) || !(value instanceof List)) {
					// Setting to be an individual object - check that the
					// index is valid.
					if (customer == null) {
						throw new IndexOutOfBoundsException();
					} else if (value == null) {
						// Remove the item stored at this point.
						removeElement(elementName, index);
					} else {
						// Replacing needs an index that already exists, because set does not grow
						// the list.
						customer.set(index, (Customer) value);
						((ComplexDataObject) customer.get(index)).setParent(this, "Customer");
					}
				} else {
					setCustomer((List) value);
				}
				break;
			}

			default: {
				// field is in superclass.
				super.setElement(elementName, index, value);
			}
		}
	}

	/**
	 * Convert from the PREON class to the CDO
	 * 
	 * @param preon the preon instance to convert
	 * @return the converted CDO
	 */
	public static CustomersFile toCdo(biz.c24.io.gettingstarted.customer.preon.CustomersFile preon) {
		// The layout read here is a count, then for each Customer a length prefix followed by that
		// many bytes.
		int index = preon.getBufferOffset();
		byte[] data = preon.getPreonData();
		int dataOffset = preon.getPreonDataOffset();

		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.CustomersFile.getPreonTypeHandler();

		CustomersFile cdo = new CustomersFile();

		int cardinality = preonTypeHandler.readInt(data, index);
		index += preonTypeHandler.skipInt(data, index);
		List<Customer> list = new java.util.LinkedList<Customer>();
		for (int i = 0; i < cardinality; i++) {
			int length = preonTypeHandler.readInt(data, index);
			// The index moves past both the prefix and the body, so the body starts at index -
			// length. For example, index 10, a 2-byte prefix and length 30 give index 42 and a
			// child at 12.
			index += (length + preonTypeHandler.skipInt(data, index));
			Customer child = Customer.toCdo(
				biz.c24.io.gettingstarted.customer.preon.Customer.allocate(data, dataOffset, index - length));
			list.add(child);
		}
		// setCustomer makes the new CDO the parent of each converted child.
		cdo.setCustomer(list);

		return cdo;
	}

	/**
	 * Convert the CDO to its PREON implementation
	 * @see PreonConvertible#toPreon()
	 */
	public biz.c24.io.gettingstarted.customer.preon.CustomersFile toPreon() throws IOException {
		FastByteArrayOutputStream stream = new FastByteArrayOutputStream(120);
		return toPreon(stream);
	}

	/**
	 * Convert the CDO to its PREON implementation
	 * @param stream The output stream
	 * @see PreonConvertible#toPreon()
	 */
	public biz.c24.io.gettingstarted.customer.preon.CustomersFile toPreon(FastByteArrayOutputStream stream)
		throws java.io.IOException {
		writePreon(stream, null);

		biz.c24.io.gettingstarted.customer.preon.CustomersFile preon = biz.c24.io.gettingstarted.customer.preon.CustomersFile.allocate(
			stream.toByteArray(),
			0);

		return preon;
	}

	public PreonContext toPreonWithContext() throws IOException {
		FastByteArrayOutputStream stream = new FastByteArrayOutputStream(120);
		biz.c24.io.gettingstarted.customer.preon.CustomersFile.getPreonTypeHandler();
		// The context records the name, value and byte size of each field as it is written, under
		// a root named Root.
		PreonContext preonContext = new PreonContext("Root", null);
		writePreon(stream, preonContext);

		biz.c24.io.gettingstarted.customer.preon.CustomersFile preon = biz.c24.io.gettingstarted.customer.preon.CustomersFile.allocate(
			stream.toByteArray(),
			0);

		// The PREON view only exists after writing, so it is attached to the already filled
		// context last.
		preonContext.setPreon(preon);

		return preonContext;
	}

	/**
	 * Method to validate all the mandatory data nodes under this.
	 */
	public void validateMandatory() throws ValidationException {
		// getCustomer() never returns null, so only the size decides. Zero customers is reported
		// as a missing mandatory field because at least one is required.
		if ((getCustomer() != null) && (getCustomer().size() > 0)) {
			// The loop variable hides the field of the same name.
			for (Customer customer : getCustomer()) {
				customer.validateMandatory();
			}
		} else {
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event =
				new ValidationEvent(
					this,
					ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,
					new EventMessage("Missing mandatory field " + "Customer"));
			mgr.fireValidationEvent(event);
		}
	}
	/**
	 * Convert to its underlying PREON class
	 * @param stream The output stream
	 * @throws IOException Thrown if any IO fails
	 * @see PreonConvertible#toPreon(FastByteArrayOutputStream)
	 */
	public int writePreon(FastByteArrayOutputStream stream, PreonContext preonContext) throws java.io.IOException {
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.CustomersFile.getPreonTypeHandler();
		int length = 0;
		if (preonContext != null) {
			// The format identifier 2 is written before the data, and length counts its bytes as
			// well.
			preonContext.add(("Format Identifier"), 2, (length += preonTypeHandler.write(stream, 2)));
		} else {
			length += preonTypeHandler.write(stream, 2);
		}
		// Returns the total bytes written: the identifier plus the data.
		length += writePreonData(stream, preonContext);
		return length;
	}

	public int writePreonData(FastByteArrayOutputStream stream, PreonContext preonContext) throws java.io.IOException {
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.CustomersFile.getPreonTypeHandler();
		int startOffset = stream.size();
		int noOfOccurs = 0;
		// With no list, getCustomer() gives an empty list and the count is 0. The getCustomer(i)
		// call, which throws on a null list, is then never reached.
		noOfOccurs = getCustomer().size();
		if (preonContext != null) {
			// The count is written before the entries, matching what toCdo reads first.
			preonContext.add(("Cardinality"), noOfOccurs, preonTypeHandler.write(stream, noOfOccurs));
		} else {
			preonTypeHandler.write(stream, noOfOccurs);
		}
		for (int i = 0; i < noOfOccurs; i++) {
			writePreon(stream, getCustomer(i), ("Customer"), preonTypeHandler, preonContext);
		}

		// This is the number of bytes written by this call, measured from the stream size on
		// entry.
		return stream.size() - startOffset;
	}

	/**
	 * Only the customer list is written here, so readObject must read the same fields in the same
	 * order.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		// Write out all relevant fields
		out.writeObject(customer); // java.util.List
	}

	private void readObject(java.io.ObjectInputStream in)
		throws IOException, ClassNotFoundException {
		// Read back all information
		customer = (List<Customer>) in.readObject();
	}
}
