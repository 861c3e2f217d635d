/*
 * Holds one maintenance record as a document-file DTO: five optional attachments, an untyped
 * collection of checklist answers, start and end dates and times, a cost, and references to the
 * asset, checklist, company, plan, type and engineer. Each property is a plain field behind a
 * getter and setter pair, with no validation or derived value, so any combination of nulls can be
 * set and sent. JAXB needs the implicit no-argument constructor and both halves of each pair.
 * Renaming one pair renames its XML element, and dropping a setter stops that value from being
 * read back in.
 */
package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAMaintenanceRecordRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Each attachment slot is independent and null until set. Nothing here requires slots to be
	 * filled in order, so attachment3 may be present while attachment1 is null.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	/**
	 * Unlike the list fields in the sibling DTOs, this starts as null, and its element type is a
	 * wildcard. Code reading it must null-check it and check each element's type before casting.
	 */
	private java.util.Collection<?> checkListItems;
	/**
	 * Dates and times are kept as four separate java.util.Date values, and nothing here combines
	 * them or checks that the end comes after the start. Date is mutable and the setters keep the
	 * passed object, so changing that object later changes this record.
	 */
	private java.util.Date endDate;
	private java.util.Date endTime;
	/**
	 * The asset and the other related entities are held as EntityReferenceData references, not as
	 * full DTOs, so this record never embeds the asset's own fields.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;
	private com.alrito.common.flatobjects.EntityReferenceData maintenanceCheckList;
	private com.alrito.common.flatobjects.EntityReferenceData maintenanceCompany;
	private com.alrito.common.flatobjects.EntityReferenceData maintenancePlan;
	private com.alrito.common.flatobjects.EntityReferenceData maintenanceType;
	/**
	 * BigDecimal is immutable, so sharing the passed value is harmless. Compare amounts with
	 * compareTo, not equals, because equals also compares scale: 5.0 and 5.00 are equal by
	 * compareTo (it returns 0) but not by equals.
	 */
	private java.math.BigDecimal maintenanceValue;
	/**
	 * A plain string with no link to maintenancePlan enforced here. A code can be set while
	 * maintenancePlan is null, or the other way round.
	 */
	private java.lang.String planLineCode;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer;
	/**
	 * The start values follow the same rule as the end values: separate Date objects stored by
	 * reference, either one possibly null.
	 */
	private java.util.Date startDate;
	private java.util.Date startTime;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public java.util.Collection<?> getCheckListItems() {
		return checkListItems;
	}

	/**
	 * Stores the collection as given, including null, without copying or checking its elements.
	 */
	public void setCheckListItems(java.util.Collection<?> checkListItems) {
		this.checkListItems = checkListItems;
	}

	public java.util.Date getEndDate() {
		return endDate;
	}

	/**
	 * The date is not copied, so callers that reuse one Date object for several records should
	 * pass a new instance each time.
	 */
	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public java.util.Date getEndTime() {
		return endTime;
	}

	public void setEndTime(java.util.Date endTime) {
		this.endTime = endTime;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public void setFixedAsset(com.alrito.common.flatobjects.EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMaintenanceCheckList() {
		return maintenanceCheckList;
	}

	public void setMaintenanceCheckList(com.alrito.common.flatobjects.EntityReferenceData maintenanceCheckList) {
		this.maintenanceCheckList = maintenanceCheckList;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMaintenanceCompany() {
		return maintenanceCompany;
	}

	public void setMaintenanceCompany(com.alrito.common.flatobjects.EntityReferenceData maintenanceCompany) {
		this.maintenanceCompany = maintenanceCompany;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMaintenancePlan() {
		return maintenancePlan;
	}

	public void setMaintenancePlan(com.alrito.common.flatobjects.EntityReferenceData maintenancePlan) {
		this.maintenancePlan = maintenancePlan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMaintenanceType() {
		return maintenanceType;
	}

	public void setMaintenanceType(com.alrito.common.flatobjects.EntityReferenceData maintenanceType) {
		this.maintenanceType = maintenanceType;
	}

	public java.math.BigDecimal getMaintenanceValue() {
		return maintenanceValue;
	}

	public void setMaintenanceValue(java.math.BigDecimal maintenanceValue) {
		this.maintenanceValue = maintenanceValue;
	}

	public java.lang.String getPlanLineCode() {
		return planLineCode;
	}

	public void setPlanLineCode(java.lang.String planLineCode) {
		this.planLineCode = planLineCode;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEngineer() {
		return responsibleEngineer;
	}

	public void setResponsibleEngineer(com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer) {
		this.responsibleEngineer = responsibleEngineer;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public java.util.Date getStartTime() {
		return startTime;
	}

	public void setStartTime(java.util.Date startTime) {
		this.startTime = startTime;
	}
}
