/*
 * Fills in the ancestor classification fields and a fixed-asset type whenever a classification
 * field, or its parent, is picked on a classification or fixed-asset screen. It resolves the
 * picked reference through the action context, then resolves each parent in turn until a level has
 * no parent or cannot be resolved. The result holds one entry per ancestor level and at most one
 * faType.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.fixedassets.contracts.entities.IDTOFAClassification;

@ActionsClass(entityTypes = { "FAClassification1", "FAClassification2",
		"FAClassification3", "FAClassification4",
		"FAClassification5", "FixedAsset" })
public class FAClassificationPostAction {
	@PostActors({ @PostActor("faClassification1"), @PostActor("faClassification2"), @PostActor("faClassification3"),
			@PostActor("faClassificationParent") })
	public ListOfGenericValues postFAClassification(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		IDTOFAClassification classification = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		boolean faTypeWasSet = false;
		// A type on the picked classification itself wins, and the flag stops any ancestor's type
		// from being added later.
		if (classification != null && classification.fetchFAType() != null) {
			faTypeWasSet = true;
			values.addValue("faType", classification.fetchFAType());
		}
		// Walk up the parent chain, filling each ancestor level and the first FA type found
		while (!isClassificationNullOrParentNull(classification)) {
			// The parent goes into the field one level up, e.g. a level-3 classification writes
			// its parent into faClassification2.
			values.addValue("faClassification" + (classification.fetchLevel() - 1), classification.fetchParent());
			classification = ActionContextUtils.getReference(context, classification.fetchParent());
			// Only the nearest ancestor that has a type contributes faType, since the flag blocks
			// every later match.
			if (!faTypeWasSet && classification != null && classification.fetchFAType() != null) {
				faTypeWasSet = true;
				values.addValue("faType", classification.fetchFAType());
			}
		}
		return values;
	}

	// Ends the walk either at a root, which has no parent, or when a reference could not be
	// resolved.
	private boolean isClassificationNullOrParentNull(IDTOFAClassification classification) {
		return classification == null || classification.fetchParent() == null;
	}
}
