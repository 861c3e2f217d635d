/*
 * Reacts to edits on a lab test invoice form and narrows its lookup lists. Each post actor gathers
 * the header fields named in its annotation, hands pricing to static helpers on the surgery,
 * patient-check and common post-action classes, and returns the resulting field updates in a new
 * ListOfGenericValues. The searcher methods return filter criteria instead. The class keeps no
 * state between calls, so each handler depends only on its parameters and the action context.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.details.DTOAbsInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsMedicalSuppliesLine;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsServiceInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestInvoiceLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSInvoiceLine;
import com.alrito.modules.hms.contracts.entities.DTOHMSLabTestResult;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSOverheadPriceResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceCalcResponse;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers every handler below for the HMSLabTestInvoice entity type, so the field paths in the
 * annotations are fields of that document.
 */
@ActionsClass(entityTypes = { "HMSLabTestInvoice" })
public class HMSLabTestInvoicePostActions {

	// The contextFields entries line up one-to-one and in order with the parameters after
	// actionContext, so adding or moving a field means changing both lists together. The
	// "____ALL_LINE___labTestLines" entry supplies the whole edited line as flatLine rather than a
	// single field.
	@PostActor(value = "labTestLines.labTestType", contextFields = { "valueDate", "doctor", "patient",
			"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
			"____ALL_LINE___labTestLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
			"priceClassifier4", "priceClassifier5", "subsidiary", "details", "serviceLines", "overheadItems" })
	public ListOfGenericValues postLabTestType(ActionContext actionContext, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, FlatObject flatLine, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary, List<DTOHMSAbsMedicalSuppliesLine> supplyDetails,
			List<DTOHMSAbsServiceInvoiceLine> serviceDetails, List<DTOAbsInvoiceOverheadItem> overheadItems) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Converts the flat line into its DTO so the shared helpers can read its type and other
		// line fields through IDTOHMSInvoiceLine.
		IDTOHMSInvoiceLine line = (IDTOHMSInvoiceLine) FlatObjectUtilies.toRealObject(flatLine);
		// If there is no line or no type yet, for example after the type was cleared, the empty
		// list is returned and no price, overhead or detail field is touched.
		if (line == null || line.fetchType() == null)
			return values;
		// The base price comes from the surgery helper's generic per-type calculation, which is
		// given the whole line as well as the header context.
		DTOHMSPriceCalcResponse result = HMSSurgeryInvoicePostActions.calcPriceForType(actionContext, date,
				doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
				subsidiary, line);
		// Writes the calculated price into the edited line's labTestLines.price field.
		HMSCommonPostActions.addPriceResponse("labTestLines.price", null, result, values);
		// Overheads are calculated separately from the base price, for the same line and context.
		ListResult<DTOHMSOverheadPriceResponse> overheadResult = HMSSurgeryInvoicePostActions
				.calcOverheadForType(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef,
						medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
						priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
		// The overhead result is merged with the invoice's current overheadItems, so items already
		// on the invoice are passed in for the merge.
		HMSPatientCheckInvoicePostActions.addOverheadPriceResponse(overheadResult, values, overheadItems,
				actionContext);
		// Supply and service detail lines are repriced last and their updates go into the same
		// values list, so one post action returns the price, overhead and detail changes together.
		HMSSurgeryInvoicePostActions.postSupplyAndServiceDetails(actionContext, date, doctorRef, patientRef,
				admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary,
				supplyDetails, serviceDetails, values, line);

		return values;
	}

	// Limits the test result lookup to results whose patient id equals the invoice's patient. With
	// no patient chosen no criteria are built and null is returned.
	@SearcherContext(fieldId = "labTestLines.testResult", contextFields = "patient")
	public DTOCriteria filterTestResult(ActionContext actionContext, EntityReferenceData patient) {
		if (ObjectChecker.isEmptyOrNull(patient))
			return null;
		String key = "patient.id";
		return DTOCriteriaBuilder.create().field(key).equal(patient.getId()).build();
	}

	// Limits the test type lookup on a line to types whose labTestCategory matches that line's
	// chosen category, and returns null when no category is set.
	@SearcherContext(fieldId = "labTestLines.labTestType", contextFields = "labTestLines.labTestCategory")
	public DTOCriteria filterTestType(ActionContext actionContext, EntityReferenceData labCategory) {
		if (ObjectChecker.isEmptyOrNull(labCategory))
			return null;
		String key = "labTestCategory";
		return DTOCriteriaBuilder.create().field(key).equal(labCategory.getId()).build();
	}

	// Picking a test result copies its lab test type onto labTestLines.labTestType.
	@PostActor("labTestLines.testResult")
	public ListOfGenericValues postLabTest(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData value = (EntityReferenceData) actionContext.fieldValue();
		DTOHMSLabTestResult dtoLabResult = ActionContextUtils.getReference(actionContext, value);
		// If the chosen reference cannot be loaded, or the field was cleared, nothing is sent back
		// and the line's type stays as it was.
		if (ObjectChecker.isEmptyOrNull(dtoLabResult))
			return values;
		values.addValue("labTestLines.labTestType", dtoLabResult.getLabTestType());

		return values;
	}

	// A change of insurance company reprices every lab test line. Unlike the line-level actors,
	// this one also receives inDate and the full list of lines instead of one flat line.
	@PostActor(value = "medicalInsuranceCompany", contextFields = { "inDate", "valueDate", "doctor", "patient",
			"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "priceClassifier1",
			"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary",
			"labTestLines" })
	public ListOfGenericValues postInsuranceCompany(ActionContext actionContext, Date inDate, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary, List<DTOHMSLabTestInvoiceLine> labTestLines) {
		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOHMSLabTestInvoiceLine> lines = new ArrayList<>();
		// The hms utility client is obtained once, before the loop, and the same client is reused
		// for each line's price request.
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		// Each line gets its own price request with the shared header context, so an invoice with
		// three lines makes three calls.
		for (DTOHMSLabTestInvoiceLine line : labTestLines) {
			ListResult<DTOHMSPriceCalcResponse> result = HMSSurgeryInvoicePostActions
					.fetchPriceForInsuranceCompany(actionContext, inDate, date, doctorRef, patientRef,
							admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1,
							priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
							subsidiary, utilityWS, line);

			// Only the first response in the returned list is used. Its price is written onto the
			// line object itself, and the updated line is then collected for the reply.
			line.setPrice(result.getList().get(0).getPrice());
			lines.add(line);
		}
		// The updated lines are flattened again under the "labTestLines" path and returned as a
		// single value for the whole line collection.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "labTestLines");
		values.addValue("labTestLines", flatObjectList);
		return values;
	}

	// One method handles all five line-level price classifier fields. Every annotation names the
	// same context, and the header classifiers it passes in are the unprefixed "priceClassifierN"
	// fields. The changed line classifier itself travels inside flatLine.
	@PostActors(value = {
			@PostActor(value = "labTestLines.priceClassifier1", contextFields = { "valueDate", "doctor",
					"patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "____ALL_LINE___labTestLines", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "labTestLines.priceClassifier2", contextFields = { "valueDate", "doctor",
					"patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "____ALL_LINE___labTestLines", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "labTestLines.priceClassifier3", contextFields = { "valueDate", "doctor",
					"patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "____ALL_LINE___labTestLines", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "labTestLines.priceClassifier4", contextFields = { "valueDate", "doctor",
					"patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "____ALL_LINE___labTestLines", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "labTestLines.priceClassifier5", contextFields = { "valueDate", "doctor",
					"patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "____ALL_LINE___labTestLines", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" }) })
	public ListOfGenericValues postPriceClassifiers(ActionContext context, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, FlatObject flatLine, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The surgery helper reprices the edited line with the new classifier and adds the result
		// to values under labTestLines.price, the field path given as its last argument.
		HMSSurgeryInvoicePostActions.postClassifiersInInvoicesLines(context, date, doctorRef, patientRef,
				admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, flatLine, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, values,
				"labTestLines.price");
		return values;
	}

}
