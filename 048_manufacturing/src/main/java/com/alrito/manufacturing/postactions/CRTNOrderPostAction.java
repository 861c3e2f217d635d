/*
 * Provides the carton-order screen with three server-side hooks: a search filter for carton specs,
 * a button that generates material planning, and a grid-row action that opens a carton spec at a
 * chosen version. The framework binds each method through its annotation and passes the listed
 * context fields as arguments. None of the methods keep state. The two action methods return a GUI
 * result that either points to an internal edit URL or carries a failure message.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.enums.CRTNManufacturingType;

@ActionsClass(entityTypes = "CRTNOrder")
public class CRTNOrderPostAction {

	/**
	 * Builds the lookup criteria for the carton specs field of the details lines from the order's
	 * current customer. If no customer is chosen, no criteria is built and null is returned.
	 */
	@SearcherContext(fieldId = "details.cartonSpecs", contextFields = { "customer" })
	public static DTOCriteria filterCartonSpecs(ActionContext context, EntityReferenceData customerRef) {
		if (ObjectChecker.isEmptyOrNull(customerRef)) {
			return null;
		}

		// Matches specs whose customer id equals the chosen customer and whose manufacturing type
		// is one of four carton or separator types.
		return DTOCriteriaBuilder.create().field("customer").equal(customerRef.getId()).and().field("manufacturingType").in(
				new CRTNManufacturingType[] { CRTNManufacturingType.NormalCarton, CRTNManufacturingType.AssembledCarton, CRTNManufacturingType.NormalSeparator,
						CRTNManufacturingType.SmallSeparator }).build();
	}

	/**
	 * The order must be saved so that its id exists for the manufacturing service. The method
	 * opens the planning document that the service creates, in edit mode.
	 */
	@GUIAction(id = "genCRTNMaterialPlanning", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult generateCRTNMaterialPlanning(ActionContext context, String id) {
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		EntityReferenceData createdDoc = ws.generateCRTNMaterialPlanningFromCRTNOrder(new SendRequest(id)).getData();
		return GUIActionResult.success().internalUrl(PlaceTokens.getEditPlaceToken(createdDoc.getEntityType(), createdDoc.getId(), ViewMode.EDIT));
	}

	/**
	 * One method serves two grids, and each action id feeds it the selected line's spec reference
	 * and version from its own grid.
	 */
	@GUIActions({
			@GUIAction(id = "openCartSpecsAtVersion_details", contextFields = { "____SELECTED_LINE___details.cartonSpecs", "____SELECTED_LINE___details.cartonSpecsVersion" }),
			@GUIAction(id = "openCartSpecsAtVersion_manufacturingDetails", contextFields = { "____SELECTED_LINE___manufacturingDetails.cartonSpecs", "____SELECTED_LINE___manufacturingDetails.cartonSpecsVersion" })

	})
	public GUIActionResult openCartSpecsAtVersion(ActionContext context, EntityReferenceData specs, Integer version) {
		if (ObjectChecker.isEmptyOrNull(specs)) {
			return GUIActionResult.create().failure(NaMaText.text("لا يوجد مواصفة", "No specs specified"));
		}
		// A null version and a zero version are both refused.
		if (ObjectChecker.isEmptyOrZero(version)) {
			return GUIActionResult.create().failure(NaMaText.text("لا يوجد نسخة", "No version specified"));
		}
		// The version goes in the last position of the place token, after two null arguments.
		return GUIActionResult.success().internalUrl(PlaceTokens.getEditPlaceToken(specs.getEntityType(), specs.getId(), ViewMode.EDIT, null, null, version));

	}

}
