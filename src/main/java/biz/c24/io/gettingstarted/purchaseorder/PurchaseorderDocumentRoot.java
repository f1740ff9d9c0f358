package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.Utils;
import biz.c24.io.api.ValidationResultEnum;
import biz.c24.io.api.data.ComplexDataObject;
import biz.c24.io.api.data.DocumentRoot;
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

/**
 * 
 * This class represents a Java Object translation of the type DocumentRoot.
 * 
 */
public class PurchaseorderDocumentRoot
    extends DocumentRoot
    implements PreonConvertible
{
	/**
	 * Bump this when the serialized form written by writeObject changes. It is also mixed into
	 * hashCode, so changing it changes every hash.
	 */
	private static final long serialVersionUID = 7L;

	/**
	 * Sorted list of elements named in this complex type.
	 */
	private static final String[] NATIVE_ELEMENTS = new String[] { "purchase-order" };

	/**
	 * 
	 * Property purchaseorder
	 * Element for property purchaseorder
	 * Original name of the element: purchase-order
	 */
	private PurchaseorderLocal purchaseorder;

	/**
	 * Constructor. Creates a new instance of PurchaseorderDocumentRoot
	 * with a null defining element
	 * 
	 */
	public PurchaseorderDocumentRoot() {
		this(PurchaseorderDocumentRootElement.PurchaseorderDocumentRootDataType.getInstance().getNullDefiningElementDecl());
	}

	/**
	 * Constructor. Creates a new instance with a defined element.
	 * Normally this defining element will be for the DocumentRoot
	 * (i.e.getInstance-&gt;getNullDefiningElementDecl).
	 * 
	 * @param definingElementDecl - Defining element to create with
	 */
	public PurchaseorderDocumentRoot(final Element definingElementDecl) {
		super(definingElementDecl);
	}

	/**
	 * Clone constructor. Creates a shallow clone of specified ComplexDataObject.
	 * 
	 * @param clone ComplexDataObject to be cloned
	 */
	public PurchaseorderDocumentRoot(final PurchaseorderDocumentRoot clone) {
		super(clone);
	}

	@Override
	public void addElement(String eltName, Object object) {
		// The name is substituted before the lookup, so a substitute name reaching this method is
		// mapped to "purchase-order" first.
		eltName = makeSubstitution(eltName, -1);
		// binarySearch only works while NATIVE_ELEMENTS stays sorted. Index 0 is "purchase-order";
		// any miss gives a negative index and falls through to the superclass.
		int idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		switch(idx)
		{
			case 0:
				setPurchaseorder((PurchaseorderLocal)object);
				break;
			default:
				super.addElement(eltName, object);
		}
	}

	@Override
	public Object clone() {
		// Shallow: the clone constructor copies references, so the child is shared with this
		// instance. Use cloneDeep for an independent copy.
		return new PurchaseorderDocumentRoot(this);
	}

	/**
	 * Performs a deep clone. Recurses through all elements and clone any children.
	 * @return The deep clone
	 * @throws CloneNotSupportedException
	 */
	public ComplexDataObject cloneDeep() throws CloneNotSupportedException {
		ComplexDataObject obj = new PurchaseorderDocumentRoot(this);
		cloneDeep(obj);
		return obj;
	}

	/**
	 * Copies all members from this object instance to clone.
	 * @param clone  destination for the members
	 * @throws CloneNotSupportedException
	 */
	protected void cloneDeep(final ComplexDataObject clone) throws CloneNotSupportedException {
		PurchaseorderDocumentRoot obj = ((PurchaseorderDocumentRoot) clone);
		// The child is copied and attached to the clone under "purchase-order", so it does not
		// keep pointing at this instance.
		obj.purchaseorder = ((PurchaseorderLocal)Utils.cloneDeep(purchaseorder, obj, "purchase-order"));
	}

	/**
	 * Needed to generate conversion between Preon and core.
	 * @param inputBuffer  The buffer to create the Preon object from.
	 * @return The generated Preon PreonDataObject
	 */
	public PreonDataObject createPREON(final byte[] inputBuffer) {
		return new biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot(inputBuffer, 0);
	}

	/**
	 * Creates and returns a new contained Purchaseorder and makes it an
	 * element of this parent.
	 * @return A new purchaseorder
	 */
	public PurchaseorderLocal createPurchaseorder() {
		PurchaseorderLocal obj = (PurchaseorderLocal) getElementDecl("purchase-order").createObject();
		setPurchaseorder(obj);
		return obj;
	}

	/**
	 * Compares this instance against another ComplexDataObject. Recurses through all elements to
	 * determine if they are equal
	 * 
	 * @param obj The comparison object
	 * @return true if this object equals the compared object false otherwise
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof ComplexDataObject)
		{
			return (equalContents((ComplexDataObject)obj, true, true, true, true));
		}
		else
		{
			// For non-ComplexDataObject arguments, equality is decided by the other object's
			// equals.
			return obj.equals(this);
		}
	}

	public static int getBitmaskLength() {
		return 1;
	}

	@Override
	public Object getElement(String eltName, final int index) {
		// Try the literal name first. Only on a miss is it mapped through getSubstitute and
		// searched again.
		int idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		if (idx<0) {
			eltName = getSubstitute(eltName);
			idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		}
		switch(idx)
		{
			case 0:
				return getPurchaseorder();
			default:
				return super.getElement(eltName, index);
		}
	}

	/**
	 * Returns a count of data objects held by this data
	 * object.
	 * @return The number of sub elements (purchaseorder)
	 */
	@Override
	public int getElementCount(String eltName) {
		// Fails early with a message naming this object, rather than letting binarySearch throw on
		// a null key.
		if( null==eltName ) {
			throw new NullPointerException(toString() + " was asked to calculate elements without name");
		}
		int idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		if (idx<0) {
			eltName = getSubstitute(eltName);
			idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		}
		switch(idx)
		{
			case 0:
				// purchaseorder holds at most one value, so the count is only ever 0 or 1.
				return (purchaseorder==null) ? 0 : 1;
			default:
				return super.getElementCount(eltName);
		}
	}

	/**
	 * Get the index of the specified object in the specified element.
	 * @param eltName
	 * @param element
	 * @return The element index.
	 */
	@Override
	public int getElementIndex(String eltName, final Object element) {
		int idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		if (idx<0) {
			eltName = getSubstitute(eltName);
			idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		}
		switch(idx)
		{
			case 0:
				// Matches by equals, not identity. Returns -1 when the child is unset or
				// different.
				return ((purchaseorder!=null && purchaseorder.equals(element)) ? 0 : -1);
			default:
				return super.getElementIndex(eltName, element);
		}
	}

	/**
	 * Returns the Preon class this object converts to.
	 */
	public Class<? extends biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot> getPreonClass() {
		return biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot.class;
	}

	/**
	 * Returns the type handler of the Preon form.
	 */
	@Override
	public PreonTypeHandler2 getPreonTypeHandler() {
		return biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot.getPreonTypeHandler();
	}

	/**
	 * Returns the contained purchaseorder.
	 * 
	 * @return The Purchaseorder
	 */
	public PurchaseorderLocal getPurchaseorder() {
		return purchaseorder;
	}

	/**
	 * Returns the stored value of the named element.
	 */
	public Object getRawElement(String eltName, final int index) {
		int idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		if (idx<0) {
			eltName = getSubstitute(eltName);
			idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		}
		switch(idx)
		{
			case 0:
				return purchaseorder;
			default:
				return super.getElement(eltName, index);
		}
	}

	/**
	 * Returns the total element count of the data object. This total accounts for all collections
	 * @return The total number of sub elements.
	 */
	public int getTotalElementCount() {
		int elementCount = 0;
		elementCount += (purchaseorder==null) ? 0 : 1;
		return elementCount;
	}

	/**
	 * hashCode -  returns a hashCode of the Purchaseorder
	 * 
	 * @return The hashcode for this Object
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// Only purchaseorder varies between instances. The other two terms are constants shared by
		// every instance.
		result = 31 * result + hashCodeOf(serialVersionUID);
		result = 31 * result + hashCodeOf(NATIVE_ELEMENTS);
		result = 31 * result + hashCodeOf(purchaseorder);
		return result;
	}

	@Override
	public void removeElement(String eltName, final int index) {
		eltName = unmakeSubstitution(eltName, index);
		int idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		switch(idx)
		{
			case 0:
				setPurchaseorder(null);
				break;
			default:
				super.removeElement(eltName, index);
		}
	}

	@Override
	public void setElement(String eltName, final int index, final Object value) {
		eltName = makeSubstitution(eltName, index);
		int idx = Arrays.binarySearch(NATIVE_ELEMENTS, eltName);
		switch(idx)
		{
			case 0:
				setPurchaseorder((PurchaseorderLocal) value);
				break;
			default:
				super.setElement(eltName, index, value);
		}
	}

	/**
	 * Sets the contained Purchaseorder, replacing any previous value.
	 * 
	 * @param obj The new Purchaseorder
	 */
	public void setPurchaseorder(final PurchaseorderLocal obj) {
		purchaseorder = obj;
		// setParent is called only for a non-null child. Passing null clears the field without
		// touching the previous child.
		if (purchaseorder != null) {
			purchaseorder.setParent(this,"purchase-order");
		}
	}

	/**
	 * Helper method for converting a Preon PreonDataObject instance into an Instance of PurchaseorderDocumentRoot
	 *
	 * @param preon PreonDataObject
	 */
	public static PurchaseorderDocumentRoot toCdo(final biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot preon) {
		int index = preon.getBufferOffset();
		byte[] data = preon.getPreonData();
		int dataOffset = preon.getPreonDataOffset();
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot.getPreonTypeHandler();
		PurchaseorderDocumentRoot cdo = new PurchaseorderDocumentRoot();
		int flags;
		int length;
		// The leading int is the choice index written by writePreonData. Only 0 (purchase-order)
		// yields a child; any other value returns an empty root.
		flags = preonTypeHandler.readInt(data, index);
		index+=preonTypeHandler.sizeOf(flags);
		if (flags == 0) {
			length = preonTypeHandler.readInt(data, index);
			// skipInt gives the number of bytes the length prefix itself occupies. readInt gives
			// the child's byte length.
			index += preonTypeHandler.skipInt(data, index);
			// After these two steps, index points just past the child's bytes. index-length is
			// therefore the child's start. For example, with the prefix ending at 10 and length
			// 40, index becomes 50 and the child is read from 10.
			index += length;
			// dataOffset is passed through unchanged, so the child resolves its data relative to
			// the same base as this root.
			PurchaseorderLocal childCdo = PurchaseorderLocal.toCdo(biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal.allocate(data, dataOffset, index-length));
			cdo.setPurchaseorder(childCdo);
		}
		return cdo;
	}

	/**
	 * Converts this CDO object to a Preon PreonDataObject
	 *
	 * @return The Preon PreonDataObject (no padding)
	 * @throws java.io.IOException
	 */
	@Override
	public biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot toPreon() throws IOException {
		return toPreon(new FastByteArrayOutputStream(76));
	}

	/**
	 * Converts this CDO object to a Preon PreonDataObject
	 *
	 * @param buffer  The buffer to write to
	 * @return The Preon PreonDataObject
	 * @throws java.io.IOException
	 */
	public biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot toPreon(final FastByteArrayOutputStream buffer) throws IOException {
		writePreon(buffer, null);
		// The Preon view wraps the bytes written so far, starting at offset 0 with the format
		// identifier.
		biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot preon = biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot.allocate(buffer.toByteArray(), 0);
		return preon;
	}

	/**
	 * Converts this object to Preon, recording the written fields in a context.
	 */
	public PreonContext toPreonWithContext() throws IOException {
		FastByteArrayOutputStream buffer = new FastByteArrayOutputStream(76);
		biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot.getPreonTypeHandler();
		PreonContext preonContext = new PreonContext("Root", null);
		writePreon(buffer, preonContext);
		biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot preon = biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot.allocate(buffer.toByteArray(), 0);
		// The context gets the Preon object only after writing, so it can link the recorded fields
		// to the finished buffer.
		preonContext.setPreon(preon);
		return preonContext;
	}

	/**
	 * Performs additional validation logic to ensure that all mandatory fields are set.
	 * @throws biz.c24.io.api.data.ValidationException
	 */
	public void validateMandatory()  throws ValidationException {
		int fieldCount = 0;
		if (getPurchaseorder() != null) {
			fieldCount++;
			getPurchaseorder().validateMandatory();
		}
		// The CHOICE model requires exactly one child. With a single option, fieldCount here is 0
		// or 1, so an unset purchaseorder fires FAILED_CHOICE_SUBFIELD_COUNT.
		if (fieldCount != 1) {
			ValidationManager mgr = new ValidationManager();
			ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_CHOICE_SUBFIELD_COUNT, new EventMessage("Choice content model requires a single child is set however "+fieldCount+" children are"));
			mgr.fireValidationEvent(event);
		}
	}

	/**
	 * Writes the format identifier followed by this object's data.
	 * @return The number of bytes written
	 */
	public int writePreon(final FastByteArrayOutputStream buffer, final PreonContext preonContext) throws IOException {
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot.getPreonTypeHandler();
		int size = 0;
		if (preonContext != null) {
			// The format identifier 2 always comes before the data. Its byte count is added to
			// size and, when a context is given, recorded as well.
			preonContext.add("Format Identifier", 2, size += preonTypeHandler.write(buffer, 2));
		} else {
			size += preonTypeHandler.write(buffer, 2);
		}
		size += this.writePreonData(buffer, preonContext);
		return size;
	}

	public int writePreonData(final FastByteArrayOutputStream buffer, final PreonContext preonContext) throws IOException {
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderDocumentRoot.getPreonTypeHandler();
		int size;
		// Size is measured as buffer growth, so it includes the nested child bytes. It is 0 when
		// purchaseorder is unset, since nothing is written.
		int startOffset = buffer.size();
		if (getPurchaseorder() != null) {
			if (preonContext != null) {
				// Choice index 0 must be written before the child. toCdo reads it first to decide
				// whether a purchase-order follows.
				preonContext.add("Choice index", 0, preonTypeHandler.write(buffer, 0));
			} else {
				preonTypeHandler.write(buffer, 0);
			}
			writePreon(buffer, getPurchaseorder(), "purchase-order", preonTypeHandler, preonContext);
		}
		size = buffer.size() - startOffset;
		return size;
	}

	/**
	 * Method used by Java serialization framework to pickle this object into a stream.
	 * @param out java framework object output stream
	 * @throws java.io.IOException potentially caused be writing to the stream.
	 */
	private void writeObject(final ObjectOutputStream out) throws IOException {
		// Only purchaseorder is written. readObject must read exactly the same fields in the same
		// order.
		out.writeObject(purchaseorder);
	}

	/**
	 * Method used by Java serialization framework to read this object from a stream.
	 * @param in java framework object input stream
	 * @throws java.io.IOException potentially caused by reading from the stream.
	 * @throws java.lang.ClassNotFoundException potentially caused by reading from the stream.
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The field is assigned directly, not through setPurchaseorder, so setParent is not called
		// on the restored child here.
		purchaseorder = ((PurchaseorderLocal)in.readObject());
	}

}
