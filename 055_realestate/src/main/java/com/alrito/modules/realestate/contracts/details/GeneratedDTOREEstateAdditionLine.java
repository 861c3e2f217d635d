/*
 * Holds one estate addition line: an estate reference and three amounts, each behind a plain
 * getter and setter.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Abstract, and bound by JAXB through its getter/setter pairs, so instances require a concrete
 * subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREEstateAdditionLine
		extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal estateAdditionValue;

	private BigDecimal postAdditionValue;

	private BigDecimal preAdditionValue;

	private EntityReferenceData estate;

	public BigDecimal getEstateAdditionValue() {
		return estateAdditionValue;
	}

	public BigDecimal getPostAdditionValue() {
		return postAdditionValue;
	}

	public BigDecimal getPreAdditionValue() {
		return preAdditionValue;
	}

	public EntityReferenceData getEstate() {
		return estate;
	}

	public void setEstate(EntityReferenceData val) {
		estate = val;
	}

	public void setEstateAdditionValue(BigDecimal val) {
		estateAdditionValue = val;
	}

	/**
	 * Not derived from the other two amounts. After setPreAdditionValue(100) and
	 * setEstateAdditionValue(25), getPostAdditionValue still returns null or its last set value,
	 * not 125, until this setter stores it.
	 */
	public void setPostAdditionValue(BigDecimal val) {
		postAdditionValue = val;
	}

	public void setPreAdditionValue(BigDecimal val) {
		preAdditionValue = val;
	}
}
