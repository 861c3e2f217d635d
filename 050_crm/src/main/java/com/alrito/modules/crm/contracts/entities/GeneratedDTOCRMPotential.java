/*
 * Carries a potential deal record on top of DTOAbsCRMLeadPotential: a BigDecimal deal value, a
 * contact-generation flag, six attachment slots, a contacts-group reference, a sourceLead
 * reference, and lists of contacts, assigned employees and products. It mirrors
 * GeneratedDTOCRMLead in shape but uses its own detail-line types. It has sourceLead where the
 * lead class has potential. Accessors store and return values unchanged, and JAXB property access
 * binds XML through them.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.crm.contracts.details.DTOCRMPotentialContactInfo;
import com.alrito.modules.crm.contracts.details.DTOCRMPotentialEmpLine;
import com.alrito.modules.crm.contracts.details.DTOCRMPotentialProducts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMPotential extends DTOAbsCRMLeadPotential implements Serializable {

	/**
	 *  قيمة الصفقة
	 */
	private BigDecimal ValueOfDeal;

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
	 * مصدر العميل المحتمل
	 */
	private EntityReferenceData sourceLead;

	/**
	 * جهات الإتصال
	 */
	private List<DTOCRMPotentialContactInfo> contacts = new ArrayList<DTOCRMPotentialContactInfo>();

	/**
	 * مسند الى
	 */
	private List<DTOCRMPotentialEmpLine> assignedTo = new ArrayList<DTOCRMPotentialEmpLine>();

	/**
	 * التفاصيل
	 */
	private List<DTOCRMPotentialProducts> products = new ArrayList<DTOCRMPotentialProducts>();


	/**
	 * The field is spelled ValueOfDeal with a capital V. Under property access, though, the XML
	 * name follows this getter and setter pair, not the field.
	 */
	public BigDecimal getValueOfDeal() {
		return ValueOfDeal;
	}
	
	/**
	 * The flag is a Boolean wrapper, so null means it was never set. Unboxing a null flag to
	 * boolean throws NullPointerException.
	 */
	public Boolean getGenerateContacts() {
		return generateContacts;
	}
	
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
	
	public EntityReferenceData getSourceLead() {
		return sourceLead;
	}
	
	/**
	 * The list fields start as empty ArrayLists and these getters return them live. A new object
	 * therefore yields empty lists, and element changes made through the result alter this DTO.
	 */
	public List<DTOCRMPotentialContactInfo> getContacts() {
		return contacts;
	}
	
	public List<DTOCRMPotentialEmpLine> getAssignedTo() {
		return assignedTo;
	}
	
	public List<DTOCRMPotentialProducts> getProducts() {
		return products;
	}



	public void setAssignedTo(List<DTOCRMPotentialEmpLine> assignedTo) {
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
	
	/**
	 * Stores the caller's list reference as is. Passing null replaces the empty default, and
	 * getContacts then returns null.
	 */
	public void setContacts(List<DTOCRMPotentialContactInfo> contacts) {
		this.contacts = contacts;
	}
	
	public void setContactsGroup(EntityReferenceData contactsGroup) {
		this.contactsGroup = contactsGroup;
	}
	
	public void setGenerateContacts(Boolean generateContacts) {
		this.generateContacts = generateContacts;
	}
	
	public void setProducts(List<DTOCRMPotentialProducts> products) {
		this.products = products;
	}
	
	public void setSourceLead(EntityReferenceData sourceLead) {
		this.sourceLead = sourceLead;
	}
	
	/**
	 * The value is stored without scaling or rounding. BigDecimal equals also compares scale, so
	 * 10.0 and 10.00 are unequal under equals even though compareTo returns 0.
	 */
	public void setValueOfDeal(BigDecimal ValueOfDeal) {
		this.ValueOfDeal = ValueOfDeal;
	}
	
}
