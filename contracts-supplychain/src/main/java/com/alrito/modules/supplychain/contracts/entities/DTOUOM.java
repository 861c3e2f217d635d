/*
 * Unit-of-measure master record. It holds a quantity, a primaryUOM reference, a count of fraction
 * decimal places, a DTOMeasures object and a useWithMeasures flag, all stored without validation.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUOM extends MasterFileDTO implements Serializable {

	/**
	 * An Integer wrapper, so null is possible and no range is enforced; a negative count is stored
	 * as given.
	 */
	private Integer fractionDecimalPlaces;
	private DTOMeasures measures;
	private EntityReferenceData primaryUOM;
	/**
	 * No scale is tied to fractionDecimalPlaces. Nothing here rounds qty to that many places, so a
	 * value such as 2.345 stays as set even when the places count is 2.
	 */
	private BigDecimal qty;
	/**
	 * Nothing links this flag to measures, so measures may be set while the flag is false or null,
	 * and the reverse.
	 */
	private Boolean useWithMeasures;

	public Integer getFractionDecimalPlaces() {
		return fractionDecimalPlaces;
	}

	public void setFractionDecimalPlaces(Integer fractionDecimalPlaces) {
		this.fractionDecimalPlaces = fractionDecimalPlaces;
	}

	public DTOMeasures getMeasures() {
		return measures;
	}

	public void setMeasures(DTOMeasures measures) {
		this.measures = measures;
	}

	public EntityReferenceData getPrimaryUOM() {
		return primaryUOM;
	}

	public void setPrimaryUOM(EntityReferenceData primaryUOM) {
		this.primaryUOM = primaryUOM;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public Boolean getUseWithMeasures() {
		return useWithMeasures;
	}

	public void setUseWithMeasures(Boolean useWithMeasures) {
		this.useWithMeasures = useWithMeasures;
	}
}
