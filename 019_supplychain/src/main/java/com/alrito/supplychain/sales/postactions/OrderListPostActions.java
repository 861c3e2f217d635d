/*
 * Server-side GUI actions for a glass order list form. collectOrders asks the supply-chain utility
 * service for order entries within a date, order, customer and item range, turns each entry into
 * an order line, and fills the "orders" grid along with a "branches" summary. The summary holds
 * the distinct order count, total price and total quantity per branch. calculateBranches rebuilds
 * it from the whole grid after collection and after a grid insert or delete, and postOrder adjusts
 * it in place when a row's order is changed or cleared. viewElements loads the detail lines of the
 * listed orders into the "details" grid with a summed quantity, export hands out a download link
 * for a saved list, and the static searcher contexts narrow reference lookups.
 */
package com.alrito.supplychain.sales.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.CommonUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.ModuleWS;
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
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.enums.OrderStatus;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOrderLine;
import com.alrito.modules.supplychain.contracts.details.DTOOrderListBranchData;
import com.alrito.modules.supplychain.contracts.details.DTOOrderListLine;
import com.alrito.modules.supplychain.contracts.details.DTOSysItemLine;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassJobOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOOrderListSysItemRequest;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Binds these actions to the GlassOrderList entity; the field metadata declares the details grid
 * columns filled by viewElements, the two filter references it reads and the totalAnalysisQtry
 * total it writes.
 */
@ActionsClass(entityTypes = { "GlassOrderList" })
@GUIFields(fields =
{
        @GuiField(id = "details", type = FieldType.Detail),
        @GuiField(id = "details.item.item", type = FieldType.Reference, referenceEntityType = "InvItem"),
        @GuiField(id = "details.quantity.measures.text", type = FieldType.Text),
        @GuiField(id = "details.quantity.quantity.primeQty.value", type = FieldType.Decimal),
        @GuiField(id = "details.genericDimensions.branch", type = FieldType.Reference, referenceEntityType = "Branch"),
        @GuiField(id = "filter.item", enabled = true, type = FieldType.Reference, referenceEntityType = "InvItem"),
        @GuiField(id = "filter.branch", enabled = true, type = FieldType.Reference, referenceEntityType = "Branch"),
        @GuiField(id = "totalAnalysisQtry")

})

public class OrderListPostActions {
	
	// The four questions are asked of the user and arrive as fromDate, toDate, orderRef and
	// customerRef, after fromItem and toItem, which are taken from the form's context fields.
	@GUIAction(id = "collectOrders", questions = { "fromDate", "toDate", "order", "customer" }, contextFields = { "fromItem", "toItem" },
	             
	questionsMetadata = @GUIFields(fields = { @GuiField(id = "fromDate", type = FieldType.Date, enabled = true, calculated = false),
	            @GuiField(id = "toDate", type = FieldType.Date, enabled = true, calculated = false),
	            @GuiField(id = "order", type = FieldType.Reference, referenceEntityType = "GlassJobOrder", enabled = true, calculated = false),
	            @GuiField(id = "customer", type = FieldType.Reference, referenceEntityType = "Customer", enabled = true, calculated = false)}))

	public GUIActionResult collectOrders(ActionContext actionContext, EntityReferenceData fromItem, EntityReferenceData toItem,
	            Date fromDate, Date toDate, EntityReferenceData orderRef, EntityReferenceData customerRef) {
		GUIActionResult result = new GUIActionResult();
		// Client for the supplychain module's utility service, obtained the same way in export.
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
		            "supplychain");
		// Each filter is copied as it comes, null ones included.
		DTOOrderListSysItemRequest detailsRequest = new DTOOrderListSysItemRequest();
		detailsRequest.setFromDate(fromDate);
		detailsRequest.setOrder(orderRef);
		detailsRequest.setCustomer(customerRef);
		detailsRequest.setToDate(toDate);
		detailsRequest.setFromItem(fromItem);
		detailsRequest.setToItem(toItem);
		ListResult<DTOSysItemLine> getResult = utilityServiceClient.listOrderListEntries(new SendRequest(detailsRequest));
		// Only a successful result that carries a list adds updated values; in every other case
		// the returned result is empty.
		if (getResult != null && getResult.getResult().isSucceded() && getResult.getList() != null) {
			List<DTOOrderListLine> orderLines = new ArrayList<DTOOrderListLine>();

			for (DTOSysItemLine sysLine : getResult.getList()) {

				DTOOrderListLine orderListLine = createOrderListLine(sysLine);
				orderLines.add(orderListLine);
			}

			// The "orders" prefix maps the lines onto the orders grid fields.
			FlatObjectList flatOrders = FlatObjectUtilies.processCollection(orderLines, "orders");

			// Calculate branches
			List<DTOOrderListBranchData> branches = calculateBranches(orderLines);
			FlatObjectList flatBranches = FlatObjectUtilies.processCollection(branches, "branches");

			// Results
			result.addUpdatedValues("branches", flatBranches);
			result.addUpdatedValues("orders", flatOrders);
			return result;
		}

		return result;
	}

	// Maps one service line to a grid line: the total price comes from the sales price with
	// services, and the source BOM line and the service line's own id are kept as sourceLineId and
	// sysLineId.
	private DTOOrderListLine createOrderListLine(DTOSysItemLine sysLine) {
		DTOOrderListLine orderListLine = new DTOOrderListLine();
		orderListLine.setCustomer(sysLine.getCustomer());
		orderListLine.setItem(sysLine.getItem());
		orderListLine.setOrder(sysLine.getOrder());
		orderListLine.setQuantity(sysLine.getQuantity());
		orderListLine.setTotalPrice(sysLine.getSalesPriceWithServices());
		orderListLine.setSourceLineId(sysLine.getSourceBOMLine());
		orderListLine.setValueDate(sysLine.getValueDate());
		orderListLine.setSysLineId(sysLine.getId());
		orderListLine.setDimensions(sysLine.getDimensions());
		return orderListLine;
	}

	// Rebuilds the per-branch summary from scratch. Lines whose branch is empty are skipped,
	// because getBranchOf returns null for them. Price and quantity are summed line by line, and a
	// null total price counts as zero.
	private List<DTOOrderListBranchData> calculateBranches(List<DTOOrderListLine> orders) {
		ArrayList<DTOOrderListBranchData> branches = new ArrayList<DTOOrderListBranchData>();
		if (ObjectChecker.isEmptyOrNull(orders))
			return branches;
		for (int i = 0; i < orders.size(); i++) {
			DTOOrderListLine line = orders.get(i);
			// get or create branch
			DTOOrderListBranchData branch = getBranchOf(branches, line.getDimensions().getBranch());
			if (ObjectChecker.isNotEmptyOrNull(branch)) {
				int endIndex = i + 1;
				if (endIndex == orders.size())
					endIndex = orders.size();
				// Takes the prefix of lines up to and including the current one; its distinct
				// order codes for this branch give the count so far. The last line of a branch
				// sees all of them, so the final count is the branch's distinct orders. Example:
				// lines (X,O1), (X,O1), (Y,O2) leave X at 1 and Y at 1.
				List<DTOOrderListLine> subList = orders.subList(0, endIndex);
				// The TreeSet drops repeated order codes, so several lines of one order count
				// once.
				Set<String> ordersSet = new TreeSet<String>();
				for (DTOOrderListLine dtoOrderListLine : subList) {
					if (ObjectChecker.areEqual(dtoOrderListLine.getDimensions().getBranch(), line.getDimensions().getBranch())) {
						ordersSet.add(dtoOrderListLine.getOrder().getCode());
					}
				}
				// With a single line the count is 1 either way, the same value getBranchOf set.
				if (orders.size() == 1)
					branch.setNumOfOrders(orders.size());
				else
					branch.setNumOfOrders(ordersSet.size());
				branch.setTotalPrice(branch.getTotalPrice()
				            .add(ObjectChecker.getFirstNotEmptyObj(line.getTotalPrice(), BigDecimal.ZERO)));
				// Quantity is read through quantity.quantity.primeQty.value, the same path as the
				// grid's quantity column.
				branch.setTotalQty(branch.getTotalQty().add(line.getQuantity().getQuantity().getPrimeQty().getValue()));
			}
		}
		return branches;
	}

	// Runs when a row's orders.order changes. The context fields supply the current branches
	// summary and the row's current branch, quantity and total price.
	@PostActor(value = "orders.order", contextFields = { "branches", "orders.dimensions.branch",
	            "orders.quantity.quantity.primeQty.value", "orders.totalPrice"
	})
	public ListOfGenericValues postOrder(ActionContext context, List<DTOOrderListBranchData> branches,
	            EntityReferenceData branchRef, BigDecimal totalQtyLine, BigDecimal totalPriceLine) {
		ListOfGenericValues result = new ListOfGenericValues();
		// The new value of the changed field, which is the chosen order reference.
		EntityReferenceData orderRef = (EntityReferenceData) context.fieldValue();
		// Clearing the order empties the row's derived fields and takes the row's amounts out of
		// its branch: one order fewer, with price and quantity subtracted and nulls counted as
		// zero.
		if (ObjectChecker.isEmptyOrNull(orderRef)) {
			result.addValue("orders.valueDate", null);
			result.addValue("orders.customer", null);
			result.addValue("orders.dimensions.branch", null);
			result.addValue("orders.quantity.quantity.primeQty.value", null);
			result.addValue("orders.totalPrice", null);
			// If the row's branch is not yet in the list, getBranchOf adds it with count 1 before
			// this decrement.
			DTOOrderListBranchData branchData = getBranchOf(branches, branchRef);
			if (branchData != null) {
				branchData.setNumOfOrders(branchData.getNumOfOrders() - 1);
				branchData.setTotalPrice(branchData.getTotalPrice()
				            .subtract(ObjectChecker.getFirstNotEmptyObj(totalPriceLine, BigDecimal.ZERO)));
				branchData.setTotalQty(branchData.getTotalQty()
				            .subtract(ObjectChecker.getFirstNotEmptyObj(totalQtyLine, BigDecimal.ZERO)));
			}
			FlatObjectList flatBranches = FlatObjectUtilies.processCollection(branches, "branches");
			result.addValue("branches", flatBranches);
			return result;
		}

		// Loads the full job order so its date, net value, branch and customer can be copied into
		// the row.
		DTOGlassJobOrder jobOrder = ActionContextUtils.getReference(context, orderRef);
		Date valueDate = jobOrder.getValueDate();
		BigDecimal totalPrice = jobOrder.getMoney().getNetValue();
		EntityReferenceData branch = jobOrder.getBranch();
		EntityReferenceData customer = jobOrder.getCustomer();
		// getBranchOf appends a new branch that already counts 1 order, so comparing sizes
		// increments only an existing branch. Example: with 2 branches known, an order of a third
		// branch grows the list to 3 and keeps its count at 1, while an order of a known branch
		// raises that branch's count by 1.
		int knownBranches = branches.size();
		DTOOrderListBranchData branchData = getBranchOf(branches, branch);
		if (branches.size() == knownBranches)
			branchData.setNumOfOrders(branchData.getNumOfOrders() + 1);
		// The order's net value is added to the branch's price total.
		branchData.setTotalPrice(branchData.getTotalPrice().add(totalPrice));
		FlatObjectList flatBranches = FlatObjectUtilies.processCollection(branches, "branches");
		result.addValue("branches", flatBranches);
		result.addValue("orders.customer", customer);
		result.addValue("orders.valueDate", valueDate);
		result.addValue("orders.totalPrice", totalPrice);
		result.addValue("orders.dimensions.branch", branch);
		return result;
	}

	// Returns Disabled for every orders and branches field listed here, so those columns are shown
	// read-only.
	@PreValidators(
	{ @PreValidator("orders.item"), @PreValidator("orders.quantity.measureQty"), @PreValidator("orders.quantity.measures.length"),
	            @PreValidator("orders.quantity.measures.width"), @PreValidator("orders.quantity.measures.height"),
	            @PreValidator("orders.quantity.quantity.primeQty.uom"),
	            @PreValidator("orders.quantity.quantity.primeQty.value"),
	            @PreValidator("orders.dimensions.branch"), @PreValidator("orders.customer"), @PreValidator("orders.totalPrice"),
	            @PreValidator("orders.valueDate"), @PreValidator("branches.branch"), @PreValidator("branches.numOfOrders"),
	            @PreValidator("branches.totalPrice"), @PreValidator("branches.totalQty")

	})
	public WidgetState diabledFields(ActionContext context) {
		return WidgetState.Disabled;
	}
	
	// Fires after a line is inserted into or deleted from the orders grid and rebuilds the branch
	// summary from the lines now present.
	@GridActor(fieldId = "orders", actions = { GridAction.DeleteLine, GridAction.InsertLine}, contextFields = {"orders"})
	public ListOfGenericValues postDeleteLine(ActionContext context, List<DTOOrderListLine> lines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		List<DTOOrderListBranchData> branches = calculateBranches(lines);
		FlatObjectList flatBranches = FlatObjectUtilies.processCollection(branches, "branches");
		genericValues.addValue("branches", flatBranches);
		return genericValues;
	}	

	// Finds the summary entry whose branch equals the given reference. If none exists, it creates
	// one with count 1 and zero totals and appends it to the caller's list; an empty reference
	// returns null. Callers depend on this append: calculateBranches accumulates into the new
	// entry, and postOrder detects it by the list size.
	private DTOOrderListBranchData getBranchOf(List<DTOOrderListBranchData> branches, EntityReferenceData branch) {
		if (ObjectChecker.isEmptyOrNull(branch))
			return null;
		for (DTOOrderListBranchData branchData : branches) {
			if (ObjectChecker.areEqual(branchData.getBranch(), branch)) {
				return branchData;
			}
		}
		DTOOrderListBranchData branchData = new DTOOrderListBranchData();
		branchData.setBranch(branch);
		branchData.setNumOfOrders(1);
		branchData.setTotalPrice(BigDecimal.ZERO);
		branchData.setTotalQty(BigDecimal.ZERO);
		branches.add(branchData);
		return branchData;
	}

	// Fills the details grid with the order lines of each order in the orders grid, narrowed by
	// the filter branch and item, and puts their summed quantity into totalAnalysisQtry.
	@GUIAction(id = "viewElements", contextFields = { "orders", "filter.branch", "filter.item" })
	public GUIActionResult viewElements(ActionContext actionContext, List<DTOOrderListLine> lines, EntityReferenceData branch,
	            EntityReferenceData item) {
		GUIActionResult result = new GUIActionResult();
		FlatObjectList flatObjectList = new FlatObjectList();

		// Each early exit clears details and sets the total to zero, so rows from an earlier view
		// are not left behind.
		if (ObjectChecker.isEmptyOrNull(lines)) {
			result.addUpdatedValues("details", new FlatObjectList());
			result.addUpdatedValues("totalAnalysisQtry", BigDecimal.ZERO);
			return result;
		}

		ModuleWS moduleWS = ServiceUtility.getModuleServiceClient("supplychain");

		// Only these columns are fetched, and the loop below copies exactly these into each detail
		// row.
		List<String> columnsToget = Arrays.asList("item.item", "genericDimensions.branch", "quantity.measures.text",
		            "calculationFormula", "quantity.quantity.primeQty.value", "remarks");

		List<String> orderIds = new ArrayList<String>();

		for (DTOOrderListLine line : lines) {
			// Rows without an order are skipped, so no id is added for them.
			if (line != null && ObjectChecker.isNotEmptyOrNull(line.getOrder())) {
				orderIds.add(line.getOrder().getId());
			}
		}

		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("documentId").in(orderIds);
		// A branch whose code is "PUBLIC" adds no branch condition, so lines of every branch are
		// returned.
		if (ObjectChecker.isNotEmptyOrNull(branch) && ObjectChecker.areNotEqual(branch.getCode(), "PUBLIC")) {
			builder = builder.and().field("genericDimensions.branch.id").equal(branch.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(item)) {
			builder = builder.and().field("item.item.id").equal(item.getId());
		} else {
			builder = builder.and().field("item.item.itemType").equal(ItemType.Stock.name());
		}

		PagedDTOTabularResult dtoTabularResult = moduleWS.searchFor(SearchRequest.createValueObjectSearchRequest(
		            DTOGlassOrderLine.class, builder
		                        .build(), columnsToget, -1));
		// A failed search is shown as an empty details grid with a zero total.
		if (!dtoTabularResult.getResult().isSucceded()) {
			result.addUpdatedValues("details", new FlatObjectList());
			result.addUpdatedValues("totalAnalysisQtry", BigDecimal.ZERO);
			return result;
		}
		List<DTOTabularResult> list = dtoTabularResult.getList();

		if (ObjectChecker.isEmptyOrNull(list)) {
			result.addUpdatedValues("details", new FlatObjectList());
			result.addUpdatedValues("totalAnalysisQtry", BigDecimal.ZERO);
			return result;
		}

		List<Object> flatObjects = new ArrayList<Object>();

		BigDecimal totalQty = BigDecimal.ZERO;
		for (DTOTabularResult tabularResult : list) {
			FlatObject flatObject = new FlatObject(DTOGlassOrderLine.class);

			Object itemRef = tabularResult.get("item.item");
			// References in the tabular row are converted to flat objects where needed before
			// being set on the detail row.
			flatObject.setFieldValue("item.item", CommonUtils.convertToFlatObjectIfNeeded(itemRef));

			Object branchRef = tabularResult.get("genericDimensions.branch");
			flatObject.setFieldValue("genericDimensions.branch", CommonUtils.convertToFlatObjectIfNeeded(branchRef));

			flatObject.setFieldValue("quantity.measures.text", tabularResult.get("quantity.measures.text"));
			flatObject.setFieldValue("calculationFormula", tabularResult.get("calculationFormula"));
			BigDecimal qty = (BigDecimal) tabularResult.get("quantity.quantity.primeQty.value");
			// Empty quantities are still set on the row but are left out of the total.
			if (ObjectChecker.isNotEmptyOrNull(qty)) {
				totalQty = totalQty.add(qty);
			}
			flatObject.setFieldValue("quantity.quantity.primeQty.value", qty);
			flatObject.setFieldValue("remarks", tabularResult.get("remarks"));
			flatObjects.add(flatObject);
		}

		flatObjectList.setList(flatObjects);
		
		result.addUpdatedValues("totalAnalysisQtry", totalQty);
		result.addUpdatedValues("details", flatObjectList);
		return result;
	}

	// Requires a saved list, since the export is requested by the list's id and code.
	@GUIAction(id = "export", mustBeSaved = true, contextFields = { "id", "code" })
	public GUIActionResult export(ActionContext actionContext, String id, String code) {
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
		            "supplychain");
		// Builds a GlassOrderList reference from the form's id and code and asks the service for
		// the export data.
		GetResult<DTOLargeData> result = supplyChainUtilityWS.exportOrderList(new SendRequest(new EntityReferenceData(
		            "GlassOrderList", id, code, code)));

		// A failed export returns the service's own result as the action failure.
		if (!result.getResult().isSucceded())
			return new GUIActionResult().failure(result.getResult());
		DTOLargeData data = result.getData();

		DTOFileAttachmentInfo attachmentInfo = data.getAttachmentInfo();
		// Registers the data for a one-time download before the link to its file id is returned to
		// the client.
		TempFilesUtils.prepareOneTimeDownload(data);
		return new GUIActionResult().internalUrl(
		            PlaceTokens.linkToFile(attachmentInfo.getFileId(), attachmentInfo, "GlassOrderList"));

	}

	

	// Order lookups in the orders grid offer only orders whose status is Initial.
	@SearcherContext(fieldId = "orders.order")
	public static DTOCriteria filterInitialOrders(ActionContext context) {
		return DTOCriteriaBuilder.create().field("orderStatus").equal(OrderStatus.Initial.toString()).build();
	}
	
	
	// Both item-range lookups offer only Stock items that are marked sellable.
	@SearcherContexts(
	{
	        @SearcherContext(fieldId = "fromItem"), @SearcherContext(fieldId = "toItem")
	})
	public static DTOCriteria filterStockItem(ActionContext context) {
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("itemType").equal(ItemType.Stock.toString()).and()
		            .field("sellable").equal(Boolean.TRUE.toString()).build();
		return criteria;
	}

}
