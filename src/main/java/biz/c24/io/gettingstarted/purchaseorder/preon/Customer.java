package biz.c24.io.gettingstarted.purchaseorder.preon;

import biz.c24.io.api.data.preon.IoPreonDataObject;
import biz.c24.io.api.data.preon.format.PreonSpecRegistryV2;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

/**
 * <p>This class is a representation of the Customer type.</p>
 */
public class Customer  extends IoPreonDataObject implements Cloneable {

	/**
	 * Shared by all getters. Fields sit in the order name, then address, and each getter walks
	 * from the start of the record because strings are variable length.
	 */
	private static final PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

	public Customer() {
	}

	public Customer(byte[] data, int offset) {
		setPreonData(data, offset);
	}

	public static Customer allocate(byte[] buffer, int offset) {
		Customer object = new Customer();
		object.setPreonData(buffer, offset);
		return object;
	}
	public static Customer allocate(byte[] data, int dataOffset, int preonOffset) {
		Customer object = new Customer();
		object.setPreonData(data, dataOffset, preonOffset);
		return object;
	}

	@Override
	public Object clone() {
		return super.clone();
	}

	/**
	 * Address is the second field, so the name string must be skipped first; its length is only
	 * known by decoding it.
	 */
	public String getAddress() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		// skip past name
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// Now we can finally get our element
		return preonTypeHandler.readString(iOp_Packed, iOp_Offset);
	}

	/**
	 * Get the Java class name of this Complex Data Object
	 */
	public String getComplexDataObjectName() {
		return "biz.c24.io.gettingstarted.purchaseorder.Customer";
	}

	/**
	 * Name is the first field and is read straight from the buffer offset, with no skipping.
	 */
	public String getNameElement() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();


		// Now we can finally get our element
		return preonTypeHandler.readString(iOp_Packed, iOp_Offset);
	}

	/**
	 * @return The PreonTypeHandler2 responsible for parsing this format
	 */
	public static PreonTypeHandler2 getPreonTypeHandler() {
		return preonTypeHandler;
	}
}
