/*
 * Handles field edits and lookups on receipt and payment vouchers, returning new field values
 * keyed by dotted field paths. Editing the amount recomputes the local amount as value times rate.
 * Changing the currency fetches a rate for the voucher's date and fiscal period. Picking an open
 * shift fills the cashier, and the subsidiary if it is blank. Picking a source document copies its
 * subsidiary and money. Two search filters narrow source documents to the chosen patient and
 * shifts to unclosed ones. The class has no fields, so no state is shared between calls.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.constants.CommonConstants;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.modules.accounting.contracts.entities.DTOCSHOpenShift;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;

@ActionsClass(entityTypes = {"CSHReceiptVoucher", "CSHPaymentVoucher"})
public class CSHRVPVVoucherPostActions {
	
	@PostActor(value = "amount.value.amount", contextFields = "amount")
	public ListOfGenericValues postLocalAmount(ActionContext actionContext, FlatObject amount) {

		DTOTransactionMoney valueAmount = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(amount);
		// A missing amount becomes an empty money object, so the steps below still produce a
		// result.
		if (valueAmount == null) {
			valueAmount = new DTOTransactionMoney();
		}
		// This runs before the multiply, which reads value, amount and rate directly. For example,
		// an amount of 100 at rate 3.5 gives a local amount of 350.
		valueAmount.updateNulls();
		valueAmount.setLocalAmount(valueAmount.getValue().getAmount().multiply(valueAmount.getRate()));
		ListOfGenericValues values = new ListOfGenericValues();
		// The whole money object is sent back under "amount", not just the local amount.
		values.addValue("amount", FlatObjectUtilies.createFlatObject(valueAmount));
		return values;
	}
	
	@PostActor(value = "amount.value.currency", contextFields = {"valueDate", "fiscalYear", "fiscalPeriod"})
	public ListOfGenericValues postCurrency(ActionContext context, Date valueDate, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod) {
		ListOfGenericValues list = new ListOfGenericValues();

		// An empty currency returns no changes, so the current rate is left as it is.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
			return list;

		list.addValue("amount.rate", GUICurrencyUtils.getCurrencyRate(context.fieldValue(), context.getLegalEntity(), fiscalYear, fiscalPeriod, valueDate));
		return list;
	}
	
	@PostActor(value = "openShift", contextFields = "subsidiary")
	public ListOfGenericValues postOpenShift(ActionContext actionContext, EntityReferenceData subsidiary) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData shiftRef = actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(shiftRef)) {
			return values;
		}
		DTOCSHOpenShift openShift = ActionContextUtils.getReference(actionContext, shiftRef);
		values.addValue("treasuryCashier", openShift.getTreasuryCashier());
		// The shift's subsidiary is only filled in when none is chosen, so a subsidiary the user
		// already picked is kept.
		if (ObjectChecker.isEmptyOrNull(subsidiary)) {
			values.addValue("subsidiary", openShift.getSubsidiary());
		}
		return values;
	}
	
	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Object fromDoc = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		// If the picked document does not offer subsidiary and money, the form is left unchanged.
		if (!(fromDoc instanceof DTOHasSubsidiaryAndMoney)) {
			return values;
		}
		DTOHasSubsidiaryAndMoney subsidiaryAndMoney = (DTOHasSubsidiaryAndMoney) fromDoc;
		values.addValue("subsidiary", subsidiaryAndMoney.fetchSubsidiary(actionContext.getEntityType()));
		// Both fetch calls take the voucher's entity type, so receipts and payments can read
		// different values from the same document.
		DTOInvoiceMoney money = subsidiaryAndMoney.fetchMoney(actionContext.getEntityType());
		if (ObjectChecker.isNotEmptyOrNull(money)) {
			values.addValue("amount.value.amount", money.getNetValue());
			values.addValue("amount.rate", money.getCurrencyRate());
			values.addValue("amount.value.currency", money.getCurrency());
			// A zero rate counts as one. For example, a net value of 200 at rate 0 gives a local
			// amount of 200 instead of 0.
			values.addValue("amount.localAmount", NaMaMath.multiply(money.getNetValue(), ObjectChecker.toOneIfZero(money.getCurrencyRate())));
		}
		return values;
	}
	
	@SearcherContext(fieldId = "fromDoc", contextFields = "subsidiary")
	public DTOCriteria filterSubsidiary(ActionContext context, EntityReferenceData subsidiary) {
		DTOCriteriaBuilder.DTOExpressionBuilder dummy = DTOCriteriaBuilder.create().dummy();
		// The patient filter applies only when the subsidiary is a patient reference and the
		// searched type is an HMS invoice type. Otherwise the bare dummy criteria are returned.
		if (ObjectChecker.isEmptyOrNull(subsidiary) || ObjectChecker.areNotEqual(subsidiary.getEntityType(), "HMSPatient")) {
			return dummy.build();
		}
		if (ObjectChecker.NOTisAnyEqualToFirst(context.getFilteredTypeForSearcherContext(), CommonConstants.HMS_INVOICE_TYPES)) {
			return dummy.build();
		}
		return dummy.and().field("patient").equal(subsidiary.getId()).build();
	}
	
	@SearcherContext(fieldId = "openShift")
	public DTOCriteria filterOpenShift(ActionContext context) {
		// Only shifts whose closed flag is false can be picked.
		return DTOCriteriaBuilder.create().//
				field("closed").equal(false).//
				build();
	}
}
