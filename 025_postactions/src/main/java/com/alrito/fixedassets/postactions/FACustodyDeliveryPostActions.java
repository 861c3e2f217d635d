/*
 * Controls the custody delivery document screen: it limits which custodies can be searched and
 * keeps the custody and employee choices mutually exclusive. Choosing an employee disables the
 * custody and details fields, and choosing a custody disables the lines and employee fields. The
 * post-action returns no values of its own; it names the fields to prevalidate again when custody
 * or employee changes, so the prevalidators below run against the new value.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.fixedassets.enums.CustodyStatus;

@ActionsClass(entityTypes = "FACustodyDeliveryDoc")
public class FACustodyDeliveryPostActions {

	@SearcherContexts({ @SearcherContext(fieldId = "custody"),
			@SearcherContext(fieldId = "lines.custody") })
	public DTOCriteria filterCustody(ActionContext actionContext) {
		// Offers a custody only if its status is Purchased or it is marked priceless; either
		// condition alone is enough.
		return DTOCriteriaBuilder.create().field("custodyStatus").equal(CustodyStatus.Purchased.toString()).or()
				.field("priceless").equal(true).build();
	}

	@PostActors({
			@PostActor(value = { "custody" }, fieldsToPrevalidate = { "custody", "details", "employee", "lines" }),
			@PostActor(value = { "employee" }, fieldsToPrevalidate = { "custody", "details", "employee", "lines" }) })
	public ListOfGenericValues postCustody(ActionContext context) {
		return new ListOfGenericValues();
	}

	@PreValidators({ @PreValidator(value = "custody", contextFields = "employee"),
			@PreValidator(value = "details", contextFields = "employee") })
	public WidgetState prevalidateCustody(ActionContext context, EntityReferenceData employee) {
		// Any non-empty employee reference disables the field, so it becomes editable again only
		// once the employee is cleared.
		if (ObjectChecker.isNotEmptyOrNull(employee)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@PreValidators({ @PreValidator(value = "lines", contextFields = "custody"),
			@PreValidator(value = "employee", contextFields = "custody") })
	public WidgetState prevalidateEmployee(ActionContext context, EntityReferenceData custody) {
		// Mirrors prevalidateCustody, keyed on the custody reference instead of the employee.
		if (ObjectChecker.isNotEmptyOrNull(custody)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

}
