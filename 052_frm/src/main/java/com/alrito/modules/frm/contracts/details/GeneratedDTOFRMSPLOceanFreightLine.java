/*
 * Abstract ocean-freight sales-list line that adds two BigDecimal amounts, amountENSCDD and
 * amountISPS, to DTOFRMAbsSalesListLine. It exposes them through plain getters and setters.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSPLOceanFreightLine extends DTOFRMAbsSalesListLine implements Serializable{

	/**
	 * Both amounts are kept exactly as the setters receive them, with no rounding, scale change or
	 * null check. A null value means the amount was never set.
	 */
	private BigDecimal amountENSCDD;

	private BigDecimal amountISPS;



    public BigDecimal getAmountENSCDD() {
        return amountENSCDD;
    }

    public BigDecimal getAmountISPS() {
        return amountISPS;
    }

    public void setAmountENSCDD(BigDecimal amountENSCDD) {
        this.amountENSCDD = amountENSCDD;
    }

    public void setAmountISPS(BigDecimal amountISPS) {
        this.amountISPS = amountISPS;
    }

}
