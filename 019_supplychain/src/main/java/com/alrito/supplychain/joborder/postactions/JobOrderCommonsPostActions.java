/*
 * Supplies form behaviour for several job-order document types: a searcher filter, post actions
 * that fill fields after the user edits one, prevalidators that set widget state, and item-number
 * suggestions. The fromDoc post action loads the chosen job order, copies its customer, and asks
 * the supply chain utility service for the lines still to be finished, flattened into the details
 * grid. Both item-number suggesters search supply chain lines, split their comma-separated piece
 * lists, and emit itemNumber followed by piece for each piece that passes the finished and damage
 * checks. checkPieceFoundInDetails is the shared test for whether a piece appears in such a list.
 * The damageType post action and the startFromService prevalidator together clear and disable
 * startFromService for a full damage.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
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
import com.alrito.modules.supplychain.contracts.details.DTOOrderFinishedLine;
import com.alrito.modules.supplychain.contracts.details.DTOSysItemLine;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassJobOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSysServiceLine;
import com.alrito.modules.supplychain.enums.DamageType;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@ActionsClass(entityTypes = {"OrderExecution", "OutsourceRequest", "OrderDamage", "OutsourceReceipt", "OrderDelivery",
		"OutsourceIssue", "OrderFinished" })
public class JobOrderCommonsPostActions {

	// On OrderFinished, the fromDoc picker offers only job orders whose status is InProgress.
	@SearcherContext(fieldId = "fromDoc", entityTypes = "OrderFinished")
	public DTOCriteria filterJobOrders(ActionContext actionContext) {

		return DTOCriteriaBuilder.create()
				.field("orderStatus")
				.equal(OrderStatus.InProgress.toString())
				.build();
	}

	@PostActor(value = "fromDoc", entityTypes = "OrderFinished")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// An empty reference still returns customer as null, so the customer field is cleared
		// along with fromDoc.
		EntityReferenceData orderRef = actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(orderRef)) {
			listOfGenericValues.addValue("customer", null);

			return listOfGenericValues;
		}

		// The cast requires the reference to resolve to a DTOGlassJobOrder.
		DTOGlassJobOrder order = (DTOGlassJobOrder) ActionContextUtils.getReference(actionContext, orderRef);
		listOfGenericValues.addValue("customer", order.getCustomer());

		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		SendRequest request = new SendRequest(orderRef);
		ListResult<DTOOrderFinishedLine> responeLines = utilityServiceClient.findToBeFinishedLines(request);

		// When the service call fails or returns no list, only customer is returned and no details
		// value is sent.
		if (responeLines == null || !responeLines.getResult().isSucceded()) {
			return listOfGenericValues;
		}
		if (responeLines.getList() == null) {
			return listOfGenericValues;
		}

		// The lines are flattened under the "details" prefix so they line up with the details grid
		// fields.
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(responeLines.getList(), "details"));
		return listOfGenericValues;
	}

	// Of this class's entity types, this applies to OrderDamage, OrderDelivery and OrderFinished,
	// since the other four are excluded.
	@PostActor(value = "details.itemNumber", excludeEntities = {"OrderExecution", "OutsourceRequest", "OutsourceIssue",
			"OutsourceReceipt" })
	public ListOfGenericValues postItemNumberAction(ActionContext context) {

		return JobOrderUtility.postDetailsItemNumber(context);
	}

	@SearcherContexts({ @SearcherContext(fieldId = "details.item"),
			@SearcherContext(fieldId = "jobBomLines.item.itemCode") })
	public static DTOCriteria filterStockItem(ActionContext context) {
		return JobOrderUtility.filterItemType(context, ItemType.Stock);

	}

	// These detail, resLines and orderMaterialLines fields are disabled for every entity type of
	// this class, whatever the record's state.
	@PreValidators({ @PreValidator("details.item"), @PreValidator("details.lineId"),
			@PreValidator("details.order"), @PreValidator("details.pieceNumber"),
			@PreValidator("details.quantity.measureQty"), @PreValidator("details.totalCost"),
			@PreValidator("details.quantity.measures.height"), @PreValidator("details.quantity.measures.width"),
			@PreValidator("details.quantity.measures.length"), @PreValidator("details.quantity.measures.text"),
			@PreValidator("details.quantity.measures"), @PreValidator("details.quantity.quantity.primeQty.uom"),
			@PreValidator("details.quantity.quantity.primeQty.value"), @PreValidator("resLines"),
			@PreValidator("orderMaterialLines"), })
	public WidgetState prevalidateDisabled(ActionContext actionContext) {

		return WidgetState.Disabled;
	}

	@SuggestionProvider(fieldId = "details.itemNumber", contextFields = { "customer", "fromDoc" }, entityTypes = { "OrderFinished"
	})
	public SuggestionList suggestOrderFinishedItemNumbers(ActionContext context, EntityReferenceData customerRef,
			EntityReferenceData fromDoc) {
		SuggestionList suggestionList = new SuggestionList();
		// The TreeSet sorts the suggestions and removes duplicates when the same item number and
		// piece come from more than one line.
		Set<String> itemList = new TreeSet<>();

		DTOExpressionBuilder criteriaBuilder = DTOCriteriaBuilder.create().new DTOExpressionBuilder();
		// Records whether a filter has already been written, so that and() is added only between
		// expressions and the status block is bracketed only when it follows one.
		boolean hasPrevExpression = false;

		if (ObjectChecker.isNotEmptyOrNull(customerRef)) {
			criteriaBuilder = criteriaBuilder.field("customer.id").equal(customerRef.getId());
			hasPrevExpression = true;
		}
		// fromDoc filters only when it has both an entity type and an id; a partial reference is
		// ignored.
		if (ObjectChecker.isNotEmptyOrNull(fromDoc) && ObjectChecker.isNotEmptyOrNull(fromDoc.getEntityType())
				&& ObjectChecker.isNotEmptyOrNull(fromDoc.getId())) {
			if (hasPrevExpression) {
				criteriaBuilder = criteriaBuilder.and();
			}
			criteriaBuilder = criteriaBuilder.field("order.id").equal(fromDoc.getId());
			hasPrevExpression = true;
		}
		if (hasPrevExpression) {
			// With both references set, the criteria read customer.id = c and order.id = o and
			// (statuses), so the status block acts as one operand.
			criteriaBuilder = criteriaBuilder.and().openBraket();
		}
		criteriaBuilder = JobOrderUtility.addStatusesCriteria(criteriaBuilder, OrderStatus.Approved.toString(),
				OrderStatus.InProgress.toString(), OrderStatus.Finished.toString());

		if (hasPrevExpression) {
			criteriaBuilder = criteriaBuilder.closeBraket();
		}

		List<String> columnsToget = Arrays.asList("itemNumber", "toBeFinishedDetails", "damagedDetails");
		// At most 300 item lines are read.
		List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain", DTOSysItemLine.class.getName(),
				columnsToget, criteriaBuilder.build(), 300);
		if (ObjectChecker.isNotEmptyOrNull(tabularResult)) {
			for (DTOTabularResult dtoTabularResult : tabularResult) {
				String itemNumber = (String) dtoTabularResult.get("itemNumber");
				String damagedDetails = (String) dtoTabularResult.get("damagedDetails");
				// Example: itemNumber "A", toBeFinishedDetails "1,2,3" and damagedDetails "2" give
				// the suggestions A1 and A3.
				String finishedDetails = (String) dtoTabularResult.get("toBeFinishedDetails");
				if (ObjectChecker.isEmptyOrNull(finishedDetails)) {
					finishedDetails = "";
				}
				String[] pieceNumberDetails = finishedDetails.split(",");
				for (String pieceNumber : pieceNumberDetails) {
					boolean isDamaged = checkPieceFoundInDetails(pieceNumber, damagedDetails);
					if (!isDamaged) {
						itemList.add(itemNumber + pieceNumber);
					}
				}
			}
		}
		suggestionList.addItems(new ArrayList<>(itemList));
		return suggestionList;
	}

	@SuggestionProvider(fieldId = "details.itemNumber", entityTypes = { "OrderDamage"
			}, contextFields = { "damagedService" })
	public SuggestionList suggestOrderDamageItemNumbers(ActionContext context, EntityReferenceData operationRef) {
		SuggestionList suggestionList = new SuggestionList();
		Set<String> itemList = new TreeSet<>();

		// Without a damaged service reference, no search is made and the list is empty.
		if (ObjectChecker.isEmptyOrNull(operationRef)) {
			return suggestionList;
		}

		List<DTOTabularResult> tabularResults = (resultItemDamages(context, operationRef,
				OrderStatus.Approved.toString(), OrderStatus.InProgress.toString(), OrderStatus.Finished.toString()));

		if (ObjectChecker.isNotEmptyOrNull(tabularResults)) {
			addItemNumberFromColumn(itemList, tabularResults, "satisfiedPieces");
		}

		suggestionList.addItems(new ArrayList<>(itemList));
		return suggestionList;
	}

	// Adds itemNumber followed by piece for each piece in the given column that is not in
	// rejectedDetails and is either not in systemLine.finishedDetails or belongs to a line with
	// finishNotRequired set. Example: satisfiedPieces "1,2,3", rejectedDetails "3",
	// finishedDetails "1" give A2 only, and A1 and A2 when finishNotRequired is true.
	private void addItemNumberFromColumn(Set<String> itemList, List<DTOTabularResult> tabularResults, String column) {
		for (DTOTabularResult tabularResult : tabularResults) {
			String itemNumber = (String) tabularResult.get("itemNumber");
			String finishedDetails = (String) tabularResult.get("systemLine.finishedDetails");
			String rejectedDetails = (String) tabularResult.get("rejectedDetails");

			boolean finishNotRequired = ObjectChecker.isTrue((Boolean) tabularResult.get("systemLine.finishNotRequired"));

			String detailsString = (String) tabularResult.get(column);
			// Rows with an empty column contribute nothing.
			if (ObjectChecker.isEmptyOrNull(detailsString)) {
				continue;
			}
			String[] pieces = detailsString.split(",");
			for (String pieceNumber : pieces) {

				boolean isNotfinished = !checkPieceFoundInDetails(pieceNumber, finishedDetails);
				boolean isNotDamaged = !checkPieceFoundInDetails(pieceNumber, rejectedDetails);

				if (isNotDamaged && (isNotfinished || finishNotRequired)) {
					itemList.add(itemNumber + pieceNumber);
				}

			}
		}
	}

	// Matches the piece against each comma-separated token exactly, with no trimming, so " 2" does
	// not match "2". Null or empty details become "", which splits into a single empty token. The
	// loop does not stop at the first match, but the result is the same.
	public static boolean checkPieceFoundInDetails(String pieceNumber, String details) {
		boolean isFound = false;
		if (ObjectChecker.isEmptyOrNull(details)) {
			details = "";
		}
		String[] pieces = details.split(",");
		for (String piece : pieces) {
			if (ObjectChecker.areEqual(piece, pieceNumber)) {
				isFound = true;
			}
		}
		return isFound;
	}

	public static List<DTOTabularResult> resultItemDamages(ActionContext context, EntityReferenceData operationRef,
			String... orderStatuses) {
		List<String> columnsToget = null;

		// Selects only service lines of the given operation that have a non-empty satisfiedPieces.
		// operationRef must be non-null because getId is called on it directly.
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().new DTOExpressionBuilder()
				.field("operation.id").equal(operationRef.getId()).and().field("satisfiedPieces").notEqual("");

		columnsToget = Arrays.asList("itemNumber", "satisfiedPieces", "rejectedDetails", "systemLine.finishedDetails",
				"systemLine.finishNotRequired");

		// With no statuses passed, no status filter is added.
		if (ObjectChecker.isNotEmptyOrNull(orderStatuses)) {
			criteria = criteria.and().openBraket();
			criteria = JobOrderUtility.addStatusesCriteria(criteria, orderStatuses);
			criteria = criteria.closeBraket();
		}

		// At most 30 service lines are returned.
		List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain",
				DTOSysServiceLine.class.getName(), columnsToget, criteria.build(), 30);
		return tabularResult;
	}

	@PostActor(value = "damageType", fieldsToPrevalidate = { "startFromService"
	})
	public ListOfGenericValues postDamageType(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		String damageType = actionContext.fieldValue();
		// For FullDamage, startFromService is cleared. For any other value, the result carries no
		// fields.
		if (ObjectChecker.areEqual(damageType, DamageType.FullDamage)) {
			listOfGenericValues.addValue("startFromService", null);
		}

		return listOfGenericValues;
	}

	@PreValidator(value = "startFromService", contextFields = "damageType")
	public WidgetState prevalidateStartFromService(ActionContext actionContext, String damageType) {
		// Same rule as postDamageType: disabled for FullDamage, and enabled otherwise, including
		// when damageType is empty.
		if (ObjectChecker.areEqual(damageType, DamageType.FullDamage)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

}
