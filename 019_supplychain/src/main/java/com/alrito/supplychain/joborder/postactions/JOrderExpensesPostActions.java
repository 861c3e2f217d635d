/*
 * Reacts to field edits on a job-order expense form. Choosing a term fills the expense type from
 * the term's configuration, and choosing a job order copies that order's currency. Editing a line
 * amount, or inserting or deleting a line, recomputes totalExpenses from the summed line local
 * amounts. Currency and totalExpenses are kept disabled, so they change only through these
 * actions.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassJobOrder;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "JOrderExpense")
public class JOrderExpensesPostActions {

	@PostActor("term")
	public ListOfGenericValues postTermAction(ActionContext actionContext) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// When no term is chosen the returned list stays empty, so no field is set.
		EntityReferenceData termReference = (EntityReferenceData) actionContext.fieldValue();

		if (ObjectChecker.isNotEmptyOrNull(termReference)) {
			DTODocumentTerm term = (DTODocumentTerm) ActionContextUtils.getReference(termReference, DocumentTermWS.class);
			FlatObject termConfig = term.getTermConfig();

			// The expense type is read from the term's config object by field id, after that id is
			// passed through Fields.removeTermConfig.
			String expenseType = (String) termConfig
					.getFieldValue(Fields.removeTermConfig("termConfig.expenseType"), new Integer[0]);
			listOfGenericValues.addValue("expenseType", expenseType);
		}
		return listOfGenericValues;

	}
	
	@PostActor("jobOrder")
	public ListOfGenericValues postJobOrderAction(ActionContext actionContext) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData jobOrderReference = (EntityReferenceData) actionContext.fieldValue();

		if (ObjectChecker.isNotEmptyOrNull(jobOrderReference)) {
			// The currency is taken from the job order's money value.
			DTOGlassJobOrder jobOrder = (DTOGlassJobOrder) ActionContextUtils.getReference(actionContext, jobOrderReference);
			listOfGenericValues.addValue("currency", jobOrder.getMoney().getCurrency());
		}
		return listOfGenericValues;

	}
	
	@PreValidators({@PreValidator("currency"), @PreValidator("totalExpenses")})
	public WidgetState prevalidateTotalCost(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * The sums attribute supplies the sum of lines.total.localAmount as totalCost, and the edited
	 * value is added to it. For example, a sum of 150 with a new value of 50 sets totalExpenses to
	 * 200. An empty value leaves the sum as the total.
	 */
	@PostActor(value = "lines.total.value", sums = "lines.total.localAmount")
	public ListOfGenericValues postCostAction(ActionContext actionContext, BigDecimal totalCost) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue()))
			totalCost = totalCost.add((BigDecimal) actionContext.fieldValue());

		listOfGenericValues.addValue("totalExpenses", totalCost);

		return listOfGenericValues;
	}
	
	/**
	 * Insert and delete both reset totalExpenses to the supplied line sum. Only on insert is the
	 * new line's currency set from the header currency, so added lines start in the document's
	 * currency.
	 */
	@GridActor(actions = { GridAction.DeleteLine, GridAction.InsertLine }, fieldId = "lines", //
			    contextFields = { "currency" }, //
			    sums = { "lines.total.localAmount"})
	public ListOfGenericValues postDeleteLine(ActionContext actionContext, EntityReferenceData currency,
			BigDecimal sum) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("totalExpenses", sum);
		if (ObjectChecker.areEqual(actionContext.getAction(), GridAction.InsertLine))
			listOfGenericValues.addValue("lines.total.value.currency", currency);
		return listOfGenericValues;

	}

}
