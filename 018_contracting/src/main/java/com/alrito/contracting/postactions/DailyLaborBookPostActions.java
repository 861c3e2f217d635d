/*
 * Keeps the totals on daily labor book detail lines computed and read-only, and narrows the
 * contractor contract searcher on fine lines. The two total fields are always disabled. A change
 * to days, additional days, daily salary or deductions recomputes total days, total salary and
 * worker cost from all four values, which are passed in as context fields.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@SuppressWarnings("unused")
@ActionsClass(entityTypes = { "DailyLaborBook" })
public class DailyLaborBookPostActions {
    
    @PreValidators({ @PreValidator("details.totalDays"),
	    @PreValidator("details.totalSalary") })
    public WidgetState preValidateTotals(ActionContext actionContext) {
	return WidgetState.Disabled;
    }

    // Every trigger lists the same four context fields, so the parameters receive number of days,
    // additional days, daily salary and deductions in that order whichever field changed.
    @PostActors(value = { @PostActor(value = "details.numOfDays", contextFields = {
	    "details.numOfDays",
	    "details.additionalDays",
	    "details.dailySalary",
	    "details.deductions" }),
	    @PostActor(value = "details.additionalDays", contextFields = {
		    "details.numOfDays",
		    "details.additionalDays",
		    "details.dailySalary",
		    "details.deductions" }),
	    @PostActor(value = "details.dailySalary", contextFields = {
		    "details.numOfDays",
		    "details.additionalDays",
		    "details.dailySalary",
		    "details.deductions" }),
	    @PostActor(value = "details.deductions", contextFields = {
		    "details.numOfDays",
		    "details.additionalDays",
		    "details.dailySalary",
		    "details.deductions" }) })
    public ListOfGenericValues postDays(ActionContext context, BigDecimal numOfDays, BigDecimal additional, BigDecimal dairySalary, BigDecimal deductions) {
	ListOfGenericValues values = new ListOfGenericValues();
	// How null day counts are handled is left to NaMaMath.add, while a missing salary or deduction
	// counts as zero. Example: 20 days plus 2 additional at 150 a day with 300 in deductions gives
	// total days 22, total salary 3300 and worker cost 3000.
	BigDecimal totalDays = NaMaMath.add(numOfDays, additional);
	
	values.addValue("details.totalDays", totalDays);
	
	BigDecimal totalSalary = totalDays.multiply(NaMaMath.zeroIfNull(dairySalary));
	values.addValue("details.totalSalary", totalSalary);
	values.addValue("details.workerCost", totalSalary.subtract(NaMaMath.zeroIfNull(deductions)));
	return values;
    }
    
    @SearcherContext(fieldId = "fineLines.contractorContract",
	    contextFields = { "fineLines.contractor", "project" })
    public DTOCriteria filterContractorContract(ActionContext context, EntityReferenceData contractor, EntityReferenceData project) {
	// Starts from a dummy expression so that each optional filter can be chained with and(). With
	// neither the line's contractor nor the header project set, the criteria holds only the dummy
	// expression.
	DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
	if (ObjectChecker.isNotEmptyOrNull(contractor))
	    criteria = criteria.and().field("contractor").equal(contractor.getId());
	if (ObjectChecker.isNotEmptyOrNull(project))
	    criteria = criteria.and().field("project").equal(project.getId());
	return criteria.build();
    }
    
    
}
