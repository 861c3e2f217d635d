/*
 * Form behaviour shared by opening and closing cashier shifts. It keeps the system-side amount
 * fields of each detail line disabled and recomputes their local amount and difference when the
 * actual amount or rate changes. Picking a treasury cashier fills the detail grid from the
 * accounting utility service. The static collector is also called by the close-shift actions with
 * a shift reference.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.valueobjects.DTOCSHFindValuesRequest;
import com.alrito.contracts.common.dtos.config.valueobjects.DTOCSHShiftLineResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOCSHAbsShiftLine;
import com.alrito.modules.accounting.contracts.details.DTOCSHCloseShiftLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"CSHOpenShift"})
public class CSHOpenShiftPostActions {
	
	// Applies to both shift entity types, so detail lines on either form get the same read-only
	// system fields.
	@PreValidators({ //
			@PreValidator(entityTypes = { "CSHOpenShift", "CSHCloseShift" }, value = "details.systemAmount.localAmount"), //
			@PreValidator(entityTypes = { "CSHOpenShift", "CSHCloseShift" }, value = "details.systemAmount.value.amount"), //
			@PreValidator(entityTypes = { "CSHOpenShift", "CSHCloseShift" }, value = "details.systemAmount.value.currency"), //
			@PreValidator(entityTypes = { "CSHOpenShift", "CSHCloseShift" }, value = "details.difference"), //
	})
	public WidgetState validateSystemAmountData(ActionContext actionContext) {
		// Always returns Disabled, whatever the context. These four fields are filled only by the
		// service lookup and by postAmount.
		return WidgetState.Disabled;
	}
	
	// Fires when either the actual amount or the rate of a line changes. Both read the same three
	// line values.
	@PostActors({ //
			@PostActor(entityTypes = { "CSHOpenShift", "CSHCloseShift" }, value = "details.actualAmount", contextFields = { "details.systemAmount.value.amount", "details.systemAmount.rate", "details.actualAmount" }),
			@PostActor(entityTypes = { "CSHOpenShift", "CSHCloseShift" }, value = "details.systemAmount.rate", contextFields = { "details.systemAmount.value.amount", "details.systemAmount.rate", "details.actualAmount" }),

	})
	public ListOfGenericValues postAmount(ActionContext actionContext, BigDecimal valueAmount, BigDecimal rateAmount, BigDecimal actualAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A cleared trigger field yields no updates, so the derived fields keep their old values.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
			return values;
		}
		// Missing amounts count as zero and a missing rate as one. For example, a system amount of
		// 100 at rate 1.5 with an actual amount of 90 gives a local amount of 150 and a difference
		// of -10. The difference stays in the transaction currency, not the local one.
		BigDecimal value = ObjectChecker.toZeroIfNull(valueAmount);
		BigDecimal difference = ObjectChecker.toZeroIfNull(actualAmount).subtract(value);
		BigDecimal rate = ObjectChecker.toOneIfNull(rateAmount);
		values.addValue("details.systemAmount.localAmount", value.multiply(rate));
		values.addValue("details.difference", difference);

		return values;
	}
	
	// Offers only safe deposits that carry the treasuryCashier flag as true.
	@SearcherContext(fieldId = "treasuryCashier")
	public DTOCriteria filterTreasuryCashier(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().//
				field("treasuryCashier").equal(true).//
				build();
	}
	
	// The document id becomes the owner of the service request. No shift reference is sent because
	// the shift is being opened.
	@PostActor(value = "treasuryCashier", contextFields = {"id"})
	public ListOfGenericValues postTreasuryCashier(ActionContext actionContext, String docId) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData treasuryCashierRef = actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(treasuryCashierRef)) {
			return values;
		}
		// Replaces the whole details grid with the service's lines.
		List<DTOCSHAbsShiftLine> shiftLines = collectPaymentMethodsResults(treasuryCashierRef, actionContext, docId, null);
		values.addValue("details", FlatObjectUtilies.processCollection(shiftLines, "details"));
		return values;
	}
	
	
	

	// Public and static so the close-shift actions can reuse it. A null shiftOpen asks for values
	// not tied to an existing shift.
	public static List<DTOCSHAbsShiftLine> collectPaymentMethodsResults(EntityReferenceData treasuryCashierRef, ActionContext context,
			String ownerId, EntityReferenceData shiftOpen) {
		AccountingUtilityWS ws = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		DTOCSHFindValuesRequest request = new DTOCSHFindValuesRequest();
		request.setTreasuryCashier(treasuryCashierRef);
		request.setShiftOpen(shiftOpen);
		// The owner reference combines the form's entity type with the given id.
		request.setOwner(new EntityReferenceData(context.getEntityType(), ownerId));
		List<DTOCSHShiftLineResult> results = ws.collectPaymentMethodsValues(new SendRequest(request)).getList();
		List<DTOCSHAbsShiftLine> shiftLines = new ArrayList<>();
		// Builds one line per service result, in service order, and uses the close-shift line
		// class for both forms.
		for (DTOCSHShiftLineResult result : results) {
			DTOCSHCloseShiftLine line = new DTOCSHCloseShiftLine();
			line.setPaymentMethod(result.getPaymentMethod());
			line.setPaymentMethodType(result.getPaymentMethodType());
			line.setSystemAmount(new DTOTransactionMoney());
			line.getSystemAmount().setRate(result.getRate());
			line.getSystemAmount().setValue(new DTOMoney());
			line.getSystemAmount().getValue().setAmount(result.getSystemAmount());
			line.getSystemAmount().getValue().setCurrency(result.getCurrency());
			// Each result needs a non-null system amount and rate. For example, 200 at rate 0.5
			// gives a local amount of 100.
			line.getSystemAmount().setLocalAmount(result.getSystemAmount().multiply(result.getRate()));
			shiftLines.add(line);
		}
		return shiftLines;
	}
}
