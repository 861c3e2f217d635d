/*
 * Recomputes an invoice-like document's payment totals whenever one of its external payment lines
 * changes. A searcher context narrows which payment documents can be picked. Three actors (a
 * document chosen, a value typed, a line deleted) each change the in-memory line list, rebuild
 * DTOInvoiceMoney from the flat money object, then call updateTotalMoney. updateTotalMoney writes
 * the changed form fields back through ListOfGenericValues. calcDocumentValue turns a picked
 * document into a line amount based on its entity type.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.entities.DTOCreditNote;
import com.alrito.modules.accounting.contracts.entities.DTOElectronicReceiptVoucher;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.basic.contracts.details.GeneratedDTODiscountCouponLine;
import com.alrito.modules.basic.contracts.entities.DTODiscountCoupon;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoice;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = {
		"SalesInvoice", "SISalesInvoice", "SIProformaSalesInvoice", "SalesReplacement",
		"SalesReplacementReq",
		"SalesReturn", "SalesReturnRequest",
		"PurchaseInvoice","SIPurchaseInvoice", "SIProformaPurchaseInvoice", "SISalesApproval", "PurchaseReturn", "NamaPOSSalesInvoice", "NamaPOSSalesReturn",
		"PurchaseOrder", "SIPurchaseOrder",
		"SIPurchaseReturn", "FinishedProductPricing", "SalesOrder",
		"CouponsSalesOrder", "RARentalInvoice","RARentalRequest",
 		"MiscPurchaseInvoice", "FACustodyPurchaseDocument", "MiscContractingInvoice", "RECostDocument", "ContractingPurchaseOrder", "ContractingPurchaseRequest", "CRMServiceContract", "SrvCExternalRepair",
 		"SIInsurancePurchaseInvoice", "SIInsurancePolicyDelivery", "SIInsurancePurchaseReturn", "SIInsurancePolicyDeliveryCancel", "MachineRentInvoice", "ProformaSalesInvoice", "ProformaPurchaseInvoice",
 		"SISalesReturn", "FAOpeningDocument", "MnInvoice", "MnOrder", "MnRequest",
 		"TRPurchaseInvoice", "TRPurchaseReturn", "TRSalesInvoice", "TRSalesReturn",
 		"TRPurchaseOrder", "TRSalesOrder", "REPurchaseContract", "CouponsSalesOrderReturn"
		})
public class HasExternalPaymentPostActions {
	// Filters the paymentDocument searcher by party. The party is the first non-empty of customer,
	// supplier and subsidiary, so a set customer wins. Receipt and payment vouchers filter on
	// relatedSubsidiary and debit notes on customerSupplier.id. Discount coupons are handed to
	// SalesOrderInvoicePostActions.filterDiscount, and any other type gets the bare starting
	// criteria.
	@SearcherContext(fieldId = "externalPaymentLines.paymentDocument", contextFields = {"customer", "supplier", "subsidiary"})
	public DTOCriteria filterRVs(ActionContext context, EntityReferenceData customer, EntityReferenceData supplier,EntityReferenceData subsidiary) {
		// Each branch extends this starting expression with and(); when no party is set it is
		// built unchanged.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		boolean receiptVoucher = ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "ReceiptVoucher");
		EntityReferenceData entityReferenceData = ObjectChecker.getFirstNotEmptyObj(customer, supplier, subsidiary);
		if (receiptVoucher) {
			if (ObjectChecker.isNotEmptyOrNull(entityReferenceData)) {
				builder = builder.and().field("relatedSubsidiary").equal(entityReferenceData.getId());
			}
			return builder.build();
		}
		boolean paymentVoucher = ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "PaymentVoucher");
		if (paymentVoucher) {
			if (ObjectChecker.isNotEmptyOrNull(entityReferenceData)) {
				builder = builder.and().field("relatedSubsidiary").equal(entityReferenceData.getId());
			}
			return builder.build();
		}
		
		boolean discountCoupon = ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "DiscountCoupon");
		boolean debitNote = ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "DebitNote");
		if (debitNote) {
			if (ObjectChecker.isNotEmptyOrNull(entityReferenceData)) {
				builder = builder.and().field("customerSupplier.id").equal(entityReferenceData.getId());
			}
		} else if (discountCoupon) {
			// filterDiscount receives customer and subsidiary but not supplier, and works on the
			// builder passed in.
			SalesOrderInvoicePostActions.filterDiscount(context, customer, subsidiary, builder);
		}
		return builder.build();
	}

	@PostActor(value = "externalPaymentLines.paymentDocument", contextFields = {"externalPaymentLines", "money", "paymentLines"})
	public ListOfGenericValues postExternalPaymentDocument(ActionContext context, List<IDTOExternalPaymentLine> externalPaymentLines, FlatObject flatMoney, List<? extends IDTOInvoicePaymentLine> paymentLines) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The new reference for the line at context.getObjectIndex(); null means the user cleared
		// the document.
		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		// A cleared reference zeroes the line's value and recomputes the totals without it.
		if (ref == null) {
			values.addValue("externalPaymentLines.paymentValue", BigDecimal.ZERO);
			// The list entry is updated as well as the returned value because updateTotalMoney
			// totals from the list, not from the values sent back.
			externalPaymentLines.get(context.getObjectIndex()).setPaymentValue(BigDecimal.ZERO);
			DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney, DTOInvoiceMoney.class.getName());
			updateTotalMoney(values, externalPaymentLines, money, paymentLines, context);
			return values;
		}
		BigDecimal value = calcDocumentValue(context, ref);
		values.addValue("externalPaymentLines.paymentValue", value);
		// The line's date is copied from the picked document's value date.
		values.addValue("externalPaymentLines.paymentDate", ref.getValueDate());
		externalPaymentLines.get(context.getObjectIndex()).setPaymentValue(value);
		DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney, DTOInvoiceMoney.class.getName());
		updateTotalMoney(values, externalPaymentLines, money, paymentLines, context);
		return values;
	}

	// Maps a referenced document to an amount by its entity type. Journal entries and receipt
	// vouchers read the totalCredit column by id. Credit notes, payment vouchers and electronic
	// receipt vouchers use the loaded DTO's amount, and anything loading as an IDTOInvoice gives
	// its net value. Unmatched types, empty references and missing coupons give zero.
	private BigDecimal calcDocumentValue(ActionContext context, EntityReferenceData ref) {
		BigDecimal value = BigDecimal.ZERO;
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return value;
		}
		if (ObjectChecker.isAnyEqualToFirst(ref.getEntityType(), "JournalEntry", "ReceiptVoucher")) {
			DTOCriteria criteria = DTOCriteriaBuilder.create().field("id").equal(ref.getId()).build();
			List<DTOTabularResult> columns = ServiceUtility.getColumns(ref.getEntityType(),
					DTOCriteriaBuilder.create().field("id").equal(ref.getId()).build(), "totalCredit");
			// Takes the first row of the id query; an empty result list throws here.
			DTOTabularResult dtoTabularResult = columns.get(0);
			return (BigDecimal) dtoTabularResult.get("totalCredit");
		} else if (ObjectChecker.areEqual(ref.getEntityType(), "CreditNote")) {
			DTOCreditNote creditNote = ActionContextUtils.getReference(context, ref);
			return creditNote.getMoney().getValue().getAmount();
		} else if (ObjectChecker.areEqual(ref.getEntityType(), "PaymentVoucher")) {
			DTOPaymentVoucher paymentVoucher = ActionContextUtils.getReference(context, ref);
			return paymentVoucher.getAmount().getValue().getAmount();
		} else if (ObjectChecker.areEqual(ref.getEntityType(), "ElectronicReceiptVoucher")) {
			DTOElectronicReceiptVoucher dto = ActionContextUtils.getReference(context, ref);
			return dto.getAmount().getValue().getAmount();
		} else if (ObjectChecker.areEqual(ref.getEntityType(), "DiscountCoupon")) {
			DTODiscountCoupon coupon = ActionContextUtils.getReference(context, ref);
			if (coupon == null)
				return value;
			// Coupon value minus what its detail lines already hold, e.g. a 100 coupon with lines
			// of 30 and 20 yields 50.
			return coupon.getCouponValue().getAmount()
					.subtract(SafeBigDecimal.totalize(coupon.getDetails(), GeneratedDTODiscountCouponLine::getValue));
		} else if (ActionContextUtils.getReference(context, ref) instanceof IDTOInvoice inv) {
			return inv.getMoney().getNetValue();
		}
		return value;
	}

	// Public and static, so it can be called without an instance. The first cash payment line is
	// zeroed, and external payments plus payment methods are pushed into money before
	// recalculating. The cash line then absorbs the remaining amount, and the totals are
	// recalculated a second time so totalPaid and remaining include it.
	public static void updateTotalMoney(ListOfGenericValues values, List<IDTOExternalPaymentLine> externalPaymentLines, DTOInvoiceMoney money, List<? extends IDTOInvoicePaymentLine> paymentLines, ActionContext context) {
		// Looked up through InvoicesPostActions.findFirstCashLine with false; with no cash line,
		// only the totals are refreshed and paymentLines is not sent back.
		IDTOInvoicePaymentLine firstCashLine = InvoicesPostActions.findFirstCashLine(false, context, paymentLines);
		if (firstCashLine != null) {
			// Clearing the cash line first keeps its old amount out of the first remaining, so it
			// is reassigned each time rather than piled on top.
			firstCashLine.setPaymentValue(BigDecimal.ZERO);
		}
		// External lines flagged doNotAffectRemaining are skipped, and lines with no value count
		// as zero.
		BigDecimal externalPaymentValue = NaMaMath.totalizeDecimalStream(externalPaymentLines.stream().filter(l -> ObjectChecker.isFalseOrNull(l.getDoNotAffectRemaining()))
				.map(l -> NaMaMath.zeroIfNull(l.getPaymentValue())));
		BigDecimal totalPaymentMethods = calcTotalPaymentMethods(paymentLines);
		money.setTotalPaymentMethods(totalPaymentMethods);
		money.setVouchersPayments(externalPaymentValue);
		money.updateInvoiceMoney();
		if (firstCashLine != null) {
			firstCashLine.setPaymentValue(NaMaMath.add(money.getRemaining(), firstCashLine.getPaymentValue()));
			totalPaymentMethods = calcTotalPaymentMethods(paymentLines);
			money.setTotalPaymentMethods(totalPaymentMethods);
			money.updateInvoiceMoney();
		}
		values.addValue("money.vouchersPayments", externalPaymentValue);
		values.addValue("money.totalPaid", money.getTotalPaid());
		values.addValue("money.remaining", money.getRemaining());
		if (firstCashLine != null) {
			// The whole paymentLines collection is re-sent because the cash line inside it was
			// changed.
			values.updateValue("paymentLines", FlatObjectUtilies.processCollection(paymentLines, "paymentLines"));
		}
	}

	// Sums payment line values, skipping lines flagged doNotAffectRemaining and treating null
	// values as zero; a null list gives zero.
	private static BigDecimal calcTotalPaymentMethods(List<? extends IDTOInvoicePaymentLine> paymentLines) {
		if (paymentLines == null) {
			return BigDecimal.ZERO;
		}
		return NaMaMath.totalizeDecimalStream(paymentLines.stream().filter(l -> ObjectChecker.isFalseOrNull(l.getDoNotAffectRemaining()))
				.map(l -> ObjectChecker.toZeroIfNull(l.getPaymentValue())));
	}

	@GridActor(fieldId = "externalPaymentLines", actions = GridAction.DeleteLine, contextFields = {"externalPaymentLines", "money", "paymentLines"})
	public ListOfGenericValues externalPaymentLinesPostDeleteLine(ActionContext context, List<IDTOExternalPaymentLine> externalPaymentLines, FlatObject flatMoney, List<? extends IDTOInvoicePaymentLine> paymentLines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney, DTOInvoiceMoney.class.getName());
		// The deleted line is already absent from externalPaymentLines, so recomputing drops its
		// amount from the totals.
		updateTotalMoney(listOfGenericValues, externalPaymentLines, money, paymentLines, context);
		return listOfGenericValues;
	}

	@PostActor(value = "externalPaymentLines.paymentValue", contextFields = {"externalPaymentLines", "money", "paymentLines"})
	public ListOfGenericValues postExternalPaymentValue(ActionContext context, List<IDTOExternalPaymentLine> externalPaymentLines, FlatObject flatMoney, List<? extends IDTOInvoicePaymentLine> paymentLines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A cleared value is treated as zero before it is stored on the line at getObjectIndex().
		BigDecimal fieldValue = (BigDecimal) context.getFieldValue();
		if (fieldValue == null) {
			fieldValue = BigDecimal.ZERO;
		}
		DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney, DTOInvoiceMoney.class.getName());
		externalPaymentLines.get(context.getObjectIndex()).setPaymentValue(fieldValue);
		updateTotalMoney(listOfGenericValues, externalPaymentLines, money, paymentLines, context);
		return listOfGenericValues;
	}
}
