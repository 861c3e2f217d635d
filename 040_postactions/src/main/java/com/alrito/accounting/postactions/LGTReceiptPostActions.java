/*
 * On the receipt screen, the letter search is limited to exported letters that have been delivered
 * or imported letters still in Initial status. The calculated amount, rate, date, bank and account
 * fields are locked, because the prevalidator returns Disabled for each of them no matter what the
 * context holds.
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
import com.alrito.modules.accounting.enums.LGTType;
import com.alrito.modules.accounting.enums.LetterOfGuaranteeStatus;

@ActionsClass(entityTypes = { "LGTReceipt" })
public class LGTReceiptPostActions {

	@SearcherContext(fieldId = "lgt")
	public DTOCriteria filterLGT(final ActionContext actionContext) {
		// A letter matches if it is Delivered and Exported, or Initial and Imported. Each pair is
		// bracketed so that and() binds inside the pair before or() joins the two.
		final DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().openBracket().field("status")
				.equal(LetterOfGuaranteeStatus.Delivered).and().field("lgtType").equal(LGTType.Exported).closeBraket()
				.or().openBraket().field("status").equal(LetterOfGuaranteeStatus.Initial).and().field("lgtType")
				.equal(LGTType.Imported).closeBraket();
		return builder.build();
	}

	// All twelve listed fields share this method and are always disabled. To let a user edit one,
	// remove it from this list.
	@PreValidators({
			@PreValidator("values.lgtValue.amount"),
			@PreValidator("values.lgtValue.currency"),
			@PreValidator("values.currencyRate"),
			@PreValidator("values.fromDate"),
			@PreValidator("toValues.toDate"),
			@PreValidator("values.coveredAmount"),
			@PreValidator("values.coveredPercentage")
			, @PreValidator("values.feesPercentage")
			, @PreValidator("values.feesValue")
			, @PreValidator("account")
			, @PreValidator("bank")
			, @PreValidator("bankAccount")
	})
	public WidgetState prevalidateCalcVal(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

}
