/*
 * Abstract unit-of-measure line that extends DTODetailLineWithAdditional with a target unit toUOM
 * and two BigDecimal values, fromValue and toValue. All three are exposed through plain accessors.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMUOMLine extends DTODetailLineWithAdditional implements Serializable{

	/**
	 * No conversion is computed here: fromValue and toValue are independent stored numbers. Either
	 * may be null until its setter is called, and neither is checked for zero or sign.
	 */
	private BigDecimal fromValue;

	private BigDecimal toValue;

	private EntityReferenceData toUOM;



    public BigDecimal getFromValue() {
        return fromValue;
    }

    public BigDecimal getToValue() {
        return toValue;
    }

    public EntityReferenceData getToUOM() {
        return toUOM;
    }

    public void setFromValue(BigDecimal fromValue) {
        this.fromValue = fromValue;
    }

    public void setToUOM(EntityReferenceData toUOM) {
        this.toUOM = toUOM;
    }

    public void setToValue(BigDecimal toValue) {
        this.toValue = toValue;
    }

}
