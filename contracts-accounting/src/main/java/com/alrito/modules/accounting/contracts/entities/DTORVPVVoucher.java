package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORVPVVoucher<L extends com.alrito.modules.accounting.contracts.details.IDTORVPVReqDetailLine> extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private java.math.BigDecimal RVremainigValue;
	private java.math.BigDecimal afterDiscount1;
	private java.math.BigDecimal afterDiscount2;
	private java.math.BigDecimal afterDiscount3;
	private java.math.BigDecimal afterDiscount4;
	private java.math.BigDecimal afterHTaxValue;
	private java.math.BigDecimal afterTaxValue;
	private com.alrito.contracts.common.dtos.DTOTransactionMoney amount;
	private java.math.BigDecimal cashAmount;
	private com.alrito.common.flatobjects.EntityReferenceData collector;
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	private java.math.BigDecimal currencyRate;
	private java.math.BigDecimal discount1Total;
	private java.math.BigDecimal discount2Total;
	private java.math.BigDecimal discount3Total;
	private java.math.BigDecimal discount4Total;
	private com.alrito.common.flatobjects.EntityReferenceData entityDimension;
	private java.util.List<com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails> fBLines = new java.util.ArrayList<>();
	private java.math.BigDecimal feesValue;
	private com.alrito.common.flatobjects.EntityReferenceData firstSideAccount;
	private com.alrito.common.flatobjects.EntityReferenceData firstSideSubsidiary;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails headerDiscount;
	private com.alrito.common.flatobjects.EntityReferenceData installmentDoc;
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine> installmentLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine> invoicesLines = new java.util.ArrayList<>();
	private java.math.BigDecimal invoicesTotal;
	private com.alrito.common.flatobjects.EntityReferenceData ledger;
	private java.util.List<L> lines = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData localCurrency;
	private java.math.BigDecimal netValue;
	private java.math.BigDecimal operationNumber;
	private java.lang.String paymentMethod;
	private com.alrito.common.flatobjects.EntityReferenceData projContract;
	private com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary;
	private java.math.BigDecimal remaining;
	private java.math.BigDecimal tax1Total;
	private java.math.BigDecimal tax2Total;
	private java.math.BigDecimal tax3Total;
	private java.math.BigDecimal tax4Total;
	private java.math.BigDecimal total;
	private java.math.BigDecimal totalCredit;
	private java.math.BigDecimal totalDebit;
	private java.math.BigDecimal totalDiff;
	private java.math.BigDecimal totalPaid;
	private java.math.BigDecimal totalPaymentMethods;
	private java.math.BigDecimal vouchersPayments;

	public java.math.BigDecimal getRVremainigValue() {
		return RVremainigValue;
	}

	public void setRVremainigValue(java.math.BigDecimal RVremainigValue) {
		this.RVremainigValue = RVremainigValue;
	}

	public java.math.BigDecimal getAfterDiscount1() {
		return afterDiscount1;
	}

	public void setAfterDiscount1(java.math.BigDecimal afterDiscount1) {
		this.afterDiscount1 = afterDiscount1;
	}

	public java.math.BigDecimal getAfterDiscount2() {
		return afterDiscount2;
	}

	public void setAfterDiscount2(java.math.BigDecimal afterDiscount2) {
		this.afterDiscount2 = afterDiscount2;
	}

	public java.math.BigDecimal getAfterDiscount3() {
		return afterDiscount3;
	}

	public void setAfterDiscount3(java.math.BigDecimal afterDiscount3) {
		this.afterDiscount3 = afterDiscount3;
	}

	public java.math.BigDecimal getAfterDiscount4() {
		return afterDiscount4;
	}

	public void setAfterDiscount4(java.math.BigDecimal afterDiscount4) {
		this.afterDiscount4 = afterDiscount4;
	}

	public java.math.BigDecimal getAfterHTaxValue() {
		return afterHTaxValue;
	}

	public void setAfterHTaxValue(java.math.BigDecimal afterHTaxValue) {
		this.afterHTaxValue = afterHTaxValue;
	}

	public java.math.BigDecimal getAfterTaxValue() {
		return afterTaxValue;
	}

	public void setAfterTaxValue(java.math.BigDecimal afterTaxValue) {
		this.afterTaxValue = afterTaxValue;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getAmount() {
		return amount;
	}

	public void setAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney amount) {
		this.amount = amount;
	}

	public java.math.BigDecimal getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(java.math.BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCollector() {
		return collector;
	}

	public void setCollector(com.alrito.common.flatobjects.EntityReferenceData collector) {
		this.collector = collector;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public java.math.BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(java.math.BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public java.math.BigDecimal getDiscount1Total() {
		return discount1Total;
	}

	public void setDiscount1Total(java.math.BigDecimal discount1Total) {
		this.discount1Total = discount1Total;
	}

	public java.math.BigDecimal getDiscount2Total() {
		return discount2Total;
	}

	public void setDiscount2Total(java.math.BigDecimal discount2Total) {
		this.discount2Total = discount2Total;
	}

	public java.math.BigDecimal getDiscount3Total() {
		return discount3Total;
	}

	public void setDiscount3Total(java.math.BigDecimal discount3Total) {
		this.discount3Total = discount3Total;
	}

	public java.math.BigDecimal getDiscount4Total() {
		return discount4Total;
	}

	public void setDiscount4Total(java.math.BigDecimal discount4Total) {
		this.discount4Total = discount4Total;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEntityDimension() {
		return entityDimension;
	}

	public void setEntityDimension(com.alrito.common.flatobjects.EntityReferenceData entityDimension) {
		this.entityDimension = entityDimension;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails> getFBLines() {
		return fBLines;
	}

	public void setFBLines(java.util.List<com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails> fBLines) {
		this.fBLines = fBLines;
	}

	public java.math.BigDecimal getFeesValue() {
		return feesValue;
	}

	public void setFeesValue(java.math.BigDecimal feesValue) {
		this.feesValue = feesValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFirstSideAccount() {
		return firstSideAccount;
	}

	public void setFirstSideAccount(com.alrito.common.flatobjects.EntityReferenceData firstSideAccount) {
		this.firstSideAccount = firstSideAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFirstSideSubsidiary() {
		return firstSideSubsidiary;
	}

	public void setFirstSideSubsidiary(com.alrito.common.flatobjects.EntityReferenceData firstSideSubsidiary) {
		this.firstSideSubsidiary = firstSideSubsidiary;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getHeaderDiscount() {
		return headerDiscount;
	}

	public void setHeaderDiscount(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails headerDiscount) {
		this.headerDiscount = headerDiscount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public void setInstallmentDoc(com.alrito.common.flatobjects.EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine> getInstallmentLines() {
		return installmentLines;
	}

	public void setInstallmentLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine> installmentLines) {
		this.installmentLines = installmentLines;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine> getInvoicesLines() {
		return invoicesLines;
	}

	public void setInvoicesLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine> invoicesLines) {
		this.invoicesLines = invoicesLines;
	}

	public java.math.BigDecimal getInvoicesTotal() {
		return invoicesTotal;
	}

	public void setInvoicesTotal(java.math.BigDecimal invoicesTotal) {
		this.invoicesTotal = invoicesTotal;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLedger() {
		return ledger;
	}

	public void setLedger(com.alrito.common.flatobjects.EntityReferenceData ledger) {
		this.ledger = ledger;
	}

	public java.util.List<L> getLines() {
		return lines;
	}

	public void setLines(java.util.List<L> lines) {
		this.lines = lines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(com.alrito.common.flatobjects.EntityReferenceData localCurrency) {
		this.localCurrency = localCurrency;
	}

	public java.math.BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(java.math.BigDecimal netValue) {
		this.netValue = netValue;
	}

	public java.math.BigDecimal getOperationNumber() {
		return operationNumber;
	}

	public void setOperationNumber(java.math.BigDecimal operationNumber) {
		this.operationNumber = operationNumber;
	}

	public java.lang.String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(java.lang.String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProjContract() {
		return projContract;
	}

	public void setProjContract(com.alrito.common.flatobjects.EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedSubsidiary() {
		return relatedSubsidiary;
	}

	public void setRelatedSubsidiary(com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary) {
		this.relatedSubsidiary = relatedSubsidiary;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}

	public java.math.BigDecimal getTax1Total() {
		return tax1Total;
	}

	public void setTax1Total(java.math.BigDecimal tax1Total) {
		this.tax1Total = tax1Total;
	}

	public java.math.BigDecimal getTax2Total() {
		return tax2Total;
	}

	public void setTax2Total(java.math.BigDecimal tax2Total) {
		this.tax2Total = tax2Total;
	}

	public java.math.BigDecimal getTax3Total() {
		return tax3Total;
	}

	public void setTax3Total(java.math.BigDecimal tax3Total) {
		this.tax3Total = tax3Total;
	}

	public java.math.BigDecimal getTax4Total() {
		return tax4Total;
	}

	public void setTax4Total(java.math.BigDecimal tax4Total) {
		this.tax4Total = tax4Total;
	}

	public java.math.BigDecimal getTotal() {
		return total;
	}

	public void setTotal(java.math.BigDecimal total) {
		this.total = total;
	}

	public java.math.BigDecimal getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(java.math.BigDecimal totalCredit) {
		this.totalCredit = totalCredit;
	}

	public java.math.BigDecimal getTotalDebit() {
		return totalDebit;
	}

	public void setTotalDebit(java.math.BigDecimal totalDebit) {
		this.totalDebit = totalDebit;
	}

	public java.math.BigDecimal getTotalDiff() {
		return totalDiff;
	}

	public void setTotalDiff(java.math.BigDecimal totalDiff) {
		this.totalDiff = totalDiff;
	}

	public java.math.BigDecimal getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(java.math.BigDecimal totalPaid) {
		this.totalPaid = totalPaid;
	}

	public java.math.BigDecimal getTotalPaymentMethods() {
		return totalPaymentMethods;
	}

	public void setTotalPaymentMethods(java.math.BigDecimal totalPaymentMethods) {
		this.totalPaymentMethods = totalPaymentMethods;
	}

	public java.math.BigDecimal getVouchersPayments() {
		return vouchersPayments;
	}

	public void setVouchersPayments(java.math.BigDecimal vouchersPayments) {
		this.vouchersPayments = vouchersPayments;
	}

	/** The paper lines, held as fblines by receipt and payment vouchers, each told it is held by this voucher. */
	@SuppressWarnings("unchecked")
	public java.util.List<com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails> fetchFBLines() {
		Object held = com.alrito.specialserialization.ReflectionUtils.getFieldValue("fblines", this);
		java.util.List<com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails> lines = held instanceof java.util.List<?> list
				? (java.util.List<com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails>) list : getFBLines();
		for (Object line : lines)
			if (line instanceof com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine paperLine)
				paperLine.heldBy(this);
		return lines;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine> fetchInstallmentLines() {
		return getInstallmentLines();
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine> fetchInvoicesLines() {
		return getInvoicesLines();
	}

	public java.util.List<L> fetchLines() {
		return getLines();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchRelatedSubsidiary() {
		return getRelatedSubsidiary();
	}
}
