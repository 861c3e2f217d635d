/*
 * Limits the lookup for each rule in a salary block rule's rules list to rules whose formula type
 * is RelatedToPerformanceIndecator.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.humanresource.enums.FormulaType;

@ActionsClass(entityTypes = "SalaryBlockRule")
public class SalaryBlockRulePostActions {

	@SearcherContext(fieldId = "rules.rule")
	public DTOCriteria filterRules(ActionContext context) {
		// Concatenating with an empty string compares the enum constant's string form against
		// formulaType.
		return DTOCriteriaBuilder.create()
				.field("formulaType").equal("" + FormulaType.RelatedToPerformanceIndecator).build();
	}	
}
