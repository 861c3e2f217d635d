/*
 * Supports the LC opening document form: the source request lookup, the expense book and term
 * lookups, the bank account lookup, and the fill-in that runs when a source request is chosen.
 * Choosing fromDoc loads the opening request and its letter of credit and copies the parties and
 * banks. When the credit has a proforma invoice, it also sets lcValue from the invoice computed by
 * the supplychain utility service. The down payment then comes either from the invoice's cash
 * amount or from the request's own percentage.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.entities.DTOLCOpeningRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOLCProformaInvoice;
import com.alrito.modules.supplychain.contracts.entities.DTOLetterOfCredit;
import com.alrito.modules.supplychain.enums.LCReqStatus;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "LCOpeningDoc")
public class LCOpeningPostActions {

	/**
	 * Only opening requests whose systemRequestStatus is Accepted can be picked as the source.
	 */
	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterRequest(ActionContext actionContext) {

		return DTOCriteriaBuilder.create().field("systemRequestStatus").equal(LCReqStatus.Accepted.toString()).build();
	}

	/**
	 * Both document term fields share one filter that limits choices to the LcExpenseDocument
	 * type.
	 */
	@SearcherContexts(value = {
			@SearcherContext(entityTypes = "DocumentTerm", fieldId = "termConfig.lCExpenseBook"),
			@SearcherContext(entityTypes = "DocumentTerm", fieldId = "termConfig.lCExpenseTerm") })
	public DTOCriteria filterBookAndTerm(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("LcExpenseDocument").build();
	}

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDocAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			EntityReferenceData lcOpenReqRef = (EntityReferenceData) context.fieldValue();
			DTOLCOpeningRequest dtolcOpeningRequest = (DTOLCOpeningRequest) ActionContextUtils.getReference(context,
					lcOpenReqRef);

			// The bank account comes from the letter of credit, while the other bank, supplier
			// bank and supplier come from the request itself.
			EntityReferenceData letterOfCredit = dtolcOpeningRequest.getLetterOfCredit();
			DTOLetterOfCredit dtoLetterOfCredit = (DTOLetterOfCredit) ActionContextUtils.getReference(context,
					letterOfCredit);

			values.addValue("letterOfCredit", letterOfCredit);

			values.addValue("bankAccount", dtoLetterOfCredit.getBankAccount());
			values.addValue("otherBank", dtolcOpeningRequest.getOtherBank());
			values.addValue("supplierBank", dtolcOpeningRequest.getSupplierBank());
			values.addValue("supplier", dtolcOpeningRequest.getSupplier());

			// Invoice-driven values are filled only when the credit carries a proforma invoice ID;
			// otherwise lcValue and the down-payment fields are not returned.
			if (ObjectChecker.isNotEmptyOrNull(dtoLetterOfCredit.getProformaInvoiceID())) {
				SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
						"supplychain");
				GetResult<DTOLCProformaInvoice> response = utilityService
						.calculateLcInvoiceWithoutException(new SendRequest(letterOfCredit));
				DTOLCProformaInvoice dtoInvoice = response.getData();
				BigDecimal invoiceTotal = dtoInvoice.getMoney().getTotal();
				values.addValue("lcValue", invoiceTotal);

				// A non-zero cash amount on the invoice is taken as the down payment, and the
				// percentage is derived from it. For example, cash of 1000 on a total of 5000
				// gives 1000 * 100 / 5000 = 20 at the percentage scale. The currency is copied
				// only when both subsidiaryAccounts and its currency are set.
				if (ObjectChecker.isNotEmptyOrZero(dtoInvoice.getMoney().getCashAmount())) {
					BigDecimal downAmount = dtoInvoice.getMoney().getCashAmount();
					values.addValue("downPayment.amount", downAmount);
					BigDecimal downPercentOfHundred = NaMaMath.divide(downAmount.multiply(BigDecimal.valueOf(100L)),
							invoiceTotal, ActionContextUtils.getPercentageSacle());
					values.addValue("downPaymentPercentage", downPercentOfHundred);

					if (ObjectChecker.isNotEmptyOrNull(dtoLetterOfCredit.getSubsidiaryAccounts())
							&& ObjectChecker.isNotEmptyOrNull(dtoLetterOfCredit.getSubsidiaryAccounts().getCurrency())) {
						values.addValue("downPayment.currency",
								dtoLetterOfCredit.getSubsidiaryAccounts().getCurrency());
					}
				} else if (ObjectChecker.isEmptyOrZero(dtoInvoice.getMoney().getCashAmount())) {
					// Without cash on the invoice, the request's own percentage is reused. The
					// amount is recomputed from the invoice total rather than copied from the
					// request; the request's amount only decides whether that computation happens.
					BigDecimal downPaymentPercentage = dtolcOpeningRequest.getDownPaymentPercentage();

					if (ObjectChecker.isNotEmptyOrZero(downPaymentPercentage))
						values.addValue("downPaymentPercentage", downPaymentPercentage);

					if (ObjectChecker.isNotEmptyOrZero(dtolcOpeningRequest.getDownPayment().getAmount())) {
						EntityReferenceData currency = dtoInvoice.getMoney().getCurrency();
						DTOCurrency dtoCurrency = (DTOCurrency) ActionContextUtils.getReference(context, currency);
						// The invoice total times the percentage is divided by 100 and rounded to
						// the invoice currency's decimal places, e.g. 5000 * 10 / 100 at 2 places
						// gives 500.00.
						BigDecimal downAmount = NaMaMath.divide(NaMaMath.multiply(invoiceTotal, downPaymentPercentage),
								BigDecimal.valueOf(100), dtoCurrency.getFractionDecimalPlaces());
						values.addValue("downPayment.amount", downAmount);
					}
				}
			}
		} else {
			// Clearing fromDoc blanks the credit and the parties but returns nothing for lcValue,
			// the bank account or the down-payment fields.
			values.addValue("letterOfCredit", null);
			values.addValue("otherBank", null);
			values.addValue("supplierBank", null);
			values.addValue("supplier", null);
		}
		return values;
	}

	/**
	 * Restricts bank accounts to those whose bank matches the chosen supplier bank, compared by ID
	 * as a string. With no supplier bank, null is returned and no criteria are built.
	 */
	@SearcherContext(fieldId = "bankAccount", contextFields = "supplierBank")
	public DTOCriteria filterBankAcc(ActionContext actionContext, EntityReferenceData supplierBank) {
		if (supplierBank == null)
			return null;
		return DTOCriteriaBuilder.create().field("bank").equal(supplierBank.getId().toString()).build();

	}
}
