/*
 * Controls the form for closing a letter of guarantee. The searcher offers only letters that are
 * Issued, Delivered or Received. One pre-validator disables the copied value, account and bank
 * fields so they are shown read-only while closing.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.accounting.enums.LetterOfGuaranteeStatus;

@ActionsClass(entityTypes = { "LGTClosing" })
public class LGTClosingPostActions {

	// Restricts the letter picker to the three statuses in which a letter can still be closed from
	// this form.
	@SearcherContext(fieldId = "lgt")
	public DTOCriteria filterLGT(ActionContext actionContext) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create()
				.field("status").in(LetterOfGuaranteeStatus.Issued, LetterOfGuaranteeStatus.Delivered,
						LetterOfGuaranteeStatus.Received);
		return builder.build();

	}

	// The listed fields are always disabled. The list includes toValues.toDate, while
	// values.toDate and the name and delivery fields locked on the change form are not listed
	// here.
	@PreValidators(value = { @PreValidator("values.lgtValue.amount"), @PreValidator("values.lgtValue.currency"),
			@PreValidator("values.currencyRate"), @PreValidator("values.fromDate"),
			@PreValidator("toValues.toDate"), @PreValidator("values.coveredAmount"),
			@PreValidator("values.coveredPercentage"), @PreValidator("values.feesPercentage"),
			@PreValidator("values.feesValue"), @PreValidator("account"), @PreValidator("bank"),
			@PreValidator("bankAccount"), @PreValidator("values.changeFees"),
			@PreValidator("values.changeFeesPercentage"), @PreValidator("values.issueFees"),
			@PreValidator("values.issueFeesPercentage") })
	public WidgetState prevalidateCalcVal(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

}
