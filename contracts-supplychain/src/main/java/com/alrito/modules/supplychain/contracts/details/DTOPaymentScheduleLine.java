package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPaymentScheduleLine extends DTODetailLineWithAdditional implements Serializable, IDTOPaymentScheduleLine, IDTOInstallmentLine {

	private Date dueDate;
	private EntityReferenceData financialPaper;
	private String installmentCode;
	private EntityReferenceData installmentDoc;
	private BigDecimal netValue;
	private BigDecimal paidAmount;
	private BigDecimal paidValue;
	private Date paymentDate;
	private BigDecimal paymentPercent;
	private BigDecimal paymentValue;
	private BigDecimal remaining;
	private Boolean selected;
	private String remarks;

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public EntityReferenceData getFinancialPaper() {
		return financialPaper;
	}

	public void setFinancialPaper(EntityReferenceData financialPaper) {
		this.financialPaper = financialPaper;
	}

	public String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public void setInstallmentDoc(EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public BigDecimal getPaidValue() {
		return paidValue;
	}

	public void setPaidValue(BigDecimal paidValue) {
		this.paidValue = paidValue;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public String fetchCode() {
		return getInstallmentCode();
	}

	public Date fetchDueDate() {
		return getPaymentDate() != null ? getPaymentDate() : getDueDate();
	}

	public EntityReferenceData fetchFinancialPaper() {
		return getFinancialPaper();
	}

	public String fetchInstallmentDescription() {
		return getInstallmentCode();
	}

	public BigDecimal fetchNetValue() {
		return getPaymentValue();
	}

	public BigDecimal fetchPaidAmount() {
		return getPaidValue() != null ? getPaidValue() : getPaidAmount();
	}

	public BigDecimal fetchRemaining() {
		return getRemaining();
	}

	public Boolean fetchSelected() {
		return getSelected();
	}

	public BigDecimal fetchValueToPay() {
		return getRemaining();
	}

	public Boolean fullyPaid() {
		// Paid in full once nothing of the installment remains.
		return getRemaining() != null && getRemaining().signum() <= 0;
	}

	public void updateRemaining(BigDecimal remaining) {
		setRemaining(remaining);
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
