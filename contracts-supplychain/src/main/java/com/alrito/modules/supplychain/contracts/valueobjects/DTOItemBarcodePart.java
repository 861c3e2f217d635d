package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemBarcodePart implements Serializable {

	private EntityReferenceData divideOn;
	private EntityReferenceData format;
	private BigDecimal length;
	private EntityReferenceData multiplyBy;
	private EntityReferenceData property;
	private EntityReferenceData separator;

	public EntityReferenceData getDivideOn() {
		return divideOn;
	}

	public void setDivideOn(EntityReferenceData divideOn) {
		this.divideOn = divideOn;
	}

	public EntityReferenceData getFormat() {
		return format;
	}

	public void setFormat(EntityReferenceData format) {
		this.format = format;
	}

	public BigDecimal getLength() {
		return length;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public EntityReferenceData getMultiplyBy() {
		return multiplyBy;
	}

	public void setMultiplyBy(EntityReferenceData multiplyBy) {
		this.multiplyBy = multiplyBy;
	}

	public EntityReferenceData getProperty() {
		return property;
	}

	public void setProperty(EntityReferenceData property) {
		this.property = property;
	}

	public EntityReferenceData getSeparator() {
		return separator;
	}

	public void setSeparator(EntityReferenceData separator) {
		this.separator = separator;
	}
}
