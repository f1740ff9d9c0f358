/*
 * Builds two customers in memory, checks that every mandatory field is present, turns them into a
 * contact list and prints one line per contact, then converts the customers to their binary preon
 * form and back and prints whether the result equals the original. The second customer has no
 * e-mail address, so its contact falls back to the telephone number.
 */
package example;

import biz.c24.io.gettingstarted.contact.ContactDetailsFile;
import biz.c24.io.gettingstarted.customer.Address;
import biz.c24.io.gettingstarted.customer.Customer;
import biz.c24.io.gettingstarted.customer.CustomersFile;
import biz.c24.io.gettingstarted.transform.GenerateContactListTransform;

/**
 * Builds a customers file, validates it, turns it into a contact list and round-trips it through
 * its binary form.
 */
public class GettingStarted
{
    public static void main(String[] args) throws Exception
    {
        CustomersFile customers = new CustomersFile();
        addCustomer(customers, "C00001", "jane.smith@example.com", "+44 20 7946 0001");
        addCustomer(customers, "C00002", null, "+44 20 7946 0002");
        // Throws a ValidationException that ends main if a mandatory field of the file or its
        // customers is missing, so the transform below only runs on a complete file.
        customers.validateMandatory();

        ContactDetailsFile contacts = new GenerateContactListTransform().transform(customers);
        for (ContactDetailsFile.ContactDetails contact : contacts.getContactDetails())
        {
            // A contact holds either an e-mail address or a telephone number, so a null e-mail
            // means the telephone number is the one to print.
            System.out.println(contact.getCustomerNumber() + " "
                + (contact.getEmailAddress() != null ? contact.getEmailAddress() : contact.getTelephoneNumber()));
        }

        CustomersFile readBack = CustomersFile.toCdo(customers.toPreon());
        System.out.println("Binary round trip equals the original: " + readBack.equals(customers));
    }

    /**
     * Sets the fields of one new customer in customers; empty strings mark fields that are present
     * but blank, and a null email leaves the e-mail field unset.
     */
    private static void addCustomer(CustomersFile customers, String number, String email, String telephone)
    {
        Customer customer = customers.createCustomer();
        customer.setCustomerNumber(number);
        customer.setCustomerAcronym("ACME");
        Address address = customer.createAddress();
        for (String line : new String[] {"1 High Street", "Westminster", "London", "", "UK"})
        {
            address.addAddressLine(line);
        }
        customer.setPostZipCode("SW1A 1AA");
        customer.setTelephoneNumber(telephone);
        customer.setEmailAddress(email);
        customer.setBIC("NWBKGB2L");
        customer.setFaxNumber("+44 20 7946 0999");
        customer.setTelexNumber("");
        customer.setCountryOfResidence("GB");
        customer.setFedwireCode("");
        customer.setChipsParticipantCode("");
        customer.setChipsUID("");
        customer.setSortCode("601613");
        customer.setBankleitzhalCode("");
    }
}
