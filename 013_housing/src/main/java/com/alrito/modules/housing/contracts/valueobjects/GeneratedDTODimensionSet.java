/*
 * Abstract, serializable holder for six BigDecimal dimension values and a total area. JAXB binds
 * it through its getter and setter pairs, and DTODimensionSet makes it concrete. Each accessor
 * only reads or writes its own field, and all values start null.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODimensionSet implements Serializable {

	private BigDecimal dimension1;

	private BigDecimal dimension2;

	private BigDecimal dimension3;

	private BigDecimal dimension4;

	private BigDecimal dimension5;

	private BigDecimal dimension6;

	/**
	 * Stored on its own: no code here derives it from dimension1 to dimension6. Changing a
	 * dimension leaves totalArea as it was until setTotalArea is called.
	 */
	private BigDecimal totalArea;

	public BigDecimal getDimension1() {
		return dimension1;
	}

	public BigDecimal getDimension2() {
		return dimension2;
	}

	public BigDecimal getDimension3() {
		return dimension3;
	}

	public BigDecimal getDimension4() {
		return dimension4;
	}

	public BigDecimal getDimension5() {
		return dimension5;
	}

	public BigDecimal getDimension6() {
		return dimension6;
	}

	public BigDecimal getTotalArea() {
		return totalArea;
	}

	public void setDimension1(BigDecimal dimension1) {
		this.dimension1 = dimension1;
	}

	public void setDimension2(BigDecimal dimension2) {
		this.dimension2 = dimension2;
	}

	public void setDimension3(BigDecimal dimension3) {
		this.dimension3 = dimension3;
	}

	public void setDimension4(BigDecimal dimension4) {
		this.dimension4 = dimension4;
	}

	public void setDimension5(BigDecimal dimension5) {
		this.dimension5 = dimension5;
	}

	public void setDimension6(BigDecimal dimension6) {
		this.dimension6 = dimension6;
	}

	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}

}
