/*
 * Server-side form behaviour for closing a cashier shift. When the user picks an open shift, or
 * runs the recalculate action, one shared helper loads that shift and its treasury cashier. It
 * asks the accounting utility service for payment-method totals through the open-shift class's
 * collector and writes the cashier, its main safe deposit and the flattened detail lines back to
 * the form. The open-shift searcher only offers shifts that are not yet closed.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOCSHAbsShiftLine;
import com.alrito.modules.accounting.contracts.entities.DTOCSHOpenShift;
import com.alrito.modules.basic.contracts.entities.DTOSafeDeposite;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = {"CSHCloseShift"})
public class CSHCloseShiftPostActions {
	
	// Runs when the openShift field changes and receives the document id as the owner. It returns
	// only what the shared helper adds, which is an empty list when the field was cleared.
	@PostActor(value = "openShift", contextFields = {"id"})
	public ListOfGenericValues postOpenShift(ActionContext actionContext, String ownerId) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData openShiftRef = actionContext.fieldValue();
		openShiftAction(actionContext, ownerId, openShiftRef, values);
		return values;
	}

	// Fills the caller's list instead of returning a new one, so the post-actor and the GUI action
	// can share it.
	private static void openShiftAction(ActionContext actionContext, String ownerId, EntityReferenceData openShiftRef,
			ListOfGenericValues values) {
		// A cleared shift leaves the list untouched, and the form keeps its current values.
		if (ObjectChecker.isEmptyOrNull(openShiftRef)) {
			return;
		}
		DTOCSHOpenShift openShift = ActionContextUtils.getReference(actionContext, openShiftRef);
		EntityReferenceData treasuryCashierRef = openShift.getTreasuryCashier();
		// The open shift reference is passed so the service totals that shift. The collector runs
		// even when the shift has no cashier.
		List<DTOCSHAbsShiftLine> shiftLines = CSHOpenShiftPostActions.collectPaymentMethodsResults(treasuryCashierRef,
				actionContext, ownerId, openShiftRef);
		// The main safe deposit is added only when the cashier exists. The treasuryCashier value
		// below is always written, even when empty.
		if (ObjectChecker.isNotEmptyOrNull(treasuryCashierRef)) {
			DTOSafeDeposite treasuryCashier = ActionContextUtils.getReference(actionContext, treasuryCashierRef);
			EntityReferenceData mainSafeDeposit = treasuryCashier.getMainSafeDeposit();
			values.addValue("mainSafeDeposit", mainSafeDeposit);
		}
		values.addValue("treasuryCashier", treasuryCashierRef);
		values.addValue("details", FlatObjectUtilies.processCollection(shiftLines, "details"));
	}
	
	// Only shifts whose closed flag is false can be picked.
	@SearcherContext(fieldId = "openShift")
	public DTOCriteria filterOpenShift(ActionContext context) {
		return DTOCriteriaBuilder.create().//
				field("closed").equal(false).//
				build();
	}
	
	// Reads the shift and document id from the form. It rebuilds the cashier, safe deposit and
	// details without the shift field being changed.
	@GUIAction(id = "recalculatePaymentsValues", contextFields = {"openShift", "id"})
	public GUIActionResult recalculatePaymentsValues(ActionContext actionContext, EntityReferenceData openShiftRef, String ownerId) {
		GUIActionResult result = new GUIActionResult();
		openShiftAction(actionContext, ownerId, openShiftRef, result.getUpdateList());
		// The type tells the client to apply the update list that the helper filled.
		result.setType(GUIActionResultType.UpdateList);
		return result;
	}

}
