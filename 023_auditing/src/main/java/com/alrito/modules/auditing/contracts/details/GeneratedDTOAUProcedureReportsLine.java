/*
 * Holds one procedure line's content: procedure text, effect, the auditor, partner, manager and
 * final recommendations, an attachment and its number, design, execution and review references,
 * seven Boolean flags, notation and an auditor comment. It only stores and returns values: every
 * setter assigns its argument to one field and every getter returns one field, so no call order is
 * required. JAXB reads and writes it through those accessor pairs, and Java serialization writes
 * the same fields.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract, so JAXB and callers work with subclass instances, which inherit these properties and
 * the Serializable contract.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureReportsLine extends DTODetailLineWithAdditional implements Serializable {
	/**
	 * Integer rather than int, so an absent attachment number stays null instead of defaulting to
	 * 0.
	 */
	private java.lang.Integer attachmentNo;
	/**
	 * deliverdToType is a free-form String; no set of allowed values is enforced here.
	 */
	private java.lang.String deliverdToType;
	private java.lang.String procedureText;
	private java.lang.String effect;
	private java.lang.String auditorRecommendation;
	private java.lang.String partnerRecommendation;
	private java.lang.String auditorManagerRecommendation;
	private java.lang.String finalRecommendation;
	/**
	 * The attachment object is held by reference and written along with this line by both JAXB and
	 * Java serialization. Java serialization requires its runtime class to be Serializable, or
	 * writing throws NotSerializableException.
	 */
	private DTOLargeData attachment;
	private EntityReferenceData design;
	private EntityReferenceData execution;
	private EntityReferenceData review;

	/**
	 * Each flag is independent and may be null; nothing here derives one flag from another or from
	 * notation.
	 */
	private java.lang.Boolean gShowAndTab;
	private java.lang.Boolean gAccuracy;
	private java.lang.Boolean gCompletion;
	private java.lang.Boolean gHealth;
	private java.lang.Boolean gExistence;
	private java.lang.Boolean gOccurrence;
	private java.lang.Boolean gEvaluation;
	private java.lang.String notation;
	private java.lang.String auditorComment;

	public java.lang.Integer getAttachmentNo() {
		return this.attachmentNo;
	}

	public java.lang.String getDeliverdToType() {
		return this.deliverdToType;
	}

	public java.lang.String getProcedureText() {
		return this.procedureText;
	}

	public java.lang.String getEffect() {
		return this.effect;
	}

	public java.lang.String getAuditorRecommendation() {
		return this.auditorRecommendation;
	}

	public java.lang.String getPartnerRecommendation() {
		return this.partnerRecommendation;
	}

	public java.lang.String getAuditorManagerRecommendation() {
		return this.auditorManagerRecommendation;
	}

	public java.lang.String getFinalRecommendation() {
		return this.finalRecommendation;
	}

	public DTOLargeData getAttachment() {
		return this.attachment;
	}

	public EntityReferenceData getDesign() {
		return this.design;
	}

	public EntityReferenceData getExecution() {
		return this.execution;
	}

	public EntityReferenceData getReview() {
		return this.review;
	}
	
	/**
	 * Accessor names capitalize the G after get, and JAXB takes the property name from these
	 * methods, so the field's lower-case g prefix plays no part in the bound name.
	 */
	public java.lang.Boolean getGShowAndTab() {
		return gShowAndTab;
	}

	public java.lang.Boolean getGAccuracy() {
		return gAccuracy;
	}

	public java.lang.Boolean getGCompletion() {
		return gCompletion;
	}

	public java.lang.Boolean getGHealth() {
		return gHealth;
	}

	public java.lang.Boolean getGExistence() {
		return gExistence;
	}

	public java.lang.Boolean getGOccurrence() {
		return gOccurrence;
	}

	public java.lang.Boolean getGEvaluation() {
		return gEvaluation;
	}

	public java.lang.String getNotation() {
		return notation;
	}

	public java.lang.String getAuditorComment() {
		return auditorComment;
	}

	public void setAttachmentNo(java.lang.Integer value) {
		this.attachmentNo = value;
	}

	public void setDeliverdToType(java.lang.String value) {
		this.deliverdToType = value;
	}

	public void setProcedureText(java.lang.String value) {
		this.procedureText = value;
	}

	public void setEffect(java.lang.String value) {
		this.effect = value;
	}

	public void setAuditorRecommendation(java.lang.String value) {
		this.auditorRecommendation = value;
	}

	public void setPartnerRecommendation(java.lang.String value) {
		this.partnerRecommendation = value;
	}

	public void setAuditorManagerRecommendation(java.lang.String value) {
		this.auditorManagerRecommendation = value;
	}

	public void setFinalRecommendation(java.lang.String value) {
		this.finalRecommendation = value;
	}

	public void setAttachment(DTOLargeData value) {
		this.attachment = value;
	}

	public void setDesign(EntityReferenceData value) {
		this.design = value;
	}

	public void setExecution(EntityReferenceData value) {
		this.execution = value;
	}

	public void setReview(EntityReferenceData value) {
		this.review = value;
	}

	/**
	 * The this. prefix is needed because the parameter has the field's name; a bare assignment
	 * would only reassign the parameter.
	 */
	public void setGShowAndTab(java.lang.Boolean gShowAndTab) {
		this.gShowAndTab = gShowAndTab;
	}

	public void setGAccuracy(java.lang.Boolean gAccuracy) {
		this.gAccuracy = gAccuracy;
	}

	public void setGCompletion(java.lang.Boolean gCompletion) {
		this.gCompletion = gCompletion;
	}

	public void setGHealth(java.lang.Boolean gHealth) {
		this.gHealth = gHealth;
	}

	public void setGExistence(java.lang.Boolean gExistence) {
		this.gExistence = gExistence;
	}

	public void setGOccurrence(java.lang.Boolean gOccurrence) {
		this.gOccurrence = gOccurrence;
	}

	public void setGEvaluation(java.lang.Boolean gEvaluation) {
		this.gEvaluation = gEvaluation;
	}

	public void setNotation(java.lang.String notation) {
		this.notation = notation;
	}

	/**
	 * Overwrites any earlier comment; passing null removes it.
	 */
	public void setAuditorComment(java.lang.String auditorComment) {
		this.auditorComment = auditorComment;
	}


}
