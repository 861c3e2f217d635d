/*
 * A sales price list line that pairs an item reference with a priority and ten independent price
 * slots, salesPrice1 to salesPrice10, each a plain JAXB-bound BigDecimal property of a
 * serializable object. No slot is derived from another and none has a default. An unset slot reads
 * as null, not zero, so arithmetic over the slots needs a null check first.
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
public class DTOMobileAppSalesPriceListLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData item;
	/**
	 * priority is an Integer that may be null, and nothing in this class sorts or compares lines
	 * by it.
	 */
	private Integer priority;
	/**
	 * Each slot keeps the scale it was given, so equals treats 12.5 and 12.50 as different prices
	 * while compareTo treats them as equal.
	 */
	private BigDecimal salesPrice1;
	/**
	 * Fields are declared alphabetically, which puts salesPrice10 between salesPrice1 and
	 * salesPrice2. The number in the name, not the position, identifies each slot.
	 */
	private BigDecimal salesPrice10;
	private BigDecimal salesPrice2;
	private BigDecimal salesPrice3;
	private BigDecimal salesPrice4;
	private BigDecimal salesPrice5;
	private BigDecimal salesPrice6;
	private BigDecimal salesPrice7;
	private BigDecimal salesPrice8;
	private BigDecimal salesPrice9;

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public BigDecimal getSalesPrice1() {
		return salesPrice1;
	}

	public void setSalesPrice1(BigDecimal salesPrice1) {
		this.salesPrice1 = salesPrice1;
	}

	public BigDecimal getSalesPrice10() {
		return salesPrice10;
	}

	public void setSalesPrice10(BigDecimal salesPrice10) {
		this.salesPrice10 = salesPrice10;
	}

	public BigDecimal getSalesPrice2() {
		return salesPrice2;
	}

	public void setSalesPrice2(BigDecimal salesPrice2) {
		this.salesPrice2 = salesPrice2;
	}

	public BigDecimal getSalesPrice3() {
		return salesPrice3;
	}

	public void setSalesPrice3(BigDecimal salesPrice3) {
		this.salesPrice3 = salesPrice3;
	}

	public BigDecimal getSalesPrice4() {
		return salesPrice4;
	}

	public void setSalesPrice4(BigDecimal salesPrice4) {
		this.salesPrice4 = salesPrice4;
	}

	public BigDecimal getSalesPrice5() {
		return salesPrice5;
	}

	public void setSalesPrice5(BigDecimal salesPrice5) {
		this.salesPrice5 = salesPrice5;
	}

	public BigDecimal getSalesPrice6() {
		return salesPrice6;
	}

	public void setSalesPrice6(BigDecimal salesPrice6) {
		this.salesPrice6 = salesPrice6;
	}

	public BigDecimal getSalesPrice7() {
		return salesPrice7;
	}

	public void setSalesPrice7(BigDecimal salesPrice7) {
		this.salesPrice7 = salesPrice7;
	}

	public BigDecimal getSalesPrice8() {
		return salesPrice8;
	}

	public void setSalesPrice8(BigDecimal salesPrice8) {
		this.salesPrice8 = salesPrice8;
	}

	public BigDecimal getSalesPrice9() {
		return salesPrice9;
	}

	public void setSalesPrice9(BigDecimal salesPrice9) {
		this.salesPrice9 = salesPrice9;
	}
}
