/*
 * Handles the form actions for the "OrderExecution" entity: button actions, field-change post
 * actors, grid-insert defaults, suggestions, searcher filters and widget enable/disable rules. The
 * addOrder and CollectData actions build a request, call SupplyChainUtilityWS through
 * ServiceUtility, and merge the returned execution lines into the current "details" list. That
 * merged list goes back to the form as a whole collection flattened by
 * FlatObjectUtilies.processCollection. The term.costMode field links three handlers: the term post
 * actor writes it, its own post actor triggers re-prevalidation, and prevalidateTotalCost reads it
 * to decide whether the cost fields are editable.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.enums.OrderStatus;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOOrderExecutionLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOOrderExecutionDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOOrderExecutionTermConfig;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOOrderOperationsDetailsRequest;
import com.alrito.modules.supplychain.enums.ExecutionCostMode;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class-level GuiField declares term.costMode as a text field on the form, so post actors and
 * prevalidators can target it by that id.
 */
@ActionsClass(entityTypes = { "OrderExecution" })
@GuiField(id = "term.costMode", type = FieldType.Text)
public class OrderExecutionPostActions {
	
	// Field id of the cost mode taken from the selected term; it serves as a post-actor key, a
	// prevalidator context field and the key written by postOrderTermConfigAction, so these must
	// stay in step.
	private static final String OrderExecution_costMode = "term.costMode";
	// Asks the user for an order and a customer, then replaces the whole details grid with the
	// current lines plus the lines the service reports for that order, operation and customer.
	@GUIAction(id = "addOrder", questions = { "order", "customer" }, contextFields = { "details" , "operation"},
			questionsMetadata = @GUIFields(fields = {
				@GuiField(enabled= true, id ="order", calculated = false, type= FieldType.Reference, referenceEntityType = "GlassJobOrder"),
				@GuiField(enabled= true, id ="customer", calculated = false, type= FieldType.Reference,  referenceEntityType = "Customer")
			})
			)
	public GUIActionResult applyOrder(ActionContext actionContext, List<DTOOrderExecutionLine> details, EntityReferenceData operation, EntityReferenceData orderRef, EntityReferenceData customer) {
		var result = new GUIActionResult();
		// The helper may return a fresh list rather than the one passed in, so its return value is
		// what must be sent back.
		details = createJobOrderDetails( details, operation, orderRef, customer);
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
		return result;
	}
	
	// Returns the current lines with the service's lines appended after them; returned lines are
	// not matched against existing ones. A null or empty list starts a new list. A single line
	// without an item number is treated as a blank placeholder row and dropped, so adding to a
	// fresh form yields only the fetched lines.
	private List<DTOOrderExecutionLine> createJobOrderDetails(List<DTOOrderExecutionLine> details, EntityReferenceData operation, EntityReferenceData orderRef, EntityReferenceData customer) {
		if(ObjectChecker.isEmptyOrNull(details)) {
			details = new ArrayList<DTOOrderExecutionLine>();
		}
		if (details.size() == 1 && ObjectChecker.isEmptyOrNull(details.get(0).getItemNumber())) {
			details = new ArrayList<DTOOrderExecutionLine>();
		}
		
		var  utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		
		var detailsRequest = new DTOOrderOperationsDetailsRequest();
		
		detailsRequest.setOperation(operation);
		detailsRequest.setOrder(orderRef);
		detailsRequest.setCustomer(customer);
		var result = utilityServiceClient.getOrderOperationsDetails(new SendRequest(detailsRequest));
		// A null response, a failed result or missing data leaves the grid's current lines
		// unchanged instead of raising an error.
		if (result == null || !result.getResult().isSucceded() || result.getData() == null) {
			return details;
		}
		var details2 = (result.getData()).getDetails();
		if (ObjectChecker.isNotEmptyOrNull(details2)) {
			details.addAll(details2);
		}
		
		return details;
		
	}

	// When a line is inserted into the details grid, it is prefilled with the header's operation,
	// start time and end time.
	@GridActor(contextFields = { "startTime", "endTime", "operation" }, fieldId = "details", actions = { GridAction.InsertLine })
	public ListOfGenericValues postGridAction(ActionContext context, Date startTime, Date endTime, EntityReferenceData operationRef) {
		var listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("details.operation", operationRef);
		listOfGenericValues.addValue("details.startTime", startTime);
		listOfGenericValues.addValue("details.endTime", endTime);
		return listOfGenericValues;
	}
	
	// When the term changes, this loads the term through DocumentTermWS and copies the cost mode
	// from its config into term.costMode. It then re-prevalidates totalCost and
	// details.executionCost so their editability follows the new mode. A missing term or config
	// returns no values and leaves the cost mode as it was.
	@PostActor(value = "term", fieldsToPrevalidate = { "totalCost", "details.executionCost" })
 	public ListOfGenericValues postOrderTermConfigAction(ActionContext actionContext) {
		var listOfGenericValues = new ListOfGenericValues();
		var termRef = (EntityReferenceData) actionContext.fieldValue();
		var term = (DTODocumentTerm) ActionContextUtils.getReference(termRef, DocumentTermWS.class);
		if (ObjectChecker.isEmptyOrNull(term)) {
			return listOfGenericValues;
		}
		var termConfig = term.getTermConfig();
		if (ObjectChecker.isEmptyOrNull(termConfig)) {
			return listOfGenericValues;
		}
		// The cast requires the term's config to flatten back into a DTOOrderExecutionTermConfig;
		// any other config type raises ClassCastException.
		DTOOrderExecutionTermConfig orderTerm = (DTOOrderExecutionTermConfig) FlatObjectUtilies.toRealObject(termConfig);
		listOfGenericValues.addValue(OrderExecution_costMode, orderTerm.getCostMode());
		return listOfGenericValues;
	}

	// Sets no values; it exists so that a change to the cost mode re-runs prevalidateTotalCost for
	// the two cost fields.
	@PostActor(value = OrderExecution_costMode, fieldsToPrevalidate = { "totalCost", "details.executionCost" })
	public ListOfGenericValues postOrderCostModeAndTypeAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// On item number change, the line's own operation is used if set, otherwise the header
	// operation. The header's start and end times are then written onto the line.
	@PostActor(value = "details.itemNumber", contextFields = { "startTime", "endTime", "operation", "details.operation" })
	public ListOfGenericValues postDetailsItemNumber(ActionContext actionContext, Date startTime, Date endTime, EntityReferenceData headerOperation, EntityReferenceData detailsOperation) {
		ListOfGenericValues values = null;
		if (ObjectChecker.isNotEmptyOrNull(detailsOperation)) {
			values = JobOrderUtility.postDetailsItemNumber(actionContext, detailsOperation, false);
		} else {
			values = JobOrderUtility.postDetailsItemNumber(actionContext, headerOperation, false);
		}
		values.addValue("details.startTime", startTime);
		values.addValue("details.endTime", endTime);
		return values;
	}
	
	// Both totalCost and each line's executionCost are editable only when the cost mode equals
	// ExecutionCostMode.Manual under ObjectChecker.areEqual. Any other mode, including an empty
	// one, disables them.
	@PreValidators({ @PreValidator(value = "totalCost", contextFields = OrderExecution_costMode), @PreValidator(value = "details.executionCost", contextFields = OrderExecution_costMode) })
	public WidgetState prevalidateTotalCost(ActionContext actionContext, String costMode) {
		if (ObjectChecker.areEqual(costMode, ExecutionCostMode.Manual)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}
	
	// These fields are always shown disabled, so users cannot edit them directly.
	@PreValidators({ @PreValidator(value = "term.costMode"), @PreValidator(value = "details.customer"), @PreValidator(value = "details.executedServices"), @PreValidator(value = "details.serviceQty.quantity.primeQty.uom"), @PreValidator(value = "details.serviceQty.quantity.primeQty.value") })
	public WidgetState prevalidateDisabled(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Builds a fixed period of value 3 in Hour units.
	public DTOTimePeriod getTimePeriod(Date startTime, Date endTime) {
		var dtoTimePeriod = new DTOTimePeriod();
		dtoTimePeriod.setUom(TimePeriodType.Hour.toString()); 
		dtoTimePeriod.setValue(new BigDecimal(3));
		return dtoTimePeriod;
	}
	
	// Item number suggestions come from JobOrderUtility, filtered by unSatisfiedPieces and
	// restricted to orders in Approved or InProgress status. As in postDetailsItemNumber, the
	// line's operation takes precedence over the header's.
	@SuggestionProvider(contextFields = { "operation", "details.operation" }, fieldId = "details.itemNumber")
	public SuggestionList suggestItemDetailsItemNumber(ActionContext context, EntityReferenceData headerOperationRef, EntityReferenceData detailOperationRef) {
		if (ObjectChecker.isNotEmptyOrNull(detailOperationRef)) {
			return JobOrderUtility.suggestItemDetailsItemNumberBy(context, "unSatisfiedPieces",detailOperationRef, OrderStatus.Approved.toString(), OrderStatus.InProgress.toString());
		} else {
			return JobOrderUtility.suggestItemDetailsItemNumberBy(context, "unSatisfiedPieces", headerOperationRef, OrderStatus.Approved.toString(), OrderStatus.InProgress.toString());
		}
	}

	// When the header operation changes and the grid holds exactly one line with no operation,
	// that line takes the new operation and the grid is resent. With zero lines, several lines, or
	// a line that already has an operation, nothing is changed. details.operation is
	// re-prevalidated either way.
	@PostActor(value = "operation",contextFields = "details" ,fieldsToPrevalidate = { "details.operation" })
	public ListOfGenericValues postOperationAction(ActionContext context  , List<DTOOrderExecutionLine> details) {
		var listOfGenericValues = new ListOfGenericValues();
		if(		ObjectChecker.isNotEmptyOrNull(details) && details.size() == 1
				&& ObjectChecker.isEmptyOrNull(details.get(0).getOperation())	) {
			details.get(0).setOperation((EntityReferenceData) context.fieldValue());
			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		}

		return listOfGenericValues;
	}
	
	// A line's operation is editable only while the header operation is empty; once the header has
	// one, line operations are locked.
	@PreValidator(value = "details.operation",contextFields = "operation")
	public WidgetState prevalidateDetailsOperations(ActionContext actionContext, EntityReferenceData operationRef) {
		if (ObjectChecker.isEmptyOrNull(operationRef)) {
			return WidgetState.Enabled;
		} else  {
			return WidgetState.Disabled;
		}
	}
	
	
	// Collects execution lines from the service using the range filters (item, job order, job
	// order book, date, importance, warehouse), the header operation and up to twenty individually
	// picked job orders. Every form value is copied onto the request as is, including nulls.
	@GUIAction(
			id = "CollectData",
			contextFields = {
				"fromItem", "toItem",
				"fromJobOrder" ,"toJobOrder",
				"fromJobOrderBook" ,"toJobOrderBook",
				"fromDate" ,"toDate",
				"fromImportance" ,"toImportance",
				"fromWarehouse" ,"toWarehouse",
				"operation",
				"details",
				"jobOrder","jobOrder2","jobOrder3","jobOrder4","jobOrder5",
				"jobOrder6","jobOrder7","jobOrder8","jobOrder9","jobOrder10",
				"jobOrder11","jobOrder12","jobOrder13","jobOrder14","jobOrder15",
				"jobOrder16","jobOrder17","jobOrder18","jobOrder19","jobOrder20",
			})
	public GUIActionResult collectData(ActionContext context,
			EntityReferenceData fromItem, EntityReferenceData toItem,
			EntityReferenceData fromJobOrder , EntityReferenceData toJobOrder,
			EntityReferenceData fromJobOrderBook , EntityReferenceData toJobOrderBook,
			Date fromDate , Date toDate,
			String fromImportance , String toImportance,
			EntityReferenceData fromWarehouse , EntityReferenceData toWarehouse,
			EntityReferenceData operation,
			List<DTOOrderExecutionLine> details,
			EntityReferenceData jobOrder, EntityReferenceData jobOrder2, EntityReferenceData jobOrder3, EntityReferenceData jobOrder4, EntityReferenceData jobOrder5,
			EntityReferenceData jobOrder6, EntityReferenceData jobOrder7, EntityReferenceData jobOrder8, EntityReferenceData jobOrder9, EntityReferenceData jobOrder10,
			EntityReferenceData jobOrder11, EntityReferenceData jobOrder12, EntityReferenceData jobOrder13, EntityReferenceData jobOrder14, EntityReferenceData jobOrder15,
			EntityReferenceData jobOrder16, EntityReferenceData jobOrder17, EntityReferenceData jobOrder18, EntityReferenceData jobOrder19, EntityReferenceData jobOrder20
			) {
		var result=new GUIActionResult();
		var ws=ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		
		var request = new DTOOrderExecutionDetailsRequest();
		
		request.setFromItem (fromItem);
		request.setToItem (toItem);
				
		request.setFromJobOrder(fromJobOrder);
		request.setToJobOrder(toJobOrder);
		
		request.setFromJobOrderBook(fromJobOrderBook);
		request.setToJobOrderBook(toJobOrderBook);
		
		request.setFromDate(fromDate);
		request.setToDate(toDate);
		
		request.setFromImportance(fromImportance);
		request.setToImportance(toImportance);
		
		request.setFromWarehouse(fromWarehouse);
		request.setToWarehouse (toWarehouse);
				
		request.setOperation(operation);
		
		//Orders
		
		request.setJobOrder(jobOrder);
		request.setJobOrder2(jobOrder2);
		request.setJobOrder3(jobOrder3);
		request.setJobOrder4(jobOrder4);
		request.setJobOrder5(jobOrder5);
		request.setJobOrder6(jobOrder6);
		request.setJobOrder7(jobOrder7);
		request.setJobOrder8(jobOrder8);
		request.setJobOrder9(jobOrder9);
		request.setJobOrder10(jobOrder10);
		
		request.setJobOrder11(jobOrder11);
		request.setJobOrder12(jobOrder12);
		request.setJobOrder13(jobOrder13);
		request.setJobOrder14(jobOrder14);
		request.setJobOrder15(jobOrder15);
		request.setJobOrder16(jobOrder16);
		request.setJobOrder17(jobOrder17);
		request.setJobOrder18(jobOrder18);
		request.setJobOrder19(jobOrder19);
		request.setJobOrder20(jobOrder20);

		
		// The service receives all filters in one request; how empty bounds are interpreted is
		// left to it.
		var response = ws.getOrderExecutionDetails(new SendRequest(request));
		
		// Only a null response or null data stops the merge here; the result's success flag is not
		// checked.
		if (response == null || response.getData() == null) {
			return result;
		}
		var executionLines = response.getData().getDetails();
		if (ObjectChecker.isNotEmptyOrNull(executionLines)) {
			// Blank rows (no item number) are removed only when new lines arrive, and the passed
			// list itself is modified. For example, a grid of [blank, A] receiving [B, C] becomes
			// [A, B, C], while receiving nothing keeps [blank, A].
			details.removeIf(l->ObjectChecker.isEmptyOrNull(l.getItemNumber()));
			details.addAll(executionLines);
		}
		// The details grid is resent even when the service returned no lines.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
		return result;
	}
	
	
	// Both job order book pickers are limited to books whose documentType is GlassJobOrder.
	@SearcherContexts(value = { @SearcherContext(fieldId = "fromJobOrderBook"), @SearcherContext(fieldId = "toJobOrderBook") })
	public DTOCriteria filterJobOrderBook(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("GlassJobOrder").build();
	}
	
	// Clears the twenty job order pick fields by sending null for each; the range fields and the
	// details grid are left untouched.
	@GUIAction(id = "clearJobOrders")
	public GUIActionResult clearJobOrders(ActionContext context) {
		var result=new GUIActionResult();
		result.addUpdatedValues("jobOrder", null);
		result.addUpdatedValues("jobOrder2", null);
		result.addUpdatedValues("jobOrder3", null);
		result.addUpdatedValues("jobOrder4", null);
		result.addUpdatedValues("jobOrder5", null);
		result.addUpdatedValues("jobOrder6", null);
		result.addUpdatedValues("jobOrder7", null);
		result.addUpdatedValues("jobOrder8", null);
		result.addUpdatedValues("jobOrder9", null);
		result.addUpdatedValues("jobOrder10", null);
		result.addUpdatedValues("jobOrder11", null);
		result.addUpdatedValues("jobOrder12", null);
		result.addUpdatedValues("jobOrder13", null);
		result.addUpdatedValues("jobOrder14", null);
		result.addUpdatedValues("jobOrder15", null);
		result.addUpdatedValues("jobOrder16", null);
		result.addUpdatedValues("jobOrder17", null);
		result.addUpdatedValues("jobOrder18", null);
		result.addUpdatedValues("jobOrder19", null);
		result.addUpdatedValues("jobOrder20", null);
		return result;
	}

	// Empties the details grid by sending an empty, flattened collection under details.
	@GUIAction(id = "clearLines")
	public GUIActionResult clearLines(ActionContext context) {
		var result=new GUIActionResult();
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(new ArrayList<DTOOrderExecutionLine>(), "details"));
		return result;
	}
	
}
