/*
 * Holds one line of a problem declaration on top of the inherited detail-line data. The line has
 * six decimal risk and solution measures, start and revaluation dates, two entity references, a
 * step number and three free-text fields. Every value is an object type stored and returned
 * unchanged, so null stands for an unset value. No range, order or relation between the values is
 * enforced here, and JAXB maps each value through its getter and setter pair.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOSMFProblemDeclarationLine extends DTODetailLineWithAdditional  implements java.io.Serializable  {

	
	
	/**
	 * BigDecimal equality depends on scale: 5.0 and 5.00 differ under equals but are equal under
	 * compareTo, which matters when comparing these measures.
	 */
	private BigDecimal abilityToDiscoverRisk;
	private BigDecimal probabilityOfRiskOccur;
	private BigDecimal problemCostAfterSolution;
	private BigDecimal riskDegree;
	/**
	 * Nothing here computes riskPriorityNumber from the other risk fields, so the getter returns
	 * whatever was last set, even if it disagrees with them.
	 */
	private BigDecimal riskPriorityNumber;
	private BigDecimal solutionSatisfactionDegree;
	/**
	 * Both dates are java.util.Date instants, and nothing checks that revaluationDate comes after
	 * startDate.
	 */
	private Date revaluationDate;
	private Date startDate;
	private EntityReferenceData solutionExeAndFollower;
	private EntityReferenceData solutionSuggestionDoc;
	/**
	 * Declared as Integer, not int, so an unset step reads as null rather than 0; unboxing that
	 * null into an int throws NullPointerException.
	 */
	private Integer stepNumber;
	private String nextStep;
	private String remarks;
	private String solutionDescription;
	
	
	

	public BigDecimal getAbilityToDiscoverRisk() {
		return abilityToDiscoverRisk;
	}
	public BigDecimal getProbabilityOfRiskOccur() {
		return probabilityOfRiskOccur;
	}
	public BigDecimal getProblemCostAfterSolution() {
		return problemCostAfterSolution;
	}
	public BigDecimal getRiskDegree() {
		return riskDegree;
	}
	public BigDecimal getRiskPriorityNumber() {
		return riskPriorityNumber;
	}
	public BigDecimal getSolutionSatisfactionDegree() {
		return solutionSatisfactionDegree;
	}
	public Date getRevaluationDate() {
		return revaluationDate;
	}
	public Date getStartDate() {
		return startDate;
	}
	public EntityReferenceData getSolutionExeAndFollower() {
		return solutionExeAndFollower;
	}
	public EntityReferenceData getSolutionSuggestionDoc() {
		return solutionSuggestionDoc;
	}
	public Integer getStepNumber() {
		return stepNumber;
	}
	public String getNextStep() {
		return nextStep;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getSolutionDescription() {
		return solutionDescription;
	}
	public void setAbilityToDiscoverRisk(BigDecimal abilityToDiscoverRisk) {
		this.abilityToDiscoverRisk = abilityToDiscoverRisk;
	}
	public void setNextStep(String nextStep) {
		this.nextStep = nextStep;
	}
	public void setProbabilityOfRiskOccur(BigDecimal probabilityOfRiskOccur) {
		this.probabilityOfRiskOccur = probabilityOfRiskOccur;
	}
	public void setProblemCostAfterSolution(BigDecimal problemCostAfterSolution) {
		this.problemCostAfterSolution = problemCostAfterSolution;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setRevaluationDate(Date revaluationDate) {
		this.revaluationDate = revaluationDate;
	}
	public void setRiskDegree(BigDecimal riskDegree) {
		this.riskDegree = riskDegree;
	}
	public void setRiskPriorityNumber(BigDecimal riskPriorityNumber) {
		this.riskPriorityNumber = riskPriorityNumber;
	}
	public void setSolutionDescription(String solutionDescription) {
		this.solutionDescription = solutionDescription;
	}
	public void setSolutionExeAndFollower(EntityReferenceData solutionExeAndFollower) {
		this.solutionExeAndFollower = solutionExeAndFollower;
	}
	public void setSolutionSatisfactionDegree(BigDecimal solutionSatisfactionDegree) {
		this.solutionSatisfactionDegree = solutionSatisfactionDegree;
	}
	public void setSolutionSuggestionDoc(EntityReferenceData solutionSuggestionDoc) {
		this.solutionSuggestionDoc = solutionSuggestionDoc;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setStepNumber(Integer stepNumber) {
		this.stepNumber = stepNumber;
	}
	
	


}
