/*
 * Holds one customer record as fifteen nullable fields: fourteen strings and one nested Address.
 * It exposes them through typed getters and setters and through the name-based element API of its
 * ComplexDataObject base. The name-based methods find the field by binary search over the sorted
 * NATIVE_ELEMENTS table and pass any name that misses to the superclass. writePreon and
 * writePreonData turn the fields into a compact byte form, and the static toCdo rebuilds them, so
 * both must walk the fields in exactly the same order. A presence bitmask marks EmailAddress, the
 * one element that may be left out of that byte form.
 */
package biz.c24.io.gettingstarted.customer;

import java.io.IOException;

/**
 * Fields are plain references that the setters assign as given, so a caller that keeps a passed
 * Address shares that same object with this customer.
 */
public class Customer extends biz.c24.io.api.data.ComplexDataObject implements biz.c24.io.api.data.preon.util.PreonConvertible
{
	/**
	 * Besides serialization this constant is also folded into hashCode, where it adds the same
	 * amount for every instance.
	 */
	private static final long serialVersionUID = 14L;

    /**
     * Must stay sorted in String natural order, because every lookup uses Arrays.binarySearch and
     * each switch hard-codes the position found. Upper case sorts before lower case, so "BIC"
     * comes before "BankleitzhalCode". Examples: 0 is Address, 4 is ChipsUID and 14 is
     * TelexNumber. Inserting a name shifts every later position, so every switch in the class must
     * then be renumbered together.
     */
    private static final String[] NATIVE_ELEMENTS =
    {
        "Address", "BIC", "BankleitzhalCode", "ChipsParticipantCode", "ChipsUID", "CountryOfResidence", "CustomerAcronym", "CustomerNumber", "EmailAddress", "FaxNumber", "FedwireCode", "PostZipCode", "SortCode", "TelephoneNumber", "TelexNumber"
    };

	/**
	 * Declaration order here matches the order used by writePreonData, toCdo, cloneDeep,
	 * writeObject and readObject, not the alphabetical order of NATIVE_ELEMENTS. A null field
	 * means the element is absent.
	 */
	private java.lang.String customerNumber;
	private java.lang.String customerAcronym;
	/**
	 * The only non-string element; setAddress also registers this customer as its parent.
	 */
	private biz.c24.io.gettingstarted.customer.Address address;
	private java.lang.String postZipCode;
	private java.lang.String telephoneNumber;
	private java.lang.String emailAddress;
	private java.lang.String bIC;
	private java.lang.String faxNumber;
	private java.lang.String telexNumber;
	private java.lang.String countryOfResidence;
	private java.lang.String fedwireCode;
	private java.lang.String chipsParticipantCode;
	private java.lang.String chipsUID;
	private java.lang.String sortCode;
	private java.lang.String bankleitzhalCode;

    public Customer()
    {
        // Takes the defining element from the CustomerDataType shared instance; toCdo builds its
        // result through this constructor.
        this(biz.c24.io.gettingstarted.customer.CustomerDataType.getInstance().getNullDefiningElementDecl());
    }

    /**
     * Leaves every native field null until a setter or addElement fills it.
     */
    public Customer(biz.c24.io.api.data.Element definingElementDecl)
    {
        super(definingElementDecl);
    }

    /**
     * Same as the one-argument form but also passes an explicit complex type to the base class.
     */
    public Customer(biz.c24.io.api.data.Element definingElementDecl, biz.c24.io.api.data.ComplexDataType type)
    {
        super(definingElementDecl, type);
    }

    /**
     * Copy constructor used by clone and cloneDeep; cloneDeep afterwards replaces each field of
     * this class itself.
     */
    public Customer(biz.c24.io.gettingstarted.customer.Customer clone)
    {
        super(clone);
    }


    /**
     * Each native element holds at most one value, so adding replaces the current value rather
     * than appending. A value of the wrong type fails with ClassCastException at the cast. The
     * name goes through makeSubstitution with index -1 before the lookup, unlike getElement, which
     * substitutes only after a miss.
     */
    @Override
    public void addElement(String name,Object value)
    {
        name = makeSubstitution(name, -1);
        // A hit gives the table position. A miss gives a negative number: "Foo" has insertion
        // point 11, so binarySearch returns -12, which matches no case and falls through to
        // super.addElement.
        final int i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch(i)
        {
            case 0:
                setAddress((biz.c24.io.gettingstarted.customer.Address)(value));
                return;
            case 1:
                setBIC((String)(value));
                return;
            case 2:
                setBankleitzhalCode((String)(value));
                return;
            case 3:
                setChipsParticipantCode((String)(value));
                return;
            case 4:
                setChipsUID((String)(value));
                return;
            case 5:
                setCountryOfResidence((String)(value));
                return;
            case 6:
                setCustomerAcronym((String)(value));
                return;
            case 7:
                setCustomerNumber((String)(value));
                return;
            case 8:
                setEmailAddress((String)(value));
                return;
            case 9:
                setFaxNumber((String)(value));
                return;
            case 10:
                setFedwireCode((String)(value));
                return;
            case 11:
                setPostZipCode((String)(value));
                return;
            case 12:
                setSortCode((String)(value));
                return;
            case 13:
                setTelephoneNumber((String)(value));
                return;
            case 14:
                setTelexNumber((String)(value));
                return;
        }
        // Reached only for names outside NATIVE_ELEMENTS.
        super.addElement(name, value);
    }

    /**
     * Goes through the copy constructor only, without the per-field deep copy that cloneDeep adds.
     */
    @Override
    public Object clone()
    {
        return new biz.c24.io.gettingstarted.customer.Customer(this);
    }

    /**
     * Builds the copy with the copy constructor and then lets the protected cloneDeep replace the
     * fields, so a subclass overriding the protected method can add its own.
     */
    public biz.c24.io.api.data.ComplexDataObject cloneDeep() throws CloneNotSupportedException
    {
        final biz.c24.io.api.data.ComplexDataObject result = new biz.c24.io.gettingstarted.customer.Customer(this);
        cloneDeep(result);
        return result;
    }

    /**
     * The argument must be a Customer, or the cast throws ClassCastException. Each field is
     * replaced by what Utils.cloneDeep returns for it, given the target object and the element
     * name spelled as in NATIVE_ELEMENTS.
     */
    protected void cloneDeep(biz.c24.io.api.data.ComplexDataObject clone) throws CloneNotSupportedException
    {
        final biz.c24.io.gettingstarted.customer.Customer obj = (biz.c24.io.gettingstarted.customer.Customer)(clone);
        obj.customerNumber = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(customerNumber,obj,"CustomerNumber");
        obj.customerAcronym = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(customerAcronym,obj,"CustomerAcronym");
        obj.address = (biz.c24.io.gettingstarted.customer.Address)biz.c24.io.api.Utils.cloneDeep(address,obj,"Address");
        obj.postZipCode = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(postZipCode,obj,"PostZipCode");
        obj.telephoneNumber = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(telephoneNumber,obj,"TelephoneNumber");
        obj.emailAddress = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(emailAddress,obj,"EmailAddress");
        obj.bIC = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(bIC,obj,"BIC");
        obj.faxNumber = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(faxNumber,obj,"FaxNumber");
        obj.telexNumber = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(telexNumber,obj,"TelexNumber");
        obj.countryOfResidence = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(countryOfResidence,obj,"CountryOfResidence");
        obj.fedwireCode = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(fedwireCode,obj,"FedwireCode");
        obj.chipsParticipantCode = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(chipsParticipantCode,obj,"ChipsParticipantCode");
        obj.chipsUID = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(chipsUID,obj,"ChipsUID");
        obj.sortCode = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(sortCode,obj,"SortCode");
        obj.bankleitzhalCode = (java.lang.String)biz.c24.io.api.Utils.cloneDeep(bankleitzhalCode,obj,"BankleitzhalCode");
    }

    /**
     * Creates the Address through the "Address" element declaration rather than a constructor. It
     * then attaches the Address with setAddress, which sets its parent, and returns it for the
     * caller to fill. Any previous Address is replaced.
     */
    public biz.c24.io.gettingstarted.customer.Address createAddress()
    {
        final biz.c24.io.gettingstarted.customer.Address obj = (biz.c24.io.gettingstarted.customer.Address)(getElementDecl(("Address")).createObject());
        setAddress(obj);
        return obj;
    }

    /**
     * Wraps the given buffer starting at offset 0 as the Preon form of Customer; toCdo converts
     * such an object back into this class.
     */
    public biz.c24.io.api.data.preon.PreonDataObject createPREON(byte[] buffer)
    {
        return new biz.c24.io.gettingstarted.customer.preon.Customer(buffer,0);
    }

    /**
     * A null argument gives false. Any ComplexDataObject is compared through equalContents with
     * all four flags true. For other objects the answer comes from their own equals, called with
     * this customer.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        if(obj instanceof biz.c24.io.api.data.ComplexDataObject)
        {
            return equalContents((biz.c24.io.api.data.ComplexDataObject)obj,true,true,true,true);
        }
        return obj.equals(this);
    }


    public biz.c24.io.gettingstarted.customer.Address getAddress()
    {
        return address;
    }

    public java.lang.String getBIC()
    {
        return bIC;
    }

    public java.lang.String getBankleitzhalCode()
    {
        return bankleitzhalCode;
    }

    /**
     * Passed to createBitmask and skipBitmask; EmailAddress is the only element whose presence the
     * bitmask records, as bit 0.
     */
    public static int getBitmaskLength()
    {
        return 1;
    }

    public java.lang.String getChipsParticipantCode()
    {
        return chipsParticipantCode;
    }

    public java.lang.String getChipsUID()
    {
        return chipsUID;
    }

    public java.lang.String getCountryOfResidence()
    {
        return countryOfResidence;
    }

    public java.lang.String getCustomerAcronym()
    {
        return customerAcronym;
    }

    public java.lang.String getCustomerNumber()
    {
        return customerNumber;
    }

    /**
     * Tries the name as given first, and only on a miss maps it through getSubstitute and searches
     * again. The index argument does not pick among values for native elements, each of which
     * holds one; it is passed on only to super.getElement.
     */
    @Override
    public Object getElement(String name,int index)
    {
        int i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if(i < 0)
        {
            name = getSubstitute(name);
            i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch(i)
        {
            case 0:
                return getAddress();
            case 1:
                return getBIC();
            case 2:
                return getBankleitzhalCode();
            case 3:
                return getChipsParticipantCode();
            case 4:
                return getChipsUID();
            case 5:
                return getCountryOfResidence();
            case 6:
                return getCustomerAcronym();
            case 7:
                return getCustomerNumber();
            case 8:
                return getEmailAddress();
            case 9:
                return getFaxNumber();
            case 10:
                return getFedwireCode();
            case 11:
                return getPostZipCode();
            case 12:
                return getSortCode();
            case 13:
                return getTelephoneNumber();
            case 14:
                return getTelexNumber();
        }
        return super.getElement(name, index);
    }


    @Override
    public int getElementCount(String name)
    {
        if(name == null)
        {
            // Checked up front because binarySearch would otherwise throw on the null key with no
            // mention of which object was asked.
            throw new java.lang.NullPointerException(toString() + " was asked to calculate elements without name");
        }
        int i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if(i < 0)
        {
            name = getSubstitute(name);
            i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        // Each native element occurs zero or one time, so the count is 1 exactly when the field is
        // non-null.
        switch(i)
        {
            case 0:
                return address == null?0:1;
            case 1:
                return bIC == null?0:1;
            case 2:
                return bankleitzhalCode == null?0:1;
            case 3:
                return chipsParticipantCode == null?0:1;
            case 4:
                return chipsUID == null?0:1;
            case 5:
                return countryOfResidence == null?0:1;
            case 6:
                return customerAcronym == null?0:1;
            case 7:
                return customerNumber == null?0:1;
            case 8:
                return emailAddress == null?0:1;
            case 9:
                return faxNumber == null?0:1;
            case 10:
                return fedwireCode == null?0:1;
            case 11:
                return postZipCode == null?0:1;
            case 12:
                return sortCode == null?0:1;
            case 13:
                return telephoneNumber == null?0:1;
            case 14:
                return telexNumber == null?0:1;
        }
        return super.getElementCount(name);
    }


    /**
     * Returns 0 when the named field is non-null and equals the given element, otherwise -1. For
     * example, with bIC set to "X", asking for "X" under "BIC" gives 0 and asking for "Y" gives
     * -1.
     */
    @Override
    public int getElementIndex(String name,Object element)
    {
        int i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if(i < 0)
        {
            name = getSubstitute(name);
            i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch(i)
        {
            case 0:
                return address == null?-1:address.equals(element)?0:-1;
            case 1:
                return bIC == null?-1:bIC.equals(element)?0:-1;
            case 2:
                return bankleitzhalCode == null?-1:bankleitzhalCode.equals(element)?0:-1;
            case 3:
                return chipsParticipantCode == null?-1:chipsParticipantCode.equals(element)?0:-1;
            case 4:
                return chipsUID == null?-1:chipsUID.equals(element)?0:-1;
            case 5:
                return countryOfResidence == null?-1:countryOfResidence.equals(element)?0:-1;
            case 6:
                return customerAcronym == null?-1:customerAcronym.equals(element)?0:-1;
            case 7:
                return customerNumber == null?-1:customerNumber.equals(element)?0:-1;
            case 8:
                return emailAddress == null?-1:emailAddress.equals(element)?0:-1;
            case 9:
                return faxNumber == null?-1:faxNumber.equals(element)?0:-1;
            case 10:
                return fedwireCode == null?-1:fedwireCode.equals(element)?0:-1;
            case 11:
                return postZipCode == null?-1:postZipCode.equals(element)?0:-1;
            case 12:
                return sortCode == null?-1:sortCode.equals(element)?0:-1;
            case 13:
                return telephoneNumber == null?-1:telephoneNumber.equals(element)?0:-1;
            case 14:
                return telexNumber == null?-1:telexNumber.equals(element)?0:-1;
        }
        return super.getElementIndex(name, element);
    }

    public java.lang.String getEmailAddress()
    {
        return emailAddress;
    }

    public java.lang.String getFaxNumber()
    {
        return faxNumber;
    }

    public java.lang.String getFedwireCode()
    {
        return fedwireCode;
    }


    public java.lang.String getPostZipCode()
    {
        return postZipCode;
    }

    /**
     * Names the class that createPREON and toPreon produce.
     */
    public Class<? extends biz.c24.io.gettingstarted.customer.preon.Customer> getPreonClass()
    {
        return biz.c24.io.gettingstarted.customer.preon.Customer.class;
    }

    /**
     * Every Preon method in this class fetches its handler from the same Preon Customer class as
     * this.
     */
    @Override
    public biz.c24.io.api.preon.typeHandler.PreonTypeHandler2 getPreonTypeHandler()
    {
        return biz.c24.io.gettingstarted.customer.preon.Customer.getPreonTypeHandler();
    }

    /**
     * Uses the same lookup as getElement but returns the fields directly instead of calling the
     * getters, so a subclass overriding a getter does not change what this returns.
     */
    public Object getRawElement(String name,int index)
    {
        int i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        if(i < 0)
        {
            name = getSubstitute(name);
            i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        }
        switch(i)
        {
            case 0:
                return address;
            case 1:
                return bIC;
            case 2:
                return bankleitzhalCode;
            case 3:
                return chipsParticipantCode;
            case 4:
                return chipsUID;
            case 5:
                return countryOfResidence;
            case 6:
                return customerAcronym;
            case 7:
                return customerNumber;
            case 8:
                return emailAddress;
            case 9:
                return faxNumber;
            case 10:
                return fedwireCode;
            case 11:
                return postZipCode;
            case 12:
                return sortCode;
            case 13:
                return telephoneNumber;
            case 14:
                return telexNumber;
        }
        return super.getElement(name, index);
    }


    public java.lang.String getSortCode()
    {
        return sortCode;
    }

    public java.lang.String getTelephoneNumber()
    {
        return telephoneNumber;
    }

    public java.lang.String getTelexNumber()
    {
        return telexNumber;
    }


    /**
     * Counts the non-null fields among the fifteen native ones and ignores anything held by the
     * superclass. A customer with only customerNumber and address set gives 2.
     */
    public int getTotalElementCount()
    {
        int count = 0;

        count += customerNumber == null ? 0 : 1;
        count += customerAcronym == null ? 0 : 1;
        count += address == null ? 0 : 1;
        count += postZipCode == null ? 0 : 1;
        count += telephoneNumber == null ? 0 : 1;
        count += emailAddress == null ? 0 : 1;
        count += bIC == null ? 0 : 1;
        count += faxNumber == null ? 0 : 1;
        count += telexNumber == null ? 0 : 1;
        count += countryOfResidence == null ? 0 : 1;
        count += fedwireCode == null ? 0 : 1;
        count += chipsParticipantCode == null ? 0 : 1;
        count += chipsUID == null ? 0 : 1;
        count += sortCode == null ? 0 : 1;
        count += bankleitzhalCode == null ? 0 : 1;

        return count;
    }

    /**
     * Uses the 17/31 polynomial scheme, in which int overflow simply wraps. The first two terms
     * are the same for every Customer, so only the fifteen fields tell instances apart.
     */
    @Override
    public int hashCode()
    {
        int result = 17;

        result = 31 * result + hashCodeOf(serialVersionUID);
        result = 31 * result + hashCodeOf(NATIVE_ELEMENTS);

        result = 31 * result + hashCodeOf(customerNumber);
        result = 31 * result + hashCodeOf(customerAcronym);
        result = 31 * result + hashCodeOf(address);
        result = 31 * result + hashCodeOf(postZipCode);
        result = 31 * result + hashCodeOf(telephoneNumber);
        result = 31 * result + hashCodeOf(emailAddress);
        result = 31 * result + hashCodeOf(bIC);
        result = 31 * result + hashCodeOf(faxNumber);
        result = 31 * result + hashCodeOf(telexNumber);
        result = 31 * result + hashCodeOf(countryOfResidence);
        result = 31 * result + hashCodeOf(fedwireCode);
        result = 31 * result + hashCodeOf(chipsParticipantCode);
        result = 31 * result + hashCodeOf(chipsUID);
        result = 31 * result + hashCodeOf(sortCode);
        result = 31 * result + hashCodeOf(bankleitzhalCode);

        return result;
    }

    /**
     * Strips any substitution with unmakeSubstitution first, then clears the matching field by
     * passing null to its setter. For native elements the index is used only by
     * unmakeSubstitution.
     */
    @Override
    public void removeElement(String name,int index)
    {
        name = unmakeSubstitution(name, index);
        int i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch(i)
        {
            case 0:
                setAddress(null);
                return;
            case 1:
                setBIC(null);
                return;
            case 2:
                setBankleitzhalCode(null);
                return;
            case 3:
                setChipsParticipantCode(null);
                return;
            case 4:
                setChipsUID(null);
                return;
            case 5:
                setCountryOfResidence(null);
                return;
            case 6:
                setCustomerAcronym(null);
                return;
            case 7:
                setCustomerNumber(null);
                return;
            case 8:
                setEmailAddress(null);
                return;
            case 9:
                setFaxNumber(null);
                return;
            case 10:
                setFedwireCode(null);
                return;
            case 11:
                setPostZipCode(null);
                return;
            case 12:
                setSortCode(null);
                return;
            case 13:
                setTelephoneNumber(null);
                return;
            case 14:
                setTelexNumber(null);
                return;
        }
        super.removeElement(name, index);
    }

    /**
     * A null value clears the field without touching the old Address. A non-null value is
     * re-parented to this customer under the element name "Address", reached through a cast to
     * ComplexDataObject.
     */
    public void setAddress(biz.c24.io.gettingstarted.customer.Address value)
    {
        address = value;
        if(address != null)
        {
            ((biz.c24.io.api.data.ComplexDataObject)(address)).setParent(this,"Address");
        }
    }

    public void setBIC(java.lang.String value)
    {
        bIC = value;
    }

    public void setBankleitzhalCode(java.lang.String value)
    {
        bankleitzhalCode = value;
    }

    public void setChipsParticipantCode(java.lang.String value)
    {
        chipsParticipantCode = value;
    }

    public void setChipsUID(java.lang.String value)
    {
        chipsUID = value;
    }

    public void setCountryOfResidence(java.lang.String value)
    {
        countryOfResidence = value;
    }

    public void setCustomerAcronym(java.lang.String value)
    {
        customerAcronym = value;
    }

    public void setCustomerNumber(java.lang.String value)
    {
        customerNumber = value;
    }


    /**
     * Works like addElement but passes the caller's index to makeSubstitution. For a native
     * element the value then replaces the field.
     */
    @Override
    public void setElement(String name,int index,Object value)
    {
        name = makeSubstitution(name, index);
        final int i = java.util.Arrays.binarySearch(NATIVE_ELEMENTS, name);
        switch(i)
        {
            case 0:
                setAddress((biz.c24.io.gettingstarted.customer.Address)(value));
                return;
            case 1:
                setBIC((String)(value));
                return;
            case 2:
                setBankleitzhalCode((String)(value));
                return;
            case 3:
                setChipsParticipantCode((String)(value));
                return;
            case 4:
                setChipsUID((String)(value));
                return;
            case 5:
                setCountryOfResidence((String)(value));
                return;
            case 6:
                setCustomerAcronym((String)(value));
                return;
            case 7:
                setCustomerNumber((String)(value));
                return;
            case 8:
                setEmailAddress((String)(value));
                return;
            case 9:
                setFaxNumber((String)(value));
                return;
            case 10:
                setFedwireCode((String)(value));
                return;
            case 11:
                setPostZipCode((String)(value));
                return;
            case 12:
                setSortCode((String)(value));
                return;
            case 13:
                setTelephoneNumber((String)(value));
                return;
            case 14:
                setTelexNumber((String)(value));
                return;
        }
        super.setElement(name, index,value);
    }

    public void setEmailAddress(java.lang.String value)
    {
        emailAddress = value;
    }

    public void setFaxNumber(java.lang.String value)
    {
        faxNumber = value;
    }

    public void setFedwireCode(java.lang.String value)
    {
        fedwireCode = value;
    }


    public void setPostZipCode(java.lang.String value)
    {
        postZipCode = value;
    }

    public void setSortCode(java.lang.String value)
    {
        sortCode = value;
    }

    public void setTelephoneNumber(java.lang.String value)
    {
        telephoneNumber = value;
    }

    public void setTelexNumber(java.lang.String value)
    {
        telexNumber = value;
    }

    /**
     * Rebuilds a Customer from the Preon byte form, reading fields in the same order that
     * writePreonData writes them; a change to one order must be mirrored in the other. index
     * starts at the Preon object's buffer offset, and each skip call moves it past the item just
     * read.
     */
    public static biz.c24.io.gettingstarted.customer.Customer toCdo(biz.c24.io.gettingstarted.customer.preon.Customer preon)
    {
        int index = preon.getBufferOffset();
        final byte[] data = preon.getPreonData();
        final int dataOffset = preon.getPreonDataOffset();
        final biz.c24.io.api.preon.typeHandler.PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.Customer.getPreonTypeHandler();
        biz.c24.io.gettingstarted.customer.Customer cdo = new biz.c24.io.gettingstarted.customer.Customer();
        // Reads the presence bits before skipping past them. Bit 0 (mask 0x01) tells whether an
        // EmailAddress string follows TelephoneNumber.
        byte bitmask0 = preonTypeHandler.readByte(data, index + 0);
        index += preonTypeHandler.skipBitmask(data,index,getBitmaskLength(),getBitmaskLength());
        cdo.setCustomerNumber(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setCustomerAcronym(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        // The nested Address is read as an int length followed by that many bytes. index moves
        // past both, and index-length points back at the first Address byte. Example: if the int
        // is read at 100 and takes 4 bytes with a length of 40, index ends at 144 and the Address
        // view starts at 104.
        int length = preonTypeHandler.readInt(data,index);
        index += preonTypeHandler.skipInt(data, index);
        index += length;
        // The Address view shares the same data array and data offset as the parent Preon object.
        biz.c24.io.gettingstarted.customer.Address childCdo = biz.c24.io.gettingstarted.customer.Address.toCdo(biz.c24.io.gettingstarted.customer.preon.Address.allocate(data,dataOffset,index-length));
        cdo.setAddress(childCdo);
        cdo.setPostZipCode(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setTelephoneNumber(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        // When the bit is clear nothing is read, index stays where it is and emailAddress stays
        // null.
        if((bitmask0 & 0x01)!= 0)
        {
            cdo.setEmailAddress(preonTypeHandler.readString(data,index));
            index += preonTypeHandler.skipString(data, index);
        }
        // Every remaining string is read unconditionally, since writePreonData always writes them.
        cdo.setBIC(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setFaxNumber(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setTelexNumber(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setCountryOfResidence(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setFedwireCode(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setChipsParticipantCode(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setChipsUID(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setSortCode(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        cdo.setBankleitzhalCode(preonTypeHandler.readString(data,index));
        index += preonTypeHandler.skipString(data, index);
        return cdo;
    }

    /**
     * Serializes like toPreon but records a label and byte size for every item under a context
     * named "Root". It then attaches the resulting Preon object to that context and returns the
     * context.
     */
    public biz.c24.io.api.data.preon.util.PreonContext toPreonWithContext() throws IOException
    {
        final biz.c24.io.api.presentation.stream.FastByteArrayOutputStream stream = new biz.c24.io.api.presentation.stream.FastByteArrayOutputStream(120);
        biz.c24.io.gettingstarted.customer.preon.Customer.getPreonTypeHandler();
        biz.c24.io.api.data.preon.util.PreonContext preonContext = new biz.c24.io.api.data.preon.util.PreonContext("Root", null);
        writePreon(stream, preonContext);
        // Offset 0 is correct because the stream is new here and starts with this object's own
        // bytes, format identifier included.
        final biz.c24.io.gettingstarted.customer.preon.Customer preon = biz.c24.io.gettingstarted.customer.preon.Customer.allocate(stream.toByteArray(), 0);
        preonContext.setPreon(preon);
        return preonContext;
    }

    /**
     * Uses a fresh stream and keeps no context.
     */
    @Override
    public biz.c24.io.gettingstarted.customer.preon.Customer toPreon() throws IOException
    {
        return toPreon(new biz.c24.io.api.presentation.stream.FastByteArrayOutputStream(120));
    }

    /**
     * A null context makes every write take the unrecorded branch. The stream should be empty,
     * since allocate starts reading at offset 0 of its whole contents.
     */
    public biz.c24.io.gettingstarted.customer.preon.Customer toPreon(biz.c24.io.api.presentation.stream.FastByteArrayOutputStream stream) throws IOException
    {
        writePreon(stream, null);
        final biz.c24.io.gettingstarted.customer.preon.Customer preon = biz.c24.io.gettingstarted.customer.preon.Customer.allocate(stream.toByteArray(),0);
        return preon;
    }

    /**
     * Checks the mandatory elements in declaration order. For each missing field it fires a
     * FAILED_SET_MISSING_MANDATORY_ELEMENTS event naming that field, each through its own new
     * ValidationManager. EmailAddress is never reported. A present Address is validated
     * recursively rather than only checked for presence.
     */
    public void validateMandatory() throws biz.c24.io.api.data.ValidationException
    {
        if(getCustomerNumber() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Customer Number"));
            mgr.fireValidationEvent(event);
        }
        if(getCustomerAcronym() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Customer Acronym"));
            mgr.fireValidationEvent(event);
        }
        if(getAddress() != null)
        {
            getAddress().validateMandatory();
        }
        else
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Address"));
            mgr.fireValidationEvent(event);
        }
        if(getPostZipCode() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Post Zip Code"));
            mgr.fireValidationEvent(event);
        }
        if(getTelephoneNumber() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Telephone Number"));
            mgr.fireValidationEvent(event);
        }
        if(getEmailAddress() != null)
        {
        }
        if(getBIC() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field BIC"));
            mgr.fireValidationEvent(event);
        }
        if(getFaxNumber() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Fax Number"));
            mgr.fireValidationEvent(event);
        }
        if(getTelexNumber() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Telex Number"));
            mgr.fireValidationEvent(event);
        }
        if(getCountryOfResidence() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Country Of Residence"));
            mgr.fireValidationEvent(event);
        }
        if(getFedwireCode() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Fedwire Code"));
            mgr.fireValidationEvent(event);
        }
        if(getChipsParticipantCode() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Chips Participant Code"));
            mgr.fireValidationEvent(event);
        }
        if(getChipsUID() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Chips UID"));
            mgr.fireValidationEvent(event);
        }
        if(getSortCode() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Sort Code"));
            mgr.fireValidationEvent(event);
        }
        if(getBankleitzhalCode() == null)
        {
            biz.c24.io.api.data.ValidationManager mgr = new biz.c24.io.api.data.ValidationManager();
            biz.c24.io.api.data.ValidationEvent event = new biz.c24.io.api.data.ValidationEvent(this, biz.c24.io.api.ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,new biz.c24.io.api.data.EventMessage("Missing mandatory field Bankleitzhal Code"));
            mgr.fireValidationEvent(event);
        }
    }

    /**
     * Writes the format identifier 2 ahead of the data and returns the total number of bytes
     * written. With a context, the identifier's recorded size is length minus start; start is 0,
     * so it equals the handler's return value.
     */
    public int writePreon(final biz.c24.io.api.presentation.stream.FastByteArrayOutputStream stream,final biz.c24.io.api.data.preon.util.PreonContext preonContext) throws IOException
    {
        final biz.c24.io.api.preon.typeHandler.PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.Customer.getPreonTypeHandler();
        int length = 0;
        if(preonContext != null)
        {
            final int start = length;
            length += preonTypeHandler.write(stream,2);
            preonContext.add("Format Identifier",2,length-start);
        }
        else
        {
            length += preonTypeHandler.write(stream,2);
        }
        // Adds the data length so the returned total covers both identifier and data.
        length += writePreonData(stream,preonContext);
        return length;
    }

    /**
     * Writes the presence bitmap and then each element in declaration order; toCdo must read them
     * back in that order. The byte count comes from the stream size before and after, not from
     * summing the sizes the handler reports. Every element except EmailAddress is written even
     * when null, leaving the encoding of a null string to the handler.
     */
    public int writePreonData(final biz.c24.io.api.presentation.stream.FastByteArrayOutputStream stream, final biz.c24.io.api.data.preon.util.PreonContext preonContext) throws IOException
    {
        final biz.c24.io.api.preon.typeHandler.PreonTypeHandler2 preonTypeHandler = biz.c24.io.gettingstarted.customer.preon.Customer.getPreonTypeHandler();
        final int startOffset = stream.size();
        final byte[] bitmap = preonTypeHandler.createBitmask(getBitmaskLength());
        // Bit 0 is set under the same non-null test that later decides whether the email string is
        // written, and toCdo depends on the two agreeing.
        if(getEmailAddress() != null)preonTypeHandler.setBit(bitmap,0);
        if(preonContext != null)
        {
            // The bitmap length is passed both as the array length and as the length to write,
            // matching the two getBitmaskLength arguments that toCdo gives skipBitmask.
            final int size = preonTypeHandler.write(stream,bitmap,bitmap.length,bitmap.length);
            preonContext.add("Presence Bitmap",bitmap,size);
        }
        else
        {
            preonTypeHandler.write(stream,bitmap,bitmap.length,bitmap.length);
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getCustomerNumber());
            preonContext.add("Customer Number", getCustomerNumber(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getCustomerNumber());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getCustomerAcronym());
            preonContext.add("Customer Acronym", getCustomerAcronym(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getCustomerAcronym());
        }
        // Hands the nested Address to the inherited helper under the label "Address"; at this
        // point toCdo expects an int length followed by the Address bytes.
        writePreon(stream,getAddress(),"Address", preonTypeHandler,preonContext);
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getPostZipCode());
            preonContext.add("Post Zip Code", getPostZipCode(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getPostZipCode());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getTelephoneNumber());
            preonContext.add("Telephone Number", getTelephoneNumber(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getTelephoneNumber());
        }
        // When EmailAddress is null it is left out entirely, so BIC follows TelephoneNumber
        // directly; the bitmap is what tells a reader which layout it has.
        if(getEmailAddress() != null)
        {
            if(preonContext != null)
            {
                final int size = preonTypeHandler.write(stream,getEmailAddress());
                preonContext.add("Email Address", getEmailAddress(),size);
            }
            else
            {
                preonTypeHandler.write(stream,getEmailAddress());
            }
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getBIC());
            preonContext.add("BIC", getBIC(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getBIC());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getFaxNumber());
            preonContext.add("Fax Number", getFaxNumber(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getFaxNumber());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getTelexNumber());
            preonContext.add("Telex Number", getTelexNumber(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getTelexNumber());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getCountryOfResidence());
            preonContext.add("Country Of Residence", getCountryOfResidence(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getCountryOfResidence());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getFedwireCode());
            preonContext.add("Fedwire Code", getFedwireCode(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getFedwireCode());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getChipsParticipantCode());
            preonContext.add("Chips Participant Code", getChipsParticipantCode(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getChipsParticipantCode());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getChipsUID());
            preonContext.add("Chips UID", getChipsUID(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getChipsUID());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getSortCode());
            preonContext.add("Sort Code", getSortCode(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getSortCode());
        }
        if(preonContext != null)
        {
            final int size = preonTypeHandler.write(stream,getBankleitzhalCode());
            preonContext.add("Bankleitzhal Code", getBankleitzhalCode(),size);
        }
        else
        {
            preonTypeHandler.write(stream,getBankleitzhalCode());
        }
        // Measures from startOffset so that bytes already in the stream, such as the format
        // identifier, are not counted.
        return stream.size() - startOffset;
    }

    /**
     * Custom Java serialization writes just the fifteen fields in declaration order. readObject
     * must read them back in the same order and types, so adding a field means changing both
     * methods.
     */
    private void writeObject(final java.io.ObjectOutputStream out) throws java.io.IOException
    {
        out.writeObject(customerNumber);
        out.writeObject(customerAcronym);
        out.writeObject(address);
        out.writeObject(postZipCode);
        out.writeObject(telephoneNumber);
        out.writeObject(emailAddress);
        out.writeObject(bIC);
        out.writeObject(faxNumber);
        out.writeObject(telexNumber);
        out.writeObject(countryOfResidence);
        out.writeObject(fedwireCode);
        out.writeObject(chipsParticipantCode);
        out.writeObject(chipsUID);
        out.writeObject(sortCode);
        out.writeObject(bankleitzhalCode);
    }

    /**
     * Restores the fields by direct assignment, so setAddress is not called and this method does
     * not set the parent of the restored Address.
     */
    private void readObject(final java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
    {
        customerNumber = (java.lang.String)in.readObject();
        customerAcronym = (java.lang.String)in.readObject();
        address = (biz.c24.io.gettingstarted.customer.Address)in.readObject();
        postZipCode = (java.lang.String)in.readObject();
        telephoneNumber = (java.lang.String)in.readObject();
        emailAddress = (java.lang.String)in.readObject();
        bIC = (java.lang.String)in.readObject();
        faxNumber = (java.lang.String)in.readObject();
        telexNumber = (java.lang.String)in.readObject();
        countryOfResidence = (java.lang.String)in.readObject();
        fedwireCode = (java.lang.String)in.readObject();
        chipsParticipantCode = (java.lang.String)in.readObject();
        chipsUID = (java.lang.String)in.readObject();
        sortCode = (java.lang.String)in.readObject();
        bankleitzhalCode = (java.lang.String)in.readObject();
    }
}
