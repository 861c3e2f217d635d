/*
 * Fills an UpdateCustomerInfo form from the customer chosen in its customer field. The chosen
 * reference is resolved to a full DTOCustomer. Each customer attribute is written twice, once
 * under an id prefixed with "prev" and once under the plain id, so both sets start with the same
 * values. Scalar attributes are copied as they are. Nested objects such as addresses and tax info
 * are passed through FlatObjectUtilies.createFlatObject. When no customer can be resolved, the
 * returned list is empty and no field is set.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = { "UpdateCustomerInfo" })
public class UpdateCustomerInfoPostActions {

	// Runs when the customer field changes. Returns field ids paired with values for the form to
	// apply.
	@PostActor("customer")
	ListOfGenericValues postCustomer(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field's current value is a reference, and getReference turns it into the full
		// customer DTO that the getters below read.
		DTOCustomer customer = ActionContextUtils.getReference(context, context.fieldValue());
		// A cleared or unresolvable customer gives an empty list rather than filling the form with
		// nulls.
		if (ObjectChecker.isEmptyOrNull(customer))
			return values;
		// These "prev" ids keep a copy of the customer's values as they were when the customer was
		// chosen.
		values.addValue("prevName1", customer.getName1());
		values.addValue("prevName2", customer.getName2());
		values.addValue("prevSalesMan", customer.getSalesMan());
		values.addValue("prevResponsibleForCustomer", customer.getResponsibleForCustomer());
		values.addValue("prevLimitValue", customer.getLimitValue());
		values.addValue("prevCustomerCategory", customer.getCustomerCategory());
		values.addValue("prevCustomerClass", customer.getCustomerClass());
		values.addValue("prevCustomerClass1", customer.getCustomerClass1());
		values.addValue("prevCustomerClass2", customer.getCustomerClass2());
		values.addValue("prevCustomerClass3", customer.getCustomerClass3());
		values.addValue("prevCustomerClass4", customer.getCustomerClass4());
		values.addValue("prevCustomerClass5", customer.getCustomerClass5());
		values.addValue("prevDescription1", customer.getDescription1());
		values.addValue("prevDescription2", customer.getDescription2());
		values.addValue("prevDescription3", customer.getDescription3());
		values.addValue("prevDescription4", customer.getDescription4());
		values.addValue("prevDescription5", customer.getDescription5());

		// The same getters fill the plain ids. These entries are added even when a getter returns
		// null, unlike the nested objects further down.
		values.addValue("name1", customer.getName1());
		values.addValue("name2", customer.getName2());
		values.addValue("salesMan", customer.getSalesMan());
		values.addValue("responsibleForCustomer", customer.getResponsibleForCustomer());
		values.addValue("limitValue", customer.getLimitValue());
		values.addValue("customerCategory", customer.getCustomerCategory());
		values.addValue("customerClass", customer.getCustomerClass());
		values.addValue("customerClass1", customer.getCustomerClass1());
		values.addValue("customerClass2", customer.getCustomerClass2());
		values.addValue("customerClass3", customer.getCustomerClass3());
		values.addValue("customerClass4", customer.getCustomerClass4());
		values.addValue("customerClass5", customer.getCustomerClass5());
		values.addValue("description1", customer.getDescription1());
		values.addValue("description2", customer.getDescription2());
		values.addValue("description3", customer.getDescription3());
		values.addValue("description4", customer.getDescription4());
		values.addValue("description5", customer.getDescription5());

		// These scalar attributes follow the same prev and plain pattern through the helper, so
		// each one adds two entries.
		addPreviousAndNewValue(values, "prevBirthDate", "birthDate", customer.getBirthDate());
		addPreviousAndNewValue(values, "prevGender", "gender", customer.getGender());
		addPreviousAndNewValue(values, "prevMaritalStatus", "maritalStatus", customer.getMaritalStatus());
		addPreviousAndNewValue(values, "prevCustomerAltCode", "customerAltCode", customer.getAltCode());
		addPreviousAndNewValue(values, "prevGln", "gln", customer.getGln());

		// Nested objects that are empty or null are skipped completely, so neither their prev id
		// nor their plain id is added.
		addPreviousAndNewValueObject(values, "prevContactInfo", "contactInfo", customer.getContactInfo());
		addPreviousAndNewValueObject(values, "prevShippingAddress", "shippingAddress", customer.getShippingAddress());
		addPreviousAndNewValueObject(values, "prevBillingAddress", "billingAddress", customer.getBillingAddress());
		addPreviousAndNewValueObject(values, "prevTaxInfo", "taxInfo", customer.getTaxInfo());
		addPreviousAndNewValueObject(values, "prevPassport", "passport", customer.getPassport());
		addPreviousAndNewValueObject(values, "prevResidency", "residency", customer.getResidency());

		return values;
	}

	// Adds the same value under both ids with no null check, so a null attribute still produces
	// two entries.
	private void addPreviousAndNewValue(ListOfGenericValues values, String previousFieldId, String newFieldId, Object value) {
		values.addValue(previousFieldId, value);
		values.addValue(newFieldId, value);
	}

	// Flattens a nested object for the form, calling createFlatObject once for each of the two
	// ids.
	private void addPreviousAndNewValueObject(ListOfGenericValues values, String previousFieldId, String newFieldId, Object valueObject) {
		if(ObjectChecker.isEmptyOrNull(valueObject))
			return;
		values.addValue(previousFieldId, FlatObjectUtilies.createFlatObject(valueObject));
		values.addValue(newFieldId, FlatObjectUtilies.createFlatObject(valueObject));
	}

}
