/*
 * Keeps the penalty amount and penalty percentage of a fine document's details in step, and fills
 * detail fields from the installment line chosen by code on the contract in relatedTo. The two
 * penalty post actors mirror each other: editing either field computes the other from
 * details.amount. The installment-code suggestion provider and post actor both resolve relatedTo
 * through ActionContextUtils, so the code list and the line lookup come from the same referenced
 * record. The createReceiptVoucher action builds a voucher through RECollectDocPostActions and
 * returns it as a new record.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.entities.DTOREInitialSalesContract;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Collections;

@ActionsClass(entityTypes = { "REFineDoc" })
public class REFineDocPostActions {

	@PostActor(value = "details.penaletyValue", contextFields = { "details.amount" })
	public ListOfGenericValues postPenaltyValue(ActionContext actionContext, BigDecimal amount) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The value just entered in details.penaletyValue; details.amount comes in as the amount
		// argument.
		BigDecimal penaletyValue = actionContext.fieldValue();
		// An empty or zero entry returns an empty list, so details.penaltyPercentage keeps its
		// current value rather than being recomputed.
		if (ObjectChecker.isEmptyOrZero(penaletyValue)) {
			return genericValues;
		}
		// The amount and the entered penalty value go to NaMaMath.calcPercentage, and the result
		// is written back as the percentage.
		BigDecimal penaltyPercentage = NaMaMath.calcPercentage(amount, penaletyValue);
		genericValues.addValue("details.penaltyPercentage", penaltyPercentage);
		return genericValues;
	}

	@PostActor(value = "details.penaltyPercentage", contextFields = { "details.amount" })
	public ListOfGenericValues postPenaltyPercentage(ActionContext actionContext, BigDecimal amount) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal penaltyPercentage = actionContext.fieldValue();
		// Same guard as the value handler: an empty or zero percentage leaves
		// details.penaletyValue untouched.
		if (ObjectChecker.isEmptyOrZero(penaltyPercentage)) {
			return genericValues;
		}
		// The reverse of postPenaltyValue: NaMaMath.calcPercentageValue turns the percentage of
		// details.amount back into a value.
		BigDecimal penaltyVal = NaMaMath.calcPercentageValue(amount, penaltyPercentage);
		genericValues.addValue("details.penaletyValue", penaltyVal);
		return genericValues;
	}

	@SuggestionProvider(fieldId = "details.installmentCode", contextFields = { "relatedTo" })
	public SuggestionList listInstallmentCodeBasedOnFromDoc(ActionContext actionContext,
			EntityReferenceData relatedTo) {
		IDTOContract contract = ActionContextUtils.getReference(actionContext, relatedTo);
		// With no resolvable related contract, an empty suggestion list is returned instead of
		// failing.
		if (contract == null) {
			return new SuggestionList();
		}
		// Codes come from the contract's installment lines and are narrowed by the text typed so
		// far in the field.
		return DTOREInitialSalesContract.fetchInstallmentCodeList(contract.fetchInstallmentLines())
				.filter(actionContext.fieldValueStr());
	}

	@PostActor(value = "details.installmentCode", contextFields = { "relatedTo" })
	public ListOfGenericValues postInstallmentCode(ActionContext context, EntityReferenceData relatedTo) {
		ListOfGenericValues values = new ListOfGenericValues();
		IDTOHasInstallmentLines source = ActionContextUtils.getReference(context, relatedTo);
		if (source == null) {
			return values;
		}
		// Lines are fetched for the current entity type, and the first line whose code equals the
		// chosen code wins, so with duplicate codes later lines are ignored.
		IDTOInstallmentLine line = source.fetchInstallmentLines(context.getEntityType()).stream()
				.filter(l -> ObjectChecker.areEqual(l.fetchCode(), context.fieldValue())).findFirst().orElse(null);
		// An unknown code returns an empty list and leaves the detail fields as they are.
		if (line == null) {
			return values;
		}
		// Both details.amount and details.netValue take the line's net value.
		values.addValue("details.amount", line.fetchNetValue());
		values.addValue("details.type", line.fetchType());
		values.addValue("details.netValue", line.fetchNetValue());
		values.addValue("details.remainingValue", line.fetchRemaining());
		values.addValue("details.paidValue", line.fetchPaidAmount());
		values.addValue("details.dueDate", line.fetchDueDate());
		// Each tax block is filled only when the line has that tax; the value is read as
		// DTOMoneyEffectDetails, so the cast throws if the line holds another type.
		if (line.fetchTax1() != null) {
			values.addValue("details.tax1.value", ((DTOMoneyEffectDetails) line.fetchTax1()).getValue());
			values.addValue("details.tax1.maxNormalPercent",
					((DTOMoneyEffectDetails) line.fetchTax1()).getMaxNormalPercent());
		}

		if (line.fetchTax2() != null) {
			values.addValue("details.tax2.value", ((DTOMoneyEffectDetails) line.fetchTax2()).getValue());
			values.addValue("details.tax2.maxNormalPercent",
					((DTOMoneyEffectDetails) line.fetchTax2()).getMaxNormalPercent());
		}
		return values;
	}

	@GUIAction(id = "createReceiptVoucher", contextFields = { "fineValue.amount", "fineValue.currency", "id", "code",
			"buyer", "owner" })
	public GUIActionResult createReceiptVoucher(ActionContext actionContext, BigDecimal amount,
			EntityReferenceData currencey, String id, String code, EntityReferenceData buyer,
			EntityReferenceData owner) {
		// The fine's amount, currency, id, code and buyer feed the shared voucher builder, and an
		// empty list is passed as its last argument.
		DTOReceiptVoucher voucher = RECollectDocPostActions.createReceiptVoucher(actionContext, amount, currencey, id,
				code, buyer, Collections.emptyList());
		// The voucher is flattened and returned as a new record for the client to open.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
	}
}
