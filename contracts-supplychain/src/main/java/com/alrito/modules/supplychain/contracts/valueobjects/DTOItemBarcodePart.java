/*
 * Describes one segment of an item barcode layout: the property name it refers to, a length, a
 * format, a separator and two BigDecimal factors named multiplyBy and divideOn. Instances are kept
 * in order in DTOItemBarcodeSpecs.parts.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemBarcodePart implements Serializable {

	/**
	 * This class neither applies nor checks divideOn and multiplyBy, so null or zero values pass
	 * through unchanged.
	 */
	private BigDecimal divideOn;
	private String format;
	/**
	 * Boxed Integer that is null when unset; no range is checked here.
	 */
	private Integer length;
	private BigDecimal multiplyBy;
	private String property;
	private String separator;

	public BigDecimal getDivideOn() {
		return divideOn;
	}

	public void setDivideOn(BigDecimal divideOn) {
		this.divideOn = divideOn;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public BigDecimal getMultiplyBy() {
		return multiplyBy;
	}

	public void setMultiplyBy(BigDecimal multiplyBy) {
		this.multiplyBy = multiplyBy;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}
}
