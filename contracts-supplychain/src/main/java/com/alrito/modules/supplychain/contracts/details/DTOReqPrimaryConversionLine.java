/*
 * Describes a conversion between two units as a from/to pair, each side a unit reference with a
 * BigDecimal amount, bound to XML through getter/setter pairs.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReqPrimaryConversionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Nothing here computes a rate. For example, a fromValue of 12 and a toValue of 1 are stored
	 * as given, and any ratio such as 12 to 1 is worked out by callers. A null or zero value is
	 * not rejected here.
	 */
	private EntityReferenceData fromUOM;
	private BigDecimal fromValue;
	private EntityReferenceData toUOM;
	private BigDecimal toValue;

	public EntityReferenceData getFromUOM() {
		return fromUOM;
	}

	public void setFromUOM(EntityReferenceData fromUOM) {
		this.fromUOM = fromUOM;
	}

	public BigDecimal getFromValue() {
		return fromValue;
	}

	public void setFromValue(BigDecimal fromValue) {
		this.fromValue = fromValue;
	}

	public EntityReferenceData getToUOM() {
		return toUOM;
	}

	public void setToUOM(EntityReferenceData toUOM) {
		this.toUOM = toUOM;
	}

	public BigDecimal getToValue() {
		return toValue;
	}

	public void setToValue(BigDecimal toValue) {
		this.toValue = toValue;
	}
}
