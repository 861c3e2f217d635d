/*
 * Supports the agreement investment contract profit claim document. Choosing a contract loads its
 * unpaid instalments as profit lines, and choosing an instalment document spreads the total profit
 * amount over that document's unpaid instalments as paid-instalment lines. The contract search can
 * be limited to the selected buyer. The profits and paidInstallments tables share one suggestion
 * provider and one post actor for instalment codes: profits rows use the contract as their
 * reference, and paid-instalment rows use installmentDoc. Lines built here get fresh ids from
 * guiUUID.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestContrProfitClaimInstalmentLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestContrProfitClaimLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestmentContractLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.GeneratedDTOREPaymentLine;
import com.alrito.modules.realestate.contracts.entities.DTOAgrInvestmentContract;
import com.alrito.modules.realestate.contracts.entities.DTOREInitialSalesContract;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import static com.alrito.common.SequentialUUID.guiUUID;
import static com.alrito.common.utilities.CollectionsUtility.setInDetails;
import static com.alrito.common.utilities.NaMaMath.isLessThan;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

@ActionsClass(entityTypes = "AgrInvestContrProfitClaim")
public class AgrInvestContrProfitClaimPostAction {

	/**
	 * Keeps the contract lines that are not marked paid and whose due date passes the check
	 * against fromDate and toDate, then turns each into a profit line claiming its full remaining
	 * value. Returns nothing when the contract cannot be resolved.
	 */
	@PostActor(value = "contract", contextFields = { "fromDate", "toDate" })
	public ListOfGenericValues postContract(ActionContext context, Date fromDate, Date toDate) {
		EntityReferenceData fieldValue = (EntityReferenceData) context.getFieldValue();
		DTOAgrInvestmentContract contractDto = (DTOAgrInvestmentContract) ActionContextUtils.getReference(context, fieldValue);
		if (ObjectChecker.isEmptyOrNull(contractDto)) {
			return new ListOfGenericValues();
		}
		List<DTOAgrInvestmentContractLine> details = contractDto.getDetails();
		List<DTOAgrInvestContrProfitClaimLine> profits = FlatObjectUtilies.convertListToAnotherType(details.stream()
				.filter(l -> isFalseOrNull(l.getPayed())
						&& DateFieldUtils.isDateBetweenIgnoringNull(l.getDueDate(), fromDate, toDate))
				.collect(Collectors.toList()), DTOAgrInvestContrProfitClaimLine.class);
		for (DTOAgrInvestContrProfitClaimLine profit : profits) {
			// Amount, paid value and paid amount all take the remaining value, and remaining drops
			// to zero. For example, a line with 500 remaining becomes amount 500, paid 500,
			// remaining 0.
			profit.setAmount(profit.getRemainingValue());
			profit.setPaidValue(profit.getRemainingValue());
			profit.setPaidAmount(profit.getRemainingValue());
			profit.setRemainingValue(BigDecimal.ZERO);
			// Each profit line gets a fresh id from SequentialUUID instead of keeping whatever id
			// the conversion produced.
			profit.setId(SequentialUUID.guiUUID());
		}
		ListOfGenericValues values = new ListOfGenericValues();
		// The contract's buyer is returned together with the flattened profit lines.
		values.updateValue("buyer", contractDto.getBuyer());
		values.updateValue("profits", FlatObjectUtilies.processCollection(profits, "profits"));
		return values;
	}

	/**
	 * Limits the contract search to contracts whose buyer equals the chosen buyer's id; with no
	 * buyer set it returns null.
	 */
	@SearcherContext(fieldId = "contract", contextFields = "buyer")
	public DTOCriteria filterContract(ActionContext context, EntityReferenceData buyer) {
		if (isNotEmptyOrNull(buyer)) {
			return DTOCriteriaBuilder.create().field("buyer").equal(buyer.getId()).build();
		}
		return null;
	}

	/**
	 * Spreads the sum of the profit amounts over the unpaid instalments of the chosen installment
	 * document, in the order fetchInstallmentLines returns them. Each instalment takes the smaller
	 * of its remaining value and what is left. Example: a total of 1000 over instalments with 600
	 * and 600 remaining gives paid lines of 600 and 400, then stops. Returns nothing when the
	 * reference has no instalment lines, profits are empty, or the total is zero.
	 */
	@PostActor(value = "installmentDoc", contextFields = "profits")
	public ListOfGenericValues postInstallmentDoc(ActionContext context, List<DTOAgrInvestContrProfitClaimLine> profits) {
		BaseEntityDTO reference = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (!(reference instanceof IDTOHasInstallmentLines)) {
			return new ListOfGenericValues();
		}

		if (isEmptyOrNull(profits)) {
			return new ListOfGenericValues();
		}

		BigDecimal totalAmount = profits.stream().map(GeneratedDTOREPaymentLine::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

		if (isEmptyOrZero(totalAmount)) {
			return new ListOfGenericValues();
		}

		IDTOHasInstallmentLines contract = (IDTOHasInstallmentLines) reference;
		List<DTOAgrInvestContrProfitClaimInstalmentLine> paidInstallments = new ArrayList<>();
		// Instalments whose fullyPaid flag is true are skipped; a false or null flag counts as
		// open.
		List<? extends IDTOInstallmentLine> installments = contract.fetchInstallmentLines().stream().filter(l -> isFalseOrNull(l.fullyPaid())).collect(Collectors.toList());
		setInDetails(paidInstallments, DTODetailLine::setId, guiUUID());
		for (IDTOInstallmentLine installment : installments) {
			// Stops once the total is used up, so later instalments get no line at all rather than
			// a zero line.
			if (isEmptyOrZero(totalAmount)) {
				break;
			}
			BigDecimal value = installment.fetchRemaining();
			// Caps the payment at what is left of the total, so at most the last instalment
			// reached is only partly covered.
			if (isLessThan(totalAmount, value)) {
				value = totalAmount;
			}
			totalAmount = totalAmount.subtract(value);
			DTOAgrInvestContrProfitClaimInstalmentLine paidInstallment = new DTOAgrInvestContrProfitClaimInstalmentLine();
			paidInstallment.setAmount(value);
			paidInstallment.setInstallmentCode(installment.fetchCode());
			paidInstallment.setInstallmentDoc(installment.getInstallmentDoc());
			paidInstallment.setPaidValue(value);
			paidInstallment.setDueDate(installment.fetchDueDate());
			paidInstallment.setPaidAmount(paidInstallment.getRemainingValue());
			paidInstallment.setRemainingValue(BigDecimal.ZERO);
			// Type and toDate exist only on payment lines, so other instalment line kinds leave
			// them unset.
			if (installment instanceof DTOREPaymentLine) {
				paidInstallment.setType(((DTOREPaymentLine) installment).getType());
				paidInstallment.setToDate(((DTOREPaymentLine) installment).getToDate());
			}

			paidInstallment.setId(guiUUID());
			paidInstallments.add(paidInstallment);
		}
		ListOfGenericValues values = new ListOfGenericValues();
		values.updateValue("paidInstallments", FlatObjectUtilies.processCollection(paidInstallments, "paidInstallments"));
		return values;
	}

	/**
	 * Shared by both tables, with the contract as reference for profits rows and the installment
	 * document for paidInstallments rows. Either way the codes of its instalment lines are
	 * offered, filtered by the typed text. A reference without instalment lines yields an empty
	 * list.
	 */
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "profits.installmentCode", contextFields = "contract"),
			@SuggestionProvider(fieldId = "paidInstallments.installmentCode", contextFields = "installmentDoc")
			})
	public SuggestionList listInstallmentCode(ActionContext context, EntityReferenceData contractRef) {
		BaseEntityDTO contract = ActionContextUtils.getReference(context, contractRef);
		if (!(contract instanceof IDTOHasInstallmentLines)) {
			return new SuggestionList();
		}
		return DTOREInitialSalesContract.fetchInstallmentCodeList(((IDTOHasInstallmentLines) contract).fetchInstallmentLines())
				.filter(context.fieldValueStr());
	}

	@PostActors({
		@PostActor(value = "profits.installmentCode", contextFields = "contract"),
		@PostActor(value = "paidInstallments.installmentCode", contextFields = "installmentDoc")})
	public ListOfGenericValues postInstallmentCode(ActionContext context, EntityReferenceData contractRef) {
		BaseEntityDTO contract = ActionContextUtils.getReference(context, contractRef);
		if (!(contract instanceof IDTOHasInstallmentLines)) {
			return new ListOfGenericValues();
		}
		// Takes the first line with the entered code that is not fully paid; a fully paid
		// instalment with that code is ignored, and no match returns nothing.
		Optional<? extends IDTOInstallmentLine> matchingLine = ((IDTOHasInstallmentLines) contract).fetchInstallmentLines().stream()
				.filter(l -> areEqual(context.fieldValueStr(), l.fetchCode()) && isFalseOrNull(l.fullyPaid())).findFirst();
		if (!matchingLine.isPresent()) {
			return new ListOfGenericValues();
		}
		IDTOInstallmentLine installmentLine = matchingLine.get();
		ListOfGenericValues values = new ListOfGenericValues();
		// The prefix follows the field that fired, so the values land in the profits or
		// paidInstallments row being edited.
		String prefix = "profits";
		if (areEqual(context.getFieldId(), "paidInstallments.installmentCode")) {
			prefix = "paidInstallments";
		}
		// Amount and paid value both take the instalment's remaining value, proposing full
		// settlement of what is still owed.
		values.updateValue(prefix + ".amount", installmentLine.fetchRemaining());
		values.updateValue(prefix + ".paidValue", installmentLine.fetchRemaining());
		values.updateValue(prefix + ".dueDate", installmentLine.fetchDueDate());
		// The reference passed in is stored as the row's installment document, and for profits
		// rows that reference is the contract itself.
		values.updateValue(prefix + ".installmentDoc", contractRef);
		if (installmentLine instanceof DTOREPaymentLine) {
			values.updateValue(prefix + ".toDate", ((DTOREPaymentLine) installmentLine).getToDate());
			values.updateValue(prefix + ".type", ((DTOREPaymentLine) installmentLine).getType());
		}
		return values;
	}

}
