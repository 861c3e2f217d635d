/*
 * Provides form actions for accommodation-exit documents. The validators switch the accommodation
 * fields to the disabled state. When a source document is picked in fromDoc, its patient,
 * admission, entry date and time, insurer, accommodation data and remarks are copied into the
 * form. Two searcher filters narrow the lists: fromDoc to the chosen admission, and patient to
 * patients with a committed admission that has no accommodation exit.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSPatientAdmissionWS;
import com.alrito.modules.hms.contracts.entities.DTOHMSAbsAccommodation;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "HMSAccommodationExit")
public class HMSAccommodationExitPostActions {

	@PreValidators({
			@PreValidator("inDate"),
			@PreValidator("inTime"),
			@PreValidator("accomData.building"),
			@PreValidator("accomData.hmsSection"),
			@PreValidator("accomData.floor"),
			@PreValidator("accomData.room"),
			@PreValidator("accomData.bed"),
	})
	public WidgetState validateAccomData(ActionContext actionContext) {
		// Returns Disabled with no condition, for every field named in the annotations above.
		return WidgetState.Disabled;
	}

	@PostActor("fromDoc")
	public ListOfGenericValues postAccommodation(ActionContext actionContext) {
		ListOfGenericValues listOfValues = new ListOfGenericValues();

		EntityReferenceData accommodationRef = (EntityReferenceData) actionContext.fieldValue();
		// A cleared or empty fromDoc gives back an empty list without looking up the referenced
		// document.
		if (ObjectChecker.isEmptyOrNull(accommodationRef)) {
			return listOfValues;
		}
		DTOHMSAbsAccommodation accommodation = (DTOHMSAbsAccommodation) ActionContextUtils
				.getReference(actionContext, accommodationRef);

		listOfValues.addValue("patient", accommodation.getPatient());
		listOfValues.addValue("patientAdmission", accommodation.getPatientAdmission());
		listOfValues.addValue("inDate", accommodation.fetchInDate());
		listOfValues.addValue("inTime", accommodation.fetchInTime());
		listOfValues.addValue("medicalInsuranceCompany", accommodation.getMedicalInsuranceCompany());
		// Only accomData is converted to a flat object; the other values are added as the
		// accommodation returns them.
		listOfValues.addValue("accomData", FlatObjectUtilies.createFlatObject(accommodation.getAccomData()));
		listOfValues.addValue("remarks", accommodation.getRemarks());
		return listOfValues;
	}

	@SearcherContext(entityTypes = { "HMSAccommodationExit", "HMSAccommodationTransfer" },
			fieldId = "fromDoc", contextFields = "patientAdmission")
	public DTOCriteria filterFromDoc(ActionContext context, EntityReferenceData admission) {
		// The builder starts from dummy() so that and() can be chained on only when the condition
		// below holds; otherwise build() yields criteria with no patientAdmission term.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();

		// The admission filter is added only when an admission is set and the searched type is
		// HMSAccommodation or HMSAccommodationTransfer.
		if (ObjectChecker.isNotEmptyOrNull(admission) && ObjectChecker.isAnyEqualToFirst(
				context.getFilteredTypeForSearcherContext(), "HMSAccommodation", "HMSAccommodationTransfer")) {
			builder = builder.and().field("patientAdmission").equal(admission.getId());
		}
		return builder.build();
	}

	@SearcherContext(fieldId = "patient")
	public DTOCriteria filterPatient(ActionContext actionContext) {
		HMSPatientAdmissionWS client = (HMSPatientAdmissionWS) ServiceUtility.getServiceClient("HMSPatientAdmission");
		// Pages of 500 admissions are read until one comes back short.
		List<DTOTabularResult> admissions = new ArrayList<>();
		// With 500 rows on page 0, the size is 500, which equals 1*500, so page 1 is read. If that
		// page returns 120 rows, 620 differs from 1000 and the loop ends. A total that is an exact
		// multiple of 500 costs one extra empty read.
		for (int startPage = 0; admissions.size() == startPage * 500; startPage++)
			admissions.addAll(client
				.tabularListPage(new TabularRequest("HMSPatientAdmission", "valueDate",
						Arrays.asList("patient.id"), startPage, 500).criteria(DTOCriteriaBuilder.create()
								.field("accommodationExit").isNull()
								.and().field("commitedBefore").equal(true)
								.build()))
				.getList());
		// Duplicates are removed because one patient can appear in several open admissions.
		List<String> admittedPatients = admissions.stream()
				.map(t -> (String) t.get("patient.id")).distinct().collect(Collectors.toList());
		if (ObjectChecker.isNotEmptyOrNull(admittedPatients)) {
			return DTOCriteriaBuilder.create().field("id").in(admittedPatients).build();
		} else {
			// With no admitted patients, the id isNull term still restricts the search instead of
			// leaving it unfiltered.
			return DTOCriteriaBuilder.create().field("id").isNull().build();
		}
	}
}
