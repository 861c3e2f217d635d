/*
 * Handles form edits and buttons for the MnWorkPlan and MnSrvWorkPlan entity types. Each post
 * actor reads the edited field and returns a ListOfGenericValues that maps dotted field paths to
 * new values. Choosing a source document copies its header fields and its line grid into the plan.
 * Editing warranty fields recomputes the warranty end date. The two button handlers either ask the
 * CRM utility service to generate orders or rebuild the line grid from the contract lines whose
 * visit types match. In every method the entity type from the context decides which line class and
 * which grid name are used.
 */
package com.alrito.crm.postactions;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvWorkPlanLine;
import com.alrito.modules.crm.contracts.details.DTOMnWorkPlanMachineLine;
import com.alrito.modules.crm.contracts.entities.DTOMaintenanceAbsDocument;
import com.alrito.modules.crm.contracts.entities.DTOMnContract;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvContract;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = {"MnWorkPlan", "MnSrvWorkPlan"})
public class MnWorkPlanPostActions {

	// If the reference cannot be resolved, this returns an empty result, so no fields change.
	// Otherwise the document is cast to DTOMaintenanceAbsDocument and its values are copied into
	// the plan.
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO fromDoc =  ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (fromDoc == null) {
			return values;
		}
		DTOMaintenanceAbsDocument contract = (DTOMaintenanceAbsDocument) fromDoc;
		// Contract type, subsidiary and the two visit counts are read through the concrete
		// contract class. A document of any other subclass leaves those four keys unset.
		if (contract instanceof DTOMnContract) {
			DTOMnContract mnContract = (DTOMnContract) contract;
			values.addValue("contractType", mnContract.getContractType());
			values.addValue("subsidiary", mnContract.getSubsidiary());
			values.addValue("numberOfPeriodicMaintenance", mnContract.getNumberOfPeriodicMaintenance());
			values.addValue("numberOfPerformedVisits", mnContract.getNumberOfPerformedVisits());
		}
		if (contract instanceof DTOMnSrvContract) {
			DTOMnSrvContract mnSrvContract = (DTOMnSrvContract) contract;
			values.addValue("contractType", mnSrvContract.getContractType());
			values.addValue("subsidiary", mnSrvContract.getSubsidiary());
			values.addValue("numberOfPeriodicMaintenance", mnSrvContract.getNumberOfPeriodicMaintenance());
			values.addValue("numberOfPerformedVisits", mnSrvContract.getNumberOfPerformedVisits());
		}
		// Nested warranty keys are added only when their parent object exists. For example, a null
		// warranty document adds none of its three keys.
		if(contract.getWarrantyDoc() != null) {
			values.addValue("warrantyDoc.issue", contract.getWarrantyDoc().getIssue());
			values.addValue("warrantyDoc.end", contract.getWarrantyDoc().getEnd());
			values.addValue("warrantyDoc.number", contract.getWarrantyDoc().getNumber());
		}
		if(contract.getWarrantyPeriod() != null) {
			values.addValue("warrantyPeriod.value", contract.getWarrantyPeriod().getValue());
			values.addValue("warrantyPeriod.uom", contract.getWarrantyPeriod().getUom());
		}
		values.addValue("contact", contract.getContact());
		values.addValue("customer", contract.getCustomer());
		values.addValue("machine", contract.fetchMachineOrService());
		values.addValue("serialNumber", contract.getSerialNumber());
		values.addValue("priceClassifier1", contract.getPriceClassifier1());
		values.addValue("priceClassifier2", contract.getPriceClassifier2());
		values.addValue("priceClassifier3", contract.getPriceClassifier3());
		values.addValue("priceClassifier4", contract.getPriceClassifier4());
		values.addValue("priceClassifier5", contract.getPriceClassifier5());
		// Called last, so the grid lines are built from the same contract whose header values were
		// copied above.
		copyMachinesLinesFromContractToPlan(context, contract.fetchMachinesOrServices(), values);
		return values;
	}
	
	// Copies each contract line into a new line of the class that matches the plan's entity type:
	// DTOMnSrvWorkPlanLine for MnSrvWorkPlan and DTOMnWorkPlanMachineLine for MnWorkPlan. For any
	// other entity type the list stays empty, and an empty collection is still written.
	private void copyMachinesLinesFromContractToPlan(ActionContext context, List<? extends DTOMnSrvAbstractLine> machines, ListOfGenericValues values) {
		List<DTOMnSrvAbstractLine> planMachineLines = new ArrayList<DTOMnSrvAbstractLine>();
		for (DTOMnSrvAbstractLine line : machines) {
			if (ObjectChecker.areEqual(context.getEntityType(), "MnSrvWorkPlan")) {
				DTOMnSrvWorkPlanLine machineLine = new DTOMnSrvWorkPlanLine();
				machineLine.copyFrom(line);
				planMachineLines.add(machineLine);
				// Skips the MnWorkPlan check, because a line has already been built for this
				// entity type.
				continue;
			}
			if (ObjectChecker.areEqual(context.getEntityType(), "MnWorkPlan")) {
				DTOMnWorkPlanMachineLine machineLine = new DTOMnWorkPlanMachineLine();
				machineLine.copyFrom(line);
				planMachineLines.add(machineLine);
			}
		}
		// The flattened collection is always stored under the "machines" key, whichever entity
		// type built the lines.
		values.addValue("machines", FlatObjectUtilies.processCollection(planMachineLines, "machines"));
	}
	

	// Builds no values itself. MnNoticePostActions.postLineMachine writes the machine-dependent
	// line values into the list passed to it.
	@PostActor("machines.machine")
	public ListOfGenericValues postMachineInGrid(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		MnNoticePostActions.postLineMachine(actionContext, values);
		return values;
	}
	
	// Registered on each of the three warranty fields with the same context fields. Any one edit
	// therefore recomputes the end date from all three. The parameters follow the order of
	// contextFields: issue date, unit, then value.
	@PostActors({
		@PostActor(value = "warrantyPeriod.uom", contextFields = {"warrantyDoc.issue", "warrantyPeriod.uom", "warrantyPeriod.value"}),
		@PostActor(value = "warrantyPeriod.value", contextFields = {"warrantyDoc.issue", "warrantyPeriod.uom", "warrantyPeriod.value"}),
		@PostActor(value = "warrantyDoc.issue", contextFields = {"warrantyDoc.issue", "warrantyPeriod.uom", "warrantyPeriod.value"})
	})
	public static ListOfGenericValues postWarrantyPeriod(ActionContext actionContext, Date warrantyStart, String uom, BigDecimal value) {
		ListOfGenericValues values = new ListOfGenericValues();
		// If any input is missing, the result is empty and the current end date is left as it is.
		if(ObjectChecker.isAnyEmptyOrNull(uom, value, warrantyStart)) {
			return values;
		}
		// The unit string must equal the name of a TimePeriodType constant, because valueOf throws
		// IllegalArgumentException for any other text.
		Date warrantyEnd = TimePeriodUtils.addTimePeriodToDate(warrantyStart , TimePeriodType.valueOf(uom), value);
		values.addValue("warrantyDoc.end", warrantyEnd);
		return values;
	}
	
	// Line-level version of the warranty calculation. One post actor covers the machines grid and
	// one covers the srvServices grid, and each lists all three trigger fields in a single value
	// array.
	@PostActors({
		@PostActor(value = {"machines.warrantyPeriod.uom", "machines.warrantyPeriod.value", "machines.warrantyDoc.issue"}, contextFields = {"machines.warrantyDoc.issue", "machines.warrantyPeriod.uom", "machines.warrantyPeriod.value"}),
		@PostActor(value = {"srvServices.warrantyPeriod.uom", "srvServices.warrantyPeriod.value", "srvServices.warrantyDoc.issue"}, contextFields = {"srvServices.warrantyDoc.issue", "srvServices.warrantyPeriod.uom", "srvServices.warrantyPeriod.value"})
	})
	public static ListOfGenericValues postWarrantyPeriodInLines(ActionContext actionContext, Date warrantyStart, String uom, BigDecimal value) {
		ListOfGenericValues values = new ListOfGenericValues();
		if(ObjectChecker.isAnyEmptyOrNull(uom, value, warrantyStart)) {
			return values;
		}
		Date warrantyEnd = TimePeriodUtils.addTimePeriodToDate(warrantyStart , TimePeriodType.valueOf(uom), value);
		// The target grid depends on entity type: "machines" for MnWorkPlan and "srvServices" for
		// MnSrvWorkPlan. Any other type gets no value.
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "MnWorkPlan")) {
			values.addValue("machines.warrantyDoc.end", warrantyEnd);
		}else if(ObjectChecker.areEqual(actionContext.getEntityType(), "MnSrvWorkPlan")) {
			values.addValue("srvServices.warrantyDoc.end", warrantyEnd);
		}
		return values;
	}
	
	// Each action id is limited to one entity type. mustBeSaved ensures the record has an id to
	// send to the service.
	@GUIActions({
		@GUIAction(id = "generateMnOrders", mustBeSaved = true, contextFields = "id", entityTypes = "MnWorkPlan"),
		@GUIAction(id = "generateSrvOrders", mustBeSaved = true, contextFields = "id", entityTypes = "MnSrvWorkPlan"),
	})
	public GUIActionResult generateMnOrders(ActionContext context, String id) {
		// A service client is obtained on every call. Only the generate method that matches the
		// entity type is invoked.
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		if (ObjectChecker.areEqual(context.getEntityType(), "MnWorkPlan")) 
			ws.generateMnOrders(new ByIdRequest(context.getEntityType(), id));
		if (ObjectChecker.areEqual(context.getEntityType(), "MnSrvWorkPlan")) 
			ws.generateSrvOrders(new ByIdRequest(context.getEntityType(), id));
		// A refresh is requested so the form reloads after the server-side generation.
		return GUIActionResult.success().refresh();
	}
	
	// Rebuilds the plan's line grid from the contract lines that share at least one non-empty
	// visit type with the plan header.
	@GUIActions({
		@GUIAction(id = "gatherMachinesWithSameOptions", contextFields = {"fromDoc", "visitType1", "visitType2", "visitType3", "visitType4", "visitType5", "visitType6", "visitType7"}),
		@GUIAction(id = "gatherServicesWithSameOptions", contextFields = {"fromDoc", "visitType1", "visitType2", "visitType3", "visitType4", "visitType5", "visitType6", "visitType7"}),
	})
	public GUIActionResult gatherMachinesWithSameVisitTypes(ActionContext context, EntityReferenceData fromDoc, String visitType1, String visitType2, String visitType3, String visitType4, String visitType5, String visitType6, String visitType7) {
		GUIActionResult result = new GUIActionResult();
		BaseEntityDTO doc =  ActionContextUtils.getReference(context, fromDoc);
		// Empty or null visit types are dropped. If all seven are empty, the set is empty, no line
		// matches, and the grid is replaced with an empty list.
		Set<String> docVisits = CollectionsUtility.asList(visitType1, visitType2, visitType3, visitType4, visitType5, visitType6, visitType7).stream().filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toSet()) ;
		// A missing reference or any other document class fails both instanceof tests. In that
		// case the result carries no updated values.
		if(!(doc instanceof DTOMnContract) && !(doc instanceof DTOMnSrvContract)) return GUIActionResult.create();
		DTOMaintenanceAbsDocument contract = (DTOMaintenanceAbsDocument) doc;
		// Example: the header has visitType1 "A" and visitType3 "B". A line whose visitType2 is
		// "B" is kept. A line with only "C", or with no visit types, is dropped.
		List<DTOMnSrvAbstractLine> list = contract.fetchMachinesOrServices().stream().filter(l -> {
			List<String> lineVisits = CollectionsUtility.asList(
					l.getVisitType1(),
					l.getVisitType2(), 
					l.getVisitType3(), 
					l.getVisitType4(), 
					l.getVisitType5(), 
					l.getVisitType6(), 
					l.getVisitType7()
					).stream().distinct().filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList());
			return lineVisits.stream().anyMatch(docVisits::contains);
		}).collect(Collectors.toList());
		// The matching lines are converted to the work plan line class. MnWorkPlan writes them to
		// "machines" and MnSrvWorkPlan writes them to "srvServices". Any other type leaves the
		// result without updates.
		if (ObjectChecker.areEqual(context.getEntityType(), "MnWorkPlan")) {
			List<DTOMnWorkPlanMachineLine> newWorkPlanMachine = FlatObjectUtilies.convertListToAnotherType(list, DTOMnWorkPlanMachineLine.class);
			result.addUpdatedValues("machines", FlatObjectUtilies.processCollection(newWorkPlanMachine, "machines"));
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "MnSrvWorkPlan")) {
			List<DTOMnSrvWorkPlanLine> newWorkPlanService = FlatObjectUtilies.convertListToAnotherType(list, DTOMnSrvWorkPlanLine.class);
			result.addUpdatedValues("srvServices", FlatObjectUtilies.processCollection(newWorkPlanService, "srvServices"));
		}
		return result;
	}
	
	
}
