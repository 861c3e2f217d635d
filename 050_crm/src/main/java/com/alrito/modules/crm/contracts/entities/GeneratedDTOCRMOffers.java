/*
 * Carries an offer record on top of DTOAbsCRMOfferAnalysis: five attachment slots, two
 * related-record references, and three detail lists for assigned employees, preparation remarks
 * and lines. Each accessor stores or returns its value as given, and JAXB property access binds
 * XML through those pairs. Go by the element types rather than the list names: details holds
 * DTOCRMOfferAssignedEmployees, remarkLines holds DTOCRMOfferPreparationRemark, and lines holds
 * DTOCRMOffersPrepTrainingdetail.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.crm.contracts.details.DTOCRMOfferAssignedEmployees;
import com.alrito.modules.crm.contracts.details.DTOCRMOfferPreparationRemark;
import com.alrito.modules.crm.contracts.details.DTOCRMOffersPrepTrainingdetail;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMOffers extends DTOAbsCRMOfferAnalysis implements Serializable {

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
	 * مرتبط بـ2
	 */
	private EntityReferenceData relatedTo2;

	/**
	 * مرتبط بـ
	 */
	private EntityReferenceData relatedTo;

	/**
	 * الموظفين المسؤليين عن العرض
	 */
	private List<DTOCRMOfferAssignedEmployees> details = new ArrayList<DTOCRMOfferAssignedEmployees>();

	/**
	 * التحليلات الدقيقة خلال فترة تجهيز العروض 
	 */
	private List<DTOCRMOfferPreparationRemark> remarkLines = new ArrayList<DTOCRMOfferPreparationRemark>();

	/**
	 * التفاصيل
	 */
	private List<DTOCRMOffersPrepTrainingdetail> lines = new ArrayList<DTOCRMOffersPrepTrainingdetail>();


	/**
	 * This class has five numbered attachment slots, 1 to 5, and no unnumbered attachment.
	 */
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
	
	/**
	 * relatedTo and relatedTo2 are independent references. Nothing links them, orders them or
	 * requires either to be set.
	 */
	public EntityReferenceData getRelatedTo() {
		return relatedTo;
	}
	
	public EntityReferenceData getRelatedTo2() {
		return relatedTo2;
	}
	
	/**
	 * The three lists start empty, so a new object returns empty lists, not null. The getters
	 * return the live lists, so changes made through them land in this DTO.
	 */
	public List<DTOCRMOfferAssignedEmployees> getDetails() {
		return details;
	}
	
	public List<DTOCRMOfferPreparationRemark> getRemarkLines() {
		return remarkLines;
	}
	
	public List<DTOCRMOffersPrepTrainingdetail> getLines() {
		return lines;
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
	 * Each list setter replaces the reference rather than copying elements. Because the setters
	 * are alphabetical, setDetails, setLines and setRemarkLines do not sit next to their getters.
	 */
	public void setDetails(List<DTOCRMOfferAssignedEmployees> details) {
		this.details = details;
	}
	
	public void setLines(List<DTOCRMOffersPrepTrainingdetail> lines) {
		this.lines = lines;
	}
	
	public void setRelatedTo(EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}
	
	public void setRelatedTo2(EntityReferenceData relatedTo2) {
		this.relatedTo2 = relatedTo2;
	}
	
	public void setRemarkLines(List<DTOCRMOfferPreparationRemark> remarkLines) {
		this.remarkLines = remarkLines;
	}
	
}
