/*
 * Models a course master record with pricing figures and two date ranges. It also holds
 * coordinator, lecturer, definition and stage references, enrolment limits, five optional
 * attachments, subsidiary account data, free text for description, semester and status, and a list
 * of course lines. Every field is a plain stored value reached through a getter and setter pair,
 * which JAXB binds under property access. No method computes, checks or links one field to
 * another.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDCourseLine;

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
public abstract class GeneratedDTOEDCourse extends MasterFileDTO implements Serializable {

	/**
	 * cost, salesPrice and totalUpMark are set independently, and no code here derives totalUpMark
	 * from the other two. The three can disagree unless the caller sets all of them together.
	 */
	private BigDecimal cost;
	private BigDecimal salesPrice;
	private BigDecimal totalUpMark;
	/**
	 * Five fixed attachment slots rather than a list. Each may be null and is set on its own, so a
	 * sixth attachment would need a new field with its own getter and setter.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	/**
	 * Two separate date ranges are kept, the actual dates and the course dates. The setters accept
	 * null and any order within a range, and the getters return the stored Date objects
	 * themselves, not copies.
	 */
	private Date actualEndDate;
	private Date actualStartDate;
	private Date courseEndDate;
	private Date courseStartDate;
	private EntityReferenceData coordinator;
	private EntityReferenceData courseDefinition;
	private EntityReferenceData educationalStage;
	private EntityReferenceData lecturer;
	/**
	 * These are boxed Integers, so an unset limit is null rather than zero, and unboxing one
	 * without a null check throws NullPointerException. Nothing here checks that minStudentsNumber
	 * is at most maxStudentsNumber.
	 */
	private Integer maxStudentsNumber;
	private Integer minStudentsNumber;
	/**
	 * Starts empty. getCourses returns this same list, so changes made through it show in the DTO.
	 * setCourses replaces it with the caller's reference, null included.
	 */
	private List<DTOEDCourseLine> courses = new ArrayList<>();
	private String courseDescription;
	private String semester;
	/**
	 * status is free text, and this class enforces no set of allowed values.
	 */
	private String status;

	public GeneratedDTOEDCourse() {
		super();
	}

	public BigDecimal getCost() {
		return this.cost;
	}

	public BigDecimal getSalesPrice() {
		return this.salesPrice;
	}

	public BigDecimal getTotalUpMark() {
		return this.totalUpMark;
	}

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

	/**
	 * Returns the stored DTOSubsidiaryOwner reference, or null if setSubsidiaryAccounts was never
	 * called.
	 */
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return this.subsidiaryAccounts;
	}

	public Date getActualEndDate() {
		return this.actualEndDate;
	}

	public Date getActualStartDate() {
		return this.actualStartDate;
	}

	public Date getCourseEndDate() {
		return this.courseEndDate;
	}

	public Date getCourseStartDate() {
		return this.courseStartDate;
	}

	public EntityReferenceData getCoordinator() {
		return this.coordinator;
	}

	public EntityReferenceData getCourseDefinition() {
		return this.courseDefinition;
	}

	public EntityReferenceData getEducationalStage() {
		return this.educationalStage;
	}

	public EntityReferenceData getLecturer() {
		return this.lecturer;
	}

	public Integer getMaxStudentsNumber() {
		return this.maxStudentsNumber;
	}

	public Integer getMinStudentsNumber() {
		return this.minStudentsNumber;
	}

	public List<DTOEDCourseLine> getCourses() {
		return this.courses;
	}

	public String getCourseDescription() {
		return this.courseDescription;
	}

	public String getSemester() {
		return this.semester;
	}

	public String getStatus() {
		return this.status;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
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

	public void setCoordinator(EntityReferenceData coordinator) {
		this.coordinator = coordinator;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setCourseDefinition(EntityReferenceData courseDefinition) {
		this.courseDefinition = courseDefinition;
	}

	public void setCourseDescription(String courseDescription) {
		this.courseDescription = courseDescription;
	}

	public void setCourseEndDate(Date courseEndDate) {
		this.courseEndDate = courseEndDate;
	}

	public void setCourseStartDate(Date courseStartDate) {
		this.courseStartDate = courseStartDate;
	}

	public void setCourses(List<DTOEDCourseLine> courses) {
		this.courses = courses;
	}

	public void setEducationalStage(EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}

	public void setLecturer(EntityReferenceData lecturer) {
		this.lecturer = lecturer;
	}

	public void setMaxStudentsNumber(Integer maxStudentsNumber) {
		this.maxStudentsNumber = maxStudentsNumber;
	}

	public void setMinStudentsNumber(Integer minStudentsNumber) {
		this.minStudentsNumber = minStudentsNumber;
	}

	public void setSalesPrice(BigDecimal salesPrice) {
		this.salesPrice = salesPrice;
	}

	public void setSemester(String semester) {
		this.semester = semester;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubsidiaryAccounts(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public void setTotalUpMark(BigDecimal totalUpMark) {
		this.totalUpMark = totalUpMark;
	}

}
