/*
 * Holds a customer record with two string fields, name and address. It maps the base data object's
 * generic access by element name onto those fields and passes any other name to the base class.
 * Element names are resolved by binary search in a sorted name table, so index 0 means address and
 * 1 means name. The same two fields are written to and read from a compact binary form through a
 * type handler, in the order name then address and after a format identifier of 2. They are also
 * carried through Java serialization and deep cloning.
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
import java.util.Arrays;

public class Customer extends ComplexDataObject implements PreonConvertible { 

	private static final long serialVersionUID = 7L;
	/**
	 * Must stay sorted, because every lookup uses Arrays.binarySearch. The resulting index 0 maps
	 * to address and 1 to name in each switch below, so adding a name means renumbering those
	 * cases everywhere.
	 */
	private static final String[] NATIVE_ELEMENTS = new String[] { "address", "name" };
	private String name;
	private String address;

	public Customer() {
		// Uses the null defining element declaration from the singleton type, which builds the
		// type on first use.
		this(((CustomerDataType)CustomerDataType.getInstance()).getNullDefiningElementDecl());
	}

	public Customer(Element definingElementDecl) {
		super(definingElementDecl);
	}

	public Customer(Element definingElementDecl, ComplexDataType type) {
		super(definingElementDecl, type);
	}

	public Customer(Customer clone) {
		super(clone);
	} 

	public void addElement(String name, Object value) {
		// The name is substituted before lookup. A name not in the table gives a negative index
		// and falls through to the base class.
		name = makeSubstitution(name, -1);
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		switch (i) {
			case 0:
				this.setAddress((String)value);
				return;
			case 1:
				this.setNameElement((String)value);
				return;
			default:
				super.addElement(name, value);
		}
	} 

	public Object clone() {
		return new Customer(this);
	} 

	/**
	* Does a deep clone of this object.
	*
	* @throws CloneNotSupportedException
	* @return ComplexDataObject which is a deep clone
	*/
	public ComplexDataObject cloneDeep() throws CloneNotSupportedException {
		ComplexDataObject obj = new Customer(this);
		cloneDeep(obj);
		return obj;
	}

	protected void cloneDeep(ComplexDataObject clone) throws CloneNotSupportedException {
		final Customer obj = (Customer)clone;
		// Deep-copies each field into the given clone, which must be a Customer or the cast fails.
		obj.name = (String)Utils.cloneDeep(name, obj, "name");
		obj.address = (String)Utils.cloneDeep(address, obj, "address");
	}

	public PreonDataObject createPREON(byte[] buffer) {
		return new biz.c24.io.gettingstarted.purchaseorder.preon.Customer(buffer, 0);
	}

	public boolean equals(Object obj) {
		if (obj==null) {
			return false;
		}
		if (obj instanceof ComplexDataObject) {
			return equalContents((ComplexDataObject)obj, true, true, true, true);
		} else {
			// A value that is not a data object is asked to compare itself with this one, so the
			// result depends on that object's equals.
			return obj.equals(this);
		}
	}

	public String getAddress() {
		return this.address;
	} 

	public Object getElement(String name, int index) {
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		// The exact name is tried first, and its substitute is looked up only on a miss; for
		// example, "name" hits index 1 directly with no substitution.
		if (i<0) {
			// try again with substitution
			name = getSubstitute(name);
			i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}
		switch (i) {
			case 0:
				return this.getAddress();
			case 1:
				return this.getNameElement();
			default:
				return super.getElement(name, index);
		}
	} 

	public int getElementCount(String name) {
		if (null==name) {
			// Rejects a null name before searching, with a message naming this object.
			throw new NullPointerException(toString()+" was asked to calculate elements without name");
		}
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		if (i<0) {
			// try again with substitution
			name = getSubstitute(name);
			i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}
		switch (i) {
			case 0:
				// Each native field holds at most one value, so the count is 0 when it is null and
				// 1 otherwise.
				return (this.address==null ? 0 :1);
			case 1:
				return (this.name==null ? 0 :1);
			default:
				return super.getElementCount(name);
		}
	} 

	public int getElementIndex(String name, Object element) {
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		if (i<0) {
			// try again with substitution
			name = getSubstitute(name);
			i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}
		switch (i) {
			case 0:
				// Only index 0 exists for a single-valued field, so an unset field or a different
				// value yields -1.
				return address!=null && address.equals(element) ? 0:-1;
			case 1:
				return this.name!=null && this.name.equals(element) ? 0:-1;
			default:
				return super.getElementIndex(name, element);
		}
	} 

	public String getNameElement() {
		return this.name;
	} 

	public Class<? extends biz.c24.io.gettingstarted.purchaseorder.preon.Customer> getPreonClass() {
		return biz.c24.io.gettingstarted.purchaseorder.preon.Customer.class;
	}

	public PreonTypeHandler2 getPreonTypeHandler() {
		return biz.c24.io.gettingstarted.purchaseorder.preon.Customer.getPreonTypeHandler();
	}

	public Object getRawElement(String name, int index) {
		// Reads the fields directly rather than through their getters.
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		if (i<0) {
			// try again with substitution
			name = getSubstitute(name);
			i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}
		switch (i) {
			case 0:
				return this.address;
			case 1:
				return this.name;
			default:
				return super.getElement(name, index);
		}
	} 

	/**
	 * Counts only the native fields that are set, giving 0 to 2.
	 */
	public int getTotalElementCount() {
		int count = 0;
		count += (this.name==null ? 0 :1);
		count += (this.address==null ? 0 :1);
		return count;
	}

	public int hashCode() {
		// Combines constants and both fields in the usual 17 and 31 scheme, so two customers with
		// equal name and address get the same hash.
		int result = 17;
		result = 31 * result + hashCodeOf(serialVersionUID);
		result = 31 * result + hashCodeOf(NATIVE_ELEMENTS);
		result = 31 * result + hashCodeOf(this.name);
		result = 31 * result + hashCodeOf(this.address);
		return result;
	}

	public void removeElement(String name, int index) {
		// Unlike setElement, the name is un-substituted with the given index before lookup.
		// Removing a native field just sets it to null.
		name = unmakeSubstitution(name, index);
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		switch (i) {
			case 0:
				this.setAddress(null);
				return;
			case 1:
				this.setNameElement(null);
				return;
			default:
				super.removeElement(name, index);
		}
	} 

	public void setAddress(String value) {
		this.address = value;
	} 

	public void setElement(String name, int index, Object value) {
		// The index is not used for the two native fields, since each holds one value. A value
		// that is not a String fails the cast.
		name = makeSubstitution(name, index);
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		switch (i) {
			case 0:
				this.setAddress((String)value);
				return;
			case 1:
				this.setNameElement((String)value);
				return;
			default:
				super.setElement(name, index, value);
		}
	}
	
	public void setNameElement(String value) {
		this.name = value;
	} 

	public static Customer toCdo(biz.c24.io.gettingstarted.purchaseorder.preon.Customer preon) {

		// Starts at the buffer offset and advances past each string by its skipped length. Fields
		// must therefore be read in the order writePreonData wrote them: name, then address.
		int index = preon.getBufferOffset();
		byte[] data = preon.getPreonData();
		preon.getPreonDataOffset();

		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Customer.getPreonTypeHandler();


		Customer cdo = new Customer();

		cdo.setNameElement(preonTypeHandler.readString(data, index));
		index = index + preonTypeHandler.skipString(data, index);

		cdo.setAddress(preonTypeHandler.readString(data, index));
		index = index + preonTypeHandler.skipString(data, index);

		return cdo;
	}

	public biz.c24.io.gettingstarted.purchaseorder.preon.Customer toPreon() throws IOException {
		// Encodes into a fresh stream created with 16 as its size argument.
		return toPreon(new FastByteArrayOutputStream(16));
	}

	public biz.c24.io.gettingstarted.purchaseorder.preon.Customer toPreon(FastByteArrayOutputStream stream) throws IOException {
		this.writePreon(stream, null);
		// The whole stream from offset 0 becomes the backing buffer, so any bytes already in a
		// passed-in stream lead the buffer.
		biz.c24.io.gettingstarted.purchaseorder.preon.Customer preon = biz.c24.io.gettingstarted.purchaseorder.preon.Customer.allocate(stream.toByteArray(), 0);
		return preon;
	}

	public PreonContext toPreonWithContext() throws IOException {
		FastByteArrayOutputStream stream = new FastByteArrayOutputStream(16);
		biz.c24.io.gettingstarted.purchaseorder.preon.Customer.getPreonTypeHandler();
		// The context collects a labelled entry for each written value, starting with the format
		// identifier, and is linked to the encoded object once it exists.
		PreonContext preonContext = new PreonContext("Root", null);
		this.writePreon(stream, preonContext);

		biz.c24.io.gettingstarted.purchaseorder.preon.Customer preon = biz.c24.io.gettingstarted.purchaseorder.preon.Customer.allocate(stream.toByteArray(), 0);

		preonContext.setPreon(preon);
		return preonContext;
	}

	/**
	* Validates the mandatory fields on this element.
	*
	* @throws ValidationException
	*/
	public void validateMandatory() throws ValidationException {
		// Each missing field gets its own event on a new manager, checked name first, then
		// address.
		if (this.getNameElement()==null) {
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field name"));
			mgr.fireValidationEvent(event);
		}
		if (this.getAddress()==null) {
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field address"));
			mgr.fireValidationEvent(event);
		}
	}

	public int writePreon( FastByteArrayOutputStream stream, PreonContext preonContext ) throws IOException {
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Customer.getPreonTypeHandler();
		int length = 0;
		// write a version id of 2
		if (null != preonContext) {
			// The identifier 2 is written before the fields; with a context, the bytes written are
			// also recorded under a label. The returned length covers the identifier plus the
			// fields.
			preonContext.add("Format Identifier", 2, length += preonTypeHandler.write(stream, 2));
		} else {
			length += preonTypeHandler.write(stream, 2);
		}
		length += this.writePreonData(stream, preonContext);
		return length;
	}

	public int writePreonData( FastByteArrayOutputStream stream, PreonContext preonContext ) throws IOException {
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Customer.getPreonTypeHandler();
		// The length returned is the stream growth from here, covering both strings whatever their
		// encoded sizes.
		int startOffset = stream.size();
		if (null != preonContext) {
			preonContext.add("name", getNameElement(), preonTypeHandler.write(stream, getNameElement()));
		} else {
			preonTypeHandler.write(stream, getNameElement());
		}

		if (null != preonContext) {
			preonContext.add("address", getAddress(), preonTypeHandler.write(stream, getAddress()));
		} else {
			preonTypeHandler.write(stream, getAddress());
		}

		return stream.size() - startOffset;
	}

	/**
	* Perform additional serialization
	*/
	private void writeObject(ObjectOutputStream out) throws java.io.IOException {
		// Read back by readObject in the same order, name then address. Changing one order without
		// the other swaps the fields.
		out.writeObject(name);
		out.writeObject(address);
	}

	/**
	* Perform additional deserialization
	*/
	private void readObject(ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		this.name = (String)in.readObject();
		this.address = (String)in.readObject();
	}

}
