/*
 * Supports entering a damage document against a sales order. Choosing a line code fills the row
 * from the matching order line. Editing quantity, dimensions or unit cost recomputes the damaged
 * quantity and the total cost from the module's dimension-to-area factor. Line-code suggestions
 * list every order line. The fromDoc searcher hides orders that are totally received or finished.
 */
package com.alrito.joborder.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.joborder.contracts.common.DTOJobOrderConfiguration;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.entities.DTOJOSalesOrder;
import com.alrito.modules.joborder.enums.JODocStatus;

import java.math.BigDecimal;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "JODamageDoc" })
public class JODamageDocPostAction {

	// The fromDoc reference must resolve to a DTOJOSalesOrder because of the cast below. Without a
	// fromDoc, nothing is posted.
	@PostActor(value = "details.joLineCode", contextFields = { "fromDoc" })
	public ListOfGenericValues postDamageParCode(ActionContext context, EntityReferenceData fromDoc) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (fromDoc == null)
			return values;
		DTOJOSalesOrder salesOrder = (DTOJOSalesOrder) ActionContextUtils.getReference(context, fromDoc);
		String parCode = (String) context.fieldValue();
		// Clearing the code clears item, quantity and both dimensions. No unit of measure is
		// posted here.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			values.addValue("details.item.itemCode", null);
			values.addValue("details.item.item", null);
			values.addValue("details.quantity.measureQty", null);
			values.addValue("details.quantity.measures.width", null);
			values.addValue("details.quantity.measures.length", null);
			return values;
		}
		// The first order line with an equal code is used. If none matches, an empty result leaves
		// the row unchanged.
		DTOJOSalesOrderLine salesOrderLine = salesOrder.getDetails().stream()
				.filter(l -> ObjectChecker.areEqual(l.getJoLineCode(), parCode)).findFirst().orElse(null);
		if (ObjectChecker.isEmptyOrNull(salesOrderLine))
			return values;
		// The nulls are filled and missing measures are created before width and length are read
		// below, so those reads do not fail on a null measures object.
		salesOrderLine.updateNulls();
		salesOrderLine.getQuantity().updateNulls();
		if (salesOrderLine.getQuantity().getMeasures() == null)
			salesOrderLine.getQuantity().setMeasures(new DTOMeasures());
		values.addValue("details.item.itemCode", salesOrderLine.getItem().getItemCode());
		values.addValue("details.item.item", salesOrderLine.getItem().getItem());
		// measureQty is set to 1 only when the order line holds at least 1. For example, 0.5 posts
		// nothing for quantity.
		if (salesOrderLine.getQuantity().getMeasureQty().compareTo(BigDecimal.ONE) >= 0)
			values.addValue("details.quantity.measureQty", BigDecimal.ONE);
		values.addValue("details.quantity.measures.width", salesOrderLine.getQuantity().getMeasures().getWidth());
		values.addValue("details.quantity.measures.length", salesOrderLine.getQuantity().getMeasures().getLength());
		if (ObjectChecker.isTrue(context.getBarcodeOn()))
			values.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		return values;
	}
	
	// A change to any of the four fields triggers the same recalculation. Each binding passes all
	// four current values, in the order measureQty, damageCost, length, width, matching the
	// parameters.
	@PostActors({ 
		@PostActor(value = "details.damageCost", contextFields = { "details.quantity.measureQty", "details.damageCost", "details.quantity.measures.length", "details.quantity.measures.width" }),
		@PostActor(value = "details.quantity.measureQty", contextFields = { "details.quantity.measureQty", "details.damageCost", "details.quantity.measures.length", "details.quantity.measures.width" }),
		@PostActor(value = "details.quantity.measures.length", contextFields = { "details.quantity.measureQty", "details.damageCost", "details.quantity.measures.length", "details.quantity.measures.width" }),
		@PostActor(value = "details.quantity.measures.width", contextFields = { "details.quantity.measureQty", "details.damageCost", "details.quantity.measures.length", "details.quantity.measures.width" })
	})
	public ListOfGenericValues postTotalDamageCost(ActionContext context, BigDecimal measureQty, BigDecimal damageCost, BigDecimal length, BigDecimal width) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The factor comes from the joborder module configuration, not from the row.
		DTOJobOrderConfiguration configuration = ActionContextUtils.fetchModuleConfig("joborder", DTOJobOrderConfiguration.class);
		BigDecimal dimensionToAreaFactor = configuration.getDimensionToAreaFactor();
		// damageQty = factor × measureQty × length × width, and totalDamageCost = damageQty ×
		// damageCost. Example: factor 0.0001, quantity 2, length 100, width 50 gives 1. With a
		// cost of 20 the total is 20.
		BigDecimal damageQty = NaMaMath.multiply(dimensionToAreaFactor, measureQty, length, width);
		BigDecimal totalDamageCost = NaMaMath.multiply(damageQty, damageCost);
		values.addValue("details.damageQty", damageQty);
		values.addValue("details.totalDamageCost", totalDamageCost);
		return values;
	}

	@SuggestionProvider(fieldId = "details.joLineCode", contextFields = { "fromDoc" })
	public SuggestionList suggestDamageDocLineCode(ActionContext context, EntityReferenceData fromDoc) {
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(fromDoc))
			return suggestionList;
		DTOJOSalesOrder salesOrder = (DTOJOSalesOrder) ActionContextUtils.getReference(context, fromDoc);
		// Unlike the delivery form, every non-empty order line's code is offered, whatever its
		// delivered quantity. The list is then narrowed by the typed text.
		suggestionList.addItems(salesOrder.getDetails().stream().filter(ObjectChecker::isNotEmptyOrNull).map(l -> l.getJoLineCode()).collect(Collectors.toList()));
		return suggestionList.filter(context.fieldValueStr());
	}
	
	@PostActor(value = "joBarcode", contextFields = { "fromDoc" })
	public ListOfGenericValues postHeaderBarcode(ActionContext context, EntityReferenceData fromDoc) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Header barcode handling is delegated to the shared job-execution helper, passing null as
		// its last argument.
		JOExecutionPostActions.postJOBarcode(context, fromDoc, values, null);
		return values;
	}
	

	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterDamageFromDoc(ActionContext context) {
		// Every fromDoc status is accepted except TotalyReceipt and Finished. The filtered type is
		// not checked here.
		return DTOCriteriaBuilder.create().field("status").notEqual(JODocStatus.TotalyReceipt.toString()).and().field("status").notEqual(JODocStatus.Finished.toString()).build();
	}


}
