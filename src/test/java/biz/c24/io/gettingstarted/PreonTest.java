/*
 * Tests the binary preon form: each data object must convert to bytes and back to an equal object,
 * the read-only views must read fields straight from the bytes, the layout report must show each
 * field's offset and size, and a view must reject bytes of another format.
 */
package biz.c24.io.gettingstarted;

import biz.c24.io.api.data.preon.util.PreonContext;
import biz.c24.io.gettingstarted.contact.ContactDetailsFile;
import biz.c24.io.gettingstarted.customer.CustomersFile;
import biz.c24.io.gettingstarted.purchaseorder.PurchaseorderDocumentRoot;
import biz.c24.io.gettingstarted.purchaseorder.preon.Lineitem;
import biz.c24.io.gettingstarted.purchaseorder.preon.PurchaseorderLocal;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PreonTest
{
    @Test
    void customersFileRoundTrip() throws Exception
    {
        CustomersFile file = TestData.customersFile();
        // A null fax number and a different five-line address check that absent optional fields
        // and strings of other lengths survive the round trip.
        file.getCustomer(1).setFaxNumber(null);
        file.getCustomer(1).getAddress().setAddressLine(List.of("Flat 2", "10 Rue de Rivoli", "Paris", "75001", "France"));
        assertEquals(file, CustomersFile.toCdo(file.toPreon()));
    }

    @Test
    void contactDetailsFileRoundTrip() throws Exception
    {
        ContactDetailsFile file = new ContactDetailsFile();
        // Each contact sets a different field, one of them only the customer-number attribute, so
        // both choice members and the attribute alone are encoded.
        file.createContactDetails().setEmailAddress("jane.smith@example.com");
        file.createContactDetails().setTelephoneNumber("+44 20 7946 0002");
        file.createContactDetails().setCustomerNumber("C00003");
        assertEquals(file, ContactDetailsFile.toCdo(file.toPreon()));
    }

    @Test
    void purchaseOrderRoundTrip() throws Exception
    {
        PurchaseorderDocumentRoot full = TestData.purchaseOrder(true);
        // A negative quantity and the order without shipper or items check signed values and
        // absent optional parts.
        full.getPurchaseorder().getLineitems(1).setQuantity(-2);
        assertEquals(full, PurchaseorderDocumentRoot.toCdo(full.toPreon()));
        PurchaseorderDocumentRoot bare = TestData.purchaseOrder(false);
        assertEquals(bare, PurchaseorderDocumentRoot.toCdo(bare.toPreon()));
    }

    @Test
    void viewsReadFieldsStraightFromTheBytes() throws Exception
    {
        CustomersFile customers = TestData.customersFile();
        biz.c24.io.gettingstarted.customer.preon.Customer withEmail = customers.getCustomer(0).toPreon();
        assertEquals("jane.smith@example.com", withEmail.getEmailAddress());
        assertEquals("NWBKGB2L", withEmail.getBIC());
        assertEquals("London", withEmail.getAddress().getAddressLine(2));
        biz.c24.io.gettingstarted.customer.preon.Customer withoutEmail = customers.getCustomer(1).toPreon();
        // An unset field reads as null while a field set to an empty string reads as an empty
        // string, so the two stay distinct in the bytes.
        assertNull(withoutEmail.getEmailAddress());
        assertEquals("NWBKGB2L", withoutEmail.getBIC());
        assertEquals("", withoutEmail.getBankleitzhalCode());
        assertEquals(customers.getCustomer(1).getAddress().getAddressLine(), withoutEmail.getAddress().getAddressLine());

        PurchaseorderLocal order = TestData.purchaseOrder(true).toPreon().getPurchaseorder();
        assertEquals("PO-1001", order.getPonumber());
        assertEquals(TestData.purchaseOrder(false).getPurchaseorder().getPurchasedate(), order.getPurchasedate());
        assertEquals(LocalDate.of(2026, 12, 24), order.getShippingdate());
        assertEquals(LocalTime.of(14, 0), order.getDeliverytimeslot());
        assertEquals("Café Müller", order.getCustomer().getNameElement());
        assertEquals(new BigDecimal("0.125"), order.getShipper().getPerouncerate());
        List<Lineitem> items = order.getLineitems();
        assertEquals(2, items.size());
        assertEquals("GBP", items.get(0).getCurrency());
        assertEquals(300, items.get(0).getQuantity());
        assertEquals(18.5, order.getLineitems(1).getPrice());
        // The unlisted code CHF still reads back from the bytes, even though CurrencyCodeEnum
        // gives it no index.
        assertEquals("CHF", order.getLineitems(1).getCurrency());
        // The order built without items has no shipper, so its view returns null.
        assertNull(TestData.purchaseOrder(false).toPreon().getPurchaseorder().getShipper());

        ContactDetailsFile contacts = new ContactDetailsFile();
        contacts.createContactDetails().setEmailAddress("jane.smith@example.com");
        contacts.createContactDetails().setTelephoneNumber("+44 20 7946 0002");
        biz.c24.io.gettingstarted.contact.preon.ContactDetailsFile.ContactDetails second = contacts.toPreon().getContactDetails(1);
        assertEquals("+44 20 7946 0002", second.getTelephoneNumber());
        assertNull(second.getEmailAddress());
    }

    @Test
    void layoutReportListsEachFieldWithOffsetAndSize() throws Exception
    {
        CustomersFile file = TestData.customersFile();
        PreonContext context = file.toPreonWithContext();
        String report = context.toString();
        assertTrue(report.startsWith("Root\n  0 +1 Format Identifier = 2\n  1 +1 Cardinality = 2\n  2 +2 Length = "), report);
        // Each report line gives offset, then +size, then the field name; in these lines a string
        // field takes one byte more than its characters, such as 7 bytes for the six-character
        // customer number.
        assertTrue(report.contains("\n  4 +133 Customer\n    4 +1 Presence Bitmap = [1]\n    5 +7 Customer Number = C00001\n"), report);
        assertTrue(report.contains("\n    18 +29 Address\n      18 +14 Address Line = 1 High Street\n"), report);
        // The first customer spans 133 bytes from offset 4, so the second customer's 2-byte length
        // sits at 137 and its data starts at 139; its 110 bytes are 23 fewer, the size of the
        // first customer's 22-character e-mail field plus one.
        assertTrue(report.contains("\n  137 +2 Length = 110\n  139 +110 Customer\n"), report);
        // The context also holds the preon view, which converts back to a file equal to the
        // original.
        assertEquals(file, CustomersFile.toCdo((biz.c24.io.gettingstarted.customer.preon.CustomersFile) context.getPreon()));
    }

    @Test
    void viewRefusesBytesWithoutTheFormatIdentifier()
    {
        // A buffer whose first byte is not the format identifier for format 2 is rejected as soon
        // as the view is built.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new biz.c24.io.gettingstarted.customer.preon.Customer(new byte[] {6, 0}, 0));
        assertEquals("Not preon format 2 data: the format identifier is 3", e.getMessage());
    }
}
