/*
 * Keeps the measure fields of a UOM form in step with the useWithMeasures flag. Those fields can
 * be edited only while the flag is true, and switching the flag off resets them. measures.text is
 * always read-only. The post action lists the measure fields in fieldsToPrevalidate so their
 * enable state is checked again after the flag changes.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "UOM" })
public class UOMPostActions {

	@PostActor(value = "useWithMeasures", fieldsToPrevalidate = { "qty", "primaryUOM", "measures.length",
			"measures.width", "measures.height" })
	public ListOfGenericValues postUseWithMeasures(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Values are reset only when the flag is false. For example, unticking it sets qty to 0,
		// primaryUOM to null, length, width and height to BigDecimal.ZERO, and measures.text to an
		// empty string. Turning the flag on returns an empty list, so the values stay as they are.
		if (ObjectChecker.isFalse((Boolean) context.fieldValue())) {
			listOfGenericValues.addValue("qty", 0);
			listOfGenericValues.addValue("primaryUOM", null);
			listOfGenericValues.addValue("measures.length", BigDecimal.ZERO);
			listOfGenericValues.addValue("measures.width", BigDecimal.ZERO);
			listOfGenericValues.addValue("measures.height", BigDecimal.ZERO);
			listOfGenericValues.addValue("measures.text", "");
		}

		return listOfGenericValues;
	}

	@PreValidators(value = { @PreValidator(value = "qty", contextFields = "useWithMeasures"),
			@PreValidator(value = "primaryUOM", contextFields = "useWithMeasures"),
			@PreValidator(value = "measures.length", contextFields = "useWithMeasures"),
			@PreValidator(value = "measures.width", contextFields = "useWithMeasures"),
			@PreValidator(value = "measures.height", contextFields = "useWithMeasures") })
	public WidgetState prevalidateMeasuresGroupRelation(ActionContext context, Boolean useWithMeasures) {
		if (ObjectChecker.isTrue(useWithMeasures)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	// Never editable, even when useWithMeasures is true, though postUseWithMeasures still blanks
	// it.
	@PreValidator(value = "measures.text")
	public WidgetState prevalidateMeasuresText(ActionContext context) {
		return WidgetState.Disabled;
	}

}
