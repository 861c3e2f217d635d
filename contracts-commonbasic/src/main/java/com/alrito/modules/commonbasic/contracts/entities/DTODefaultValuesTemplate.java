package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODefaultValuesTemplate extends MasterFileDTO implements Serializable {

	private BigDecimal applyTo;
	private BigDecimal fieldValues;
	private String targetType;

	public BigDecimal getApplyTo() {
		return applyTo;
	}

	public void setApplyTo(BigDecimal applyTo) {
		this.applyTo = applyTo;
	}

	public BigDecimal getFieldValues() {
		return fieldValues;
	}

	public void setFieldValues(BigDecimal fieldValues) {
		this.fieldValues = fieldValues;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
}
