/*
 * Server-side GUI actions for the InterestPaymentDocument screen. The two deposit search fields
 * only offer Released or InProgress deposits, and choosing a currency fills in its rate. The
 * collectDeposits action sends the chosen deposit and date range to the accounting utility service
 * and turns the returned interest entries into the document's detail lines. The detail columns
 * that come from those entries are kept disabled.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOInterestLine;
import com.alrito.modules.accounting.contracts.entities.DTOFixedDeposit;
import com.alrito.modules.accounting.contracts.valueobjects.DTOCollectInterestsRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFixedDepositInterestEntry;
import com.alrito.modules.accounting.enums.FixedDepositState;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "InterestPaymentDocument" })
public class InterestPaymentPostActions {

	// Both ends of the deposit range share one criteria, so the user can only pick a Released or
	// InProgress deposit for either end.
	@SearcherContexts(value = {@SearcherContext(fieldId = "fromFixedDeposit"), @SearcherContext(fieldId = "toFixedDeposit")})
	public DTOCriteria filterDepsit(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("status").equal(FixedDepositState.Released.toString()).or().field("status")
				.equal(FixedDepositState.InProgress.toString()).build();
	}

	// Runs when the currency field changes, and the listed context fields are passed to the
	// parameters in the same order.
	@PostActor(value = "currency", contextFields = {"legalEntity", "fiscalYear", "fiscalPeriod", "valueDate"})
	public ListOfGenericValues postCurrency(ActionContext actionContext, EntityReferenceData legalEntity,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		// fieldValue() holds the new value of the field that fired this post action, here the
		// currency.
		EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
		// With no currency the rate is set to 1, so amounts stay as they are. Otherwise the rate
		// is looked up for the document's legal entity, fiscal year, fiscal period and value date.
		if (ObjectChecker.isEmptyOrNull(currency)) {
			values.addValue("currencyRate", BigDecimal.ONE);
		} else {
			values.addValue("currencyRate",
					CurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate));
		}
		return values;
	}

	// The context fields map to the parameters in order, so the document's "id" field arrives as
	// docId.
	@GUIAction(id = "collectDeposits", contextFields = {"fromFixedDeposit", "toFixedDeposit", "fromDate", "toDate", "id",
			"valueDate"})
	public GUIActionResult collectInterests(ActionContext actionContext, EntityReferenceData fromDeposit,
			EntityReferenceData toDeposit, Date fromDate, Date toDate, String docId, Date valueDate) {
		GUIActionResult result = new GUIActionResult();
		List<DTOInterestLine> interestLines = new ArrayList<>();
		DTOCollectInterestsRequest request = new DTOCollectInterestsRequest();
		request.setFromFixedDeposit(fromDeposit);
		request.setToFixedDeposit(toDeposit);
		request.setFromDate(fromDate);
		request.setToDate(toDate);
		// The value date is required only when both the from deposit and the from date are empty.
		// For example, if none of the three is set the action fails with a message. If a from date
		// is given, the request is sent even without a value date.
		if (ObjectChecker.areAllEmptyOrNull(fromDeposit, fromDate) && ObjectChecker.isEmptyOrNull(valueDate)) {
			result.failure(NaMaText.text("يجب اختيار التاريخ الفعلي", "Must Enter Value Date"));
			return result;
		}
		request.setValueDate(valueDate);
		request.setDocId(docId);
		AccountingUtilityWS accountservice = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
				"accounting");
		SendRequest<DTOCollectInterestsRequest> sendRequest = new SendRequest<DTOCollectInterestsRequest>(request);
		ListResult<DTOFixedDepositInterestEntry> collectInterests = accountservice.collectInterests(sendRequest);
		if (ObjectChecker.isNotEmptyOrNull(collectInterests.getList())) {
			for (DTOFixedDepositInterestEntry interestDetail : collectInterests.getList()) {
				EntityReferenceData fixedDeposit = interestDetail.getFixedDeposit();
				// Each returned deposit is fetched again so its current status can be checked.
				// Entries for deposits in any other state are dropped, which matches the filter
				// used by the search fields.
				DTOFixedDeposit dtoFixedDeposit = (DTOFixedDeposit) ActionContextUtils.getReference(actionContext,
						fixedDeposit);
				if (ObjectChecker.isAnyEqualToFirst(dtoFixedDeposit.getStatus(),
						FixedDepositState.Released.toString(), FixedDepositState.InProgress.toString())) {
					DTOInterestLine interestLine = new DTOInterestLine();
					interestLine.setFixedDeposit(fixedDeposit);
					interestLine.setInterestPaymentDate(interestDetail.getInterestPaymentDate());
					interestLine.setDepositValue(interestDetail.getDepositValue());
					interestLine.setInterestValue(interestDetail.getInterestValue());
					interestLine.setDepositeBeforeInterest(interestDetail.getDepositeBeforeInterest());
					interestLine.setInterestsPercent(interestDetail.getInterestPercent());
					interestLine.setInterestEntryId(interestDetail.getId());
					interestLine.setDepositeAfterInterest(interestDetail.getDepositeAfterInterest());
					interestLines.add(interestLine);
				}
			}
		}
		// The whole details collection is replaced, so an empty or filtered-out service result
		// clears any existing lines.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(interestLines, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

	// The listed detail columns are always disabled, so their values can only come from the
	// collectDeposits action.
	@PreValidators(value = {@PreValidator("details.fixedDeposit"), @PreValidator("details.depositeBeforeInterest"),
			@PreValidator("details.interestPaymentDate"), @PreValidator("details.interestsPercent"),
			@PreValidator("details.interestValue")})
	public WidgetState prevalidateDetails(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

}
