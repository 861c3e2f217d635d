/*
 * Holds an FAQ master record as a plain data carrier: question and answer text, three entity
 * references and six attachment slots, added to whatever MasterFileDTO supplies. Values move in
 * and out only through getter and setter pairs. No setter checks, converts or copies its argument,
 * so any value, null included, is stored exactly as given. JAXB property access makes XML binding
 * read and write through those same pairs rather than the private fields. Serializable lets the
 * object travel by Java serialization.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * The class is abstract, so instances come only from a concrete subclass.
 * SuppressWarnings("unused") silences warnings about members nothing in this module references.
 */
@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMFAQ extends MasterFileDTO implements Serializable {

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
	 * إرفاق مستند6
	 */
	private DTOLargeData attachment6;

	/**
	 * الوسيط
	 */
	private EntityReferenceData mediator;

	/**
	 * الصنف
	 */
	private EntityReferenceData product;

	/**
	 * الموظف المسئول
	 */
	private EntityReferenceData responsibleEmployee;

	/**
	 * الإجابة
	 */
	private String answer;

	/**
	 * السؤال
	 */
	private String question;


	/**
	 * The attachment getters return the stored DTOLargeData reference itself. They return null
	 * when nothing was set, because these fields have no initialiser.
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
	
	public DTOLargeData getAttachment6() {
		return attachment6;
	}
	
	public EntityReferenceData getMediator() {
		return mediator;
	}
	
	public EntityReferenceData getProduct() {
		return product;
	}
	
	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}
	
	public String getAnswer() {
		return answer;
	}
	
	public String getQuestion() {
		return question;
	}



	/**
	 * Setters are ordered alphabetically, not by field. Each pairs with the getter of the same
	 * name, and JAXB property access relies on that pairing to bind a value in both directions.
	 */
	public void setAnswer(String answer) {
		this.answer = answer;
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
	
	public void setAttachment6(DTOLargeData attachment6) {
		this.attachment6 = attachment6;
	}
	
	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}
	
	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}
	
	public void setQuestion(String question) {
		this.question = question;
	}
	
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}
	
}
