/*
 * Carries one maintenance distribution line: the distributed amount, a share percentage, the total
 * and unit areas, and references to the unit, the parent estate and the originating document. No
 * method links these fields. sharePercent and distributedAmount are stored as set, not computed
 * here from unitArea and totalArea. A caller that changes an area must therefore update the
 * related values itself.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREMaintenanceDistribution extends DTOLocalEntity
		implements java.io.Serializable {

	/**
	 * All four numbers are BigDecimal, so amounts and areas stay exact, and each may be null until
	 * its setter runs.
	 */
	private java.math.BigDecimal distributedAmount;
	private java.math.BigDecimal sharePercent;
	private java.math.BigDecimal totalArea;
	private java.math.BigDecimal unitArea;
	/**
	 * Related records are held as EntityReferenceData, not as their full DTOs.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData originDoc;
	private com.alrito.common.flatobjects.EntityReferenceData parentEstate;
	private com.alrito.common.flatobjects.EntityReferenceData unit;

	public GeneratedDTOREMaintenanceDistribution() {
		super();
	}

	public java.math.BigDecimal getDistributedAmount() {
		return this.distributedAmount;
	}

	public java.math.BigDecimal getSharePercent() {
		return this.sharePercent;
	}

	public java.math.BigDecimal getTotalArea() {
		return this.totalArea;
	}

	public java.math.BigDecimal getUnitArea() {
		return this.unitArea;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginDoc() {
		return this.originDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getParentEstate() {
		return this.parentEstate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUnit() {
		return this.unit;
	}

	public void setDistributedAmount(java.math.BigDecimal distributedAmount) {
		this.distributedAmount = distributedAmount;
	}

	public void setSharePercent(java.math.BigDecimal sharePercent) {
		this.sharePercent = sharePercent;
	}

	public void setTotalArea(java.math.BigDecimal totalArea) {
		this.totalArea = totalArea;
	}

	public void setUnitArea(java.math.BigDecimal unitArea) {
		this.unitArea = unitArea;
	}

	public void setOriginDoc(com.alrito.common.flatobjects.EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public void setParentEstate(com.alrito.common.flatobjects.EntityReferenceData parentEstate) {
		this.parentEstate = parentEstate;
	}

	public void setUnit(com.alrito.common.flatobjects.EntityReferenceData unit) {
		this.unit = unit;
	}

}
