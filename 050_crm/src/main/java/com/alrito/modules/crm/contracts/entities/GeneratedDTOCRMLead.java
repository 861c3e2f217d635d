/*
 * Carries a lead record on top of DTOAbsCRMLeadPotential: two Boolean flags, six attachment slots,
 * four entity references, four free-text fields, and three detail-line lists for contacts,
 * assigned employees and products. GeneratedDTOCRMPotential in this package has much the same
 * shape. This class holds a potential reference, and that class holds a sourceLead reference.
 * Every accessor stores or returns its value unchanged, and JAXB property access marshals and
 * unmarshals through those pairs.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.crm.contracts.details.DTOCRMLeadContactInfo;
import com.alrito.modules.crm.contracts.details.DTOCRMLeadEmpLine;
import com.alrito.modules.crm.contracts.details.DTOCRMLeadProducts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMLead extends DTOAbsCRMLeadPotential implements Serializable {

	/**
	 * تم تحويلها إلى فرصة
	 */
	private Boolean convertedToPotential;

	/**
	 * انشاء إتصال بجهة الإتصال
	 */
	private Boolean generateContacts;

	/**
	 * إرفاق مستند1
	 */
	private DTOLargeData attachment1;

	/**
	 * إرفاق مستند2
	 */
	private DTOLargeData attachment2;

	/**
	 * إرفاق مستند3
	 */
	private DTOLargeData attachment3;

	/**
	 * إرفاق مستند4
	 */
	private DTOLargeData attachment4;

	/**
	 * إرفاق مستند5
	 */
	private DTOLargeData attachment5;

	/**
	 * ثبت مستند
	 */
	private DTOLargeData attachment;

	/**
	 * مجموعة جهات الإتصال
	 */
	private EntityReferenceData contactsGroup;

	/**
	 * المصدر الداخلي
	 */
	private EntityReferenceData internalSource;

	/**
	 * الفرصة
	 */
	private EntityReferenceData potential;

	/**
	 * المشروع
	 */
	private EntityReferenceData project;

	/**
	 * جهات الإتصال
	 */
	private List<DTOCRMLeadContactInfo> contacts = new ArrayList<DTOCRMLeadContactInfo>();

	/**
	 * مسند الى
	 */
	private List<DTOCRMLeadEmpLine> assignedTo = new ArrayList<DTOCRMLeadEmpLine>();

	/**
	 * التفاصيل
	 */
	private List<DTOCRMLeadProducts> products = new ArrayList<DTOCRMLeadProducts>();

	/**
	 * الساحة
	 */
	private String area;

	/**
	 * الميزانية
	 */
	private String budget;

	/**
	 * نوع الفرصة
	 */
	private String leadType;

	/**
	 * المنصة
	 */
	private String platform;


	/**
	 * The flags are Boolean wrappers, so each has three states: true, false, or null when never
	 * set. Unboxing a null flag to boolean throws NullPointerException.
	 */
	public Boolean getConvertedToPotential() {
		return convertedToPotential;
	}
	
	public Boolean getGenerateContacts() {
		return generateContacts;
	}
	
	/**
	 * The unnumbered attachment is a slot of its own, separate from attachment1 through
	 * attachment5, giving six slots in all.
	 */
	public DTOLargeData getAttachment() {
		return attachment;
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
	
	public EntityReferenceData getContactsGroup() {
		return contactsGroup;
	}
	
	public EntityReferenceData getInternalSource() {
		return internalSource;
	}
	
	public EntityReferenceData getPotential() {
		return potential;
	}
	
	public EntityReferenceData getProject() {
		return project;
	}
	
	/**
	 * The three list fields start as empty ArrayLists, so these getters return null only if a
	 * setter stored null. They hand out the live list with no copy, so adding or removing elements
	 * through the result changes this DTO directly.
	 */
	public List<DTOCRMLeadContactInfo> getContacts() {
		return contacts;
	}
	
	public List<DTOCRMLeadEmpLine> getAssignedTo() {
		return assignedTo;
	}
	
	public List<DTOCRMLeadProducts> getProducts() {
		return products;
	}
	
	public String getArea() {
		return area;
	}
	
	/**
	 * Budget is held as text, not a number, so no arithmetic, format check or range check happens
	 * here.
	 */
	public String getBudget() {
		return budget;
	}
	
	public String getLeadType() {
		return leadType;
	}
	
	public String getPlatform() {
		return platform;
	}



	public void setArea(String area) {
		this.area = area;
	}
	
	/**
	 * Replaces the whole list with the caller's own reference, so later changes the caller makes
	 * to that list show up in this DTO. Passing null discards the empty-list default, and the
	 * matching getter then returns null.
	 */
	public void setAssignedTo(List<DTOCRMLeadEmpLine> assignedTo) {
		this.assignedTo = assignedTo;
	}
	
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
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
	
	public void setBudget(String budget) {
		this.budget = budget;
	}
	
	public void setContacts(List<DTOCRMLeadContactInfo> contacts) {
		this.contacts = contacts;
	}
	
	public void setContactsGroup(EntityReferenceData contactsGroup) {
		this.contactsGroup = contactsGroup;
	}
	
	/**
	 * This flag is stored independently of the potential reference. Nothing here keeps the two
	 * consistent.
	 */
	public void setConvertedToPotential(Boolean convertedToPotential) {
		this.convertedToPotential = convertedToPotential;
	}
	
	public void setGenerateContacts(Boolean generateContacts) {
		this.generateContacts = generateContacts;
	}
	
	public void setInternalSource(EntityReferenceData internalSource) {
		this.internalSource = internalSource;
	}
	
	public void setLeadType(String leadType) {
		this.leadType = leadType;
	}
	
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	
	public void setPotential(EntityReferenceData potential) {
		this.potential = potential;
	}
	
	public void setProducts(List<DTOCRMLeadProducts> products) {
		this.products = products;
	}
	
	public void setProject(EntityReferenceData project) {
		this.project = project;
	}
	
}
