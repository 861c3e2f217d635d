/*
 * Handles the investment document purchase form. The document picker lists only documents in
 * Initial status. When one is chosen, its stored attributes are copied into matching form fields
 * in one value list: face and issue values, company, bank, account, type, return figures, dates,
 * tax and installment type. The company, bank and account fields copied here are also used by the
 * shared InvestmentDoc rules, which check the bank and company fields together.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOInvestmentDoc;
import com.alrito.modules.accounting.enums.InvestmentDocStatus;

@ActionsClass(entityTypes = "InvestmentDocPurchase")
public class InvestmentDocPurchasePostActions {

	/**
	 * Unlike the claiming form, no fieldsToPrevalidate are named, so choosing a document triggers
	 * no field re-checks from this method.
	 */
	@PostActor("investmentDoc")
	public ListOfGenericValues postInvestmentDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData investmentDoc = (EntityReferenceData) context.fieldValue();

		DTOInvestmentDoc dtoInvestmentDoc = (DTOInvestmentDoc) ActionContextUtils.getReference(context,
				investmentDoc);
		// An unresolved document reference yields an empty list, so none of the fields below are
		// filled.
		if (dtoInvestmentDoc == null) {
			return values;
		}
		// Each key matches a form field id and takes the document's value of the same name,
		// including null values.
		values.addValue("nameValue", dtoInvestmentDoc.getNameValue());
		values.addValue("issueRaiseValue", dtoInvestmentDoc.getIssueRaiseValue());
		values.addValue("issueDiscountValue", dtoInvestmentDoc.getIssueDiscountValue());
		values.addValue("investmentCompany", dtoInvestmentDoc.getInvestmentCompany());
		values.addValue("bank", dtoInvestmentDoc.getBank());
		values.addValue("bankAccount", dtoInvestmentDoc.getBankAccount());
		values.addValue("type", dtoInvestmentDoc.getType());
		values.addValue("roiValue", dtoInvestmentDoc.getRoiValue());
		values.addValue("marketPrice", dtoInvestmentDoc.getMarketPrice());
		values.addValue("roiCoupon", dtoInvestmentDoc.getRoiCoupon());
		values.addValue("roiPeriod", dtoInvestmentDoc.getRoiPeriod());
		values.addValue("roiPeriod", dtoInvestmentDoc.getRoiPeriod());
		values.addValue("worthDate", dtoInvestmentDoc.getWorthDate());
		values.addValue("investmentDocPeriodByDay", dtoInvestmentDoc.getInvestmentDocPeriodByDay());
		values.addValue("totalCalcTax", dtoInvestmentDoc.getTotalCalcTax());
		values.addValue("installmentsType", dtoInvestmentDoc.getInstallmentsType());
		return values;
	}

	/**
	 * Filters on Initial, while the claiming form filters on Ongoing, so the two forms offer
	 * separate sets of documents by status.
	 */
	@SearcherContext(fieldId = "investmentDoc")
	public static DTOCriteria filterInvestmentDocs(ActionContext context) {
		return DTOCriteriaBuilder.create().field("investmentDocStatus").equal(InvestmentDocStatus.Initial.name())
				.build();
	}
}
