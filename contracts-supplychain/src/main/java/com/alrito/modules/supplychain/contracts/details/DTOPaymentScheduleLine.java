package com.alrito.modules.supplychain.contracts.details;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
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
public class DTOPaymentScheduleLine extends DTODetailLineWithAdditional implements Serializable {

	private String installmentCode;
	private BaseEntityDTO installmentDoc;
	private BigDecimal paidValue;
	private Date paymentDate;
	private BigDecimal paymentValue;
	private BigDecimal remaining;
	private Boolean selected;

	public String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public BaseEntityDTO getInstallmentDoc() {
		return installmentDoc;
	}

	public void setInstallmentDoc(BaseEntityDTO installmentDoc) {
		this.installmentDoc = installmentDoc;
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

	public Object fetchCode() {
		return null;
	}

	public Object fetchDueDate() {
		return null;
	}

	public Object fetchInstallmentDescription() {
		return null;
	}

	public Object fetchNetValue() {
		return null;
	}

	public Object fetchValueToPay() {
		return null;
	}
}
