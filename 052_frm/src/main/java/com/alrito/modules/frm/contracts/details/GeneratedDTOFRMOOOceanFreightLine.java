/*
 * Extends DTOFRMAbsOperationLine with two BigDecimal amounts, amountENSCDD and amountISPS, each
 * bound by JAXB through its getter and setter pair.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOOceanFreightLine extends DTOFRMAbsOperationLine implements Serializable {
	/**
	 * The two amounts are stored separately; nothing here adds them to each other or to any amount
	 * in the parent.
	 */
	private java.math.BigDecimal amountENSCDD;
	private java.math.BigDecimal amountISPS;

	public java.math.BigDecimal getAmountENSCDD() {
		return this.amountENSCDD;
	}

	public java.math.BigDecimal getAmountISPS() {
		return this.amountISPS;
	}

	public void setAmountENSCDD(java.math.BigDecimal amountENSCDD0) {
		this.amountENSCDD = amountENSCDD0;
	}

	public void setAmountISPS(java.math.BigDecimal amountISPS0) {
		this.amountISPS = amountISPS0;
	}

}
