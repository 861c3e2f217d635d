/*
 * On the issue screen, the letter search is limited to exported letters still in Initial status.
 * The issue fee and its percentage are kept in step: editing either one recomputes the other from
 * the letter amount. A change of term is passed to CNDNPostActions together with this screen's tax
 * field ids, and a change to the first tax percentage recomputes its value from the fees value.
 * Each handler returns only the fields it derives.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.modules.accounting.enums.LGTType;
import com.alrito.modules.accounting.enums.LetterOfGuaranteeStatus;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "LGTIssue" })
public class LGTIssuePostActions {

	@SearcherContext(fieldId = "lgt")
	public DTOCriteria filterLGT(final ActionContext actionContext) {
		final DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		// Both conditions follow dummy() with and(), so a letter must be Exported and also in
		// Initial status to appear.
		builder.and().field("lgtType").equal(LGTType.Exported.toString()).and().field("status")
				.equal(LetterOfGuaranteeStatus.Initial.toString());
		return builder.build();
	}

	@PostActor(value = "values.issueFees", contextFields = "values.lgtValue.amount")
	public ListOfGenericValues postIssueFees(final ActionContext actionContext, BigDecimal totalAmount) {
		final ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal issueFees = (BigDecimal) actionContext.fieldValue();
		// The typed fee and the letter amount go to NaMaMath.calcPercentage, which derives the
		// percentage field. The result is rounded to the percentage scale.
		genericValues.addValue("values.issueFeesPercentage",
				NaMaMath.calcPercentage(totalAmount, issueFees, ActionContextUtils.getPercentageSacle()));
		return genericValues;
	}

	@PostActor(value = "values.issueFeesPercentage", contextFields = { "values.lgtValue.amount",
			"values.lgtValue.currency" })
	public ListOfGenericValues postIssueFeesPercentage(final ActionContext actionContext, BigDecimal totalAmount,
			EntityReferenceData currency) {
		final ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal issueFeesPercentage = (BigDecimal) actionContext.fieldValue();
		// The reverse direction rounds to the precision of the letter's currency instead of the
		// percentage scale, because the result is a money amount.
		genericValues.addValue("values.issueFees", NaMaMath.calcPercentageValue(totalAmount, issueFeesPercentage,
				CurrencyUtils.getCurrencyPrecision(currency)));
		return genericValues;
	}

	@PostActor("term")
	public ListOfGenericValues postTerm(final ActionContext actionContext) {
		// Term handling is shared with CNDNPostActions.postTerm; this screen supplies the field
		// ids tax1Percent and tax2Percent.
		return CNDNPostActions.postTerm(actionContext, "tax1Percent", "tax2Percent");
	}

	@PostActor(value = "tax1Percent", contextFields = "values.feesValue")
	public ListOfGenericValues postTax1Value(ActionContext context, BigDecimal feesValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The tax value is a percentage of the fees value, not of the letter amount. This call
		// passes no rounding scale.
		BigDecimal tax1Value = NaMaMath.calcPercentageValue(feesValue, (BigDecimal) context.fieldValue());
		values.addValue("tax1Value", tax1Value);
		return values;
	}
}
