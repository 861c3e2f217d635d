/*
 * Holds one insurance program record for passing between layers and for XML binding. It carries
 * company and salesman commission percentages, a validity window, a priority, free-text program
 * details, a reference to the insurance company, five attachment slots and a list of program
 * lines, on top of what MasterFileDTO supplies. Each field is private and reached only through its
 * public getter and setter, which read or assign the field directly with no checks or conversion.
 * The class is abstract, so only subclasses can be instantiated.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * With PROPERTY access, JAXB binds through the public getter and setter pairs rather than the
 * private fields, so the XML element names follow the accessor names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsuranceProgram extends MasterFileDTO implements Serializable {

	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}

	public BigDecimal getCompanyCommissionPercent() {
		return this.companyCommissionPercent;
	}

	/**
	 * Returns the list this DTO holds rather than a copy, so lines added or removed through it
	 * change this object directly.
	 */
	public List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsuranceProgramLine> getDetails() {
		return this.details;
	}

	public Date getFromDate() {
		return this.fromDate;
	}

	public EntityReferenceData getInsuranceCompany() {
		return this.insuranceCompany;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public String getProgramDetails() {
		return this.programDetails;
	}

	public BigDecimal getSalesmanCommissionPercent() {
		return this.salesmanCommissionPercent;
	}

	public Date getToDate() {
		return this.toDate;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setCompanyCommissionPercent(BigDecimal companyCommissionPercent) {
		this.companyCommissionPercent = companyCommissionPercent;
	}

	/**
	 * Replaces the whole list with the caller's object; passing null makes getDetails return null
	 * instead of the empty list set up at construction.
	 */
	public void setDetails(
			List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsuranceProgramLine> details) {
		this.details = details;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setInsuranceCompany(EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setProgramDetails(String programDetails) {
		this.programDetails = programDetails;
	}

	public void setSalesmanCommissionPercent(BigDecimal salesmanCommissionPercent) {
		this.salesmanCommissionPercent = salesmanCommissionPercent;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	/**
	 * Both percentages keep whatever value and scale the caller supplies; no range check or
	 * rounding happens in this class.
	 */
	private BigDecimal companyCommissionPercent;
	private BigDecimal salesmanCommissionPercent;
	/**
	 * Five fixed, independent attachment slots, each null until set; a sixth attachment has no
	 * field to go in.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * The two dates are separate nullable fields; the setters keep the caller's Date instance, and
	 * this class does not check that fromDate comes before toDate.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData insuranceCompany;
	/**
	 * Declared as Integer rather than int, so an unset priority stays null instead of reading as
	 * zero.
	 */
	private Integer priority;

	/**
	 * Starts as an empty ArrayList, so a new instance reports zero program lines rather than null.
	 */
	private List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsuranceProgramLine> details = new ArrayList<>();
	private String programDetails;

}
