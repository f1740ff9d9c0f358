/*
 * Gives read access to one Customer record held in a byte buffer, decoding each field on demand
 * rather than copying it out. Each field getter starts at the record's buffer offset, steps over
 * the one-byte presence bitmask and then skips earlier fields one at a time with the shared type
 * handler until it reaches its own. The order their getters imply is customer number, acronym,
 * nested Address, post/zip code, telephone, optional email, BIC, fax, telex, country of residence,
 * Fedwire code, CHIPS participant code, CHIPS UID, sort code and Bankleitzhal code. Inserting or
 * moving a field means updating the skip chain in every getter after it.
 */
package biz.c24.io.gettingstarted.customer.preon;

public class Customer extends biz.c24.io.api.data.preon.IoPreonDataObject implements Cloneable {

	/**
	 * One handler serves all Customer objects and the nested Address reads; its string, byte and
	 * int skips must match how the buffer was written.
	 */
	private static final biz.c24.io.api.preon.typeHandler.PreonTypeHandler2 preonTypeHandler = biz.c24.io.api.data.preon.format.PreonSpecRegistryV2.getTypeHandler(2);

	public Customer() {}

	/**
	 * Wraps existing bytes at offset; nothing is decoded here, so a malformed buffer only shows up
	 * when a getter runs.
	 */
	public Customer(byte[] buf, int offset) {
		setPreonData(buf, offset);
	}

	public static Customer allocate(byte[] buf, int offset) {
		Customer o = new Customer();
		o.setPreonData(buf, offset);
		return o;
	}
	public static Customer allocate(byte[] buf, int dataOffset, int preonDataOffset) {
		Customer o = new Customer();
		o.setPreonData(buf, dataOffset, preonDataOffset);
		return o;
	}

	@Override
	public Object clone(){
		return super.clone();
	}

	/**
	 * Skips the bitmask and the two leading strings, then returns a view whose data starts just
	 * after the int that opens the address block; other getters jump over that whole block with
	 * skipBytes.
	 */
	public Address getAddress() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		int dataOffset = getPreonDataOffset();
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return Address.allocate(buffer, dataOffset, offset + preonTypeHandler.skipInt(buffer, offset));
	}

	public String getBIC() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		// Byte 0 of the record is the bitmask; it is read before the offset moves past it because
		// it decides whether the email string must be skipped.
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		// 1 >> 0 evaluates to 1, so this tests bit 0: a bitmask of 0x01 means an email string sits
		// here and is skipped, while 0x02 means it is absent and nothing is skipped.
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * The last field: after the optional email it skips eight more strings, so it costs the
	 * longest walk of any getter.
	 */
	public String getBankleitzhalCode() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * A one-byte bitmask covers the single optional field, bit 0 for email.
	 */
	public int getBitmaskLength(){
		return 1;
	}

	/**
	 * Sits five strings past the optional email, just after the Fedwire code.
	 */
	public String getChipsParticipantCode() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * Sits six strings past the optional email, just after the CHIPS participant code.
	 */
	public String getChipsUID() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	public java.lang.String getComplexDataObjectName(){
		return "biz.c24.io.gettingstarted.customer.Customer";
	}

	/**
	 * Three strings past the optional email, after BIC, fax and telex.
	 */
	public String getCountryOfResidence() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * Second field, so only the bitmask and the customer number are skipped; it needs no bitmask
	 * test because it comes before the optional field.
	 */
	public String getCustomerAcronym() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * First field in the record, read directly after the bitmask.
	 */
	public String getCustomerNumber() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * Returns null when bit 0 is clear, since the string is then not stored at all; with the bit
	 * set it is read at the same offset other getters skip.
	 */
	public String getEmailAddress() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			return preonTypeHandler.readString(buffer, offset);
		}
		return null;
	}

	/**
	 * One string past the optional email, after BIC.
	 */
	public String getFaxNumber() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * Four strings past the optional email, after BIC, fax, telex and country of residence.
	 */
	public String getFedwireCode() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * Follows the nested address block, which skipBytes steps over in one move instead of decoding
	 * it.
	 */
	public String getPostZipCode() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	public static biz.c24.io.api.preon.typeHandler.PreonTypeHandler2 getPreonTypeHandler() {
		return preonTypeHandler;
	}

	/**
	 * Seven strings past the optional email, just before the Bankleitzhal code.
	 */
	public String getSortCode() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * Fifth item; like the post/zip code it lies before the optional email, so the bitmask is not
	 * read.
	 */
	public String getTelephoneNumber() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}

	/**
	 * Two strings past the optional email, after BIC and fax.
	 */
	public String getTelexNumber() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		byte bitMask = preonTypeHandler.readByte(buffer, offset + 0);
		offset += preonTypeHandler.skipBitmask(buffer, offset, getBitmaskLength(), getBitmaskLength());
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipBytes(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		if((bitMask &  (1 >> 0)) != 0){
			offset += preonTypeHandler.skipString(buffer, offset);
		}
		offset += preonTypeHandler.skipString(buffer, offset);
		offset += preonTypeHandler.skipString(buffer, offset);
		return preonTypeHandler.readString(buffer, offset);
	}


}
