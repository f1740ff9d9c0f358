/*
 * Builds the complete, valid customers and purchase orders that the tests start from, returning
 * new objects on each call so tests can edit them freely. addCustomer sets the same fifteen fields
 * on each customer, varying only the number, e-mail and telephone, and purchaseOrder optionally
 * adds a shipper and line items.
 */
package biz.c24.io.gettingstarted;

import biz.c24.io.gettingstarted.customer.Address;
import biz.c24.io.gettingstarted.customer.Customer;
import biz.c24.io.gettingstarted.customer.CustomersFile;
import biz.c24.io.gettingstarted.purchaseorder.Lineitem;
import biz.c24.io.gettingstarted.purchaseorder.PurchaseorderDocumentRoot;
import biz.c24.io.gettingstarted.purchaseorder.PurchaseorderLocal;
import biz.c24.io.gettingstarted.purchaseorder.Shipper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Complete, valid objects for the tests to start from.
 */
final class TestData
{
    private TestData()
    {
    }

    /**
     * Two customers: C00001 with an e-mail address, C00002 without one.
     */
    static CustomersFile customersFile()
    {
        CustomersFile file = new CustomersFile();
        addCustomer(file, "C00001", "jane.smith@example.com");
        addCustomer(file, "C00002", null);
        return file;
    }

    static Customer addCustomer(CustomersFile file, String number, String email)
    {
        // createCustomer appends to file and links the customer to it, which the tests check
        // through getParent.
        Customer customer = file.createCustomer();
        customer.setCustomerNumber(number);
        // The acronym, post code and country all start with a capital letter, as
        // StartsWithCapitalLetterRule requires.
        customer.setCustomerAcronym("Acme");
        Address address = customer.createAddress();
        // The fourth line is an empty string, which still counts as an address line.
        for (String line : new String[] {"1 High Street", "Westminster", "London", "", "UK"})
        {
            address.addAddressLine(line);
        }
        customer.setPostZipCode("SW1A 1AA");
        // The telephone number ends with the customer number minus its first two characters, so
        // C00001 gives 001 and each customer's telephone number differs.
        customer.setTelephoneNumber("+44 20 7946 " + number.substring(2));
        customer.setEmailAddress(email);
        customer.setBIC("NWBKGB2L");
        customer.setFaxNumber("+44 20 7946 0999");
        // Blank fields are set to empty strings rather than left unset, so they count as present
        // elements and read back as empty strings.
        customer.setTelexNumber("");
        customer.setCountryOfResidence("GB");
        customer.setFedwireCode("");
        customer.setChipsParticipantCode("");
        customer.setChipsUID("");
        customer.setSortCode("601613");
        customer.setBankleitzhalCode("");
        return customer;
    }

    /**
     * A purchase order; with items it also has a shipper and two line items, one in GBP and one
     * in the unlisted currency CHF.
     */
    static PurchaseorderDocumentRoot purchaseOrder(boolean withItems)
    {
        PurchaseorderDocumentRoot root = new PurchaseorderDocumentRoot();
        PurchaseorderLocal order = root.createPurchaseorder();
        order.setPonumber("PO-1001");
        // The purchase date carries a named time zone, while the shipping date and delivery slot
        // are plain local values.
        order.setPurchasedate(ZonedDateTime.of(2026, 12, 17, 9, 30, 0, 0, ZoneId.of("Europe/London")));
        order.setShippingdate(LocalDate.of(2026, 12, 24));
        order.setDeliverytimeslot(LocalTime.of(14, 0));
        order.createCustomer().setNameElement("Café Müller");
        order.getCustomer().setAddress("Rue de la Paix 2, 1003 Lausanne, Switzerland");
        if (withItems)
        {
            Shipper shipper = order.createShipper();
            shipper.setNameElement("Parcelforce");
            shipper.setPerouncerate(new BigDecimal("0.125"));
            addItem(order, "Colombian coffee beans, whole, medium roast, in a resealable 1 kg bag", "GBP");
            addItem(order, "Espresso cups", "CHF");
        }
        return root;
    }

    private static void addItem(PurchaseorderLocal order, String description, String currency)
    {
        Lineitem item = order.createLineitems();
        item.setDescription(description);
        item.setPerunitounces(new BigDecimal("35.27"));
        // Both items share weight, price and quantity; only the description and currency differ.
        item.setPrice(18.5);
        item.setQuantity(300);
        item.setCurrency(currency);
    }
}
