/*
 * Fills a closing document's lines from the source the user picks: an aggregated production order
 * or a CRTN material planning. Each post actor resolves the chosen reference and builds one
 * closing line per production order found there. It then returns those lines flattened under the
 * "lines" key. If the reference does not resolve, the method returns an empty value list and
 * builds no lines.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAggregatedProdOrderClosingLine;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOCRTNMaterialPlanningItemLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOAggregatedProductionOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNMaterialPlanning;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "AggregatedProductionOrderClosing")
public class AggregatedProdOrderClosingPostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fieldValue = (EntityReferenceData) context.fieldValue();
		// Resolves the picked reference only as an aggregated production order; any null result
		// ends the action with no values.
		DTOAggregatedProductionOrder aggrProdOrder = ActionContextUtils.getReferenceIfInstanceOf(context, fieldValue,
				DTOAggregatedProductionOrder.class);
		if (aggrProdOrder == null) {
			return values;
		}
		List<DTOAggregatedProdOrderClosingLine> closingLines = new ArrayList<>();
		// Makes one closing line per order detail, in detail order, with no filtering. A detail
		// with no production order, or two details with the same order, still each produce a line.
		for (DTOAggProductionOrderLine orderLine : aggrProdOrder.getDetails()) {
			DTOAggregatedProdOrderClosingLine aggrOrderClosingLine = new DTOAggregatedProdOrderClosingLine();
			aggrOrderClosingLine.setProductionOrder(orderLine.getProductionOrder());
			closingLines.add(aggrOrderClosingLine);
		}

		// The flattening path and the returned key are both "lines", so the flattened rows carry
		// the same field id they are returned under.
		values.addValue("lines", FlatObjectUtilies.processCollection(closingLines, "lines"));
		return values;
	}

	@PostActor("crtnMaterialPlanning")
	public ListOfGenericValues postCRTNMaterialPlanning(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fieldValue = (EntityReferenceData) context.fieldValue();
		DTOCRTNMaterialPlanning material = ActionContextUtils.getReference(context, fieldValue);
		// Both an unresolved planning and a planning with no items end here with an empty result.
		if (ObjectChecker.isEmptyOrNull(material)) {
			return values;
		}
		if (ObjectChecker.isEmptyOrNull(material.getItems())) {
			return values;
		}

		// Items without a production order are dropped, but duplicates are kept. Three items
		// pointing at orders A, A and B give three closing lines.
		List<EntityReferenceData> productionOrdersRef = material.getItems().stream()
				.map(GeneratedDTOCRTNMaterialPlanningItemLine::getProductionOrder)
				.filter(ObjectChecker::isNotEmptyOrNull).toList();

		List<DTOAggregatedProdOrderClosingLine> closingLines = new ArrayList<>();
		for (EntityReferenceData prodOrderRef : productionOrdersRef) {
			DTOAggregatedProdOrderClosingLine line = new DTOAggregatedProdOrderClosingLine();
			line.setProductionOrder(prodOrderRef);
			closingLines.add(line);
		}
		values.addValue("lines", FlatObjectUtilies.processCollection(closingLines, "lines"));
		return values;
	}
}
