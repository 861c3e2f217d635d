/*
 * Backs the reschedule form of a financial commitment. Choosing a commitment copies its
 * installments into the detailsBeforeEdit grid, which is kept disabled. Each copy gets a new id
 * and a sourceLineId pointing back at the original line, and the commitment's subsidiary is filled
 * in as well. Suggestions for the installmentCode and addAfter detail fields come from the unpaid
 * lines of that grid. Picking an installmentCode copies the matching old line's date, amounts,
 * document and payment state into the current detail row.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentRescheduleBeforeEditLine;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialCommitment;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "FinancialCommitmentReschedule" })
public class FinancialCommitmentReschedulePostAction {

	@PostActor(value = "details.installmentCode", contextFields = { "detailsBeforeEdit" })
	public ListOfGenericValues postInstalmentCode(ActionContext context,
			List<DTOFinancialCommitmentRescheduleBeforeEditLine> detailsBeforeEdit) {
		// Returns no updates when the code is cleared or when there are no prior lines to look it
		// up in.
		if (ObjectChecker.isEmptyOrNull(context.getFieldValue()))
			return new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(detailsBeforeEdit))
			return new ListOfGenericValues();
		// Only the first line with an equal code is used, so duplicate codes resolve to the
		// earliest matching line in the grid.
		DTOFinancialCommitmentRescheduleBeforeEditLine firstMatching = CollectionsUtility.getFirstMatching(
				detailsBeforeEdit, l -> ObjectChecker.areEqual(l.getInstallmentCode(), context.getFieldValue()));
		if (firstMatching == null)
			return new ListOfGenericValues();
		ListOfGenericValues values = new ListOfGenericValues();
		values.updateValue("details.paymentDate", firstMatching.getPaymentDate());
		values.updateValue("details.installmentValue", firstMatching.getInstallmentValue());
		values.updateValue("details.installmentDoc", firstMatching.getInstallmentDoc());
		values.updateValue("details.remaining", firstMatching.getRemaining());
		values.updateValue("details.paid", firstMatching.getPaid());
		values.updateValue("details.paidAmount", firstMatching.getPaidAmount());
		// Carrying sourceLineId keeps the edited row tied to the commitment installment it was
		// copied from.
		values.updateValue("details.sourceLineId", firstMatching.getSourceLineId());

		return values;
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.addAfter", contextFields = "detailsBeforeEdit"),
			@SuggestionProvider(fieldId = "details.installmentCode", contextFields = "detailsBeforeEdit") })
	public SuggestionList suggestCode(ActionContext context,
			List<DTOFinancialCommitmentRescheduleBeforeEditLine> detailsBeforeEdit) {
		if (ObjectChecker.isEmptyOrNull(detailsBeforeEdit))
			return new SuggestionList();
		SuggestionList list = new SuggestionList();
		// Lines whose paid flag is true are left out, while a null flag counts as unpaid; the
		// codes are then narrowed by the text typed in the field.
		list.setSuggestions(detailsBeforeEdit.stream().filter(l -> ObjectChecker.isFalseOrNull(l.getPaid()))
				.map(l -> new SuggestionProvidedItem(l.getInstallmentCode())).collect(Collectors.toList()));
		return list.filter(context.fieldValueStr());
	}

	@PostActor("financialCommitment")
	public ListOfGenericValues postCommitment(ActionContext context) {
		// The cast assumes the field value is an entity reference; a reference that resolves to
		// null yields no updates.
		DTOFinancialCommitment commitment = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.getFieldValue());
		if (commitment == null)
			return new ListOfGenericValues();
		List<DTOFinancialCommitmentRescheduleBeforeEditLine> detailsBeforeEdit = FlatObjectUtilies
				.convertListToAnotherType(commitment.getInstallments(),
						DTOFinancialCommitmentRescheduleBeforeEditLine.class);
		// Source ids are matched by index, which relies on the converted list keeping the size and
		// order of the commitment's installments.
		for (int i = 0; i < detailsBeforeEdit.size(); i++) {
			detailsBeforeEdit.get(i).setId(SequentialUUID.guiUUID());
			detailsBeforeEdit.get(i).setSourceLineId(commitment.getInstallments().get(i).getId());
		}
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("detailsBeforeEdit",
				FlatObjectUtilies.processCollection(detailsBeforeEdit, "detailsBeforeEdit"));
		values.addValue("subsidiary", commitment.getSubsidiary());
		return values;
	}
	// Always returns Disabled, so the grid of installments before editing cannot be changed on the
	// form.
	@PreValidators({ @PreValidator("detailsBeforeEdit") })
	public WidgetState preValidateFields(ActionContext context) {
		return WidgetState.Disabled;
	}
}
