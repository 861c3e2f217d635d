/*
 * Records one digging and backfilling checklist. Activity, building, issue purpose and
 * representative are text; document, drawing and serial numbers are decimals. It also holds
 * references to project, contract and two engineers, and a list of checklist lines. Fields are
 * held and returned as set, with no validation, and JAXB binds them through the accessor pairs of
 * this abstract class.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTODiggingBackFilingCheckListLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODiggingBackFilingCheckList extends DocumentFileDTO implements Serializable {

	private String activity;
	private String building;
	/**
	 * Starts as an empty ArrayList, so getDetails returns a modifiable, non-null list until
	 * setDetails replaces it, possibly with null. The getter returns the live list, not a copy.
	 */
	private List<DTODiggingBackFilingCheckListLine> details = new ArrayList<>();
	/**
	 * These numbers are BigDecimal, so equals treats 12 and 12.0 as different while compareTo
	 * treats them as equal. A lookup by value should use compareTo or normalise the scale first.
	 */
	private BigDecimal documentNum;
	private BigDecimal drawingNumber;
	private String issuedFor;
	private EntityReferenceData projContract;
	private EntityReferenceData project;
	private EntityReferenceData qualityContEngineer;
	private String representative;
	private BigDecimal serialNumber;
	private EntityReferenceData siteEngineer;

	public String getActivity() {
		return activity;
	}

	public String getBuilding() {
		return building;
	}

	public List<DTODiggingBackFilingCheckListLine> getDetails() {
		return details;
	}

	public BigDecimal getDocumentNum() {
		return documentNum;
	}

	public BigDecimal getDrawingNumber() {
		return drawingNumber;
	}

	public String getIssuedFor() {
		return issuedFor;
	}

	public EntityReferenceData getProjContract() {
		return projContract;
	}

	public EntityReferenceData getProject() {
		return project;
	}

	public EntityReferenceData getQualityContEngineer() {
		return qualityContEngineer;
	}

	public String getRepresentative() {
		return representative;
	}

	public BigDecimal getSerialNumber() {
		return serialNumber;
	}

	public EntityReferenceData getSiteEngineer() {
		return siteEngineer;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setDetails(List<DTODiggingBackFilingCheckListLine> details) {
		this.details = details;
	}

	public void setDocumentNum(BigDecimal documentNum) {
		this.documentNum = documentNum;
	}

	public void setDrawingNumber(BigDecimal drawingNumber) {
		this.drawingNumber = drawingNumber;
	}

	public void setIssuedFor(String issuedFor) {
		this.issuedFor = issuedFor;
	}

	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setQualityContEngineer(EntityReferenceData qualityContEngineer) {
		this.qualityContEngineer = qualityContEngineer;
	}

	public void setRepresentative(String representative) {
		this.representative = representative;
	}

	public void setSerialNumber(BigDecimal serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setSiteEngineer(EntityReferenceData siteEngineer) {
		this.siteEngineer = siteEngineer;
	}

}
