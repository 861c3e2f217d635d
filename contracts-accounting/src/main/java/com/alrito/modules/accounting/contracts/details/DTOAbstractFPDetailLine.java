package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractFPDetailLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable, com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails {
	private java.math.BigDecimal amount;
	private java.util.Date dueDate;
	private com.alrito.common.flatobjects.EntityReferenceData financialPaper;
	private com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo fpCreationInfo;
	private java.lang.String paperType;
	private transient com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher<?> voucher;

	/** The voucher that holds this line, whose currency and party the line answers for when its creation info has none. */
	public void heldBy(com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher<?> voucher) {
		this.voucher = voucher;
	}

	public java.math.BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
	}

	public java.util.Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(java.util.Date dueDate) {
		this.dueDate = dueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFinancialPaper() {
		return financialPaper;
	}

	public void setFinancialPaper(com.alrito.common.flatobjects.EntityReferenceData financialPaper) {
		this.financialPaper = financialPaper;
	}

	public com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo getFpCreationInfo() {
		return fpCreationInfo;
	}

	public void setFpCreationInfo(com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo fpCreationInfo) {
		this.fpCreationInfo = fpCreationInfo;
	}

	public java.lang.String getPaperType() {
		return paperType;
	}

	public void setPaperType(java.lang.String paperType) {
		this.paperType = paperType;
	}

	// A voucher's paper line: the paper, its amount and due date; the party and currency are those of its creation info, else the voucher's.
	public java.math.BigDecimal fetchAmountValue() {
		return getAmount();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchConcernedParty() {
		return fpCreationInfo != null && fpCreationInfo.getConcernedParty() != null ? fpCreationInfo.getConcernedParty() : fetchLineSubsidiary();
	}

	public java.lang.String fetchCurrencyId() {
		com.alrito.contracts.common.dtos.DTOMoney money = fpCreationInfo != null && fpCreationInfo.getValue() != null
				&& fpCreationInfo.getValue().getCurrency() != null ? fpCreationInfo.getValue()
						: voucher != null && voucher.getAmount() != null ? voucher.getAmount().getValue() : null;
		return money == null || money.getCurrency() == null ? null : money.getCurrency().getId();
	}

	public java.math.BigDecimal fetchCurrencyRate() {
		return null;
	}

	public java.util.Date fetchDueDate() {
		return getDueDate();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchLineSubsidiary() {
		return voucher == null ? null : voucher.getRelatedSubsidiary();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchPaper() {
		return getFinancialPaper();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchRelatedSubsidiary() {
		return null;
	}

	public java.math.BigDecimal fetchValueForInstallmentTotalization() {
		return getAmount();
	}
}
