/*
 * Gives lazy field access to a purchase order held in a packed byte array. The record starts with
 * a bitmask of length getBitmaskLength, then ponumber, purchasedate, shippingdate and
 * deliverytimeslot. After these come a customer record preceded by an integer, an optional shipper
 * and an optional list of size-prefixed line items. Each getter rescans from getBufferOffset,
 * skipping every earlier field through the shared type handler, and reads the first bitmask byte
 * when it must test optional parts: bit 1 marks a shipper, bit 2 the line items. Nested records
 * come back as Customer, Shipper or Lineitem objects built over the array from getPreonData.
 */
package biz.c24.io.gettingstarted.purchaseorder.preon;

import biz.c24.io.api.data.Java8Utils;
import biz.c24.io.api.data.preon.IoPreonDataObject;
import biz.c24.io.api.data.preon.format.PreonSpecRegistryV2;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>This class is a representation of the PurchaseorderLocal type.</p>
 */
public class PurchaseorderLocal  extends IoPreonDataObject implements Cloneable {

	private static final PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

	public PurchaseorderLocal() {
	}

	public PurchaseorderLocal(byte[] data, int offset) {
		setPreonData(data, offset);
	}

	public static PurchaseorderLocal allocate(byte[] buffer, int offset) {
		PurchaseorderLocal object = new PurchaseorderLocal();
		object.setPreonData(buffer, offset);
		return object;
	}
	public static PurchaseorderLocal allocate(byte[] data, int dataOffset, int preonOffset) {
		PurchaseorderLocal object = new PurchaseorderLocal();
		object.setPreonData(data, dataOffset, preonOffset);
		return object;
	}

	@Override
	public Object clone() {
		return super.clone();
	}

	/**
	 * Passed as both size arguments to every skipBitmask call, so changing it moves the start of
	 * every later field.
	 */
	public int getBitmaskLength() {
		return 2;
	}

	/**
	 * Get the Java class name of this Complex Data Object
	 */
	public String getComplexDataObjectName() {
		return "biz.c24.io.gettingstarted.purchaseorder.PurchaseorderLocal";
	}

	public Customer getCustomer() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();
		int iOp_startOfData = this.getPreonDataOffset();

		iOp_Offset += preonTypeHandler.skipBitmask(iOp_Packed, iOp_Offset, getBitmaskLength(), getBitmaskLength());

		// skip past ponumber
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// skip past purchasedate
		iOp_Offset += preonTypeHandler.skipISO8601DateTime(iOp_Packed, iOp_Offset);

		// skip past shippingdate
		iOp_Offset += preonTypeHandler.skipISO8601Date(iOp_Packed, iOp_Offset);

		// skip past deliverytimeslot
		iOp_Offset += preonTypeHandler.skipISO8601Time(iOp_Packed, iOp_Offset);

		// Steps over the integer ahead of the customer record so the new object starts at its
		// first field. No bitmask bit is tested, so a customer is taken to be present.
		return Customer.allocate(iOp_Packed, iOp_startOfData, iOp_Offset + preonTypeHandler.skipInt(iOp_Packed, iOp_Offset));
	}

	/**
	 * The three date and time getters share one pattern: skip the earlier fields, read with the
	 * handler's ISO 8601 reader, then convert to the java.time type returned.
	 */
	public LocalTime getDeliverytimeslot() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		iOp_Offset += preonTypeHandler.skipBitmask(iOp_Packed, iOp_Offset, getBitmaskLength(), getBitmaskLength());

		// skip past ponumber
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// skip past purchasedate
		iOp_Offset += preonTypeHandler.skipISO8601DateTime(iOp_Packed, iOp_Offset);

		// skip past shippingdate
		iOp_Offset += preonTypeHandler.skipISO8601Date(iOp_Packed, iOp_Offset);

		// Now we can finally get our element
		return Java8Utils.fromIOType(preonTypeHandler.readISO8601Time(iOp_Packed, iOp_Offset));
	}

	/**
	 * Returns null when bit 2 of the first bitmask byte is clear, and an empty list when the
	 * stored count is 0, so an absent list differs from an empty one.
	 */
	public List<Lineitem> getLineitems() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();
		int iOp_startOfData = this.getPreonDataOffset();

		// Get the first bitmask byte
		byte bitmask0 = preonTypeHandler.readByte(iOp_Packed, iOp_Offset + 0);

		// The first bitmask byte was captured above, before this step moves the offset past the
		// bitmask. Only that byte's bits are tested below.
		iOp_Offset += preonTypeHandler.skipBitmask(iOp_Packed, iOp_Offset, getBitmaskLength(), getBitmaskLength());

		// skip past ponumber
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// skip past purchasedate
		iOp_Offset += preonTypeHandler.skipISO8601DateTime(iOp_Packed, iOp_Offset);

		// skip past shippingdate
		iOp_Offset += preonTypeHandler.skipISO8601Date(iOp_Packed, iOp_Offset);

		// skip past deliverytimeslot
		iOp_Offset += preonTypeHandler.skipISO8601Time(iOp_Packed, iOp_Offset);

		// Passes over the whole customer block in one step, because it always sits between
		// deliverytimeslot and the optional parts.
		iOp_Offset += preonTypeHandler.skipBytes(iOp_Packed, iOp_Offset);
		//customer

		if ((bitmask0 & 1) != 0) {
			// The shipper is present only when bit 1 is set. Otherwise the line-item data follows
			// the customer directly.
			iOp_Offset += preonTypeHandler.skipBytes(iOp_Packed, iOp_Offset);
			//shipper
		}
		if ((bitmask0 & 2) != 0) {
			// Number of cells that follow. Each cell is an integer size followed by that many
			// bytes of line item.
			int numberOfFixed = preonTypeHandler.readInt(iOp_Packed, iOp_Offset);
			iOp_Offset+=preonTypeHandler.skipInt(iOp_Packed, iOp_Offset);

			List<Lineitem> list = new LinkedList<Lineitem>();
			for(int i = 0; i < numberOfFixed; i++) {
				// each cell is a length prefix followed by the line item itself
				int cellSize = preonTypeHandler.readInt(iOp_Packed, iOp_Offset);
				iOp_Offset+=preonTypeHandler.skipInt(iOp_Packed, iOp_Offset);
				// Trace with cells of sizes 10 and 12: after reading 10 and stepping past its
				// integer, the offset jumps 10, and offset minus 10 is where the first item's
				// bytes begin. The loop then reads 12 at the new offset.
				iOp_Offset += cellSize;
				// Each item is cloned before it is stored in the list; the single-index getter
				// returns its object without cloning.
				list.add((Lineitem)Lineitem.allocate(iOp_Packed, iOp_startOfData, iOp_Offset - cellSize).clone());
			}
			return list;
		}
		return null;
	}

	/**
	 * Walks the cells the same way but stops at idx, so the cost grows with idx. Returns null when
	 * the list is absent. Throws ArrayIndexOutOfBoundsException after the loop when idx is
	 * negative or not below the count.
	 */
	public Lineitem getLineitems(int idx) {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();
		int iOp_startOfData = this.getPreonDataOffset();

		// Get the first bitmask byte
		byte bitmask0 = preonTypeHandler.readByte(iOp_Packed, iOp_Offset + 0);

		iOp_Offset += preonTypeHandler.skipBitmask(iOp_Packed, iOp_Offset, getBitmaskLength(), getBitmaskLength());

		// skip past ponumber
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// skip past purchasedate
		iOp_Offset += preonTypeHandler.skipISO8601DateTime(iOp_Packed, iOp_Offset);

		// skip past shippingdate
		iOp_Offset += preonTypeHandler.skipISO8601Date(iOp_Packed, iOp_Offset);

		// skip past deliverytimeslot
		iOp_Offset += preonTypeHandler.skipISO8601Time(iOp_Packed, iOp_Offset);

		iOp_Offset += preonTypeHandler.skipBytes(iOp_Packed, iOp_Offset);
		//customer

		if ((bitmask0 & 1) != 0) {
			iOp_Offset += preonTypeHandler.skipBytes(iOp_Packed, iOp_Offset);
			//shipper
		}
		if ((bitmask0 & 2) != 0) {
			int numberOfFixed = preonTypeHandler.readInt(iOp_Packed, iOp_Offset);
			iOp_Offset+=preonTypeHandler.skipInt(iOp_Packed, iOp_Offset);
			for(int i = 0; i < numberOfFixed; i++) {
				int cellSize = preonTypeHandler.readInt(iOp_Packed, iOp_Offset);
				iOp_Offset+=preonTypeHandler.skipInt(iOp_Packed, iOp_Offset);
				iOp_Offset += cellSize;
				if (idx == i) {
					return Lineitem.allocate(iOp_Packed, iOp_startOfData, iOp_Offset - cellSize);
				}
			}
			throw new ArrayIndexOutOfBoundsException("Ordinal " + idx + " exceeds components cardinality (" + numberOfFixed + ")");
		}
		return null;
	}

	/**
	 * Ponumber is the first field after the bitmask, so only the bitmask is skipped.
	 */
	public String getPonumber() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		iOp_Offset += preonTypeHandler.skipBitmask(iOp_Packed, iOp_Offset, getBitmaskLength(), getBitmaskLength());


		// Now we can finally get our element
		return preonTypeHandler.readString(iOp_Packed, iOp_Offset);
	}

	/**
	 * @return The PreonTypeHandler2 responsible for parsing this format
	 */
	public static PreonTypeHandler2 getPreonTypeHandler() {
		return preonTypeHandler;
	}

	public ZonedDateTime getPurchasedate() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		iOp_Offset += preonTypeHandler.skipBitmask(iOp_Packed, iOp_Offset, getBitmaskLength(), getBitmaskLength());

		// skip past ponumber
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// Now we can finally get our element
		return Java8Utils.fromIOType(preonTypeHandler.readISO8601DateTime(iOp_Packed, iOp_Offset));
	}

	/**
	 * Returns null unless bit 1 of the first bitmask byte is set. The customer block is always
	 * passed first because it sits ahead of the shipper.
	 */
	public Shipper getShipper() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();
		int iOp_startOfData = this.getPreonDataOffset();

		// Get the first bitmask byte
		byte bitmask0 = preonTypeHandler.readByte(iOp_Packed, iOp_Offset + 0);

		iOp_Offset += preonTypeHandler.skipBitmask(iOp_Packed, iOp_Offset, getBitmaskLength(), getBitmaskLength());

		// skip past ponumber
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// skip past purchasedate
		iOp_Offset += preonTypeHandler.skipISO8601DateTime(iOp_Packed, iOp_Offset);

		// skip past shippingdate
		iOp_Offset += preonTypeHandler.skipISO8601Date(iOp_Packed, iOp_Offset);

		// skip past deliverytimeslot
		iOp_Offset += preonTypeHandler.skipISO8601Time(iOp_Packed, iOp_Offset);

		iOp_Offset += preonTypeHandler.skipBytes(iOp_Packed, iOp_Offset);
		//customer

		if ((bitmask0 & 1) != 0) {
			// Skips the integer before the shipper record, the same way getCustomer positions its
			// Customer.
			return Shipper.allocate(iOp_Packed, iOp_startOfData, iOp_Offset + preonTypeHandler.skipInt(iOp_Packed, iOp_Offset));
		}
		return null;
	}

	public LocalDate getShippingdate() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		iOp_Offset += preonTypeHandler.skipBitmask(iOp_Packed, iOp_Offset, getBitmaskLength(), getBitmaskLength());

		// skip past ponumber
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// skip past purchasedate
		iOp_Offset += preonTypeHandler.skipISO8601DateTime(iOp_Packed, iOp_Offset);

		// Now we can finally get our element
		return Java8Utils.fromIOType(preonTypeHandler.readISO8601Date(iOp_Packed, iOp_Offset));
	}
}
