/*
 * Holds one Eltezam payslip element: its code, name and classification, a consolidation set id and
 * description, an amount, and the id of an Eltezam system entry kept as a String. The abstract
 * class only stores and returns these through getter and setter pairs for JAXB property binding.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEltezamPayslipElementEntry extends DTOLocalEntity implements Serializable {
	/**
	 * amount is a BigDecimal, so scale counts in equals: 100 and 100.00 are not equal there,
	 * though compareTo returns 0.
	 */
	private BigDecimal amount;
	private String consolidationSetDescription;
	private String consolidationSetID;
	private String elementClassification;
	private String elementCode;
	private String elementName;
	/**
	 * The link is a plain id String rather than an object reference, so nothing here checks what
	 * it names.
	 */
	private String eltezamSysEntry_id;

	public BigDecimal getAmount() {
		return amount;
	}

	public String getConsolidationSetDescription() {
		return consolidationSetDescription;
	}

	public String getConsolidationSetID() {
		return consolidationSetID;
	}

	public String getElementClassification() {
		return elementClassification;
	}

	public String getElementCode() {
		return elementCode;
	}

	public String getElementName() {
		return elementName;
	}

	public String getEltezamSysEntry_id() {
		return eltezamSysEntry_id;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setConsolidationSetDescription(String consolidationSetDescription) {
		this.consolidationSetDescription = consolidationSetDescription;
	}

	public void setConsolidationSetID(String consolidationSetID) {
		this.consolidationSetID = consolidationSetID;
	}

	public void setElementClassification(String elementClassification) {
		this.elementClassification = elementClassification;
	}

	public void setElementCode(String elementCode) {
		this.elementCode = elementCode;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public void setEltezamSysEntry_id(String eltezamSysEntry_id) {
		this.eltezamSysEntry_id = eltezamSysEntry_id;
	}
}
