/*
 * Reacts to edits on a surgery invoice form by recomputing values and returning them as field-path
 * and value pairs in a ListOfGenericValues. Choosing a surgery type, or a surgery request as
 * source document, prices the line through the hms utility web service, adds overhead prices, and
 * rebuilds the supplies ("details") and "serviceLines" grids from the type's template rows. Each
 * generated row is tied back to its surgery line through sourceLineId, which deleting that line
 * relies on. Time, component and classifier edits re-run pricing, and cost value and percentage
 * edits derive each other and the line's total cost. Searcher contexts narrow lookup lists, and
 * the static helpers pick row classes from the action context's entity type, so they handle five
 * invoice kinds.
 */
package com.alrito.hms.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.HMSUtilityWS;
import com.alrito.modules.hms.contracts.details.DTOAbsInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMPhysicalInvSuppliesLine;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsMedicalSuppliesLine;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsServiceInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestServiceInvLine;
import com.alrito.modules.hms.contracts.details.DTOHMSLabTestSuppliesLine;
import com.alrito.modules.hms.contracts.details.DTOHMSPhysicalInvServiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSRadiologyServiceInvLine;
import com.alrito.modules.hms.contracts.details.DTOHMSRadiologySuppliesLine;
import com.alrito.modules.hms.contracts.details.DTOHMSServiceSuppliesLine;
import com.alrito.modules.hms.contracts.details.DTOHMSServicesInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSSurgeryInvoiceLine;
import com.alrito.modules.hms.contracts.details.DTOHMSSurgeryServiceInvLine;
import com.alrito.modules.hms.contracts.details.DTOHMSSurgerySuppliesLine;
import com.alrito.modules.hms.contracts.details.GeneratedDTOHMSSurgeryInvoiceLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSInvoiceLine;
import com.alrito.modules.hms.contracts.entities.DTOHMSSurgeryReq;
import com.alrito.modules.hms.contracts.entities.DTOHMSSurgeryType;
import com.alrito.modules.hms.contracts.entities.IDTOHMSType;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSOverheadPriceResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceCalcResponse;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceRequest;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice;
import com.alrito.modules.hms.contracts.valueobjects.DTOHMSSurgeryPriceComponents;
import com.alrito.modules.hms.enums.HMSPriceRequestType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each handler is bound by annotation to a form field, grid action or searcher. The parameters
 * after the ActionContext match the annotation's contextFields in order, so adding a context field
 * means adding a parameter at the same position.
 */
@ActionsClass(entityTypes = "HMSSurgeryInvoice")
public class HMSSurgeryInvoicePostActions {

	/**
	 * Runs when a surgery line's type changes. Order matters: the classification is set on the
	 * line before pricing, price and overhead are computed from the updated line, the add-time
	 * zeros follow the price response, and the supplies and service rows are rebuilt last from the
	 * same header values. The form's supplies, service and overhead lists are passed in, so the
	 * returned grids keep the user's other rows.
	 */
	@PostActor(value = "surgeryLines.surgeryType", contextFields = { "valueDate", "doctor", "patient",
			"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___surgeryLines",
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
			"subsidiary", "details", "serviceLines", "overheadItems" })
	public ListOfGenericValues postSurgeryType(ActionContext actionContext, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, FlatObject flatLine, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData subsidiary, List<DTOHMSAbsMedicalSuppliesLine> supplyDetails, List<DTOHMSAbsServiceInvoiceLine> serviceDetails,  List<DTOAbsInvoiceOverheadItem> overheadItems) {
		var values = new ListOfGenericValues();
		// A null conversion means there is no line to work on, and no values are returned.
		IDTOHMSInvoiceLine line = (IDTOHMSInvoiceLine) FlatObjectUtilies.toRealObject(flatLine);
		if (line == null) {
			return values;
		}
		// The classification comes from the stored surgery type. When the reference resolves to
		// nothing, the line keeps its current classification and no classification value is
		// returned.
		DTOHMSSurgeryType type = ActionContextUtils.getReference(actionContext, line.fetchType());
		if (type != null) {
			line.updateSurgeryClassification(type.getSurgeryClassification());
			values.addValue("surgeryLines.surgeryClassification", type.getSurgeryClassification());
		}
		// The request is built from the form's header values together with the line as updated
		// above.
		DTOHMSPriceCalcResponse result = calcPriceForType(actionContext, date, doctorRef, patientRef, admissionRef,
				insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, subsidiary, line);
		HMSCommonPostActions.addPriceResponse("surgeryLines.price", "surgeryLines.priceComp", result, values);

		// Overhead is priced with the same header values and line, but through the separate
		// overhead endpoint.
		ListResult<DTOHMSOverheadPriceResponse> overheadPriceResponse = calcOverheadForType(actionContext, date,
				doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);

		// The overhead response is combined with the form's existing overhead items by the shared
		// patient-check helper.
		HMSPatientCheckInvoicePostActions.addOverheadPriceResponse(overheadPriceResponse, values, overheadItems, actionContext);

		// Only the concrete surgery line class carries the add-time flags, so zeroing is skipped
		// for other line types.
		if (line instanceof DTOHMSSurgeryInvoiceLine) {
			DTOHMSSurgeryInvoiceLine l = (DTOHMSSurgeryInvoiceLine) line;
			updateAdditionalTimeFields(l, values);
		}

		// The type's template rows are regenerated last, so the detail grids reflect the type just
		// chosen.
		postSupplyAndServiceDetails(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef,
				medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4,
				priceClassifier5, subsidiary, supplyDetails, serviceDetails, values, line);

		return values;
	}

	/**
	 * For each of the six add-time components whose calc flag is false or unset, returns a zero
	 * cost value. Components whose flag is true get no value here and keep what the price response
	 * produced. Example: calcAddTimeForSurgeon true and every other flag null gives five zero
	 * entries, none for the surgeon.
	 */
	private static void updateAdditionalTimeFields(DTOHMSSurgeryInvoiceLine line, ListOfGenericValues values) {
		if (ObjectChecker.isFalseOrNull(line.getCalcAddTimeForAnesthesia())) {
			values.addValue("surgeryLines.priceComp.anesthesiaAddTimeCostValue", BigDecimal.ZERO);
		}
		if (ObjectChecker.isFalseOrNull(line.getCalcAddTimeForOpenSurgery())) {
			values.addValue("surgeryLines.priceComp.openSurgeryAddTimeCostValue", BigDecimal.ZERO);
		}
		if (ObjectChecker.isFalseOrNull(line.getCalcAddTimeForOther())) {
			values.addValue("surgeryLines.priceComp.otherAddTimeCostValue", BigDecimal.ZERO);
		}
		if (ObjectChecker.isFalseOrNull(line.getCalcAddTimeForSubsidiary())) {
			values.addValue("surgeryLines.priceComp.subsidiaryAddTimeCostValue", BigDecimal.ZERO);
		}
		if (ObjectChecker.isFalseOrNull(line.getCalcAddTimeForSurgeon())) {
			values.addValue("surgeryLines.priceComp.surgeonAddTimeCostValue", BigDecimal.ZERO);
		}
		if (ObjectChecker.isFalseOrNull(line.getCalcAddTimeForSurgeonAssist())) {
			values.addValue("surgeryLines.priceComp.surgeonAssistAddTimeCostValue", BigDecimal.ZERO);
		}
	}

	/**
	 * Rebuilds both detail grids for one invoice line from its type: supplies first, then
	 * services. Each call removes blank rows, appends newly priced template rows and returns the
	 * whole grid, so the lists passed in are changed in place. The concrete row classes follow the
	 * action context's entity type.
	 */
	public static void postSupplyAndServiceDetails(ActionContext actionContext, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			List<DTOHMSAbsMedicalSuppliesLine> supplyDetails, List<DTOHMSAbsServiceInvoiceLine> serviceDetails,
			ListOfGenericValues values, IDTOHMSInvoiceLine line) {
		getSupplyDetailsFromType(actionContext, line.fetchType(), supplyDetails, values, date, doctorRef, patientRef,
				admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);

		// Services use the same type reference, header values and invoice line as the supplies
		// call above.
		getServiceDetailsFromType(actionContext, line.fetchType(), serviceDetails, values, date, doctorRef, patientRef,
				admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, subsidiary,line);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void getServiceDetailsFromType(ActionContext actionContext, EntityReferenceData typeRef,
			List<DTOHMSAbsServiceInvoiceLine> serviceDetails, ListOfGenericValues values, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			IDTOHMSInvoiceLine invoiceLine) {
		// When the reference does not resolve, type is null, the loop below is skipped and the
		// clean-up after it runs.
		IDTOHMSType type = ActionContextUtils.getReference(actionContext, typeRef);
		// Rows without a medical service are blank grid rows; they are dropped before new rows are
		// appended, so they never reach the returned list.
		serviceDetails.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getMedicalService()));
		
		// A throwaway instance is created only to learn the concrete row class for this invoice
		// kind, which convertBetweenCompatibleTypes needs as its target. An unsupported entity
		// type throws here, before any row is priced.
		ObjectCreator<? extends DTOHMSAbsServiceInvoiceLine> createServiceLine = createServiceLine(actionContext);
		Class klass = createServiceLine.create().getClass();

		List<DTOHMSAbsServiceInvoiceLine> lines = new ArrayList<>();
		if (type != null) {
			// Each template service row of the type becomes a new invoice row: converted to the
			// invoice's row class, given a fresh GUI id, linked to the invoice line by
			// sourceLineId and stamped with the type reference. The sourceLineId link is what the
			// clean-up below and deleteSurgeryLine use to find these rows again.
			for (DTOHMSAbsServiceInvoiceLine original : type.fetchServices()) {
				DTOHMSAbsServiceInvoiceLine line = (DTOHMSAbsServiceInvoiceLine) FlatObjectUtilies
						.convertBetweenCompatibleTypes(original, klass);
				line.setId(SequentialUUID.guiUUID());
				line.setSourceLineId(invoiceLine.getId());
				line.updateType(typeRef);
				// Each row is priced on its own, one request and one web service call per template
				// row, so a type with four services makes four calls.
				DTOHMSPriceRequest request = HMSCommonPostActions.createRequest(actionContext, date, doctorRef, patientRef,
						admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
						priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
				HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
				ListResult<DTOHMSPriceCalcResponse> result = utilityWS
						.calcPriceFor(new SendListRequest(Arrays.asList(request)));
				// Only one request is sent, so the first response holds this row's price.
				line.setPrice(result.getList().get(0).getPrice());
				lines.add(line);
			}
		}
		// New rows go after the existing ones; rows the user already had stay in place.
		serviceDetails.addAll(lines);
		// When the type is cleared, no rows were added and every row generated for this invoice
		// line, matched by sourceLineId, is removed. Example: clearing the type on line L removes
		// each service row whose sourceLineId equals L's id, while rows from other lines stay.
		if (ObjectChecker.isEmptyOrNull(type)) {
			serviceDetails.removeIf(l -> ObjectChecker.areEqual(l.getSourceLineId(), invoiceLine.getId()));
		}
		// The whole grid, not just the new rows, is flattened and returned under serviceLines.
		values.addValue("serviceLines", FlatObjectUtilies.processCollection(serviceDetails, "serviceLines"));

	}


	/**
	 * Maps the five supported invoice entity types to their service row constructor. The checks
	 * are independent ifs on exact names, and any other entity type ends with a
	 * NaMaServiceExcepption.
	 */
	private static ObjectCreator<? extends DTOHMSAbsServiceInvoiceLine> createServiceLine(ActionContext actionContext) {
		ObjectCreator<? extends DTOHMSAbsServiceInvoiceLine> creator = null;
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSSurgeryInvoice")) {
			creator = DTOHMSSurgeryServiceInvLine::new;
		}
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSPhysicalTherapyInvoice")) {
			creator = DTOHMSPhysicalInvServiceLine::new;
		}
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSRadiologyInvoice")) {
			creator = DTOHMSRadiologyServiceInvLine::new;
		}
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSServicesInvoice")) {
			creator = DTOHMSServicesInvoiceLine::new;
		}
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSLabTestInvoice")) {
			creator = DTOHMSLabTestServiceInvLine::new;
		}
		if (creator == null) {
			throw new NaMaServiceExcepption("Could not handle entity type " + actionContext.getEntityType() + " for execution line creation");
		}
		return creator;
	}

	/**
	 * Prices one line: builds a single request from the header values and the line, sends it as a
	 * one-element list and returns the first response. Unlike the overhead call below, it unwraps
	 * the list.
	 */
	public static DTOHMSPriceCalcResponse calcPriceForType(ActionContext actionContext, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			IDTOHMSInvoiceLine line) {
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		DTOHMSPriceRequest request = HMSCommonPostActions.createRequest(actionContext, date, doctorRef, patientRef,
				admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
		return utilityWS.calcPriceFor(new SendListRequest<DTOHMSPriceRequest>(Arrays.asList(request))).getList().get(0);
	}

	/**
	 * Uses the same request as calcPriceForType but calls the overhead endpoint, and returns the
	 * whole ListResult, which addOverheadPriceResponse takes as it is.
	 */
	public static ListResult<DTOHMSOverheadPriceResponse> calcOverheadForType(ActionContext actionContext, Date date,
												   EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
												   EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
												   EntityReferenceData hmsDocCategory, EntityReferenceData priceClassifier1,
												   EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
												   EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
												   IDTOHMSInvoiceLine line) {
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		DTOHMSPriceRequest request = HMSCommonPostActions.createRequest(actionContext, date, doctorRef, patientRef,
				admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
		return utilityWS.calcOverheadPrice(new SendListRequest<DTOHMSPriceRequest>(Arrays.asList(request)));
	}

	/**
	 * Supplies counterpart of getServiceDetailsFromType, with three differences: blank rows are
	 * those without an item, each new row's planned quantity comes from the template's prime
	 * quantity, and the price request is marked as a Supplies request. The template's freeItem
	 * flag is also copied onto each new row.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void getSupplyDetailsFromType(ActionContext actionContext, EntityReferenceData typeRef,
			List<DTOHMSAbsMedicalSuppliesLine> supplyDetails, ListOfGenericValues values, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			IDTOHMSInvoiceLine invoiceLine) {
		IDTOHMSType type = ActionContextUtils.getReference(actionContext, typeRef);
		// Rows without an item are blank and are dropped before new rows are appended.
		supplyDetails.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getItem()));
		
		ObjectCreator<? extends DTOHMSAbsMedicalSuppliesLine> createSuppliesLine = createSuppliesLine(actionContext);
		// The instance only supplies the target class; an unsupported entity type throws here.
		Class klass = createSuppliesLine.create().getClass();

		List<DTOHMSAbsMedicalSuppliesLine> lines = new ArrayList<>();

		if (type != null) {
			for (DTOHMSAbsMedicalSuppliesLine original : type.fetchSuppliesLines()) {
				DTOHMSAbsMedicalSuppliesLine line = (DTOHMSAbsMedicalSuppliesLine) FlatObjectUtilies
						.convertBetweenCompatibleTypes(original, klass);
				line.setId(SequentialUUID.guiUUID());
				line.updateType(typeRef);
				line.setSourceLineId(invoiceLine.getId());
				// The template's prime quantity value becomes the row's planned quantity; the
				// chain expects the template row to have a quantity set.
				line.updatePlannedQuantity(original.getQuantity().getQuantity().getPrimeQty().getValue());
				DTOHMSPriceRequest request = HMSCommonPostActions.createRequest(actionContext, date, doctorRef, patientRef,
						admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2,
						priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
				// The type is set after createRequest, so the request is priced as supplies,
				// whatever type createRequest chose.
				request.setType(HMSPriceRequestType.Supplies.name());
				HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
				ListResult<DTOHMSPriceCalcResponse> result = utilityWS
						.calcPriceFor(new SendListRequest(Arrays.asList(request)));
				line.setPrice(result.getList().get(0).getPrice());
				// freeItem is read from the template row and set after pricing, so the row keeps
				// its computed price whether or not it is free.
				line.setFreeItem(original.getFreeItem());
				lines.add(line);
			}
		}
		supplyDetails.addAll(lines);
		// Without braces, only the removeIf is conditional; the grid is returned below in both
		// cases.
		if (ObjectChecker.isEmptyOrNull(type))
			supplyDetails.removeIf(l -> ObjectChecker.areEqual(l.getSourceLineId(), invoiceLine.getId()));
		values.addValue("details", FlatObjectUtilies.processCollection(supplyDetails, "details"));

	}

	/**
	 * Runs when a surgery line is deleted from the grid. It strips the supplies and service rows
	 * that belong to that line and returns both grids. Nothing is removed, and no values are
	 * returned, when the header flag doNotRemoveSuppSrvWithSurgery is true.
	 */
	@GridActor(fieldId = "surgeryLines", actions = GridAction.DeleteLine, contextFields = { "____ALL_LINE___surgeryLines",
			"details", "serviceLines", "doNotRemoveSuppSrvWithSurgery" })
	public ListOfGenericValues deleteSurgeryLine(ActionContext context, FlatObject flatLine,
			List<DTOHMSAbsMedicalSuppliesLine> suppliesLines, List<DTOHMSAbsServiceInvoiceLine> serviceLines,
			Boolean DoNotRemoveSuppAndServ) {
		var values = new ListOfGenericValues();
		IDTOHMSInvoiceLine line = (IDTOHMSInvoiceLine) FlatObjectUtilies.toRealObject(flatLine);
		if (line == null) {
			return values;
		}
		if (ObjectChecker.isTrue(DoNotRemoveSuppAndServ)) {
			return values;
		}
		// The term configuration decides how rows are matched to the deleted line. With repeated
		// types allowed, two lines may share a type, so matching by type would also drop the other
		// line's rows; matching by sourceLineId removes only rows generated for this line.
		// Otherwise matching is by type, which also catches rows of that type without a
		// sourceLineId. Example: lines L1 and L2 both of type T, repeats allowed; deleting L1
		// keeps L2's rows.
		Boolean allowRepeatingSurgeryType = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.allowRepeatingSurgeryTypeInInvoiceLine");
		if (ObjectChecker.isTrue(allowRepeatingSurgeryType)) {
			suppliesLines.removeIf(l -> ObjectChecker.areEqual(l.getSourceLineId(), line.getId()));
			serviceLines.removeIf(l -> ObjectChecker.areEqual(l.getSourceLineId(), line.getId()));
		} else {
			suppliesLines.removeIf(l -> ObjectChecker.areEqual(l.fetchType(), line.fetchType()));
			serviceLines.removeIf(l -> ObjectChecker.areEqual(l.fetchType(), line.fetchType()));
		}
		// Both grids are returned whether or not anything was removed.
		values.addValue("details", FlatObjectUtilies.processCollection(suppliesLines, "details"));
		values.addValue("serviceLines", FlatObjectUtilies.processCollection(serviceLines, "serviceLines"));
		return values;
	}

	/**
	 * Maps the same five entity types to their supplies row constructor; any other entity type
	 * ends with a NaMaServiceExcepption.
	 */
	private static ObjectCreator<? extends DTOHMSAbsMedicalSuppliesLine> createSuppliesLine(ActionContext actionContext) {
		ObjectCreator<? extends DTOHMSAbsMedicalSuppliesLine> creator = null;
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSSurgeryInvoice")) {
			creator = DTOHMSSurgerySuppliesLine::new;
		}
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSPhysicalTherapyInvoice")) {
			creator = DTOHMPhysicalInvSuppliesLine::new;
		}
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSRadiologyInvoice")) {
			creator = DTOHMSRadiologySuppliesLine::new;
		}
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSServicesInvoice")) {
			creator = DTOHMSServiceSuppliesLine::new;
		}
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "HMSLabTestInvoice")) {
			creator = DTOHMSLabTestSuppliesLine::new;
		}
		if (creator == null) {
			throw new NaMaServiceExcepption("Could not handle entity type " + actionContext.getEntityType() + " for supplies line creation");
		}
		return creator;
	}

	/**
	 * Runs when the source document field is filled. It replaces the surgery grid with a single
	 * new line of the request's type, classification and status, prices it, adds its overhead and
	 * builds the detail grids. It then copies the request's header fields onto the form.
	 */
	@PostActor(value = "fromDoc", contextFields = { "valueDate", "doctor", "patient", "patientAdmission",
			"insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "priceClassifier1", "priceClassifier2",
			"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" })
	public ListOfGenericValues postFromDoc(ActionContext actionContext, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		var values = new ListOfGenericValues();
		// fieldValue is the newly chosen source document reference.
		EntityReferenceData surgeryReqRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(surgeryReqRef)) {
			return values;
		}
		// Only surgery requests are handled; other entity types return no values.
		if (ObjectChecker.areNotEqual(surgeryReqRef.getEntityType(), "HMSSurgeryReq")) {
			return values;
		}
		// The returned surgeryLines list holds only this new line, so it takes the place of the
		// lines on the form.
		List<DTOHMSSurgeryInvoiceLine> surgeryLines = new ArrayList<>();
		DTOHMSSurgeryReq surgeryReq = (DTOHMSSurgeryReq) ActionContextUtils.getReference(actionContext, surgeryReqRef);
		DTOHMSSurgeryInvoiceLine line = new DTOHMSSurgeryInvoiceLine();
		line.setId(SequentialUUID.guiUUID());
		line.setSurgeryType(surgeryReq.getSurgeryType());
		// The classification is set before pricing, as when a line's surgery type is chosen, so the
		// line is priced with it.
		line.setSurgeryClassification(surgeryReq.getSurgeryClassification());
		// The price is computed before the status is set. It uses the form's
		// current header values, not the request's, because the request's patient, doctor and
		// classifiers are copied only further down.
		line.setPrice(calcPriceForType(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef,
				medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, subsidiary, line).getPrice());
		line.setSurgeryStatus(surgeryReq.getSurgeryStatus());
		surgeryLines.add(line);
		values.addValue("surgeryLines", FlatObjectUtilies.processCollection(surgeryLines, "surgeryLines"));

		ListResult<DTOHMSOverheadPriceResponse> overheadResult = calcOverheadForType(actionContext, date, doctorRef,
				patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
		// An empty existing-items list is passed, so no overhead items from the form are combined
		// with this line's response.
		HMSPatientCheckInvoicePostActions.addOverheadPriceResponse(overheadResult, values, new ArrayList<>(), actionContext);

		// Empty supply and service lists are passed in, so the returned details and serviceLines
		// grids hold only rows generated from the request's surgery type, each linked to the new
		// line's id.
		postSupplyAndServiceDetails(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4,
				priceClassifier5, subsidiary, new ArrayList<>(), new ArrayList<>(), values, line);
		values.addValue("patient", surgeryReq.getPatient());
		values.addValue("doctor", surgeryReq.getDoctor());
		values.addValue("patientAdmission", surgeryReq.getPatientAdmission());
		values.addValue("medicalInsuranceCompany", surgeryReq.getMedicalInsuranceCompany());
		values.addValue("companyEndurancePercent", surgeryReq.getCompanyEndurancePercent());
		values.addValue("patientEndurancePercent", surgeryReq.getPatientEndurancePercent());
		values.addValue("remarks", surgeryReq.getRemarks());
		values.addValue("priceClassifier1", surgeryReq.getPriceClassifier1());
		values.addValue("priceClassifier2", surgeryReq.getPriceClassifier2());
		values.addValue("priceClassifier3", surgeryReq.getPriceClassifier3());
		values.addValue("priceClassifier4", surgeryReq.getPriceClassifier4());
		values.addValue("priceClassifier5", surgeryReq.getPriceClassifier5());
		values.addValue("insuranceClass", surgeryReq.getInsuranceClass());
		// accomData and price are structured values, so they are converted to flat objects, while
		// the reference fields are returned as they are.
		values.addValue("accomData", FlatObjectUtilies.createFlatObject(surgeryReq.getAccomData()));
		values.addValue("price", FlatObjectUtilies.createFlatObject(surgeryReq.getPrice()));
		return values;
	}

	/**
	 * Limits the source-document lookup when it lists surgery requests. Only requests not yet
	 * linked to a surgery invoice, or linked to the invoice being edited (its entity id), are
	 * offered, so a request backs one invoice and still shows up when that invoice is reopened.
	 * For any other filtered type it returns null.
	 */
	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterFromDoc(ActionContext actionContext) {
		if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(),
				"HMSSurgeryReq")) {
			return DTOCriteriaBuilder.create().field("surgeryInvoice").isNull().or().field("surgeryInvoice.id")
					.equal(actionContext.getEntityId()).build();
		}
		return null;

	}

	/**
	 * Filters the medical service lookup on the surgery type screen's service lines by the row's
	 * specialty and category. Each given value adds an and-group that accepts services with that
	 * value or with none; dummy() starts the expression so each group can begin with and().
	 * Example: specialty S and no category yields services whose specialty is S or empty.
	 */
	@SearcherContext(entityTypes = "HMSSurgeryType", fieldId = "serviceLines.medicalService", contextFields = {
			"serviceLines.medicalSpecialty", "serviceLines.serviceCategory" })
	public DTOCriteria filterMedicalService(ActionContext actionContext, EntityReferenceData specialty,
			EntityReferenceData category) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (specialty != null) {
			builder = builder.and().openBraket().field("medicalSpecialty").equal(specialty.getId()).or()
					.field("medicalSpecialty").isNull().closeBraket();
		}
		if (category != null) {
			builder = builder.and().openBraket().field("serviceCategory").equal(category.getId()).or()
					.field("serviceCategory").isNull().closeBraket();
		}
		return builder.build();
	}

	/**
	 * Restricts the surgery type lookups in the details and serviceLines grids to types already
	 * used on this invoice's surgery lines. Lines without a type are skipped and ids are
	 * de-duplicated. Example: lines of types A, A and none give the criterion id in [A]. With no
	 * usable ids it returns null.
	 */
	@SearcherContexts({
			@SearcherContext(fieldId = "details.surgeryType", contextFields = { "surgeryLines" }),
			@SearcherContext(fieldId = "serviceLines.surgeryType", contextFields = { "surgeryLines" }) })
	public DTOCriteria suggestDisabledFieldIds(ActionContext context,
			List<DTOHMSSurgeryInvoiceLine> surgeryLines) {
		if (surgeryLines == null) {
			surgeryLines = new ArrayList<>();
		}
		List<String> ids = surgeryLines.stream().map(GeneratedDTOHMSSurgeryInvoiceLine::getSurgeryType)
				.filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).distinct()
				.collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("id").in(ids).build();
	}

	/**
	 * Runs when any of the surgery time fields change. It passes false for
	 * allowChangingMainPrices, so a time change always reprices the line and reapplies the
	 * add-time zeros, whatever the header flag says.
	 */
	@PostActors({
			@PostActor(value = "surgeryLines.surgeryHours.fromHour", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "surgeryLines.surgeryHours.toHour", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "surgeryLines.surgeryHours.fromDate", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary" }),
			@PostActor(value = "surgeryLines.surgeryHours.toDate", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary" }) })
	public ListOfGenericValues postToHour(ActionContext actionContext, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory, FlatObject flatLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		return postHourAndPriceComp(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef,
				medicalInsuranceRef, hmsDocCategory, flatLine, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, subsidiary, false);
	}

	/**
	 * Runs when a main price component of a surgery line is edited. The header flag
	 * allowChangingMainPrices is passed through: when true, nothing is recomputed and the edit
	 * stands; when false or unset, the line is repriced and the response's price and component
	 * values are returned.
	 */
	@PostActors({
			@PostActor(value = "surgeryLines.priceComp.openSurgery", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "allowChangingMainPrices" }),
			@PostActor(value = "surgeryLines.priceComp.surgeonFees", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "allowChangingMainPrices" }),
			@PostActor(value = "surgeryLines.priceComp.surgeonAssistant", contextFields = { "valueDate", "doctor",
					"patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "allowChangingMainPrices" }),
			@PostActor(value = "surgeryLines.priceComp.anesthesiaFees", contextFields = { "valueDate", "doctor",
					"patient", "patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "allowChangingMainPrices" }),
			@PostActor(value = "surgeryLines.priceComp.other", contextFields = { "valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "allowChangingMainPrices" }) })
	public ListOfGenericValues postPriceComp(ActionContext actionContext, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory, FlatObject flatLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary, Boolean allowChangingMainPrices) {
		return postHourAndPriceComp(actionContext, date, doctorRef, patientRef, admissionRef, insuranceRef,
				medicalInsuranceRef, hmsDocCategory, flatLine, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, subsidiary, allowChangingMainPrices);
	}

	/**
	 * Shared body of the two handlers above. It needs a surgery line with a surgery type; without
	 * one it returns nothing. The cast expects the flat line to convert to a
	 * DTOHMSSurgeryInvoiceLine.
	 */
	private ListOfGenericValues postHourAndPriceComp(ActionContext actionContext, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory, FlatObject flatLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary, Boolean allowChangingMainPrices) {
		var values = new ListOfGenericValues();
		DTOHMSSurgeryInvoiceLine line = (DTOHMSSurgeryInvoiceLine) FlatObjectUtilies.toRealObject(flatLine);
		if (line == null || line.getSurgeryType() == null)
			return values;

		if (ObjectChecker.isFalseOrNull(allowChangingMainPrices)) {
			DTOHMSPriceCalcResponse result = calcPriceForType(actionContext, date, doctorRef, patientRef, admissionRef,
					insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
					priceClassifier4, priceClassifier5, subsidiary, line);
			HMSCommonPostActions.addPriceResponse("surgeryLines.price", "surgeryLines.priceComp", result, values);

			// The add-time zeros are added after the price response, in the same order as in
			// postSurgeryType.
			updateAdditionalTimeFields(line, values);
		}
		return values;
	}

	/**
	 * Runs when a component's cost percentage or cost value changes, and returns the counterpart
	 * field plus the line's total cost value and cost percentage. Component amounts come from the
	 * priceComp context field and the line price from the price context field. Nothing is returned
	 * when priceComp is empty.
	 */
	@PostActors({
			@PostActor(value = "surgeryLines.priceComp.openSurgeryCostPercentage", contextFields = {
					"surgeryLines.priceComp", "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.openSurgeryCostValue", contextFields = { "surgeryLines.priceComp",
					"surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.surgeonFeesCostPercentage", contextFields = {
					"surgeryLines.priceComp", "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.surgeonFeesCostValue", contextFields = {
					"surgeryLines.priceComp", "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.surgeonAssistCostPercentage", contextFields = {
					"surgeryLines.priceComp", "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.surgeonAssistCostValue", contextFields = {
					"surgeryLines.priceComp", "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.anesthesiaFeesCostPercentage", contextFields = {
					"surgeryLines.priceComp", "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.anesthesiaFeesCostValue", contextFields = {
					"surgeryLines.priceComp", "surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.otherCostPercentage", contextFields = { "surgeryLines.priceComp",
					"surgeryLines.price" }),
			@PostActor(value = "surgeryLines.priceComp.otherCostValue", contextFields = { "surgeryLines.priceComp",
					"surgeryLines.price" }) })
	public ListOfGenericValues postCostsValuesAndPercentages(ActionContext context, FlatObject priceComp,
			FlatObject price) {
		var values = new ListOfGenericValues();
		DTOHMSSurgeryPriceComponents surgeryComp = (DTOHMSSurgeryPriceComponents) FlatObjectUtilies
				.toRealObject(priceComp);
		if (ObjectChecker.isEmptyOrNull(surgeryComp)) {
			return values;
		}
		// The edited field id picks the component by substring. For the ten registered fields
		// exactly one check matches; for example, surgeryLines.priceComp.otherCostValue matches
		// only other. A new field name containing one of these words would also trigger that
		// branch.
		if (context.getFieldId().contains("openSurgery")) {
			calcValueOrPercent(context, "surgeryLines.priceComp.openSurgery", surgeryComp.getOpenSurgery(), surgeryComp,
					price, values);
		}
		if (context.getFieldId().contains("surgeonFees")) {
			calcValueOrPercent(context, "surgeryLines.priceComp.surgeonFees", surgeryComp.getSurgeonFees(), surgeryComp,
					price, values);
		}
		if (context.getFieldId().contains("anesthesiaFees")) {
			calcValueOrPercent(context, "surgeryLines.priceComp.anesthesiaFees", surgeryComp.getAnesthesiaFees(),
					surgeryComp, price, values);
		}
		if (context.getFieldId().contains("other")) {
			calcValueOrPercent(context, "surgeryLines.priceComp.other", surgeryComp.getOther(), surgeryComp, price,
					values);
		}
		if (context.getFieldId().contains("surgeonAssist")) {
			// The component getter is getSurgeonAssistant, but the cost fields are named
			// surgeonAssist. Removing ant gives surgeryLines.priceComp.surgeonAssist, so the
			// derived names become surgeonAssistCostValue and surgeonAssistCostPercentage and
			// match the switch in updateSurgeryPriceComp.
			calcValueOrPercent(context, "surgeryLines.priceComp.surgeonAssistant".replace("ant", ""),
					surgeryComp.getSurgeonAssistant(), surgeryComp, price, values);
		}
		return values;
	}

	/**
	 * fieldId is the component prefix; the edited field comes from the context. A percentage edit
	 * derives the cost value from the component amount and the entered percentage, and writes it
	 * into surgeryComp so the total below includes it. A value edit derives the cost percentage
	 * from the component amount and the entered value, and the total uses the cost values as held
	 * in surgeryComp. The total then sums all five cost values, taking missing ones as zero, and
	 * its percentage is computed against the line price.
	 */
	private void calcValueOrPercent(ActionContext context, String fieldId, BigDecimal surgerCompValue,
			DTOHMSSurgeryPriceComponents surgeryComp, FlatObject price, ListOfGenericValues values) {
		if (context.getFieldId().contains("Percent")) {
			BigDecimal costValue = NaMaMath
					.calcPercentageValue(surgerCompValue, (BigDecimal) context.fieldValue());
			values.addValue(fieldId.concat("CostValue"), costValue);
			updateSurgeryPriceComp(fieldId, surgeryComp, costValue);
		} else {
			values.addValue(fieldId.concat("CostPercentage"),
					NaMaMath.calcPercentage(surgerCompValue, (BigDecimal) context.fieldValue()));
		}
		// Without a line price, the counterpart value is still returned but the totals are not.
		DTOHMSServicePrice servicePrice = (DTOHMSServicePrice) FlatObjectUtilies.toRealObject(price);
		if (ObjectChecker.isEmptyOrNull(servicePrice)) {
			return;
		}
		// Example: cost values 100, none, 50, 0 and 25 give a total of 175.
		BigDecimal totalCostValue = ObjectChecker.toZeroIfNull(surgeryComp.getOpenSurgeryCostValue())
				.add(ObjectChecker.toZeroIfNull(surgeryComp.getSurgeonAssistCostValue()))
				.add(ObjectChecker.toZeroIfNull(surgeryComp.getSurgeonFeesCostValue()))
				.add(ObjectChecker.toZeroIfNull(surgeryComp.getAnesthesiaFeesCostValue()))
				.add(ObjectChecker.toZeroIfNull(surgeryComp.getOtherCostValue()));
		values.addValue("surgeryLines.price.costValue", totalCostValue);
		values.addValue("surgeryLines.price.costPercentage",
				NaMaMath.calcPercentage(servicePrice.getPrice(), totalCostValue));
	}

	/**
	 * Writes a freshly derived cost value into the component object by prefix; an unmatched prefix
	 * changes nothing.
	 */
	private void updateSurgeryPriceComp(String fieldId, DTOHMSSurgeryPriceComponents surgeryComp,
			BigDecimal costValue) {
		switch (fieldId) {
		case "surgeryLines.priceComp.openSurgery":
			surgeryComp.setOpenSurgeryCostValue(costValue);
			break;
		case "surgeryLines.priceComp.surgeonAssist":
			surgeryComp.setSurgeonAssistCostValue(costValue);
			break;
		case "surgeryLines.priceComp.surgeonFees":
			surgeryComp.setSurgeonFeesCostValue(costValue);
			break;
		case "surgeryLines.priceComp.anesthesiaFees":
			surgeryComp.setAnesthesiaFeesCostValue(costValue);
			break;
		case "surgeryLines.priceComp.other":
			surgeryComp.setOtherCostValue(costValue);
			break;
		default:
			break;
		}
	}

	/**
	 * Runs when the insurance company changes and reprices every surgery line, one web service
	 * call per line, returning the whole grid with each line's price replaced. The pricing date is
	 * the in-date when present, otherwise the value date. Component breakdowns, supplies, services
	 * and overheads are not recomputed here.
	 */
	@PostActor(value = "medicalInsuranceCompany", contextFields = { "inDate", "valueDate", "doctor", "patient",
			"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "priceClassifier1",
			"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary",
			"surgeryLines" })
	public ListOfGenericValues postInsuranceCompany(ActionContext actionContext, Date inDate, Date date,
			EntityReferenceData doctorRef, EntityReferenceData patientRef, EntityReferenceData admissionRef,
			EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			List<DTOHMSSurgeryInvoiceLine> surgeryLines) {
		var values = new ListOfGenericValues();
		List<DTOHMSSurgeryInvoiceLine> lines = new ArrayList<>();
		// One client is fetched before the loop and shared by all the per-line calls.
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class, "hms");
		for (DTOHMSSurgeryInvoiceLine line : surgeryLines) {
			ListResult<DTOHMSPriceCalcResponse> result = fetchPriceForInsuranceCompany(actionContext, inDate, date,
					doctorRef, patientRef, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory,
					priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary,
					utilityWS, line);
			line.setPrice(result.getList().get(0).getPrice());
			lines.add(line);
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "surgeryLines");
		values.addValue("surgeryLines", flatObjectList);
		return values;
	}

	/**
	 * Pricing call for one line that takes the client as a parameter, which lets
	 * postInsuranceCompany fetch it once for all lines. getFirstNotEmptyObj picks the date: with
	 * inDate null, the value date is used. The whole list result is returned, and the caller takes
	 * its first entry.
	 */
	public static ListResult<DTOHMSPriceCalcResponse> fetchPriceForInsuranceCompany(ActionContext actionContext,
			Date inDate, Date date, EntityReferenceData doctorRef, EntityReferenceData patientRef,
			EntityReferenceData admissionRef, EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
			EntityReferenceData hmsDocCategory, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			HMSUtilityWS utilityWS, IDTOHMSInvoiceLine line) {
		DTOHMSPriceRequest request = HMSCommonPostActions.createRequest(actionContext,
				ObjectChecker.getFirstNotEmptyObj(inDate, date), doctorRef, patientRef, admissionRef, insuranceRef,
				medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, subsidiary, line);
		ListResult<DTOHMSPriceCalcResponse> result = utilityWS
				.calcPriceFor(new SendListRequest(Arrays.asList(request)));
		return result;
	}

	/**
	 * Runs when one of a surgery line's five price classifiers changes. The header values and the
	 * line go to the shared helper, which recomputes only the line price, under
	 * surgeryLines.price.
	 */
	@PostActors({
			@PostActor(value = "surgeryLines.priceClassifier1", contextFields = {"valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary"}),
			@PostActor(value = "surgeryLines.priceClassifier2", contextFields = {"valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary"}),
			@PostActor(value = "surgeryLines.priceClassifier3", contextFields = {"valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary"}),
			@PostActor(value = "surgeryLines.priceClassifier4", contextFields = {"valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary"}),
			@PostActor(value = "surgeryLines.priceClassifier5", contextFields = {"valueDate", "doctor", "patient",
					"patientAdmission", "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory",
					"____ALL_LINE___surgeryLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary"})})
	public ListOfGenericValues postPriceClassifiers(ActionContext context, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory, FlatObject flatLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		var values = new ListOfGenericValues();
		postClassifiersInInvoicesLines(context, date, doctorRef, patientRef, admissionRef, insuranceRef,
				medicalInsuranceRef, hmsDocCategory, flatLine, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, subsidiary, values, "surgeryLines.price");
		return values;
	}

	/**
	 * Reprices one invoice line and adds the result under the caller's fieldId, passing null as
	 * the component field id. Lines without a type are skipped. Because it is static and takes the
	 * field id as a parameter, it can serve other invoice grids as well.
	 */
	public static void postClassifiersInInvoicesLines(ActionContext context, Date date, EntityReferenceData doctorRef,
			EntityReferenceData patientRef, EntityReferenceData admissionRef, EntityReferenceData insuranceRef,
			EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory, FlatObject flatLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary,
			ListOfGenericValues values, String fieldId) {
		IDTOHMSInvoiceLine line = (IDTOHMSInvoiceLine) FlatObjectUtilies.toRealObject(flatLine);
		if (line == null || line.fetchType() == null)
			return;
		HMSUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HMSUtilityWS.class,
				"hms");
		DTOHMSPriceRequest request = HMSCommonPostActions.createRequest(context, date, doctorRef, patientRef,
				admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, line);
		ListResult<DTOHMSPriceCalcResponse> result = utilityWS
				.calcPriceFor(new SendListRequest(Arrays.asList(request)));
		// One request was sent, so the first response is this line's price.
		HMSCommonPostActions.addPriceResponse(fieldId, null, result.getList().get(0), values);
	}

}
