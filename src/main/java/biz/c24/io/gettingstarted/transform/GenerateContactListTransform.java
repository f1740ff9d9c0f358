/*
 * Maps a customers file to a contact-details file by reading its Customer element and passing it
 * through a nested per-customer mapping. Each public transform checks the inputs, has init build
 * the output array, fills that array through the protected overload, then checks the outputs
 * before returning. The nested mapping is held in a field and registered by every outer
 * constructor, and the outer fill step calls it by passing that field to the base transform call.
 */
package biz.c24.io.gettingstarted.transform;

import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.GenericStringDataType;
import biz.c24.io.api.data.ValidationException;
import biz.c24.io.api.transform.java8.Transform;
import biz.c24.io.gettingstarted.contact.ContactDetailsFile;
import biz.c24.io.gettingstarted.contact.ContactDetailsFileDataType;
import biz.c24.io.gettingstarted.customer.CustomerDataType;
import biz.c24.io.gettingstarted.customer.CustomersFile;
import biz.c24.io.gettingstarted.customer.CustomersFileDataType;

public class  GenerateContactListTransform  extends Transform {
	public GenerateContactListTransform() {
		super(new DataType[]{CustomersFileDataType.getInstance()}
			, new DataType[]{ContactDetailsFileDataType.getInstance()});
		// Instance field initializers run after super returns and before this line, so
		// CUSTOMERTOCONTACTDETAILS is already built when it is registered.
		register(CUSTOMERTOCONTACTDETAILS);
	}
	
	public GenerateContactListTransform(Element []_input, Element []_output) {
		super(new DataType[]{CustomersFileDataType.getInstance()}
			, new DataType[]{ContactDetailsFileDataType.getInstance()}, _input, _output);
		register(CUSTOMERTOCONTACTDETAILS);
	}
	
	protected GenerateContactListTransform(DataType []_input, DataType []_output) {
		super(_input, _output);
		register(CUSTOMERTOCONTACTDETAILS);
	}
	
	protected GenerateContactListTransform(DataType []_input, DataType []_output, Element []_input_elements, Element []_output_elements) {
		super(_input, _output, _input_elements, _output_elements);
		register(CUSTOMERTOCONTACTDETAILS);
	}

	public String getName() {
		return "GenerateContactList.tfd";
	}
	
	public Object[][] transform(Object [][] inArr) throws ValidationException {
		checkRequiredInputs(inArr);
		// init supplies the empty output array, and the protected overload fills it and returns
		// it.
		Object [][] outArr = transform(inArr, init(inArr));
		checkRequiredOutputs(outArr);
		return outArr;
	}
	

	protected Object[][] transform(Object [][] inArr, Object[][] outArr) throws ValidationException {
		Object customer = resolveElement(inArr[0], "Customer", false);
		// The nested mapping gets a one-element input array holding the customer, and a null
		// result leaves ContactDetails unset in the output.
		Object contactDetails = transform(CUSTOMERTOCONTACTDETAILS, new Object[]{customer}, 0, null);
		if (contactDetails != null) { initElement(outArr[0], "ContactDetails", contactDetails); }
		return outArr;
	}
	


	/**
	 * One nested instance per outer transform, registered in each constructor and used by the
	 * outer fill step.
	 */
	public final CustomerToContactDetails CUSTOMERTOCONTACTDETAILS = new CustomerToContactDetails();

	public class CustomerToContactDetails extends Transform {
		
		public CustomerToContactDetails() {
			super(new DataType[]{CustomerDataType.getInstance()}
				, new DataType[]{ContactDetailsFileDataType.ContactDetailsDataType.getInstance()});
		}
		
		public CustomerToContactDetails(Element []_input, Element []_output) {
			super(new DataType[]{CustomerDataType.getInstance()}
				, new DataType[]{ContactDetailsFileDataType.ContactDetailsDataType.getInstance()}, _input, _output);
		}
		
		protected CustomerToContactDetails(DataType []_input, DataType []_output) {
			super(_input, _output);
		}
		
		protected CustomerToContactDetails(DataType []_input, DataType []_output, Element []_input_elements, Element []_output_elements) {
			super(_input, _output, _input_elements, _output_elements);
		}

		public String getName() {
			return "Customer To ContactDetails";
		}
		
		public Object[][] transform(Object [][] inArr) throws ValidationException {
			checkRequiredInputs(inArr);
			Object [][] outArr = transform(inArr, init(inArr));
			checkRequiredOutputs(outArr);
			return outArr;
		}
		

		protected Object[][] transform(Object [][] inArr, Object[][] outArr) throws ValidationException {
			Object emailAddress = resolveElement(inArr[0], "EmailAddress", false);
			Object telephoneNumber = resolveElement(inArr[0], "TelephoneNumber", false);
			Object customerNumber = resolveElement(inArr[0], "CustomerNumber", false);
			// Use the e-mail address when present, otherwise fall back to the telephone number
			Object emailAddress_v = IFEXISTS.f(emailAddress, emailAddress, null, GenericStringDataType.getInstance());
			// Both calls test emailAddress with the email and null arguments in swapped positions,
			// so the two values come from opposite sides of the same test.
			Object telephoneNumber_v = IFEXISTS.f(emailAddress, null, telephoneNumber, GenericStringDataType.getInstance());
			// If email, telephone and customer number are all null, nothing is written and the
			// output stays as init built it.
			if (emailAddress_v != null || telephoneNumber_v != null || customerNumber != null) {
				initElement(outArr[0], "EmailAddress", emailAddress_v);
				initElement(outArr[0], "TelephoneNumber", telephoneNumber_v);
				// The leading @ targets the customerNumber attribute rather than a child element.
				initAttribute(outArr[0], "@customerNumber", customerNumber);
			}
			return outArr;
		}
		
	}
	
	public ContactDetailsFile transform(CustomersFile input) throws ValidationException {
		Object [][] outArr = transform(new Object[][]{{input}});
		// Returns the first value of the first output slot, or null when the output array or that
		// slot is empty.
		return (ContactDetailsFile)(outArr.length>0 && outArr[0].length>0 ? outArr[0][0] : null);
	}
	
}
