/*
 * Holds the data of a course definition as a serializable transfer object, adding course fields to
 * what MasterFileDTO already carries. Prices, cost and hours are BigDecimal values, up to five
 * attachments sit in separate DTOLargeData slots, the two level links are EntityReferenceData, and
 * the descriptive values are plain strings. Every field is private and reached only through a
 * public getter and setter pair that stores or returns the value unchanged, with no check, default
 * or derived value. Because the class is abstract, it is always used through a concrete subclass.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access makes JAXB bind each public getter and setter pair rather than the private
 * fields. The XML element names therefore follow the accessor names, and renaming either half of a
 * pair changes the XML shape.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDCourseDefinition extends MasterFileDTO implements Serializable {

	/**
	 * The money and hour amounts use BigDecimal, so decimal values keep their exact scale. All
	 * three start as null and stay null until they are set.
	 */
	private java.math.BigDecimal autoPrice;
	private java.math.BigDecimal estimatedCost;
	private java.math.BigDecimal sessionTotalHours;
	/**
	 * The five attachment slots are independent fields. Any of them may be null, and nothing here
	 * requires them to be filled in order.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * The setter keeps the given DTOSubsidiaryOwner reference itself, so later changes made
	 * through that object show here too.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;
	/**
	 * The main level and sub level are separate references. Nothing here checks that the sub level
	 * belongs to the main level.
	 */
	private EntityReferenceData mainLevel;
	private EntityReferenceData subLevel;
	/**
	 * None of the string fields is checked against a set of allowed values, so any string,
	 * including empty or null, is stored.
	 */
	private String attendanceCertificate;
	private String courseDescription;
	private String lectureMainLanguage;
	private String status;
	private String teachingMethod;

	public java.math.BigDecimal getAutoPrice() {
		return autoPrice;
	}

	public java.math.BigDecimal getEstimatedCost() {
		return estimatedCost;
	}

	public java.math.BigDecimal getSessionTotalHours() {
		return sessionTotalHours;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public EntityReferenceData getMainLevel() {
		return mainLevel;
	}

	public EntityReferenceData getSubLevel() {
		return subLevel;
	}

	public String getAttendanceCertificate() {
		return attendanceCertificate;
	}

	public String getCourseDescription() {
		return courseDescription;
	}

	public String getLectureMainLanguage() {
		return lectureMainLanguage;
	}

	public String getStatus() {
		return status;
	}

	public String getTeachingMethod() {
		return teachingMethod;
	}

	/**
	 * The setters can be called in any order, since none of them reads or depends on another
	 * field.
	 */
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

	public void setAttendanceCertificate(String attendanceCertificate) {
		this.attendanceCertificate = attendanceCertificate;
	}

	public void setAutoPrice(java.math.BigDecimal autoPrice) {
		this.autoPrice = autoPrice;
	}

	public void setCourseDescription(String courseDescription) {
		this.courseDescription = courseDescription;
	}

	public void setEstimatedCost(java.math.BigDecimal estimatedCost) {
		this.estimatedCost = estimatedCost;
	}

	public void setLectureMainLanguage(String lectureMainLanguage) {
		this.lectureMainLanguage = lectureMainLanguage;
	}

	public void setMainLevel(EntityReferenceData mainLevel) {
		this.mainLevel = mainLevel;
	}

	public void setSessionTotalHours(java.math.BigDecimal sessionTotalHours) {
		this.sessionTotalHours = sessionTotalHours;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubLevel(EntityReferenceData subLevel) {
		this.subLevel = subLevel;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public void setTeachingMethod(String teachingMethod) {
		this.teachingMethod = teachingMethod;
	}
}
