/*
 * Records a request to distribute contracting cost onto real estate as a DTOLocalEntity. It holds
 * who asked, for which project and target record, and when the request was submitted and executed.
 * It also keeps a status string, a trial counter, two error texts, and the dimensions and language
 * as strings. The class only stores these values: it sets no status, counts no trials and runs
 * nothing itself.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODistributeContractingCostOnRealEstateTask extends DTOLocalEntity implements Serializable {

	private Boolean forApply;
	/**
	 * Both dates are mutable java.util.Date objects shared with callers, because the accessors
	 * neither copy nor wrap them.
	 */
	private Date executionDate;
	private Date submitionDate;
	private EntityReferenceData project;
	private EntityReferenceData requester;
	private EntityReferenceData targetRecord;
	/**
	 * An Integer, so it starts null rather than 0. Code that increments it must handle the null
	 * first, or unboxing throws NullPointerException.
	 */
	private Integer trials;
	private String currentDimensions;
	private String currentLanguage;
	/**
	 * The cost type, like the status, is a free string with no enum or check here, so any value
	 * passes through unchanged.
	 */
	private String distributeCostType;
	/**
	 * The two error fields are stored independently; nothing here fills or clears one from the
	 * other.
	 */
	private String errorDescription;
	private String errorMessage;
	private String status;


	
	
	public Boolean getForApply() {
		return this.forApply;
	}
	
	public Date getExecutionDate() {
		return this.executionDate;
	}
	
	public Date getSubmitionDate() {
		return this.submitionDate;
	}
	
	public EntityReferenceData getProject() {
		return this.project;
	}
	
	public EntityReferenceData getRequester() {
		return this.requester;
	}
	
	public EntityReferenceData getTargetRecord() {
		return this.targetRecord;
	}
	
	public Integer getTrials() {
		return this.trials;
	}
	
	public String getCurrentDimensions() {
		return this.currentDimensions;
	}
	
	public String getCurrentLanguage() {
		return this.currentLanguage;
	}
	
	public String getDistributeCostType() {
		return this.distributeCostType;
	}
	
	public String getErrorDescription() {
		return this.errorDescription;
	}
	
	public String getErrorMessage() {
		return this.errorMessage;
	}
	
	public String getStatus() {
		return this.status;
	}
	
	

	
	public void setCurrentDimensions(String currentDimensions) {
		this.currentDimensions = currentDimensions;
	}
	
	public void setCurrentLanguage(String currentLanguage) {
		this.currentLanguage = currentLanguage;
	}
	
	public void setDistributeCostType(String distributeCostType) {
		this.distributeCostType = distributeCostType;
	}
	
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public void setExecutionDate(Date executionDate) {
		this.executionDate = executionDate;
	}
	
	public void setForApply(Boolean forApply) {
		this.forApply = forApply;
	}
	
	public void setProject(EntityReferenceData project) {
		this.project = project;
	}
	
	public void setRequester(EntityReferenceData requester) {
		this.requester = requester;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setSubmitionDate(Date submitionDate) {
		this.submitionDate = submitionDate;
	}
	
	public void setTargetRecord(EntityReferenceData targetRecord) {
		this.targetRecord = targetRecord;
	}
	
	public void setTrials(Integer trials) {
		this.trials = trials;
	}
	

}
