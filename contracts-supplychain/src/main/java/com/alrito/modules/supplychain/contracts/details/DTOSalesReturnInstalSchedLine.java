/*
 * Schedule line holding a due date, an installment code and description, a reference to an
 * installment document, and net and paid amounts. It only holds values, and nothing here computes
 * or validates them. JAXB maps each field through its getter and setter.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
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
public class DTOSalesReturnInstalSchedLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * java.util.Date is mutable and the setter keeps the caller's instance, so changing that Date
	 * later also moves this due date.
	 */
	private Date dueDate;
	private String installmentCode;
	private String installmentDescription;
	private EntityReferenceData installmentDoc;
	/**
	 * netValue and paidAmount are not linked here. An outstanding amount, e.g. 100 net minus 40
	 * paid giving 60, must be worked out by the caller, which also has to handle either value
	 * being null.
	 */
	private BigDecimal netValue;
	private BigDecimal paidAmount;

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public String getInstallmentDescription() {
		return installmentDescription;
	}

	public void setInstallmentDescription(String installmentDescription) {
		this.installmentDescription = installmentDescription;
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
}
