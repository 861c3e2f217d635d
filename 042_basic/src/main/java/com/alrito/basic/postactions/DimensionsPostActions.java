/*
 * Keeps the composite flag and the subDimensions grid of these entity types consistent. The grid's
 * state follows composite, the grid is emptied when composite is false or null, and its dimension
 * lookup offers only non-composite records. normalParents is always disabled.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "Sector", "Branch", "Department", "AnalysisSet", "LegalEntity" })
public class DimensionsPostActions {

	@PostActor(value = "composite", fieldsToPrevalidate = { "subDimensions" })
	public ListOfGenericValues postComposite(ActionContext context) {
		ListOfGenericValues list = new ListOfGenericValues();
		// A null composite counts as off, so the grid is cleared in that case too.
		if (isFalseOrNull((Boolean) context.fieldValue())) {
			list.addValue("subDimensions", new FlatObjectList());
		}
		return list;
	}

	@PreValidator(value = "subDimensions", contextFields = { "composite" })
	public WidgetState prevalidateDimensions(ActionContext context, Boolean composite) {
		return WidgetState.fromBoolean(composite);
	}

	@PreValidator(value = "normalParents")
	public WidgetState prevalidateDimensions(ActionContext context) {
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "subDimensions.dimension")
	public DTOCriteria subDimensionSearchContext(ActionContext actionContext) {
		// Limiting the lookup to composite = false keeps a composite record from being picked as a
		// sub-dimension.
		return DTOCriteriaBuilder.create().field("composite").equal(false).build();
	}

}
