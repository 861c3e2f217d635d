/*
 * Maps one price list line between its DTO and a mobile form: an item reference, ten sales price
 * tiers and a priority. The DTO keeps the prices as BigDecimal. The constructor turns them into
 * Double through ObjectChecker, and copyToDTOLine turns them back. The item and priority cross
 * unchanged, apart from wrapping and unwrapping the reference.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOMobileAppSalesPriceListLine;

public class MobileSalesPriceListLine extends MobileDetailLine<DTOMobileAppSalesPriceListLine> {
	private MobileFileOrDocReference item;

	/**
	 * These ten slots match the DTO's salesPrice1 to salesPrice10 one for one. As Double they hold
	 * binary floating-point values, so a decimal price is kept as its nearest double, not as an
	 * exact decimal.
	 */
	private Double salesPrice1;
	private Double salesPrice2;
	private Double salesPrice3;
	private Double salesPrice4;
	private Double salesPrice5;
	private Double salesPrice6;
	private Double salesPrice7;
	private Double salesPrice8;
	private Double salesPrice9;
	private Double salesPrice10;
	
	/**
	 * The priority is copied as it is in both directions, null included.
	 */
	private Integer priority;

	/**
	 * There is only a DTO constructor, so every instance starts from a DTO line. The superclass
	 * maps the shared detail fields before the item, tiers and priority are read.
	 */
	public MobileSalesPriceListLine(DTOMobileAppSalesPriceListLine line) {
		super(line);
		setItem(new MobileFileOrDocReference(line.getItem()));
		setSalesPrice1(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice1()));
		setSalesPrice2(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice2()));
		setSalesPrice3(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice3()));
		setSalesPrice4(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice4()));
		setSalesPrice5(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice5()));
		setSalesPrice6(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice6()));
		setSalesPrice7(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice7()));
		setSalesPrice8(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice8()));
		setSalesPrice9(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice9()));
		setSalesPrice10(ObjectChecker.toDoubleIfNotNull(line.getSalesPrice10()));
		setPriority(line.getPriority());
	}

	/**
	 * Writes the ten tiers back through toBigDecimalIfNumber after the superclass copy, so the DTO
	 * receives BigDecimal values again.
	 */
	@Override
	public void copyToDTOLine(DTOMobileAppSalesPriceListLine line) {
		super.copyToDTOLine(line);
		// A fresh MobileFileOrDocReference is created only to call toEntityRef on the stored item
		// reference.
		line.setItem(new MobileFileOrDocReference().toEntityRef(getItem()));
		line.setSalesPrice1(ObjectChecker.toBigDecimalIfNumber(getSalesPrice1()));
		line.setSalesPrice2(ObjectChecker.toBigDecimalIfNumber(getSalesPrice2()));
		line.setSalesPrice3(ObjectChecker.toBigDecimalIfNumber(getSalesPrice3()));
		line.setSalesPrice4(ObjectChecker.toBigDecimalIfNumber(getSalesPrice4()));
		line.setSalesPrice5(ObjectChecker.toBigDecimalIfNumber(getSalesPrice5()));
		line.setSalesPrice6(ObjectChecker.toBigDecimalIfNumber(getSalesPrice6()));
		line.setSalesPrice7(ObjectChecker.toBigDecimalIfNumber(getSalesPrice7()));
		line.setSalesPrice8(ObjectChecker.toBigDecimalIfNumber(getSalesPrice8()));
		line.setSalesPrice9(ObjectChecker.toBigDecimalIfNumber(getSalesPrice9()));
		line.setSalesPrice10(ObjectChecker.toBigDecimalIfNumber(getSalesPrice10()));
		line.setPriority(getPriority());
	}

	public MobileFileOrDocReference getItem() {
		return item;
	}

	public void setItem(MobileFileOrDocReference item) {
		this.item = item;
	}

	public Double getSalesPrice1() {
		return salesPrice1;
	}

	public void setSalesPrice1(Double salesPrice1) {
		this.salesPrice1 = salesPrice1;
	}

	public Double getSalesPrice2() {
		return salesPrice2;
	}

	public void setSalesPrice2(Double salesPrice2) {
		this.salesPrice2 = salesPrice2;
	}

	public Double getSalesPrice3() {
		return salesPrice3;
	}

	public void setSalesPrice3(Double salesPrice3) {
		this.salesPrice3 = salesPrice3;
	}

	public Double getSalesPrice4() {
		return salesPrice4;
	}

	public void setSalesPrice4(Double salesPrice4) {
		this.salesPrice4 = salesPrice4;
	}

	public Double getSalesPrice5() {
		return salesPrice5;
	}

	public void setSalesPrice5(Double salesPrice5) {
		this.salesPrice5 = salesPrice5;
	}

	public Double getSalesPrice6() {
		return salesPrice6;
	}

	public void setSalesPrice6(Double salesPrice6) {
		this.salesPrice6 = salesPrice6;
	}

	public Double getSalesPrice7() {
		return salesPrice7;
	}

	public void setSalesPrice7(Double salesPrice7) {
		this.salesPrice7 = salesPrice7;
	}

	public Double getSalesPrice8() {
		return salesPrice8;
	}

	public void setSalesPrice8(Double salesPrice8) {
		this.salesPrice8 = salesPrice8;
	}

	public Double getSalesPrice9() {
		return salesPrice9;
	}

	public void setSalesPrice9(Double salesPrice9) {
		this.salesPrice9 = salesPrice9;
	}

	public Double getSalesPrice10() {
		return salesPrice10;
	}

	public void setSalesPrice10(Double salesPrice10) {
		this.salesPrice10 = salesPrice10;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}
}
