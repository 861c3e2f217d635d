/*
 * Fills in and keeps consistent the return-on-investment figures on an investment document ROI
 * proof form. Picking a document loads it and fetches the document's other proofs, sorted by value
 * date. From these it derives the start date of the accrual period, the day count and the nominal
 * value still outstanding, and then returns the ROI before tax, the tax for treasury bonds, the
 * raise or discount share and the account fields. The tax post actors keep roiBeforeTax,
 * taxPercent and taxValue in step with each other when any one of them is edited. The searcher and
 * pre-validator limit which documents can be picked and when the decreasing return field is
 * editable.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.entities.DTOInvestmentDoc;
import com.alrito.modules.accounting.contracts.entities.DTOInvestmentDocROIProof;
import com.alrito.modules.accounting.contracts.entities.GeneratedDTOInvestmentDocROIProof;
import com.alrito.modules.accounting.contracts.valueobjects.FetchInvestmentDocPreviousROIProofInfoReq;
import com.alrito.modules.accounting.enums.InstallmentsType;
import com.alrito.modules.accounting.enums.InvestmentDocStatus;
import com.alrito.modules.accounting.enums.InvestmentDocType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = {"InvestmentDocROIProof"})
public class InvestmentDocROIProofPostActions {

	// Runs when investmentDoc changes, with the form's current taxPercent. It also re-checks
	// decreasingValueReturn so that field's enabled state follows the newly chosen document.
	@PostActor(value = "investmentDoc", contextFields = { "taxPercent" }, fieldsToPrevalidate = {
			"decreasingValueReturn" })
	public ListOfGenericValues postInvestmentDoc(ActionContext context, BigDecimal taxPercent) {

		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData investmentDoc = (EntityReferenceData) context.fieldValue();

		DTOInvestmentDoc dtoInvestmentDoc = ActionContextUtils.getReference(context, investmentDoc);
		// With no document resolved, an empty result leaves every form field as it was.
		if (dtoInvestmentDoc == null) {
			return values;
		}

		FetchInvestmentDocPreviousROIProofInfoReq req = new FetchInvestmentDocPreviousROIProofInfoReq();
		req.setValueDate(context.getValueDate());
		req.setInvestmentDocId(investmentDoc.getId());
		// Excluding the proof being edited keeps it from counting as one of its own predecessors
		// and from reducing the nominal value below.
		req.setExcludeId(context.getEntityId());

		AccountingUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		ListResult<DTOInvestmentDocROIProof> result = utilityWS
				.fetchInvestmentDocROIProofsSortedByValueDate(new SendRequest(req));
		List<DTOInvestmentDocROIProof> proofsBeforeMe = result.getList();

		// The first element of the returned list is taken as the latest previous proof, so the
		// service's sort order decides which proof the accrual period starts from.
		DTOInvestmentDocROIProof lastInvestmentDocROIProof = CollectionsUtility.getFirst(proofsBeforeMe);

		Date maxDate;
		if (ObjectChecker.isEmptyOrNull(proofsBeforeMe)) {
			// take the day before the purchase date, so that a transaction on the purchase day counts as 1 day
			maxDate = Date.from(dtoInvestmentDoc.getPurchaseDate().toInstant().minusMillis(1000 * 60 * 60 * 24));
		} else {
			// Once the value date is on or after the document's worth date, the accrual period
			// starts the day after the last proof; before that, it starts at the later of that
			// proof's date and the purchase date.
			if (context.getValueDate().after(dtoInvestmentDoc.getWorthDate())
					|| context.getValueDate().equals(dtoInvestmentDoc.getWorthDate())) {
				// take the day after the value date of the last previous proof
				maxDate = Date.from(
						lastInvestmentDocROIProof.getValueDate().toInstant().plusMillis(1000 * 60 * 60 * 24));
			} else {
				// take the later of the last previous proof's value date and the purchase date
				maxDate = LocalDateUtils.maxDate(lastInvestmentDocROIProof.getValueDate(),
						dtoInvestmentDoc.getPurchaseDate());
			}
		}

		// For example, a purchase date of 1 March with no earlier proofs gives a start of 28
		// February, so a value date of 31 March yields 31 days.
		BigDecimal daysDiffFromLastTransToThis = BigDecimal
				.valueOf(LocalDateUtils.daysBetween(maxDate, context.getValueDate()));

		BigDecimal actualNameValue = dtoInvestmentDoc.getRemainingNameValueOfDecreasing();

		// On decreasing documents the nominal value still earning interest is the remaining value
		// less every decreasingValueReturn already recorded by earlier proofs.
		if (ObjectChecker.isNotEmptyOrNull(proofsBeforeMe)) {

			actualNameValue = actualNameValue.subtract(proofsBeforeMe.stream()
					.map(GeneratedDTOInvestmentDocROIProof::getDecreasingValueReturn).reduce(BigDecimal::add).orElse(BigDecimal.ZERO));
		}

		// Interest for the whole period on a 365-day year, with the coupon given in percent. For
		// example, coupon 10, nominal 100000 and a 365-day period give 10 × 100000 × 365 / 36500 =
		// 10000.00.
		BigDecimal roiValue = dtoInvestmentDoc.getRoiCoupon().multiply(actualNameValue)
				.multiply(BigDecimal.valueOf(dtoInvestmentDoc.getInvestmentDocPeriodByDay().intValue()))
				.divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);

		// Prorates the full-period interest to the days elapsed. Continuing the example, 10000.00
		// × 30 / 365 = 821.92.
		BigDecimal roiBeforeTax = roiValue.multiply(daysDiffFromLastTransToThis)
				.divide(BigDecimal.valueOf(dtoInvestmentDoc.getInvestmentDocPeriodByDay().intValue()), 2,
						RoundingMode.HALF_UP);

		values.addValue("roiBeforeTax", roiBeforeTax);

		// Only treasury bonds get tax fields. For other types, taxPercent, taxValue and
		// roiAfterTax are not returned and keep their current form values.
		if (ObjectChecker.areEqual(dtoInvestmentDoc.getType(), InvestmentDocType.TreasuryBonds.toString())) {
			// A missing or zero rate defaults to 20 and is written back to the form, so the shown
			// percent matches the tax computed here.
			if (ObjectChecker.isEmptyOrZero(taxPercent)) {
				taxPercent = BigDecimal.valueOf(20);
				values.addValue("taxPercent", taxPercent);
			}
			BigDecimal taxValue = NaMaMath.calcPercentageValue(roiBeforeTax, taxPercent);
			values.addValue("taxValue", taxValue);
			values.addValue("roiAfterTax", roiBeforeTax.subtract(taxValue));
		}

		values.addValue("bankAccount", dtoInvestmentDoc.getBankAccount());
		values.addValue("investmentCompany", dtoInvestmentDoc.getInvestmentCompany());

		BigDecimal investmentDocDays = BigDecimal.valueOf(dtoInvestmentDoc.getInvestmentDocPeriodByDay().intValue());

		// An issue raise takes precedence over a discount; either is prorated by days elapsed over
		// the period length to 3 decimals. For example, a raise of 365 over 365 days gives 30.000
		// for 30 days.
		if (ObjectChecker.isNotEmptyOrNull(dtoInvestmentDoc.getIssueRaiseValue())) {
			values.addValue("raiseOrDiscount", NaMaMath.divide(
					dtoInvestmentDoc.getIssueRaiseValue().multiply(daysDiffFromLastTransToThis), investmentDocDays, 3));
		} else if (ObjectChecker.isNotEmptyOrNull(dtoInvestmentDoc.getIssueDiscountValue())) {
			values.addValue("raiseOrDiscount", NaMaMath.divide(
					dtoInvestmentDoc.getIssueDiscountValue().multiply(daysDiffFromLastTransToThis), investmentDocDays, 3));
		}

		return values;
	}

	// Only documents in Ongoing status can be picked for a proof.
	@SearcherContext(fieldId = "investmentDoc")
	public static DTOCriteria filterInvestmentDocs(ActionContext context) {
		return DTOCriteriaBuilder
				.create().field("investmentDocStatus").equal(InvestmentDocStatus.Ongoing.name())
				.build();
	}

	// When a tax rate is set, the tax amount is recomputed from the edited ROI. When no rate is
	// set, the rate is instead derived from the existing tax amount. A null ROI counts as zero.
	@PostActor(value = "roiBeforeTax", contextFields = { "taxPercent", "taxValue" })
	public ListOfGenericValues postROIBeforeTax(ActionContext context, BigDecimal taxPercent, BigDecimal taxValue) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal roiBeforeTax = NaMaMath.zeroIfNull((BigDecimal) context.fieldValue());

		if (ObjectChecker.isNotEmptyOrZero(taxPercent)) {
			taxValue = NaMaMath.calcPercentageValue(roiBeforeTax, taxPercent);
		} else {
			taxPercent = NaMaMath.calcPercentage(roiBeforeTax, taxValue);
		}

		values.addValue("taxValue", taxValue);
		values.addValue("taxPercent", taxPercent);

		return values;
	}

	// Recomputes the tax amount from the edited rate and the current ROI before tax. A cleared
	// rate counts as zero.
	@PostActor(value = "taxPercent", contextFields = { "roiBeforeTax" })
	public ListOfGenericValues postTaxPercent(ActionContext context, BigDecimal roiBeforeTax) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal taxPercent = NaMaMath.zeroIfNull((BigDecimal) context.fieldValue());

		values.addValue("taxValue", NaMaMath.calcPercentageValue(roiBeforeTax, taxPercent));

		return values;
	}

	// The reverse of the rate edit: derives the rate from the edited tax amount, with a cleared
	// amount counting as zero.
	@PostActor(value = "taxValue", contextFields = { "roiBeforeTax" })
	public ListOfGenericValues postTaxValue(ActionContext context, BigDecimal roiBeforeTax) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal taxValue = NaMaMath.zeroIfNull((BigDecimal) context.fieldValue());

		values.addValue("taxPercent", NaMaMath.calcPercentage(roiBeforeTax, taxValue));
		return values;
	}

	// decreasingValueReturn is editable only when the chosen document uses Decreasing
	// installments. With no document, or any other installment type, it is disabled.
	@PreValidator(value = "decreasingValueReturn", contextFields = "investmentDoc")
	public WidgetState prevalidateDecreasingFields(ActionContext context, EntityReferenceData invDocRef) {
		DTOInvestmentDoc invDoc = ActionContextUtils.getReference(context, invDocRef);
		if (invDoc != null
				&& ObjectChecker.areEqual(invDoc.getInstallmentsType(), InstallmentsType.Decreasing.name())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

}
