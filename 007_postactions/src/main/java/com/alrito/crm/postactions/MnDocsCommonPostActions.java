/*
 * Provides the server-side GUI hooks for the maintenance documents named in @ActionsClass.
 * Pre-validators lock some fields. Searcher contexts build DTOCriteria that narrow lookup lists.
 * Post actors return a ListOfGenericValues of field updates after a field changes, and GUI actions
 * return a GUIActionResult. The main path runs through postFromDoc and copyAllLinesFromOrders:
 * each creates an empty throwaway DTO of the current entity's class, and the copy*AndReturnTheCopy
 * methods use it as a factory for lines of the right subtype. Those methods clone each source
 * line, give it a new GUI id and point it back at its origin document, and each finished list is
 * flattened with FlatObjectUtilies.processCollection under its grid's field id. The class keeps no
 * fields, and every call depends only on its ActionContext and arguments.
 */
package com.alrito.crm.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.ResultDTO;
import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.crm.contracts.MnMachineWS;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.common.DTOCRMConfiguration;
import com.alrito.modules.crm.contracts.details.DTOAbsMnOrdersLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceMachine;
import com.alrito.modules.crm.contracts.details.DTOMnMachineDysfunctionWarrantyLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOAbsMnMachineSparePartsLine;
import com.alrito.modules.crm.contracts.entities.DTOMnAbsDocument;
import com.alrito.modules.crm.contracts.entities.DTOMnContract;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;
import com.alrito.modules.crm.contracts.entities.DTOMnMachineType;
import com.alrito.modules.crm.contracts.entities.DTOMnOrder;
import com.alrito.modules.crm.contracts.entities.DTOMnOrderExecution;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.LocatorsAndWareUtils;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * This list sets which document types the hooks serve by default; member annotations narrow it
 * with their own entityTypes or excludeEntities, and some of them name types outside it, such as
 * MnInvoiceReturn and MnWorkPlan.
 */
@ActionsClass(bypassToSecondClassOnConflicts = true,entityTypes = {
		"MnNotice",
		"MnOrder",
		"MnRequest",
		"MnVisit",
		"MnPreInstallationPreview",
		"MnContract",
		"MnSalesOrder",
		"MnSalesQuotation",
		"MnInvoice",
		"MnEstimation"
					})
public class MnDocsCommonPostActions {

	// The five status-change fields are read-only on every listed document type, whatever the
	// context holds, because the method never reads actionContext.
	@PreValidators({
			@PreValidator("statusChange.changeDate"),
			@PreValidator("statusChange.fromStatus"),
			@PreValidator("statusChange.statusChangeRemark"),
			@PreValidator("statusChange.toStatus"),
			@PreValidator("statusChange.user")
	})
	public WidgetState prevalidateStatusChange(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Spare-part lookups always require sparePart = true, and when the header machine's type lists
	// spare parts they are also limited to those items. Example: a type with lines for items A, A
	// and one with no item gives itemIds [A.id], so the criteria becomes sparePart = true and id
	// in [A.id].
	@SearcherContext(fieldId = "spareParts.sparePart", contextFields = "machine")
	public static DTOCriteria filterSparePart(ActionContext actionContext, EntityReferenceData machine) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("sparePart").equal(true);
		DTOMnMachine dtoMachine = ActionContextUtils.getReference(actionContext, machine);
		// When the machine field is empty or does not resolve, the lookup is left with only the
		// spare-part flag.
		if (dtoMachine == null) return criteria.build();
		DTOMnMachineType type = ActionContextUtils.getReference(actionContext, dtoMachine.getMachineType());

		List<String> itemIds = new ArrayList<>();
		if (type != null && ObjectChecker.isNotEmptyOrNull(type.getSpareParts())) {
			itemIds = type.getSpareParts().stream()
					.map(GeneratedDTOAbsMnMachineSparePartsLine::getItem)
					.filter(ObjectChecker::isNotEmptyOrNull)
					.distinct()
					.map(EntityReferenceData::getId)
					.collect(Collectors.toList());
		}
		// A type with no spare-part lines, or only lines without an item, adds no id clause, so
		// every spare-part item stays selectable.
		if (ObjectChecker.isNotEmptyOrNull(itemIds)) {
			criteria = criteria.and().field("id").in(itemIds);
		}
		return criteria.build();
	}

	// One handler serves the item column of all three spare-part grids; postDetailSparePart works
	// out from the field id which grid's unit column to fill.
	@PostActors({@PostActor("spareParts.sparePart"), @PostActor("returnedSpareParts.sparePart"), @PostActor("additionalSpareParts.sparePart")})
	public ListOfGenericValues postSparePart(ActionContext context) {
		return postDetailSparePart(context);
	}

	// Fills the unit of the line whose item just changed with the base unit of that item's primary
	// UOM. When the item or its primary UOM cannot be resolved, an empty value list is returned,
	// so the unit column keeps its current value.
	public static ListOfGenericValues postDetailSparePart(ActionContext context) {
		DTOInvItem invItem = ActionContextUtils.getReference(context, (EntityReferenceData) context.getFieldValue());
		if (ObjectChecker.isEmptyOrNull(invItem)) return new ListOfGenericValues();
		DTOItemUOM primaryUOM = invItem.getPrimaryUOM();
		if (ObjectChecker.isEmptyOrNull(primaryUOM)) return new ListOfGenericValues();
		ListOfGenericValues values = new ListOfGenericValues();
		// The target column is chosen by the field-id prefix. Example:
		// "returnedSpareParts.sparePart" writes returnedSpareParts.uom, while any id without the
		// additional or returned prefix, including "spareParts.sparePart", falls through to
		// spareParts.uom.
		if (context.getFieldId().startsWith("additionalSpareParts")) {
			values.addValue("additionalSpareParts.uom", primaryUOM.getBaseUnit());
		} else if (context.getFieldId().startsWith("returnedSpareParts")) {
			values.addValue("returnedSpareParts.uom", primaryUOM.getBaseUnit());
		} else {
			values.addValue("spareParts.uom", primaryUOM.getBaseUnit());
		}
		return values;
	}

	// Technician lookups show only records whose technician flag equals true, and they need no
	// context field.
	@SearcherContext(fieldId = "technicians.technician")
	public static DTOCriteria filterTechnician(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("technician").equal(true).build();
	}

	// After the header machine changes, this refreshes the old-warranty columns of every
	// dysfunction line and then copies customer, location and warranty data from the machine into
	// the header.
	@PostActor(value = "machine", contextFields = {"contact", "dysfunctions"})
	public ListOfGenericValues postMachineInHeader(ActionContext actionContext, EntityReferenceData contactRef, List<DTOMnAbsDysfunctionLine> dysfunctions) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A null grid becomes an empty list, so the loop is skipped but "dysfunctions" is still
		// sent back, as an empty list.
		if (dysfunctions == null) {
			dysfunctions = new ArrayList<>();
		}
		for (DTOMnAbsDysfunctionLine dysfunctionLine : dysfunctions) {
			// The header machine is resolved again for each line and gives the same result each
			// time; the line's own machine is used only when the header value does not resolve.
			DTOMnMachine machine = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
			DTOMnMachine dysfunctionMachine = ActionContextUtils.getReference(actionContext, dysfunctionLine.getMachine());
			machine = ObjectChecker.getFirstNotNullObj(machine, dysfunctionMachine);
			DTOMnMachineDysfunctionWarrantyLine line = MnNoticeAndOrderPostActions.getLineOfLastwarrantyForDysfunctionInMnMachine(dysfunctionLine.getDysfunction(), machine);
			// When no warranty line is found for the line's dysfunction on that machine, the line
			// keeps its previous old-warranty values.
			if (line == null) continue;
			dysfunctionLine.setOldWarrantyPeriodType(line.getWarrantyPeriodType());
			dysfunctionLine.setOldWarrantyStartDate(line.getWarrantyStartDate());
			// Remaining days run from the context's value date to the warranty end and are floored
			// at zero. Example: an end 10 days after the value date gives 10, while an end 5 days
			// before gives -5, which becomes 0.
			dysfunctionLine.setOldWarrantyRemainingDays(ObjectChecker.toZeroIfNegative(
					(int) LocalDateUtils.daysBetween(actionContext.getValueDate(), line.getWarrantyEndDate())));
			dysfunctionLine.setOldWarrantyEndDate(line.getWarrantyEndDate());
		}
		// The lines are changed in place, and the whole list, including untouched lines, is
		// returned under "dysfunctions".
		values.addValue("dysfunctions", dysfunctions);
		// Header data always comes from the header machine field, never from a dysfunction line's
		// own machine.
		copyCustomerInfoAndMachineInfoFromMachine(values, actionContext, (EntityReferenceData) actionContext.fieldValue(), contactRef);
		return values;
	}

	// Copies header data and detail lines from the document picked in fromDoc into the current
	// document. The header and detail parts are each governed by their own term flag, and a
	// contract source gives only maintenance-group lines. MnContract targets do not get this
	// handler.
	@SuppressWarnings("rawtypes")
	@PostActor(excludeEntities = "MnContract", value = "fromDoc", contextFields = "contact")
	public <T extends DTOMnAbsDocument> ListOfGenericValues postFromDoc(ActionContext actionContext, EntityReferenceData contactRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO doc = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		// When fromDoc is empty, does not resolve or is not a maintenance document, no values are
		// returned and the form is left as it was.
		if (!(doc instanceof IDTOMaintenanceDocument)) return values;
		// The target is a new empty DTO of the current entity's class; it only supplies line
		// instances of the matching subtype and is never saved or returned.
		IDTOMaintenanceDocument target = (IDTOMaintenanceDocument) ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(actionContext.getEntityType())).create();
		IDTOMaintenanceDocument source = (IDTOMaintenanceDocument) doc;
		// Header fields and the remarks, references, descriptions, numbers and dates are copied
		// unless the term's doNotCopyHeaderDataOfFromDoc flag is set.
		Boolean doNotCopyHeaderDataOfFromDoc = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.doNotCopyHeaderDataOfFromDoc");
		if (ObjectChecker.isFalseOrNull(doNotCopyHeaderDataOfFromDoc)) {
			copyFromDocHeaderValues(values, source);
			copyRemarksAndReferences(values, doc);
		}

		// Detail lines are copied unless the term's doNotCopyDetailsOfFromDoc flag is set. Each
		// grid key added below replaces that grid on the form with the copied lines.
		Boolean doNotCopyDetailsOfFromDoc = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.doNotCopyDetailsOfFromDoc");
		if (ObjectChecker.isFalseOrNull(doNotCopyDetailsOfFromDoc)) {
			// Maintenance groups are copied for every source type, including a contract.
			copyMaintenanceGroupLinesFromDocValuesIfNeeded(values, source, target);
			if (!(source instanceof DTOMnContract)) {// from a contract we copy only maintenance groups
				copySparePartLinesFromDocValuesIfNeeded(values, source, target);
				copyServiceLinesFromDocValuesIfNeeded(values, source, target);
				copyDysfunctionLinesFromDocValuesIfNeeded(values, source, target);
				copyMachineLinesFromDocValuesIfNeeded(values, source, target);
				copyToolLinesFromDocValuesIfNeeded(values, source, target);
				copyTechnicianLinesFromDocValuesIfNeeded(values, source, target);
			}
		}

		return values;
	}

	// The header machine is set first, and the rest of the header copy is left to
	// MnSrvCommonPostActions.copyDataFromHeaderDoc.
	private void copyFromDocHeaderValues(ListOfGenericValues values, IDTOMaintenanceDocument document) {
		values.addValue("machine", document.fetchMachine());
		MnSrvCommonPostActions.copyDataFromHeaderDoc(values, document);
	}

	// Each of the twenty generic fields is sent even when the source value is null, so any value
	// already typed into those target fields is overwritten with the source's value, blanks
	// included.
	private void copyRemarksAndReferences(ListOfGenericValues values, BaseEntityDTO document) {
		values.addValue("remarks", document.getRemarks());
		values.addValue("ref1", document.getRef1());
		values.addValue("ref2", document.getRef2());
		values.addValue("ref3", document.getRef3());
		values.addValue("ref4", document.getRef4());
		values.addValue("ref5", document.getRef5());

		values.addValue("description1", document.getDescription1());
		values.addValue("description2", document.getDescription2());
		values.addValue("description3", document.getDescription3());
		values.addValue("description4", document.getDescription4());
		values.addValue("description5", document.getDescription5());

		values.addValue("n1", document.getN1());
		values.addValue("n2", document.getN2());
		values.addValue("n3", document.getN3());
		values.addValue("n4", document.getN4());
		values.addValue("n5", document.getN5());

		values.addValue("date1", document.getDate1());
		values.addValue("date2", document.getDate2());
		values.addValue("date3", document.getDate3());
		values.addValue("date4", document.getDate4());
		values.addValue("date5", document.getDate5());
	}

	// The machine's contact is only taken when no contact was entered on the document.
	private void copyCustomerInfoAndMachineInfoFromMachine(ListOfGenericValues values, ActionContext actionContext, EntityReferenceData machineRef, EntityReferenceData contactRef) {
		// When the machine reference does not resolve, nothing is added, so the header keeps its
		// customer, contact and location values.
		DTOMnMachine machine = ActionContextUtils.getReference(actionContext, machineRef);
		if (machine == null) return;
		// The machine's customer replaces the document's customer only when the machine has one
		// and the do-not-update-customer-from-machine setting is not turned on.
		if (machine.getCustomer() != null && ObjectChecker.isFalseOrNull(GeneralSettings.getPropertyBoolean("do-not-update-customer-from-machine"))) {
			values.addValue("customer", machine.getCustomer());
		}
		if (contactRef == null) {
			values.addValue("contact", machine.getContact());
		}

		values.addValue("serialNumber", machine.getSerialNumber());
		// A machine without a warranty document or warranty period sends empty values for them.
		values.addValue("warrantyDoc.issue", machine.getWarrantyDoc() == null ? null : machine.getWarrantyDoc().getIssue());
		values.addValue("warrantyPeriod.uom", machine.getWarrantyPeriod() == null ? null : machine.getWarrantyPeriod().getUom());
		values.addValue("warrantyPeriod.value", machine.getWarrantyPeriod() == null ? null : machine.getWarrantyPeriod().getValue());
		values.addValue("warrantyDoc.end", machine.getWarrantyDoc() == null ? null : machine.getWarrantyDoc().getEnd());
		values.addValue("building", machine.getBuilding());
		values.addValue("floor", machine.getFloor());
		values.addValue("room", machine.getRoom());

		// Odometer readings are copied into the header only on MnVisit documents.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "MnVisit")) {
			values.addValue("lastOdometer", machine.getCurrentOdometer());
			values.addValue("lastOdometerDate", machine.getCurrentOdometerDate());
		}
		// Warranty data from the machine's warranty contract is added through
		// MnOrderPostActions.copyWarrantInformationFromWarrantyContract, using the contract as
		// resolved here.
		DTOMnContract warrantyContract = ActionContextUtils.getReference(actionContext, machine.getWarrantyContract());
		MnOrderPostActions.copyWarrantInformationFromWarrantyContract(values, warrantyContract);
	}

	// Each *FromDocValuesIfNeeded wrapper follows the same pattern: copy the lines, flatten them
	// under the grid id and add that grid key. The key is added even when the copy is empty.
	private void copyMaintenanceGroupLinesFromDocValuesIfNeeded(ListOfGenericValues values, IDTOMaintenanceDocument src, IDTOMaintenanceDocument target) {
		List<DTOMnAbsMaintenanceGroupLine> lines = copyMaintenanceGroupLinesAndReturnTheCopy(src, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "maintenanceGroups");
		values.addValue("maintenanceGroups", flatObjectList);
	}

	// Public and static, like the other spare-part and service helpers, so it can be called
	// without an instance of this class.
	public static void copySparePartLinesFromDocValuesIfNeeded(ListOfGenericValues values, IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<DTOMnAbstractSparePartsLine> lines = copySparePartLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "spareParts");
		values.addValue("spareParts", flatObjectList);
	}

	public static <T extends IDTOMaintenanceDocument> void copyServiceLinesFromDocValuesIfNeeded(ListOfGenericValues values, IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<DTOMnAbsServiceLine> lines = copyServiceLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "services");
		values.addValue("services", flatObjectList);
	}

	private <T extends IDTOMaintenanceDocument> void copyDysfunctionLinesFromDocValuesIfNeeded(ListOfGenericValues values, IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<DTOMnAbsDysfunctionLine> lines = copyDysfunctionLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "dysfunctions");
		values.addValue("dysfunctions", flatObjectList);
	}

	public static void copyMachineLinesFromDocValuesIfNeeded(ListOfGenericValues values, IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<DTOMnAbsMachineLine> lines;
		// Only an order execution takes this branch; every other source has its machine lines
		// copied one by one.
		if (source instanceof DTOMnOrderExecution) {
			// an execution holds its machine in the header, so it becomes the only machine line
			lines = copyMachineFromHeaderToLines(source, target);
		} else {
			lines = copyMachineLinesAndReturnTheCopy(source, target);
		}
		// Whichever branch ran, the "machines" grid is replaced by the resulting list.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "machines");
		values.addValue("machines", flatObjectList);
	}

	private static List<DTOMnAbsMachineLine> copyMachineFromHeaderToLines(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		// Any machine lines already on the throwaway target are cleared. Unless the target type has
		// no machine lines, the result holds exactly one line of the target's type carrying the
		// execution's header machine, even when that machine is null.
		target.fetchMachineOrServiceLines().clear();
		// The single line's machine comes from the execution header, and its origin points at the
		// execution. No source line id is set because no source line exists.
		List<DTOMnAbsMachineLine> machines = new ArrayList<>();
		DTOMnAbsMachineLine line = target.createBasicMachineLine();
		if (line == null) return machines;
		line.setMachine(source.fetchMachine());
		line.setId(SequentialUUID.guiUUID());
		line.setOriginDoc(source.toEntityReferenceData());
		machines.add(line);
		return machines;
	}

	// Tool lines keep the source's tool, quantity and machine, and get a new id and origin.
	private <T extends DTOMnAbsDocument> void copyToolLinesFromDocValuesIfNeeded(ListOfGenericValues values, IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsToolLine> lines = copyToolLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "tools");
		values.addValue("tools", flatObjectList);
	}

	// Technician lines keep the technician and reward, and get a new id and origin.
	private <T extends DTOMnAbsDocument> void copyTechnicianLinesFromDocValuesIfNeeded(ListOfGenericValues values, IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsTechincianLine> lines = copyTechnicianLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "technicians");
		values.addValue("technicians", flatObjectList);
	}

	// Machine pickers inside the tools, services and spare-parts grids are limited to the machines
	// already entered in the document's machines grid.
	@SearcherContexts({
		@SearcherContext(fieldId = "tools.machine", contextFields = "machines"),
		@SearcherContext(fieldId = "services.machine", contextFields = "machines"),
		@SearcherContext(fieldId = "spareParts.machine", contextFields = "machines")
	})
	public static DTOCriteria filterMachinesInGrid(ActionContext actionContext, List<DTOMnAbsMachineLine> machineLines) {
		// When there are no machine lines, or none of them has a machine, null is returned and the
		// picker is not narrowed. Example: lines for M1, a blank line and M2 give id in [M1, M2].
		if (ObjectChecker.isEmptyOrNull(machineLines)) return null;
		List<String> machinesIDs = machineLines.stream()
				.filter(l -> l.getMachine() != null)
				.map(l -> l.getMachine().getId())
				.collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(machinesIDs)) return null;
		return DTOCriteriaBuilder.create().field("id").in(machinesIDs).build();
	}

	// Runs only on a saved document. It asks the CRM utility service to generate work plans for
	// this entity type and id, then refreshes the form so the results appear.
	@GUIAction(id = "generateMnWorkPlans", contextFields = "id", mustBeSaved = true)
	GUIActionResult generateMnWorkPlans(ActionContext context, String id) {
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateMnWorkPlans(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	// Also needs a saved document; the service call receives the current entity type and id, and
	// the form is refreshed afterwards.
	@GUIAction(id = "generateMnMachine", contextFields = "id", mustBeSaved = true)
	GUIActionResult generateMnMachine(ActionContext context, String id) {
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateMnMachinesFromMnSalesOrder(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	// Machine pickers in the header and in the machines grid are narrowed by customer, contract,
	// contact and room, with each condition added only when its value is present.
	@SuppressWarnings("unchecked")
	@SearcherContexts({
		  @SearcherContext(fieldId = "machine", contextFields = {"customer", "contact", "mnContract", "room"}),
		  @SearcherContext(fieldId = "machines.machine", contextFields = {"customer", "contact", "mnContract", "room"})
	})
	public DTOCriteria filterMachinesInHeader(ActionContext actionContext, EntityReferenceData customerRef, EntityReferenceData contact, EntityReferenceData mnContract,
                                              EntityReferenceData room) {
		// The criteria starts from a dummy expression so that every later condition can be
		// attached with and(), without treating the first one differently.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (customerRef != null && shouldFilterMachineByCustomer()) {
			builder = builder.and().field("customer").equal(customerRef.getId());
		}
		List<String> machineIds = new ArrayList<>();
		DTOMnContract contract = ActionContextUtils.getReference(actionContext, mnContract);
		// Only a contract that resolves narrows the list, and only through its lines that have a
		// machine with an id. A contract with no such lines adds no id clause.
		if (contract != null) {
			machineIds = contract.getMachines().stream()
					.filter(l -> l.getMachine() != null)
					.map(l -> l.getMachine().getId())
					.filter(Objects::nonNull)
					.collect(Collectors.toList());
		}
		if (ObjectChecker.isNotEmptyOrNull(machineIds)) {
			builder = builder.and().field("id").in(machineIds);
		}
		if (contact != null) {
			// Machines with no contact still match, so choosing a contact hides only machines that
			// belong to other contacts. Example: contact C and room R give (contact = C or contact
			// is null) and room = R.
			builder = builder.and().openBraket().field("contact").equal(contact.getId()).or().field("contact").isNull().closeBraket();
		}
		if (room != null) {
			builder = builder.and().field("room").equal(room.getId());
		}
		return builder.build();
	}

	// Machines are filtered by customer by default. The CRM configuration turns this off only when
	// it exists and its doNotFilterMachineByCustomer flag is set.
	private boolean shouldFilterMachineByCustomer() {
		DTOCRMConfiguration config = ActionContextUtils.fetchModuleConfig("crm", DTOCRMConfiguration.class);
		if (config == null) return true;
		return ObjectChecker.isFalseOrNull(config.getDoNotFilterMachineByCustomer());
	}

	// Every copy*AndReturnTheCopy method follows this pattern: walk the source lines in order, ask
	// the target for a new empty line, copy the chosen fields, give the line a new GUI id and
	// point its origin at the source. The loop stops at the first null line, so a target that does
	// not support this kind of line gets an empty list. Maintenance-group lines keep only the
	// group.
	public static <T extends DTOMnAbsMaintenanceGroupLine> List<T> copyMaintenanceGroupLinesAndReturnTheCopy(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsMaintenanceGroupLine> lines = source.fetchMaintenanceGroupLines();
		List<T> toDocMaintenanceGroupLines = new ArrayList<>();
		for (DTOMnAbsMaintenanceGroupLine line : lines) {
			DTOMnAbsMaintenanceGroupLine l = target.createBasicMaintenanceGroupLine();
			if (l == null) break;
			l.setMaintenanceGroup(line.getMaintenanceGroup());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocMaintenanceGroupLines.add((T) l);
		}
		return toDocMaintenanceGroupLines;
	}

	// Spare-part copies keep item, machine, quantity, unit, warehouse, location and price. They
	// also record the source line's id in sourceLineId, which links each copy back to the line it
	// came from.
	public static <T extends DTOMnAbstractSparePartsLine> List<T> copySparePartLinesAndReturnTheCopy(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<T> toDocSparePartLines = new ArrayList<>();
		List<? extends DTOMnAbstractSparePartsLine> lines = source.fetchSparePartLines();
		for (DTOMnAbstractSparePartsLine line : lines) {
			DTOMnAbstractSparePartsLine l = target.createBasicSparePartsLine();
			if (l == null) break;
			l.setSparePart(line.getSparePart());
			l.setMachine(line.getMachine());
			l.setQuantity(line.getQuantity());
			l.setUom(line.getUom());
			l.setWarehouse(line.getWarehouse());
			l.setLocation(line.getLocation());
			l.setPrice(line.getPrice());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			l.setSourceLineId(line.getId());
			toDocSparePartLines.add((T) l);
		}
		return toDocSparePartLines;
	}

	// Service copies keep machine, item, service, price and quantity, and record sourceLineId just
	// as spare parts do.
	@SuppressWarnings("unchecked")
	public static <T extends DTOMnAbsServiceLine> List<T> copyServiceLinesAndReturnTheCopy(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsServiceLine> lines = source.fetchServiceLines();
		List<T> toDocServiceLines = new ArrayList<>();
		for (DTOMnAbsServiceLine line : lines) {
			DTOMnAbsServiceLine l = target.createBasicServiceLine();
			if (l == null) break;
			l.setMachine(line.getMachine());
			l.setItem(line.getItem());
			l.setService(line.getService());
			l.setPrice(line.getPrice());
			l.setQuantity(line.getQuantity());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			l.setSourceLineId(line.getId());
			toDocServiceLines.add((T) l);
		}
		return toDocServiceLines;
	}

	// Dysfunction copies carry both the old and the new warranty columns unchanged. Unlike spare
	// parts and services, they do not set sourceLineId.
	@SuppressWarnings("unchecked")
	public static <T extends DTOMnAbsDysfunctionLine> List<T> copyDysfunctionLinesAndReturnTheCopy(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsDysfunctionLine> lines = source.fetchDysfunctionLines();
		List<T> toDocDysfunctionLines = new ArrayList<>();
		for (DTOMnAbsDysfunctionLine line : lines) {
			DTOMnAbsDysfunctionLine l = target.createBasicMnDysfunctionLine();
			if (l == null) break;
			l.setDysfunction(line.getDysfunction());
			l.setDysfunctionDetails(line.getDysfunctionDetails());
			l.setMachine(line.getMachine());
			l.setOldWarrantyPeriodType(line.getOldWarrantyPeriodType());
			l.setOldWarrantyStartDate(line.getOldWarrantyStartDate());
			l.setOldWarrantyEndDate(line.getOldWarrantyEndDate());
			l.setOldWarrantyRemainingDays(line.getOldWarrantyRemainingDays());
			l.setProposedSolution(line.getProposedSolution());
			l.setNewWarrantyPeriodType(line.getNewWarrantyPeriodType());
			l.setNewWarrantyStartDate(line.getNewWarrantyStartDate());
			l.setNewWarrantyEndDate(line.getNewWarrantyEndDate());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocDysfunctionLines.add((T) l);
		}
		return toDocDysfunctionLines;
	}

	// Returned spare parts keep only item, machine, quantity and price. Unit, warehouse, location
	// and sourceLineId are not set on the copies.
	public static <T extends DTOMnAbstractSparePartsLine> List<T> copyReturnedSparePartLinesAndReturnTheCopy(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbstractSparePartsLine> lines = source.fetchReturnedSparePartsLines();
		List<T> toDocRetSparePartLines = new ArrayList<>();
		for (DTOMnAbstractSparePartsLine line : lines) {
			DTOMnAbstractSparePartsLine l = target.createBasicReturnedSparePartLine();
			if (l == null) break;
			l.setSparePart(line.getSparePart());
			l.setMachine(line.getMachine());
			l.setQuantity(line.getQuantity());
			l.setPrice(line.getPrice());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocRetSparePartLines.add((T) l);
		}
		return toDocRetSparePartLines;
	}

	// Machine copies keep machine, serial number, remarks, the two price totals and the planned
	// visit date. Building, floor and room are not copied from the source line.
	public static <T extends DTOMnAbsMachineLine> List<T> copyMachineLinesAndReturnTheCopy(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsMachineLine> lines = source.fetchMachineOrServiceLines();
		List<T> toDocMachineLines = new ArrayList<>();
		for (DTOMnAbsMachineLine line : lines) {
			DTOMnAbsMachineLine l = target.createBasicMachineLine();
			if (l == null) break;
			l.setMachine(line.getMachine());
			l.setSerialNumber(line.getSerialNumber());
			l.setRemarks(line.getRemarks());
			l.setTotalPriceOfServices(line.getTotalPriceOfServices());
			l.setTotalPriceOfSpareParts(line.getTotalPriceOfSpareParts());
			l.setPlannedVisitDate(line.getPlannedVisitDate());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocMachineLines.add((T) l);
		}
		return toDocMachineLines;
	}

	public static <T extends DTOMnAbsToolLine> List<T> copyToolLinesAndReturnTheCopy(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsToolLine> lines = source.fetchToolLines();
		List<T> toDocMachineLines = new ArrayList<>();
		for (DTOMnAbsToolLine line : lines) {
			DTOMnAbsToolLine l = target.createBasicToolLine();
			if (l == null) break;
			l.setId(SequentialUUID.guiUUID());
			l.setTool(line.getTool());
			l.setQuantity(line.getQuantity());
			l.setMachine(line.getMachine());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocMachineLines.add((T) l);
		}
		return toDocMachineLines;
	}

	public static <T extends DTOMnAbsTechincianLine> List<T> copyTechnicianLinesAndReturnTheCopy(IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsTechincianLine> lines = source.fetchTechnicianLines();
		List<T> toDocMachineLines = new ArrayList<>();
		for (DTOMnAbsTechincianLine line : lines) {
			DTOMnAbsTechincianLine l = target.createBasicTechnicianLine();
			if (l == null) break;
			l.setId(SequentialUUID.guiUUID());
			l.setTechnician(line.getTechnician());
			l.setTechnicianReward(line.getTechnicianReward());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocMachineLines.add((T) l);
		}
		return toDocMachineLines;
	}

	// On orders, visits and requests the header odometer fields are read-only; on MnVisit they are
	// filled by copyCustomerInfoAndMachineInfoFromMachine.
	@PreValidators({
			@PreValidator(entityTypes = {"MnOrder", "MnVisit", "MnRequest"}, value = "lastOdometer"),
			@PreValidator(entityTypes = {"MnOrder", "MnVisit", "MnRequest"}, value = "currentOdometerDate"),
			@PreValidator(entityTypes = {"MnOrder", "MnVisit", "MnRequest"}, value = "lastOdometerDate")
	})
	public WidgetState preValidateLastOdometer(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// The odometer columns in the machines grid are read-only on MnOrder and MnRequest only, not
	// on MnVisit.
	@PreValidators({
			@PreValidator(entityTypes = {"MnOrder", "MnRequest"}, value = "machines.lastOdometer"),
			@PreValidator(entityTypes = {"MnOrder", "MnRequest"}, value = "machines.currentOdometerDate"),
			@PreValidator(entityTypes = {"MnOrder", "MnRequest"}, value = "machines.lastOdometerDate")
	})
	public WidgetState preValidateLastOdometerInLines(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Once the customer resolves, the order lookup shows only that customer's orders; otherwise
	// the dummy criteria leaves the list unfiltered.
	@SearcherContext(fieldId = "orders.order", contextFields = "customer",
			entityTypes = {"MnInvoice",
					"MnEstimation",
					"MnVisit",
					"MnInvoiceReturn"
	})
	public DTOCriteria filterOrder(ActionContext context, EntityReferenceData customer) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		DTOCustomer dtoCustomer = ActionContextUtils.getReference(context, customer);
		if (dtoCustomer != null) {
			criteria = criteria.and().field("customer").equal(dtoCustomer.getId());
		}
		return criteria.build();
	}

	// Rebuilds all eight detail grids from the linked orders, optionally putting the fromDoc
	// document's lines first. The grids on the form are replaced, not added to.
	@SuppressWarnings("unchecked")
	@GUIAction(id = "copyAllLinesFromOrders",
			contextFields = {"fromDoc", "orders"},
			entityTypes = {"MnInvoice",
					"MnEstimation",
					"MnVisit",
					"MnInvoiceReturn"
	})
	public GUIActionResult copyAllLinesFromOrders(ActionContext context, EntityReferenceData fromDoc, List<DTOAbsMnOrdersLine> orders) {
		GUIActionResult result = new GUIActionResult();
		// With no order lines the result is empty, and fromDoc is ignored even when
		// considerLinesOfFromDoc is set.
		if (ObjectChecker.isEmptyOrNull(orders)) return result;
		IDTOMaintenanceDocument target = (IDTOMaintenanceDocument) ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType())).create();
		// The target's own line lists serve as accumulators, and their contents are what gets
		// flattened and returned at the end.
		List<DTOMnAbsMachineLine> machines = target.fetchMachineOrServiceLines();
		List<DTOMnAbstractSparePartsLine> spareParts = target.fetchSparePartLines();
		List<DTOMnAbsServiceLine> services = target.fetchServiceLines();
		List<DTOMnAbsDysfunctionLine> dysfunctions = target.fetchDysfunctionLines();
		List<DTOMnAbsTechincianLine> technicians = target.fetchTechnicianLines();
		List<DTOMnAbsToolLine> tools = target.fetchToolLines();
		List<DTOMnAbsMaintenanceGroupLine> maintenanceGroups = target.fetchMaintenanceGroupLines();
		List<DTOMnAbstractSparePartsLine> returnedSpareParts = target.fetchReturnedSparePartsLines();

		BaseEntityDTO dtoFromDoc = ActionContextUtils.getReference(context, fromDoc);

		List<IDTOMaintenanceDocument> sources = new ArrayList<>();
		// fromDoc takes part only when the term's considerLinesOfFromDoc flag is true and the
		// document is a maintenance document. In that case it is the first source, so its lines
		// come before the orders' lines.
		boolean considerFromDoc = ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.considerLinesOfFromDoc"));
		if (dtoFromDoc instanceof IDTOMaintenanceDocument && considerFromDoc) sources.add((IDTOMaintenanceDocument) dtoFromDoc);

		// Order lines without an order are dropped before the orders are resolved, in their grid
		// order.
		orders = orders.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getOrder())).distinct().collect(Collectors.toList());
		for (DTOAbsMnOrdersLine line : orders) {
			DTOMnOrder order = ActionContextUtils.getReference(context, line.getOrder());
			sources.add(order);
		}

		// For each source, all eight line kinds are appended to their grids. Example: fromDoc with
		// 2 spare-part lines and one order with 3 gives 5 spare-part lines, with fromDoc's two
		// first.
		for (IDTOMaintenanceDocument source : sources) {
			machines.addAll(copyMachineLinesAndReturnTheCopy(source, target));
			spareParts.addAll(copySparePartLinesAndReturnTheCopy(source, target));
			technicians.addAll(copyTechnicianLinesAndReturnTheCopy(source, target));
			tools.addAll(copyToolLinesAndReturnTheCopy(source, target));
			maintenanceGroups.addAll(copyMaintenanceGroupLinesAndReturnTheCopy(source, target));
			services.addAll(copyServiceLinesAndReturnTheCopy(source, target));
			dysfunctions.addAll(copyDysfunctionLinesAndReturnTheCopy(source, target));
			returnedSpareParts.addAll(copyReturnedSparePartLinesAndReturnTheCopy(source, target));
		}

		// All eight grids are sent back, including empty ones, so on the form each grid is
		// replaced by the rebuilt list.
		result.addUpdatedValues("spareParts", FlatObjectUtilies.processCollection(spareParts, "spareParts"));
		result.addUpdatedValues("machines", FlatObjectUtilies.processCollection(machines,"machines"));
		result.addUpdatedValues("services", FlatObjectUtilies.processCollection(services,"services"));
		result.addUpdatedValues("dysfunctions", FlatObjectUtilies.processCollection(dysfunctions,"dysfunctions"));
		result.addUpdatedValues("technicians", FlatObjectUtilies.processCollection(technicians,"technicians"));
		result.addUpdatedValues("tools", FlatObjectUtilies.processCollection(tools,"tools"));
		result.addUpdatedValues("maintenanceGroups", FlatObjectUtilies.processCollection(maintenanceGroups,"maintenanceGroups"));
		result.addUpdatedValues("returnedSpareParts", FlatObjectUtilies.processCollection(returnedSpareParts,"returnedSpareParts"));

		return result;
	}

	// Task templates in the machines grid are narrowed by the categories of the header machine and
	// of the current line's machine, together with that line's seven visit types.
	@SuppressWarnings("unchecked")
	@SearcherContext(fieldId = "machines.taskTemplate",
			contextFields = {"machine",
					"machines.machine",
					"machines.visitType1",
					"machines.visitType2",
					"machines.visitType3",
					"machines.visitType4",
					"machines.visitType5",
					"machines.visitType6",
					"machines.visitType7",
			},
			entityTypes = {"MnNotice",
					"MnOrder",
					"MnRequest",
					"MnVisit",
					"MnPreInstallationPreview",
					"MnContract",
					"MnSalesQuotation",
					"MnSalesOrder",
					"MnInvoice",
					"MnEstimation",
					"MnWorkPlan"
	})
	public DTOCriteria filterMachinesTaskTemplate(ActionContext context, EntityReferenceData headerMachine, EntityReferenceData linesMachine,
												  String visitType1, String visitType2, String visitType3, String visitType4, String visitType5, String visitType6, String visitType7) {
		// A machine that does not resolve adds no category; a null category is removed later, in
		// filterTaskTemplate.
		DTOMnMachine machineRef = ActionContextUtils.getReference(context, headerMachine);
		DTOMnMachine linesMachineRef = ActionContextUtils.getReference(context, linesMachine);
		List<EntityReferenceData> categories = new ArrayList<EntityReferenceData>();
		if (machineRef != null) categories.add(machineRef.getMachineCategory());
		if (linesMachineRef != null) categories.add(linesMachineRef.getMachineCategory());

		return filterTaskTemplate(context, categories, CollectionsUtility.asList(visitType1, visitType2, visitType3, visitType4, visitType5, visitType6, visitType7)).build();
	}

	// The header task-template lookup collects up to six category fields and the header machine's
	// category, and matches them with the seven header visit types.
	@SuppressWarnings("unchecked")
	@SearcherContext(fieldId = "taskTemplate",
			contextFields = {"machine",
					"machineCategory",
					"machineCategory1",
					"machineCategory2",
					"machineCategory3",
					"machineCategory4",
					"machineCategory5",
					"visitType1",
					"visitType2",
					"visitType3",
					"visitType4",
					"visitType5",
					"visitType6",
					"visitType7"
			},
			entityTypes = {"MnNotice",
					"MnOrder",
					"MnRequest",
					"MnVisit",
					"MnPreInstallationPreview",
					"MnContract",
					"MnSalesOrder",
					"MnSalesQuotation",
					"MnInvoice",
					"MnEstimation",
					"MnWorkPlan"
	})
	public DTOCriteria filterTaskTemplate(ActionContext context, EntityReferenceData machine, EntityReferenceData machineCategory, EntityReferenceData machineCategory1, EntityReferenceData machineCategory2, EntityReferenceData machineCategory3, EntityReferenceData machineCategory4, EntityReferenceData machineCategory5,
										  String visitType1, String visitType2, String visitType3, String visitType4, String visitType5, String visitType6, String visitType7) {
		// This list is added to here and filtered in place by filterTaskTemplate, so it has to be
		// modifiable.
		List<EntityReferenceData> categories = CollectionsUtility.asList(machineCategory, machineCategory1, machineCategory2, machineCategory3, machineCategory4, machineCategory5);
		DTOMnMachine machineRef = ActionContextUtils.getReference(context, machine);
		if (machineRef != null) categories.add(machineRef.getMachineCategory());
		return filterTaskTemplate(context, categories, CollectionsUtility.asList(visitType1, visitType2, visitType3, visitType4, visitType5, visitType6, visitType7)).build();
	}

	/**
	 * Builds a criteria matching templates of the given machine categories (or without a category)
	 * and of the given visit types (or without a visit type).
	 */
	public static DTOCriteriaBuilder.DTOExpressionBuilder filterTaskTemplate(ActionContext context, List<EntityReferenceData> categories, List<String> visitTypes) {
		// Empty categories and visit types are removed from the caller's lists themselves, because
		// removeIf and add change the lists in place.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		categories.removeIf(ObjectChecker::isEmptyOrNull);
		visitTypes.removeIf(ObjectChecker::isEmptyOrNull);
		// The empty string is appended after removal, so the visit-type list is never empty and
		// the visitType clause is always present. Example: visit types V2 plus six nulls become
		// [V2, empty string].
		visitTypes.add("");
		// Without any category the category clause is left out, so templates of every category
		// match.
		if (ObjectChecker.isNotEmptyOrNull(categories)) {
			criteria = criteria.and().openBraket()
					.field("machineCategory").in(categories.stream().map(EntityReferenceData::getId).collect(Collectors.toList())).or()
					.field("machineCategory").isNull()
					.closeBraket();
		}
		if (ObjectChecker.isNotEmptyOrNull(visitTypes)) {
			criteria = criteria.and().field("visitType").in(visitTypes);
		}
		return criteria;
	}

	// Fills the machines grid with the customer's top-level machines and fails with a message when
	// no customer is entered.
	@SuppressWarnings("unchecked")
	@GUIAction(id = "collectAllMachinesRelatedToCustomer", contextFields = "customer")
	GUIActionResult collectAllMachinesRelatedToCustomer(ActionContext context, EntityReferenceData customer) {
		GUIActionResult result = new GUIActionResult();
		if (customer == null) return result.failure(ResultDTO.fail("Customer must be entered"));
		MnMachineWS mws = (MnMachineWS) ServiceUtility.getServiceClient("MnMachine");
		ListPageMatchingRequest request = MnSrvCommonPostActions.listMatchedServices(customer);
		// The machine service is queried with the request built by
		// MnSrvCommonPostActions.listMatchedServices for this customer.
		List<EntityReferenceData> machineList = mws.listPageMatchingRef(request).getList();
		IDTOMaintenanceDocument target = (IDTOMaintenanceDocument) ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType())).create();
		List<DTOMnAbsMachineLine> machines = target.fetchMachineOrServiceLines();
		for (EntityReferenceData machine : machineList) {
			DTOMnMachine dtoMachine = ActionContextUtils.getReference(context, machine);
			// Machines that have a parent machine are skipped, so only top-level machines get
			// lines. Example: three matched machines, one of them a child, give two lines.
			if (ObjectChecker.isNotEmptyOrNull(dtoMachine.getParentMachine())) continue;
			DTOMnAbsMachineLine line = target.createBasicMachineLine();
			line.setId(SequentialUUID.guiUUID());
			line.setMachine(machine);
			// Building, floor and room come from the machine record. Because the target is fresh,
			// the lines already in the grid are replaced, not kept.
			line.setBuilding(dtoMachine.getBuilding());
			line.setFloor(dtoMachine.getFloor());
			line.setRoom(dtoMachine.getRoom());
			machines.add(line);
		}
		result.addUpdatedValues("machines", FlatObjectUtilies.processCollection(machines, "machines"));
		return result;
	}

	// Each header locator is filtered by its own paired warehouse field, together with customer
	// and subsidiary, through LocatorsAndWareUtils; null is passed as the fourth argument.
	@SearcherContexts({
			@SearcherContext(fieldId = "locator", contextFields = {"warehouse", "customer", "subsidiary"}),
			@SearcherContext(fieldId = "issueLocator", contextFields = {"issueWarehouse", "customer", "subsidiary"}),
			@SearcherContext(fieldId = "receiptLocator", contextFields = {"receiptWarehouse", "customer", "subsidiary"}),
	})
	public DTOCriteria filterHeaderLocator(ActionContext context, EntityReferenceData warehouse, EntityReferenceData customer, EntityReferenceData subsidiary){
		return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, subsidiary, customer, null, context);
	}

	@GUIAction(id = "GenerateReceiptVoucherForSelectedPayments",
			contextFields = {"id", "code", "customer", "money.currency", "money.currencyRate", "subsidiary", "scheduleLines"})
	public GUIActionResult generateReceiptVoucherForSelectedPayments(ActionContext context, String id, String code, EntityReferenceData customer,
																EntityReferenceData currency, BigDecimal rate, EntityReferenceData subsidiary, List<IDTOPaymentScheduleLine> lines) {
		// Only schedule lines with their selected flag set are kept. Example: four lines with two
		// ticked send two lines to the voucher builder in SalesOrderInvoicePostActions.
		lines = lines.stream().filter(l -> ObjectChecker.isTrue(l.fetchSelected())).collect(Collectors.toList());
		return SalesOrderInvoicePostActions.createRVVoucherForSelectedLines(context, id, code, customer, currency, rate, subsidiary, lines);
	}

	@GUIAction(id = "GenerateReceiptVoucher",
			contextFields = {"id", "code", "customer", "money.remaining", "money.currency", "money.currencyRate", "subsidiary"})
	public GUIActionResult generateReceiptVoucher(ActionContext context, String id, String code, EntityReferenceData customer, BigDecimal remaining, EntityReferenceData currency, BigDecimal rate, EntityReferenceData subsidiary) {
		// The voucher is built for the remaining amount, and its party is the customer, or the
		// subsidiary when no customer is entered.
		return RVPVUtils.createRVFromDoc(context, id, code, currency, rate, remaining, ObjectChecker.getFirstNotEmptyObj(customer, subsidiary));
	}
}
