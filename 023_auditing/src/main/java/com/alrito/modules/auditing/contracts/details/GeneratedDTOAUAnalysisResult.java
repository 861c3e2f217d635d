/*
 * Abstract result row for an analysis: an analysisPoint reference, two period values, a change
 * amount, a change type and a remark. Every field is set and read only through plain accessors
 * with no validation, and PROPERTY access makes JAXB bind those accessor pairs as XML properties.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAnalysisResult extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * change is stored as given, not computed here from period1Value and period2Value, and
	 * changeType is free text with no check that it agrees with the sign or size of change.
	 */
	private BigDecimal change;
	private BigDecimal period1Value;
	private BigDecimal period2Value;
	private EntityReferenceData analysisPoint;
	private String changeType;
	private String remark;

	public BigDecimal getChange() {
		return change;
	}

	public BigDecimal getPeriod1Value() {
		return period1Value;
	}

	public BigDecimal getPeriod2Value() {
		return period2Value;
	}

	public EntityReferenceData getAnalysisPoint() {
		return this.analysisPoint;
	}

	public String getChangeType() {
		return changeType;
	}

	public String getRemark() {
		return remark;
	}

	public void setAnalysisPoint(EntityReferenceData analysisPoint) {
		this.analysisPoint = analysisPoint;
	}

	public void setChange(BigDecimal change) {
		this.change = change;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public void setPeriod1Value(BigDecimal period1Value) {
		this.period1Value = period1Value;
	}

	public void setPeriod2Value(BigDecimal period2Value) {
		this.period2Value = period2Value;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
