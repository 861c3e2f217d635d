/*
 * Supplies screen callbacks for the hospital entity types named in the class annotation: searcher
 * contexts that build lookup filters, post-actors that answer a field edit with a
 * ListOfGenericValues of other fields to set, and GUI actions that call the hms HMSUtilityWS
 * service. Edits to admission, room, line or quantity fields flow through createRequest into
 * calcPriceFor and calcOverheadPrice, and the responses are flattened back into the returned
 * values. Edits to one price component go through calcPricesById, which applies the matching entry
 * of the static valuesUpdaters map, reruns updatePrices and republishes every component under the
 * edited prefix. That map is the only state shared across calls.
 */
package com.alrito.hms.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTODocCategory;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.details.DTOAbsInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSPatientAdmissionService;
import com.alrito.modules.hms.contracts.details.DTOHMSPhysicalTherapyLine;
import com.alrito.modules.hms.contracts.details.DTOHMSRadiologyInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSServicesInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSSurgeryInvoiceLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSInvoiceLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSPriceCostListLine;
import com.alrito.modules.hms.contracts.entities.DTOHMSBed;
import com.alrito.modules.hms.contracts.entities.DTOHMSFloor;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatient;
import com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission;
import com.alrito.modules.hms.contracts.entities.DTOHMSRoom;
import com.alrito.modules.hms.contracts.entities.DTOHMSSection;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSOverheadPriceResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceCalcResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceRequest;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPricesData;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice;
import com.alrito.modules.hms.enums.HMSPriceRequestType;
import com.alrito.modules.hms.enums.HMSRoomStatus;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * Binds every callback in this class to the listed entity types; single annotations below narrow
 * that set again with their own entityTypes or excludeEntities, so a method only runs for an
 * entity that is in this list and passes its own filter.
 */
@ActionsClass(entityTypes = { "HMSFloor", "HMSRoom", "HMSSection", "HMSBed", "HMSClinic", "HMSPatientAdmission",
		"HMSPatientCheckInvoice", "HMSAttendantInvoice", "HMSAccommodation", "HMSAccommodationTransfer",
		"HMSAccommodationExit", "HMSAccommodationInvoice", "HMSLabTestResult", "HMSLabTestInvoice",
		"HMSRadiologyInvoice", "HMSRadiologyResult", "HMSSurgeryInvoice", "HMSPhysicalTherapyInvoice",
		"HMSSupervisionInvoice", "HMSPharmacyInvoice", "HMSSuppliesInvoice", "HMSServicesInvoice",
		"HMSSurgeryPackageInvoice", "HMSSurgeryType", "HMSRadiologyType", "HMSLabTestType", "HMSPhysicalTherapyType",
		"HMSLabTestRequest", "HMSServiceSupplyInvoice", "HMSPatientHealthStatus", "HMSMedicalService",
		"HMSPatientDiagnosis", "HMSSurgeryApproval", "HMSChangePatientPricePlan", "HMSBloodBankInvoice",
		"HMSFeedingType", "HMSFeedingIssue","HMSClosingInvoice","HMSPharmacyReturn","HMSSupplyReturn","HMSBloodBankReturn"})
public class HMSCommonPostActions {

	// Narrows the bed lookup of the accommodation block to beds that are free or flagged
	// alwaysAvailable, then to the chosen floor and room when those context fields hold a value.
	// For example, with a floor picked and no room the result is (isReserved = false OR
	// alwaysAvailable = true) AND floor.id = that floor's id.
	@SearcherContext(fieldId = "accomData.bed", contextFields = { "accomData.floor", "accomData.room" })
	public DTOCriteria filterBed(ActionContext actionContext, EntityReferenceData floor, EntityReferenceData room) {
		// The availability test sits in its own bracket so the floor and room conditions appended
		// with and() restrict both branches of the OR; without it an alwaysAvailable bed on any
		// floor would still pass.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().openBracket()
				.field("isReserved").equal(false).or().field("alwaysAvailable").equal(true).closeBraket();
		if (ObjectChecker.isNotEmptyOrNull(floor)) {
			builder = builder.and().field("floor.id").equal(floor.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(room)) {
			builder = builder.and().field("room.id").equal(room.getId());
		}
		return builder.build();
	}
	
	// Offers only rooms whose roomStatus differs from CompletelyBusy, or that are alwaysAvailable,
	// optionally limited to the selected floor. The status is compared as the enum's toString
	// text, so the stored field must hold that same spelling.
	@SearcherContext(fieldId = "accomData.room", contextFields = { "accomData.floor" })
	public DTOCriteria filterAccommRoom(ActionContext actionContext, EntityReferenceData floor) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().openBracket()
				.field("roomStatus").notEqual(HMSRoomStatus.CompletelyBusy.toString()).or().field("alwaysAvailable").equal(true).closeBraket();
		if (ObjectChecker.isNotEmptyOrNull(floor)) {
			builder = builder.and().field("floor.id").equal(floor.getId());
		}
		return builder.build();
	}

	// Filters floors by building; when no building is chosen it returns a freshly constructed
	// DTOCriteria to which no condition has been added.
	@SearcherContext(fieldId = "floor", contextFields = { "building" })
	public DTOCriteria filterFloor(ActionContext actionContext, EntityReferenceData building) {
		DTOCriteria criteria = new DTOCriteria();
		if (ObjectChecker.isNotEmptyOrNull(building)) {
			criteria = DTOCriteriaBuilder.create().field("building.id").equal(building.getId()).build();
		}
		return criteria;
	}

	// Same building filter as filterFloor, applied to the hmsSection lookup; an empty building
	// again yields a criteria with no conditions added.
	@SearcherContext(fieldId = "hmsSection", contextFields = { "building" })
	public DTOCriteria filterSection(ActionContext actionContext, EntityReferenceData building) {
		DTOCriteria criteria = new DTOCriteria();
		if (ObjectChecker.isNotEmptyOrNull(building)) {
			criteria = DTOCriteriaBuilder.create().field("building.id").equal(building.getId()).build();
		}
		return criteria;
	}

	// Builds the admission lookup for every listed entity except the two excluded ones. It starts
	// from admissions whose accommodationExit is null, then adds entity-specific conditions with
	// and(), so each extra test can only shrink that set.
	@SearcherContext(excludeEntities = { "HMSSurgeryPackageInvoice","HMSClosingInvoice" }, fieldId = "patientAdmission", contextFields = { "patient" })
	public DTOCriteria filterPatientAdmission(ActionContext context, EntityReferenceData patient) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("accommodationExit")
				.isNull();
		// Accommodation, accommodation invoice, transfer and supervision documents may only pick
		// admissions that have genAccommodationDoc set to true.
		if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "HMSAccommodation", "HMSAccommodationInvoice",
				"HMSAccommodationTransfer", "HMSSupervisionInvoice")) {
			builder = builder.and().field("genAccommodationDoc").equal(true);
		}
		if (ObjectChecker.isNotEmptyOrNull(patient)) {
			// Unlike the floor and room filters, the patient is matched on the patient field
			// itself with the referenced id, not on a nested patient.id path.
			builder = builder.and().field("patient").equal(patient.getId());
		}
		// For surgery invoices a term configuration flag, read through the context's cached term
		// fields, can forbid choosing an admission that already has a surgery invoice.
		if (ObjectChecker.areEqual(context.getEntityType(), "HMSSurgeryInvoice")) {
			Boolean doNotCreateMoreInvoiceOnAdmission = ActionContextUtils.getTermCachedField(context, "termConfig.doNotCreateMoreThanInvoiceOnTheSameAdmission");
			if(ObjectChecker.isTrue(doNotCreateMoreInvoiceOnAdmission)) {
				// surgeryInvoiceCreated is tested for both false and null, so admissions where the
				// flag was never written still count as having no surgery invoice; the bracket
				// keeps the OR from escaping the earlier AND conditions.
				builder = builder
						.and()
						.openBraket()
						.field("surgeryInvoiceCreated").equal(false)
						.or()
						.field("surgeryInvoiceCreated").isNull()
						.closeBraket();
			}
		}
		return builder.build();
	}

	// When the section in the accommodation block changes, loads the section entity and copies its
	// building into accomData.building; a cleared section returns an empty result so nothing on
	// the form is touched.
	@PostActor("accomData.hmsSection")
	public ListOfGenericValues postHMSSection(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData hmsSectionRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(hmsSectionRef)) {
			return values;
		}

		DTOHMSSection hmsSection = (DTOHMSSection) ActionContextUtils.getReference(actionContext, hmsSectionRef);
		if (!ObjectChecker.isEmptyOrNull(hmsSection.getBuilding())) {
			values.addValue("accomData.building", hmsSection.getBuilding());
		}

		return values;
	}

	// Loads the chosen floor and copies its section and building into the accommodation block,
	// adding each only when the floor actually holds one, so an existing value on the form is left
	// as it is when the floor has none.
	@PostActor("accomData.floor")
	public ListOfGenericValues postFloor(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData floorRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(floorRef)) {
			return values;
		}

		DTOHMSFloor floor = (DTOHMSFloor) ActionContextUtils.getReference(actionContext, floorRef);
		if (!ObjectChecker.isEmptyOrNull(floor.getHmsSection())) {
			values.addValue("accomData.hmsSection", floor.getHmsSection());
		}

		if (!ObjectChecker.isEmptyOrNull(floor.getBuilding())) {
			values.addValue("accomData.building", floor.getBuilding());
		}

		return values;
	}

	// Keeps the patient and company endurance percentages complementary: whichever of the two was
	// edited, the other is set to NaMaMath.OneHundered minus the new value. With that constant at
	// 100, entering 30 for the patient yields 70 for the company.
	@PostActors({ @PostActor("patientEndurancePercent"), @PostActor("companyEndurancePercent") })
	public static ListOfGenericValues postEndurancePercentForPatientAndComp(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Defaults the target to companyEndurancePercent, which is right when the patient field
		// triggered the call; the next test flips it when the company field was the one edited.
		String mustBeUpdatedField = "companyEndurancePercent";
		if (ObjectChecker.areEqual("companyEndurancePercent", actionContext.getFieldId())) {
			mustBeUpdatedField = "patientEndurancePercent";
		}
		// Nothing is written when the field was cleared (null) or when the difference would be
		// negative; an entry of 120 against 100, for instance, leaves the other percentage
		// unchanged instead of setting -20.
		if (actionContext.fieldValue() != null && ObjectChecker
				.isNotNegative(NaMaMath.OneHundered.subtract((BigDecimal) actionContext.fieldValue()))) {
			values.addValue(mustBeUpdatedField,
					NaMaMath.OneHundered.subtract((BigDecimal) actionContext.fieldValue()));
		}
		return values;
	}

	// When an admission is picked, copies the patient, demographics, doctor, insurer, admission
	// date and time, the five price classifiers, endurance percentages and current accommodation
	// location onto the document, then adds admission-driven lines. Transfers and surgery package
	// invoices are excluded from this post-actor.
	@PostActor(value = "patientAdmission", excludeEntities = { "HMSAccommodationTransfer", "HMSSurgeryPackageInvoice" })
	public ListOfGenericValues postPatientAdmission(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData admissionRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(admissionRef)) {
			return values;
		}

		DTOHMSPatientAdmission admission = (DTOHMSPatientAdmission) ActionContextUtils.getReference(actionContext,
				admissionRef);
		EntityReferenceData patientRef = admission.getPatient();
		// The patient entity is loaded separately because gender and adultOrChild are read from
		// the patient, not from the admission.
		DTOHMSPatient dtoPatient = (DTOHMSPatient) ActionContextUtils.getReference(actionContext, patientRef);
		values.addValue("patient", admission.getPatient());
		values.addValue("gender", dtoPatient.getGender());
		values.addValue("adultOrChild", dtoPatient.getAdultOrChild());
		values.addValue("doctor", admission.getDoctor());
		values.addValue("medicalInsuranceCompany", admission.getMedicalInsuranceCompany());
		values.addValue("inDate", admission.getAdmissionDate());
		values.addValue("inTime", admission.getAdmissionTime());
		values.addValue("priceClassifier1", admission.getPriceClassifier1());
		values.addValue("priceClassifier2", admission.getPriceClassifier2());
		values.addValue("priceClassifier3", admission.getPriceClassifier3());
		values.addValue("priceClassifier4", admission.getPriceClassifier4());
		values.addValue("priceClassifier5", admission.getPriceClassifier5());
		values.addValue("patientEndurancePercent", admission.getPatientEndurancePercent());
		values.addValue("companyEndurancePercent", admission.getCompanyEndurancePercent());

		// The admission's document category is copied only when the referenced category exists and
		// its forType is empty; a category tied to a specific type is not carried over to this
		// document.
		DTODocCategory docCategory = (DTODocCategory) ActionContextUtils.getReference(actionContext,
				admission.getDocCategory());
		if (docCategory != null && ObjectChecker.isEmptyOrNull(docCategory.getForType())) {
			values.addValue("docCategory", admission.getDocCategory());
		}
		// An admission with no current accommodation data gets an empty DTOHMSAccommodationData on
		// the loaded DTO, so the five accomData values below are written as nulls instead of the
		// getters failing on a null holder.
		if (admission.getCurrentAccomData() == null) {
			admission.setCurrentAccomData(new DTOHMSAccommodationData());
		}
		values.addValue("accomData.building", admission.getCurrentAccomData().getBuilding());
		values.addValue("accomData.hmsSection", admission.getCurrentAccomData().getHmsSection());
		values.addValue("accomData.floor", admission.getCurrentAccomData().getFloor());
		values.addValue("accomData.room", admission.getCurrentAccomData().getRoom());
		values.addValue("accomData.bed", admission.getCurrentAccomData().getBed());

		// Only accommodation exit documents point fromDoc at the accommodation document generated
		// for this admission.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "HMSAccommodationExit")) {
			values.addValue("fromDoc", admission.getGeneratedAccommodationDoc());
		}

		// Marks accomData.room, the field that triggers postRoomAndDoctor, as a called post-actor
		// in the result, after the room value itself was set above, so room-based pricing can
		// follow from the admission's room.
		values.addCalledPostActor("accomData.room");
		
		// Passes the admission and the same values object to the lab test result helper with null
		// as the last argument, so its entries are added alongside the ones written above.
		HMSLabTestResultPostActions.copyDetailsFromLabTypeToLabResult(actionContext, values, admission, null);
		copyInvoicesTypesFromAdmissionToInvoices(actionContext, values, admission);
		return values;
	}

	// Turns the admission's service rows whose procedureType equals the current entity type into
	// blank invoice lines, one per row, each carrying that row's invoice type. For example, a lab
	// test invoice whose admission lists two services of procedure type HMSLabTestInvoice receives
	// two DTOHMSLabTestInvoiceLine rows in labTestLines.
	private void copyInvoicesTypesFromAdmissionToInvoices(ActionContext context, ListOfGenericValues values,
			DTOHMSPatientAdmission admission) {
		List<DTOHMSPatientAdmissionService> admissionInvoiceTypes = admission.getServices().stream()
				.filter(l -> ObjectChecker.areEqual(l.getProcedureType(), context.getEntityType()))
				.collect(Collectors.toList());
		
		// No matching service rows means the grid is left untouched rather than being replaced by
		// an empty list.
		if (ObjectChecker.isEmptyOrNull(admissionInvoiceTypes)) {
			return;
		}
		
		// The creator is picked by entity type; any type other than the four below leaves it null
		// and the method returns without adding lines.
		ObjectCreator<? extends IDTOHMSInvoiceLine> creator = null;
		
		if(ObjectChecker.areEqual(context.getEntityType(), "HMSSurgeryInvoice")) {
			creator = ObjectCreatorUtil.creator(DTOHMSSurgeryInvoiceLine.class);
		}
		if(ObjectChecker.areEqual(context.getEntityType(), "HMSRadiologyInvoice")) {
			creator = ObjectCreatorUtil.creator(DTOHMSRadiologyInvoiceLine.class);
		}
		if(ObjectChecker.areEqual(context.getEntityType(), "HMSLabTestInvoice")) {
			creator = ObjectCreatorUtil.creator(DTOHMSLabTestInvoiceLine.class);
		}
		if(ObjectChecker.areEqual(context.getEntityType(), "HMSPhysicalTherapyInvoice")) {
			creator = ObjectCreatorUtil.creator(DTOHMSPhysicalTherapyLine.class);
		}
		if (creator == null) {
			return;
		}
		List<IDTOHMSInvoiceLine> lines = new ArrayList<IDTOHMSInvoiceLine>();
		for (DTOHMSPatientAdmissionService invoiceTypeLine : admissionInvoiceTypes) {
			IDTOHMSInvoiceLine line = creator.create();
			line.updateType(invoiceTypeLine.getInvoiceType());
			lines.add(line);
		}
		// The grid field is resolved by a separate switch over the same four entity types, so
		// adding a new invoice type needs a case in both places to produce rows.
		String fieldId = fetchGridFieldIdFromContext(context);
		if(fieldId!=null) {
			values.addValue(fieldId, FlatObjectUtilies.processCollection(lines, fieldId));
		}
	}

	// Maps an invoice entity type to the name of its line grid; any other type yields null, which
	// makes the caller skip writing lines.
	private String fetchGridFieldIdFromContext(ActionContext context) {
		switch(context.getEntityType())
		{
			case "HMSSurgeryInvoice":return "surgeryLines";
			case "HMSRadiologyInvoice":return "radiologyLines";
			case "HMSLabTestInvoice":return "labTestLines";
			case "HMSPhysicalTherapyInvoice":return "physicalTherapyLines";
		}
		return null;
	}

	// One handler for room, in-date, doctor, attendant count, insurer and subsidiary edits. All
	// six annotations list the same context fields in the same order, which is the order the
	// parameters below receive them, so a field added to one list must be added to all of them and
	// to the signature.
	@PostActors({
			@PostActor(excludeEntities = "HMSSupervisionInvoice", value = "accomData.room", contextFields = {
					"patientAdmission", "accomData.room", "inDate", "valueDate", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary",
					"doctor", "patient", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"servicesLines" }),
			@PostActor(value = "inDate", contextFields = { "patientAdmission", "accomData.room", "inDate", "valueDate",
					"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"subsidiary", "doctor", "patient", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"servicesLines" }),
			@PostActor(excludeEntities = { "HMSPatientCheckInvoice", "HMSSupervisionInvoice" }, value = "doctor", contextFields = {
					"patientAdmission", "accomData.room", "inDate", "valueDate", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary", "doctor", "patient",
					"insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "servicesLines"

			}),
			@PostActor(value = "attendantsCount", contextFields = { "patientAdmission", "accomData.room", "inDate",
					"valueDate", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
					"priceClassifier5", "subsidiary", "doctor", "patient", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "servicesLines" }),
			@PostActor(value = "medicalInsuranceCompany", excludeEntities = { "HMSPatientCheckInvoice",
					"HMSAccommodationInvoice", "HMSLabTestInvoice", "HMSRadiologyInvoice", "HMSSurgeryInvoice",
					"HMSPhysicalTherapyInvoice", "HMSSupervisionInvoice", "HMSPharmacyInvoice", "HMSPhysicalTherapyType",
					"HMSAttendantInvoice", "HMSServicesInvoice" }, contextFields = { "patientAdmission",
							"accomData.room", "inDate", "valueDate", "priceClassifier1", "priceClassifier2",
							"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary", "doctor",
							"patient", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
							"servicesLines" }),
			@PostActor(value = "subsidiary", excludeEntities = { "HMSPatientCheckInvoice",
					"HMSSupervisionInvoice" }, contextFields = { "patientAdmission", "accomData.room", "inDate",
							"valueDate", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
							"priceClassifier5", "subsidiary", "doctor", "patient", "insuranceClass",
							"medicalInsuranceCompany", "hmsDocCategory", "servicesLines" }) })
	public ListOfGenericValues postRoomAndDoctor(ActionContext actionContext, EntityReferenceData admissionRef,
			EntityReferenceData roomRef, Date inDate, Date valueDate, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary, EntityReferenceData doctorRef, EntityReferenceData patientRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, List<DTOHMSServicesInvoiceLine> servicesLines) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Room-driven values and prices are only produced when a room reference resolves; with no
		// room, only the doctor branch further down can still add values.
		DTOHMSRoom room = (DTOHMSRoom) ActionContextUtils.getReference(actionContext, roomRef);
		if (room != null) {
			if (!ObjectChecker.isEmptyOrNull(room.getFloor())) {
				values.addValue("accomData.floor", room.getFloor());
			}
			if (!ObjectChecker.isEmptyOrNull(room.getHmsSection())) {
				values.addValue("accomData.hmsSection", room.getHmsSection());
			}
			if (!ObjectChecker.isEmptyOrNull(room.getBuilding())) {
				values.addValue("accomData.building", room.getBuilding());
			}

			HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
			// Admissions, accommodations and transfers are priced twice with otherwise identical
			// requests, once as Accommodation and once as Supervision, giving accomPrice and
			// medicalPrice.
			if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "HMSAccommodation",
					"HMSAccommodationTransfer", "HMSPatientAdmission")) {
				// The price date is inDate when present, otherwise valueDate; no line is passed,
				// so no line-specific data or quantity is put into the request.
				DTOHMSPriceRequest requestAccommodation = createRequest(actionContext, ObjectChecker
						.getFirstNotEmptyObj(inDate, valueDate), doctorRef, patientRef, admissionRef, insuranceRef,
						medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
						priceClassifier4, priceClassifier5, subsidiary, null);
				requestAccommodation.setType(HMSPriceRequestType.Accommodation.name());
				requestAccommodation.setRoom(roomRef);
				ListResult<DTOHMSPriceCalcResponse> resultAccomm = utilityWS
						.calcPriceFor(new SendListRequest(Arrays.asList(requestAccommodation)));
				// Each call sends a one-element request list and reads the first response, so the
				// service is expected to answer one response per request in the same order.
				addPriceResponse("accomPrice", null, resultAccomm.getList().get(0), values);

				DTOHMSPriceRequest requestSupervisionMedical = createRequest(actionContext, ObjectChecker
						.getFirstNotEmptyObj(inDate, valueDate), doctorRef, patientRef, admissionRef, insuranceRef,
						medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
						priceClassifier4, priceClassifier5, subsidiary, null);
				requestSupervisionMedical.setType(HMSPriceRequestType.Supervision.name());
				requestSupervisionMedical.setRoom(roomRef);
				ListResult<DTOHMSPriceCalcResponse> resultMedical = utilityWS
						.calcPriceFor(new SendListRequest(Arrays.asList(requestSupervisionMedical)));
				addPriceResponse("medicalPrice", null, resultMedical.getList().get(0), values);

				// The header price.price becomes the sum of the two returned prices; for example
				// an accommodation price of 200 and a supervision price of 50 give 250.
				values.addValue("price.price", SafeBigDecimal.n(resultAccomm.getList().get(0).getPrice().getPrice())
						.add(resultMedical.getList().get(0).getPrice().getPrice()).v());
				// Overheads are requested with the accommodation request only, and a new empty
				// list stands in for the document's current overhead items.
				ListResult<DTOHMSOverheadPriceResponse> overheadPriceList = utilityWS
						.calcOverheadPrice(new SendListRequest(Arrays.asList(requestAccommodation)));
				HMSPatientCheckInvoicePostActions.addOverheadPriceResponse(overheadPriceList, values,
						new ArrayList<>(), actionContext);
			}
			// Attendant invoices are priced once with type Attendant under the plain price prefix,
			// followed by the same overhead lookup.
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "HMSAttendantInvoice")) {
				DTOHMSPriceRequest requestAttendant = createRequest(actionContext, ObjectChecker
						.getFirstNotEmptyObj(inDate, valueDate), doctorRef, patientRef, admissionRef, insuranceRef,
						medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
						priceClassifier4, priceClassifier5, subsidiary, null);
				// The quantity is set only when attendantsCount itself triggered the call, and a
				// zero count is sent as one; edits of other trigger fields leave the request
				// quantity unset.
				if (actionContext.getFieldId().equals("attendantsCount")) {
					requestAttendant.setQuantity(ObjectChecker.toOneIfZero((BigDecimal) actionContext.fieldValue()));
				}
				requestAttendant.setType(HMSPriceRequestType.Attendant.name());
				requestAttendant.setRoom(roomRef);
				ListResult<DTOHMSPriceCalcResponse> result = utilityWS
						.calcPriceFor(new SendListRequest(Arrays.asList(requestAttendant)));
				addPriceResponse("price", null, result.getList().get(0), values);

				ListResult<DTOHMSOverheadPriceResponse> overheadPriceList = utilityWS
						.calcOverheadPrice(new SendListRequest(Arrays.asList(requestAttendant)));
				HMSPatientCheckInvoicePostActions.addOverheadPriceResponse(overheadPriceList, values,
						new ArrayList<>(), actionContext);
			}
		}

		// Changing the doctor reprices every existing line of a services invoice, independent of
		// whether a room was found above.
		if (actionContext.getFieldId().contains("doctor")) {
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "HMSServicesInvoice")) {
				List<DTOHMSServicesInvoiceLine> lines = new ArrayList<DTOHMSServicesInvoiceLine>();
				HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class,
						"hms");
				// Each line gets its own request built from the header fields plus that line's
				// data, and its own service call.
				for (DTOHMSServicesInvoiceLine line : servicesLines) {
					DTOHMSPriceRequest request = createRequest(actionContext, ObjectChecker
							.getFirstNotEmptyObj(inDate, valueDate), doctorRef, patientRef, admissionRef, insuranceRef,
							medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
							priceClassifier4, priceClassifier5, subsidiary, line);
					ListResult<DTOHMSPriceCalcResponse> result = utilityWS
							.calcPriceFor(new SendListRequest(Arrays.asList(request)));
					// The returned price replaces the line's price on the same line object, and
					// the whole grid is sent back under servicesLines.
					line.setPrice(result.getList().get(0).getPrice());
					lines.add(line);
				}
				FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "servicesLines");
				values.addValue("servicesLines", flatObjectList);
			}
		}

		return values;
	}

	// Reprices the edited line when its quantity, unit or count changes. The ____ALL_LINE___
	// context field delivers the whole edited row as the flatLine parameter, which requestFromLine
	// converts into a typed line.
	@PostActors({ @PostActor(value = "details.quantity.quantity.primeQty.value", excludeEntities = {"HMSSurgeryType", "HMSFeedingIssue" , "HMSFeedingType"}, contextFields = { "valueDate",
			"doctor", "patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
			"____ALL_LINE___details", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
			"priceClassifier5", "subsidiary", "overheadItems" }),
			@PostActor(value = "details.quantity.quantity.primeQty.uom", excludeEntities = {"HMSSurgeryType", "HMSFeedingIssue" , "HMSFeedingType"}, contextFields = { "valueDate", "doctor",
					"patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___details", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "overheadItems" }),
			@PostActor(value = "physicalTherapyLines.count", entityTypes = { "HMSPhysicalTherapyInvoice" }, contextFields = {
					"valueDate", "doctor", "patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "____ALL_LINE___physicalTherapyLines", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary", "overheadItems" }),
			@PostActor(value = "serviceLines.count", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___serviceLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "overheadItems" }),
			@PostActor(value = "servicesLines.count", entityTypes = { "HMSServicesInvoice" }, contextFields = {
					"valueDate", "doctor", "patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "____ALL_LINE___servicesLines", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary", "overheadItems" }) })
	public ListOfGenericValues postQtyValue(ActionContext actionContext, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory, FlatObject flatLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			List<DTOAbsInvoiceOverheadItem> overheadItems) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A cleared quantity or count returns no values, so the last computed price stays on the
		// line.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
			return values;
		}
		requestFromLine(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef,
				hmsDocCategory, flatLine, values, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4,
				priceClassifier5, subsidiary, overheadItems);

		return values;
	}

	// Flattens the response's price under pricePrefix; the price components are added only when a
	// second prefix is supplied, and every caller in this class passes null there.
	public static void addPriceResponse(String pricePrefix, String priceCompPrefix, DTOHMSPriceCalcResponse response,
			ListOfGenericValues values) {
		values.addValue(pricePrefix, FlatObjectUtilies.createFlatObject(response.getPrice()));
		if (priceCompPrefix != null)
			values.addValue(priceCompPrefix, FlatObjectUtilies.createFlatObject(response.getPriceComp()));
	}

	// Copies room, floor, section and building from the chosen bed into the accommodation block,
	// each only when the bed holds a value for it.
	@PostActor("accomData.bed")
	public ListOfGenericValues postBed(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData bedRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(bedRef)) {
			return values;
		}

		DTOHMSBed bed = (DTOHMSBed) ActionContextUtils.getReference(actionContext, bedRef);
		if (!ObjectChecker.isEmptyOrNull(bed.getRoom())) {
			values.addValue("accomData.room", bed.getRoom());
		}
		if (!ObjectChecker.isEmptyOrNull(bed.getFloor())) {
			values.addValue("accomData.floor", bed.getFloor());
		}
		if (!ObjectChecker.isEmptyOrNull(bed.getHmsSection())) {
			values.addValue("accomData.hmsSection", bed.getHmsSection());
		}
		if (!ObjectChecker.isEmptyOrNull(bed.getBuilding())) {
			values.addValue("accomData.building", bed.getBuilding());
		}

		return values;
	}

	// Fills doctor, insurer, birth date and both endurance percentages from the picked patient,
	// then derives the age through HMSPatientPostActions when a birth date exists.
	@PostActor("patient")
	public ListOfGenericValues postPatient(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData patientRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(patientRef)) {
			return values;
		}

		DTOHMSPatient patient = (DTOHMSPatient) ActionContextUtils.getReference(actionContext, patientRef);
		values.addValue("doctor", patient.getDoctor());
		values.addValue("medicalInsuranceCompany", patient.getMedicalInsuranceCompany());
		values.addValue("birthDate", patient.getBirthDate());
		values.addValue("patientEndurancePercent", patient.getPatientEndurancePercent());
		values.addValue("companyEndurancePercent", patient.getCompanyEndurancePercent());
		values.addValue("birthDate", patient.getBirthDate());
		if (patient.getBirthDate() != null) {
			HMSPatientPostActions.calcAgeBasedOnBirthDate(values, patient.getBirthDate());
		}

		return values;
	}

	// Reprices a line when its item, type, room, in-date or medical service changes; the
	// excludeEntities lists keep the item and type triggers off the type-definition entities and,
	// for items, off the invoices that have their own line types.
	@PostActors({ @PostActor(value = "details.accomData.room", contextFields = { "valueDate", "doctor", "patient",
			"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___details",
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
			"subsidiary", "overheadItems" }),
		@PostActor(value = "details.item.item", excludeEntities = { "HMSSurgeryInvoice", "HMSSurgeryType",
				"HMSLabTestType", "HMSLabTestInvoice", "HMSRadiologyType", "HMSRadiologyInvoice", "HMSFeedingType", "HMSFeedingIssue", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice" }, contextFields = {
						"valueDate", "doctor", "patient", "patientAdmission", "insuranceClass",
						"medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___details", "priceClassifier1",
						"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary",
						"overheadItems" }),
			@PostActor(value = "details.labTestType", excludeEntities = { "HMSLabTestResult", "HMSLabTestRequest" }, contextFields = {
					"valueDate", "doctor", "patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany",
					"hmsDocCategory", "____ALL_LINE___details", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary", "overheadItems" }),
			@PostActor(value = "physicalTherapyLines.phyTherapyType", excludeEntities = { "HMSPhysicalTherapyType",
					"HMSPhysicalTherapyInvoice" }, contextFields = { "valueDate", "doctor", "patient",
							"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
							"____ALL_LINE___details", "priceClassifier1", "priceClassifier2", "priceClassifier3",
							"priceClassifier4", "priceClassifier5", "subsidiary", "overheadItems" }),
			@PostActor(value = "details.inDate", contextFields = { "valueDate", "doctor", "patient", "patientAdmission",
					"insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___details",
					"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
					"priceClassifier5", "subsidiary", "overheadItems" }),
			@PostActor(value = "details.radiologyType", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___details", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "overheadItems" }),
			@PostActor(value = "serviceLines.medicalService", excludeEntities = { "HMSSurgeryType",
					"HMSServicesInvoice" }, contextFields = { "valueDate", "doctor", "patient", "patientAdmission",
							"insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___serviceLines",
							"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
							"priceClassifier5", "subsidiary", "overheadItems" }) })
	public ListOfGenericValues priceInLineModifierPostActor(ActionContext actionsContext, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, FlatObject flatLine, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			List<DTOAbsInvoiceOverheadItem> overheadItems) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A cleared field produces no values and no price call.
		if (actionsContext.fieldValue() == null) {
			return values;
		}
		// An item change first takes the inventory item defaults from BasicSCDocumentPostActions,
		// and that result becomes the values object the price entries are then appended to;
		// assigning it after requestFromLine would drop the prices.
		if(ObjectChecker.areEqual(actionsContext.getFieldId(), "details.item.item")) {
			values = BasicSCDocumentPostActions.postInvItemItem(actionsContext, date, null,null,null);
		}
		
		
		requestFromLine(actionsContext, date, doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef,
				hmsDocCategory, flatLine, values, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4,
				priceClassifier5, subsidiary, overheadItems);

		return values;
	}

	// Shared line pricing: picks the grid name from the edited field id, converts the flat row
	// into the detail class that DTOClassCalculator gives for this entity and grid, builds a
	// request from header and line, then writes the line price and the overheads into values.
	public static void requestFromLine(ActionContext actionsContext, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory, FlatObject flatLine,
			ListOfGenericValues values, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			List<DTOAbsInvoiceOverheadItem> overheadItems) {
		String detailName = calcDetailName(actionsContext);
		IDTOHMSInvoiceLine line = (IDTOHMSInvoiceLine) FlatObjectUtilies.toRealObject(flatLine, DTOClassCalculator
				.calcDetailsClass(actionsContext.getEntityType(), detailName).getName());
		// A row that cannot be converted, or that reports shouldNotCalcPrice, gets no price and no
		// overhead call.
		if (line == null || line.shouldNotCalcPrice()) {
			return;
		}
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		DTOHMSPriceRequest request = createRequest(actionsContext, date, doctorRef, patientRef, admissionRef,
			insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
			priceClassifier4, priceClassifier5, subsidiary, line);
		
		ListResult<DTOHMSPriceCalcResponse> result = utilityWS
				.calcPriceFor(new SendListRequest(Arrays.asList(request)));
		// The price goes under the grid name plus .price, for example details.price for a details
		// row.
		addPriceResponse(detailName + ".price", null, result.getList().get(0), values);
		
		
		// The same request is reused for the overhead call, and the form's current overhead items
		// are handed to the helper together with its response.
		ListResult<DTOHMSOverheadPriceResponse> overheadResult = utilityWS
				.calcOverheadPrice(new SendListRequest(Arrays.asList(request)));
		HMSPatientCheckInvoicePostActions.addOverheadPriceResponse(overheadResult, values, overheadItems, actionsContext);
	}

	// Derives the grid name from the field id prefix. Each test overwrites the previous result,
	// but the prefixes are distinct, so at most one matches; any field id without one of them
	// yields radiologyLines. For example physicalTherapyLines.count gives physicalTherapyLines.
	private static String calcDetailName(ActionContext actionsContext) {
		String detailName = "radiologyLines";
		if (actionsContext.getFieldId().startsWith("serviceLines.")) {
			detailName = "serviceLines";
		}
		if (actionsContext.getFieldId().startsWith("serviceLines.")) {
			detailName = "serviceLines";
		}
		if (actionsContext.getFieldId().startsWith("physicalTherapyLines.")) {
			detailName = "physicalTherapyLines";
		}
		if (actionsContext.getFieldId().startsWith("labTestLines.")) {
			detailName = "labTestLines";
		}
		if (actionsContext.getFieldId().startsWith("details.")) {
			detailName = "details";
		}
		if (actionsContext.getFieldId().startsWith("servicesLines.")) {
			detailName = "servicesLines";
		}
		return detailName;
	}

	// Assembles a price request: date, doctor, patient, admission, insurance class and subsidiary
	// from the arguments, legal entity, entity type and term from the context, and the document
	// category and insurer in a DTOHMSPricesData. insuranceRef fills the insurance class while
	// medicalInsuranceRef becomes the insurance company.
	public static DTOHMSPriceRequest createRequest(ActionContext actionContext, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			IDTOHMSInvoiceLine line) {
		DTOHMSPriceRequest request = new DTOHMSPriceRequest();
		request.setValueDate(date);
		request.setDoctor(doctorRef);
		request.setPatient(patientRef);
		request.setPatientAdmission(admissionRef);
		request.setInsuranceClass(insuranceRef);
		request.setLegalEntity(actionContext.getLegalEntity());
		request.setEntityType(actionContext.getEntityType());
		request.setTerm(actionContext.getTerm());
		request.setSubsidiary(subsidiary);

		DTOHMSPricesData pricesData = new DTOHMSPricesData();
		pricesData.setHmsDocCategory(hmsDocCategory);
		pricesData.setInsuranceCompany(medicalInsuranceRef);
		request.setPricesData(pricesData);

		// Classifiers are set before the line adds its specific data, so anything
		// fillSpecificDataInRequest writes to the same request fields overrides them.
		fillClassifiersDataInReq(priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4,
				priceClassifier5, request, line);

		if(line != null) {
			line.fillSpecificDataInRequest(request);
			// Quantity is taken from the line only, with zero sent as one; requests built without
			// a line carry no quantity unless the caller sets one.
			request.setQuantity(ObjectChecker.toOneIfZero(line.fetchQty()));
		}
		return request;
	}

	// For each of the five classifiers the line's own value wins when not empty, otherwise the
	// header value is used; with no line the header values pass straight through. For example a
	// line classifier A over header B sends A, an empty line classifier over header B sends B.
	public static void fillClassifiersDataInReq(EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, DTOHMSPriceRequest request,
			IDTOHMSInvoiceLine line) {
		request.setPriceClassifier1(line == null ? priceClassifier1
				: ObjectChecker.getFirstNotEmptyObj(line.fetchPriceClassifier1(), priceClassifier1));
		request.setPriceClassifier2(line == null ? priceClassifier2
				: ObjectChecker.getFirstNotEmptyObj(line.fetchPriceClassifier2(), priceClassifier2));
		request.setPriceClassifier3(line == null ? priceClassifier3
				: ObjectChecker.getFirstNotEmptyObj(line.fetchPriceClassifier3(), priceClassifier3));
		request.setPriceClassifier4(line == null ? priceClassifier4
				: ObjectChecker.getFirstNotEmptyObj(line.fetchPriceClassifier4(), priceClassifier4));
		request.setPriceClassifier5(line == null ? priceClassifier5
				: ObjectChecker.getFirstNotEmptyObj(line.fetchPriceClassifier5(), priceClassifier5));
	}

	// Recalculates the header price when any of its components is edited, reading the whole price
	// object from the price context field.
	@PostActors({ @PostActor(value = "price.costPercentage", contextFields = { "price" }),
			@PostActor(value = "price.costValue", contextFields = { "price" }),
			@PostActor(value = "price.price", contextFields = { "price" }),
			@PostActor(value = "price.discount1.percentage", contextFields = { "price" }),
			@PostActor(value = "price.discount1.value", contextFields = { "price" }),
			@PostActor(value = "price.discount2.percentage", contextFields = { "price" }),
			@PostActor(value = "price.discount2.value", contextFields = { "price" }),
			@PostActor(value = "price.patientPercentage", contextFields = { "price" }),
			@PostActor(value = "price.patientValue", contextFields = { "price" }),
			@PostActor(value = "price.insurancePercentage", contextFields = { "price" }),
			@PostActor(value = "price.insuranceValue", contextFields = { "price" }),
			@PostActor(value = "price.tax1.percentage", contextFields = { "price" }),
			@PostActor(value = "price.tax1.value", contextFields = { "price" }),
			@PostActor(value = "price.tax2.percentage", contextFields = { "price" }),
			@PostActor(value = "price.tax2.value", contextFields = { "price" }) })
	public ListOfGenericValues postPrice(ActionContext actionContext, FlatObject price) {
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price,
				DTOHMSServicePrice.class.getName());
		return calcPricesById(actionContext, servicePrice, "price");
	}

	// Handles edits of either the accommodation or the medical price. The accomPrice block lists
	// accomPrice first and the medicalPrice block lists medicalPrice first, so the price parameter
	// always holds the edited object and medical holds the other one.
	@PostActors({ @PostActor(value = "accomPrice.costPercentage", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.costValue", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.price", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.discount1.percentage", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.discount1.value", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.discount2.percentage", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.discount2.value", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.patientPercentage", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.patientValue", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.insurancePercentage", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.insuranceValue", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.tax1.percentage", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.tax1.value", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.tax2.percentage", contextFields = { "accomPrice", "medicalPrice" }),
			@PostActor(value = "accomPrice.tax2.value", contextFields = { "accomPrice", "medicalPrice" }),

			@PostActor(value = "medicalPrice.costPercentage", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.costValue", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.price", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.discount1.percentage", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.discount1.value", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.discount2.percentage", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.discount2.value", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.patientPercentage", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.patientValue", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.insurancePercentage", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.insuranceValue", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.tax1.percentage", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.tax1.value", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.tax2.percentage", contextFields = { "medicalPrice", "accomPrice" }),
			@PostActor(value = "medicalPrice.tax2.value", contextFields = { "medicalPrice", "accomPrice" })

	})
	public ListOfGenericValues postTotalPrice(ActionContext actionContext, FlatObject price, FlatObject medical) {
		return getCalcTotalPrice(actionContext, price, medical, "accomPrice", "medicalPrice", "price");
	}

	// Converts the edited price and the other one, recalculates the edited one under its own
	// prefix, then writes their accumulated total under price_id. For example editing
	// accomPrice.discount1.percentage recalculates accomPrice and writes accommodation plus
	// medical into price.
	private ListOfGenericValues getCalcTotalPrice(ActionContext actionContext, FlatObject price, FlatObject medical,
			String accomPrice_id, String medicalPrice_id, String price_id) {
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price,
				DTOHMSServicePrice.class.getName());
		DTOHMSServicePrice medicalPrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(medical,
				DTOHMSServicePrice.class.getName());
		// A missing second price is replaced by a new one and its nulls filled by updateNulls, so
		// the total can be accumulated even when only one price exists.
		if (medicalPrice == null) {
			medicalPrice = new DTOHMSServicePrice();
		}
		medicalPrice.updateNulls();
		ListOfGenericValues values = new ListOfGenericValues();
		// The edited field id decides which prefix calcPricesById strips; when neither prefix
		// matches, values stay empty and only the total is written.
		if (actionContext.getFieldId().contains(accomPrice_id)) {
			values = calcPricesById(actionContext, servicePrice, accomPrice_id);
		} else if (actionContext.getFieldId().contains(medicalPrice_id)) {
			values = calcPricesById(actionContext, servicePrice, medicalPrice_id);
		}
		// The total is built in a new object after the edited price was recalculated, so it
		// reflects the new component value, and its entries are added to the same values.
		DTOHMSServicePrice total = new DTOHMSServicePrice();
		total.accumulate(servicePrice, medicalPrice);
		copyPriceToGenericValues(price_id, values, total);
		return values;
	}

	// Line-level version of the accommodation and medical pair, writing the line total under
	// details.price; both blocks hand over their context fields in the same order.
	@PostActors({ @PostActor(value = "details.accomPrice.costPercentage", contextFields = {
			"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.costValue", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.price", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.discount1.percentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.discount1.value", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.discount2.percentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.discount2.value", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.patientPercentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.patientValue", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.insurancePercentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.insuranceValue", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.tax1.percentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.tax1.value", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.tax2.percentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.accomPrice.tax2.value", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),

			@PostActor(value = "details.medicalPrice.costPercentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.costValue", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.price", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.discount1.percentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.discount1.value", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.discount2.percentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.discount2.value", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.patientPercentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.patientValue", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.insurancePercentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.insuranceValue", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.tax1.percentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.tax1.value", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.tax2.percentage", contextFields = {
					"details.accomPrice", "details.medicalPrice" }),
			@PostActor(value = "details.medicalPrice.tax2.value", contextFields = {
					"details.accomPrice", "details.medicalPrice" }) })
	public ListOfGenericValues postLineTotalPrice(ActionContext actionContext, FlatObject price, FlatObject medical) {
		// Both blocks list details.accomPrice first, so a medical edit passes the medical block as the edited one.
		if (actionContext.getFieldId().contains("details.medicalPrice")) {
			// With the arguments swapped, the edited medical price enters getCalcTotalPrice as
			// servicePrice and is recalculated under details.medicalPrice, while the accommodation
			// price is the other part of the sum.
			return getCalcTotalPrice(actionContext, medical, price, "details.accomPrice", "details.medicalPrice",
					"details.price");
		}
		return getCalcTotalPrice(actionContext, price, medical, "details.accomPrice", "details.medicalPrice",
				"details.price");
	}

	// Recalculates a details row's price under the details.price prefix when one of its components
	// changes.
	@PostActors({ @PostActor(value = "details.price.costPercentage", contextFields = { "details.price" }),
			@PostActor(value = "details.price.costValue", contextFields = { "details.price" }),
			@PostActor(value = "details.price.price", contextFields = { "details.price" }),
			@PostActor(value = "details.price.discount1.percentage", contextFields = { "details.price" }),
			@PostActor(value = "details.price.discount1.value", contextFields = { "details.price" }),
			@PostActor(value = "details.price.discount2.percentage", contextFields = { "details.price" }),
			@PostActor(value = "details.price.discount2.value", contextFields = { "details.price" }),
			@PostActor(value = "details.price.patientPercentage", contextFields = { "details.price" }),
			@PostActor(value = "details.price.patientValue", contextFields = { "details.price" }),
			@PostActor(value = "details.price.insurancePercentage", contextFields = { "details.price" }),
			@PostActor(value = "details.price.insuranceValue", contextFields = { "details.price" }),
			@PostActor(value = "details.price.tax1.percentage", contextFields = { "details.price" }),
			@PostActor(value = "details.price.tax1.value", contextFields = { "details.price" }),
			@PostActor(value = "details.price.tax2.percentage", contextFields = { "details.price" }),
			@PostActor(value = "details.price.tax2.value", contextFields = { "details.price" }) })
	public ListOfGenericValues postPriceLines(ActionContext actionContext, FlatObject price) {
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price,
				DTOHMSServicePrice.class.getName());
		return calcPricesById(actionContext, servicePrice, "details.price");
	}

	// Serves two grids whose names differ by one letter. serviceLines.price ids do not contain
	// servicesLines, so the test picks the right prefix, and the prefix must match exactly because
	// calcPricesById strips its length from the field id.
	@PostActors({ @PostActor(value = "serviceLines.price.costPercentage", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.costValue", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.price", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.discount1.percentage", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.discount1.value", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.discount2.percentage", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.discount2.value", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.patientPercentage", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.patientValue", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.insurancePercentage", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.insuranceValue", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.tax1.percentage", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.tax1.value", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.tax2.percentage", contextFields = { "serviceLines.price" }),
			@PostActor(value = "serviceLines.price.tax2.value", contextFields = { "serviceLines.price" }),

			@PostActor(value = "servicesLines.price.costPercentage", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.costValue", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.price", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.discount1.percentage", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.discount1.value", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.discount2.percentage", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.discount2.value", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.patientPercentage", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.patientValue", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.insurancePercentage", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.insuranceValue", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.tax1.percentage", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.tax1.value", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.tax2.percentage", contextFields = { "servicesLines.price" }),
			@PostActor(value = "servicesLines.price.tax2.value", contextFields = { "servicesLines.price" }) })
	public ListOfGenericValues postPriceServiceLines(ActionContext actionContext, FlatObject price) {
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price,
				DTOHMSServicePrice.class.getName());

		String prefix = "serviceLines.price";

		if (actionContext.getFieldId().contains("servicesLines")) {
			prefix = "servicesLines.price";
		}

		return calcPricesById(actionContext, servicePrice, prefix);
	}

	// After the document is saved, asks the hms service to rebuild the accommodation invoice for
	// this entity type and id, returning the service's result as a failure message or a plain
	// success.
	@GUIAction(id = "ReCreateAccommodationInvoice", mustBeSaved = true, contextFields = {"id"})
	public GUIActionResult reCreateAccommodationInvoice(ActionContext actionContext,String id) {
		GUIActionResult result = new GUIActionResult();
		
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		ServiceResponse serviceResponse = utilityWS.reCreateAccommodationInvoice(new ByIdRequest(actionContext.getEntityType(), id));
		
		if(!serviceResponse.succeded()) {
			return result.failure(serviceResponse.getResult());
		} 
		return GUIActionResult.success();
	}

	// Strips the prefix and its dot from the field id to find the edited component, applies the
	// matching updater with the new value, reruns updatePrices and returns every component under
	// the prefix. For details.price.discount1.percentage with prefix details.price (13
	// characters), substring(14) yields discount1.percentage.
	private ListOfGenericValues calcPricesById(ActionContext actionContext, DTOHMSServicePrice servicePrice,
			String prefix) {
		ListOfGenericValues values = new ListOfGenericValues();
		// An empty price object returns no values, so nothing on the form changes.
		if (ObjectChecker.isEmptyOrNull(servicePrice)) {
			return values;
		}
		String trimmedId = actionContext.getFieldId().substring(prefix.length() + 1);
		// Components without an updater, such as price or tax1.percentage, skip straight to
		// updatePrices, which derives everything else from what the object already holds.
		BiConsumer<DTOHMSServicePrice, BigDecimal> actor = valuesUpdaters.get(trimmedId);
		if (actor != null) {
			actor.accept(servicePrice, (BigDecimal) actionContext.fieldValue());
		}
		// updatePrices runs after the updater so derived totals reflect the component just
		// changed.
		servicePrice.updatePrices();
		copyPriceToGenericValues(prefix, values, servicePrice);
		return values;
	}

	// Writes each price component under the given prefix, including derived ones such as
	// priceBeforeTax, the tax shares and the due totals; discount and tax entries are added only
	// when the corresponding object exists.
	private void copyPriceToGenericValues(String prefix, ListOfGenericValues values,
			DTOHMSServicePrice servicePrice) {
		prefix = prefix + ".";
		values.addValue(prefix + "costPercentage", servicePrice.getCostPercentage());
		values.addValue(prefix + "costValue", servicePrice.getCostValue());
		values.addValue(prefix + "price", servicePrice.getPrice());
		if (servicePrice.getDiscount1() != null) {
			values.addValue(prefix + "discount1.percentage", servicePrice.getDiscount1().getPercentage());
			values.addValue(prefix + "discount1.value", servicePrice.getDiscount1().getValue());
		}
		if (servicePrice.getDiscount2() != null) {
			values.addValue(prefix + "discount2.percentage", servicePrice.getDiscount2().getPercentage());
			values.addValue(prefix + "discount2.value", servicePrice.getDiscount2().getValue());
		}
		values.addValue(prefix + "priceBeforeTax", servicePrice.getPriceBeforeTax());
		values.addValue(prefix + "patientPercentage", servicePrice.getPatientPercentage());
		values.addValue(prefix + "patientValue", servicePrice.getPatientValue());
		values.addValue(prefix + "insurancePercentage", servicePrice.getInsurancePercentage());
		values.addValue(prefix + "insuranceValue", servicePrice.getInsuranceValue());
		if (servicePrice.getTax1() != null) {
			values.addValue(prefix + "tax1.percentage", servicePrice.getTax1().getPercentage());
			values.addValue(prefix + "tax1.value", servicePrice.getTax1().getValue());
		}
		if (servicePrice.getTax2() != null) {
			values.addValue(prefix + "tax2.percentage", servicePrice.getTax2().getPercentage());
			values.addValue(prefix + "tax2.value", servicePrice.getTax2().getValue());
		}

		values.addValue(prefix + "patientTax1", servicePrice.getPatientTax1());
		values.addValue(prefix + "patientTax2", servicePrice.getPatientTax2());
		values.addValue(prefix + "insuranceTax1", servicePrice.getInsuranceTax1());
		values.addValue(prefix + "insuranceTax2", servicePrice.getInsuranceTax2());
		values.addValue(prefix + "totalPatientDueAmount", servicePrice.getTotalPatientDueAmount());
		values.addValue(prefix + "totalInsuranceDueAmount", servicePrice.getTotalInsuranceDueAmount());
		values.addValue(prefix + "priceAfterTax", servicePrice.getPriceAfterTax());
	}

	// Maps the component path left after stripping a prefix to the method that derives its
	// counterpart from the edited value, for example a discount value to its percentage. It is
	// filled once by the static block and only read afterward, by calcPricesById.
	private static Map<String, BiConsumer<DTOHMSServicePrice, BigDecimal>> valuesUpdaters = new HashMap<String, BiConsumer<DTOHMSServicePrice, BigDecimal>>();
	static {
		// An edited cost value recomputes the cost percentage; costPercentage, price, tax
		// percentages and the patient and insurance values have no entry and rely on updatePrices
		// alone.
		valuesUpdaters.put("costValue", DTOHMSServicePrice::updateCostPercentageFromValue);
		valuesUpdaters.put("discount1.percentage", DTOHMSServicePrice::updateDiscount1ValueFromPercentage);
		valuesUpdaters.put("discount2.percentage", DTOHMSServicePrice::updateDiscount2ValueFromPercentage);
		valuesUpdaters.put("discount1.value", DTOHMSServicePrice::updateDiscount1PercentFromValue);
		valuesUpdaters.put("discount2.value", DTOHMSServicePrice::updateDiscount2PercentFromValue);
		valuesUpdaters.put("tax1.value", DTOHMSServicePrice::updateTax1PercentageFromValue);
		valuesUpdaters.put("tax2.value", DTOHMSServicePrice::updateTax2PercentageFromValue);
		valuesUpdaters.put("patientPercentage", DTOHMSServicePrice::updatePatientValueFromPercentage);
		valuesUpdaters.put("insurancePercentage", DTOHMSServicePrice::updateInsuranceValueFromPercentage);
	}

	// After saving, asks the hms service to allow changing main prices for this document, ignores
	// the response and refreshes the screen.
	@GUIAction(id = "allowChangingMainPrices", mustBeSaved = true, contextFields = { "$this" })
	public GUIActionResult allowChangingMainPrices(ActionContext context, EntityReferenceData $this) {
		GUIActionResult result = new GUIActionResult();
		HMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		ws.allowChangingMainPrices(new SendRequest($this));
		return result.refresh();
	}

	// Same pattern as allowChangingMainPrices, calling the service's services-prices variant.
	@GUIAction(id = "allowChangingServicesPrices", mustBeSaved = true, contextFields = { "$this" })
	public GUIActionResult allowChangingServicesPrices(ActionContext context, EntityReferenceData $this) {
		GUIActionResult result = new GUIActionResult();
		HMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		ws.allowChangingServicesPrices(new SendRequest($this));
		return result.refresh();
	}

	// Same pattern again, for supplies prices.
	@GUIAction(id = "allowChangingSuppliesPrices", mustBeSaved = true, contextFields = { "$this" })
	public GUIActionResult allowChangingSuppliesPrices(ActionContext context, EntityReferenceData $this) {
		GUIActionResult result = new GUIActionResult();
		HMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		ws.allowChangingSuppliesPrices(new SendRequest($this));
		return result.refresh();
	}

	// One action per line grid of the cost, overhead, sales price and discount lists. In each, the
	// first context field is the grid, received as lines, followed by the same header fields, so
	// all actions share one method and fetchDetailFieldId tells the grid apart from the action id.
	@GUIActions({
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListAccommDetails", contextFields = {
					"costListAccommDetails", "priority", "validFrom", "validTo", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "medicalInsuranceCompany",
					"patientEndurancePercent", "companyEndurancePercent", "hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListCheckDetails", contextFields = {
					"costListCheckDetails", "priority", "validFrom", "validTo", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "medicalInsuranceCompany",
					"patientEndurancePercent", "companyEndurancePercent", "hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListAttendantDetails", contextFields = {
					"costListAttendantDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListLabTestDetails", contextFields = {
					"costListLabTestDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListRadiologDetails", contextFields = {
					"costListRadiologDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListSurgeryDetails", contextFields = {
					"costListSurgeryDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListPhyDetails", contextFields = {
					"costListPhyDetails", "priority", "validFrom", "validTo", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "medicalInsuranceCompany",
					"patientEndurancePercent", "companyEndurancePercent", "hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListPharmacyDetails", contextFields = {
					"costListPharmacyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListSupervisionDetails", contextFields = {
					"costListSupervisionDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListServiceDetails", contextFields = {
					"costListServiceDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListSupplyDetails", contextFields = {
					"costListSupplyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSCostList", id = "updateCostListBloodDetails", contextFields = {
					"costListBloodDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),

			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListAccommDetails", contextFields = {
					"overheadListAccommDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListCheckDetails", contextFields = {
					"overheadListCheckDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListAttendantDetails", contextFields = {
					"overheadListAttendantDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListLabTestDetails", contextFields = {
					"overheadListLabTestDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListRadiologDetails", contextFields = {
					"overheadListRadiologyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListSurgeryDetails", contextFields = {
					"overheadListSurgeryDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListPhyDetails", contextFields = {
					"overheadListPhyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListPharmacyDetails", contextFields = {
					"overheadListPharmacyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListSupervisionDetails", contextFields = {
					"overheadListSupervisionDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListServiceDetails", contextFields = {
					"overheadListServiceDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListSupplyDetails", contextFields = {
					"overheadListSupplyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSOverheadList", id = "updateOverheadListBloodDetails", contextFields = {
					"overheadListBloodDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),

			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListAccommDetails", contextFields = {
					"priceListAccommDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListCheckDetails", contextFields = {
					"priceListCheckDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListAttendantDetails", contextFields = {
					"priceListAttendantDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListLabTestDetails", contextFields = {
					"priceListLabTestDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListRadiologyDetails", contextFields = {
					"priceListRadiologyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListSurgeryDetails", contextFields = {
					"priceListSurgeryDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListPhyDetails", contextFields = {
					"priceListPhyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListPharmacyDetails", contextFields = {
					"priceListPharmacyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListSupervisionDetails", contextFields = {
					"priceListSupervisionDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListServiceDetails", contextFields = {
					"priceListServiceDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListSupplyDetails", contextFields = {
					"priceListSupplyDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSSalesPriceList", id = "updatePriceListBloodDetails", contextFields = {
					"priceListBloodDetails", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),

			@GUIAction(entityTypes = "HMSDiscount", id = "updateAccomodationDiscountLines", contextFields = {
					"accomodationDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updatePatientCheckDiscountLines", contextFields = {
					"patientCheckDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updateAttendantDiscountLines", contextFields = {
					"attendantDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updateLabTestDiscountLines", contextFields = {
					"labTestDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updateRadiologyDiscountLines", contextFields = {
					"radiologyDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updateSurgeryDiscountLines", contextFields = {
					"surgeryDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updatePhyDiscountLines", contextFields = {
					"phyDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "medicalInsuranceCompany",
					"patientEndurancePercent", "companyEndurancePercent", "hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updatePharmacyDiscountLines", contextFields = {
					"pharmacyDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updateSupervisionDiscountLines", contextFields = {
					"supervisionDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"medicalInsuranceCompany", "patientEndurancePercent", "companyEndurancePercent",
					"hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updateServiceDiscountLines", contextFields = {
					"serviceDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "medicalInsuranceCompany",
					"patientEndurancePercent", "companyEndurancePercent", "hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updateSupplyDiscountLines", contextFields = {
					"supplyDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "medicalInsuranceCompany",
					"patientEndurancePercent", "companyEndurancePercent", "hmsDocCategory" }),
			@GUIAction(entityTypes = "HMSDiscount", id = "updateBloodDiscountLines", contextFields = {
					"bloodDiscountLines", "priority", "validFrom", "validTo", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "medicalInsuranceCompany",
					"patientEndurancePercent", "companyEndurancePercent", "hmsDocCategory" }) })
	public GUIActionResult updateDetails(ActionContext context, List<IDTOHMSPriceCostListLine> lines, Long priority,
			Date validFrom, Date validTo, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData medicalInsuranceCompany,
			BigDecimal patientEndurancePercent, BigDecimal companyEndurancePercent,
			EntityReferenceData hmsDocCategory) {

		GUIActionResult result = new GUIActionResult();
		// The grid name must be resolved before updateLines, which writes the grid back under that
		// name.
		String fieldId = fetchDetailFieldId(context);
		updateLines(context, lines, priority, validFrom, validTo, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, medicalInsuranceCompany, patientEndurancePercent,
				companyEndurancePercent, hmsDocCategory, result, fieldId);

		return result;
	}

	// Maps an action id found in the context field id to its grid field; none of the listed ids
	// contains another, so the order of the tests does not change the outcome, and an unlisted id
	// yields null.
	private String fetchDetailFieldId(ActionContext context) {
		if (context.getFieldId().contains("updateCostListAccommDetails")) {
			return "costListAccommDetails";
		} else if (context.getFieldId().contains("updateCostListCheckDetails")) {
			return "costListCheckDetails";
		} else if (context.getFieldId().contains("updateCostListAttendantDetails")) {
			return "costListAttendantDetails";
		} else if (context.getFieldId().contains("updateCostListLabTestDetails")) {
			return "costListLabTestDetails";
		} else if (context.getFieldId().contains("updateCostListRadiologDetails")) {
			return "costListRadiologDetails";
		} else if (context.getFieldId().contains("updateCostListSurgeryDetails")) {
			return "costListSurgeryDetails";
		} else if (context.getFieldId().contains("updateCostListPhyDetails")) {
			return "costListPhyDetails";
		} else if (context.getFieldId().contains("updateCostListPharmacyDetails")) {
			return "costListPharmacyDetails";
		} else if (context.getFieldId().contains("updateCostListSupervisionDetails")) {
			return "costListSupervisionDetails";
		} else if (context.getFieldId().contains("updateCostListServiceDetails")) {
			return "costListServiceDetails";
		} else if (context.getFieldId().contains("updateCostListSupplyDetails")) {
			return "costListSupplyDetails";
		} else if (context.getFieldId().contains("updateCostListBloodDetails")) {
			return "costListBloodDetails";

		} else if (context.getFieldId().contains("updatePriceListAccommDetails")) {
			return "priceListAccommDetails";
		} else if (context.getFieldId().contains("updatePriceListCheckDetails")) {
			return "priceListCheckDetails";
		} else if (context.getFieldId().contains("updatePriceListAttendantDetails")) {
			return "priceListAttendantDetails";
		} else if (context.getFieldId().contains("updatePriceListLabTestDetails")) {
			return "priceListLabTestDetails";
		} else if (context.getFieldId().contains("updatePriceListRadiologyDetails")) {
			return "priceListRadiologyDetails";
		} else if (context.getFieldId().contains("updatePriceListSurgeryDetails")) {
			return "priceListSurgeryDetails";
		} else if (context.getFieldId().contains("updatePriceListPhyDetails")) {
			return "priceListPhyDetails";
		} else if (context.getFieldId().contains("updatePriceListPharmacyDetails")) {
			return "priceListPharmacyDetails";
		} else if (context.getFieldId().contains("updatePriceListSupervisionDetails")) {
			return "priceListSupervisionDetails";
		} else if (context.getFieldId().contains("updatePriceListServiceDetails")) {
			return "priceListServiceDetails";
		} else if (context.getFieldId().contains("updatePriceListSupplyDetails")) {
			return "priceListSupplyDetails";
		} else if (context.getFieldId().contains("updatePriceListBloodDetails")) {
			return "priceListBloodDetails";
		} else if (context.getFieldId().contains("updateAccomodationDiscountLines")) {
			return "accomodationDiscountLines";
		} else if (context.getFieldId().contains("updatePatientCheckDiscountLines")) {
			return "patientCheckDiscountLines";
		} else if (context.getFieldId().contains("updateAttendantDiscountLines")) {
			return "attendantDiscountLines";
		} else if (context.getFieldId().contains("updateLabTestDiscountLines")) {
			return "labTestDiscountLines";
		} else if (context.getFieldId().contains("updateRadiologyDiscountLines")) {
			return "radiologyDiscountLines";
		} else if (context.getFieldId().contains("updateSurgeryDiscountLines")) {
			return "surgeryDiscountLines";
		} else if (context.getFieldId().contains("updatePhyDiscountLines")) {
			return "phyDiscountLines";
		} else if (context.getFieldId().contains("updatePharmacyDiscountLines")) {
			return "pharmacyDiscountLines";
		} else if (context.getFieldId().contains("updateSupervisionDiscountLines")) {
			return "supervisionDiscountLines";
		} else if (context.getFieldId().contains("updateServiceDiscountLines")) {
			return "serviceDiscountLines";
		} else if (context.getFieldId().contains("updateSupplyDiscountLines")) {
			return "supplyDiscountLines";
		} else if (context.getFieldId().contains("updateBloodDiscountLines")) {
			return "bloodDiscountLines";

		} else if (context.getFieldId().contains("updateOverheadListAccommDetails")) {
			return "overheadListAccommDetails";
		} else if (context.getFieldId().contains("updateOverheadListCheckDetails")) {
			return "overheadListCheckDetails";
		} else if (context.getFieldId().contains("updateOverheadListAttendantDetails")) {
			return "overheadListAttendantDetails";
		} else if (context.getFieldId().contains("updateOverheadListLabTestDetails")) {
			return "overheadListLabTestDetails";
		} else if (context.getFieldId().contains("updateOverheadListRadiologDetails")) {
			// The overhead radiology action id ends in Radiolog while its grid is
			// overheadListRadiologyDetails, matching the first context field of that action's
			// annotation.
			return "overheadListRadiologyDetails";
		} else if (context.getFieldId().contains("updateOverheadListSurgeryDetails")) {
			return "overheadListSurgeryDetails";
		} else if (context.getFieldId().contains("updateOverheadListPhyDetails")) {
			return "overheadListPhyDetails";
		} else if (context.getFieldId().contains("updateOverheadListPharmacyDetails")) {
			return "overheadListPharmacyDetails";
		} else if (context.getFieldId().contains("updateOverheadListSupervisionDetails")) {
			return "overheadListSupervisionDetails";
		} else if (context.getFieldId().contains("updateOverheadListServiceDetails")) {
			return "overheadListServiceDetails";
		} else if (context.getFieldId().contains("updateOverheadListSupplyDetails")) {
			return "overheadListSupplyDetails";
		} else if (context.getFieldId().contains("updateOverheadListBloodDetails")) {
			return "overheadListBloodDetails";
		}
		return null;
	}

	// Stamps each header value (priority, validity dates, document category, insurer, both
	// endurance percentages and the five classifiers) onto every line, then sends the whole grid
	// back as updated values. For example a priority of 5 is written into each row's priority.
	private void updateLines(ActionContext context, List<IDTOHMSPriceCostListLine> lines, Long priority, Date validFrom,
			Date validTo, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData medicalInsuranceCompany,
			BigDecimal patientEndurancePercent, BigDecimal companyEndurancePercent,
			EntityReferenceData hmsDocCategory, GUIActionResult result, String fieldId) {
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setPriority, priority);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setValidFrom, validFrom);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setValidTo, validTo);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setHmsDocCategory, hmsDocCategory);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setMedicalInsuranceCompany,
				medicalInsuranceCompany);

		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setCompanyEndurancePercent,
				companyEndurancePercent);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setPatientEndurancePercent,
				patientEndurancePercent);

		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setPriceClassifier1, priceClassifier1);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setPriceClassifier2, priceClassifier2);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setPriceClassifier3, priceClassifier3);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setPriceClassifier4, priceClassifier4);
		CollectionsUtility.setInDetails(lines, IDTOHMSPriceCostListLine::setPriceClassifier5, priceClassifier5);

		// The complete grid is flattened and returned under the resolved field id, replacing the
		// lines shown on the screen.
		result.addUpdatedValues(fieldId, FlatObjectUtilies.processCollection(lines, fieldId));
	}

	// Recalculates a physical therapy line price; the prefix passed on must equal the stem of
	// these field ids for the component lookup to work.
	@PostActors({ @PostActor(value = "physicalTherapyLines.price.costPercentage", contextFields = {
			"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.costValue", contextFields = { "physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.price", contextFields = { "physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.discount1.percentage", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.discount1.value", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.discount2.percentage", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.discount2.value", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.patientPercentage", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.patientValue", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.insurancePercentage", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.insuranceValue", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.tax1.percentage", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.tax1.value", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.tax2.percentage", contextFields = {
					"physicalTherapyLines.price" }),
			@PostActor(value = "physicalTherapyLines.price.tax2.value", contextFields = {
					"physicalTherapyLines.price" }) })
	public ListOfGenericValues postPhysicalTherapyLinesPrice(ActionContext context, FlatObject price) {
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price,
				DTOHMSServicePrice.class.getName());
		return calcPricesById(context, servicePrice, "physicalTherapyLines.price");
	}

	// Recalculates a surgery line price under surgeryLines.price.
	@PostActors({ @PostActor(value = "surgeryLines.price.costPercentage", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.costValue", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.price", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.discount1.percentage", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.discount1.value", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.discount2.percentage", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.discount2.value", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.patientPercentage", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.patientValue", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.insurancePercentage", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.insuranceValue", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.tax1.percentage", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.tax1.value", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.tax2.percentage", contextFields = { "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.price.tax2.value", contextFields = { "surgeryLines.price" }) })
	public ListOfGenericValues postSurgeryInvoiceLinesPrice(ActionContext context, FlatObject price) {
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price,
				DTOHMSServicePrice.class.getName());
		return calcPricesById(context, servicePrice, "surgeryLines.price");
	}

	// Recalculates a radiology line price under radiologyLines.price.
	@PostActors({ @PostActor(value = "radiologyLines.price.costPercentage", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.costValue", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.price", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.discount1.percentage", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.discount1.value", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.discount2.percentage", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.discount2.value", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.patientPercentage", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.patientValue", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.insurancePercentage", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.insuranceValue", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.tax1.percentage", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.tax1.value", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.tax2.percentage", contextFields = { "radiologyLines.price" }),
			@PostActor(value = "radiologyLines.price.tax2.value", contextFields = { "radiologyLines.price" }) })
	public ListOfGenericValues postRadiologyLinesPrice(ActionContext context, FlatObject price) {
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price,
				DTOHMSServicePrice.class.getName());
		return calcPricesById(context, servicePrice, "radiologyLines.price");
	}

	// Recalculates a lab test line price under labTestLines.price.
	@PostActors({ @PostActor(value = "labTestLines.price.costPercentage", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.costValue", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.price", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.discount1.percentage", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.discount1.value", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.discount2.percentage", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.discount2.value", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.patientPercentage", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.patientValue", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.insurancePercentage", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.insuranceValue", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.tax1.percentage", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.tax1.value", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.tax2.percentage", contextFields = { "labTestLines.price" }),
			@PostActor(value = "labTestLines.price.tax2.value", contextFields = { "labTestLines.price" }) })
	public ListOfGenericValues postLabTestLinesPrice(ActionContext context, FlatObject price) {
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price,
				DTOHMSServicePrice.class.getName());
		return calcPricesById(context, servicePrice, "labTestLines.price");
	}

	// Suggests item codes on the type and medical service entities by delegating to InvTransCommon
	// with null as the second argument; the context field is read as details.orginDoc, spelled
	// that way.
	@SuggestionProviders({ @SuggestionProvider(entityTypes = { "HMSSurgeryType", "HMSRadiologyType", "HMSMedicalService",
			"HMSLabTestType", "HMSPhysicalTherapyType" }, fieldId = "details.item.itemCode", contextFields = {
					"details.orginDoc", "fromDoc", "warehouse" }) })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData originDoc,
			EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.suggestItemCode(context, null, originDoc, fromDoc, wareHouse);
	}

}
