/*
 * Carries the risk data of one test on top of what DTOAUAbstractTest holds: a nullable Boolean
 * flag, two free-text strings and a list of DTOAUAuditingRiskLine rows, all bound by JAXB through
 * the accessor pairs. The row list starts empty and is handed out and replaced by reference, never
 * copied.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAUAuditingRiskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAuditingRisk extends DTOAUAbstractTest implements Serializable {

	/**
	 * The Boolean wrapper gives three states, with null meaning unset, so test it with
	 * Boolean.TRUE.equals rather than unboxing.
	 */
	private Boolean isRiskAvoid;
	private List<DTOAUAuditingRiskLine> details = new ArrayList<DTOAUAuditingRiskLine>();
	private String riskEffect;
	private String riskProcessing;

	public Boolean getIsRiskAvoid() {
		return isRiskAvoid;
	}

	public List<DTOAUAuditingRiskLine> getDetails() {
		return details;
	}

	public String getRiskEffect() {
		return riskEffect;
	}

	public String getRiskProcessing() {
		return riskProcessing;
	}

	public void setDetails(List<DTOAUAuditingRiskLine> details) {
		this.details = details;
	}

	public void setIsRiskAvoid(Boolean isRiskAvoid) {
		this.isRiskAvoid = isRiskAvoid;
	}

	public void setRiskEffect(String riskEffect) {
		this.riskEffect = riskEffect;
	}

	public void setRiskProcessing(String riskProcessing) {
		this.riskProcessing = riskProcessing;
	}

}
