/*
 * Carries one worked procedure line: seven nullable Boolean flags, an attachment object with its
 * number, three entity references, free-text comment and recommendation strings, a notation and
 * the procedure text. JAXB reads and writes it through the getter and setter pairs because of
 * PROPERTY access, so the XML property names follow the accessor names, not the private fields.
 * Every accessor is a plain read or assignment with no validation or derived value. The class is
 * abstract, so values live only in subclass instances.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public   abstract  class  GeneratedDTOAUProcedureP1Line   extends DTODetailLineWithAdditional implements Serializable
{

// Attributes:
	private Boolean gAccuracy;
	/**
	 * The flags are Boolean wrappers, so each has three states: true, false and null when never
	 * set. Unboxing a null flag into a primitive boolean throws NullPointerException.
	 */
	private Boolean gCompletion;
	private Boolean gEvaluation;
	private Boolean gExistence;
	private Boolean gHealth;
	private Boolean gOccurrence;
	private Boolean gShowAndTab;
	/**
	 * Serializable is declared with no serialVersionUID, so Java computes the default ID from the
	 * class shape, and adding or removing a field such as this one changes it.
	 */
	private DTOLargeData attachment;
	private EntityReferenceData design;
	private EntityReferenceData execution;
	private EntityReferenceData review;
	/**
	 * No code here derives attachmentNo from the attachment or checks it against it, so either can
	 * be set without the other.
	 */
	private Integer attachmentNo;
	private String auditorComment;
	private String auditorManagerRecommendation;
	private String auditorRecommendation;
	/**
	 * The accessors getDeliverdToType and setDeliverdToType use this same spelling, and with
	 * PROPERTY access the XML property name comes from them. Respelling the pair changes the
	 * serialized form.
	 */
	private String deliverdToType;
	private String effect;
	private String finalRecommendation;
	private String notation;
	private String partnerRecommendation;
	private String procedureText;



// Getters and Setters:
	public Boolean getGAccuracy(){
		// Returns null rather than false when the flag was never set, so a caller writing if
		// (getGAccuracy()) must guard against that first.
		return this.gAccuracy;
	}

	public Boolean getGCompletion(){
		return this.gCompletion;
	}

	public Boolean getGEvaluation(){
		return this.gEvaluation;
	}

	public Boolean getGExistence(){
		return this.gExistence;
	}

	public Boolean getGHealth(){
		return this.gHealth;
	}

	public Boolean getGOccurrence(){
		return this.gOccurrence;
	}

	public Boolean getGShowAndTab(){
		return this.gShowAndTab;
	}

	/**
	 * Returns the stored object itself, not a copy, so a caller that changes it changes this
	 * line's data too.
	 */
	public DTOLargeData getAttachment(){
		return this.attachment;
	}

	/**
	 * Same reference behaviour as the attachment: the EntityReferenceData held here is shared with
	 * whoever set or reads it.
	 */
	public EntityReferenceData getDesign(){
		return this.design;
	}

	public EntityReferenceData getExecution(){
		return this.execution;
	}

	public EntityReferenceData getReview(){
		return this.review;
	}

	public Integer getAttachmentNo(){
		return this.attachmentNo;
	}

	public String getAuditorComment(){
		return this.auditorComment;
	}

	public String getAuditorManagerRecommendation(){
		return this.auditorManagerRecommendation;
	}

	public String getAuditorRecommendation(){
		return this.auditorRecommendation;
	}

	public String getDeliverdToType(){
		return this.deliverdToType;
	}

	public String getEffect(){
		return this.effect;
	}

	public String getFinalRecommendation(){
		return this.finalRecommendation;
	}

	public String getNotation(){
		return this.notation;
	}

	public String getPartnerRecommendation(){
		return this.partnerRecommendation;
	}

	public String getProcedureText(){
		return this.procedureText;
	}

	public void setAttachment(DTOLargeData value){
		// Keeps the caller's object by reference, so later changes made through that reference
		// show through this line.
		this.attachment = value;
	}

	public void setAttachmentNo(Integer value){
		this.attachmentNo = value;
	}

	public void setAuditorComment(String value){
		this.auditorComment = value;
	}

	public void setAuditorManagerRecommendation(String value){
		this.auditorManagerRecommendation = value;
	}

	public void setAuditorRecommendation(String value){
		this.auditorRecommendation = value;
	}

	public void setDeliverdToType(String value){
		this.deliverdToType = value;
	}

	public void setDesign(EntityReferenceData value){
		this.design = value;
	}

	public void setEffect(String value){
		this.effect = value;
	}

	public void setExecution(EntityReferenceData value){
		this.execution = value;
	}

	public void setFinalRecommendation(String value){
		this.finalRecommendation = value;
	}

	/**
	 * Accepts null, which puts the flag back into its unset state rather than false.
	 */
	public void setGAccuracy(Boolean value){
		this.gAccuracy = value;
	}

	public void setGCompletion(Boolean value){
		this.gCompletion = value;
	}

	public void setGEvaluation(Boolean value){
		this.gEvaluation = value;
	}

	public void setGExistence(Boolean value){
		this.gExistence = value;
	}

	public void setGHealth(Boolean value){
		this.gHealth = value;
	}

	public void setGOccurrence(Boolean value){
		this.gOccurrence = value;
	}

	public void setGShowAndTab(Boolean value){
		this.gShowAndTab = value;
	}

	public void setNotation(String value){
		this.notation = value;
	}

	public void setPartnerRecommendation(String value){
		this.partnerRecommendation = value;
	}

	public void setProcedureText(String value){
		this.procedureText = value;
	}

	public void setReview(EntityReferenceData value){
		// As with the other accessors, the getter and setter must keep matching names for JAXB to
		// treat them as one property.
		this.review = value;
	}




 }
