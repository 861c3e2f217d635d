/*
 * Serves the outsource manufacture issue screen: choosing a joLineCode on a detail row fills that
 * row from the matching sales order line. A suggestion provider lists the available codes. Both
 * hooks take their candidate orders from extractSalesOrders, which merges the header fromDoc with
 * the orders referenced by the salesOrderLines rows, and both stop early when neither source is
 * given.
 */
package com.alrito.joborder.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.joborder.contracts.details.DTOAbsJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.details.GeneratedDTOAbsJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.details.GeneratedDTOAbsJOSalesQuotationLine;
import com.alrito.modules.joborder.contracts.entities.DTOJOSalesOrder;
import com.alrito.modules.joborder.contracts.entities.GeneratedDTOJOSalesOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;

@ActionsClass(entityTypes = { "JOOutSourceManufactureIssue" } )
public class JOOutSourceManufactureIssuePostAction {

	// Returns an empty ListOfGenericValues when neither source is given, which leaves the row
	// unchanged.
	@PostActor(value = "details.joLineCode", contextFields = { "salesOrderLines", "fromDoc" } )
	public ListOfGenericValues postSourceManufactureIssue(ActionContext context, 
			List<DTOAbsJOSalesOrderLine> salesOrderLines, EntityReferenceData fromDoc) {

		ListOfGenericValues values = new ListOfGenericValues();
		if (areAllEmptyOrNull(salesOrderLines, fromDoc)) return values;

		String parCode = context.fieldValue();
		// An emptied code blanks the item, quantity, measures and unit fields. areaWithQty,
		// lineType, joSalesType, termRemarks and specificCode, which are filled below, keep their
		// values.
		if (isEmptyOrNull(parCode)) {
			values.addValue("details.item.itemCode", null);
			values.addValue("details.item.item", null);
			values.addValue("details.quantity.measureQty", null);
			values.addValue("details.quantity.measures.width", null);
			values.addValue("details.quantity.measures.length", null);
			values.addValue("details.quantity.quantity.primeQty.uom", null);
			return values;
		}

		List<DTOJOSalesOrder> salesOrders = extractSalesOrders(context, salesOrderLines, fromDoc);
		// Orders are searched in the order extractSalesOrders returns, and the first line with the
		// code wins. If both fromDoc and a referenced order hold code "L1", fromDoc's line is
		// used.
		DTOJOSalesOrderLine salesOrderLine = salesOrders.stream().map(GeneratedDTOJOSalesOrder::getDetails)
			.flatMap(Collection::stream)
			.filter(l -> areEqual(l.getJoLineCode(), parCode))
			.findFirst()
			.orElse(null);

		// An unknown code returns no values, so the row keeps whatever it held.
		if (isEmptyOrNull(salesOrderLine)) {
			return values;
		}

		// updateNulls on the line and on its quantity, plus a new DTOMeasures when measures are
		// missing, run before the reads below, which chain through item, quantity and measures.
		salesOrderLine.updateNulls();
		salesOrderLine.getQuantity().updateNulls();
		if (salesOrderLine.getQuantity().getMeasures() == null)
			salesOrderLine.getQuantity().setMeasures(new DTOMeasures());
		values.addValue("details.item.itemCode", salesOrderLine.getItem().getItemCode());
		values.addValue("details.item.item", salesOrderLine.getItem().getItem());
		values.addValue("details.quantity.measureQty", salesOrderLine.getQuantity().getMeasureQty());
		values.addValue("details.quantity.measures.width", salesOrderLine.getQuantity().getMeasures().getWidth());
		values.addValue("details.quantity.measures.length", salesOrderLine.getQuantity().getMeasures().getLength());
		values.addValue("details.areaWithQty", salesOrderLine.getAreaWithQty());
		values.addValue("details.lineType", salesOrderLine.getLineType());
		values.addValue("details.joSalesType", salesOrderLine.getJoSalesType());
		values.addValue("details.termRemarks", salesOrderLine.getTermRemarks());
		values.addValue("details.specificCode", salesOrderLine.getSpecificCode());
		values.addValue("details.quantity.quantity.primeQty.uom", salesOrderLine.getQuantity().getQuantity().getPrimeQty().getUom());
		return values;
	}

	// Offers every non-empty joLineCode of the candidate orders, narrowed by
	// filter(context.fieldValueStr()) to the text typed so far.
	@SuggestionProvider(fieldId = "details.joLineCode", contextFields = { "salesOrderLines", "fromDoc" } )
	public SuggestionList suggestSourceManufactureIssueLineCode(ActionContext context, 
			List<DTOAbsJOSalesOrderLine> salesOrderLines, EntityReferenceData fromDoc) {

		SuggestionList suggestionList = new SuggestionList();
		// As in the post actor, nothing is suggested when neither sales order lines nor fromDoc
		// are given.
		if (areAllEmptyOrNull(salesOrderLines, fromDoc)) return suggestionList;
		List<DTOJOSalesOrder> salesOrders = extractSalesOrders(context, salesOrderLines, fromDoc);

		// The list is empty when fromDoc does not resolve and no row references an order.
		if (isEmptyOrNull(salesOrders)) return suggestionList;
		suggestionList.addItems(salesOrders.stream().map(GeneratedDTOJOSalesOrder::getDetails)
				.flatMap(Collection::stream)
				.map(GeneratedDTOAbsJOSalesQuotationLine::getJoLineCode)
				.filter(ObjectChecker::isNotEmptyOrNull)
				.collect(Collectors.toList()));
		return suggestionList.filter(context.fieldValueStr());
	}

	// fromDoc is resolved once and comes before the referenced orders. For two lines referencing
	// o1 and o2 the list is [fromDoc, o1, o2], and with no lines it is [fromDoc] alone.
	private List<DTOJOSalesOrder> extractSalesOrders(ActionContext context, List<DTOAbsJOSalesOrderLine> salesOrderLines, EntityReferenceData fromDoc) {
		DTOJOSalesOrder salesOrder = getReference(context, fromDoc);
		List<DTOJOSalesOrder> salesOrders = new ArrayList<>();
		if (isNotEmptyOrNull(salesOrder)) {
			salesOrders.add(salesOrder);
		}
		// A null list yields just the fromDoc result. Null rows and rows without a joSalesOrder
		// are dropped before the lookups, but repeated references are kept, so an order referenced
		// by two rows is added twice.
		if (salesOrderLines == null) return salesOrders;
		List<EntityReferenceData> referenceDataList = salesOrderLines.stream()
				.filter(ObjectChecker::isNotEmptyOrNull)
				.map(GeneratedDTOAbsJOSalesOrderLine::getJoSalesOrder)
				.filter(ObjectChecker::isNotEmptyOrNull)
				.collect(Collectors.toList());
		for (EntityReferenceData referenceData : referenceDataList) {
			// Each reference is resolved through getReference and added to the list as returned.
			salesOrders.add(getReference(context, referenceData));
		}
		return salesOrders;
	}

}
