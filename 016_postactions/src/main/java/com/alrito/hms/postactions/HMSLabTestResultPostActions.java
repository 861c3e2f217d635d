/*
 * Server-side field actions for the HMSLabTestResult screen fill a lab test result's detail lines
 * from a lab test type, a lab test request or a patient admission. When a test type or a request
 * is chosen, a post-actor loads the referenced DTOs through ActionContextUtils. It picks each type
 * line's reference range for the patient's age group and gender from a static lookup table, and
 * copies the medical device from the matching admission or request line. Results go back as a
 * ListOfGenericValues keyed by screen field names such as "details" and "remarks". Searcher
 * contexts narrow the type and request lookups, while the other handlers lock two detail columns
 * and offer fixed range suggestions.
 */
package com.alrito.hms.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.enums.Gender;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsTestLine;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestResultLine;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestTypeLine;
import com.alrito.modules.hms.contracts.details.GeneratedDTOHMSAbsTestLine;
import com.alrito.modules.hms.contracts.details.GeneratedDTOHMSLabTestTypeLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSHasAbsTestDetails;
import com.alrito.modules.hms.contracts.entities.DTOHMSLabTestRequest;
import com.alrito.modules.hms.contracts.entities.DTOHMSLabTestType;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatient;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange;
import com.alrito.modules.hms.enums.AdultOrChild;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "HMSLabTestResult" })
public class HMSLabTestResultPostActions {

	// The test case and measuring unit of every detail line are shown disabled; their values are
	// copied from the test type line in getDetailsFromTypeAndAdmissionOrRequest.
	@PreValidators({ @PreValidator("details.testCase"), @PreValidator("details.measuringUnit") })
	public WidgetState testTypeCasesPrevalidate(ActionContext ac) {
		return WidgetState.Disabled;
	}

	// The key is the AdultOrChild name followed by the Gender name. For example "Child" plus
	// "Female" gives "ChildFemale", which selects getChildFemaleRange; the table holds exactly
	// these four combinations.
	private static final Map<String, Function<DTOHMSLabTestTypeLine, DTOHMSlabTestRange>> RANGE_BY_GENDER = new HashMap<>();
	static {
		RANGE_BY_GENDER.put(AdultOrChild.Adult.name() + Gender.Male.name(), GeneratedDTOHMSLabTestTypeLine::getMaleRange);
		RANGE_BY_GENDER.put(AdultOrChild.Adult.name() + Gender.Female.name(), GeneratedDTOHMSLabTestTypeLine::getFemaleRange);
		RANGE_BY_GENDER.put(AdultOrChild.Child.name() + Gender.Male.name(), GeneratedDTOHMSLabTestTypeLine::getChildMaleRange);
		RANGE_BY_GENDER.put(AdultOrChild.Child.name() + Gender.Female.name(), GeneratedDTOHMSLabTestTypeLine::getChildFemaleRange);
	}

	// Runs when the labTestType field changes and returns replacement values for the result's
	// details and remarks, built for the patient and the request or admission taken from the
	// context fields.
	@PostActor(value = "labTestType", contextFields = { "patient", "patientAdmission", "labTestRequest" })
	public ListOfGenericValues postLabTest(ActionContext actionContext,
			EntityReferenceData patient,
			EntityReferenceData patientAdmissionRef,
			EntityReferenceData labRequestRef) {

		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData testTypeRef = (EntityReferenceData) actionContext.fieldValue();
		// Returns no values only when the type, the admission and the request are all empty, so a
		// type chosen with no admission or request still proceeds.
		if (ObjectChecker.areAllEmptyOrNull(testTypeRef, patientAdmissionRef, labRequestRef)) {
			return values;
		}
		DTOHMSLabTestType labTestType = (DTOHMSLabTestType) ActionContextUtils.getReference(actionContext,
				testTypeRef);
		// A lab request takes precedence over an admission when both are set.
		EntityReferenceData admissionOrRequest = ObjectChecker.getFirstNotEmptyObj(labRequestRef, patientAdmissionRef);
		// Also returns no values when the type reference resolves to nothing or to an empty DTO.
		if (ObjectChecker.isEmptyOrNull(labTestType)) {
			return values;
		}
		List<DTOHMSLabTestResultLine> testResultLines = getDetailsFromTypeAndAdmissionOrRequest(actionContext, patient,
				labTestType, admissionOrRequest);

		// The lines are flattened under the "details" key by FlatObjectUtilies before being
		// returned.
		values.addValue("details", FlatObjectUtilies.processCollection(testResultLines, "details"));
		values.addValue("remarks", labTestType.getRemarks());

		return values;

	}

	// Builds one result line per type line, in the type's line order. It is public and static, so
	// copyDetailsFromLabTypeToLabResult reuses it for the request flow.
	public static List<DTOHMSLabTestResultLine> getDetailsFromTypeAndAdmissionOrRequest(ActionContext actionContext,
			EntityReferenceData patientRef, DTOHMSLabTestType labTestType,
			EntityReferenceData admissionOrRequest) {
		// Fallback key used when the patient reference resolves to nothing: the adult male range.
		String fullGender = AdultOrChild.Adult.name() + Gender.Male;

		DTOHMSPatient patient = (DTOHMSPatient) ActionContextUtils.getReference(actionContext, patientRef);
		if (patient != null) {
			// Each missing field falls back separately. A child patient with no gender gives
			// "ChildMale" and so uses getChildMaleRange.
			fullGender = ObjectChecker.getFirstNotEmptyObj(patient.getAdultOrChild(), AdultOrChild.Adult.name())
					+ ObjectChecker.getFirstNotEmptyObj(patient.getGender(), Gender.Male.name());
		}

		// The getter is looked up once and applied to every type line.
		Function<DTOHMSLabTestTypeLine, DTOHMSlabTestRange> getter = RANGE_BY_GENDER.get(fullGender);

		List<DTOHMSLabTestResultLine> testResultLines = new ArrayList<>();
		for (DTOHMSLabTestTypeLine l : labTestType.getLines()) {
			DTOHMSLabTestResultLine resultLine = new DTOHMSLabTestResultLine();
			if (resultLine.getResultRange() == null) {
				resultLine.setResultRange(new DTOHMSlabTestRange());
			}
			// The range comes from the type line's field chosen by the patient key, e.g.
			// getFemaleRange for an adult woman.
			resultLine.setResultRange(getter.apply(l));
			resultLine.setTestCase(l.getTestCase());
			resultLine.setMeasuringUnit(l.getMeasuringUnit());
			resultLine.setRemark(l.getRemark());
			// Every call gives every line a new id from SequentialUUID.guiUUID, so rebuilding the
			// details produces new line identities.
			resultLine.setId(SequentialUUID.guiUUID());

			// The admission or request is resolved again for each line; a line with no matching
			// entry gets no medical device.
			copyDataFromAdmissionOrRequestLine(actionContext, labTestType, admissionOrRequest, resultLine);

			testResultLines.add(resultLine);
		}
		return testResultLines;
	}

	// Runs when labTestRequest changes. It fills patient, gender, adultOrChild and doctor from the
	// request and its patient, then adds details when the request has a single test line.
	@PostActor("labTestRequest")
	public ListOfGenericValues postLabTestRequest(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData requestRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(requestRef)) {
			return values;
		}
		DTOHMSLabTestRequest dtoRequest = (DTOHMSLabTestRequest) ActionContextUtils.getReference(actionContext,
				requestRef);

		EntityReferenceData patientRef = dtoRequest.getPatient();
		DTOHMSPatient patient = (DTOHMSPatient) ActionContextUtils.getReference(actionContext, patientRef);
		values.addValue("patient", dtoRequest.getPatient());
		values.addValue("gender", patient.getGender());
		values.addValue("adultOrChild", patient.getAdultOrChild());
		values.addValue("doctor", dtoRequest.getDoctor());

		// The admission is passed as null, so the request is the document that is used.
		copyDetailsFromLabTypeToLabResult(actionContext, values, null, dtoRequest);
		return values;
	}

	// Copies the medical device from the first admission or request line whose lab test type id
	// equals the chosen type's id. Lines without a type are skipped, and an unresolved document
	// leaves the result line untouched.
	private static void copyDataFromAdmissionOrRequestLine(ActionContext actionContext, DTOHMSLabTestType labTestType,
			EntityReferenceData admissionOrRequestRef, DTOHMSLabTestResultLine resultLine) {
		IDTOHMSHasAbsTestDetails dtoAdmissionOrRequest = (IDTOHMSHasAbsTestDetails) ActionContextUtils.getReference(actionContext,
				admissionOrRequestRef);
		if (dtoAdmissionOrRequest == null) {
			return;
		}
		DTOHMSAbsTestLine line = dtoAdmissionOrRequest.fetchLabTestLines().stream()
				.filter(l -> l.getLabTestType() != null
						&& ObjectChecker.areEqual(l.getLabTestType().getId(), labTestType.getId()))
				.findFirst().orElse(null);
		if (line != null) {
			resultLine.setMedicalDevice(line.getMedicalDevice());
		}
	}

	// Acts only on the HMSLabTestResult screen and only when the chosen document has exactly one
	// lab test line; with zero or several lines, values gets no "details" entry.
	public static void copyDetailsFromLabTypeToLabResult(ActionContext actionContext, ListOfGenericValues values,
			DTOHMSPatientAdmission admission, DTOHMSLabTestRequest request) {
		if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "HMSLabTestResult")) {
			return;
		}
		// The request is preferred over the admission; the DocumentFileDTO array lets both be
		// passed to getFirstNotEmptyObj.
		IDTOHMSHasAbsTestDetails dtoAdmissionOrRequest = (IDTOHMSHasAbsTestDetails) ObjectChecker
				.getFirstNotEmptyObj(new DocumentFileDTO[] { request, admission });
		if (dtoAdmissionOrRequest == null) {
			return;
		}
		List<? extends DTOHMSAbsTestLine> labDetails = dtoAdmissionOrRequest.fetchLabTestLines();
		if (labDetails.size() == 1) {
			DTOHMSAbsTestLine line = labDetails.get(0);
			EntityReferenceData labTestTypeRef = line.getLabTestType();
			DTOHMSLabTestType dtoLabType = (DTOHMSLabTestType) ActionContextUtils.getReference(actionContext,
					labTestTypeRef);
			for (DTOHMSLabTestTypeLine labTestTypeLine : dtoLabType.getLines()) {
				labTestTypeLine.setId(SequentialUUID.guiUUID());
			}
			// Built as for a chosen test type: the patient's range and the line's medical device.
			List<DTOHMSLabTestResultLine> resultLines = getDetailsFromTypeAndAdmissionOrRequest(actionContext,
					dtoAdmissionOrRequest == request ? request.getPatient() : admission.getPatient(), dtoLabType,
					((DocumentFileDTO) dtoAdmissionOrRequest).toRef());
			// Uses the same key and flattening as postLabTest, so both flows fill the details grid
			// the same way.
			values.addValue("details", FlatObjectUtilies.processCollection(resultLines, "details"));
		}
	}

	// The same two fixed values are offered for both the from and the to bound of every line's
	// range, whatever the test type.
	@SuggestionProviders({ @SuggestionProvider(fieldId = "details.resultRange.fromRange"),
			@SuggestionProvider(fieldId = "details.resultRange.toRange") })
	public SuggestionList suggestFromRange(ActionContext actionContext) {
		SuggestionList list = new SuggestionList();
		list.addItem("Positive+");
		list.addItem("Negative-");

		return list;
	}

	// Limits the labTestType search to the types named on the lines of the chosen request, or of
	// the admission when no request resolves.
	@SearcherContext(fieldId = "labTestType", contextFields = { "patientAdmission", "labTestRequest" })
	public DTOCriteria filterLabType(ActionContext actionContext,
			EntityReferenceData patientAdmissionRef,
			EntityReferenceData labRequestRef) {
		DTOHMSPatientAdmission patientAdmission =
				(DTOHMSPatientAdmission) ActionContextUtils.getReference(actionContext, patientAdmissionRef);
		DTOHMSLabTestRequest labRequest =
				(DTOHMSLabTestRequest) ActionContextUtils.getReference(actionContext, labRequestRef);
		IDTOHMSHasAbsTestDetails admissionOrRequest = (IDTOHMSHasAbsTestDetails) ObjectChecker.getFirstNotEmptyObj(
				new DocumentFileDTO[] { labRequest, patientAdmission });
		// Returns null when neither the request nor the admission resolves.
		if (ObjectChecker.isEmptyOrNull(admissionOrRequest)) {
			return null;
		}
		List<? extends DTOHMSAbsTestLine> labDetails = admissionOrRequest.fetchLabTestLines();
		// Also returns null when the chosen document lists no lab test lines.
		if (ObjectChecker.isEmptyOrNull(labDetails)) {
			return null;

		}
		// Builds an "id in" criterion over the referenced type ids and drops lines without a type.
		// For example, lines referencing types A, none and B give id in (A, B).
		return DTOCriteriaBuilder.create().field("id")
				.in(labDetails.stream().map(GeneratedDTOHMSAbsTestLine::getLabTestType).filter(ref -> ref != null)
						.map(EntityReferenceData::getId)
						.collect(Collectors.toList()))
				.build();
	}

	@SearcherContext(fieldId = "labTestRequest")
	public DTOCriteria filterLabRequest(ActionContext actionContext) {
		// Offers only requests with no linked test result, or whose test result is the one being
		// edited, so a request already bound to this result stays selectable.
		return DTOCriteriaBuilder.create().field("testResult").isNull().or().field("testResult.id")
				.equal(actionContext.getEntityId()).build();

	}
}
