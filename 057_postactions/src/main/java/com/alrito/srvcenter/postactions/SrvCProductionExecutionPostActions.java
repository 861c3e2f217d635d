/*
 * Server-side handlers for a service-center production execution screen. They fill and edit two
 * grids from job orders: "orders", with one status row per job order event, and "details" or
 * "operationDetails", with one row per operation. Each handler gets its grids and header values
 * through its parameters and the ActionContext. It changes the passed lists in place and sends
 * them back flattened by FlatObjectUtilies.processCollection under the grid's key. The shared
 * helpers findLastExecutedOperation and findNextOperation work out the current and next operation
 * and technician, both when a job order is picked and when an operation is started. The searcher
 * handlers narrow lookups to the chosen job order's tasks, operations and open orders.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.SrvCJobOrderWS;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvExecutionDetailLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvExecutionOperationDetailLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvExecutionOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderTaskLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOSrvExecutionOrderLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.enums.SrvCJobOrderStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no fields, so nothing carries from one call to the next; every handler rebuilds
 * what it needs from its parameters, the ActionContext and the services it calls.
 */
@ActionsClass(entityTypes = { "SrvCProductionExecution" })
public class SrvCProductionExecutionPostActions {

	
	// Loads the job orders of the chosen work center whose status is UnderProcessing or
	// NotStarted, and sends one row per job order to both the orders grid and the details grid.
	@GUIAction(id = "collectJobOrders", contextFields = "workCenter", questions = "includePostponed", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "includePostponed", type = FieldType.Boolean, enabled = true, calculated = false) }) )
	public GUIActionResult collectJobOrders(ActionContext actionContext, EntityReferenceData workCenter,
			boolean includePostponed) {

		GUIActionResult result = new GUIActionResult();
		// Returns a failure before any query is built, so the service is never asked for job
		// orders without a work center id.
		if (ObjectChecker.isEmptyOrNull(workCenter)) {
			return result
					.failure(NaMaText.text("من فضلك اختر مركز خدمة", "Please Choose Work Center"));
		}
		// The brackets keep the two status alternatives together under the work-center condition:
		// workCenter equals the id and the status is either UnderProcessing or NotStarted.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
				.field("workCenter").equal(workCenter.getId()).and().openBraket()
				.field("status")
				.equal(SrvCJobOrderStatus.UnderProcessing.toString()).or()
				.field("status")
				.equal(SrvCJobOrderStatus.NotStarted.toString()).
				closeBraket();

		SrvCJobOrderWS jobOrdersWS = (SrvCJobOrderWS) ServiceUtility.getServiceClient("SrvCJobOrder");
		ListResult<DTOSrvCJobOrder> listPageMatching = jobOrdersWS.listPageMatching(new ListPageMatchingRequest("SrvCJobOrder", criteria.build()));
		
		// A failed call or a null list returns the result with no updated values, so both grids
		// keep what the screen already shows.
		if (listPageMatching.getResult().isSucceded() && listPageMatching.getList()!=null) {
			List<DTOSrvCJobOrder> jobOrders=listPageMatching.getList();
			// Both grids are built from the same list, one row per job order in each, so three
			// matching job orders give three order rows and three detail rows.
			List<DTOSrvExecutionOrderLine> orderLines = updateOrderLines(jobOrders);
			List<DTOSrvExecutionDetailLine> orderOperationsLines = updateOrderOperationsLines(jobOrders);
			// Only the newly built lines are passed to processCollection; rows already on the
			// screen are not part of what is sent.
			result.addUpdatedValues("details",
					FlatObjectUtilies.processCollection(orderOperationsLines, "details"));
			result.addUpdatedValues("orders",
					FlatObjectUtilies.processCollection(orderLines, "orders"));
		}
		
		
		return result;
	}

	// Copies remarks, status, work center and product into one detail row per job order, but sets
	// no task; startOperation treats a details grid whose first row has no task as one to drop
	// before adding real operation rows.
	private List<DTOSrvExecutionDetailLine> updateOrderOperationsLines(List<DTOSrvCJobOrder> jobOrders) {
		List<DTOSrvExecutionDetailLine> operationsLines = new ArrayList<>();
		for (DTOSrvCJobOrder jobOrder : jobOrders) {
			DTOSrvExecutionDetailLine executionLine = new DTOSrvExecutionDetailLine();
			// The reference is built field by field from entity type, id, code and value date,
			// while order lines below use toRef().
			executionLine.setJobOrder(new EntityReferenceData(jobOrder.getEntityType(),jobOrder.getId(),jobOrder.getCode(),jobOrder.getValueDate()));
			executionLine.setRemarks(jobOrder.getRemarks());
			executionLine.setStatus(jobOrder.getStatus());
			executionLine.setWorkCenter(jobOrder.getWorkCenter());
			executionLine.setProduct(jobOrder.getProduct());
			// Each row gets a fresh GUI id, which is what the selected-row actions later match
			// against to find the typed row.
			executionLine.setId(SequentialUUID.guiUUID());
			operationsLines.add(executionLine);
		}
		return operationsLines;
	}

	// Builds one order row per job order, carrying batch number, expected delivery date and time,
	// remarks, status and work center.
	private List<DTOSrvExecutionOrderLine> updateOrderLines(List<DTOSrvCJobOrder> jobOrders) {
		List<DTOSrvExecutionOrderLine> executionLines = new ArrayList<>();
		for (DTOSrvCJobOrder jobOrder : jobOrders) {
			DTOSrvExecutionOrderLine executionLine = new DTOSrvExecutionOrderLine();
			executionLine.setBatchNum(jobOrder.getBatchNum());
			executionLine.setExpectedDeliveryDate(jobOrder.getExpectedDeliveryDate());
			executionLine.setExpectedDeliveryTime(jobOrder.getExpectedDeliveryTime());
			executionLine.setJobOrder(jobOrder.toRef());
			executionLine.setRemarks(jobOrder.getRemarks());
			executionLine.setStatus(jobOrder.getStatus());
			executionLine.setWorkCenter(jobOrder.getWorkCenter());
			executionLine.setId(SequentialUUID.guiUUID());
			executionLines.add(executionLine);
		}
		return executionLines;
	}

	@GUIAction(id = "refreshOpsInReviewTab")
	public GUIActionResult refreshOperations(ActionContext actionContext) {
		return new GUIActionResult();
	}

	// Runs when the header jobOrder field changes. It adds an order row for a job order that is
	// not yet listed and may seed detail rows from the job order's tasks. It then sends the
	// current and next operation and technician.
	@PostActor(value = "jobOrder",contextFields = { "details", "orders" })
	public ListOfGenericValues postJobOrder(ActionContext actionContext, List<DTOSrvExecutionDetailLine> operationDetails, List<DTOSrvExecutionOrderLine> orders) {
		
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The changed field value is the picked job order reference; when it is empty, an empty
		// value list comes back and no grid is touched.
		EntityReferenceData jobOrderRef= (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(jobOrderRef)) {
			DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(actionContext, jobOrderRef);
			// batchNum is sent whether or not an order row is added below.
			listOfGenericValues.addValue("batchNum",jobOrder.getBatchNum());
			// Only a job order with no row in orders gets one; picking a job order that is already
			// listed skips straight to the current and next computation.
			if(jobOrderNotFound(jobOrderRef, orders)) {
				DTOSrvExecutionOrderLine line;
				// When the first row has no job order, as with the blank row of a fresh grid, it
				// is filled in place instead of adding a second row; otherwise a new row is
				// appended.
				if(orders.size()>0 && orders.get(0).getJobOrder()==null) {
					line = orders.get(0);
				}
				else {
					orders.add(line = new DTOSrvExecutionOrderLine());
				}
				// A reused row keeps any id it already has, so the screen still sees it as the
				// same row.
				if (ObjectChecker.isEmptyOrNull(line.getId())) {
					line.setId(SequentialUUID.guiUUID());
				}
				line.setJobOrder(jobOrderRef);
				// A status already on a reused row is kept; only an empty one defaults to
				// NotStarted.
				if (ObjectChecker.isEmptyOrNull(line.getStatus())) {
					line.setStatus(SrvCJobOrderStatus.NotStarted.name());
				}
				line.setBatchNum(jobOrder.getBatchNum());
				line.setExpectedDeliveryDate(jobOrder.getExpectedDeliveryDate());
				line.setExpectedDeliveryTime(jobOrder.getExpectedDeliveryTime());
				listOfGenericValues.addValue("orders",FlatObjectUtilies.processCollection(orders, "orders"));
				// When doNotCopyDetailsFromJobOrder is true, the method returns here, so neither
				// the details grid nor the current and next fields are sent.
				DTOSrvCenterConfiguration configuration = ActionContextUtils.fetchModuleConfig("srvcenter", DTOSrvCenterConfiguration.class);
				if (ObjectChecker.isTrue(configuration.getDoNotCopyDetailsFromJobOrder())) {
					return listOfGenericValues;
				}
				// Task lines are copied only into an empty details grid or one holding a single
				// row with no job order; a grid that already has real rows is never overwritten.
				if(ObjectChecker.isEmptyOrNull(operationDetails)||(operationDetails.size()==1&&operationDetails.get(0).getJobOrder()==null))
				{
					
					// Each task line becomes a detail row with status UnderProcessing, the job
					// order's product, and the task line's task, technician, operation and work
					// center.
					operationDetails  = CollectionsUtility.convert(jobOrder.getTasks(), taskLine -> {
						DTOSrvJOrderTaskLine object = taskLine;
						DTOSrvExecutionDetailLine line1 = new DTOSrvExecutionDetailLine();
						line1.setJobOrder(jobOrderRef);
						line1.setStatus(SrvCJobOrderStatus.UnderProcessing.name());
						line1.setProduct(jobOrder.getProduct());
						line1.setTask(object.getTask());
						line1.setTechnician(object.getTechnician());
						line1.setSrvcOperation(object.getSrvcOperation());
						line1.setWorkCenter(object.getWorkCenter());
						line1.setId(SequentialUUID.guiUUID());
						return line1;
					});
					// Task lines without a task are dropped, so task lines [T1, a line with no
					// task, T2] give two detail rows.
					operationDetails = CollectionsUtility.filter(operationDetails, detailLine -> detailLine.getTask() != null);
					listOfGenericValues.addValue("details",FlatObjectUtilies.processCollection(operationDetails, "details"));
				}
			}
			EntityReferenceData lastExecutedOperation = null;
			EntityReferenceData lastExecutedTechnician = null;
			// operationDetails here is either the freshly copied rows or the incoming grid. With
			// copied rows T1 and T2, the last row is T2, so T2 becomes the current operation and
			// its technician the current technician.
			DTOSrvExecutionDetailLine lastExecutedLine = findLastExecutedOperation(jobOrderRef, operationDetails);
			if(lastExecutedLine!=null) {
				lastExecutedOperation = lastExecutedLine.getTask();
				lastExecutedTechnician = lastExecutedLine.getTechnician();
			}
			EntityReferenceData nextOperation = null;
			EntityReferenceData nextTechnician = null;
			// The next operation is looked up in the job order's own task list, starting after the
			// current task; with no current task, it is the job order's first task line.
			DTOSrvJOrderTaskLine nextOperationLine = findNextOperation(jobOrder, lastExecutedOperation);
			if(nextOperationLine!=null) {
				nextOperation = nextOperationLine.getTask();
				nextTechnician = nextOperationLine.getTechnician();
			}
			// All four values are added even when null, so a job order with no matching rows sends
			// null current and next fields.
			listOfGenericValues.addValue("currentOperation", lastExecutedOperation);
			listOfGenericValues.addValue("currentTechnician", lastExecutedTechnician);
			listOfGenericValues.addValue("nextOperation", nextOperation);
			listOfGenericValues.addValue("nextTechnician", nextTechnician);
			
		}
		return listOfGenericValues;
	}

	// Returns true when no order row references the job order, including for an empty list.
	private boolean jobOrderNotFound(EntityReferenceData jobOrderRef, List<DTOSrvExecutionOrderLine> orders) {
		for (DTOSrvExecutionOrderLine line : orders) {
			if(ObjectChecker.areEqual(line.getJobOrder(), jobOrderRef)) {
				return false;
			}
		}
		return true;
	}

	// Example: tasks [A Finished, B with no status, C NotStarted] with A as the operation give B,
	// the first unprocessed line after A. With no operation given, the first task line is returned
	// whatever its status.
	private DTOSrvJOrderTaskLine findNextOperation(DTOSrvCJobOrder jobOrder, EntityReferenceData standardOperation) {
		if(ObjectChecker.isEmptyOrNull(standardOperation)) {
			return CollectionsUtility.getFirst(jobOrder.getTasks());
		}
		// Only the first task line whose task equals the operation is used as the starting point;
		// if none matches, the result is null and the next fields are sent as null.
		for (int i = 0; i < jobOrder.getTasks().size(); i++) {
			DTOSrvJOrderTaskLine operation = jobOrder.getTasks().get(i);
			if(ObjectChecker.areEqual(operation.getTask(), standardOperation)) {
				return findNextUnProcessedOperation(i + 1,standardOperation,jobOrder.getTasks());
			}
		}
		return null;
	}

	// Returns the first line from startFrom onward whose status is empty or NotStarted, skipping
	// UnderProcessing and Finished lines; a startFrom equal to the list size returns null at once.
	private DTOSrvJOrderTaskLine findNextUnProcessedOperation(int startFrom, EntityReferenceData standardOperation, List<DTOSrvJOrderTaskLine> operations) {
		for (int i = startFrom; i < operations.size(); i++) {
			DTOSrvJOrderTaskLine nextOperation = operations.get(i);
			if(ObjectChecker.isEmptyOrNull(nextOperation.getStatus()) || ObjectChecker.areEqual(nextOperation.getStatus(), SrvCJobOrderStatus.NotStarted.toString()))
			{
				return nextOperation;
			}
		}
		return null;
	}

	// Walks backwards so the row added last for the job order wins, whatever its status: rows
	// [J1:T1, J2:T5, J1:T2] searched for J1 give the T2 row.
	private DTOSrvExecutionDetailLine findLastExecutedOperation(EntityReferenceData jobOrder, List<DTOSrvExecutionDetailLine> operationDetails) {
		for (int i = operationDetails.size() - 1; i >= 0 ; i--) {
			DTOSrvExecutionDetailLine operationDetail = operationDetails.get(i);
			if(ObjectChecker.areEqual(operationDetail.getJobOrder(), jobOrder)) {
				return operationDetail;
			}
		}
		return null;
	}

	// This searcher and filterTerm build the same criteria: document type SrvCJobOrderClosing and
	// inActive compared against the string "false".
	@SearcherContext(entityTypes = { "DocumentTerm" }, fieldId = "termConfig.closeBook")
	public DTOCriteria filterBook(ActionContext context) {

		DTOCriteria criteria = DTOCriteriaBuilder.create()
				.field("documentType").equal("SrvCJobOrderClosing")
				.and().field("inActive").equal("false").build();

		return criteria;

	}

	@SearcherContext(entityTypes = { "DocumentTerm" }, fieldId = "termConfig.closeTerm")
	public DTOCriteria filterTerm(ActionContext context) {

		DTOCriteria criteria = DTOCriteriaBuilder.create()
				.field("documentType").equal("SrvCJobOrderClosing")
				.and().field("inActive").equal("false").build();

		return criteria;

	}

	// Marks the selected details row as started and, on the job order's first start, appends an
	// UnderProcessing row to orders.
	@GUIAction(id = "startCurrentLineOp", contextFields = { "details", "____SELECTED_LINE___details", "jobOrder", "orders" })
	public GUIActionResult startLineOperation(ActionContext actionContext, List<DTOSrvExecutionDetailLine> operationDetails, FlatObject selectedLine, EntityReferenceData jobOrderRef, List<DTOSrvExecutionOrderLine> ordersList) {
		GUIActionResult result = new GUIActionResult();
		// The selected line arrives as a flat object, so the typed row is found by matching ids;
		// if ids repeat, only the first match is changed.
		DTOSrvExecutionDetailLine actualLine = operationDetails.stream().filter(
				l -> ObjectChecker.areEqual(l.getId(), Fields.id(selectedLine))).findFirst().orElse(null);
		if (actualLine == null)
			return result.failure(NaMaText.resource("Please Select a specific row"));
		// A row counts as started when it has a from date; its status is not checked.
		if (ObjectChecker.isNotEmptyOrNull(actualLine.getFromDate())) 
			return result.failure(NaMaText.resource("operationAleardyStarted"));
		actualLine.setStatus(SrvCJobOrderStatus.UnderProcessing.name());
		// From date and from time each take adjustedNow from a separate call.
		actualLine.setFromDate(ActionContextUtils.adjustedNow());
		actualLine.setFromTime(ActionContextUtils.adjustedNow());
		result.addUpdatedValues("details",
				FlatObjectUtilies.processCollection(operationDetails, "details"));
		// The orders grid is sent only when a row was appended; otherwise only details comes back.
		if (orderDoesNotHaveAnyUnderProcessingLines(ordersList, jobOrderRef)) {
			ordersList.add(createOrderExecLine(actionContext, jobOrderRef, SrvCJobOrderStatus.UnderProcessing.name()));
			result.addUpdatedValues("orders", FlatObjectUtilies.processCollection(ordersList, "orders"));
		}
		return result;
	}

	// Asks the srvcenter utility service to create a job order close document for this record's
	// id, then returns a result that asks the screen to refresh so the service's changes show.
	@GUIAction(id = "genOrderClose", contextFields = "id", mustBeSaved = true)
	public GUIActionResult genOderClose(ActionContext actionContext, String id) {
		ServiceCenterUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class, "srvcenter");
		utilityWs.createJobOrderCloseDoc(new SendRequest(id));
		return new GUIActionResult().refresh();
	}

	// Asks the srvcenter utility service to delete the close document for the header job order's
	// id, then refreshes the screen.
	@GUIAction(id = "reOpenOrder", contextFields = "jobOrder", mustBeSaved = true)
	public GUIActionResult reOpenOder(ActionContext actionContext, EntityReferenceData order) {
		ServiceCenterUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class,
				"srvcenter");
		utilityWs.deleteCloseOder(new SendRequest(order.getId()));
		return new GUIActionResult().refresh();
	}

	// This action and the Cancelled and Finished ones append a new order row instead of editing
	// existing ones, so orders keeps a history: UnderProcessing followed by Finished leaves two
	// rows for the job order.
	@GUIAction(id = "changeStatusToUnderProcessing", contextFields = { "orders", "jobOrder" })
	public GUIActionResult changeToUnderProcess(ActionContext actionContext, List<DTOSrvExecutionOrderLine> ordersList, EntityReferenceData jobOrder) {
		GUIActionResult result = new GUIActionResult();
		ordersList.add(createOrderExecLine(actionContext, jobOrder, SrvCJobOrderStatus.UnderProcessing.name()));
		result.addUpdatedValues("orders", FlatObjectUtilies.processCollection(ordersList, "orders"));
		return result;
	}

	// Builds an order row with a fresh id, the given status and job order, and a creation date
	// taken from new Date(), while other timestamps here use adjustedNow. Delivery date and time
	// are copied only when the reference resolves to a job order.
	private DTOSrvExecutionOrderLine createOrderExecLine(ActionContext actionContext, EntityReferenceData jobOrder, String status) {
		DTOSrvExecutionOrderLine line = new DTOSrvExecutionOrderLine();
		line.setId(SequentialUUID.guiUUID());
		line.setStatus(status);
		line.setJobOrder(jobOrder);
		line.setCreationDate(new Date());
		DTOSrvCJobOrder dtoJobOrder = ActionContextUtils.getReference(actionContext, jobOrder);
		if (dtoJobOrder != null) {
			line.setExpectedDeliveryDate(dtoJobOrder.getExpectedDeliveryDate());
			line.setExpectedDeliveryTime(dtoJobOrder.getExpectedDeliveryTime());
		}
		return line;
	}

	@GUIAction(id = "changeStatusToCancelled", contextFields = { "orders", "jobOrder" })
	public GUIActionResult changeToCancelled(ActionContext actionContext, List<DTOSrvExecutionOrderLine> ordersList, EntityReferenceData jobOrder) {
		GUIActionResult result = new GUIActionResult();
		ordersList.add(createOrderExecLine(actionContext, jobOrder, SrvCJobOrderStatus.Cancelled.name()));
		result.addUpdatedValues("orders", FlatObjectUtilies.processCollection(ordersList, "orders"));
		return result;
	}

	@GUIAction(id = "changeStatusToFinished", contextFields = { "orders", "jobOrder" })
	public GUIActionResult changeToFinish(ActionContext actionContext, List<DTOSrvExecutionOrderLine> ordersList, EntityReferenceData jobOrder) {
		GUIActionResult result = new GUIActionResult();
		ordersList.add(createOrderExecLine(actionContext, jobOrder, SrvCJobOrderStatus.Finished.name()));
		result.addUpdatedValues("orders", FlatObjectUtilies.processCollection(ordersList, "orders"));
		return result;
	}

	// Marks the selected details row Finished with the current to date and time; unlike
	// finishCurrentLineSrvcOperation, it does not require the row to have been started.
	@GUIAction(id = "finishCurrentLineOp", contextFields = { "details",
			"____SELECTED_LINE___details" })
	public GUIActionResult finishLineOperation(ActionContext actionContext,
			List<DTOSrvExecutionDetailLine> operationDetails, FlatObject selectedLine) {
		GUIActionResult result = new GUIActionResult();
		DTOSrvExecutionDetailLine actualLine = operationDetails.stream().filter(
				l -> ObjectChecker.areEqual(l.getId(), Fields.id(selectedLine))).findFirst().orElse(null);
		if (actualLine == null)
			return result.failure(NaMaText.resource("Please Select a specific row"));
		// A row with a to date counts as finished and is rejected, so its end time is never
		// overwritten.
		if (ObjectChecker.isNotEmptyOrNull(actualLine.getToDate()))
			return result.failure(NaMaText.resource("operationAleardyFinished"));

		actualLine.setStatus(SrvCJobOrderStatus.Finished.name());
		actualLine.setToDate(ActionContextUtils.adjustedNow());
		actualLine.setToTime(ActionContextUtils.adjustedNow());
		result.addUpdatedValues("details",
				FlatObjectUtilies.processCollection(operationDetails, "details"));
		return result;
	}

	// Ties a status change in either grid to the row fields named in fieldsToPrevalidate, which
	// match the fields the pre-validator below covers; the method itself returns no values.
	@PostActors(value = {
			@PostActor(value = "details.status", fieldsToPrevalidate = { 
					"details.jobOrder", 
					"details.task",
					"details.resource", 
					"details.technician", 
					"details.technician2",
					"details.technician3", 
					"details.technician4",
					"details.technician5", 
					"details.fromDate",
					"details.fromTime", 
					"details.toDate", 
					"details.toTime",
					"details.netTime",
					"details.status",
					"details.remarks" }),
			@PostActor(value = "operationDetails.status", fieldsToPrevalidate = { 
					"operationDetails.jobOrder", 
					"operationDetails.task",
					"operationDetails.resource", 
					"operationDetails.technician", 
					"operationDetails.technician2",
					"operationDetails.technician3", 
					"operationDetails.technician4",
					"operationDetails.technician5", 
					"operationDetails.fromDate",
					"operationDetails.fromTime", 
					"operationDetails.toDate", 
					"operationDetails.toTime",
					"operationDetails.netTime",
					"operationDetails.status",
					"operationDetails.remarks" }) })
	public ListOfGenericValues postStatus(ActionContext context) {
		return new ListOfGenericValues();
	}
	
	// Decides whether each listed row field can be edited, based on that row's status.
	@PreValidators(value= {
			@PreValidator(value = "details.jobOrder", contextFields = {"details.status"}),
			@PreValidator(value = "details.srvcOperation", contextFields = {"details.status"}),
			@PreValidator(value = "details.task", contextFields = {"details.status"}),
			@PreValidator(value = "details.resource", contextFields = {"details.status"}),
			@PreValidator(value = "details.technician", contextFields = {"details.status"}),
			@PreValidator(value = "details.technician2", contextFields = {"details.status"}),
			@PreValidator(value = "details.technician3", contextFields = {"details.status"}),
			@PreValidator(value = "details.technician4", contextFields = {"details.status"}),
			@PreValidator(value = "details.technician5", contextFields = {"details.status"}),
			@PreValidator(value = "details.fromDate", contextFields = {"details.status"}),
			@PreValidator(value = "details.fromTime", contextFields = {"details.status"}),
			@PreValidator(value = "details.toDate", contextFields = {"details.status"}),
			@PreValidator(value = "details.toTime", contextFields = {"details.status"}),
			@PreValidator(value = "details.netTime", contextFields = {"details.status"}),
			@PreValidator(value = "details.status" , contextFields = {"details.status"}),
			@PreValidator(value ="details.remarks"  , contextFields = {"details.status"}),
			@PreValidator(value = "operationDetails.jobOrder", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.srvcOperation", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.task", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.resource", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.technician", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.technician2", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.technician3", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.technician4", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.technician5", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.fromDate", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.fromTime", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.toDate", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.toTime", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.netTime", contextFields = {"operationDetails.status"}),
			@PreValidator(value = "operationDetails.status" , contextFields = {"operationDetails.status"}),
			@PreValidator(value ="operationDetails.remarks"  , contextFields = {"operationDetails.status"})
	})
	public WidgetState preValidateLineFieldsDisabled(ActionContext context,String status) {
		// The fields are disabled only when canNotEditLineStatusIsFinished is true and the row's
		// status is Finished; every other case, including a null status, leaves them enabled.
		DTOSrvCenterConfiguration srvCenterConfig = ActionContextUtils.fetchModuleConfig("srvcenter", DTOSrvCenterConfiguration.class);
		if(ObjectChecker.isTrue(srvCenterConfig.getCanNotEditLineStatusIsFinished())) {
			if(ObjectChecker.areEqual(status, SrvCJobOrderStatus.Finished.name())) {
				return WidgetState.Disabled;
			}
		}
		return WidgetState.Enabled;
	}
	
	
	// Reads currentOperation and nextOperation from the header fields that postJobOrder or an
	// earlier startOperation filled in.
	@GUIAction(id = "startOperation", contextFields = { "details", "jobOrder", "currentOperation", 
			"nextOperation", "nextTechnician", "orders" })
	public GUIActionResult startOperation(ActionContext actionContext, List<DTOSrvExecutionDetailLine> operationDetails,
			EntityReferenceData jobOrderRef, EntityReferenceData currentOperation, EntityReferenceData nextOperation, EntityReferenceData nextTechnician, List<DTOSrvExecutionOrderLine> ordersList) {
		// finish the current operation, add the next one, then recompute the current and next operations and technicians
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("currentTechnician", null);
		result.addUpdatedValues("nextTechnician", null);
		result.addUpdatedValues("batchNum", "");
		// Whenever the first row has no task, such as a row built by collectJobOrders, the whole
		// incoming list is replaced by an empty one before rows are finished or added.
		if(operationDetails.isEmpty() || operationDetails.get(0).getTask()==null)
			operationDetails = new ArrayList<>();
		// Finishing needs both a current operation and a job order; otherwise existing rows are
		// left as they are.
		if (ObjectChecker.areAllNotEmptyOrNull(currentOperation, jobOrderRef)) {
			finishOperation(jobOrderRef, currentOperation,
					operationDetails);	
		}
		// The next operation's rows from fetchOperationDetails are appended at the end, which is
		// why the backward search below can pick them as the new current. Example: current T1 and
		// next T2 finish the T1 rows and add T2 rows; when those rows carry this job order, T2
		// becomes current and the next is the first unprocessed task after T2.
		operationDetails.addAll(addNextOperationToCurrent(actionContext, jobOrderRef, nextOperation, nextTechnician));
		result.addUpdatedValues("details",FlatObjectUtilies.processCollection(operationDetails, "details"));
		// recompute the current and next.
		DTOSrvExecutionDetailLine lastExecutedLine = findLastExecutedOperation(jobOrderRef, operationDetails);
		EntityReferenceData lastExecutedOperation = null;
		EntityReferenceData lastExecutedTechnician = null;
		if(lastExecutedLine!=null) {
			lastExecutedOperation = lastExecutedLine.getTask();
			lastExecutedTechnician = lastExecutedLine.getTechnician();
		}
		EntityReferenceData newNextOperation = null;
		EntityReferenceData newNextTechnician = null;
		DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(actionContext, jobOrderRef);
		// A reference that does not resolve leaves the new next operation and technician null.
		DTOSrvJOrderTaskLine newNextOperationLine = jobOrder == null ? null : findNextOperation(jobOrder, lastExecutedOperation);
		if(newNextOperationLine!=null) {
			newNextOperation = newNextOperationLine.getTask();
			newNextTechnician = newNextOperationLine.getTechnician();
		}
		result.addUpdatedValues("currentOperation", lastExecutedOperation);
		result.addUpdatedValues("currentTechnician", lastExecutedTechnician);
		result.addUpdatedValues("nextOperation", newNextOperation);
		result.addUpdatedValues("nextTechnician", newNextTechnician);
		// Only the first start for a job order adds an UnderProcessing order row, as in
		// startLineOperation.
		if (orderDoesNotHaveAnyUnderProcessingLines(ordersList, jobOrderRef)) {
			ordersList.add(createOrderExecLine(actionContext, jobOrderRef, SrvCJobOrderStatus.UnderProcessing.name()));
			result.addUpdatedValues("orders", FlatObjectUtilies.processCollection(ordersList, "orders"));
		}
		return result;
	}

	// Looks only at the job order's own rows and checks that none matches UnderProcessing through
	// equalsPredicate. With no rows for the job order, noneMatch is true, so the first start adds
	// the status row.
	private boolean orderDoesNotHaveAnyUnderProcessingLines(List<DTOSrvExecutionOrderLine> ordersList, EntityReferenceData jobOrderRef) {
		return ordersList.stream()
						.filter(ObjectChecker.equalsPredicate(jobOrderRef,GeneratedDTOSrvExecutionOrderLine::getJobOrder))
						.noneMatch(ObjectChecker.equalsPredicate(SrvCJobOrderStatus.UnderProcessing,GeneratedDTOSrvExecutionOrderLine::getStatus));
	}

	// Every row matching both the task and the job order is finished, not only the latest one; a
	// to date or to time already set is kept.
	private void finishOperation(EntityReferenceData jobOrderRef,
			EntityReferenceData currentOperation, List<DTOSrvExecutionDetailLine> operationDetails) {
		for (DTOSrvExecutionDetailLine operation : operationDetails) {
			if (ObjectChecker.areEqual(operation.getTask(), currentOperation) && ObjectChecker.areEqual(jobOrderRef, operation.getJobOrder())) {
				operation.setStatus(SrvCJobOrderStatus.Finished.toString());
				if (ObjectChecker.isEmptyOrNull(operation.getToTime())) {
					operation.setToTime(ActionContextUtils.adjustedNow());
				}
				if (ObjectChecker.isEmptyOrNull(operation.getToDate())) {
					operation.setToDate(ActionContextUtils.adjustedNow());
				}
			}
		}
	}

	// Returns an empty list when either the next operation or the job order is missing, so the
	// caller's addAll adds nothing.
	private List<DTOSrvExecutionDetailLine> addNextOperationToCurrent(ActionContext actionContext, EntityReferenceData jobOrderRef,
			EntityReferenceData nextOperation, EntityReferenceData nextTechnician) {
		if(ObjectChecker.areAllNotEmptyOrNull(nextOperation,jobOrderRef)) {
			DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(actionContext, jobOrderRef);
			return jobOrder.fetchOperationDetails(nextOperation, jobOrderRef, nextTechnician);
		}
		return new ArrayList<DTOSrvExecutionDetailLine>();
	}

	// Finishes the job order's rows in both grids; with no job order picked, the checks below let
	// every row in both grids through. Existing to dates and times are kept.
	@GUIAction(id = "finishJobOrder", contextFields = { "details", "orders", "jobOrder" })
	public GUIActionResult finishJobOrder(ActionContext actionContext, 
			List<DTOSrvExecutionDetailLine> operationDetails,
			List<DTOSrvExecutionOrderLine> orders, EntityReferenceData jobOrderRef) {
		GUIActionResult result = new GUIActionResult();
		for (DTOSrvExecutionOrderLine orderLine : orders) {
			if(!ObjectChecker.isEmptyOrNull(jobOrderRef) && !ObjectChecker.areEqual(orderLine.getJobOrder(), jobOrderRef))
				continue;
			orderLine.setStatus(SrvCJobOrderStatus.Finished.toString());
		}
		for (DTOSrvExecutionDetailLine operation : operationDetails) {
			if(!ObjectChecker.isEmptyOrNull(jobOrderRef) && !ObjectChecker.areEqual(operation.getJobOrder(), jobOrderRef))
				continue;
			operation.setStatus(SrvCJobOrderStatus.Finished.toString());
			if (ObjectChecker.isEmptyOrNull(operation.getToTime())) {
				operation.setToTime(ActionContextUtils.adjustedNow());
			}
			if (ObjectChecker.isEmptyOrNull(operation.getToDate())) {
				operation.setToDate(ActionContextUtils.adjustedNow());
			}
		}
		result.addUpdatedValues("details",FlatObjectUtilies.processCollection(operationDetails, "details"));
		result.addUpdatedValues("orders",FlatObjectUtilies.processCollection(orders, "orders"));
		return result;
	}
	
	// Limits job order lookups in the header and in both detail grids, depending on what the
	// orders grid already holds.
	@SearcherContexts(value = {
			@SearcherContext(fieldId = "details.jobOrder", contextFields= { "orders"  }),
			@SearcherContext(fieldId = "jobOrder", contextFields= { "orders" }),
			@SearcherContext(fieldId = "operationDetails.jobOrder", contextFields= { "orders" }) }	)
	public DTOCriteria filterJobOrder(ActionContext actionContext, List<DTOSrvExecutionOrderLine> orderLines) {
		// An empty orders grid, or one holding only a blank row, offers job orders in any of the
		// four open statuses.
		if (ObjectChecker.isEmptyOrNull(orderLines) || (orderLines.size() == 1 && orderLines.get(0).getJobOrder() == null)) {
			return DTOCriteriaBuilder.create().field("status").in(SrvCJobOrderStatus.NotStarted.name(), SrvCJobOrderStatus.Pending.name(), SrvCJobOrderStatus.Stopped.name(), SrvCJobOrderStatus.UnderProcessing.name()).build();
		} else {
			// Otherwise the lookup is limited to job orders already listed: rows for J1 and J2
			// plus a blank row give id in (J1, J2).
			List<String> orderIds = new ArrayList<String>();
			for (DTOSrvExecutionOrderLine order : orderLines) {
				if(ObjectChecker.isNotEmptyOrNull(order.getJobOrder()))
					orderIds.add(order.getJobOrder().getId());
			}
			if(ObjectChecker.isEmptyOrNull(orderIds)) {
				return DTOCriteriaBuilder.create().field("id").equal("").build();
			}
			return DTOCriteriaBuilder.create().field("id").in(orderIds).build();
		}
	}

	// Limits the task lookup on a details row to tasks of the row's job order, or of the header
	// job order when the row has none.
	@SearcherContext(fieldId = "details.task", contextFields = { "details.srvcOperation", "details.jobOrder", "jobOrder"})
	public DTOCriteria filterTasksDependOnJOrder(ActionContext actionContext, EntityReferenceData srvcOperation,
			EntityReferenceData detailJobOrderRef, EntityReferenceData headerJobOrderRef) {
		// The row's own job order takes precedence over the header job order.
		EntityReferenceData jobOrderRef = ObjectChecker.getFirstNotEmptyObj(detailJobOrderRef, headerJobOrderRef);
		if (ObjectChecker.isEmptyOrNull(jobOrderRef)) {
			return DTOCriteriaBuilder.create().field("id").equal("").build();
		}
		DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(actionContext, jobOrderRef);
		List<DTOSrvJOrderTaskLine> taskLines;
		// Without an operation chosen, every task line of the job order is a candidate.
		if (ObjectChecker.isEmptyOrNull(srvcOperation)) {
			taskLines = jobOrder.getTasks();
		} else {
			String operationTaskLineId = null;
			HashMap<String, List<DTOSrvJOrderTaskLine>> parentChildMap = new HashMap<String, List<DTOSrvJOrderTaskLine>>();
			// A single pass groups lines by master row id and records the id of the line carrying
			// the chosen operation; if several lines carry it, the last one wins.
			for (DTOSrvJOrderTaskLine line : jobOrder.getTasks()) {
				if (ObjectChecker.isNotEmptyOrNull(line.getMasterRowId()))
					CollectionsUtility.getOrAdd(line.getMasterRowId(), parentChildMap).add(line);
				
				if (ObjectChecker.areEqual(srvcOperation, line.getSrvcOperation())) 
					operationTaskLineId = line.getId();
			}				
			// Example: line "1" carries Op1, and lines with master row id "1" hold T2 and T3, so
			// choosing Op1 gives [T2, T3]. When no line carries the operation, the key is null,
			// which is never stored, so the list is null.
			taskLines = parentChildMap.get(operationTaskLineId);
		}
		List<String> tasksIds = new ArrayList<String>();
		if (taskLines == null) {
			taskLines = new ArrayList<DTOSrvJOrderTaskLine>();
		}
		// Lines without a task add nothing, so they cannot widen the lookup.
		for (DTOSrvJOrderTaskLine line : taskLines) {
			if(ObjectChecker.isEmptyOrNull(line.getTask()))
				continue;
			tasksIds.add(line.getTask().getId());
		}
		if(ObjectChecker.isEmptyOrNull(tasksIds)) {
			return DTOCriteriaBuilder.create().field("id").equal("").build();
		}
		return DTOCriteriaBuilder.create().field("id").in(tasksIds).build();
	}
     
	// Narrows every technician lookup in both grids. It returns null, adding no restriction, when
	// the configuration is missing, its flag is false or null, or the service reports no
	// unavailable technicians; otherwise it excludes the listed ids.
	@SearcherContexts(value = { 
			@SearcherContext(fieldId = "details.technician"), 
			@SearcherContext(fieldId = "details.technician2"), 
			@SearcherContext(fieldId = "details.technician3"), 
			@SearcherContext(fieldId = "details.technician4"), 
			@SearcherContext(fieldId = "details.technician5"), 
			@SearcherContext(fieldId = "operationDetails.technician"), 
			@SearcherContext(fieldId = "operationDetails.technician2"), 
			@SearcherContext(fieldId = "operationDetails.technician3"), 
			@SearcherContext(fieldId = "operationDetails.technician4"), 
			@SearcherContext(fieldId = "operationDetails.technician5"), 
	})
	public DTOCriteria filterTechnician(ActionContext context) {
		DTOSrvCenterConfiguration config = ActionContextUtils.fetchModuleConfig("srvcenter", DTOSrvCenterConfiguration.class);
		if(config != null && !ObjectChecker.isFalseOrNull(config.getDoNotShowTechniciansWhoHasOpenTaskInJobOrderExecution())) {
			ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
			List<String> list = ws.listUnavailableTechnicianIds(new SendRequest()).getList();
			if(ObjectChecker.isEmptyOrNull( list)) {
				return null;
			}
			return DTOCriteriaBuilder.create().field("id").notIn(list).build();
		}
		return null;
	}
	
	// Offers the operations found on the job order's task lines, taking the row's job order first
	// and the header one second; an operation used on several lines appears once per line in the
	// id list.
	@SearcherContexts(value = {
			@SearcherContext(fieldId  = "details.srvcOperation", contextFields = { "details.task", "details.jobOrder", "jobOrder" }),
			@SearcherContext(fieldId  = "operationDetails.srvcOperation", contextFields = { "operationDetails.task", "operationDetails.jobOrder", "jobOrder" })
	})
	public DTOCriteria filterOperation(ActionContext actionContext, EntityReferenceData task, EntityReferenceData detailJobOrderRef, EntityReferenceData headerJobOrderRef) {
		EntityReferenceData jobOrderRef = ObjectChecker.getFirstNotEmptyObj(detailJobOrderRef, headerJobOrderRef);
		if (ObjectChecker.isEmptyOrNull(jobOrderRef)) {
			return DTOCriteriaBuilder.create().field("id").equal("").build();
		}
		DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(actionContext, jobOrderRef);
		List<String> operationIds = new ArrayList<String>();
		List<DTOSrvJOrderTaskLine> operations = jobOrder.getTasks();
		for (int i = 0; i < operations.size(); i++) {
			if(ObjectChecker.isNotEmptyOrNull(operations.get(i).getSrvcOperation())) {
				operationIds.add(operations.get(i).getSrvcOperation().getId());
			}
		}
		if(ObjectChecker.isEmptyOrNull(operationIds)) {
			return DTOCriteriaBuilder.create().field("id").equal("").build();
		}
		return DTOCriteriaBuilder.create().field("id").in(operationIds).build();
	}
	
	// Runs when a details row's task changes and fills that row's operation and status from the
	// matching line in the header job order's task list.
	@PostActor(value = "details.task", contextFields = {"jobOrder"})
	public ListOfGenericValues postJobOrder(ActionContext actionContext, EntityReferenceData jobOrder) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Both the new task and the header job order are needed; without either, no values are
		// sent.
		if(ObjectChecker.isEmptyOrNull(actionContext.fieldValue()) || ObjectChecker.isEmptyOrNull(jobOrder)) {
			return genericValues;
		}
		EntityReferenceData taskRef = (EntityReferenceData) actionContext.fieldValue();
		// For a task not found in the job order, this is a fresh line, so both values come from an
		// otherwise empty line.
		DTOSrvJOrderTaskLine operationLine = fetchOperationOrTaskLineBasedOnTask(actionContext , taskRef , jobOrder);
		genericValues.addValue("details.srvcOperation", operationLine.getSrvcOperation());
		genericValues.addValue("details.status", operationLine.getStatus());
		return genericValues;
	}

	// Finds the first task line holding the task and returns its parent line through masterRowId,
	// or the line itself when it has no parent. Example: T2 under parent line "1" carrying Op1
	// yields line "1", so Op1 and that line's status are sent.
	private DTOSrvJOrderTaskLine fetchOperationOrTaskLineBasedOnTask(ActionContext actionContext, EntityReferenceData taskRef, EntityReferenceData jobOrder) {
		DTOSrvCJobOrder dtoSrvCJobOrder = ActionContextUtils.getReference(actionContext, jobOrder);
		List<DTOSrvJOrderTaskLine> lines = dtoSrvCJobOrder.getTasks();
		for (int i = 0; i < lines.size(); i++) {
			DTOSrvJOrderTaskLine line = lines.get(i);
			if(ObjectChecker.areEqual(taskRef, line.getTask())) {
				DTOSrvJOrderTaskLine parentLine = fetchOperationLine(line.getMasterRowId(), lines);
				if (parentLine == null) {
					return line;
				}
				return parentLine;
			}
		}
		DTOSrvJOrderTaskLine line = new DTOSrvJOrderTaskLine();
		line.setId(SequentialUUID.guiUUID());
		return line;
	}

	// Linear search returning the line whose id equals masterRowId, or null when none does.
	private DTOSrvJOrderTaskLine fetchOperationLine(String masterRowId, List<DTOSrvJOrderTaskLine> lines) {
		for (int i = 0; i < lines.size(); i++) {
			if(ObjectChecker.areEqual(masterRowId, lines.get(i).getId())) {
				return lines.get(i);
			}
		}
		return null;
	}

	// Does the same as startLineOperation for the operationDetails grid and its row type, with its
	// own already-started message.
	@GUIAction(id = "startCurrentLineOperation", contextFields = { "operationDetails", "____SELECTED_LINE___operationDetails", "jobOrder", "orders" })
	public GUIActionResult startCurrentLineSrvcOperation(ActionContext actionContext, List<DTOSrvExecutionOperationDetailLine> operationDetails, FlatObject selectedLine, EntityReferenceData jobOrderRef, List<DTOSrvExecutionOrderLine> ordersList) {
		GUIActionResult result = new GUIActionResult();
		DTOSrvExecutionOperationDetailLine actualLine = operationDetails.stream()
				.filter(l -> ObjectChecker.areEqual(l.getId(), Fields.id(selectedLine)))
				.findFirst().orElse(null);
		if (actualLine == null) {
			return result.failure(NaMaText.resource("Please Select a specific row"));
		}
		if (ObjectChecker.isNotEmptyOrNull(actualLine.getFromDate())) {
			return result.failure(NaMaText.resource("srvcOperationAlreadyStarted"));
		}
		actualLine.setStatus(SrvCJobOrderStatus.UnderProcessing.name());
		actualLine.setFromDate(ActionContextUtils.adjustedNow());
		actualLine.setFromTime(ActionContextUtils.adjustedNow());
		result.addUpdatedValues("operationDetails",
				FlatObjectUtilies.processCollection(operationDetails, "operationDetails"));
		if (orderDoesNotHaveAnyUnderProcessingLines(ordersList, jobOrderRef)) {
			ordersList.add(createOrderExecLine(actionContext, jobOrderRef, SrvCJobOrderStatus.UnderProcessing.name()));
			result.addUpdatedValues("orders", FlatObjectUtilies.processCollection(ordersList, "orders"));
		}
		return result;
	}
	
	// Finishes the selected operationDetails row; unlike finishLineOperation, it first requires a
	// from date, so an operation cannot be finished before it is started.
	@GUIAction(id = "finishCurrentLineOperation", contextFields = { "operationDetails",
			"____SELECTED_LINE___operationDetails" })
	public GUIActionResult finishCurrentLineSrvcOperation(ActionContext actionContext,
			List<DTOSrvExecutionOperationDetailLine> operationDetails, FlatObject selectedLine) {
		GUIActionResult result = new GUIActionResult();
		DTOSrvExecutionOperationDetailLine actualLine = operationDetails.stream()
				.filter(l -> ObjectChecker.areEqual(l.getId(), Fields.id(selectedLine)))
				.findFirst().orElse(null);
		if (actualLine == null) {
			return result.failure(NaMaText.resource("Please Select a specific row"));
		}
		// The not-started check comes before the already-finished check, so a row with a to date
		// but no from date reports operationNotStartedYet.
		if (ObjectChecker.isEmptyOrNull(actualLine.getFromDate())) {
			return result.failure(NaMaText.resource("operationNotStartedYet"));
		}
		if (ObjectChecker.isNotEmptyOrNull(actualLine.getToDate())) {
			return result.failure(NaMaText.resource("operationAleardyFinished"));
		}
		actualLine.setStatus(SrvCJobOrderStatus.Finished.name());
		actualLine.setToDate(ActionContextUtils.adjustedNow());
		actualLine.setToTime(ActionContextUtils.adjustedNow());
		result.addUpdatedValues("operationDetails",
				FlatObjectUtilies.processCollection(operationDetails, "operationDetails"));
		return result;
	}
}
