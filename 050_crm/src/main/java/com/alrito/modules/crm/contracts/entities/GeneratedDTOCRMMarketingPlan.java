/*
 * Holds a marketing plan master record on top of MasterFileDTO: branch, mediator and
 * responsible-employee references, two scenario texts, a year, and a list of
 * DTOCRMMarketingPlanLine detail rows. Values pass through the accessor pairs untouched. JAXB
 * property access binds XML through them.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMMarketingPlanLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMMarketingPlan extends MasterFileDTO implements Serializable {

	/**
	 * الفرع الرئيسي
	 */
	private EntityReferenceData headerBranch;

	/**
	 * الوسيط
	 */
	private EntityReferenceData mediator;

	/**
	 * الموظف المسئول
	 */
	private EntityReferenceData responsibleEmployee;

	/**
	 * التفاصيل
	 */
	private List<DTOCRMMarketingPlanLine> details = new ArrayList<DTOCRMMarketingPlanLine>();

	/**
	 * سيناريو1
	 */
	private String scenario1;

	/**
	 * سيناريو2
	 */
	private String scenario2;

	/**
	 * سنة
	 */
	private String year;


	public EntityReferenceData getHeaderBranch() {
		return headerBranch;
	}
	
	public EntityReferenceData getMediator() {
		return mediator;
	}
	
	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}
	
	/**
	 * details starts as an empty ArrayList, so a new object returns an empty list rather than
	 * null. The returned list is the live one, so edits made through it change the plan.
	 */
	public List<DTOCRMMarketingPlanLine> getDetails() {
		return details;
	}
	
	public String getScenario1() {
		return scenario1;
	}
	
	public String getScenario2() {
		return scenario2;
	}
	
	/**
	 * The year is a String, so a value such as a four-digit year is neither parsed nor
	 * range-checked here.
	 */
	public String getYear() {
		return year;
	}



	/**
	 * Swaps in the caller's list by reference without copying. Passing null makes getDetails
	 * return null from then on.
	 */
	public void setDetails(List<DTOCRMMarketingPlanLine> details) {
		this.details = details;
	}
	
	public void setHeaderBranch(EntityReferenceData headerBranch) {
		this.headerBranch = headerBranch;
	}
	
	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}
	
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}
	
	public void setScenario1(String scenario1) {
		this.scenario1 = scenario1;
	}
	
	public void setScenario2(String scenario2) {
		this.scenario2 = scenario2;
	}
	
	public void setYear(String year) {
		this.year = year;
	}
	
}
