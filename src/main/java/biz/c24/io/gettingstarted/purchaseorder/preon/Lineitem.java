/*
 * Reads a line item's fields straight out of a packed byte array, with one getter per field and no
 * decoded copy kept. The fields sit back to back in a fixed order: description string,
 * perunitounces decimal, price double, quantity int, then currency. Each getter starts at
 * getBufferOffset and adds the widths returned by the shared type handler's skip methods for every
 * earlier field, so a skip out of order in one getter misreads that field. Currency uses the
 * compact encoding in CurrencyCodeEnum.
 */
package biz.c24.io.gettingstarted.purchaseorder.preon;

import biz.c24.io.api.data.preon.IoPreonDataObject;
import biz.c24.io.api.data.preon.format.PreonSpecRegistryV2;
import biz.c24.io.api.preon.typeHandler.PreonTypeHandler2;

import java.math.BigDecimal;

/**
 * <p>This class is a representation of the Lineitem type.</p>
 */
public class Lineitem  extends IoPreonDataObject implements Cloneable {

	/**
	 * Shared by every instance; every skip and read call in this class goes through this handler,
	 * registered under id 2.
	 */
	private static final PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

	public Lineitem() {
	}

	public Lineitem(byte[] data, int offset) {
		setPreonData(data, offset);
	}

	public static Lineitem allocate(byte[] buffer, int offset) {
		Lineitem object = new Lineitem();
		object.setPreonData(buffer, offset);
		return object;
	}
	/**
	 * PurchaseorderLocal uses this variant. It passes its own getPreonDataOffset as dataOffset and
	 * the computed position of the item's bytes as preonOffset.
	 */
	public static Lineitem allocate(byte[] data, int dataOffset, int preonOffset) {
		Lineitem object = new Lineitem();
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
		return "biz.c24.io.gettingstarted.purchaseorder.Lineitem";
	}

	/**
	 * Walks past all four earlier fields before decoding, so this getter does the most scanning of
	 * any here.
	 */
	public String getCurrency() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		iOp_Offset += preonTypeHandler.skipBigDecimal(iOp_Packed, iOp_Offset);

		iOp_Offset += preonTypeHandler.skipDouble(iOp_Packed, iOp_Offset);

		iOp_Offset += preonTypeHandler.skipInt(iOp_Packed, iOp_Offset);

		return CurrencyCodeEnum.read(iOp_Packed, iOp_Offset);
	}

	public String getDescription() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();


		// Now we can finally get our element
		return preonTypeHandler.readString(iOp_Packed, iOp_Offset);
	}

	public BigDecimal getPerunitounces() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		// skip past description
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

	public double getPrice() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		// skip past description
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// skip past perunitounces
		iOp_Offset += preonTypeHandler.skipBigDecimal(iOp_Packed, iOp_Offset);

		// Now we can finally get our element
		return preonTypeHandler.readDouble(iOp_Packed, iOp_Offset);
	}

	public int getQuantity() {
		int iOp_Offset = this.getBufferOffset();
		byte[] iOp_Packed = this.getPreonData();

		// skip past description
		iOp_Offset += preonTypeHandler.skipString(iOp_Packed, iOp_Offset);

		// skip past perunitounces
		iOp_Offset += preonTypeHandler.skipBigDecimal(iOp_Packed, iOp_Offset);

		// skip past price
		iOp_Offset += preonTypeHandler.skipDouble(iOp_Packed, iOp_Offset);

		// Now we can finally get our element
		return preonTypeHandler.readInt(iOp_Packed, iOp_Offset);
	}

	/**
	 * Known currency codes; codes beyond these are stored inline as strings.
	 */
	public enum CurrencyCodeEnum {
		GBP("GBP"),
		USD("USD"),
		EUR("EUR");

		private final String value;
		public static CurrencyCodeEnum get(int i) {
			switch (i) {
				case 0:
					return GBP;
				case 1:
					return USD;
				case 2:
					return EUR;
				default:
					return null;
			}
		}
		/**
		 * Number of known codes. A stored value at or above it means an inline string follows the
		 * integer.
		 */
		public static int getCount() {
			return 3;
		}
		private CurrencyCodeEnum(String s) {
			value = s;
		}
		private static final PreonTypeHandler2 preonTypeHandler = PreonSpecRegistryV2.getTypeHandler(2);

		public static PreonTypeHandler2 getPreonTypeHandler() {
			return preonTypeHandler;
		}

		public String getValue() {
			return value;
		}
		/**
		 * Decodes the leading integer. A value below the count of 3 indexes a known code, for
		 * example 1 gives USD. Otherwise the value is 3 plus the inline string's length, so 7
		 * reads a string of length 4 that starts just after the integer's own bytes.
		 */
		public static String read(byte[] data, int offset) {
			int val = preonTypeHandler.readInt(data, offset);
			if (val < CurrencyCodeEnum.getCount()) {
				return CurrencyCodeEnum.get(val).getValue();
			}
			else {
				return preonTypeHandler.readString(data, offset + preonTypeHandler.sizeOf(val), val - CurrencyCodeEnum.getCount());
			}
		}
		/**
		 * Returns the full width of the encoding. For a known code that is the integer's size
		 * alone; for an inline string it is the integer's size plus val minus 3, so 7 gives
		 * sizeOf(7) + 4.
		 */
		public static int skip(byte[] data, int offset) {
			int val = preonTypeHandler.readInt(data, offset);
			if (val < CurrencyCodeEnum.getCount()) {
				return preonTypeHandler.sizeOf(val);
			}
			else {
				return (val - CurrencyCodeEnum.getCount()) + preonTypeHandler.sizeOf(val);
			}
		}
	}
}
