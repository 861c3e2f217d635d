/*
 * When a material planning is picked on a material issue, this post action copies the planning's
 * material lines into issue lines. It then merges lines that share item class 1, item class 2 and
 * box, summing their primary quantities. The merged lines are returned flattened as "details".
 * Conversion runs first, so the merge works on fresh issue lines and never alters the planning's
 * own lines.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialIssueLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningMaterialLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNMaterialPlanning;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActionsClass(entityTypes = "CRTNMaterialIssue")
public class CRTNMaterialIssuePostAction {

	@PostActor("crtnMaterialPlanning")
	public ListOfGenericValues postCRTNMaterialPlanning(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData planningRef = (EntityReferenceData) actionContext.fieldValue();
		DTOCRTNMaterialPlanning planningDoc = ActionContextUtils.getReference(actionContext, planningRef);

		// An unresolved planning returns no values, so no details are built.
		if (ObjectChecker.isEmptyOrNull(planningDoc)) {
			return values;
		}

		List<DTOCRTNMaterialIssueLine> issueLines = convertMaterialLines(planningDoc.getMaterials());

		List<DTOCRTNMaterialIssueLine> aggregatedLines = aggregateLinesByItemClassAndBox(issueLines);

		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(aggregatedLines, "details");
		return values.addValue("details", flatObjectList);
	}

	/**
	 * Copies item classes 1 and 2, specific dimensions, quantity and item into a new issue line
	 * per material line. No other planning fields are copied.
	 */
	private List<DTOCRTNMaterialIssueLine> convertMaterialLines(List<DTOCRTNMaterialPlanningMaterialLine> materials) {
		return CollectionsUtility.convert(materials, materialLine -> {
			DTOCRTNMaterialIssueLine clone = new DTOCRTNMaterialIssueLine();
			clone.setItemClass1(materialLine.getItemClass1());
			clone.setItemClass2(materialLine.getItemClass2());
			clone.setSpecificDimensions(materialLine.getSpecificDimensions());
			clone.setQuantity(materialLine.getQuantity());
			clone.setItem(materialLine.getItem());
			return clone;
		});
	}

	private List<DTOCRTNMaterialIssueLine> aggregateLinesByItemClassAndBox(List<DTOCRTNMaterialIssueLine> lines) {
		Map<MultiKeyHash, DTOCRTNMaterialIssueLine> aggregatedMap = new HashMap<>();
		for (DTOCRTNMaterialIssueLine line : lines) {
			// With no specific dimensions the box stays null. Such lines are keyed only by their
			// two item classes and merge with each other.
			String box = null;
			if (ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions())) {
				box = line.getSpecificDimensions().getBox();
			}

			// Worked case: lines with class A/B, box X and quantities 3 and 5 share one key and
			// end as a single line of 8.
			MultiKeyHash key = MultiKeyHash.of(line.getItemClass1(), line.getItemClass2(), box);

			if (aggregatedMap.containsKey(key)) {
				DTOCRTNMaterialIssueLine existingLine = aggregatedMap.get(key);
				// Only the primary quantity is added. Item, dimensions and other fields stay those
				// of the first line seen for the key.
				existingLine.updatePrimaryQty(existingLine.fetchPrimeQtyValue().add(line.fetchPrimeQtyValue()));
			} else {
				aggregatedMap.put(key, line);
			}
		}

		// The result follows HashMap iteration order, not the order of the planning's materials.
		return new ArrayList<>(aggregatedMap.values());
	}
}
