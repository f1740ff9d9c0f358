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
 * Definition of the type "shipper" from model "purchaseorder"
 */
public class Shipper extends ComplexDataObject implements  PreonConvertible {

	/**
	 * Changing this breaks reading of previously serialized instances. It also feeds into
	 * hashCode, though it adds the same amount for every instance.
	 */
	private static final long serialVersionUID = 7L;

	/**
	 * ordered natively hard-coded elements in this class for binary searching in get/setElement.
	 */
	private static final String[] NATIVE_ELEMENTS = {"name","per-ounce-rate"};

		/**
		 * Element declaration "name", type "GenericStringDataType".
		 * Simple data element that holds a string value
		 */
	private String name;
		/**
		 * Element declaration "per-ounce-rate", type "DecimalDataType".
		 * Simple data element that holds a decimal value
		 */
	private BigDecimal perouncerate;

    public Shipper() {
          // Uses the type singleton's null defining element declaration, so a bare instance has no
          // real parent declaration.
          this(ShipperDataType.getInstance().getNullDefiningElementDecl());
    }

	public Shipper(Element definingElementDecl){
		super(definingElementDecl);
	}

	public Shipper(Element definingElementDecl, ComplexDataType type) {
		super(definingElementDecl, type);
	}

	/*
	 *  Shallow clone constructor.
	 */
	public Shipper(Shipper clone){
		super(clone);
	}

	/**
	 * Adds an element 
	 * 
	 * @param name  the name of the element to add
	 * @param value  the value or object to be stored
	 */
	public void addElement(final String name, final Object value){
		// The substitution is applied before lookup, so a substituted name resolves to the real
		// element.
		@SuppressWarnings("hiding")
		String name2 = name;
		// make any substitutions required if this object is being substituted for
		name2 = makeSubstitution(name2, -1);

		final int i = Arrays.binarySearch(NATIVE_ELEMENTS, name2);
		switch(i){
			case 0:
				// A non-String value throws ClassCastException here instead of falling through to
				// the superclass.
				setNameElement((String)value);
				break;
			case 1:
				setPerouncerate(Utils.decimalValue(value));
				break;
			// A negative search result means the name is not native, so it is handled generically
			// by the superclass.
			default:
				super.addElement(name2, value);
		}
	}

	public Object clone(){
		// Shallow copy; cloneDeep below also copies the field values.
		return new Shipper(this);
	}

	public ComplexDataObject cloneDeep() throws CloneNotSupportedException {
		final ComplexDataObject obj = new Shipper(this);
		cloneDeep(obj);
		return obj;
	}

	protected void cloneDeep(final ComplexDataObject clone) throws CloneNotSupportedException {
	  @SuppressWarnings("hiding")
	  final Shipper obj = (Shipper)clone;
	  // Each value is copied with the new owner and its element name, so the copy is not tied to
	  // this object.
	  obj.name = (String)Utils.cloneDeep(this.name, obj, "name");
	  obj.perouncerate = (BigDecimal)Utils.cloneDeep(this.perouncerate, obj, "per-ounce-rate");
	}

	public PreonDataObject createPREON(byte[] buffer){
		return new biz.c24.io.gettingstarted.purchaseorder.preon.Shipper(buffer,0);
	}

	public boolean equals(final Object obj) {
		if(obj==null) return false;
		if(obj instanceof ComplexDataObject) {
			return equalContents((ComplexDataObject)obj, true, true, true, true);
		} else {
			// Delegates so a non-CDO wrapper can decide equality itself.
			return obj.equals(this);
		}
	}

	public Object getElement(String name, final int index){
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);

		// The direct lookup comes first; substitution is tried only for names that are not native.
		if (i < 0){
			// not found: try to substitute with real elements
			name = getSubstitute(name);
			i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}

		switch(i){
			case 0:
				return getNameElement();
			case 1:
				return getPerouncerate();
			default:
				return super.getElement(name, index);
		}
	}

	public int getElementCount(String name){
		if (null == name) {
			// Fails early with a message naming this object, rather than failing inside the
			// search.
			throw new NullPointerException(this.toString() + " was asked to calculate elements without name");
		}

		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);

		if (i < 0){
			// not found: try to substitute with real elements
			name = getSubstitute(name);
			i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}

		switch(i){
			case 0:
				// Both native elements occur at most once, so the count is 0 or 1.
				return this.name == null ? 0 : 1;
			case 1:
				return perouncerate == null ? 0 : 1;
			default:
				return super.getElementCount(name);
		}
	}

	public int getElementIndex(String name, final Object element){
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);

		if (i < 0){
			// not found: try to substitute with real elements
			name = getSubstitute(name);
			i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}

		switch(i){
			case 0:
				// Only index 0 can exist; -1 means absent or a different value.
				return this.name != null && this.name.equals(element) ? 0 : -1;
			case 1:
				return perouncerate != null && perouncerate.equals(element) ? 0 : -1;
			default:
				return super.getElementIndex(name, element);
		}
	}

	/**
	 * @return  the value of the element "name".
	 */
	public String getNameElement() {
		return name;
	}

	/**
	 * @return  the value of the element "per-ounce-rate".
	 */
	public BigDecimal getPerouncerate() {
		return perouncerate;
	}

	/**
	 * @return the preon class that this cdo backs on to.
	 */
	public Class<? extends biz.c24.io.gettingstarted.purchaseorder.preon.Shipper> getPreonClass(){
		return biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.class;
	}

	public PreonTypeHandler2 getPreonTypeHandler() {
		return biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.getPreonTypeHandler();
	}

	public Object getRawElement(String name, final int index){
		int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);

		if (i < 0){
			// not found: try to substitute with real elements
			name = getSubstitute(name);
			i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
		}

		switch(i){
			case 0:
				return this.name;
			case 1:
				return perouncerate;
			default:
				return super.getElement(name, index);
		}
	}

	public int getTotalElementCount(){
		int count = 0;
		// Counts only the native fields; absent (null) elements are not counted.
		count += this.name == null ? 0 : 1;
		count += perouncerate == null ? 0 : 1;
		return count;
	}

  	public int hashCode() {
  		int result = 17;

		// The first two terms are constants, so only name and perouncerate vary the hash.
		result = 31 * result + hashCodeOf(serialVersionUID);
		result = 31 * result + hashCodeOf(NATIVE_ELEMENTS);
		result = 31 * result + hashCodeOf(name);
		result = 31 * result + hashCodeOf(perouncerate);
		return result;
	}

	public void removeElement(String name, final int index){
		@SuppressWarnings("hiding")
		String name2 = name;

		// make any substitutions real elements
		name2 = unmakeSubstitution(name2, index);
		final int i = Arrays.binarySearch(NATIVE_ELEMENTS, name2);

		switch(i){
			case 0:
				// Removing a single-valued element clears the field to null.
				setNameElement(null);
				break;
			case 1:
				setPerouncerate(null);
				break;
			default:
				super.removeElement(name2, index);
		}
	}

	public void setElement(final String name, final int index, final Object value){
		@SuppressWarnings("hiding")
		String name2 = name;

		// make any substitutions real elements
		name2 = makeSubstitution(name2, index);

		final int i = Arrays.binarySearch(NATIVE_ELEMENTS, name2);
		switch(i){
			case 0:
				setNameElement((String)value);
				break;
			case 1:
				setPerouncerate(Utils.decimalValue(value));
				break;
			default:
				super.setElement(name2, index, value);
		}
	}

	/**
	 * Set the value of the element "name"
	 * @param  value the value to set.
	 */
	public void setNameElement(String value) {
		this.name = value;
	}

	/**
	 * Set the value of the element "per-ounce-rate"
	 * @param  value the value to set.
	 */
	public void setPerouncerate(BigDecimal value) {
		this.perouncerate = value;
	}

	/**
	 * Return a CDO representation of this class.
	 * @return The CDO representation of this data
	 * @param preon the PREON object.
	 */
	public static Shipper toCdo(
	 final biz.c24.io.gettingstarted.purchaseorder.preon.Shipper preon){
		int index = preon.getBufferOffset();
		byte[] data = preon.getPreonData();
		preon.getPreonDataOffset();

		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.getPreonTypeHandler();

		Shipper cdo = new Shipper();

		// The read order must match writePreonData: name first, then per-ounce-rate. Each skip
		// moves index past the bytes just read.
		cdo.setNameElement(preonTypeHandler.readString( data, index));
		index += preonTypeHandler.skipString( data, index);
		cdo.setPerouncerate(preonTypeHandler.readBigDecimal( data, index));
		index += preonTypeHandler.skipBigDecimal( data, index);
		return cdo;
	}

	/**
	 * Return a Preon representation of this class
	 * @return The Preon representation of this data
	 */
	public biz.c24.io.gettingstarted.purchaseorder.preon.Shipper toPreon() throws IOException{
		// 12 is only the initial buffer capacity.
		final FastByteArrayOutputStream stream = new FastByteArrayOutputStream(12);
		return this.toPreon(stream);
	}

	/**
	 * @param stream An output stream to write the data
	 * @return The Preon representation of this data
	 */
	public biz.c24.io.gettingstarted.purchaseorder.preon.Shipper toPreon(
	 final FastByteArrayOutputStream stream) throws IOException{
		this.writePreon(stream, null);
		final biz.c24.io.gettingstarted.purchaseorder.preon.Shipper preon = biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.allocate(stream.toByteArray(), 0);
		return preon;
	}

	/**
	 * Return a {@link PreonContext} with the Preon representation of this class
	 * @return The {@link PreonContext} with the Preon representation as it's root
	 */
	public PreonContext toPreonWithContext() throws IOException{
		final FastByteArrayOutputStream stream = new FastByteArrayOutputStream(12);
		biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.getPreonTypeHandler();
		final PreonContext preonContext = new PreonContext("Root", null);
		this.writePreon(stream, preonContext);
		final biz.c24.io.gettingstarted.purchaseorder.preon.Shipper preon = biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.allocate(stream.toByteArray(), 0);
		preonContext.setPreon(preon);
		return preonContext;
	}

	public void validateMandatory() throws ValidationException{
		if(this.getNameElement() == null){
			final ValidationManager mgr = new ValidationManager();
			// Each missing field fires its own event, so with both fields null two events are
			// raised.
			final ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field name"));
			mgr.fireValidationEvent(event);
		}
		if(this.getPerouncerate() == null){
			final ValidationManager mgr = new ValidationManager();
			final ValidationEvent event = new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field per-ounce-rate"));
			mgr.fireValidationEvent(event);
		}
    }

	public int writePreon(final FastByteArrayOutputStream stream,
	 final PreonContext preonContext) throws IOException{
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.getPreonTypeHandler();
		int length=0;
		if(preonContext != null) {
			// The format identifier 2 is written before the field data and is counted in the
			// returned length.
			preonContext.add("Format Identifier", 2, 
						length+=preonTypeHandler.write(stream, 2));
		} else {
			length+=preonTypeHandler.write(stream, 2);
		}
		length += writePreonData(stream, preonContext);
		return length;
	}

	public int writePreonData(final FastByteArrayOutputStream stream,
	 final PreonContext preonContext) throws IOException{
		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.purchaseorder.preon.Shipper.getPreonTypeHandler();
		// The return value is measured from the stream size, so it covers only bytes written by
		// this call.
		final int startOffset = stream.size();
		if(preonContext != null){
			 // The write order here defines the layout that toCdo reads back.
			 preonContext.add("name", 
			 this.getNameElement(), 
			 preonTypeHandler.write(stream, this.getNameElement()));	
		}else{	
			 preonTypeHandler.write(stream, this.getNameElement()	);
		}
		if(preonContext != null){
			 preonContext.add("per-ounce-rate", 
			 this.getPerouncerate(), 
			 preonTypeHandler.write(stream, this.getPerouncerate()));	
		}else{	
			 preonTypeHandler.write(stream, this.getPerouncerate()	);
		}
		return stream.size() - startOffset;
	}

	private void writeObject(ObjectOutputStream out) throws IOException{
		// The field order must match readObject, or the casts there fail.
		out.writeObject(name);
		out.writeObject(perouncerate);
	}

	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException{
		this.name = (String)in.readObject();
		this.perouncerate = (BigDecimal)in.readObject();
	}

	
}
