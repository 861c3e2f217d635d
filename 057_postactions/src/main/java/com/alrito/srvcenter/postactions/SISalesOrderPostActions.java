/*
 * Reacts to edits on a sales order form. Searcher contexts build lookup criteria, pre-validators
 * return enabled or disabled widget states, and post-actors return a ListOfGenericValues of field
 * updates, nulls and follow-up post-actor calls. Choosing a bank quotation copies its bank
 * follow-up data, and may also fill the customer and add a single car line. Switching the sale
 * type away from installment clears that quotation and the copied data. Every copy or clear also
 * requests the loan amount post-actor, so the admin fees amount, which the user cannot edit, is
 * recomputed.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsuranceProgramLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInstallmentQuotation;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsuranceProgram;
import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIQuotationBankFollowUp;
import com.alrito.modules.srvcenter.enums.SIInstallmentParty;
import com.alrito.modules.srvcenter.enums.SIInstallmentQuotationStatus;
import com.alrito.modules.srvcenter.enums.SIQuotationBanStatus;
import com.alrito.modules.srvcenter.enums.SIQuotationCustomerReply;
import com.alrito.modules.srvcenter.enums.SISaleType;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.enums.ValueType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "SISalesOrder")
public class SISalesOrderPostActions {

	@SearcherContext(fieldId = "details.insuranceProgram", contextFields = { "carInsurancePrice", "details.item.item",
			"installmentInfo.insuranceCompany", "details.insuranceCategory" })
	public DTOCriteria filterInsuranceProgram(ActionContext context, BigDecimal carInsurancePrice,
			EntityReferenceData item, EntityReferenceData insuranceCompany, String insuranceCategory) {
		// Reuses the insurance policy issuance criteria, passing null in the position after the
		// insurance company.
		return SICustomerInsurancePolicyIssuancePostActions.filterInsuranceProgram(carInsurancePrice, item,
				insuranceCompany, null, insuranceCategory);
	}

	@PostActor(value = "details.insuranceProgram")
	public ListOfGenericValues postInsuranceProgram(ActionContext context) {
		var res = new ListOfGenericValues();
		DTOSIInsuranceProgram insuranceProgram = (DTOSIInsuranceProgram) ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());

		// With no program chosen, or a program with no lines, the result stays empty and the
		// current category is left as it is.
		if (ObjectChecker.isEmptyOrNull(insuranceProgram) || ObjectChecker.isEmptyOrNull(insuranceProgram.getDetails()))
			return res;
		// The first line without an item is taken as the program-wide line. If every line has an
		// item, no category is written.
		DTOSIInsuranceProgramLine programLine = insuranceProgram.getDetails().stream()
				.filter(p -> ObjectChecker.isEmptyOrNull(p.getItem())).findFirst().orElse(null);
		if (ObjectChecker.isNotEmptyOrNull(programLine))
			res.updateValue("details.insuranceCategory", programLine.getInsuranceCategory());

		return res;
	}

	@PreValidator(value = "bankQuotation", contextFields = { "saleType" })
	public WidgetState enableBankQuotationWithInstallmentSale(ActionContext context, String saleType) {
		// Enabled only when the sale type string equals the Installment enum name.
		return WidgetState.fromBoolean(isInstallmentSale(saleType));
	}

	@PostActor(value = "saleType", contextFields = { "bankQuotation" }, fieldsToPrevalidate = { "bankQuotation", "installmentInfo.bankResponseReceived" })
	public ListOfGenericValues clearBankQuotationIfNotInstallmentSale(ActionContext context, EntityReferenceData bankQuotation) {
		var res = new ListOfGenericValues();
		// Clears only when the sale type is no longer installment and a quotation is set. For
		// example, changing from Installment with a quotation chosen nulls the quotation and the
		// copied bank fields, while the same change with no quotation returns an empty result.
		if (!isInstallmentSale((String) context.fieldValue()) && !ObjectChecker.isEmptyOrNull(bankQuotation)) {
			res.addNulls("bankQuotation");
			clearCopiedBankData(res);
		}
		return res;
	}

	private static boolean isInstallmentSale(String saleType) {
		return ObjectChecker.areEqual(saleType, SISaleType.Installment.name());
	}

	@SearcherContext(fieldId = "bankQuotation", contextFields = { "customer" })
	public DTOCriteria filterBankQuotation(ActionContext context, EntityReferenceData customer) {

		// Offers only quotations accepted both in status and by the customer's reply, and not yet
		// attached to any sales order.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
				.field("quotationStatus")
				.equal(SIInstallmentQuotationStatus.Accepted)
				.and()
				.field("customerFollowUp.customerReply")
				.equal(SIQuotationCustomerReply.Accepted)
				.and()
				.field("salesOrder.id")
				.isNull();

		// Narrows to the chosen customer only when one is set; otherwise quotations for every
		// customer are offered.
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			criteria = criteria.and().field("customer.id").equal(customer.getId());
		}
		return criteria.build();
	}

	@PostActor(value = "bankQuotation", contextFields = { "customer", "details" }, fieldsToPrevalidate = { "installmentInfo.bankResponseReceived" })
	public ListOfGenericValues copyBankQuotationData(ActionContext context, EntityReferenceData customer, List<DTOSISalesOrderLine> details) {
		var res = new ListOfGenericValues();
		DTOSIInstallmentQuotation quotation = (DTOSIInstallmentQuotation) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// A cleared or unresolvable quotation wipes the values copied from any earlier quotation.
		if (quotation == null) {
			clearCopiedBankData(res);
			return res;
		}
		// The quotation's customer fills only an empty customer field, and the customer post-actor
		// is requested so its own dependent fields update. A customer already chosen is not
		// overwritten.
		if (ObjectChecker.isEmptyOrNull(customer)) {
			res.updateValue("customer", quotation.getCustomer());
			res.addCalledPostActor("customer");
		}
		// A quotation without a follow-up gets an empty one, so the copy still runs and writes
		// that empty follow-up's values.
		DTOSIQuotationBankFollowUp bankFollowUp = ObjectChecker.getFirstNotNullObj(quotation.getBankFollowUp(), new DTOSIQuotationBankFollowUp());
		copyBankFollowUp(res, bankFollowUp);
		// Only add the quotation's car when the order has no item lines yet
		if (!hasItemLines(details))
			addCarLine(context, res, bankFollowUp.getCar());

		return res;
	}

	private static boolean hasItemLines(List<DTOSISalesOrderLine> details) {
		// A null list counts as having no item lines, and a line counts only when fetchItem is
		// non-empty.
		return details != null && details.stream().anyMatch(line -> ObjectChecker.isNotEmptyOrNull(line.fetchItem()));
	}

	private static void addCarLine(ActionContext context, ListOfGenericValues res, EntityReferenceData car) {
		// The car reference is a sub item whose inventory item is resolved in turn. If either
		// lookup yields null, no line is added.
		var ref = (DTOSubItem) ActionContextUtils.getReference(context, car);
		DTOInvItem item = ref == null ? null : (DTOInvItem) ActionContextUtils.getReference(context, ref.getInvItem());
		if (item == null)
			return;
		var line = new DTOSISalesOrderLine();
		line.setItem(DTOInvItemRef.fromItem(ref.getInvItem()));
		// The quantity is one in the item's default sales unit.
		line.updatePrimaryQty(BigDecimal.ONE, findDefaultSalesUnit(item));
		line.getSpecificDimensions().setSubItem(car);
		// Sets details to a list holding only this line. It is called only when no line has an
		// item, so any lines being replaced carry no item.
		res.updateValue("details", FlatObjectUtilies.processCollection(new ArrayList<>(List.of(line)), "details"));
	}

	private static EntityReferenceData findDefaultSalesUnit(DTOInvItem item) {
		// An item without a primary unit of measure gets a null unit.
		if (item.getPrimaryUOM() == null)
			return null;

		// Prefers the default sales unit and falls back to the base unit.
		return ObjectChecker.getFirstNotEmptyObj(item.getPrimaryUOM().getDefaultSalesUnit(), item.getPrimaryUOM().getBaseUnit());
	}

	private static void copyBankFollowUp(ListOfGenericValues res, DTOSIQuotationBankFollowUp bankFollowUp) {
		res.updateValue("bankPrice", bankFollowUp.getBankPrice());
		// The installment party is always Bank when data comes from a quotation.
		res.updateValue("installmentInfo.installmentParty", SIInstallmentParty.Bank.name());
		res.updateValue("installmentInfo.financingBank", bankFollowUp.getBank());
		res.updateValue("installmentInfo.loanAmount", bankFollowUp.getFinancingAmount());
		res.updateValue("installmentInfo.bankResponseReceived", ObjectChecker.isTrue(bankFollowUp.getBankResponseReceived()));
		res.updateValue("installmentInfo.bankResponseDate", bankFollowUp.getBankReplyDate());
		// The sale is blocked only when the ban status string equals the HasBan name.
		res.updateValue("installmentInfo.blockCarSale",
				ObjectChecker.areEqual(bankFollowUp.getBanStatus(), SIQuotationBanStatus.HasBan.name()));
		// The loan amount post-actor runs again so updateAdminFeesAmount recomputes a percentage
		// fee from the new loan.
		res.addCalledPostActor("installmentInfo.loanAmount");
	}

	private static void clearCopiedBankData(ListOfGenericValues res) {
		res.addNulls("bankPrice",
				"installmentInfo.installmentParty", "installmentInfo.financingBank",
				"installmentInfo.loanAmount", "installmentInfo.bankResponseDate");
		// The flags are reset to false rather than nulled, matching the boolean values
		// copyBankFollowUp writes.
		res.updateValue("installmentInfo.bankResponseReceived", false);
		res.updateValue("installmentInfo.blockCarSale", false);
		res.addCalledPostActor("installmentInfo.loanAmount");
	}

	@PreValidator(value = "installmentInfo.bankResponseReceived", contextFields = { "installmentInfo.bankResponseDate", "installmentInfo.bankResponseReceived" })
	public WidgetState enableBankResponseReceivedWithResponseDate(ActionContext context, Date bankResponseDate, Boolean bankResponseReceived) {
		// Enabled when a response date is filled, or when the box is already checked, so a checked
		// box can still be unchecked after its date is removed.
		return WidgetState.fromBoolean(SIInstallmentQuotationPostActions.isDateFilled(bankResponseDate) || ObjectChecker.isTrue(bankResponseReceived));
	}

	@PostActor(value = "installmentInfo.bankResponseDate", fieldsToPrevalidate = { "installmentInfo.bankResponseReceived" })
	public ListOfGenericValues clearBankResponseReceivedWithoutResponseDate(ActionContext context) {
		var res = new ListOfGenericValues();
		// Removing the response date resets the received flag to false, which keeps it consistent
		// with the pre-validator above.
		if (ObjectChecker.isFalse(SIInstallmentQuotationPostActions.isDateFilled((Date) context.fieldValue())))
			res.updateValue("installmentInfo.bankResponseReceived", false);
		return res;
	}

	@PreValidator(value = "adminFeesAmount")
	public WidgetState disableAdminFeesAmount(ActionContext context) {
		// Always disabled, because the amount is only derived by updateAdminFeesAmount.
		return WidgetState.Disabled;
	}

	@PostActor(value = { "adminFeesType", "adminFeesValue",
			"installmentInfo.loanAmount" }, contextFields = { "adminFeesType",
					"adminFeesValue",
					"installmentInfo.loanAmount" })
	public ListOfGenericValues updateAdminFeesAmount(ActionContext context, String adminFeesType, BigDecimal adminFeesValue, BigDecimal loanAmount) {
		var res = new ListOfGenericValues();
		// Runs whenever the fee type, the fee value or the loan amount changes, using the current
		// values of all three.
		res.updateValue("adminFeesAmount", calcAdminFeesAmount(adminFeesType, adminFeesValue, loanAmount));
		return res;
	}

	private static BigDecimal calcAdminFeesAmount(String adminFeesType, BigDecimal adminFeesValue, BigDecimal loanAmount) {
		// For Value, the fee value is returned unchanged, so 250 gives 250 whatever the loan is.
		// For Percentage, the fee value is applied as a percentage of the loan. Any other type,
		// including null, gives zero.
		if (ObjectChecker.areEqual(adminFeesType, ValueType.Value.name()))
			return adminFeesValue;
		else if (ObjectChecker.areEqual(adminFeesType, ValueType.Percentage.name()))
			return NaMaMath.calcPercentageValue(loanAmount, adminFeesValue);
		else
			return BigDecimal.ZERO;
	}
}
