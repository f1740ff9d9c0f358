/*
 * Holds an address as an in-memory list of address-line strings and converts it to and from the
 * compact PREON binary form. The generic accessors getElement, setElement, addElement and
 * removeElement map the name AddressLine to the typed list methods by a binary search in
 * NATIVE_ELEMENTS; every other name goes to ComplexDataObject. writePreon emits a format
 * identifier of 2, and writePreonData then writes exactly five lines. The static toCdo reads five
 * lines back from a preon.Address view. Both sides use the same type handler and the
 * AddressLineCommonValues table, so they must stay in step. Custom writeObject and readObject
 * serialize only the line list.
 */
package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.Utils;
import biz.c24.io.api.data.ComplexDataObject;
import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.EventMessage;
import biz.c24.io.api.data.ValidationEvent;
import biz.c24.io.api.data.preon.PreonDataObject;
import biz.c24.io.api.data.preon.util.PreonContext;
import biz.c24.io.api.data.preon.util.PreonConvertible;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;
import biz.c24.io.api.presentation.stream.FastByteArrayOutputStream;

import java.util.Arrays;

public class Address extends ComplexDataObject implements PreonConvertible
{

    private static final long serialVersionUID = 14L;
    /**
     * Must stay sorted, because every lookup uses Arrays.binarySearch; the index it returns is the
     * case number in each switch.
     */
    private static final String[] NATIVE_ELEMENTS = new String[] { "AddressLine" };

    /**
     * Stays null until the first line is added or a list is set, and the readers treat null as an
     * empty list.
     */
    private java.util.List<String> addressLine;

    public Address()
    {
        this(AddressDataType.getInstance().getNullDefiningElementDecl());
    }

    /**
     * Initializes an instance of this class with the specified elementDecl
     *
     * @param definingElementDecl
     */
    public Address(Element definingElementDecl)
    {
        super(definingElementDecl);
    }

    /**
     * Initializes an instance of this class with the specified elementDecl
     *
     * @param definingElementDecl
     * @param definingDataType
     */
    public Address(Element definingElementDecl, ComplexDataType definingDataType)
    {
        super(definingElementDecl, definingDataType);
    }

    /**
     * Initializes an instance of this class as a clone of another instance
     *
     * @param clone
     */
    public Address(Address clone)
    {
        super(clone);
    }

    public void addAddressLine(String value)
    {

        if (addressLine == null)
        {
            addressLine = new java.util.ArrayList<String>();
        }
        addressLine.add(value);
    }

    /**
     * makeSubstitution resolves the incoming name before the lookup. A name matching AddressLine
     * appends to the list; any other name falls through to the superclass.
     */
    public void addElement(String name, Object value)
    {

        name = makeSubstitution(name, -1);
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch (i)
        {
            case 0:
                addAddressLine(((String) value));
                return;
        }
        super.addElement(name, value);
    }

    public Object clone()
    {
        return new biz.c24.io.gettingstarted.customer.Address(this);
    }

    /**
     * Unlike clone, which only runs the copy constructor, this also replaces the copy's line list
     * with a deep copy tied to the new object.
     */
    public ComplexDataObject cloneDeep() throws java.lang.CloneNotSupportedException
    {

        ComplexDataObject obj = new biz.c24.io.gettingstarted.customer.Address(this);
        cloneDeep(obj);
        return obj;
    }

    @SuppressWarnings("unchecked")
    protected void cloneDeep(ComplexDataObject clone) throws java.lang.CloneNotSupportedException
    {

        biz.c24.io.gettingstarted.customer.Address obj = (biz.c24.io.gettingstarted.customer.Address) clone;

        obj.addressLine = (java.util.List<String>) Utils.cloneDeep(this.addressLine, obj, "AddressLine");
    }

    public PreonDataObject createPREON(byte[] buffer)
    {
        return new biz.c24.io.gettingstarted.customer.preon.Address(buffer, 0);
    }

    /**
     * Compares contents against any ComplexDataObject. For any other type it calls the other
     * object's equals, so the result depends on that class.
     */
    public boolean equals(Object obj)
    {

        if (obj == null)
            return false;

        if (obj instanceof ComplexDataObject)
        {
            return equalContents((ComplexDataObject) obj, true, true, true, true);
        }
        else
        {
            return obj.equals(this);
        }
    }

    /**
     * When no lines exist, this returns a new empty list that is not stored, so adding to it
     * changes nothing; use addAddressLine instead.
     */
    public java.util.List<String> getAddressLine()
    {

        if (addressLine == null)
        {
            return new java.util.ArrayList<String>();
        }
        return addressLine;
    }

    public String getAddressLine(int ordinal)
    {

        if (addressLine == null)
            throw new java.lang.IndexOutOfBoundsException();
        return addressLine.get(ordinal);
    }

    /**
     * Matches by reference (==), not by equals, so an equal string held in a different instance
     * gives -1.
     */
    public int getAddressLineIndex(String addressLine)
    {

        if (this.addressLine == null)
            return -1;

        for (int i = 0; i < this.addressLine.size(); i++)
        {
            if (this.addressLine.get(i) == addressLine)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * The exact name is tried first; the substitute name is looked up only when that fails.
     */
    public Object getElement(String name, int index)
    {

        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if (i < 0)
        {
            name = getSubstitute(name);
            i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch (i)
        {
            case 0:
                if (addressLine == null)
                    throw new java.lang.IndexOutOfBoundsException();
                return addressLine.get(index);
        }
        return super.getElement(name, index);
    }

    /**
     * A null name is rejected here with a message naming this object, before it reaches
     * binarySearch.
     */
    public int getElementCount(String name)
    {

        if (null == name)
        {
            throw new NullPointerException(this.toString() + " was asked to calculate elements without name");
        }
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if (i < 0)
        {
            name = getSubstitute(name);
            i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch (i)
        {
            case 0:
                return addressLine == null ? 0 : addressLine.size();
        }
        return super.getElementCount(name);
    }

    public int getElementIndex(String name, Object element)
    {

        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if (i < 0)
        {
            name = getSubstitute(name);
            i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch (i)
        {
            case 0:
                return getAddressLineIndex((String) element);
        }
        return super.getElementIndex(name, element);
    }

    public Class<? extends biz.c24.io.gettingstarted.customer.preon.Address> getPreonClass()
    {
        return biz.c24.io.gettingstarted.customer.preon.Address.class;
    }

    public PreonTypeHandler2 getPreonTypeHandler()
    {
        return biz.c24.io.gettingstarted.customer.preon.Address.getPreonTypeHandler();
    }

    public Object getRawElement(String name, int index)
    {

        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if (i < 0)
        {
            name = getSubstitute(name);
            i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch (i)
        {
            case 0:
                if (addressLine == null)
                    throw new java.lang.IndexOutOfBoundsException();
                return addressLine.get(index);
        }
        return super.getElement(name, index);
    }

    /**
     * Counts only address lines, the one native element of this class.
     */
    public int getTotalElementCount()
    {

        int count = 0;
        count += addressLine == null ? 0 : addressLine.size();
        return count;
    }

    /**
     * Combines the two constants and the line list with the usual 17/31 scheme, so only
     * addressLine makes instances hash differently.
     */
    public int hashCode()
    {

        int result = 17;

        result = 31 * result + hashCodeOf(serialVersionUID);
        result = 31 * result + hashCodeOf(NATIVE_ELEMENTS);
        result = 31 * result + hashCodeOf(addressLine);
        return result;
    }

    /**
     * Rejects a missing list or an index past the end. A negative index is left to List.remove,
     * which throws an IndexOutOfBoundsException as well.
     */
    public void removeAddressLine(int index)
    {

        if (addressLine == null || index > (addressLine.size() - 1))
            throw new java.lang.IndexOutOfBoundsException();
        addressLine.remove(index);
    }

    public void removeElement(String name, int index)
    {

        name = unmakeSubstitution(name, index);
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch (i)
        {
            case 0:
                removeAddressLine(index);
                return;
        }
        super.removeElement(name, index);
    }

    /**
     * Keeps the caller's list object itself after Utils.clearNulls has run on it, so later changes
     * to that list show through here.
     */
    public void setAddressLine(java.util.List value)
    {

        Utils.clearNulls(value);
        addressLine = value;
    }

    /**
     * A List value replaces all lines, and a null value removes the line at index. Any other value
     * overwrites that position and cannot append, because List.set rejects an index at or past the
     * size.
     */
    public void setElement(String name, int index, Object value)
    {

        name = makeSubstitution(name, index);
        int i = Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch (i)
        {
            case 0:
                if (value != null && value instanceof java.util.List)
                {
                    setAddressLine((java.util.List<String>) value);
                }
                else
                {
                    if (addressLine == null)
                        throw new java.lang.IndexOutOfBoundsException();
                    if (value == null)
                    {
                        removeElement(name, index);
                    }
                    else
                    {
                        addressLine.set(index, (String) value);
                    }
                }
                return;
        }
        super.setElement(name, index, value);
    }

    /**
     * Starts at the view's buffer offset and decodes each line with the common-values table, then
     * steps past it with skipString before reading the next. The result is a LinkedList, so later
     * indexed access is linear.
     */
    public static biz.c24.io.gettingstarted.customer.Address toCdo(biz.c24.io.gettingstarted.customer.preon.Address preon)
    {

        int index = preon.getBufferOffset();
        byte[] data = preon.getPreonData();
        PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.Address.getPreonTypeHandler();
        biz.c24.io.gettingstarted.customer.Address cdo = new biz.c24.io.gettingstarted.customer.Address();
        java.util.List<String> list;
        list = new java.util.LinkedList<String>();
        // The address always holds exactly five lines
        for (int i = 0; i < 5; i++)
        {
            list.add(preonTypeHandler.readString(data, index, biz.c24.io.gettingstarted.customer.preon.Address.AddressLineCommonValues));
            index += preonTypeHandler.skipString(data, index, biz.c24.io.gettingstarted.customer.preon.Address.AddressLineCommonValues);
        }
        cdo.setAddressLine(list);
        return cdo;
    }

    public biz.c24.io.gettingstarted.customer.preon.Address toPreon() throws java.io.IOException
    {
        return toPreon(new FastByteArrayOutputStream(8));
    }

    public biz.c24.io.gettingstarted.customer.preon.Address toPreon(FastByteArrayOutputStream stream) throws java.io.IOException
    {
        writePreon(stream, null);
        biz.c24.io.gettingstarted.customer.preon.Address preon = biz.c24.io.gettingstarted.customer.preon.Address.allocate(stream.toByteArray(), 0);
        return preon;
    }

    /**
     * Works like toPreon, but records each written field with its byte length under a root
     * context, then attaches the finished view to that context.
     */
    public biz.c24.io.api.data.preon.util.PreonContext toPreonWithContext() throws java.io.IOException
    {
        FastByteArrayOutputStream stream = new FastByteArrayOutputStream(8);
        biz.c24.io.api.data.preon.util.PreonContext preonContext = new biz.c24.io.api.data.preon.util.PreonContext("Root", null);
        writePreon(stream, preonContext);
        biz.c24.io.gettingstarted.customer.preon.Address preon = biz.c24.io.gettingstarted.customer.preon.Address.allocate(stream.toByteArray(), 0);
        preonContext.setPreon(preon);
        return preonContext;
    }

    /**
     * getAddressLine never returns null, so in effect this tests for an empty list. The failure
     * goes through fireValidationEvent on a new ValidationManager.
     */
    public void validateMandatory() throws biz.c24.io.api.data.ValidationException
    {
        if (this.getAddressLine() == null || this.getAddressLine().size() <= 0)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            ValidationEvent error = new ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS, new EventMessage("Missing mandatory field " + "Address Line"));
            mgr.fireValidationEvent(error);
        }
    }

    /**
     * Returns the total bytes written: the encoded identifier 2 plus what writePreonData reports.
     * With a context, the identifier is logged as Format Identifier together with its encoded
     * length.
     */
    public int writePreon(FastByteArrayOutputStream stream, PreonContext preonContext) throws java.io.IOException
    {
        PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.Address.getPreonTypeHandler();
        int length = 0;
        if (preonContext != null)
        {
            preonContext.add("Format Identifier", Integer.valueOf(2), (length += preonTypeHandler.write(stream, 2)));
        }
        else
        {
            length += preonTypeHandler.write(stream, 2);
        }
        length += writePreonData(stream, preonContext);
        return length;
    }

    /**
     * Needs at least five lines: getAddressLine(i) throws IndexOutOfBoundsException on a null or
     * shorter list, and lines after the fifth are not written. The length is the growth of the
     * stream, so it stays correct when the stream already held data.
     */
    public int writePreonData(FastByteArrayOutputStream stream, PreonContext preonContext) throws java.io.IOException
    {
        PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.Address.getPreonTypeHandler();
        int startOffset = stream.size();
        for (int i = 0; i < 5; i++)
        {
            if (preonContext != null)
            {
                preonContext.add("Address Line", this.getAddressLine(i), preonTypeHandler.write(stream, this.getAddressLine(i), biz.c24.io.gettingstarted.customer.preon.Address.AddressLineCommonValues));
            }
            else
            {
                preonTypeHandler.write(stream, this.getAddressLine(i), biz.c24.io.gettingstarted.customer.preon.Address.AddressLineCommonValues);
            }
        }
        return stream.size() - startOffset;
    }

    /**
     * Only addressLine is written, so readObject below must read that single object back.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
    {
        out.writeObject(addressLine);
    }

    @SuppressWarnings("unchecked")
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
    {
        addressLine = (java.util.List<String>) in.readObject();
    }

}
