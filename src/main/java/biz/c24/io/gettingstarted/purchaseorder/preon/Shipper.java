package biz.c24.io.gettingstarted.purchaseorder.preon;

import biz.c24.io.api.data.preon.IoPreonDataObject;
import biz.c24.io.api.data.preon.format.PreonSpecRegistryV2;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

import java.math.BigDecimal;

/**
 * <p>This class is a representation of the Shipper type.</p>
 */
public class Shipper  extends IoPreonDataObject implements Cloneable {

	/**
	 * Fields sit in the order name, then perouncerate, and getters walk from the record start.
	 */
	private static final PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

	public Shipper() {
	}

	public Shipper(byte[] data, int offset) {
		setPreonData(data, offset);
	}

	public static Shipper allocate(byte[] buffer, int offset) {
		Shipper object = new Shipper();
		object.setPreonData(buffer, offset);
		return object;
	}
	/**
	 * Nested getters pass the enclosing record's data offset together with this record's own
	 * position.
	 */
	public static Shipper allocate(byte[] data, int dataOffset, int preonOffset) {
		Shipper object = new Shipper();
		object.setPreonData(data, dataOffset, preonOffset);
		return object;
	}

	@Override
	public Object clone() {
		return super.clone();
	}

	/**
	 * Get the Java class name of this Complex Data Object
	 */
	public String getComplexDataObjectName() {
		return "biz.c24.io.gettingstarted.purchaseorder.Shipper";
	}

	/**
	 * Name is the first field, so it is read at the buffer offset without skipping.
	 */
	public String getNameElement() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();


		// Now we can finally get our element
		return preonTypeHandler.readString(iOp_Packed, iOp_Offset);
	}

	/**
	 * The per-ounce rate follows the variable-length name, which must be decoded to find where the
	 * rate begins.
	 */
	public BigDecimal getPerouncerate() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		// skip past name
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// Now we can finally get our element
		return preonTypeHandler.readBigDecimal(iOp_Packed, iOp_Offset);
	}

	/**
	 * @return The PreonTypeHandler2 responsible for parsing this format
	 */
	public static PreonTypeHandler2 getPreonTypeHandler() {
		return preonTypeHandler;
	}
}
