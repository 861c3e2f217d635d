/*
 * Form callbacks for the ContractingStandardTerm entity. Post-actors react to a field edit and
 * return field-id/value pairs to write back. Pre-validators enable or disable a widget based on
 * another field's value. A searcher narrows the unit-of-measure lookup, and a GUI action rewrites
 * saved terms' condition lines. Line-level callbacks take the text before the first dot of the
 * edited field id as a prefix, so their results land in the same grid. copyGroupConditions is
 * shared by the conditionsGroup post-actor, which fills a fresh list, and the bulk action, which
 * updates a term's persisted list in place.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.ContractingStandardTermWS;
import com.alrito.modules.contracting.contracts.details.DTOContractingConditionsGroupLine;
import com.alrito.modules.contracting.contracts.details.DTOStandardTermCondLine;
import com.alrito.modules.contracting.contracts.entities.DTOContractingCondition;
import com.alrito.modules.contracting.contracts.entities.DTOContractingConditionsGroup;
import com.alrito.modules.contracting.contracts.entities.DTOContractingDirectCost;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.contracting.enums.ConditionType;
import com.alrito.modules.contracting.enums.ContractingTermType;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.DTOListItemUnits;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"ContractingStandardTerm"})

public class CommonContractTermPostActions {

	// When a condition is picked on a standard-condition line, this copies its default finished
	// percent, value and value type into that line. Listing those three fields in
	// fieldsToPrevalidate makes the pre-validators below re-run, so their enabled state follows
	// the new condition.
	@SuppressWarnings("unchecked")
	@PostActor(value = "standardConditions.contractingCondition", fieldsToPrevalidate = { "standardConditions.value",
			"standardConditions.valueType", "standardConditions.finishedPercent", })

	public ListOfGenericValues postType(ActionContext actionContext) {

		ListOfGenericValues values = new ListOfGenericValues();

		String fielId = actionContext.getFieldId();
		// The field id "standardConditions.contractingCondition" gives the prefix
		// "standardConditions", so outputs become "standardConditions.value" and so on. The id
		// must contain a dot, otherwise indexOf returns -1 and substring throws.
		String prefix = fielId.substring(0, fielId.indexOf("."));
		EntityReferenceData cond = ((EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isNotEmptyOrNull(cond)) {
			DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
			// The defaults are zero and an empty string rather than null, so picking a condition
			// with no defaults overwrites the line's previous values instead of leaving stale
			// ones.
			BigDecimal relatedFinishedPercent = BigDecimal.ZERO;
			BigDecimal value = BigDecimal.ZERO;
			String valueType = "";

			if (ObjectChecker.isNotEmptyOrZero(condition.getFinishedPercent())) {
				relatedFinishedPercent = condition.getFinishedPercent();
			}
			if (ObjectChecker.isNotEmptyOrZero(condition.getValue())) {
				value = condition.getValue();
			}
			if (ObjectChecker.isNotEmptyOrNull(condition.getValueType())) {
				valueType = condition.getValueType();
			}

			String type = condition.getType();
			// The finished percent is carried over only for the RelatedToCompletePercent type; any
			// other type forces zero, matching prevalidatePercent, which disables that field.
			if (ObjectChecker.areEqual(type, ConditionType.RelatedToCompletePercent)) {
				values.addValue(prefix + ".finishedPercent", relatedFinishedPercent);
			} else {
				values.addValue(prefix + ".finishedPercent", BigDecimal.ZERO);
			}
			values.addValue(prefix + ".value", value);
			values.addValue(prefix + ".valueType", valueType);
		}
		// This runs even when the condition was cleared, passing the possibly empty reference on,
		// so text-condition handling also sees deselection.
		ContractsPostActions.postTextCondition(actionContext, values, cond);
		return values;
	}

	// Value and value type are editable only when a condition is selected and it is not a
	// TextCondition; with no selection both stay disabled.
	@PreValidators({ @PreValidator(value = "standardConditions.value", contextFields = "standardConditions.contractingCondition"),
			@PreValidator(value = "standardConditions.valueType", contextFields = "standardConditions.contractingCondition") })
	public WidgetState prevalidateDownPay(ActionContext actionContext, EntityReferenceData cond) {

		if (ObjectChecker.isNotEmptyOrNull(cond)) {
			DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
			if (ObjectChecker.areNotEqual(condition.getType(), ConditionType.TextCondition.toString())) {
				return WidgetState.Enabled;
			}
		}
		return WidgetState.Disabled;

	}

	// The finished percent is editable only for RelatedToCompletePercent conditions; an empty
	// selection disables it.
	@PreValidator(value = "standardConditions.finishedPercent", contextFields = "standardConditions.contractingCondition")
	public WidgetState prevalidatePercent(ActionContext actionContext, EntityReferenceData cond) {

		if (ObjectChecker.isNotEmptyOrNull(cond)) {
			DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
			if (ObjectChecker.areEqual(condition.getType(), ConditionType.RelatedToCompletePercent.toString())) {
				return WidgetState.Enabled;
			}
		}
		return WidgetState.Disabled;

	}

	// Parent terms cannot set a permitted percentage. postTermType lists this field for
	// re-prevalidation, so the state updates as soon as the type changes.
	@PreValidator(value = "permittedPercentage", contextFields = "type")
	public WidgetState prevalidatePermittedPercentage(ActionContext actionContext, String type) {
		if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// The three price post-actors keep totalPrice = unitPrice × quantity. On a quantity change
	// with quantity 4 and unit price 2.5, the total becomes 10. With no unit price and a total of
	// 10, the unit price becomes 10 / 4 = 2.5 at the percentage scale. An empty or zero quantity
	// returns nothing, so no division by zero occurs.
	@PostActor(value = "standardItems.quantity", contextFields = { "standardItems.unitPrice", "standardItems.totalPrice" })
	public ListOfGenericValues postLineQty(ActionContext actionContext, BigDecimal unitPrice, BigDecimal totalPrice) {

		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal quantity = (BigDecimal) actionContext.fieldValue();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));

		if (ObjectChecker.isNotEmptyOrZero(quantity)) {
			if (ObjectChecker.isNotEmptyOrZero(unitPrice)) {
				values.addValue(prefix + ".totalPrice", unitPrice.multiply(quantity));
			} else if (ObjectChecker.isNotEmptyOrZero(totalPrice)) {
				values.addValue(prefix + ".unitPrice", NaMaMath.divide(totalPrice, quantity, ActionContextUtils.getPercentageSacle()));
			}
		}

		return values;

	}

	// The total is recomputed only when both unit price and quantity are non-zero. Clearing the
	// unit price leaves the existing total untouched.
	@PostActor(value = "standardItems.unitPrice", contextFields = { "standardItems.quantity", "standardItems.totalPrice" })
	public ListOfGenericValues postLineUnitPrice(ActionContext actionContext, BigDecimal quantity, BigDecimal totalPrice) {

		ListOfGenericValues values = new ListOfGenericValues();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		BigDecimal unitPrice = (BigDecimal) actionContext.fieldValue();

		if (ObjectChecker.isNotEmptyOrZero(unitPrice) && ObjectChecker.isNotEmptyOrZero(quantity)) {
			values.addValue(prefix + ".totalPrice", unitPrice.multiply(quantity));
		}

		
		return values;

	}

	// The unit price is derived from the total, for example 100 / 8 = 12.5. The non-zero quantity
	// check is what prevents division by zero.
	@PostActor(value = "standardItems.totalPrice", contextFields = { "standardItems.quantity", "standardItems.unitPrice" })
	public ListOfGenericValues postLineTotalPrice(ActionContext actionContext, BigDecimal quantity, BigDecimal unitPrice) {

		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal totalPrice = (BigDecimal) actionContext.fieldValue();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));

		if (ObjectChecker.isNotEmptyOrZero(totalPrice) && ObjectChecker.isNotEmptyOrZero(quantity)) {
			values.addValue(prefix + ".unitPrice", NaMaMath.divide(totalPrice, quantity, ActionContextUtils.getPercentageSacle()));

		}

		return values;

	}

	// Choosing a direct-cost item fills the line's uom, inventory item and default purchase price,
	// and copies the header's contractingUOM into standardItemUom. Clearing the item returns no
	// values, so the line keeps its old data.
	@PostActor(value = "standardItems.contractingItem", contextFields = "contractingUOM")
	public ListOfGenericValues postLineContractingItem(ActionContext actionContext, EntityReferenceData contractingUOM) {

		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData contractingItemRef = (EntityReferenceData) actionContext.fieldValue();
		String fieldId = actionContext.getFieldId();
		String prefix = fieldId.substring(0, fieldId.indexOf("."));
		if (ObjectChecker.isNotEmptyOrNull(contractingItemRef)) {
			DTOContractingDirectCost contractingDirectCost = ActionContextUtils.getReference(actionContext, contractingItemRef);
			values.addValue(prefix + ".uom", contractingDirectCost.getUom());
			values.addValue(prefix + ".standardItemUom", contractingUOM);
			values.addValue(prefix + ".invItem", contractingDirectCost.getInvItem());
			values.addValue(prefix + ".unitPrice", contractingDirectCost.getDefaultPurchasePrice());
		}

		return values;
	}

	@SearcherContext(fieldId = "standardItems.uom", contextFields = "standardItems.invItem")
	public DTOCriteria filterItemUom(ActionContext actionContext, EntityReferenceData invItem) {

		// The dummy expression gives the builder a starting point, so the "and" clause below can
		// be appended or skipped; when skipped, the lookup is unfiltered.
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isEmptyOrNull(invItem)) 
			return expression.build();
		SupplyChainUtilityWS scUtilWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		// This asks the supplychain utility service for the unit ids of the line's inventory item,
		// passing "Primary".
		DTOListItemUnits request = new DTOListItemUnits(invItem, "Primary");
		PagedListResult<String> result = scUtilWS.listItemUnitsIds(new SendRequest(request));
		// When the service returns a null result or null page, the criteria stay unfiltered rather
		// than matching nothing.
		if(ObjectChecker.isNotEmptyOrNull(result) && ObjectChecker.isNotEmptyOrNull(result.getPage()))
			expression = expression.and().field("id").in(result.getPage());
		return expression.build();
	}
	
	// Switching a term to Parent clears phasesGroup. Re-prevalidating phasesGroup and
	// permittedPercentage then disables both; permittedPercentage is disabled but not cleared.
	@PostActor(value = "type", fieldsToPrevalidate = { "phasesGroup", "permittedPercentage" })
	public ListOfGenericValues postTermType(ActionContext actionContext) {

		ListOfGenericValues values = new ListOfGenericValues();
		String type = (String) actionContext.fieldValue();
		if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())) {
			values.addValue("phasesGroup", null);
		}
		return values;

	}

	// This pairs with postTermType: a Parent term has its phases group both cleared and locked.
	@PreValidator(value = "phasesGroup", contextFields = "type")
	public WidgetState prevalidatePhaseGroup(ActionContext actionContext, String type) {
		if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())) {
			return WidgetState.Disabled;
		} 
		return WidgetState.Enabled;
	}

	// Selecting a conditions group replaces the whole standardConditions grid with lines built
	// from the group; existing rows are not merged. Clearing the selection returns nothing, so the
	// grid is left as it was.
	@PostActor("conditionsGroup")
	public ListOfGenericValues postContractingConditionsGroup(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData condsRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(condsRef)) {
			return values;
		}
		DTOContractingConditionsGroup group = ActionContextUtils.getReference(actionContext, condsRef);
		List<DTOStandardTermCondLine> standerdTermLines = new ArrayList<DTOStandardTermCondLine>();
		copyGroupConditions(actionContext, group, standerdTermLines);
		// The lines are flattened under the grid id so the single GenericValue can carry the
		// entire collection back to the form.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(standerdTermLines, "standardConditions");
		values.addValue(new GenericValue("standardConditions", flatObjectList));

		return values;
	}
	
	// For each selected id, this loads the term, skips it if it is missing or its conditions group
	// cannot be resolved, rewrites its condition lines in place and saves it. Each term gets its
	// own saveAndCommit call inside the loop. With no selection, the user is asked to select rows.
	@GUIAction(id = "UpdateConditionsFromConditionsGroup", mustBeSaved = true, contextFields = "listViewSelectedIds")
	public GUIActionResult updateConditionsFromConditionsGroup(ActionContext actionContext, List<String> ids) {
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ContractingStandardTermWS ws = ServiceUtility.getServiceClient("ContractingStandardTerm");
		for (String id : ids) {
			DTOContractingStandardTerm standardTerm = ws.findByID(new FindByIDRequest("ContractingStandardTerm", id)).getData();
			if (standardTerm == null)
				continue;
			DTOContractingConditionsGroup group = ActionContextUtils.getReference(actionContext, standardTerm.getConditionsGroup());
			if (group == null)
				continue;
			List<DTOStandardTermCondLine> standardConditions = standardTerm.getStandardConditions();
			copyGroupConditions(actionContext, group, standardConditions);
			ws.saveAndCommit(new SaveDraftRequest(standardTerm));
		}
		return GUIActionResult.success().refresh();
	}

	// Resizes the term's condition lines to match the group and copies each group condition into them
	private void copyGroupConditions(ActionContext actionContext, DTOContractingConditionsGroup group, List<DTOStandardTermCondLine> standardConditions) {
		// The term's list is brought to the group's size, with new empty lines created as needed,
		// so index i pairs group condition i with term line i. Only the condition and, for text
		// conditions, the text are set, so other fields on reused lines such as value or finished
		// percent keep their earlier content.
		CollectionsUtility.makeSecondSameSize(group.getConditions(), standardConditions, DTOStandardTermCondLine::new);
		for (int i = 0; i < group.getConditions().size(); i++) {
			DTOContractingConditionsGroupLine groupLine = group.getConditions().get(i);
			DTOStandardTermCondLine standardTermCondLine = standardConditions.get(i);
			standardTermCondLine.setContractingCondition(groupLine.getContractingCondition());
			DTOContractingCondition contractingCondition = ActionContextUtils.getReference(actionContext, groupLine.getContractingCondition());
			// The text is overwritten only for TextCondition entries; other condition types keep
			// whatever textCondition the line already had.
			if (ObjectChecker.areEqual(contractingCondition.getType(), ConditionType.TextCondition)) {
				standardTermCondLine.setTextCondition(contractingCondition.getTextConditionExplanation());
			}
		}
	}
	

}
