/*
 * Carries one payment-transaction entry for a contract. It holds the condition value after tax, a
 * deducted value, the extract value date, four entity references (contract, contracting condition,
 * extract document, payment document) and a term code. State inherited from DTOLocalEntity is not
 * touched here: this level adds only plain accessor pairs, which JAXB uses for XML binding in
 * PROPERTY mode. No field is derived from or checked against another.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContPaymentTransactionEntry extends DTOLocalEntity implements Serializable {

	/**
	 * Both amounts keep their BigDecimal scale, so 100.5 and 100.50 differ under equals. Nothing
	 * here stops deductedValue from exceeding conditionValueAfterTax, and nothing stops either
	 * from being negative or null.
	 */
	private BigDecimal conditionValueAfterTax;
	private BigDecimal deductedValue;
	/**
	 * java.util.Date is mutable, and the getter returns this same instance. A caller that changes
	 * the returned date therefore changes the entry's stored date.
	 */
	private java.util.Date extractValueDate;
	private EntityReferenceData contract;
	private EntityReferenceData contractingCondition;
	private EntityReferenceData extractDoc;
	private EntityReferenceData paymentDoc;
	private String termCode;

	public GeneratedDTOContPaymentTransactionEntry() {
		super();
	}

	public BigDecimal getConditionValueAfterTax() {
		return conditionValueAfterTax;
	}

	public BigDecimal getDeductedValue() {
		return deductedValue;
	}

	public java.util.Date getExtractValueDate() {
		return extractValueDate;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public EntityReferenceData getContractingCondition() {
		return contractingCondition;
	}

	public EntityReferenceData getExtractDoc() {
		return extractDoc;
	}

	public EntityReferenceData getPaymentDoc() {
		return paymentDoc;
	}

	public String getTermCode() {
		return termCode;
	}

	public void setConditionValueAfterTax(BigDecimal conditionValueAfterTax) {
		this.conditionValueAfterTax = conditionValueAfterTax;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}

	public void setDeductedValue(BigDecimal deductedValue) {
		this.deductedValue = deductedValue;
	}

	public void setExtractDoc(EntityReferenceData extractDoc) {
		this.extractDoc = extractDoc;
	}

	public void setExtractValueDate(java.util.Date extractValueDate) {
		this.extractValueDate = extractValueDate;
	}

	public void setPaymentDoc(EntityReferenceData paymentDoc) {
		this.paymentDoc = paymentDoc;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

}
