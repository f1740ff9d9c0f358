/*
 * Tests the transform from a customers file to a contact list: one contact per customer in input
 * order, the e-mail address chosen over the telephone number when both exist, an empty list for no
 * customers and a ValidationException for null input.
 */
package biz.c24.io.gettingstarted;

import biz.c24.io.api.data.ValidationException;
import biz.c24.io.gettingstarted.contact.ContactDetailsFile;
import biz.c24.io.gettingstarted.contact.ContactDetailsFile.ContactDetails;
import biz.c24.io.gettingstarted.customer.CustomersFile;
import biz.c24.io.gettingstarted.transform.GenerateContactListTransform;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GenerateContactListTransformTest
{
    @Test
    void makesOneContactPerCustomerPreferringTheEmailAddress() throws ValidationException
    {
        CustomersFile customers = TestData.customersFile();
        // A third customer with an e-mail address checks that the order and the e-mail preference
        // hold beyond TestData's two customers.
        TestData.addCustomer(customers, "C00003", "sales@example.com");

        ContactDetailsFile contacts = new GenerateContactListTransform().transform(customers);

        List<ContactDetails> details = contacts.getContactDetails();
        assertEquals(3, details.size());
        assertContact(details.get(0), "C00001", "jane.smith@example.com", null);
        assertContact(details.get(1), "C00002", null, "+44 20 7946 0002");
        assertContact(details.get(2), "C00003", "sales@example.com", null);
        // Each contact's parent is the new contact file.
        assertSame(contacts, details.get(0).getParent());
    }

    @Test
    void aFileWithoutCustomersGivesAnEmptyContactList() throws ValidationException
    {
        // An empty customers file is accepted as input and gives an empty list rather than an
        // error.
        assertTrue(new GenerateContactListTransform().transform(new CustomersFile()).getContactDetails().isEmpty());
    }

    @Test
    void refusesANullInput()
    {
        ValidationException e = assertThrows(ValidationException.class, () -> new GenerateContactListTransform().transform((CustomersFile) null));
        assertEquals("GenerateContactListTransform is missing its required input CustomersFile", e.getMessage());
    }

    private static void assertContact(ContactDetails contact, String customerNumber, String email, String telephone)
    {
        // The customer number is read through getAttr because on a contact it is an attribute.
        assertEquals(customerNumber, contact.getAttr("customerNumber"));
        assertEquals(email, contact.getEmailAddress());
        assertEquals(telephone, contact.getTelephoneNumber());
    }
}
