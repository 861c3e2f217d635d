/*
 * Server-side GUI handlers for maintenance-service documents, tied to form fields and actions
 * through annotations. The main path copies a chosen source document into the current form. It
 * creates a new empty DTO of the current entity type, and this DTO acts only as a factory for line
 * objects of the right concrete class. Each copy helper builds new lines with fresh GUI ids and an
 * origin reference back to the source, flattens them with FlatObjectUtilies.processCollection
 * under the grid's field id, and returns them as ListOfGenericValues or GUIActionResult updates.
 * The other handlers build lookup criteria, disable fields, or call CRM web services and ask the
 * client to refresh.
 */
package com.alrito.crm.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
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
import com.alrito.modules.crm.contracts.MnServiceWS;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.details.DTOAbsDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOAbsMnSrvOrdersLine;
import com.alrito.modules.crm.contracts.details.DTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceLine;
import com.alrito.modules.crm.contracts.entities.DTOMnService;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvAbsDocument;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvContract;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvOrder;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvOrderExecution;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The class has no fields, so every handler works only from its ActionContext and the
 * context-field arguments it is given. Annotations on single members carry their own entityTypes
 * or excludeEntities.
 */
@ActionsClass(entityTypes = { "MnSrvOrder", "MnSrvContract", "MnSrvSalesOrder", "MnSrvSalesQuotation" })
public class MnSrvCommonPostActions {

	// The work plans are generated by the CRM utility service from the stored record identified by
	// entity type and id. The client gets no values back, only a refresh, so the generated data
	// appears once the form reloads.
	@GUIAction(id = "generateSrvWorkPlans", contextFields = "id", mustBeSaved = true)
	public GUIActionResult generateSrvWorkPlans(ActionContext context, String id) {
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateSrvWorkPlans(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	// Always returns Disabled, so the five status-change sub-fields are read-only whatever the
	// record's state.
	@PreValidators({ @PreValidator("statusChange.changeDate"), @PreValidator("statusChange.fromStatus"),
			@PreValidator("statusChange.statusChangeRemark"), @PreValidator("statusChange.toStatus"),
			@PreValidator("statusChange.user") })
	public WidgetState preValidateStatusChange(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Limits the technician lookup in the technicians grid to records whose boolean field
	// "technician" equals true.
	@SearcherContext(fieldId = "technicians.technician")
	public static DTOCriteria filterTechnician(ActionContext actionContext) {

		return DTOCriteriaBuilder.create().field("technician").equal(true).build();
	}

	// Runs when fromDoc changes and fills the form with the picked document's header and line
	// grids. The contactRef argument is taken from the "contact" context field but is not read
	// here.
	@PostActor(excludeEntities = "MnSrvContract", value = "fromDoc", contextFields = "contact")
	public <T extends DTOMnSrvAbsDocument> ListOfGenericValues postFromDoc(ActionContext actionContext,
			EntityReferenceData contactRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field's value is resolved to the full entity. If the reference does not
		// resolve, an empty value list is returned and no field is changed.
		BaseEntityDTO doc = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (doc == null) {
			return values;
		}
		// The new instance of the current screen's DTO class is never returned. It only supplies
		// blank lines of the subclass the target grids expect.
		IDTOMaintenanceDocument target = (IDTOMaintenanceDocument) ObjectCreatorUtil
				.creator(DTOClassCalculator.getDTOClassFor(actionContext.getEntityType())).create();
		// Precondition: any document chosen as fromDoc must implement IDTOMaintenanceDocument,
		// otherwise this cast throws ClassCastException.
		IDTOMaintenanceDocument source = (IDTOMaintenanceDocument) doc;
		// Header values go in first, then maintenance groups, which are copied for every kind of
		// source.
		copyFromDocHeaderValues(values, source);
		copyMaintenanceGroupLinesFromDocValuesIfNeeded(values, source, target);

		// A contract source contributes only header values and maintenance groups. Every other
		// source also replaces the spare part, dysfunction, service, tool and technician grids.
		if (!(source instanceof DTOMnSrvContract)) {
			copySparePartLinesFromDocValuesIfNeeded(values, source, target);
			copyDysfunctionLinesFromDocValuesIfNeeded(values, source, target);
			copySrvServiceLinesFromDocValuesIfNeeded(values, source, target);
			copyToolLinesFromDocValuesIfNeeded(values, source, target);
			copyTechnicianLinesFromDocValuesIfNeeded(values, source, target);
		}

		return values;
	}

	// Adds the header service under "service", then the header fields shared with other callers.
	private void copyFromDocHeaderValues(ListOfGenericValues values, IDTOMaintenanceDocument document) {
		values.addValue("service", document.fetchSrvService());

		copyDataFromHeaderDoc(values, document);

	}

	// Package-visible and static so other action classes can reuse the header copy. Each key must
	// match the target form's field id, because the values are applied by key.
	static void copyDataFromHeaderDoc(ListOfGenericValues values, IDTOMaintenanceDocument document) {
		values.addValue("warehouse", document.fetchWarehouse());
		values.addValue("locator", document.fetchLocator());
		values.addValue("issueWarehouse", document.fetchIssueWarehouse());
		values.addValue("issueLocator", document.fetchIssueLocator());
		values.addValue("receiptWarehouse", document.fetchReceiptWarehouse());
		values.addValue("receiptLocator", document.fetchReceiptLocator());
		values.addValue("customer", document.fetchCustomer());
		values.addValue("contact", document.fetchContact());
		values.addValue("salesMan", document.fetchSalesMan());
		values.addValue("taskTemplate", document.fetchTaskTemplate());
		values.addValue("machineType", document.fetchMachineType());
		values.addValue("machineCategory", document.fetchMachineCategory());
		values.addValue("machineCategory1", document.fetchMachineCategory1());
		values.addValue("machineCategory2", document.fetchMachineCategory2());
		values.addValue("machineCategory3", document.fetchMachineCategory3());
		values.addValue("machineCategory4", document.fetchMachineCategory4());
		values.addValue("machineCategory5", document.fetchMachineCategory5());
		values.addValue("currentStatus", document.fetchCurrentStatus());
		values.addValue("statusType", document.fetchStatusType());
		values.addValue("orderType", document.fetchOrderType());
		values.addValue("numberOfPeriodicMaintenance", document.fetchNumberOfPeriodicMaintenance());
		values.addValue("serialNumber", document.fetchSerialNumber());
		values.addValue("warrantyContract", document.fetchWarrantyContract());
		values.addValue("techniciansReward", document.fetchTechniciansReward());
		// The warranty and money values are turned into flat objects with createFlatObject. The
		// other values are added exactly as fetched.
		values.addValue("warrantyDoc", FlatObjectUtilies.createFlatObject(document.fetchWarrantyDoc()));
		values.addValue("warrantyPeriod", FlatObjectUtilies.createFlatObject(document.fetchWarrantyPeriod()));
		values.addValue("money", FlatObjectUtilies.createFlatObject(document.fetchMoney()));
		values.addValue("spMoney", FlatObjectUtilies.createFlatObject(document.fetchSpMoney()));
		values.addValue("srvMoney", FlatObjectUtilies.createFlatObject(document.fetchSrvMoney()));
		values.addValue("b1", document.fetchB1());
		values.addValue("b2", document.fetchB2());
		values.addValue("b3", document.fetchB3());
		values.addValue("b4", document.fetchB4());
		values.addValue("b5", document.fetchB5());
		values.addValue("b6", document.fetchB6());
		values.addValue("b7", document.fetchB7());
		values.addValue("b8", document.fetchB8());
		values.addValue("b9", document.fetchB9());
		values.addValue("b10", document.fetchB10());
		// The key is "srvContract" while the getter is fetchMnContract. Keep the key in step with
		// the form field id, not the getter name.
		values.addValue("srvContract", document.fetchMnContract());
		values.addValue("troubleLevel", document.fetchTroubleLevel());
		values.addValue("troubleDescription", document.fetchTroubleDescription());
		values.addValue("responseTime", document.fetchResponseTime());
		values.addValue("remarks1", document.fetchRemarks1());
		values.addValue("remarks2", document.fetchRemarks2());
	}

	// The same id, "maintenanceGroups", is used for flattening and as the value key, so the lines
	// land in that grid.
	private void copyMaintenanceGroupLinesFromDocValuesIfNeeded(ListOfGenericValues values, IDTOMaintenanceDocument src,
			IDTOMaintenanceDocument target) {
		List<DTOMnAbsMaintenanceGroupLine> lines = copyMaintenanceGroupLinesAndReturnTheCopy(src, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "maintenanceGroups");
		values.addValue("maintenanceGroups", flatObjectList);
	}

	// Public and static so other classes can copy spare parts from one maintenance document into
	// another form.
	public static void copySparePartLinesFromDocValuesIfNeeded(ListOfGenericValues values,
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<DTOMnSrvAbstractSparePartsLine> lines = copySparePartLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "spareParts");
		values.addValue("spareParts", flatObjectList);
	}

	private <T extends IDTOMaintenanceDocument> void copyDysfunctionLinesFromDocValuesIfNeeded(
			ListOfGenericValues values, IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<DTOMnSrvAbsDysFunctionLine> lines = copyDysfunctionLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "dysfunctions");
		values.addValue("dysfunctions", flatObjectList);
	}

	public static void copySrvServiceLinesFromDocValuesIfNeeded(ListOfGenericValues values,
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<DTOMnSrvAbstractLine> lines;
		// An order-execution source yields a single service line built from its header service
		// instead of a copy of its own service lines.
		if (source instanceof DTOMnSrvOrderExecution) {
			lines = copyServiceFromHeaderToLines(source, target);
		} else {
			lines = copyServiceLinesAndReturnTheCopy(source, target);
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "srvServices");
		values.addValue("srvServices", flatObjectList);
	}

	// Returns a one-element list holding a DTOMnSrvInvoiceLine whatever the target type. Its
	// service is null if the source header has none.
	private static List<DTOMnSrvAbstractLine> copyServiceFromHeaderToLines(IDTOMaintenanceDocument source,
			IDTOMaintenanceDocument target) {
		target.fetchMachineOrServiceLines().clear();
		List<DTOMnSrvAbstractLine> services = new ArrayList<>();
		DTOMnSrvInvoiceLine line = new DTOMnSrvInvoiceLine();
		line.setService(source.fetchSrvService());
		services.add(line);
		return services;
	}

	private <T extends DTOMnSrvAbsDocument> void copyToolLinesFromDocValuesIfNeeded(ListOfGenericValues values,
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnSrvAbsToolLine> lines = copyToolLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "tools");
		values.addValue("tools", flatObjectList);
	}

	private <T extends DTOMnSrvAbsDocument> void copyTechnicianLinesFromDocValuesIfNeeded(ListOfGenericValues values,
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnAbsTechincianLine> lines = copyTechnicianLinesAndReturnTheCopy(source, target);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "technicians");
		values.addValue("technicians", flatObjectList);
	}

	// Asks the CRM utility service to generate service records from the saved document, then
	// requests a refresh so they show up.
	@GUIAction(id = "generateSrvService", contextFields = "id", mustBeSaved = true)
	GUIActionResult generateSrvService(ActionContext context, String id) {
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateSrvServicesFromMnSrvSalesOrder(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	// Lets the service column of the tools and spare-parts grids pick only services already listed
	// in the srvServices grid. Null is returned when there is nothing to restrict to.
	@SearcherContexts({ @SearcherContext(fieldId = "tools.service", contextFields = "srvServices"),
			@SearcherContext(fieldId = "spareParts.service", contextFields = "srvServices") })
	public static DTOCriteria filterServicesInGrid(ActionContext actionContext,
			List<DTOMnSrvAbsLine> serviceLines) {
		if (ObjectChecker.isEmptyOrNull(serviceLines)) {
			return null;
		}

		// Lines with no service are skipped and duplicates are kept. For example, lines with
		// services A, A and none give the criteria id in [A, A].
		List<String> servicesIDs = serviceLines.stream().filter(l -> l.getService() != null)
				.map(l -> l.getService().getId()).collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(servicesIDs)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("id").in(servicesIDs).build();
	}

	// Sends the same generateSrvWorkPlans request as the public handler above and also answers
	// with a refresh.
	@GUIAction(id = "generateSrvWorkPlans", contextFields = "id", mustBeSaved = true)
	GUIActionResult generateSrWorkPlans(ActionContext context, String id) {
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateSrvWorkPlans(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	// Delegates to the shared helper. The unchecked cast only changes the static element type, so
	// a mismatched T surfaces as ClassCastException where the elements are used.
	@SuppressWarnings("unchecked")
	public static <T extends DTOMnAbsMaintenanceGroupLine> List<T> copyMaintenanceGroupLinesAndReturnTheCopy(
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		return (List<T>) MnDocsCommonPostActions.copyMaintenanceGroupLinesAndReturnTheCopy(source, target);
	}

	// Builds one new target spare-part line per source line and copies part, service, quantity and
	// price. It stops at the first null blank line and returns what it has so far. Example: three
	// source lines and a target that creates lines give three new lines. A target that returns
	// null gives an empty list.
	public static <T extends DTOAbstractSparePartsLine> List<T> copySparePartLinesAndReturnTheCopy(
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<T> toDocSparePartLines = new ArrayList<>();
		// Precondition: the source must return a non-null list here, because the loop iterates it
		// directly.
		List<? extends DTOMnSrvAbstractSparePartsLine> lines = source.fetchSparePartLines();
	
		for (DTOMnSrvAbstractSparePartsLine line : lines) {
			DTOMnSrvAbstractSparePartsLine l = target.createBasicSrvSparePartsLine();
			if (l == null) {
				break;
			}
			l.setSparePart(line.getSparePart());
			l.setService(line.getService());
			l.setQuantity(line.getQuantity());
			l.setPrice(line.getPrice());
			// Each copy gets a fresh GUI id so it never shares identity with the source line. The
			// origin reference records which document it came from.
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocSparePartLines.add((T) l);
		}
		return toDocSparePartLines;
	}

	// Same pattern as the spare parts copy, but for dysfunction lines: dysfunction, details,
	// service and proposed solution are carried over.
	@SuppressWarnings("unchecked")
	public static <T extends DTOMnSrvAbsDysFunctionLine> List<T> copyDysfunctionLinesAndReturnTheCopy(
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnSrvAbsDysFunctionLine> lines = source.fetchSrvDysfunctionLines();
		List<T> toDocDysfunctionLines = new ArrayList<>();
	
		for (DTOMnSrvAbsDysFunctionLine line : lines) {
			DTOMnSrvAbsDysFunctionLine l = target.createBasicSrvDysfunctionLine();
			if (l == null) {
				break;
			}
			l.setDysfunction(line.getDysfunction());
			l.setDysfunctionDetails(line.getDysfunctionDetails());
			l.setService(line.getService());
			l.setProposedSolution(line.getProposedSolution());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocDysfunctionLines.add((T) l);
		}
		return toDocDysfunctionLines;
	}

	// Copies returned spare-part lines into blank returned-spare-part lines from the target. In
	// this class it is called only by copyAllLinesFromSrvOrders.
	public static <T extends DTOMnSrvAbstractSparePartsLine> List<T> copyReturnedSparePartLinesAndReturnTheCopy(
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
	
		List<? extends DTOMnSrvAbstractSparePartsLine> lines = source.fetchSrvReturnedSparePartsLines();
		List<T> toDocRetSparePartLines = new ArrayList<>();
	
		for (DTOMnSrvAbstractSparePartsLine line : lines) {
			DTOMnSrvAbstractSparePartsLine l = target.createBasicSrvReturnedSparePartLine();
			if (l == null) {
				break;
			}
			l.setSparePart(line.getSparePart());
			l.setService(line.getService());
			l.setQuantity(line.getQuantity());
			l.setPrice(line.getPrice());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocRetSparePartLines.add((T) l);
		}
		return toDocRetSparePartLines;
	}

	// Reads the source's machine-or-service lines and copies service, serial number, remarks, both
	// price totals and planned visit date into blank service lines from the target.
	@SuppressWarnings("unchecked")
	public static <T extends DTOMnSrvAbstractLine> List<T> copyServiceLinesAndReturnTheCopy(
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		List<? extends DTOMnSrvAbsLine> lines = source.fetchMachineOrServiceLines();
		List<T> toDocServiceLines = new ArrayList<>();
	
		for (DTOMnSrvAbsLine line : lines) {
			DTOMnSrvAbsLine l = target.createBasicSrvServiceLine();
			if (l == null) {
				break;
			}
			l.setService(line.getService());
			l.setSerialNumber(line.getSerialNumber());
			l.setRemarks(line.getRemarks());
			l.setTotalPriceOfServices(line.getTotalPriceOfServices());
			l.setTotalPriceOfSpareParts(line.getTotalPriceOfSpareParts());
			l.setPlannedVisitDate(line.getPlannedVisitDate());
			l.setId(SequentialUUID.guiUUID());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocServiceLines.add((T) l);
		}
		return toDocServiceLines;
	}

	// Copies tool, quantity and service into blank tool lines from the target, with a fresh id and
	// origin reference. The loop stops at the first null blank line.
	@SuppressWarnings("unchecked")
	public static <T extends DTOMnSrvAbsToolLine> List<T> copyToolLinesAndReturnTheCopy(IDTOMaintenanceDocument source,
			IDTOMaintenanceDocument target) {
	
		List<? extends DTOMnSrvAbsToolLine> lines = source.fetchSrvToolLines();
		List<T> toDocServiceLines = new ArrayList<>();
	
		for (DTOMnSrvAbsToolLine line : lines) {
			DTOMnSrvAbsToolLine l = target.createSrvBasicToolLine();
			if (l == null) {
				break;
			}
			l.setId(SequentialUUID.guiUUID());
			l.setTool(line.getTool());
			l.setQuantity(line.getQuantity());
			l.setService(line.getService());
			l.setOriginDoc(source.toEntityReferenceData());
			toDocServiceLines.add((T) l);
		}
		return toDocServiceLines;
	}

	// Delegates to the shared helper with the same unchecked cast as the maintenance-group copy.
	@SuppressWarnings("unchecked")
	public static <T extends DTOMnAbsTechincianLine> List<T> copyTechnicianLinesAndReturnTheCopy(
			IDTOMaintenanceDocument source, IDTOMaintenanceDocument target) {
		return (List<T>) MnDocsCommonPostActions.copyTechnicianLinesAndReturnTheCopy(source, target);
	}

	// On MnSrvOrder forms the odometer columns of the srvServices grid are always disabled.
	@PreValidators({ @PreValidator(entityTypes = "MnSrvOrder", value = "srvServices.lastOdometer"),
			@PreValidator(entityTypes = "MnSrvOrder", value = "srvServices.currentOdometerDate"),
			@PreValidator(entityTypes = "MnSrvOrder", value = "srvServices.lastOdometerDate") })
	public WidgetState preValidateLastOdometerInLines(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Applies on invoice screens. When the header customer resolves, only orders of that customer
	// can be picked. Otherwise the criteria stay the bare starting expression.
	@SearcherContext(fieldId = "orders.srvOrder", contextFields = "customer", entityTypes = { "MnSrvInvoice",
			"MnSrvInvoiceReturn" })
	public DTOCriteria filterOrder(ActionContext context, EntityReferenceData customer) {
		// The dummy start lets and() be appended conditionally without checking whether any
		// condition exists yet.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		DTOCustomer dtoCustomer = (DTOCustomer) ActionContextUtils.getReference(context, customer);
		if (dtoCustomer != null) {
			criteria = criteria.and().field("customer").equal(dtoCustomer.getId());
		}
		return criteria.build();
	}

	// Rebuilds every line grid from the service orders listed in the orders grid, plus fromDoc
	// when the term config allows it. An empty orders list returns an empty result with no updated
	// values, so fromDoc is ignored in that case too.
	@GUIAction(id = "copyAllLinesFromSrvOrders", contextFields = { "fromDoc", "orders" }, entityTypes = {
			"MnSrvInvoice", "MnSrvInvoiceReturn" })
	public GUIActionResult copyAllLinesFromSrvOrders(ActionContext context, EntityReferenceData fromDoc,
			List<DTOAbsMnSrvOrdersLine> orders) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(orders)) {
			return result;
		}
		IDTOMaintenanceDocument target = (IDTOMaintenanceDocument) ObjectCreatorUtil
				.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType())).create();
		// These lists belong to a new target instance, and copied lines are appended to them. The
		// service copy reads each source's machine-or-service lines, while this list comes from
		// fetchSrvServiceLines.
		List<DTOMnSrvAbstractLine> srvServices = target.fetchSrvServiceLines();
		List<DTOMnSrvAbstractSparePartsLine> spareParts = target.fetchSparePartLines();
		List<DTOMnSrvAbsDysFunctionLine> dysfunctions = target.fetchSrvDysfunctionLines();
		List<DTOMnAbsTechincianLine> technicians = target.fetchTechnicianLines();
		List<DTOMnSrvAbsToolLine> tools = target.fetchSrvToolLines();
		List<DTOMnAbsMaintenanceGroupLine> maintenanceGroups = target.fetchMaintenanceGroupLines();
		List<DTOMnSrvAbstractSparePartsLine> returnedSpareParts = target.fetchSrvReturnedSparePartsLines();
		BaseEntityDTO dtoFromDoc = ActionContextUtils.getReference(context, fromDoc);
		List<IDTOMaintenanceDocument> sources = new ArrayList<>();
		// The fromDoc lines join only when the cached term flag considerLinesOfFromDoc is set and
		// fromDoc resolves to a maintenance document.
		boolean considerFromDoc = ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.considerLinesOfFromDoc"));
		if (dtoFromDoc instanceof IDTOMaintenanceDocument && considerFromDoc) {

			sources.add((IDTOMaintenanceDocument) dtoFromDoc);
		}
		// Drops order lines with no order reference. distinct() compares the order-line objects
		// with their own equals, not the order they point to.
		orders = orders.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getSrvOrder())).distinct()
				.collect(Collectors.toList());
		for (DTOAbsMnSrvOrdersLine line : orders) {
			DTOMnSrvOrder order = (DTOMnSrvOrder) ActionContextUtils.getReference(context, line.getSrvOrder());
			sources.add(order);
		}
		// Sources are processed in order, fromDoc first and then the orders in grid order.
		// Example: a fromDoc with two service lines and two orders with one each give four
		// srvServices lines in that sequence.
		for (IDTOMaintenanceDocument source : sources) {
			srvServices.addAll(copyServiceLinesAndReturnTheCopy(source, target));
			spareParts.addAll(copySparePartLinesAndReturnTheCopy(source, target));
			technicians.addAll(copyTechnicianLinesAndReturnTheCopy(source, target));
			tools.addAll(copyToolLinesAndReturnTheCopy(source, target));
			maintenanceGroups.addAll(copyMaintenanceGroupLinesAndReturnTheCopy(source, target));
			dysfunctions.addAll(copyDysfunctionLinesAndReturnTheCopy(source, target));
			returnedSpareParts.addAll(copyReturnedSparePartLinesAndReturnTheCopy(source, target));
		}

		// The service and tool grids are flattened here. The other five grids go through the
		// shared addLinesToResult.
		result.addUpdatedValues("srvServices", FlatObjectUtilies.processCollection(srvServices, "srvServices"));
		result.addUpdatedValues("tools", FlatObjectUtilies.processCollection(tools, "tools"));

		addLinesToResult(result, spareParts, dysfunctions, technicians, maintenanceGroups, returnedSpareParts);
		return result;
	}

	// Shared static helper. It flattens five line lists and puts each under its grid field id as
	// an updated value.
	static void addLinesToResult(GUIActionResult result, List<? extends DTOAbstractSparePartsLine> spareParts,
			List<? extends DTOAbsDysFunctionLine> dysfunctions, List<DTOMnAbsTechincianLine> technicians,
			List<DTOMnAbsMaintenanceGroupLine> maintenanceGroups,
			List<? extends DTOAbstractSparePartsLine> returnedSpareParts) {
		result.addUpdatedValues("spareParts", FlatObjectUtilies.processCollection(spareParts, "spareParts"));
		result.addUpdatedValues("dysfunctions", FlatObjectUtilies.processCollection(dysfunctions, "dysfunctions"));
		result.addUpdatedValues("technicians", FlatObjectUtilies.processCollection(technicians, "technicians"));
		result.addUpdatedValues("maintenanceGroups",
				FlatObjectUtilies.processCollection(maintenanceGroups, "maintenanceGroups"));
		result.addUpdatedValues("returnedSpareParts",
				FlatObjectUtilies.processCollection(returnedSpareParts, "returnedSpareParts"));

	}

	// Limits task templates by the machine categories of the header service and the line's
	// service, together with the line's seven visit types.
	@SearcherContext(fieldId = "srvServices.taskTemplate", contextFields = { "service", "srvServices.service",
			"srvServices.visitType1", "srvServices.visitType2", "srvServices.visitType3", "srvServices.visitType4",
			"srvServices.visitType5", "srvServices.visitType6", "srvServices.visitType7", }, entityTypes = {
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract", "MnSrvSalesOrder", "MnSrvSalesQuotation",
					"MnSrvInvoice", "MnSrvWorkPlan" })
	public DTOCriteria filterServicesTaskTemplate(ActionContext context, EntityReferenceData headerService,
			EntityReferenceData linesService, String visitType1, String visitType2, String visitType3,
			String visitType4, String visitType5, String visitType6, String visitType7) {

		var serviceRef = (DTOMnService) ActionContextUtils.getReference(context, headerService);
		var linesServiceRef = (DTOMnService) ActionContextUtils.getReference(context, linesService);

		List<EntityReferenceData> categories = new ArrayList<>();

		// Each resolved service adds its machine category, even a null one. Example: a header
		// service with category C1 and an empty line service give the list [C1].
		if (serviceRef != null) {
			categories.add(serviceRef.getMachineCategory());
		}

		if (linesServiceRef != null) {
			categories.add(linesServiceRef.getMachineCategory());
		}

		return filterTaskTemplate(context, categories, CollectionsUtility.asList(visitType1, visitType2, visitType3,
				visitType4, visitType5, visitType6, visitType7)).build();
	}

	// Returns the expression builder rather than built criteria, so callers can add conditions
	// before calling build().
	public static DTOCriteriaBuilder.DTOExpressionBuilder filterTaskTemplate(ActionContext context,
			List<EntityReferenceData> categories, List<String> visitTypes) {
		return MnDocsCommonPostActions.filterTaskTemplate(context, categories, visitTypes);
	}

	// Fills the srvServices grid with every service record of the header customer. A missing
	// customer gives a failure result with a message and no values.
	@GUIAction(id = "collectAllServicesRelatedToCustomer", contextFields = "customer")
	GUIActionResult collectAllServicesRelatedToCustomer(ActionContext context, EntityReferenceData customer) {
		GUIActionResult result = new GUIActionResult();
		if (customer == null) {
			return result.failure(ResultDTO.fail("Customer must be entered"));
		}
		MnServiceWS mws = (MnServiceWS) ServiceUtility.getServiceClient("MnService");
		List<EntityReferenceData> serviceList = mws.listPageMatchingRef(listMatchedServices(customer)).getList();
		IDTOMaintenanceDocument target = (IDTOMaintenanceDocument) ObjectCreatorUtil
				.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType())).create();
		List<DTOMnSrvAbsLine> services = target.fetchMachineOrServiceLines();
		// Each service reference becomes a blank service line from the target with a fresh GUI id.
		// The lines are appended to the target's machine-or-service list.
		for (EntityReferenceData service : serviceList) {
			DTOMnSrvAbsLine line = target.createBasicSrvServiceLine();
			line.setId(SequentialUUID.guiUUID());
			line.setService(service);
			services.add(line);
		}
		result.addUpdatedValues("srvServices", FlatObjectUtilies.processCollection(services, "srvServices"));
		return result;

	}

	// Requires a non-null customer, because its id is read directly.
	public static ListPageMatchingRequest listMatchedServices(EntityReferenceData customer) {

		ListPageMatchingRequest request = new ListPageMatchingRequest();
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("customer")
				.equal(customer.getId());
		request.criteria(criteria.build());
		// Only the first page of 5000 matches is requested, so services beyond 5000 for one
		// customer are not returned.
		request.setPage(0);
		request.setPageSize(5000);
		return request;
	}

	// Runs when a spare part is picked. For the spareParts grid this applies only on the listed
	// entity types; for the returnedSpareParts grid it applies without an entityTypes limit. Both
	// cases delegate to the shared handler.
	@PostActors({
			@PostActor(value = "spareParts.sparePart", entityTypes = { "MnSrvContract", "MnSrvSalesOrder",
					"MnSrvSalesQuotation", "MnInvoiceReturn", "MnSrvNotice" }),
			@PostActor(value = "returnedSpareParts.sparePart") })
	public ListOfGenericValues postSparePart(ActionContext context) {
		return MnDocsCommonPostActions.postDetailSparePart(context);
	}

}
