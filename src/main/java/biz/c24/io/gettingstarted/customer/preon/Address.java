/*
 * Gives read access to an Address held inside a byte buffer, decoding address lines on demand
 * rather than storing them. The record holds exactly five strings back to back, each read and
 * skipped through the shared type handler with the same common-values table, so a line's position
 * is found by stepping over every line before it.
 */
package biz.c24.io.gettingstarted.customer.preon;

import java.util.List;

public class Address extends biz.c24.io.api.data.preon.IoPreonDataObject implements Cloneable {

	/**
	 * Shared by all Address objects and returned by getPreonTypeHandler, so callers decode with
	 * the same handler as the getters.
	 */
	private static final biz.c24.io.api.preon.typeHandler.PreonTypeHandler2 preonTypeHandler = biz.c24.io.api.data.preon.format.PreonSpecRegistryV2.getTypeHandler(2);

	public Address() {}

	public Address(byte[] buf, int offset) {
		setPreonData(buf, offset);
	}

	public static Address allocate(byte[] buf, int offset) {
		Address o = new Address();
		o.setPreonData(buf, offset);
		return o;
	}
	/**
	 * Used by Customer.getAddress for a nested address: dataOffset comes from the enclosing record
	 * and preonDataOffset points past the nested block's leading int.
	 */
	public static Address allocate(byte[] buf, int dataOffset, int preonDataOffset) {
		Address o = new Address();
		o.setPreonData(buf, dataOffset, preonDataOffset);
		return o;
	}

	@Override
	public Object clone(){
		return super.clone();
	}

	public List<String> getAddressLine() {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		java.util.List<String> result = new java.util.LinkedList<String>();
		// The count of 5 is fixed in the layout, so this list always holds five entries; a fresh
		// list is built on each call and edits to it never reach the buffer.
		for(int i = 0; i < 5; i++){
			result.add(preonTypeHandler.readString(buffer, offset, AddressLineCommonValues));
			offset += preonTypeHandler.skipString(buffer, offset, AddressLineCommonValues);
		}
		return result;
	}

	/**
	 * Walks line by line from the start, so reading index 4 means skipping four strings first; an
	 * index below 0 or above 4 falls through to the exception.
	 */
	public String getAddressLine(int index) {
		int offset = getBufferOffset();
		byte[] buffer = getPreonData();
		for(int i = 0; i < 5; i++){
			if(i == index){
				return preonTypeHandler.readString(buffer, offset, AddressLineCommonValues);
			}
			offset += preonTypeHandler.skipString(buffer, offset, AddressLineCommonValues);
		}
		throw new ArrayIndexOutOfBoundsException("Ordinal " + index + " exceeds components cardinality (" + 5 + ")");
	}



	public java.lang.String getComplexDataObjectName(){
		return "biz.c24.io.gettingstarted.customer.Address";
	}

	public static biz.c24.io.api.preon.typeHandler.PreonTypeHandler2 getPreonTypeHandler() {
		return preonTypeHandler;
	}
	/**
	 * Passed to every read and skip of an address line; writer and reader must share the same
	 * table and order, or the offsets stop lining up.
	 */
	public static final String[] AddressLineCommonValues = {
		"London",
		"UK",
	};



}
