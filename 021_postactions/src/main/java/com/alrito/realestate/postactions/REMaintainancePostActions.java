/*
 * Fills and recalculates fields on real-estate maintenance expense screens. postFromDoc copies
 * header values and detail lines from a referenced contract or maintenance expense request into
 * the current record. The tax and endure post actors keep each detail line's percent and value
 * fields consistent with the line's value, and two of them share postPercentAndValue for the
 * single-field direction. Two GUI actions turn the record's amount, currency, id and code into a
 * payment voucher or a payment voucher request through RVPVUtils. No state is held between calls,
 * and every method builds a fresh result from its ActionContext.
 */
package com.alrito.realestate.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.realestate.contracts.details.DTOAbsREMaintenanceLine;
import com.alrito.modules.realestate.contracts.details.DTORECancelContrPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREMaintenanceLine;
import com.alrito.modules.realestate.contracts.details.DTOREMaintenanceReqLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.entities.DTOREMaintenanceExpenseRequest;
import com.alrito.modules.realestate.enums.REInstallmentType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "REMaintenanceExpense", "REMaintenanceExpenseRequest" })
public class REMaintainancePostActions {

	// Runs when the fromDoc reference changes, including on cancel-contract screens not listed on
	// the class annotation, and returns field path/value pairs for the screen to apply.
	@PostActor(value = "fromDoc", entityTypes = { "REMaintenanceExpense", "REMaintenanceExpenseRequest",
			"RECancelContract" })
	public ListOfGenericValues postFromDoc(ActionContext context) {

		ListOfGenericValues genericValues = new ListOfGenericValues();

		// The edited field holds an entity reference, which getReference resolves into the full
		// source document.
		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();

		BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, ref);

		// An unset or unresolvable reference yields an empty list, so no field is set.
		if (ObjectChecker.isEmptyOrNull(fromDoc))
			return genericValues;

		// Any IDTOContract is handled here; the expense-request branch is reached only for
		// documents that do not implement it.
		if (fromDoc instanceof IDTOContract contract) {

			genericValues.addValue("estate", contract.fetchEstate());

			// The unit, building, insurance and rent-currency fields and the expenses grid are
			// filled only when the current screen is a contract cancellation.
			if (ObjectChecker.areEqual(context.getEntityType(), "RECancelContract")) {
				genericValues.addValue("rentedEstate", contract.fetchEstate());
				genericValues.addValue("unit", contract.fetchUnit());
				genericValues.addValue("unitGroup", contract.fetchUnitGroup());
				genericValues.addValue("building", contract.fetchBuilding());
				genericValues.addValue("block", contract.fetchBlock());
				genericValues.addValue("valueInsurance", contract.fetchRentInsuranceValue());
				genericValues.addValue("values.rentValuePerYear.currency", contract.fetchCurrencyForRent());

				List<DTORECancelContrPaymentLine> lines = new ArrayList<>();

				// Every payment line except plain installments becomes an expenses row; for
				// example, a contract with three installment lines and one line of another type
				// yields a single row.
				for (DTOREPaymentLine paymentLine : contract.fetchInstallmentLines()) {
					if (ObjectChecker.areEqual(paymentLine.getType(), REInstallmentType.Installment))
						continue;

					DTORECancelContrPaymentLine line = FlatObjectUtilies
							.convertBetweenCompatibleTypes(paymentLine, DTORECancelContrPaymentLine.class);

					// Each new row gets a fresh GUI id rather than keeping whatever id the
					// conversion produced.
					line.setId(SequentialUUID.guiUUID());

					lines.add(line);
				}

				genericValues.addValue("expenses", FlatObjectUtilies.processCollection(lines, "expenses"));
			}

			// These three fields are set for every contract source, whether or not the screen is a
			// cancellation.
			genericValues.addValue("amount.amount", contract.fetchMaintenanceExpense());
			genericValues.addValue("owner", contract.fetchOwner());
			genericValues.addValue("buyer", contract.fetchbuyer());

		} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "REMaintenanceExpenseRequest")) {
			// Request details are rebuilt field by field into new line objects rather than reused.
			DTOREMaintenanceExpenseRequest expenseRequest = (DTOREMaintenanceExpenseRequest) fromDoc;

			genericValues.addValue("amount.amount", expenseRequest.getAmount().getAmount());
			genericValues.addValue("amount.currency", expenseRequest.getAmount().getCurrency());
			genericValues.addValue("buyer", expenseRequest.getBuyer());
			genericValues.addValue("estate", expenseRequest.getEstate());
			genericValues.addValue("owner", expenseRequest.getOwner());
			genericValues.addValue("subsidiary", expenseRequest.getSubsidiary());
			genericValues.addValue("remarks", expenseRequest.getRemarks());

			List<DTOAbsREMaintenanceLine> lines = new ArrayList<>();

			for (DTOREMaintenanceReqLine reqLine : expenseRequest.getDetails()) {

				// The line class follows the screen being filled, not the source: copying into
				// another request gives request lines, while any other screen, such as
				// REMaintenanceExpense, gets maintenance lines, both filled through the shared
				// abstract setters.
				DTOAbsREMaintenanceLine line = ObjectChecker.areEqual(context.getEntityType(),
						"REMaintenanceExpenseRequest") ? new DTOREMaintenanceReqLine() : new DTOREMaintenanceLine();

				line.setCompanyEndurePercent(reqLine.getCompanyEndurePercent());
				line.setCompanyEndureValue(reqLine.getCompanyEndureValue());
				line.setCustomerEndurePercent(reqLine.getCustomerEndurePercent());
				line.setCustomerEndureValue(reqLine.getCustomerEndureValue());
				line.setLineSubsidiary(reqLine.getLineSubsidiary());
				line.setMaintenanceItem(reqLine.getMaintenanceItem());
				line.setRealEstate(reqLine.getRealEstate());
				line.setTax1Percent(reqLine.getTax1Percent());
				line.setTax1Value(reqLine.getTax1Value());
				line.setTax2Percent(reqLine.getTax2Percent());
				line.setTax2Value(reqLine.getTax2Value());
				line.setValue(reqLine.getValue());
				line.setValueAfterTax(reqLine.getValueAfterTax());
				line.setRemarks(reqLine.getRemarks());

				lines.add(line);
			}

			// No id is set on the rebuilt lines, so they arrive in the details grid as new rows.
			genericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));

		}

		return genericValues;
	}

	// contextFields lists the screen fields supplied, in this order, as the parameters after the
	// context.
	@GUIAction(id = "createPaymentVoucher", contextFields = { "amount.amount", "amount.currency", "id", "code",
			"buyer", "subsidiary" })
	public GUIActionResult createPaymentVoucher(ActionContext actionContext, BigDecimal amount,
			EntityReferenceData currencey, String id, String code, EntityReferenceData buyer,
			EntityReferenceData subsidiary) {

		// The voucher is built from the record's id, code, currency, amount and buyer, with
		// BigDecimal.ONE passed between currency and amount, and is returned as a new record for
		// the screen to open.
		DTOPaymentVoucher paymentVoucher = RVPVUtils.createPVFromDoc(actionContext, id, code, currencey, BigDecimal.ONE,
				amount, buyer);

		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(paymentVoucher));
	}

	@GUIAction(id = "createPaymentVoucherReq", contextFields = { "amount.amount", "amount.currency", "id", "code",
			"buyer" })
	public GUIActionResult createPaymentVoucherReq(ActionContext actionContext, BigDecimal amount,
			EntityReferenceData currencey, String id, String code, EntityReferenceData buyer) {

		// Unlike createPaymentVoucher, the request is both created and wrapped into the action
		// result inside RVPVUtils.createPVRequest.
		return RVPVUtils.createPVRequest(actionContext, id, code, currencey, BigDecimal.ONE, amount);
	}

	// Editing a tax percent or tax value recomputes its counterpart from the line's current value,
	// which arrives as total.
	@PostActors({ @PostActor(value = "details.tax1Percent", contextFields = "details.value"),
			@PostActor(value = "details.tax1Value", contextFields = "details.value"),
			@PostActor(value = "details.tax2Percent", contextFields = "details.value"),
			@PostActor(value = "details.tax2Value", contextFields = "details.value") })
	public ListOfGenericValues postTaxValueAndPercent(ActionContext context, BigDecimal total) {

		return this.postPercentAndValue(context, total);
	}

	// Derives the counterpart's field id by swapping Percent and Value in the edited field's id
	// and computes it against total; for example, editing details.tax2Percent writes
	// details.tax2Value from calcPercentageValue(total, percent), while editing
	// details.customerEndureValue writes details.customerEndurePercent from calcPercentage(total,
	// value). The edited value is cast to BigDecimal, so only numeric fields may be routed here.
	private ListOfGenericValues postPercentAndValue(ActionContext context, BigDecimal total) {

		ListOfGenericValues values = new ListOfGenericValues();

		if (context.getFieldId().contains("Percent")) {
			values.addValue(context.getFieldId().replace("Percent", "Value"),
					NaMaMath.calcPercentageValue(total, (BigDecimal) context.fieldValue()));
		} else {
			values.addValue(context.getFieldId().replace("Value", "Percent"),
					NaMaMath.calcPercentage(total, (BigDecimal) context.fieldValue()));
		}

		return values;

	}

	// When the line value changes, all four dependent values are recomputed from the current
	// percents, so the percents stay fixed and any hand-entered tax or endure value is
	// overwritten.
	@PostActor(value = "details.value", contextFields = { "details.tax1Percent", "details.tax1Value",
			"details.tax2Percent", "details.tax2Value", "details.customerEndurePercent",
			"details.companyEndurePercent" })
	public ListOfGenericValues postTotalValue(ActionContext context, BigDecimal tax1Percent, BigDecimal tax1Value,
			BigDecimal tax2Percent, BigDecimal tax2Value, BigDecimal customerPercent, BigDecimal companyPercent) {
		ListOfGenericValues values = new ListOfGenericValues();

		values.addValue("details.tax1Value",
				NaMaMath.calcPercentageValue((BigDecimal) context.fieldValue(), tax1Percent));

		values.addValue("details.tax2Value",
				NaMaMath.calcPercentageValue((BigDecimal) context.fieldValue(), tax2Percent));

		values.addValue("details.customerEndureValue",
				NaMaMath.calcPercentageValue((BigDecimal) context.fieldValue(), customerPercent));

		values.addValue("details.companyEndureValue",
				NaMaMath.calcPercentageValue((BigDecimal) context.fieldValue(), companyPercent));

		return values;
	}

	// Same pattern for the endure fields: a changed company or customer percent or value updates
	// its counterpart against the line value.
	@PostActors({ @PostActor(value = "details.companyEndurePercent", contextFields = "details.value"),
			@PostActor(value = "details.customerEndurePercent", contextFields = "details.value"),
			@PostActor(value = "details.companyEndureValue", contextFields = "details.value"),
			@PostActor(value = "details.customerEndureValue", contextFields = "details.value") })
	public ListOfGenericValues postCompanyPercent(ActionContext context, BigDecimal total) {
		return this.postPercentAndValue(context, total);
	}

}
