/*
 * Sits at the top of a purchase-order buffer and hands out a PurchaseorderLocal over its body. The
 * buffer starts with an integer branch tag, and getPurchaseorder reads it and steps past it. Only
 * for tag 0 does it build the child at the position after one more integer, passing on this
 * object's data offset.
 */
package biz.c24.io.gettingstarted.purchaseorder.preon;

import biz.c24.io.api.data.preon.IoPreonDataObject;
import biz.c24.io.api.data.preon.format.PreonSpecRegistryV2;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

/**
 * <p>This class is a representation of the PurchaseorderDocumentRoot type.</p>
 */
public class PurchaseorderDocumentRoot  extends IoPreonDataObject implements Cloneable {

	private static final PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

	public PurchaseorderDocumentRoot() {
	}

	public PurchaseorderDocumentRoot(byte[] data, int offset) {
		setPreonData(data, offset);
	}

	public static PurchaseorderDocumentRoot allocate(byte[] buffer, int offset) {
		PurchaseorderDocumentRoot object = new PurchaseorderDocumentRoot();
		object.setPreonData(buffer, offset);
		return object;
	}
	public static PurchaseorderDocumentRoot allocate(byte[] data, int dataOffset, int preonOffset) {
		PurchaseorderDocumentRoot object = new PurchaseorderDocumentRoot();
		object.setPreonData(data, dataOffset, preonOffset);
		return object;
	}

	@Override
	public Object clone() {
		return super.clone();
	}

	public int getBitmaskLength() {
		return 1;
	}

	/**
	 * Get the Java class name of this Complex Data Object
	 */
	public String getComplexDataObjectName() {
		return "biz.c24.io.gettingstarted.purchaseorder.PurchaseorderDocumentRoot";
	}

	/**
	 * @return The PreonTypeHandler2 responsible for parsing this format
	 */
	public static PreonTypeHandler2 getPreonTypeHandler() {
		return preonTypeHandler;
	}

	public PurchaseorderLocal getPurchaseorder() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();
		int iOp_startOfData = this.getPreonDataOffset();

		// The branch tag selects which content follows. Only 0 is handled; any other value makes
		// the getter return null.
		int branch = preonTypeHandler.readInt(iOp_Packed, iOp_Offset);
		iOp_Offset += preonTypeHandler.sizeOf(branch);

		if (branch == 0) {
			// Skips the integer after the tag so the child's first byte is its bitmask, which its
			// getters skip first.
			return PurchaseorderLocal.allocate(iOp_Packed, iOp_startOfData, iOp_Offset + preonTypeHandler.skipInt(iOp_Packed, iOp_Offset));
		}
		return null;
	}
}
