/*
 * Builds one shared type description for customers: a sequence of name then address, each a string
 * occurring exactly once. The description is bound to the Customer class and the purchase order
 * model.
 */
package biz.c24.io.gettingstarted.purchaseorder;

import biz.c24.io.api.data.ComplexDataType;
import biz.c24.io.api.data.ContentModelEnum;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.GenericStringDataType;

public class CustomerDataType extends ComplexDataType {

	protected volatile static CustomerDataType instance;
	private volatile static boolean initialized = false;

	protected CustomerDataType() { super(); } 

	public static DataType getInstance() {
		// The volatile flag skips locking after first use, and the null check under the lock lets
		// init run once.
		if (initialized==false) {
			synchronized (ComplexDataType.class) {
				if (instance==null) {
					instance = new CustomerDataType();
					instance.init();
					initialized = true;
				}
			}
		}
		return instance;
	} 

	protected void init() {
		this.setName("customer");
		this.setModel(PurchaseorderDataModel.getInstance()); 
		this.setValidObjectClass(Customer.class);
		this.setContentModel(ContentModelEnum.SEQUENCE);
		Element element = null; 
		this.addElementDecl(element = new Element("name",1,1,GenericStringDataType.class,PurchaseorderDataModel.getInstance())); element.setIgnoredElement(false);
		this.addElementDecl(element = new Element("address",1,1,GenericStringDataType.class,PurchaseorderDataModel.getInstance())); element.setIgnoredElement(false);
		
	} 

	/**
	 * Deserialization returns the shared instance instead of a second copy.
	 */
	private Object readResolve() {
		return getInstance();
	}

}
