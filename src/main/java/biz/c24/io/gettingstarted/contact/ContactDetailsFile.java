package biz.c24.io.gettingstarted.contact;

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
import java.util.LinkedList;
import java.util.List;

/**
 * A file of ContactDetails entries. As written by writePreon, its Preon form is the format
 * identifier 2, the entry count, then each entry in list order. toCdo expects each entry to be
 * preceded by its length.
 */
public class ContactDetailsFile extends ComplexDataObject implements PreonConvertible {

  /**
   * Also mixed into hashCode, so a new value changes hash codes as well as serialized
   * compatibility.
   */
  private static final long serialVersionUID = 2L;

  /**
   * Same rule as every binarySearch over this array: it must stay sorted, and case 0 is
   * ContactDetails. Any other name gives a negative index and goes to the super type.
   */
  private static final String[] NATIVE_ELEMENTS =
    {"ContactDetails"};

  private java.util.List<ContactDetails> contactDetails;


  /**
   * Create a new instance of the ContactDetailsFile data object
  */
  public ContactDetailsFile() {
    this(ContactDetailsFileDataType.getInstance().getNullDefiningElementDecl());
  }

  /**
   * Create a new instance of the ContactDetailsFile data object
   *
   * @param definingElementDecl The element declaration which describes the element
   */
  public ContactDetailsFile(Element definingElementDecl) {
    super(definingElementDecl);
  }

   /**
  * Create a new instance of the ContactDetailsFile data object
  *
  * @param definingElementDecl The element declaration which describes the element
  * @param type The data type of this instance
  */
  public ContactDetailsFile(Element definingElementDecl, ComplexDataType type) {
    super(definingElementDecl, type);
  }

  /**
  * Create a new instance of the ContactDetailsFile class as a duplicate of the supplied {@code ContactDetailsFile} object.
  * No deep cloning is performed, i.e. the contained objects in the supplied {@code ContactDetailsFile} are directly
  * added to the newly created instance. If you want deep copying then use <code>cloneDeep()</code>.
  *
  * @param clone The object to duplicate. Must not be {@code null}.
  */
  public ContactDetailsFile(ContactDetailsFile clone) {
    super(clone);
  }


  /**
   * Add an element to this object
   *
   * @param value The value to add to the <i>contactDetails</i> elements.
  */
  public void addContactDetails(ContactDetails value) {
    // The list is created on the first add, so an object with no entries keeps a null field, which
    // the getters and counts treat as empty.
    if (contactDetails == null) {
      contactDetails = new java.util.ArrayList<ContactDetails>();
    }

    contactDetails.add(value);

    value.setParent(this, "ContactDetails");
  }

   /**
  * Sets an element into an object
  *
  * @param name the name of the element to add a value to.
  * @param value the value to store in the element.
  */
  public void addElement(String name, Object value) {

    // The name is mapped through makeSubstitution before the lookup, so a substitute name still
    // reaches its case.
    name = makeSubstitution(name, -1);

    final int i = Arrays.binarySearch (ContactDetailsFile.NATIVE_ELEMENTS,
       name);
    switch(i) {
       // ContactDetails
      case 0:
         addContactDetails((ContactDetails)value);
        break;
      // Super type mixed
      default:
        super.addElement(name,value);
        break;
    }
  }



  /**
   * Create a duplicate of this object. No deep cloning is performed, i.e. the contained objects are directly added
   * to the newly created instance. If you want deep copying then use <code>cloneDeep()</code>.
   *
   * @return <code>Clone</code> a clone of this object.
  */
  @Override
  public Object clone() {
    return new ContactDetailsFile(this);
  }

  public ComplexDataObject cloneDeep() throws CloneNotSupportedException {
    final ContactDetailsFile obj = new ContactDetailsFile(this);
    // The copy constructor fills obj first, then cloneDeep replaces its contents with deep copies.
    cloneDeep(obj);
    return obj;
  }

  @SuppressWarnings("unchecked")
  protected void cloneDeep(ComplexDataObject clone) throws CloneNotSupportedException {
    final ContactDetailsFile obj = (ContactDetailsFile)clone;

    // This replaces the list taken over by the copy constructor with a deep copy, passing obj and
    // the element name as the new owner.
    obj.contactDetails = (java.util.List<ContactDetails>) Utils.cloneDeep(contactDetails, obj, "ContactDetails");

  }



  /**
  * Create and add a new element to this object
  *
  */
  public ContactDetails createContactDetails() {
    // The entry is built from the ContactDetails element declaration and added through
    // addContactDetails, which also sets its parent.
    ContactDetails obj = (ContactDetails) getElementDecl("ContactDetails").createObject();

    addContactDetails(obj);

    return obj;
  }

  public PreonDataObject createPREON(byte[] buffer) {
    // The Preon view reads the given buffer from offset 0.
    return new biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile(buffer, 0);
  }

  /**
  * Tests the contents of two data objects for equality.
  *
  * <p>It is convenient, but not always necessary, to override to <code>equals()</code>
  * in order for two data objects to be tested for equality. Conversely, the default
  * implementation of the <code>equals()</code> method that is inherited from the
  * <code>Object</code> base class simply tests whether two objects do, in fact, represent
  * the same object.</p>
  *
  * <p>Two data objects are not necessarily identical, if <code>obj.equals(this) is true</code>
  * then the two objects have the same content, they are both of the same type and each individual
  * attribute and element in each object is equal to the equivalent attribute or element in the other
  * object. For simple types, such as strings and numbers, this will be the actual object values whereas
  * for complex types it will be a deeper comparison that can recurse through many levels of nested data
  * objects.</p>
  *
  * <p>The following properties apply to equality for data objects. The specifications for the
  * properties have been borrowed from the requirements of the <code>Object.equals()</code> method</p>
  *
  * <ul>
  *  <li><em>Reflexive:</em> for any data object <code>obj</code>, <code>obj.equals(obj)</code> will return <code>true</code></li>
  *  <li><em>Symmetric:</em> for any two data objects <code>objA</code> and <code>objB</code>  <code>objA.equals(objB)</code>
  *      will return <code>true</code> if and only if <code>objB.equals(objA)</code> returns <code>true</code></li>
  *  <li><em>Transitive:</em> for any two data objects <code>objA</code>, <code>objB</code> and <code>objB</code>, if
  *     <code>objA.equals(objB)</code> returns <code>true</code> and <code>objB.equals(objC)</code> returns <code>true</code>
  *      then <code>objA.equals(objC)</code> will also return <code>true</code></li>
  *  <li>Consistent: for any data objects <code>objA</code> and <code>objB</code>  repeatedly calling <code>objA.equals(objB)</code>
  *      will consistently return <code>true</code> or consistently return <code>false</code> as long as no properties used
  *      in the <code>equals()</code> comparison are modifed by by another thread. Note: this is a reasonably general condition
  *      as it applies to even very complex comparisons, such as those perfomed when recursing recursively within nested
  *      data objects.</li>
  *  <li>For any data object <code>obj</code> calling <code>obj.equals(null)</code> must consistently return <code>false</code></li>
  * </ul>
  *
  * @param obj A reference to an object
  * @return <code>true</code> if the two data objects have the same content, <code>false</code> otherwise.
  *
  * @see Object#equals(Object)
  */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    } else if(obj instanceof ComplexDataObject) {
      // Any ComplexDataObject is compared by content through equalContents. Any other object
      // decides through its own equals against this one.
      return equalContents((ComplexDataObject) obj, true, true, true, true);
	} else {
      return obj.equals(this);
	}
  }

  /**
    * Gets a list of all elements used to represent <tt>contactDetails</tt> in this object<p>
  *
  * @return The contactDetails values contained in this complex object.
 */
  public java.util.List<ContactDetails> getContactDetails() {
    // While no list is held, a fresh empty list is returned, and adding to it stores nothing. Use
    // addContactDetails or createContactDetails instead. Otherwise the held list itself is
    // returned, so changes made through it show in this object.
    if (contactDetails == null) {
      return new java.util.ArrayList<ContactDetails>();
    }

    return contactDetails;
  }

  /**
    * Get an element used to represent <tt>contactDetails</tt> in this object<p>
   *
   * @param ordinal Stating from 0 the element in list to get
  *
  * @return The contactDetails values contained in this complex object.
*/
  public ContactDetails getContactDetails(int ordinal) {
    // An unset list is treated like an empty one: any ordinal throws IndexOutOfBoundsException.
    if (contactDetails == null) {
      throw new IndexOutOfBoundsException();
    }

    return contactDetails.get(ordinal);
  }

/**
 * Gets the index of the <tt>ContactDetails</tt> in this object.
 *
 * @param value An instance of <tt>ContactDetails</tt>
 * @return An index that can be used to retrieve the <tt>ContactDetails</tt>, or -1 if it is not contained
 * @see ContactDetailsFile#getContactDetails(int)
 */
public int getContactDetailsIndex(ContactDetails value) {
	if(contactDetails == null) {
		return -1;
	}

	// Iterate over the contactDetails collection looking for the specific instance of value
	for(int i = 0; i < contactDetails.size(); i++) {
		// Entries are matched by identity, not equals, so an equal but distinct ContactDetails
		// gives -1.
		if(contactDetails.get(i) == value) {
			return i;
		}
	}

	return -1;
}

  /**
  * Gets an element from an object at the specified index (note: set any attribute values to be retrieved before calling this
  * method as this comment does not detail all the attributes that may be accepted for each of the element names).
  *
  * @param name the name of the element to retrieve the value of.
  * @param index the instance of the element to retrieve the value of.
  *
  * @return the value of the element.
  */
  public Object getElement(String name, int index) {
    // The exact name is tried first. The substitute is looked up only when that fails, and a name
    // still not found goes to the super type.
    int i = Arrays.binarySearch(NATIVE_ELEMENTS,
      name);
    if(i < 0) {
      name = getSubstitute(name);
      i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
    }
    switch(i) {
      // contactDetails
      case 0:
        if (contactDetails == null) {
          throw new IndexOutOfBoundsException();
        }

        return contactDetails.get(index);

      // Super type mixed
      default:
        return super.getElement(name, index);
    }
  }

  /**
   * Gets a count of the number of instances representing element <i>name</i>.
   *
   *
   * @param name The name of the element to get
   * @return count of elements which could have a positive index passed to {@code getElement(name, index)}
   */
  public int getElementCount(String name) {
    // A null name is rejected up front with a message naming this object, rather than failing
    // inside binarySearch.
    if(null == name){
      throw new NullPointerException(toString()+" was asked to calculate elements without name");
    }

    // look for name among the local elements
    int i = Arrays.binarySearch (NATIVE_ELEMENTS, name);

    if(i < 0) {
      name = getSubstitute(name);
      i = Arrays.binarySearch (NATIVE_ELEMENTS, name);
    }

    switch (i) {
      // contactDetails
      case 0:
        return contactDetails == null ? 0 : contactDetails.size();
      // Super type mixed
      default:
        return super.getElementCount(name);
    }
  }

  /**
    * Returns the index of the <i>element</i> instance contained by the element <i>name</i>
    *
    * @param name The name of the element to search
    * @param element The value of the instance to search for
    *
    * @return index of <i>element</i> within the elements, or -1 if it is not found
    */
  public int getElementIndex(String name,Object element) {
    // look for name among the local elements
    int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);

    if(i < 0) {
      name = getSubstitute(name);
      i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
    }

    switch (i) {
      // ContactDetails
      case 0:
        return getContactDetailsIndex((ContactDetails)element);
      // Super type mixed
      default:
        return super.getElementIndex(name,element);
    }
  }


  /**
   * Gets the Class of the object in which a PREON representation of this object is contained.
   *
   * @return Class of PREON object that using {@link ContactDetailsFile#createPREON(byte[])} would return
  */
  public Class<? extends biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile> getPreonClass() {
      return biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.class;
  }

  /**
   * Gets the TypeHandler for the preon object which can re-read this data.<p>
   * The developer should not need to interact directly with the returned object.
   *
   * @return TypeHandler instance
  */
  public PreonTypeHandler2 getPreonTypeHandler() {
     return biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.getPreonTypeHandler();
  }

  /**
  * Gets the raw value of an element from an object at the specified index.
  *
  * @param name the name of the element to retrieve the value of.
  * @param index the instance of the element to retrieve the value of.
  *
  * @return the value of the element.
  *
  */
  public Object getRawElement(String name, int index) {
    int i = Arrays.binarySearch (ContactDetailsFile.NATIVE_ELEMENTS, name);

    if(i < 0) {
      name = getSubstitute(name);
      i = Arrays.binarySearch (ContactDetailsFile.NATIVE_ELEMENTS, name);
    }

    switch(i) {
       // ContactDetails
      case 0:
        if (contactDetails == null) {
  throw new IndexOutOfBoundsException();
         }

         return contactDetails.get(index);
      default:
        return super.getElement(name,index);
    }
  }

  /**
  * Get a count of the total number of elements represented in this object
  * (note: set any attribute values to be retrieved before calling this
  *          method as this comment does not detail all the attributes that
         *          may be accepted for each of the element names).
          *
          * @return The total number of elements
         */
         public int getTotalElementCount() {
           int count = 0;
        // Only ContactDetails entries are counted, and an unset list counts 0.
        count += contactDetails == null ? 0 : contactDetails.size();
        return count;
    }

  /**
   * Gets an integer hash code for this instance.
   * The hash code is intended to remain the same between calls to the method, provided no changes are made to the object.
   * The value is a combination of the serial version, the element names and the element values.
   *
   * @return An integer hash code for this instance.
   */
   @Override
   public int hashCode() {
         int result = 17;
      // The class constants serialVersionUID and NATIVE_ELEMENTS are mixed in, so changing either
      // changes every hash code. Only contactDetails varies between instances.
      result = 31*result+hashCodeOf(serialVersionUID);
      result = 31*result+hashCodeOf(NATIVE_ELEMENTS);
      result = 31*result+hashCodeOf(contactDetails);
      return result;
  }

  /**
   * Removes an element from this instance.
   *
   * @param element Index from java.util.List of instance to remove
   */
  public void removeContactDetails(int element) {
    // Indexes past the end, and any index on an unset list, throw here. Negative indexes are left
    // to List.remove, which also throws IndexOutOfBoundsException.
    if (contactDetails == null || element > contactDetails.size() - 1) {
      throw new IndexOutOfBoundsException();
    } else {
      contactDetails.remove(element); // java.util.List
    }
  }

  /**
  * Removes an element from this object.
  *
  */
  public void removeElement(String name, int index) {
    // The name is mapped back with unmakeSubstitution before the lookup.
    name = unmakeSubstitution(name, index);
    // look for name among the local elements
    final int i = Arrays.binarySearch (ContactDetailsFile.NATIVE_ELEMENTS, name);

    switch (i) {
      // ContactDetails
      case 0:
        removeContactDetails(index);
        break;
      default:
        super.removeElement(name, index);
        break;
    }
  }

  /**
   * Sets the <i>contactDetails</i> list of this object.<br>
   * Null entries are removed from the supplied list, which is then stored without copying.
   *
   * @param contactDetails The new value to use for the <i>contactDetails</i> field of this data object.<p>The value should be a <code>java.util.List</code>.
   */
  public void setContactDetails(List contactDetails) {
    // clearNulls as we are storing the list
    Utils.clearNulls(contactDetails);

    // The caller's list is kept, not copied, so later changes to it show in this object. A null
    // list leaves the field null, and the loop below then does nothing.
    this.contactDetails = (java.util.List<ContactDetails>) contactDetails;
    // Ensure the parent is correctly set for all elements in the set list
    for (int i = 0; this.contactDetails != null && i < this.contactDetails.size(); i++) {
      ((ComplexDataObject)this.contactDetails.get(i)).setParent(this, "ContactDetails");
    }
  }

  /**
  * Sets an element at the specified index within an object.
  *
  * @param name the name of the element to add a value to.
  * @param index the intance of the element to add the value for.
  * @param value the value of the element.
  */
   public void setElement(String name, int index, Object value) {

      name = makeSubstitution(name, index);
      final int i = Arrays.binarySearch (ContactDetailsFile.NATIVE_ELEMENTS, name);
      switch(i) {
        // ContactDetails
        case 0:
           // A List value replaces the whole collection and ignores index. A null value removes
           // the entry at index. Anything else replaces that entry and takes this object as its
           // parent. For a single value, an unset list throws before any change is made.
           if (value != null && value instanceof List) {
             setContactDetails((List)value);
           } else {
             if (contactDetails == null) {
               throw new IndexOutOfBoundsException();
             }
             // Providing a null at this point is the same as calling removeElement
             if (value == null) {
               removeElement(name, index);
             }else{
               contactDetails.set(index,(ContactDetails)value);

               ((ComplexDataObject)contactDetails.get(index)).setParent(this, "ContactDetails");
             }
          }
          break;
     // Super type mixed
         default:
             super.setElement(name,index,value);
             break;
      }
   }


  /**
   * Converts a the given {@code ContactDetailsFile} to a new CDO object.
   *
   * @param preon The Preon object to map to a new ContactDetailsFile. Must not be {@code null}.
   * @return The newly constructed CDO instance. Will not be {@code null}.
   *
   */
  public static ContactDetailsFile toCdo(biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile preon) {
		int index = preon.getBufferOffset();
		byte[] data = preon.getPreonData();
		final int dataOffset = preon.getPreonDataOffset();

		PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.getPreonTypeHandler();
		// Allocate a new ContactDetailsFile instance to return
		final ContactDetailsFile cdo = new ContactDetailsFile();
	
	{
		ContactDetails childCdo = null;
		// The entry count comes first. A count of 0 builds an empty list, which setContactDetails
		// still stores, so the result holds an empty list rather than a null one.
		int cardinality = preonTypeHandler.readInt(data, index);
		index += preonTypeHandler.skipInt(data, index);

		List<ContactDetails> list = new LinkedList<ContactDetailsFile.ContactDetails>();
		for (int i = 0; i < cardinality; i++) {
		{
			// Each entry is preceded by its byte length. Once the length is skipped, index points
			// at the entry's first byte. Adding length moves past the entry, so index - length is
			// that first byte again. Example: if the length field ends at offset 13 and holds 20,
			// index becomes 33 and the entry is allocated at 13. The next loop pass then reads the
			// following length at 33.
			int length = preonTypeHandler.readInt(data, index);
			index += preonTypeHandler.skipInt(data, index);
			index += length;
			childCdo = ContactDetails.toCdo(biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.allocate(data, dataOffset, index - length));
		}
			
				list.add(childCdo);
		}
		
		// setContactDetails drops null entries and makes the new object the parent of every entry,
		// so the entries built by ContactDetails.toCdo need no parent set here.
		cdo.setContactDetails(list);
	}

		return cdo;
  }
  
	/**
	 * Converts this CDO object to a Preon object, writing it into a newly created stream.
	 *
	 * @return The newly constructed Preon object. Will not be {@code null}.
	 * @throws IOException Thrown if there is an exception allocating and writing the data to a Preon object.
	 * @see ContactDetailsFile#toPreon(FastByteArrayOutputStream)
	 */
	public biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile toPreon() throws IOException {
		// A fresh stream is needed, because toPreon(stream) allocates the result from offset 0 of
		// the stream's bytes, so those bytes must start with this record.
		return toPreon(new FastByteArrayOutputStream(24));
  }
  
	/**
	 * Converts this CDO object to a Preon object, writing it into the supplied stream.
	 *
	 * @param stream Buffer to write the CDO object into before the new Preon object is allocated from its contents.
	 * @return The newly constructed Preon object. Will not be {@code null}.
	 * @throws IOException Thrown if there is an exception allocating and writing the data to a Preon object.
	 * @see ContactDetailsFile#toPreon()
	 */
	public biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile toPreon(final FastByteArrayOutputStream stream) throws IOException {
		// Write the object
		writePreon(stream, null);

		// Allocate a new object from the written bytes
		biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile preon =
			biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.allocate(stream.toByteArray(), 0);

		// Return this new instance
		return preon;
	}

	/**
	 * Converts this {@code ContactDetailsFile} instance to a Preon implementation. Includes debugging context for
	 * visualising offsets of elements, which are reported in the {@link PreonContext}.
	 *
	 * @return The Preon {@code ContactDetailsFile} contained in the resulting {@code PreonContext}.
	 * @throws IOException Thrown if there was a problem outputting the {@code ContactDetailsFile} to a {@code PreonContext}
	 * @see PreonContext
	 */
	public PreonContext toPreonWithContext() throws IOException {
		// Create a stream (which will resize as required) for writing the data into
		final FastByteArrayOutputStream stream = new FastByteArrayOutputStream(24);

		// Now get the type handler used to representing this value
		biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.getPreonTypeHandler();
		// "Root" is the top entry of the context. writePreon records the format identifier and
		// every field under it, and the Preon object is then allocated from offset 0 of the new
		// stream.
		final PreonContext preonContext = new PreonContext("Root", null);

		// Now write the bytes, storing extra information into the context
		writePreon(stream, preonContext);

		// Allocate a new instance using the byte array thus far
		final biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile preon =
			biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.allocate(stream.toByteArray(), 0);

		// Store this instance
		preonContext.setPreon(preon);

		return preonContext;
	}

  /**
  * Validates the mandatory fields have been set for this object.
  * @throws ValidationException If a mandatory element is not set.
  *
  */
     public void validateMandatory() throws ValidationException {
        // getContactDetails never returns null, so this test depends only on the list holding at
        // least one entry. Each entry is then checked against its own choice rule. An empty or
        // unset list fires FAILED_SET_MISSING_MANDATORY_ELEMENTS instead.
        if (getContactDetails() != null && getContactDetails().size() > 0) {
           for (ContactDetails child: getContactDetails()) {
               child.validateMandatory();
           }
        } else {
     		ValidationManager mgr = new ValidationManager();
     		ValidationEvent event = new ValidationEvent(this,
     		   ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,
     		   new EventMessage("Missing mandatory field ContactDetails"));
     		mgr.fireValidationEvent(event);
        }
     }

  /**
   * Writes this CDO object to PREON writing back the Preon object structure within the given preon context to the given
   * stream.
   *
   * <p>
   *
   * <b>NOTE</b>: Users should not call this directly.
   *
   * @param stream Buffer to write this particular model to
   * @param preonContext Context for retaining the Preon structure of the data model
   * @throws IOException Thrown if there is a problem writing out this Preon model of data
   * @return The number of bytes written
   * @see PreonContext
   */
  public int writePreon(FastByteArrayOutputStream stream, PreonContext preonContext) throws IOException {
  	PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.getPreonTypeHandler();

	int length = 0;
	if (preonContext != null) {
		// The format identifier 2 is written before the data and counted in the returned length.
		// In this branch the += inside the argument still updates length.
		preonContext.add("Format Identifier", 2, length += preonTypeHandler.write(stream,2));
	} else {
		length += preonTypeHandler.write(stream,2);
	}


    length += writePreonData(stream, preonContext);

    return length;
  }

  public int writePreonData(final FastByteArrayOutputStream stream, final PreonContext context) throws IOException {
  	PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.getPreonTypeHandler();

    // The result is the number of bytes appended, measured from the stream size here, so it
    // includes whatever each per-entry write adds.
    final int startOffset = stream.size();

  {
  	// getContactDetails returns an empty list when none is held, so an unset list writes a count
  	// of 0 and no entries.
  	int cardinality = getContactDetails().size();
  	if (context != null) {
  		context.add("Cardinality", cardinality, preonTypeHandler.write(stream, cardinality));
  	} else {  
  		preonTypeHandler.write(stream, cardinality);
  	}
  	for (int i = 0; i < cardinality; ++i) {
  // Entries are written in list order, and toCdo reads them back in the same order. toCdo expects
  // each entry to be preceded by its length.
  writePreon(stream, getContactDetails(i), "ContactDetails", preonTypeHandler,context);
  	}
  }

    return stream.size() - startOffset;
  }

  private void writeObject(final ObjectOutputStream out) throws IOException  {

    // Only the list is written, and readObject must read back exactly this field in this order.
    out.writeObject(contactDetails);

  }

  @SuppressWarnings("unchecked")
  private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException  {

    contactDetails = (java.util.List)in.readObject();

  }

  /**
   * A choice of customerNumber, EmailAddress or TelephoneNumber. validateMandatory requires
   * exactly one to be set, and the Preon form holds a choice code followed by that one string.
   */
  public static class ContactDetails extends ComplexDataObject implements PreonConvertible {

    private static final long serialVersionUID = 2L;

    /**
     * Arrays.binarySearch needs this array sorted, and the switch cases depend on each name's
     * position: EmailAddress is 0 and TelephoneNumber is 1. A new name must keep the order, and
     * the case numbers must change with it. A name that is not found gives a negative index and
     * goes to the super type.
     */
    private static final String[] NATIVE_ELEMENTS =
      {"EmailAddress","TelephoneNumber"};

    private java.lang.String emailAddress;
    private java.lang.String telephoneNumber;


    /**
     * Create a new instance of the ContactDetails data object
    */
    public ContactDetails() {
      this(ContactDetailsFileDataType.ContactDetailsDataType.getInstance().getNullDefiningElementDecl());
    }

    /**
     * Create a new instance of the ContactDetails data object
     *
     * @param definingElementDecl The element declaration which describes the element
     */
    public ContactDetails(Element definingElementDecl) {
      super(definingElementDecl);
    }

     /**
    * Create a new instance of the ContactDetails data object
    *
    * @param definingElementDecl The element declaration which describes the element
    * @param type The data type of this instance
    */
    public ContactDetails(Element definingElementDecl, ComplexDataType type) {
      super(definingElementDecl, type);
    }

    /**
    * Create a new instance of the ContactDetails class as a duplicate of the supplied {@code ContactDetails} object.
    * No deep cloning is performed, i.e. the contained objects in the supplied {@code ContactDetails} are directly
    * added to the newly created instance. If you want deep copying then use <code>cloneDeep()</code>.
    *
    * @param clone The object to duplicate. Must not be {@code null}.
    */
    public ContactDetails(ContactDetails clone) {
      super(clone);
    }


     /**
    * Sets an element into an object
    *
    * @param name the name of the element to add a value to.
    * @param value the value to store in the element.
    */
    public void addElement(String name, Object value) {

      name = makeSubstitution(name, -1);

      final int i = Arrays.binarySearch (ContactDetailsFile.ContactDetails.NATIVE_ELEMENTS,
         name);
      switch(i) {
         // EmailAddress
        case 0:
          setEmailAddress((java.lang.String)value);
          break;
         // TelephoneNumber
        case 1:
          setTelephoneNumber((java.lang.String)value);
          break;
        // Super type mixed
        default:
          super.addElement(name,value);
          break;
      }
    }



    /**
     * Create a duplicate of this object. No deep cloning is performed, i.e. the contained objects are directly added
     * to the newly created instance. If you want deep copying then use <code>cloneDeep()</code>.
     *
     * @return <code>Clone</code> a clone of this object.
    */
    @Override
    public Object clone() {
      return new ContactDetails(this);
    }

    public ComplexDataObject cloneDeep() throws CloneNotSupportedException {
      final ContactDetails obj = new ContactDetails(this);
      cloneDeep(obj);
      return obj;
    }

    protected void cloneDeep(ComplexDataObject clone) throws CloneNotSupportedException {
      final ContactDetails obj = (ContactDetails)clone;

      obj.emailAddress = (java.lang.String) Utils.cloneDeep(emailAddress, obj, "EmailAddress");
      obj.telephoneNumber = (java.lang.String) Utils.cloneDeep(telephoneNumber, obj, "TelephoneNumber");
      // customerNumber is copied as well, since it is part of the choice.
      obj.customerNumber = (java.lang.String) Utils.cloneDeep(customerNumber, obj, "customerNumber");

    }


    public PreonDataObject createPREON(byte[] buffer) {
      return new biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails(buffer, 0);
    }

    /**
    * Tests the contents of two data objects for equality.
    *
    * <p>It is convenient, but not always necessary, to override to <code>equals()</code>
    * in order for two data objects to be tested for equality. Conversely, the default
    * implementation of the <code>equals()</code> method that is inherited from the
    * <code>Object</code> base class simply tests whether two objects do, in fact, represent
    * the same object.</p>
    *
    * <p>Two data objects are not necessarily identical, if <code>obj.equals(this) is true</code>
    * then the two objects have the same content, they are both of the same type and each individual
    * attribute and element in each object is equal to the equivalent attribute or element in the other
    * object. For simple types, such as strings and numbers, this will be the actual object values whereas
    * for complex types it will be a deeper comparison that can recurse through many levels of nested data
    * objects.</p>
    *
    * <p>The following properties apply to equality for data objects. The specifications for the
    * properties have been borrowed from the requirements of the <code>Object.equals()</code> method</p>
    *
    * <ul>
    *  <li><em>Reflexive:</em> for any data object <code>obj</code>, <code>obj.equals(obj)</code> will return <code>true</code></li>
    *  <li><em>Symmetric:</em> for any two data objects <code>objA</code> and <code>objB</code>  <code>objA.equals(objB)</code>
    *      will return <code>true</code> if and only if <code>objB.equals(objA)</code> returns <code>true</code></li>
    *  <li><em>Transitive:</em> for any two data objects <code>objA</code>, <code>objB</code> and <code>objB</code>, if
    *     <code>objA.equals(objB)</code> returns <code>true</code> and <code>objB.equals(objC)</code> returns <code>true</code>
    *      then <code>objA.equals(objC)</code> will also return <code>true</code></li>
    *  <li>Consistent: for any data objects <code>objA</code> and <code>objB</code>  repeatedly calling <code>objA.equals(objB)</code>
    *      will consistently return <code>true</code> or consistently return <code>false</code> as long as no properties used
    *      in the <code>equals()</code> comparison are modifed by by another thread. Note: this is a reasonably general condition
    *      as it applies to even very complex comparisons, such as those perfomed when recursing recursively within nested
    *      data objects.</li>
    *  <li>For any data object <code>obj</code> calling <code>obj.equals(null)</code> must consistently return <code>false</code></li>
    * </ul>
    *
    * @param obj A reference to an object
    * @return <code>true</code> if the two data objects have the same content, <code>false</code> otherwise.
    *
    * @see Object#equals(Object)
    */
  @Override
    public boolean equals(final Object obj) {
      if (obj == null) {
        return false;
      } else if(obj instanceof ComplexDataObject) {
        return equalContents((ComplexDataObject) obj, true, true, true, true);
	 } else {
        return obj.equals(this);
	 }
    }


      /**
       * Same sorted-array rule as NATIVE_ELEMENTS; customerNumber is found at index 0.
       */
      private static final String[] NATIVE_ATTRIBUTES =
        {"customerNumber"};
          /**
           * customerNumber is handled as an attribute by getAttr, setAttr and removeAttr, yet it
           * is also member 0 of the choice in writePreonData, toCdo and validateMandatory.
           */
          private String customerNumber;
         /**
         * Gets an attribute
         *
         * @param attrName Name of <code>Attribute</code>
         * @return Object The <code>Attribute</code> value
         * @see ContactDetailsFile.ContactDetails#setAttr(String, Object)
         */
         @Override
         public Object getAttr(String attrName) {
           final int i = Arrays.binarySearch(NATIVE_ATTRIBUTES, attrName);
           switch(i) {
             case 0:
               return customerNumber;
             default:
               return super.getAttr(attrName);
           }
         }

          /**
           * Get the number of bits required for simulating setting the choice
           *
           * @return the number of bits required for simulating setting the choice
          */
          public static int getBitmaskLength() {
             return 3;
          }


          /**
           * checks to see whether the optional <code>Attribute</code> in this data object has been set.
           *
           * @param attrName Name of <code>Attribute</code>
           * @return boolean true if the <code>Attribute</code> is set
           * @see ContactDetailsFile.ContactDetails#removeAttr(String)
           */
           @Override
           public boolean isAttrPresent(String attrName) {
             final int i = Arrays.binarySearch(NATIVE_ATTRIBUTES, attrName);
             switch(i) {
               case 0:
                 // Presence means non-null; there is no separate flag.
                 return customerNumber != null;
               default:
                 return super.isAttrPresent(attrName);
             }
           }


          /**
           * Remove (i.e. unset) the optional <code>Attribute</code> <i>attrName</i> such that it is no longer present in this object
           * @param attrName Name of <code>Attribute</code>
           * @see ContactDetailsFile.ContactDetails#isAttrPresent(String)
           */
           public void removeAttr(String attrName) {
           final int i = Arrays.binarySearch (NATIVE_ATTRIBUTES, attrName);
           switch(i) {
             case 0:
               // Unsetting customerNumber also removes it from the choice, so writePreonData then
               // falls through to EmailAddress or TelephoneNumber.
               this.customerNumber = null;
               break;
             default:
               super.removeAttr(attrName);
               break;
           }
           }



          /**
            * Get the attribute customerNumber bound to this {@link ContactDetailsFile.ContactDetails}.
            *
            * @return String The value of this attribute.
            */
            public String getCustomerNumber() {
               return this.customerNumber;
            }

          /**
          * Gets an element from an object at the specified index (note: set any attribute values to be retrieved before calling this
          * method as this comment does not detail all the attributes that may be accepted for each of the element names).
          *
          * @param name the name of the element to retrieve the value of.
          * @param index the instance of the element to retrieve the value of.
          *
          * @return the value of the element.
          */
          public Object getElement(String name, int index) {
            // The exact name is tried first, then its substitute. A name found in neither way goes
            // to the super type.
            int i = Arrays.binarySearch(NATIVE_ELEMENTS,
              name);
            if(i < 0) {
              name = getSubstitute(name);
              i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
            }
            switch(i) {
              // emailAddress
              case 0:
                return getEmailAddress();
              // telephoneNumber
              case 1:
                return getTelephoneNumber();

              // Super type mixed
              default:
                return super.getElement(name, index);
            }
          }

          /**
           * Gets a count of the number of instances representing element <i>name</i>.
           *
           *
           * @param name The name of the element to get
           * @return count of elements which could have a positive index passed to {@code getElement(name, index)}
           */
          public int getElementCount(String name) {
            // A null name is rejected up front with a message naming this object, rather than
            // failing inside binarySearch.
            if(null == name){
              throw new NullPointerException(toString()+" was asked to calculate elements without name");
            }

            // look for name among the local elements
            int i = Arrays.binarySearch (NATIVE_ELEMENTS, name);

            if(i < 0) {
              name = getSubstitute(name);
              i = Arrays.binarySearch (NATIVE_ELEMENTS, name);
            }

            switch (i) {
              // emailAddress
              case 0:
                // A single-valued element counts 0 when null and 1 when set.
                return emailAddress == null ? 0 : 1;
              // telephoneNumber
              case 1:
                return telephoneNumber == null ? 0 : 1;

              // Super type mixed
              default:
                return super.getElementCount(name);
            }
          }

          /**
            * Returns the index of the <i>element</i> instance contained by the element <i>name</i>
            *
            * @param name The name of the element to search
            * @param element The value of the instance to search for
            *
            * @return index of <i>element</i> within the elements, or -1 if it is not found
            */
          public int getElementIndex(String name,Object element) {
            // look for name among the local elements
            int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);

            if(i < 0) {
              name = getSubstitute(name);
              i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
            }

            switch (i) {
              // EmailAddress
              case 0:
                 // These elements are single-valued, so the only possible index is 0, found with
                 // String.equals. A null field always gives -1.
                 return emailAddress != null && emailAddress.equals(element)? 0 : -1;
              // TelephoneNumber
              case 1:
                 return telephoneNumber != null && telephoneNumber.equals(element)? 0 : -1;

              // Super type mixed
              default:
                return super.getElementIndex(name,element);
            }
          }




            /**
          * Gets the value <tt>emailAddress</tt> contained in this complex object<p>
          * <b>attr: {}</b><br>
          *
          * @return The emailAddress value contained in this complex object.
        */
          public java.lang.String getEmailAddress( ) {



            return emailAddress;
        }

      /**
       * Gets the Class of the object in which a PREON representation of this object is contained.
       *
       * @return Class of PREON object that using {@link ContactDetailsFile.ContactDetails#createPREON(byte[])} would return
      */
      public Class<? extends biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails> getPreonClass() {
          return biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.class;
      }

      /**
       * Gets the TypeHandler for the preon object which can re-read this data.<p>
       * The developer should not need to interact directly with the returned object.
       *
       * @return TypeHandler instance
      */
      public PreonTypeHandler2 getPreonTypeHandler() {
         return biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.getPreonTypeHandler();
      }

      /**
      * Gets the raw value of an element from an object at the specified index.
      *
      * @param name the name of the element to retrieve the value of.
      * @param index the instance of the element to retrieve the value of.
      *
      * @return the value of the element.
      *
      */
      public Object getRawElement(String name, int index) {
        int i = Arrays.binarySearch (ContactDetailsFile.ContactDetails.NATIVE_ELEMENTS, name);

        if(i < 0) {
          name = getSubstitute(name);
          i = Arrays.binarySearch (ContactDetailsFile.ContactDetails.NATIVE_ELEMENTS, name);
        }

        switch(i) {
           // EmailAddress
          case 0:
             return emailAddress;
           // TelephoneNumber
          case 1:
             return telephoneNumber;


          default:
            return super.getElement(name,index);
        }
      }

          /**
            * Gets the value <tt>telephoneNumber</tt> contained in this complex object<p>
          * <b>attr: {}</b><br>
          *
          * @return The telephoneNumber value contained in this complex object.
        */
          public java.lang.String getTelephoneNumber( ) {



            return telephoneNumber;
        }


          /**
          * Get a count of the total number of attributes represented in this object
          * (note: set any attribute values to be retrieved before calling this
          * method as this comment does not detail all the elements that
          * may be accepted for each of the names).
          *
          * @return The total number of attributes
         */
         public int getTotalAttrCount() {
           int count = 0;
           // customerNumber is the only attribute, so the count is 0 or 1.
           count += customerNumber == null? 0 :1;
           return count;
        }

      /**
      * Get a count of the total number of elements represented in this object
      * (note: set any attribute values to be retrieved before calling this
      *          method as this comment does not detail all the attributes that
             *          may be accepted for each of the element names).
              *
              * @return The total number of elements
             */
             public int getTotalElementCount() {
               int count = 0;
            // Each set field counts 1, so the total is 0 to 2.
            count += emailAddress == null? 0 :1;
            count += telephoneNumber == null? 0 :1;
            return count;
        }

      /**
       * Gets an integer hash code for this instance.
       * The hash code is intended to remain the same between calls to the method, provided no changes are made to the object.
       * The value is a combination of the serial version, the element and attribute names and their values.
       *
       * @return An integer hash code for this instance.
       */
       @Override
       public int hashCode() {
             int result = 17;
          // The constants serialVersionUID, NATIVE_ELEMENTS and NATIVE_ATTRIBUTES are mixed in
          // alongside the three values, so renaming or reordering names changes every hash code.
          result = 31*result+hashCodeOf(serialVersionUID);
          result = 31*result+hashCodeOf(NATIVE_ELEMENTS);
    result = 31*result+hashCodeOf(emailAddress);
    result = 31*result+hashCodeOf(telephoneNumber);
          result = 31*result+hashCodeOf(NATIVE_ATTRIBUTES);
       result = 31*result+hashCodeOf(customerNumber);
          return result;
      }



              /**
            * Removes an element from this object.
            *
            */
            public void removeElement(String name, int index) {
              name = unmakeSubstitution(name, index);
              // look for name among the local elements
              final int i = Arrays.binarySearch (ContactDetailsFile.ContactDetails.NATIVE_ELEMENTS, name);

              switch (i) {
                // emailAddress
                case 0:
                  // Removing a single-valued element clears the field, and index is not used.
                  setEmailAddress(null);
                  break;
                // telephoneNumber
                case 1:
                  setTelephoneNumber(null);
                  break;
                default:
                  super.removeElement(name, index);
                  break;
              }
            }

         /**
         * Sets an attribute
         *
         * @param name Name of <code>Attribute</code>
         * @param attrValue attribute value
         * @see ContactDetailsFile.ContactDetails#getAttr(String)
         */
         @Override
         public void setAttr(String name, Object attrValue) {
           final int i = Arrays.binarySearch (NATIVE_ATTRIBUTES, name);
           switch(i) {
             case 0:
               setCustomerNumber((String)attrValue);
               return;
             default:
               super.setAttr(name,attrValue);
           }
         }

            /**
             * Assign the attribute customerNumber bound to this {@link ContactDetailsFile.ContactDetails}.
             *
             * @param customerNumber The value to set
             */
            public void setCustomerNumber(String customerNumber) {



                    this.customerNumber = customerNumber;



            }


  /**
  * Sets an element at the specified index within an object.
  *
  * @param name the name of the element to add a value to.
  * @param index the intance of the element to add the value for.
  * @param value the value of the element.
  */
   public void setElement(String name, int index, Object value) {

      name = makeSubstitution(name, index);
      final int i = Arrays.binarySearch (ContactDetailsFile.ContactDetails.NATIVE_ELEMENTS, name);
      switch(i) {
        // EmailAddress
        case 0:
             // A null value clears the field, the same as removeElement does.
             this.setEmailAddress((java.lang.String)value);
                break;
           // TelephoneNumber
        case 1:
             this.setTelephoneNumber((java.lang.String)value);
                break;
     // Super type mixed
         default:
             super.setElement(name,index,value);
             break;
      }
   }


             /**
            * Modifies the field <i>emailAddress</i> of this object.
            *
                   *
                   */
      public void setEmailAddress(java.lang.String  emailAddress) {


            this.emailAddress = emailAddress;

      }

             /**
            * Modifies the field <i>telephoneNumber</i> of this object.
            *
                   *
                   */
      public void setTelephoneNumber(java.lang.String  telephoneNumber) {


            this.telephoneNumber = telephoneNumber;

      }



	/**
	 * Converts a the given {@code ContactDetails} to a new CDO object.
	 *
	 * @param preon The Preon object to map to a new ContactDetails. Must not be {@code null}.
	 * @return The newly constructed CDO instance. Will not be {@code null}.
	 */
	public static ContactDetails toCdo(biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails preon) {
		int index = preon.getBufferOffset();
		byte[] data = preon.getPreonData();
		preon.getPreonDataOffset();

		PreonTypeHandler2 preonTypeHandler =
		biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.getPreonTypeHandler();

		// Allocate a new ContactDetails instance to return
		final ContactDetails cdo = new ContactDetails();

		// The choice index identifies which member of the choice follows
		int choice = preonTypeHandler.readInt(data, index);
		// sizeOf gives the width of the choice code just read, so index now points at the single
		// string that follows it.
		index += preonTypeHandler.sizeOf(choice);

		// These codes mirror writePreonData: 0 is customerNumber, 1 EmailAddress, 2
		// TelephoneNumber. Any other code leaves all three fields null, and validateMandatory then
		// reports a count of 0 for the result.
		if (choice == 0) {
			cdo.setCustomerNumber(preonTypeHandler.readString(data, index));
			// skipString moves index past the string just read; it is the last value of this
			// record.
			index += preonTypeHandler.skipString(data, index);
		} else if (choice == 1) {
			cdo.setEmailAddress(preonTypeHandler.readString(data, index));
			index += preonTypeHandler.skipString(data, index);
		} else if (choice == 2) {
			cdo.setTelephoneNumber(preonTypeHandler.readString(data, index));
			index += preonTypeHandler.skipString(data, index);
		}

		return cdo;
	}

		/**
		 * Converts this CDO object to a Preon object, writing it into a newly created stream.
		 *
		 * @return The newly constructed Preon object. Will not be {@code null}.
		 * @throws IOException Thrown if there is an exception allocating and writing the data to a Preon object.
		 * @see ContactDetailsFile.ContactDetails#toPreon(FastByteArrayOutputStream)
		 */
		public biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails toPreon() throws IOException {
			// A fresh stream is needed, because the result is allocated from offset 0 of the
			// stream's bytes.
			return toPreon(new FastByteArrayOutputStream(24));
	}

		/**
		 * Converts this CDO object to a Preon object, writing it into the supplied stream.
		 *
		 * @param stream Buffer to write the CDO object into before the new Preon object is allocated from its contents.
		 * @return The newly constructed Preon object. Will not be {@code null}.
		 * @throws IOException Thrown if there is an exception allocating and writing the data to a Preon object.
		 * @see ContactDetailsFile.ContactDetails#toPreon()
		 */
		public biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails toPreon(final FastByteArrayOutputStream stream) throws IOException {
			// Write the object
			writePreon(stream, null);
	
			// Allocate a new object from the written bytes
			biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails preon =
				biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.allocate(stream.toByteArray(), 0);
	
			// Return this new instance
			return preon;
		}

		/**
		 * Converts this {@code ContactDetails} instance to a Preon implementation. Includes debugging context for
		 * visualising offsets of elements, which are reported in the {@link PreonContext}.
		 *
		 * @return The Preon {@code ContactDetails} contained in the resulting {@code PreonContext}.
		 * @throws IOException Thrown if there was a problem outputting the {@code ContactDetails} to a {@code PreonContext}
		 * @see PreonContext
		 */
		public PreonContext toPreonWithContext() throws IOException {
			// Create a stream (which will resize as required) for writing the data into
			final FastByteArrayOutputStream stream = new FastByteArrayOutputStream(24);
	
			// Now get the type handler used to representing this value
			biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.getPreonTypeHandler();
			// "Root" is the top entry of the context. The choice code and the chosen string are
			// recorded under it as they are written.
			final PreonContext preonContext = new PreonContext("Root", null);
	
			// Now write the bytes, storing extra information into the context
			writePreon(stream, preonContext);
	
			// Allocate a new instance using the byte array thus far
			final biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails preon =
				biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.allocate(stream.toByteArray(), 0);
	
			// Store this instance
			preonContext.setPreon(preon);
	
			return preonContext;
		}

    /**
    * Validates the mandatory fields have been set for this object.
    * @throws ValidationException If a mandatory element is not set.
    *
    */
       public void validateMandatory() throws ValidationException {
   	int fieldCount = 0;
   	if(getCustomerNumber() != null) {
   	   ++fieldCount;
         }
   	if(getEmailAddress() != null) {
   	   ++fieldCount;
         }
   	if(getTelephoneNumber() != null) {
   	   ++fieldCount;
         }
   	// The choice needs exactly one member set. Zero, two or three set members fire
   	// FAILED_CHOICE_SUBFIELD_COUNT. For example, with both EmailAddress and TelephoneNumber set
   	// the message ends "however 2 children are".
   	if(fieldCount != 1){
        		ValidationManager mgr = new ValidationManager();
        		ValidationEvent event = new ValidationEvent(this,
        			ValidationResultEnum.FAILED_CHOICE_SUBFIELD_COUNT,
        			new EventMessage("Choice content model requires a single child is set however " +
        				fieldCount + " children are"));
        		mgr.fireValidationEvent(event);
   	}
       }

    /**
     * Writes this CDO object to PREON writing back the Preon object structure within the given preon context to the given
     * stream.
     *
     * <p>
     *
     * <b>NOTE</b>: Users should not call this directly.
     *
     * @param stream Buffer to write this particular model to
     * @param preonContext Context for retaining the Preon structure of the data model
     * @throws IOException Thrown if there is a problem writing out this Preon model of data
     * @return The number of bytes written.
     * @see PreonContext
     */
    public int writePreon(FastByteArrayOutputStream stream, PreonContext preonContext) throws IOException {
    	PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.getPreonTypeHandler();

    	int length = 0;
	if (preonContext != null) {
		// The format identifier 2 is written before the choice data and counted in the returned
		// length. The += inside the argument updates length in this branch too.
		preonContext.add("Format Identifier", 2, length += preonTypeHandler.write(stream,2));
	} else {
		length += preonTypeHandler.write(stream,2);
	}

    	length += writePreonData(stream, preonContext);

    	return length;
    }

    public int writePreonData(final FastByteArrayOutputStream stream, final PreonContext context) throws IOException {
    	PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails.getPreonTypeHandler();

       // The result is the bytes appended from here, which is 0 when no choice member is set.
       final int startOffset = stream.size();
	      // Only one choice member is written, tested in the order customerNumber, EmailAddress,
	      // TelephoneNumber. If several are set, only the first in that order is written. If none
	      // is set, nothing is written and 0 is returned. The codes 0, 1 and 2 must match the ones
	      // toCdo tests.
	      if(getCustomerNumber() != null) {
        		if (context != null) {
        			context.add("Choice index",0, preonTypeHandler.write(stream, 0));
        		} else {
        			preonTypeHandler.write(stream, 0);
        		}
        if (context != null) {
        		context.add("customerNumber", getCustomerNumber(), preonTypeHandler.write(stream, getCustomerNumber()));
        } else {
        preonTypeHandler.write(stream, getCustomerNumber());
        }
	      } else
    	  if(getEmailAddress() != null) {
        		if (context != null) {
        			context.add("Choice index",1, preonTypeHandler.write(stream, 1));
        		} else {
        			preonTypeHandler.write(stream, 1);
        		}
        if (context != null) {
        		context.add("EmailAddress", getEmailAddress(), preonTypeHandler.write(stream, getEmailAddress()));
        } else {
        preonTypeHandler.write(stream, getEmailAddress());
        }
	      } else
    	  if(getTelephoneNumber() != null) {
        		if (context != null) {
        			context.add("Choice index",2, preonTypeHandler.write(stream, 2));
        		} else {
        			preonTypeHandler.write(stream, 2);
        		}
        if (context != null) {
        		context.add("TelephoneNumber", getTelephoneNumber(), preonTypeHandler.write(stream, getTelephoneNumber()));
        } else {
        preonTypeHandler.write(stream, getTelephoneNumber());
        }
	      }

       return stream.size() - startOffset;
    }

    private void writeObject(final ObjectOutputStream out) throws IOException  {

    // Fields are written in the order emailAddress, telephoneNumber, customerNumber. readObject
    // reads the same order, so both methods must change together.
    out.writeObject(emailAddress);
          out.writeObject(telephoneNumber);
    out.writeObject(customerNumber);

    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException  {

    emailAddress = (java.lang.String)in.readObject();
          telephoneNumber = (java.lang.String)in.readObject();
    customerNumber = (String)in.readObject();

    }
  }
}
