/*
 * Holds one operation line: a task reference, hours, an hour price, totals before and after taxes,
 * and up to four tax entries held as DTOMoneyEffectDetails. All values are set from outside and
 * returned unchanged, and no arithmetic happens here.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCOperationLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * totalPrice is not derived from totalHours and hourPrice: with 2 hours at 50, the line still
	 * holds whatever total was last set, so callers must keep the three values in step.
	 */
	private BigDecimal hourPrice;
	private BigDecimal manufacturerSRHourPrice;
	private BigDecimal manufacturerSRTotalPrice;
	/**
	 * totalAfterTaxes is likewise not recomputed from the four tax entries, so changing a tax
	 * entry leaves it unchanged until it is set again.
	 */
	private BigDecimal totalAfterTaxes;
	private BigDecimal totalHours;
	private BigDecimal totalPrice;
	/**
	 * There are exactly four fixed tax slots; a line with fewer taxes leaves the remaining slots
	 * null, and a fifth tax would need a new field and accessor pair.
	 */
	private DTOMoneyEffectDetails tax1;
	private DTOMoneyEffectDetails tax2;
	private DTOMoneyEffectDetails tax3;
	private DTOMoneyEffectDetails tax4;
	private EntityReferenceData task;

	public BigDecimal getHourPrice() {
		return hourPrice;
	}

	public BigDecimal getManufacturerSRHourPrice() {
		return manufacturerSRHourPrice;
	}

	public BigDecimal getManufacturerSRTotalPrice() {
		return manufacturerSRTotalPrice;
	}

	public BigDecimal getTotalAfterTaxes() {
		return totalAfterTaxes;
	}

	public BigDecimal getTotalHours() {
		return totalHours;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public DTOMoneyEffectDetails getTax1() {
		return tax1;
	}

	public DTOMoneyEffectDetails getTax2() {
		return tax2;
	}

	public DTOMoneyEffectDetails getTax3() {
		return tax3;
	}

	public DTOMoneyEffectDetails getTax4() {
		return tax4;
	}

	public EntityReferenceData getTask() {
		return task;
	}

	public void setHourPrice(BigDecimal hourPrice) {
		this.hourPrice = hourPrice;
	}

	public void setManufacturerSRHourPrice(BigDecimal manufacturerSRHourPrice) {
		this.manufacturerSRHourPrice = manufacturerSRHourPrice;
	}

	public void setManufacturerSRTotalPrice(BigDecimal manufacturerSRTotalPrice) {
		this.manufacturerSRTotalPrice = manufacturerSRTotalPrice;
	}

	public void setTask(EntityReferenceData task) {
		this.task = task;
	}

	public void setTax1(DTOMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}

	public void setTax2(DTOMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}

	public void setTax3(DTOMoneyEffectDetails tax3) {
		this.tax3 = tax3;
	}

	public void setTax4(DTOMoneyEffectDetails tax4) {
		this.tax4 = tax4;
	}

	public void setTotalAfterTaxes(BigDecimal totalAfterTaxes) {
		this.totalAfterTaxes = totalAfterTaxes;
	}

	public void setTotalHours(BigDecimal totalHours) {
		this.totalHours = totalHours;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
}
