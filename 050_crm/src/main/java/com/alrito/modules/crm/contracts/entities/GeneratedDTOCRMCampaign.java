/*
 * Holds a CRM campaign master record for transfer and JAXB XML binding, adding planned and actual
 * figures, dates, references and two detail lists to the fields of MasterFileDTO. Values move only
 * through the public getter and setter pairs, which JAXB uses because access is PROPERTY. No
 * method computes or checks anything: expected and actual values sit side by side, and the class
 * never derives one from the other.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCampaignEmployeeLine;
import com.alrito.modules.crm.contracts.details.DTOProductLines;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMCampaign extends MasterFileDTO implements Serializable {
	/**
	 * The two ratio fields are BigDecimal, so they keep the exact value and scale they are given;
	 * no rounding happens here.
	 */
	private BigDecimal actualROI; 
	private BigDecimal expectedROI; 
	private DTOLargeData attachment; 
	/**
	 * Costs are DTOMoney objects rather than plain numbers, and both may be null until set.
	 */
	private DTOMoney actualCost; 
	private DTOMoney expectedCost; 
	private Date expectedClosingDate; 
	private Date startDate; 
	private EntityReferenceData campaignType; 
	private EntityReferenceData employeeGroup; 
	private EntityReferenceData mediator; 
	private EntityReferenceData responsibleEmployee; 
	/**
	 * Counts are Integer, not int, so null means not yet known rather than zero. Unboxing a null
	 * count throws NullPointerException.
	 */
	private Integer actualResponseCount; 
	private Integer actualSalesCount; 
	private Integer expectedResponseCount; 
	private Integer expectedSalesCount; 
	/**
	 * Both detail lists start empty, so their getters on a new object never return null.
	 */
	private List<DTOCampaignEmployeeLine> assignedTo = new ArrayList<>(); 
	private List<DTOProductLines> productdetails = new ArrayList<>(); 
	/**
	 * The status, sponsor and target fields are free strings; nothing here restricts them to a
	 * fixed set of values.
	 */
	private String campaignSponsor; 
	private String campaignStatus; 
	private String sponsor; 
	private String targetAudience; 
	private String targetKind; 
	private String targetSize; 
	
	/**
	 * JAXB builds objects through this no-argument constructor; every field starts null except the
	 * two lists.
	 */
	public GeneratedDTOCRMCampaign() {
	}

	public BigDecimal getActualROI() {
		return actualROI;
	}

	public BigDecimal getExpectedROI() {
		return expectedROI;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOMoney getActualCost() {
		return actualCost;
	}

	public DTOMoney getExpectedCost() {
		return expectedCost;
	}

	public Date getExpectedClosingDate() {
		return expectedClosingDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public EntityReferenceData getCampaignType() {
		return campaignType;
	}

	public EntityReferenceData getEmployeeGroup() {
		return employeeGroup;
	}

	public EntityReferenceData getMediator() {
		return mediator;
	}

	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public Integer getActualResponseCount() {
		return actualResponseCount;
	}

	public Integer getActualSalesCount() {
		return actualSalesCount;
	}

	public Integer getExpectedResponseCount() {
		return expectedResponseCount;
	}

	public Integer getExpectedSalesCount() {
		return expectedSalesCount;
	}

	/**
	 * Returns the live list, so rows added through it become part of this campaign without a
	 * setter call.
	 */
	public List<DTOCampaignEmployeeLine> getAssignedTo() {
		return assignedTo;
	}

	public List<DTOProductLines> getProductdetails() {
		return productdetails;
	}

	public String getCampaignSponsor() {
		return campaignSponsor;
	}

	public String getCampaignStatus() {
		return campaignStatus;
	}

	public String getSponsor() {
		return sponsor;
	}

	public String getTargetAudience() {
		return targetAudience;
	}

	public String getTargetKind() {
		return targetKind;
	}

	public String getTargetSize() {
		return targetSize;
	}

	/**
	 * Stores the given DTOMoney reference without copying it.
	 */
	public void setActualCost(DTOMoney actualCost) {
		this.actualCost = actualCost;
	}

	public void setActualROI(BigDecimal actualROI) {
		this.actualROI = actualROI;
	}

	public void setActualResponseCount(Integer actualResponseCount) {
		this.actualResponseCount = actualResponseCount;
	}

	public void setActualSalesCount(Integer actualSalesCount) {
		this.actualSalesCount = actualSalesCount;
	}

	/**
	 * Replaces the default list with the caller's own instance; passing null makes getAssignedTo
	 * return null.
	 */
	public void setAssignedTo(List<DTOCampaignEmployeeLine> assignedTo) {
		this.assignedTo = assignedTo;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setCampaignSponsor(String campaignSponsor) {
		this.campaignSponsor = campaignSponsor;
	}

	public void setCampaignStatus(String campaignStatus) {
		this.campaignStatus = campaignStatus;
	}

	public void setCampaignType(EntityReferenceData campaignType) {
		this.campaignType = campaignType;
	}

	public void setEmployeeGroup(EntityReferenceData employeeGroup) {
		this.employeeGroup = employeeGroup;
	}

	/**
	 * No check ties expectedClosingDate to startDate, so a closing date earlier than the start is
	 * stored as given.
	 */
	public void setExpectedClosingDate(Date expectedClosingDate) {
		this.expectedClosingDate = expectedClosingDate;
	}

	public void setExpectedCost(DTOMoney expectedCost) {
		this.expectedCost = expectedCost;
	}

	public void setExpectedROI(BigDecimal expectedROI) {
		this.expectedROI = expectedROI;
	}

	public void setExpectedResponseCount(Integer expectedResponseCount) {
		this.expectedResponseCount = expectedResponseCount;
	}

	public void setExpectedSalesCount(Integer expectedSalesCount) {
		this.expectedSalesCount = expectedSalesCount;
	}

	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	/**
	 * JAXB takes the property name from this method, so the XML element is named productdetails,
	 * all lower case after the first letter.
	 */
	public void setProductdetails(List<DTOProductLines> productdetails) {
		this.productdetails = productdetails;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setTargetAudience(String targetAudience) {
		this.targetAudience = targetAudience;
	}

	public void setTargetKind(String targetKind) {
		this.targetKind = targetKind;
	}

	public void setTargetSize(String targetSize) {
		this.targetSize = targetSize;
	}
	
	
	
}
