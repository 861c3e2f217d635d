/*
 * Fills an accommodation invoice form from the accommodation exit picked as its source. Patient,
 * admission, doctor, insurance company and remarks are copied across unchanged. If the field is
 * cleared, an empty list is returned and the form is left as it is.
 */
package com.alrito.hms.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.hms.contracts.entities.DTOHMSAccommodationExit;

@ActionsClass(entityTypes = "HMSAccommodationInvoice")
public class HMSAccommodationInvoicePostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues listOfValues = new ListOfGenericValues();

		EntityReferenceData entityRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(entityRef)) {
			return listOfValues;
		}
		// The cast requires fromDoc to point at an accommodation exit. A reference of any other
		// type fails here with a ClassCastException.
		DTOHMSAccommodationExit accommodationExit = (DTOHMSAccommodationExit) ActionContextUtils
				.getReference(actionContext, entityRef);

		listOfValues.addValue("patient", accommodationExit.getPatient());
		listOfValues.addValue("patientAdmission", accommodationExit.getPatientAdmission());
		listOfValues.addValue("doctor", accommodationExit.getDoctor());
		listOfValues.addValue("medicalInsuranceCompany", accommodationExit.getMedicalInsuranceCompany());
		listOfValues.addValue("remarks", accommodationExit.getRemarks());
		return listOfValues;
	}
}
