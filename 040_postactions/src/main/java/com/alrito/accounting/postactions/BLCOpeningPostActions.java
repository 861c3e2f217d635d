/*
 * Reacts to edits on BLC opening documents: one searcher narrows the blc lookup, and two actors
 * keep the issue fee amount and its percentage of the BLC value in step, each writing the other
 * field when one is edited. Term edits go to the shared term logic in CNDNPostActions, with this
 * document's two tax percentage field names.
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

@ActionsClass(entityTypes = { "BLCOpeningDoc" })
public class BLCOpeningPostActions {
	
	@SearcherContext(fieldId = "blc")
	public DTOCriteria filterLGT(ActionContext context) {
		// Starting from a dummy expression lets every real condition be chained with and(). The
		// result matches only records whose blcType is Exported and whose status is Initial.
		DTOCriteriaBuilder.DTOExpressionBuilder expr = DTOCriteriaBuilder.create().dummy();
		expr.and().field("blcType").equal(LGTType.Exported.toString()).and().field("status")
				.equal(LetterOfGuaranteeStatus.Initial.toString());
		return expr.build();
	}
	
	@PostActor(value = "values.issueFees", contextFields = "values.blcValue.amount")
	public ListOfGenericValues postIssueFees(ActionContext context, BigDecimal DocValue) {
		ListOfGenericValues gVals = new ListOfGenericValues();
		BigDecimal issueFees = (BigDecimal) context.fieldValue();
		// The percentage is rounded to the shared percentage scale from ActionContextUtils. The
		// reverse actor below rounds the fee amount to the currency's precision instead.
		gVals.addValue("values.issueFeesPercentage", NaMaMath.calcPercentage(DocValue, issueFees,
				ActionContextUtils.getPercentageSacle()));
		return gVals;
	}
	@PostActor(value = "values.issueFeesPercentage", contextFields = { "values.blcValue.amount",
			"values.blcValue.currency" })
	public ListOfGenericValues postIssueFeesPercentage(ActionContext context, BigDecimal amount, EntityReferenceData currency) {
		ListOfGenericValues gVals = new ListOfGenericValues();
		BigDecimal issueFeesPercentage = (BigDecimal) context.fieldValue();
		gVals.addValue("values.issueFees", NaMaMath.calcPercentageValue(amount, issueFeesPercentage,
				CurrencyUtils.getCurrencyPrecision(currency)));

		return gVals;
	}
	@PostActor(value = "term")
	public ListOfGenericValues postTerm(ActionContext context) {
		return CNDNPostActions.postTerm(context, "tax1Percent", "tax2Percent");
	};
	
	
}
