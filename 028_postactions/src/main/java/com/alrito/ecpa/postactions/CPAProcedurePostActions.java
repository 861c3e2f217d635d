/*
 * Builds search filters for the project and task pickers on a CPAProcedure form, each narrowed by
 * the customer and project already chosen on the form. The project filter returns a customer
 * criterion, or null when no customer is set. The task filter always returns a criterion, with
 * zero, one or two conditions.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "CPAProcedure")
public class CPAProcedurePostActions {

	@SearcherContext(fieldId = "cpaProject", contextFields = { "customer" })
	public DTOCriteria filterProject(ActionContext actionContext, EntityReferenceData customer) {
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			return DTOCriteriaBuilder.create().field("customer").equal(customer.getId()).build();
		}
		return null;
	}

	@SearcherContext(fieldId = "cpaTask", contextFields = { "customer", "cpaProject" })
	public DTOCriteria filterTask(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData project) {
		// Starting from dummy() gives a base expression, so each optional condition can be joined
		// with and() whether or not an earlier one was added.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			builder = builder.and().field("customer").equal(customer.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(project)) {
			builder = builder.and().field("cpaProject").equal(project.getId());
		}
		return builder.build();
	}

}
