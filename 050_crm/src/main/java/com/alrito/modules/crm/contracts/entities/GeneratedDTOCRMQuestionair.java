/*
 * An abstract, JAXB-bindable document that stores one questionnaire: two related-entity
 * references, a template reference, five large-data attachment slots and a list of response lines,
 * on top of the DocumentFileDTO fields. Each value is held as given and read back through its
 * getter and setter pair. Nothing in the class validates values or links them to each other.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairResponse;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PROPERTY access makes JAXB read and write through the public get/set pairs below, not the
 * private fields. A new value only binds if it has both accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMQuestionair extends DocumentFileDTO implements Serializable {

	private EntityReferenceData relatedEntity1;
	private EntityReferenceData relatedEntity2;
	private EntityReferenceData template;
	/**
	 * The five attachment slots are independent. Any of them may be null, and nothing here orders
	 * them or requires the earlier slots to be filled first.
	 */
	private DTOLargeData attachment;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * Starts as an empty list, so a fresh object never returns null from getResponses. Only
	 * setResponses(null) can make it null.
	 */
	private List<DTOCRMQuestionairResponse> responses = new ArrayList<>();

	public GeneratedDTOCRMQuestionair() {
	}

	public EntityReferenceData getRelatedEntity1() {
		return relatedEntity1;
	}

	public void setRelatedEntity1(EntityReferenceData relatedEntity1) {
		this.relatedEntity1 = relatedEntity1;
	}

	public EntityReferenceData getRelatedEntity2() {
		return relatedEntity2;
	}

	public void setRelatedEntity2(EntityReferenceData relatedEntity2) {
		this.relatedEntity2 = relatedEntity2;
	}

	public EntityReferenceData getTemplate() {
		return template;
	}

	public void setTemplate(EntityReferenceData template) {
		this.template = template;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	/**
	 * Returns the held list itself, so callers that add or remove lines change this document
	 * directly.
	 */
	public List<DTOCRMQuestionairResponse> getResponses() {
		return responses;
	}

	public void setResponses(List<DTOCRMQuestionairResponse> responses) {
		this.responses = responses;
	}

}
