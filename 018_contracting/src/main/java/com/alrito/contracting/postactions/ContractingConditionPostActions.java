/*
 * Keeps a ContractingCondition's dependent fields consistent with its type and value type. The
 * post-actors reset values that the new choice makes irrelevant and list those fields for
 * pre-validation again. The pre-validators enable value, valueType, finishedPercent and
 * calculatedAfterPrevConds only for the choice under which the post-actor keeps their value. A
 * reset field is therefore also shown disabled.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.contracting.enums.ConditionType;
import com.alrito.modules.contracting.enums.ConditionValType;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "ContractingCondition" })
public class ContractingConditionPostActions {

	@PostActor(value = "type", fieldsToPrevalidate = { "value", "valueType", "finishedPercent", "phase" })
	public ListOfGenericValues postType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		String type = (String) actionContext.fieldValue();
		// Types are compared as enum name strings. Any type other than RelatedToCompletePercent
		// zeroes finishedPercent, and any type other than RelatedToPhase clears phase. Switching
		// to TextCondition, for example, resets both.
		if (ObjectChecker.areNotEqual(type, ConditionType.RelatedToCompletePercent.toString())) {
			values.addValue("finishedPercent", BigDecimal.ZERO);
		}
		if (ObjectChecker.areNotEqual(type, ConditionType.RelatedToPhase.toString())) {
			values.addValue("phase", null);
		}
		// A text condition has no amount: value becomes zero and valueType an empty string, which
		// matches the Disabled state that prevalidateDownPay gives both fields.
		if (ObjectChecker.areEqual(type, ConditionType.TextCondition.toString())) {
			values.addValue("value", BigDecimal.ZERO);
			values.addValue("valueType", "");
		}
		return values;
	}

	@PreValidators({ @PreValidator(value = "value", contextFields = "type"),
			@PreValidator(value = "valueType", contextFields = "type") })
	public WidgetState prevalidateDownPay(ActionContext actionContext, String type) {
		// Both value and valueType share this check, so they are always enabled or disabled
		// together.
		if (ObjectChecker.areNotEqual(type, ConditionType.TextCondition.toString())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidator(value = "finishedPercent", contextFields = "type")
	public WidgetState prevalidatePercent(ActionContext actionContext, String type) {
		if (ObjectChecker.areEqual(type, ConditionType.RelatedToCompletePercent.toString())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PostActor(value = "valueType", fieldsToPrevalidate = "calculatedAfterPrevConds")
	public ListOfGenericValues postValType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		String type = (String) actionContext.fieldValue();
		// Only PercentageFromExtract keeps calculatedAfterPrevConds; any other value type sets it
		// to false.
		if (ObjectChecker.areNotEqual(type, ConditionValType.PercentageFromExtract.toString())) {
			values.addValue("calculatedAfterPrevConds", false);
		}
		return values;
	}

	@PreValidator(value = "calculatedAfterPrevConds", contextFields = "valueType")
	public WidgetState prevalidateCalcAfterPrevConds(ActionContext actionContext, String type) {
		// With a single candidate this check is an equality test on PercentageFromExtract,
		// mirroring the condition in postValType.
		if (ObjectChecker.isAnyEqualToFirst(type, ConditionValType.PercentageFromExtract.toString())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

}
