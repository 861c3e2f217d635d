/*
 * Fills the record's own code, name1 and name2 fields from a chosen reference. One handler serves
 * the header entity and the other serves inline details rows. Each handler reads the reference
 * from the action context's field value. It returns field/value pairs only for fields that are
 * still empty, so values the user already typed are kept.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "NamaPOSGenericReference", "NamaPOSAggGenericReference" })
public class NamaPOSGenericRefPostAction {

	@PostActor(value = "reference", contextFields = { "code", "name1", "name2" }, entityTypes = {
			"NamaPOSGenericReference" })
	public ListOfGenericValues postCodeAndName(ActionContext actionContext, String code, String name1, String name2) {

		ListOfGenericValues listOfVal = new ListOfGenericValues();

		EntityReferenceData refData = (EntityReferenceData) actionContext.fieldValue();
		// With no reference selected, for example after it is cleared, an empty list is returned
		// and no field gets a value.
		if (refData == null) {
			return listOfVal;
		}

		// Only empty or null fields receive a pair: a typed code of "A1" stays, while a blank
		// name1 takes the reference's name1.
		if (ObjectChecker.isEmptyOrNull(code)) {
			listOfVal.addValue("code", refData.getCode());
		}

		if (ObjectChecker.isEmptyOrNull(name1)) {
			listOfVal.addValue("name1", refData.getName1());
		}

		if (ObjectChecker.isEmptyOrNull(name2)) {
			listOfVal.addValue("name2", refData.getName2());
		}

		return listOfVal;

	}

	@PostActor(value = "details.reference", contextFields = { "details.code", "details.name1",
			"details.name2" }, entityTypes = { "NamaPOSAggGenericReference" })
	public ListOfGenericValues postCodeAndNameInLine(ActionContext actionContext, String code, String name1,
			String name2) {

		ListOfGenericValues listOfVal = new ListOfGenericValues();

		EntityReferenceData refData = (EntityReferenceData) actionContext.fieldValue();
		if (refData == null) {
			return listOfVal;
		}

		if (ObjectChecker.isEmptyOrNull(code)) {
			// Keys carry the "details." prefix so that each pair matches the context field path of
			// the inline row rather than a header field.
			listOfVal.addValue("details.code", refData.getCode());
		}

		if (ObjectChecker.isEmptyOrNull(name1)) {
			listOfVal.addValue("details.name1", refData.getName1());
		}

		if (ObjectChecker.isEmptyOrNull(name2)) {
			listOfVal.addValue("details.name2", refData.getName2());
		}

		return listOfVal;

	}
}
