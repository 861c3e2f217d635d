/*
 * Form actions for the accommodation document. When a patient admission is chosen as the source,
 * its patient, arrival date and time, insurance company, current bed location, the three price
 * blocks and remarks are copied into the form. Every computed price field is kept disabled, so
 * prices come only from that copy.
 */
package com.alrito.hms.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "HMSAccommodation")
public class HMSAccommodationPostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues listOfValues = new ListOfGenericValues();

		// Here fromDoc holds a patient admission, not an accommodation as it does on the exit and
		// transfer forms.
		EntityReferenceData patientAdmissionRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(patientAdmissionRef)) {
			return listOfValues;
		}
		DTOHMSPatientAdmission admission = (DTOHMSPatientAdmission) ActionContextUtils.getReference(actionContext,
				patientAdmissionRef);

		// The admission object itself is placed in patientAdmission, so the form field points back
		// to the source document.
		listOfValues.addValue("patientAdmission", admission);
		listOfValues.addValue("patient", admission.getPatient());

		// The admission date and time become the accommodation's in date and in time.
		listOfValues.addValue("inDate", admission.getAdmissionDate());
		listOfValues.addValue("inTime", admission.getAdmissionTime());

		listOfValues.addValue("medicalInsuranceCompany", admission.getMedicalInsuranceCompany());

		// The current accommodation data and the price blocks are value objects and are flattened.
		// A field that is left out here keeps whatever the form already held.
		listOfValues.addValue("accomData", FlatObjectUtilies.createFlatObject(admission.getCurrentAccomData()));

		listOfValues.addValue("accomPrice", FlatObjectUtilies.createFlatObject(admission.getAccomPrice()));
		listOfValues.addValue("medicalPrice", FlatObjectUtilies.createFlatObject(admission.getMedicalPrice()));
		listOfValues.addValue("price", FlatObjectUtilies.createFlatObject(admission.getPrice()));

		listOfValues.addValue("remarks", admission.getRemarks());
		return listOfValues;
	}

	/**
	 * Returns Disabled for every price and tax field listed, so the whole price breakdown is read
	 * only on this form.
	 */
	@PreValidators({
			@PreValidator("price.costPercentage"),
			@PreValidator("price.costValue"),
			@PreValidator("price.price"),
			@PreValidator("price.discount1.percentage"),
			@PreValidator("price.discount1.value"),
			@PreValidator("price.discount2.percentage"),
			@PreValidator("price.discount2.value"),
			@PreValidator("price.priceBeforeTax"),
			@PreValidator("price.patientPercentage"),
			@PreValidator("price.patientValue"),
			@PreValidator("price.insurancePercentage"),
			@PreValidator("price.insuranceValue"),
			@PreValidator("price.tax1.percentage"),
			@PreValidator("price.tax1.value"),
			@PreValidator("price.tax2.percentage"),
			@PreValidator("price.tax2.value"),
			@PreValidator("price.patientTax1"),
			@PreValidator("price.patientTax2"),
			@PreValidator("price.insuranceTax1"),
			@PreValidator("price.insuranceTax2"),
			@PreValidator("price.priceAfterTax"),
			@PreValidator("price.totalPatientDueAmount"),
			@PreValidator("price.totalInsuranceDueAmount")
	})
	public WidgetState validateTotalPrice(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

}
