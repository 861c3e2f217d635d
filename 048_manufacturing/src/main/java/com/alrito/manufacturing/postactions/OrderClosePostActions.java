/*
 * Drives the OrderCloseVoucher form and some fields of the OverheadType entity. The production
 * order search offers only orders whose status is InProgress. The overhead field is copied from a
 * document term's config. This happens directly when the term changes, or through the chosen
 * production order's term when overhead is still empty. For OverheadType lines, the item field's
 * widget state depends on whether the calculation type matches MaterialAmont, and the item is
 * cleared when the type is changed to a different value.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.enums.OverheadCalcuationType;
import com.alrito.modules.manufacturing.enums.ProdOrderStatus;

@ActionsClass(entityTypes = "OrderCloseVoucher")
public class OrderClosePostActions {

	@SearcherContext(fieldId = "productionOrder")
	public DTOCriteria filterProductionOrder(ActionContext actionContext) {
		// The status field is compared against the string form of the enum, not the enum itself.
		return DTOCriteriaBuilder.create().field("status").equal(ProdOrderStatus.InProgress.toString())
				.build();
	}

	@PostActor("term")
	public ListOfGenericValues postTerm(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData term = (EntityReferenceData) context.getFieldValue();
		if (ObjectChecker.isEmptyOrNull(term))
			return values;
		// The term reference is resolved to the full DTODocumentTerm, whose config FlatObject
		// holds the overhead value.
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(context, term);
		FlatObject config = documentTerm.getTermConfig();
		values.addValue("overhead", config.getFieldValue("overhead"));
		return values;
	}

	@PostActor(value = "productionOrder", contextFields = "overhead")
	public ListOfGenericValues postProdOrder(ActionContext context, EntityReferenceData overhead) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A non-empty overhead causes an early return, so a value that is already set is not
		// overwritten when the production order changes.
		if (ObjectChecker.isNotEmptyOrNull(overhead))
			return values;
		EntityReferenceData prodOrder = (EntityReferenceData) context.fieldValue();
		if (prodOrder == null)
			return values;
		DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(context, prodOrder);
		// A production order with no term leaves overhead unchanged.
		if (ObjectChecker.isEmptyOrNull(dtoProductionOrder.getTerm()))
			return values;
		// This overload resolves the term through the DocumentTermWS service class instead of the
		// action context.
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(dtoProductionOrder.getTerm(),
				DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		values.addValue("overhead", config.getFieldValue("overhead"));
		return values;
	}

	@PostActor(entityTypes = "OverheadType", value = "details.overheadCalcuationType", fieldsToPrevalidate = "details.invItem")
	public ListOfGenericValues postOverheadType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		String type = actionContext.fieldValueStr();
		// Any type other than MaterialAmont clears details.invItem. This avoids leaving an item on
		// a line whose calculation type does not use one.
		if (ObjectChecker.areNotEqual(type, OverheadCalcuationType.MaterialAmont.toString()))
			values.addValue("details.invItem", null);
		return values;
	}

	@PreValidator(value = "details.invItem", entityTypes = "OverheadType", contextFields = "details.overheadCalcuationType")
	public WidgetState prevalidateItem(ActionContext actionContext, String type) {
		// WidgetState.fromBoolean turns the type comparison into the state of the details.invItem
		// widget.
		return WidgetState.fromBoolean(ObjectChecker.areEqual(type, OverheadCalcuationType.MaterialAmont));
	}

}
