/*
 * Describes the structure of a contact-details file to the C24 data model. The top-level type's
 * content is a sequence of ContactDetails elements. The nested local type's content is a choice
 * between an EmailAddress string and a TelephoneNumber string, plus a customerNumber attribute.
 * Each type is a lazily created singleton from getInstance, which builds the instance and then
 * runs init to register its name, model, valid object class and declarations. The outer element
 * declaration refers to the nested type by class, and readResolve sends deserialization back to
 * the same singleton.
 */
package biz.c24.io.gettingstarted.contact;

import biz.c24.io.api.data.Attribute;
import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.GenericStringDataType;

public class ContactDetailsFileDataType extends ComplexDataType

{
    protected ContactDetailsFileDataType()
    {
    }

    protected static volatile ContactDetailsFileDataType instance;
    private static volatile boolean initialized = false;

    /**
     * Double-checked creation: the volatile initialized flag lets later calls skip the lock. The
     * lock is the shared ComplexDataType class object, so creation of every data type in this
     * document is serialized. Because instance is assigned before init runs, a call back into
     * getInstance from the same thread during init finds it already set and returns it instead of
     * building a second one.
     */
    public static DataType getInstance()
    {
        if (!initialized)
        {
            synchronized (ComplexDataType.class)
            {
                if (instance == null)
                {
                    instance = new ContactDetailsFileDataType();
                    instance.init();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    protected void init()
    {
        setName("ContactDetailsFile");
        setModel(ContactDetailsDataModel.getInstance());
        setValidObjectClass(biz.c24.io.gettingstarted.contact.ContactDetailsFile.class);

        setContentModel(ContentModelEnum.SEQUENCE);

        Element element = null;

        addElementDecl(element = new Element("ContactDetails", 1, -1, ContactDetailsFileDataType.ContactDetailsDataType.class, ContactDetailsDataModel.getInstance()));
        element.setIgnoredElement(false);

    }

    // Ensure only one instance of DataType ever exists (Serialization issue)
    private Object readResolve()
    {
        return getInstance();
    }

    /**
     * Nested complex datatypes
     */
    public static class ContactDetailsDataType extends ComplexDataType

    {
        protected ContactDetailsDataType()
        {
        }

        protected static volatile ContactDetailsDataType instance;
        private static volatile boolean initialized = false;

        public static DataType getInstance()
        {
            if (!initialized)
            {
                synchronized (ComplexDataType.class)
                {
                    if (instance == null)
                    {
                        instance = new ContactDetailsDataType();
                        instance.init();
                        initialized = true;
                    }
                }
            }
            return instance;
        }

        protected void init()
        {
            setName("ContactDetails");
            setModel(ContactDetailsDataModel.getInstance());
            setLocal(true);
            setValidObjectClass(biz.c24.io.gettingstarted.contact.ContactDetailsFile.ContactDetails.class);

            // With CHOICE content a ContactDetails holds either the EmailAddress or the
            // TelephoneNumber element declared below. The customerNumber attribute is declared
            // separately and is not part of that choice.
            setContentModel(ContentModelEnum.CHOICE);

            Element element = null;

            addElementDecl(element = new Element("EmailAddress", 1, 1, GenericStringDataType.class, ContactDetailsDataModel.getInstance()));
            element.setIgnoredElement(false);

            addElementDecl(element = new Element("TelephoneNumber", 1, 1, GenericStringDataType.class, ContactDetailsDataModel.getInstance()));
            element.setIgnoredElement(false);


            addAttrDecl(new Attribute("customerNumber", 1, 1, GenericStringDataType.class, ContactDetailsDataModel.getInstance()));

        }

        // Ensure only one instance of DataType ever exists (Serialization issue)
        private Object readResolve()
        {
            return getInstance();
        }

    }

}
