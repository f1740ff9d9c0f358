/*
 * Tests the generated data objects: access to elements and attributes by name, conversion of
 * values passed to setElement, mandatory and whole-object validation, currency codes, shallow and
 * deep cloning, content equality and Java serialization. Each test builds fresh objects from
 * TestData, so no test depends on another's edits.
 */
package biz.c24.io.gettingstarted;

import biz.c24.io.api.data.ValidationException;
import biz.c24.io.api.data.ValidationManager;
import biz.c24.io.gettingstarted.contact.ContactDetailsFile.ContactDetails;
import biz.c24.io.gettingstarted.customer.Customer;
import biz.c24.io.gettingstarted.customer.CustomersFile;
import biz.c24.io.gettingstarted.customer.PostZipCodeDataType;
import biz.c24.io.gettingstarted.purchaseorder.CurrencyCodeJavaEnum;
import biz.c24.io.gettingstarted.purchaseorder.Lineitem;
import biz.c24.io.gettingstarted.purchaseorder.PurchaseorderDocumentRoot;
import biz.c24.io.gettingstarted.purchaseorder.PurchaseorderLocal;
import biz.c24.io.gettingstarted.purchaseorder.Shipper;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataObjectTest
{
    @Test
    void buildsAndEditsACustomersFileByName()
    {
        CustomersFile file = TestData.customersFile();
        Customer customer = file.getCustomer(0);
        // Creating a child through its parent's create method also sets the child's parent link.
        assertSame(file, customer.getParent());
        assertSame(customer, customer.getAddress().getParent());
        assertEquals("London", customer.getAddress().getAddressLine(2));

        // By-name access mirrors the typed getters: the name is the element's declared name, and
        // the index picks one occurrence of a repeated element.
        assertEquals(2, file.getElementCount("Customer"));
        assertSame(customer, file.getElement("Customer", 0));
        assertEquals(1, file.getElementIndex("Customer", file.getCustomer(1)));
        assertEquals("C00001", customer.getElement("CustomerNumber", 0));
        customer.setElement("EmailAddress", 0, "jane@example.com");
        assertEquals("jane@example.com", customer.getEmailAddress());
        assertEquals(0, customer.getElementIndex("EmailAddress", "jane@example.com"));
        // Removing the only occurrence of an optional element leaves it unset, so its count drops
        // to zero.
        customer.removeElement("EmailAddress", 0);
        assertEquals(0, customer.getElementCount("EmailAddress"));
        // TestData.addCustomer sets fifteen elements, empty strings included; with the e-mail
        // removed, 14 remain.
        assertEquals(14, customer.getTotalElementCount());

        Customer added = new Customer();
        // addElement appends and reparents, giving three customers; removing index 0 then moves
        // the new one from index 2 to 1 and leaves a total of 2.
        file.addElement("Customer", added);
        assertSame(file, added.getParent());
        file.removeElement("Customer", 0);
        assertEquals(2, file.getTotalElementCount());
        assertSame(added, file.getCustomer(1));
    }

    @Test
    void purchaseOrderSetElementConvertsValues()
    {
        PurchaseorderLocal order = TestData.purchaseOrder(true).getPurchaseorder();
        Lineitem item = order.getLineitems(0);
        // Each value is converted to the element's type: the strings become a BigDecimal and a
        // double, and the long 7 becomes the int quantity.
        item.setElement("per-unit-ounces", 0, "12.50");
        item.setElement("price", 0, "3.25");
        item.setElement("quantity", 0, 7L);
        // BigDecimal.equals compares scale as well, so the string 12.50 must give the two-place
        // value, not 12.5.
        assertEquals(new BigDecimal("12.50"), item.getPerunitounces());
        assertEquals(3.25, item.getPrice());
        assertEquals(7, item.getElement("quantity", 0));
        Shipper shipper = order.getShipper();
        // The double 0.5 is converted through its string form, giving a BigDecimal of scale 1 that
        // equals new BigDecimal("0.5").
        shipper.setElement("per-ounce-rate", 0, 0.5);
        assertEquals(new BigDecimal("0.5"), shipper.getPerouncerate());

        assertEquals(2, order.getElementCount("line-items"));
        assertSame(item, order.getElement("line-items", 0));
        // Eight counts the order number, the two dates, the time slot, customer, shipper and each
        // of the two line items separately.
        assertEquals(8, order.getTotalElementCount());
        item.removeElement("price", 0);
        assertFalse(item.isPriceSet());
        assertEquals(0, item.getElementCount("price"));
        order.removeElement("line-items", 0);
        assertEquals(1, order.getLineitems().size());
    }

    @Test
    void refusesANameTheTypeDoesNotDeclare()
    {
        // Names are checked against the type's declared elements and attributes, and an undeclared
        // one is rejected instead of ignored.
        IllegalArgumentException element = assertThrows(IllegalArgumentException.class, () -> new Customer().getElement("Nickname", 0));
        assertEquals("Nickname is not declared as an element of Customer", element.getMessage());
        IllegalArgumentException attribute = assertThrows(IllegalArgumentException.class, () -> new ContactDetails().setAttr("region", "EU"));
        assertEquals("region is not declared as an attribute of ContactDetails", attribute.getMessage());
    }

    @Test
    void validateMandatoryPassesOnCompleteObjects() throws ValidationException
    {
        TestData.customersFile().validateMandatory();
        TestData.purchaseOrder(true).validateMandatory();
    }

    @Test
    void validateMandatoryNamesTheFirstMissingField()
    {
        CustomersFile file = TestData.customersFile();
        file.getCustomer(1).setTelephoneNumber(null);
        // The message uses the field's display name, here with a space; an empty file fails
        // because at least one Customer is required.
        assertEquals("Missing mandatory field Telephone Number", assertThrows(ValidationException.class, file::validateMandatory).getMessage());
        assertEquals("Missing mandatory field Customer", assertThrows(ValidationException.class, new CustomersFile()::validateMandatory).getMessage());
    }

    @Test
    void aChoiceWithTwoMembersSetFails()
    {
        ContactDetails contact = new ContactDetails();
        contact.setEmailAddress("jane@example.com");
        contact.setTelephoneNumber("+44 20 7946 0001");
        // E-mail and telephone form a choice, so setting both makes validateMandatory fail even
        // though nothing is missing.
        assertEquals("Choice content model requires a single child is set however 2 children are",
            assertThrows(ValidationException.class, contact::validateMandatory).getMessage());
    }

    @Test
    void aLineItemWithoutPriceFails()
    {
        // Starting from the order without items, the only fault is the new line item's missing
        // price.
        PurchaseorderDocumentRoot root = TestData.purchaseOrder(false);
        Lineitem item = root.getPurchaseorder().createLineitems();
        item.setDescription("Mugs");
        item.setPerunitounces(BigDecimal.TEN);
        item.setQuantity(2);
        item.setCurrency("EUR");
        assertEquals("Missing mandatory field price", assertThrows(ValidationException.class, root::validateMandatory).getMessage());
    }

    @Test
    void wholeObjectCheckAppliesLengthsAndRules() throws ValidationException
    {
        // ValidationManager checks the whole object tree, including length limits and added rules;
        // the complete file passes and an empty one fails on its missing customer.
        ValidationManager manager = new ValidationManager();
        CustomersFile file = TestData.customersFile();
        manager.validate(file);
        assertEquals("Missing mandatory field Customer", assertThrows(ValidationException.class, () -> manager.validate(new CustomersFile())).getMessage());

        file.getCustomer(0).setCustomerNumber("C000001");
        assertEquals("CustomerNumber 'C000001' must be 1 to 6 characters long",
            assertThrows(ValidationException.class, () -> manager.validate(file)).getMessage());

        // Restoring the valid number leaves the lowercase post code as the only fault, so the
        // rule's failure is the one reported.
        file.getCustomer(0).setCustomerNumber("C00001");
        file.getCustomer(1).setPostZipCode("sw1a 1aa");
        assertEquals("PostZipCode 'sw1a 1aa' fails StartsWithCapitalLetterRule",
            assertThrows(ValidationException.class, () -> manager.validate(file)).getMessage());
    }

    @Test
    void aLineItemCurrencyMustBeAListedCode() throws ValidationException
    {
        ValidationManager manager = new ValidationManager();
        PurchaseorderDocumentRoot root = TestData.purchaseOrder(true);
        // TestData gives the second item the unlisted code CHF, so it is set to GBP before the
        // first check can pass; XYZ then fails because CurrencyCodeEnum.getIndex returns -1 for
        // it.
        root.getPurchaseorder().getLineitems(1).setCurrency("GBP");
        manager.validate(root);
        root.getPurchaseorder().getLineitems(1).setCurrency("XYZ");
        assertEquals("currency 'XYZ' fails CurrencyCodeEnum", assertThrows(ValidationException.class, () -> manager.validate(root)).getMessage());
    }

    @Test
    void currencyEnumReadsTheCodeInAnyCase()
    {
        Lineitem item = new Lineitem();
        // getCurrencyEnum is expected to match the code ignoring case, while setCurrencyEnum
        // stores the enum's uppercase value.
        item.setCurrency("eur");
        assertEquals(CurrencyCodeJavaEnum.EUR, item.getCurrencyEnum());
        item.setCurrencyEnum(CurrencyCodeJavaEnum.USD);
        assertEquals("USD", item.getCurrency());
    }

    @Test
    void cloneSharesChildrenAndCloneDeepCopiesThem() throws CloneNotSupportedException
    {
        CustomersFile file = TestData.customersFile();
        // clone copies only the top level, so both files hold the same customer objects.
        CustomersFile shallow = (CustomersFile) file.clone();
        assertEquals(file, shallow);
        assertSame(file.getCustomer(0), shallow.getCustomer(0));

        CustomersFile deep = (CustomersFile) file.cloneDeep();
        assertEquals(file, deep);
        assertEquals(file.hashCode(), deep.hashCode());
        Customer copy = deep.getCustomer(0);
        assertNotSame(file.getCustomer(0), copy);
        assertSame(deep, copy.getParent());
        assertSame(copy, copy.getAddress().getParent());
        // Lists are copied item by item, so editing the copy's address line leaves the original
        // untouched and makes the two files unequal.
        copy.getAddress().getAddressLine().set(0, "2 High Street");
        assertEquals("1 High Street", file.getCustomer(0).getAddress().getAddressLine(0));
        assertNotEquals(file, deep);
    }

    @Test
    void equalityComparesContents() throws CloneNotSupportedException
    {
        PurchaseorderLocal none = TestData.purchaseOrder(false).getPurchaseorder();
        // The order without items is deep-copied and given an empty line-item list; equality and
        // hash code treat that the same as having no items.
        PurchaseorderLocal empty = (PurchaseorderLocal) none.cloneDeep();
        empty.setLineitems(new ArrayList<Lineitem>());
        assertEquals(none, empty);
        assertEquals(none.hashCode(), empty.hashCode());

        Lineitem priced = new Lineitem();
        // A price set to 0.0 still counts as present, so the item differs from one with no price;
        // an empty Shipper also differs from an empty Customer.
        priced.setPrice(0.0);
        assertNotEquals(new Lineitem(), priced);
        assertNotEquals(new Shipper(), new biz.c24.io.gettingstarted.purchaseorder.Customer());
    }

    @Test
    void javaSerializationKeepsContentsAndTypeSingletons() throws Exception
    {
        CustomersFile file = TestData.customersFile();
        // Java serialization restores both the contents and the parent links, and the data type
        // comes back as the same singleton instance.
        CustomersFile fileBack = (CustomersFile) serializeAndRead(file);
        assertEquals(file, fileBack);
        assertSame(fileBack, fileBack.getCustomer(0).getParent());
        PurchaseorderDocumentRoot root = TestData.purchaseOrder(true);
        assertEquals(root, serializeAndRead(root));
        assertSame(PostZipCodeDataType.getInstance(), serializeAndRead(PostZipCodeDataType.getInstance()));
    }

    @Test
    void contactDetailsCustomerNumberIsAnAttribute()
    {
        // customerNumber is an attribute, not an element: it is reached through the attribute
        // methods and the typed getter alike, is kept by clone, counts for equality and can be
        // removed again.
        ContactDetails contact = new ContactDetails();
        assertFalse(contact.isAttrPresent("customerNumber"));
        contact.setAttr("customerNumber", "C00001");
        assertTrue(contact.isAttrPresent("customerNumber"));
        assertEquals("C00001", contact.getCustomerNumber());
        assertEquals("C00001", contact.getAttr("customerNumber"));
        assertEquals("C00001", ((ContactDetails) contact.clone()).getCustomerNumber());
        assertNotEquals(new ContactDetails(), contact);
        contact.removeAttr("customerNumber");
        assertFalse(contact.isAttrPresent("customerNumber"));
    }

    /**
     * Writes value with Java serialization to a byte array and reads a new object back; the output
     * stream is closed first, so every buffered byte is in the array before reading starts.
     */
    private static Object serializeAndRead(Object value) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            return in.readObject();
        }
    }
}
