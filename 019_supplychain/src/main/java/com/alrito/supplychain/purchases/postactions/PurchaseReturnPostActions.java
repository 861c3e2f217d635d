/*
 * Form behaviour for purchase returns, purchase return requests and SI purchase returns. Several
 * line fields are always disabled. Choosing a term copies the term's source-invoice calculation
 * setting and then runs the shared purchase-term logic. Source-invoice lookups on lines are
 * narrowed to the selected supplier. Two actions rebuild the installment lines from the source
 * document's unpaid installments, spending the return's net value either greedily in line order or
 * spread evenly over the unpaid lines.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseReturnInstalSchedLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "PurchaseReturn", "PurchaseReturnReq", "SIPurchaseReturn" })
public class PurchaseReturnPostActions {

	// These line fields are disabled on every return entity this class serves, with no condition.
	@PreValidators(value = //
			{ @PreValidator("details.freeLine"),//
					@PreValidator("details.genericDimensions.legalEntity"),//
					@PreValidator("details.price.headerDicount.afterValue"),//
					@PreValidator("details.price.headerDicount.percentage"),//
					@PreValidator("details.price.headerDicount.value"),//
					@PreValidator("details.productionDate"),//
					@PreValidator("details.subsidiary"),//
					@PreValidator("details.valueDate") })
	public WidgetState disabledFields(ActionContext context) {
		return WidgetState.Disabled;
	}

	// The context fields map in order onto the parameters after context. The term is not handled
	// for PurchaseReturnReq.
	@PostActor(value = "term", excludeEntities = "PurchaseReturnReq", contextFields = { //
			"id", "fromDoc", "details", "supplier", "money", "valueDate", //
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", //
			"invoiceClassification", "subsidiary" }, //
			fieldsToPrevalidate = { "details.item.item", "details.item.itemCode" })
	public ListOfGenericValues postTermValue(ActionContext context, String docId, EntityReferenceData fromDoc,
			List details, EntityReferenceData supplier, FlatObject money, Date valueDate,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5,
			EntityReferenceData invoiceClassification, EntityReferenceData subsidiary) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData term = (EntityReferenceData) context.getFieldValue();
		// A cleared term returns no values, so fields set by an earlier term stay as they were.
		if (ObjectChecker.isEmptyOrNull(term)) {
			return listOfGenericValues;
		}
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		// The term config's sourceInvoiceCalculation value is copied into invoiceCalculation; the
		// cast requires that value to be a String.
		String invoiceCalculations = (String) config.getFieldValue("sourceInvoiceCalculation");
		listOfGenericValues.addValue("invoiceCalculation", invoiceCalculations);
		// postPurchasesTerm receives the same list, so whatever it adds is returned together with
		// invoiceCalculation.
		PurchaseOrderInvoicePostActions.postPurchasesTerm(context, docId, fromDoc, details, supplier, money, valueDate,
				listOfGenericValues, term, priceClass1, priceClass2, priceClass3, priceClass4, priceClass5,
				invoiceClassification, subsidiary);
		return listOfGenericValues;
	}

	@SearcherContext(fieldId = "details.sourceInvoice", contextFields = "supplier")
	public DTOCriteria filterSourceInvoice(ActionContext context, EntityReferenceData supplier) {
		// Without a supplier, no criteria is returned, so the lookup is not narrowed by supplier.
		if (ObjectChecker.isEmptyOrNull(supplier)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("supplier").equal(supplier.getId()).build();
	}

	// Greedy mode: each unpaid installment takes as much of the net value as it can, in the order
	// the source document returns them.
	@GUIAction(id = "collectInstallmentsByFromDoc", //
			contextFields = { "fromDoc", "money.netValue", "installmentLines" })
	public GUIActionResult collectInstallmentsByFromDoc(ActionContext actionContext, //
			EntityReferenceData fromDoc, BigDecimal netValue, //
			List<DTOPurchaseReturnInstalSchedLine> currentLines) {
		return calcInstallments(actionContext, fromDoc, currentLines, netValue, false);
	}

	// The current lines are discarded and rebuilt from the source document's installments with
	// remaining amounts. Each new line pays min(remaining, netValue left, per-line share). The
	// per-line share is the whole remaining net value in greedy mode, or the net value left
	// divided by the number of unpaid lines not yet handled in spread mode. Example: net 100
	// against unpaid remaining amounts 80 and 50. Greedy pays 80 and then 20. Spread pays min(80,
	// 100, 100/2 = 50) = 50, then min(50, 50, 50/1 = 50) = 50.
	private GUIActionResult calcInstallments(ActionContext actionContext, //
			EntityReferenceData fromDoc, List<DTOPurchaseReturnInstalSchedLine> currentLines, //
			BigDecimal netValue, boolean distOnAllUnpaid) {
		// A null net value becomes zero, which makes the loop stop before adding any line.
		netValue = ObjectChecker.toZeroIfNull(netValue);
		// A missing list is replaced so that the clear and add calls below always have a list to
		// work on.
		if (currentLines == null) {
			currentLines = new ArrayList<>();
		}
		GUIActionResult result = new GUIActionResult();

		IDTOHasInstallmentLines dtoFromDoc = ActionContextUtils.getReferenceIfInstanceOf(actionContext, fromDoc,
				IDTOHasInstallmentLines.class);
		// If fromDoc is empty, or is not a document with installment lines, the action fails with
		// a prompt to pick a source document, and the installment grid is left unchanged.
		if (dtoFromDoc == null) {
			return result.failure(NaMaText.resource("pleaseSelectFromDoc"));
		}
		// Clearing happens only after the source document is confirmed, so a failed lookup never
		// wipes the grid.
		currentLines.clear();

		// Lines whose remaining amount is zero or empty are filtered out first, so size() in the
		// spread division counts only unpaid lines.
		List<? extends IDTOInstallmentLine> installmentLines = dtoFromDoc
				.fetchInstallmentLines(actionContext.getEntityType()).stream()
				.filter(l -> ObjectChecker.isNotEmptyOrZero(l.fetchRemaining())).collect(Collectors.toList());

		for (int i = 0; i < installmentLines.size(); i++) {
			IDTOInstallmentLine l = installmentLines.get(i);
			if (!ObjectChecker.isEmptyOrZero(l.fetchRemaining())) {
				if (ObjectChecker.isEmptyOrNegative(netValue))
					break; // extra lines are not added if netValue is exausted
				BigDecimal perLineValue = netValue;
				if (distOnAllUnpaid)
					perLineValue = NaMaMath.divide(netValue, BigDecimal.valueOf(installmentLines.size() - i), 2);
				BigDecimal valueToPay = NaMaMath.getMin(l.fetchRemaining(), netValue, perLineValue);
				// The net value goes down by each payment, so later lines can only take what
				// earlier lines left.
				netValue = netValue.subtract(valueToPay);
				DTOPurchaseReturnInstalSchedLine line = new DTOPurchaseReturnInstalSchedLine();
				line.setInstallmentDoc(l.getInstallmentDoc());
				line.setInstallmentCode(l.fetchCode());
				line.setInstallmentDescription(l.fetchInstallmentDescription());
				line.setNetValue(l.fetchNetValue());
				line.setPaidAmount(valueToPay);
				line.setDueDate(l.fetchDueDate());
				currentLines.add(line);
			}
		}
		// The rebuilt lines are flattened under "installmentLines" and replace the whole grid on
		// the form.
		FlatObjectList flatObject = FlatObjectUtilies.processCollection(currentLines, "installmentLines");
		result.addUpdatedValues("installmentLines", flatObject);
		return result;
	}

	// Spread mode: the return's net value is divided as evenly as each installment's remaining
	// amount allows across all unpaid installments.
	@GUIAction(id = "distRetValOnAllUnpaidInstallments", //
			contextFields = { "fromDoc", "money.netValue", "installmentLines" })
	public GUIActionResult distRetValOnAllUnpaidInstallments(ActionContext actionContext, //
			EntityReferenceData fromDoc, BigDecimal netValue, //
			List<DTOPurchaseReturnInstalSchedLine> currentLines) {
		return calcInstallments(actionContext, fromDoc, currentLines, netValue, true);
	}

}
