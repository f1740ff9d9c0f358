/*
 * Reads contact-details records straight from a binary PREON byte buffer, without building an
 * object tree. The outer ContactDetailsFile view walks a count followed by length-prefixed
 * records. It passes each record's start position to ContactDetails.allocate, which wraps the same
 * buffer at that offset. Each ContactDetails view reads a leading choice number and then the
 * string after it, and only the getter that matches that number returns the string. Both classes
 * use the type handler registered under format 2 for every integer and string decode.
 */
package biz.c24.io.gettingstarted.contact.preon;

import biz.c24.io.api.data.preon.IoPreonDataObject;
import biz.c24.io.api.data.preon.format.PreonSpecRegistryV2;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

public class ContactDetailsFile extends IoPreonDataObject implements Cloneable

{
    private final static PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

    public ContactDetailsFile()
    {
        super();
    }

    public ContactDetailsFile(byte[] data, int offset)
    {
        super();
        setPreonData(data, offset);
    }

    public String getComplexDataObjectName()
    {
        return "biz.c24.io.gettingstarted.contact.ContactDetailsFile";
    }

    public static PreonTypeHandler2 getPreonTypeHandler()
    {
        return preonTypeHandler;
    }

    /**
     * Fields are not parsed here; each getter decodes them afresh from the buffer stored by
     * setPreonData.
     */
    public static ContactDetailsFile allocate(byte[] buffer, int offset)
    {
        ContactDetailsFile object = new ContactDetailsFile();
        object.setPreonData(buffer, offset);
        return object;
    }

    public static ContactDetailsFile allocate(byte[] data, int dataOffset, int preonOffset)
    {
        ContactDetailsFile object = new ContactDetailsFile();
        object.setPreonData(data, dataOffset, preonOffset);
        return object;
    }

    public Object clone()
    {
        return super.clone();
    }

    /**
     * Layout read here: an int count, then for each record an int length followed by that many
     * bytes. After the prefix, index is moved past the body, so index-recordLength is the body's
     * start. For example, with the prefix ending at 10 and a length of 6, index becomes 16 and the
     * record is allocated at 10. Each list entry is a clone of the view, unlike the single-record
     * getter below, which returns the view itself.
     */
    public java.util.List<ContactDetails> getContactDetails()
    {
        
        int index = getBufferOffset();
        byte[] data = getPreonData();
        int dataOffset = getPreonDataOffset();

        int cardinality = preonTypeHandler.readInt(data, index);
        index += preonTypeHandler.skipInt(data, index);
        java.util.List<ContactDetails> list = new java.util.LinkedList<ContactDetails>();
        for(int i=0; i<cardinality; i++)
        {
            int recordLength = preonTypeHandler.readInt(data, index);
            index += preonTypeHandler.skipInt(data, index);
            index += recordLength;
            list.add((ContactDetailsFile.ContactDetails) ContactDetailsFile.ContactDetails.allocate(data, dataOffset, index-recordLength).clone());
        }
        
        return list;
    }

    /**
     * Walks the same layout as the list getter and stops at the record whose position equals
     * ordinal. A negative ordinal, or one at or past the count, never matches, so the loop runs
     * out and the exception below is thrown.
     */
    public ContactDetails getContactDetails(int ordinal)
    {
        
        int index = getBufferOffset();
        byte[] data = getPreonData();
        int dataOffset = getPreonDataOffset();

        int cardinality = preonTypeHandler.readInt(data, index);
        index += preonTypeHandler.skipInt(data, index);
        for(int i=0; i<cardinality; i++)
        {
            int recordLength = preonTypeHandler.readInt(data, index);
            index += preonTypeHandler.skipInt(data, index);
            index += recordLength;
            if(i == ordinal)
            {
                return ContactDetailsFile.ContactDetails.allocate(data, dataOffset, index-recordLength);
            }
        }
        throw new ArrayIndexOutOfBoundsException("Ordinal " + ordinal + " exceeds components cardinality (" + cardinality + ")");
    }

    /**
     * Nested PREON classes
     */
    public static class ContactDetails extends IoPreonDataObject implements Cloneable
    {
        private final static PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

        public ContactDetails()
        {
            super();
        }

        public ContactDetails(byte[] data, int offset)
        {
            super();
            setPreonData(data, offset);
        }

        public String getComplexDataObjectName()
        {
            return "biz.c24.io.gettingstarted.contact.ContactDetailsFile$ContactDetails";
        }

        public static PreonTypeHandler2 getPreonTypeHandler()
        {
            return preonTypeHandler;
        }

        public static ContactDetails allocate(byte[] buffer, int offset)
        {
            ContactDetails object = new ContactDetails();
            object.setPreonData(buffer, offset);
            return object;
        }

        public static ContactDetails allocate(byte[] data, int dataOffset, int preonOffset)
        {
            ContactDetails object = new ContactDetails();
            object.setPreonData(data, dataOffset, preonOffset);
            return object;
        }

        public Object clone()
        {
            return super.clone();
        }

    	public int getBitmaskLength()
    	{
    		return 3;
    	}

        public String getEmailAddress()
        {
            
            int index = getBufferOffset();
            byte[] data = getPreonData();

            // Every record starts with one choice number, and 1 means the string after it is an
            // email address. The three getters therefore return a non-null value for at most one
            // of them. sizeOf(choice) steps over that number's encoded width to reach the string.
            int choice = preonTypeHandler.readInt(data, index);
            index += preonTypeHandler.sizeOf(choice);
            if(choice == 1)
            {
                return preonTypeHandler.readString(data, index);
            }
            else
            {
                return null;
            }
        }

        public String getTelephoneNumber()
        {
            
            int index = getBufferOffset();
            byte[] data = getPreonData();

            // Same layout as getEmailAddress; here choice 2 selects the telephone number.
            int choice = preonTypeHandler.readInt(data, index);
            index += preonTypeHandler.sizeOf(choice);
            if(choice == 2)
            {
                return preonTypeHandler.readString(data, index);
            }
            else
            {
                return null;
            }
        }

        public String getCustomerNumber()
        {
            
            int index = getBufferOffset();
            byte[] data = getPreonData();

            // Choice 0 selects the customer number, read from the same position the other two
            // getters use.
            int choice = preonTypeHandler.readInt(data, index);
            index += preonTypeHandler.sizeOf(choice);
            if(choice == 0)
            {
                return preonTypeHandler.readString(data, index);
            }
            else
            {
                return null;
            }
        }

    }

}
