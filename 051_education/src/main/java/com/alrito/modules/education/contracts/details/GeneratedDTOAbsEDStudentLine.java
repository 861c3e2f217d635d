/*
 * Holds the data of one student-related detail line as a mutable bean built on
 * DTODetailLineWithAdditional, which supplies the shared line data. Each field here is reached
 * only through its public getter and setter. The setters store the argument as given, with no
 * copy, check or default, so null is accepted and kept, and a caller that later changes an object
 * it passed in also changes this line. Because access is XmlAccessType.PROPERTY, JAXB reads and
 * writes these getter and setter pairs rather than the private fields.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Abstract and marked as an XML root element, so concrete line types extend it; the public
 * no-argument constructor is what JAXB needs to create instances of those subclasses.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsEDStudentLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Kept as BigDecimal so a quantity holds its exact value and scale: setting 2.50 keeps two
	 * decimal places, where a double could not even hold 0.1 exactly.
	 */
	private BigDecimal quantity;
	/**
	 * Five independent attachment slots; none depends on another, and any slot never set stays
	 * null.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	/**
	 * Related records are held as EntityReferenceData values; the line keeps the exact object it
	 * was given and does not resolve or validate it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData account;
	private com.alrito.common.flatobjects.EntityReferenceData contractor;
	private com.alrito.common.flatobjects.EntityReferenceData course;
	private com.alrito.common.flatobjects.EntityReferenceData courseDefinition;
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	/**
	 * Five further reference slots with no fixed meaning in this class; like the rest, each is
	 * independent of the others and null until set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData ref3;
	private com.alrito.common.flatobjects.EntityReferenceData ref4;
	private com.alrito.common.flatobjects.EntityReferenceData ref5;
	private com.alrito.common.flatobjects.EntityReferenceData student;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * A plain string with no check on allowed values here, so any text, including an empty string,
	 * is stored as given.
	 */
	private String subsidiaryAccountType;
	/**
	 * Dimension and money values are composite objects held by reference; getPrice returns that
	 * same object, so changing it through the getter changes the line.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;

	/**
	 * Only runs the parent constructor; every field declared here starts as null until a setter or
	 * the XML binding fills it.
	 */
	public GeneratedDTOAbsEDStudentLine() {
		super();
	}

	/**
	 * Each getter returns the stored reference itself, not a copy, and returns null for any field
	 * never set.
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContractor() {
		return contractor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCourse() {
		return course;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCourseDefinition() {
		return courseDefinition;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef4() {
		return ref4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef5() {
		return ref5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getStudent() {
		return student;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	/**
	 * Each setter overwrites the previous value unconditionally, so passing null clears the field;
	 * no setter reads or changes any other field.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public void setContractor(com.alrito.common.flatobjects.EntityReferenceData contractor) {
		this.contractor = contractor;
	}

	public void setCourse(com.alrito.common.flatobjects.EntityReferenceData course) {
		this.course = course;
	}

	public void setCourseDefinition(com.alrito.common.flatobjects.EntityReferenceData courseDefinition) {
		this.courseDefinition = courseDefinition;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRef4(com.alrito.common.flatobjects.EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public void setRef5(com.alrito.common.flatobjects.EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public void setStudent(com.alrito.common.flatobjects.EntityReferenceData student) {
		this.student = student;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setSubsidiaryAccountType(String subsidiaryAccountType) {
		this.subsidiaryAccountType = subsidiaryAccountType;
	}

	public void setGenericDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

}
