/*
 * Form actions for the accommodation transfer document. The from side can be filled in two ways:
 * from a chosen source accommodation (fromDoc), or from the admission's current bed
 * (patientAdmission). Each way writes the accomDataFrom fields. The price fields and the from
 * location are kept disabled, so the user edits only the destination.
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
import com.alrito.modules.hms.contracts.entities.DTOHMSAbsAccommodation;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "HMSAccommodationTransfer")
public class HMSAccommodationTransferPostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues listOfValues = new ListOfGenericValues();
		EntityReferenceData accommodationRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(accommodationRef)) {
			return listOfValues;
		}
		DTOHMSAbsAccommodation accommodation = (DTOHMSAbsAccommodation) ActionContextUtils
				.getReference(actionContext, accommodationRef);
		listOfValues.addValue("patient", accommodation.getPatient());
		listOfValues.addValue("patientAdmission", accommodation.getPatientAdmission());
		listOfValues.addValue("doctor", accommodation.getDoctor());
		listOfValues.addValue("medicalInsuranceCompany", accommodation.getMedicalInsuranceCompany());
		// The source's location goes into accomDataFrom, not accomData, because on a transfer that
		// block is the bed the patient is leaving.
		listOfValues.addValue("accomDataFrom", FlatObjectUtilies.createFlatObject(accommodation.getAccomData()));

		listOfValues.addValue("accomPrice", FlatObjectUtilies.createFlatObject(accommodation.getAccomPrice()));
		listOfValues.addValue("medicalPrice", FlatObjectUtilies.createFlatObject(accommodation.getMedicalPrice()));
		listOfValues.addValue("price", FlatObjectUtilies.createFlatObject(accommodation.getPrice()));
		listOfValues.addValue("remarks", accommodation.getRemarks());
		return listOfValues;
	}

	/**
	 * The same price lock as on the accommodation form: every listed price and tax field is
	 * disabled no matter the context.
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

	/**
	 * The origin location is disabled. It changes only through postFromDoc or
	 * postPatientAdmission.
	 */
	@PreValidators({
			@PreValidator("accomDataFrom.building"),
			@PreValidator("accomDataFrom.hmsSection"),
			@PreValidator("accomDataFrom.floor"),
			@PreValidator("accomDataFrom.room"),
			@PreValidator("accomDataFrom.bed"),
	})
	public WidgetState validateAccomDataFrom(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * Fills the patient, doctor, insurance company and origin location from the admission just
	 * chosen. Prices and remarks are not touched.
	 */
	@PostActor("patientAdmission")
	public ListOfGenericValues postPatientAdmission(ActionContext actionContext) {
		ListOfGenericValues listOfValues = new ListOfGenericValues();
		EntityReferenceData admissionRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(admissionRef)) {
			return listOfValues;
		}
		DTOHMSPatientAdmission admission = (DTOHMSPatientAdmission) ActionContextUtils.getReference(actionContext,
				admissionRef);
		listOfValues.addValue("patient", admission.getPatient());
		listOfValues.addValue("doctor", admission.getDoctor());
		// An admission with no current bed gets an empty data object, so the getters below return
		// null instead of throwing. This changes only the fetched admission object.
		if (admission.getCurrentAccomData() == null) {
			admission.setCurrentAccomData(new DTOHMSAccommodationData());
		}
		listOfValues.addValue("medicalInsuranceCompany", admission.getMedicalInsuranceCompany());
		// Each location part is written under its own dotted key, not as one flattened object.
		// With the empty object above, all five keys are set to null, which clears them on the
		// form.
		listOfValues.addValue("accomDataFrom.building", admission.getCurrentAccomData().getBuilding());
		listOfValues.addValue("accomDataFrom.hmsSection", admission.getCurrentAccomData().getHmsSection());
		listOfValues.addValue("accomDataFrom.floor", admission.getCurrentAccomData().getFloor());
		listOfValues.addValue("accomDataFrom.room", admission.getCurrentAccomData().getRoom());
		listOfValues.addValue("accomDataFrom.bed", admission.getCurrentAccomData().getBed());
		return listOfValues;
	}

}
