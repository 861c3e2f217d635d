/*
 * Carries one worked line for the basic P2 procedure: seven nullable Boolean flags, an attachment
 * and its number, four entity references, auditingBalanceTarget, comment and recommendation
 * strings, a notation and the procedure text. Its fields are those of
 * GeneratedDTOAUProcedureP1Line plus accountGroup and auditingBalanceTarget. The two classes share
 * no code beyond the common superclass, so keeping them alike means repeating any change by hand.
 * JAXB binds it through the getter and setter pairs under PROPERTY access, and no accessor
 * validates or derives anything.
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
public   abstract  class  GeneratedDTOAUProcedureP2BasicLine   extends DTODetailLineWithAdditional implements Serializable
{

// Attributes:
	private Boolean gAccuracy;
	/**
	 * Boolean wrappers: null means never set and is distinct from false.
	 */
	private Boolean gCompletion;
	private Boolean gEvaluation;
	private Boolean gExistence;
	private Boolean gHealth;
	private Boolean gOccurrence;
	private Boolean gShowAndTab;
	private DTOLargeData attachment;
	/**
	 * Stored as given by setAccountGroup. The characterization definition line has a field with
	 * the same name and type, but no code here links the two.
	 */
	private EntityReferenceData accountGroup;
	private EntityReferenceData design;
	private EntityReferenceData execution;
	private EntityReferenceData review;
	private Integer attachmentNo;
	/**
	 * Unlike the basic definition line, this class has no auditingBalanceTargetLang field, so only
	 * the text itself travels with this line.
	 */
	private String auditingBalanceTarget;
	private String auditorComment;
	private String auditorManagerRecommendation;
	private String auditorRecommendation;
	/**
	 * The XML property name follows the accessor spelling under PROPERTY access, so respelling
	 * getDeliverdToType and setDeliverdToType changes the serialized form.
	 */
	private String deliverdToType;
	private String effect;
	private String finalRecommendation;
	private String notation;
	private String partnerRecommendation;
	private String procedureText;



// Getters and Setters:
	public Boolean getGAccuracy(){
		// Returns null for an unset flag. Test it explicitly before unboxing to avoid a
		// NullPointerException.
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
	 * Returns the held DTOLargeData itself, so edits made through the returned object reach this
	 * line.
	 */
	public DTOLargeData getAttachment(){
		return this.attachment;
	}

	public EntityReferenceData getAccountGroup(){
		return this.accountGroup;
	}

	public EntityReferenceData getDesign(){
		return this.design;
	}

	public EntityReferenceData getExecution(){
		return this.execution;
	}

	public EntityReferenceData getReview(){
		return this.review;
	}

	/**
	 * Integer, not int, so null means no number was given. Nothing here checks it against the
	 * attachment.
	 */
	public Integer getAttachmentNo(){
		return this.attachmentNo;
	}

	public String getAuditingBalanceTarget(){
		return this.auditingBalanceTarget;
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

	public void setAccountGroup(EntityReferenceData value){
		// Keeps the caller's reference. Later changes to that object appear here, and passing null
		// clears the group.
		this.accountGroup = value;
	}

	public void setAttachment(DTOLargeData value){
		// The attachment and attachmentNo are set separately, and neither setter touches the other
		// field.
		this.attachment = value;
	}

	public void setAttachmentNo(Integer value){
		this.attachmentNo = value;
	}

	public void setAuditingBalanceTarget(String value){
		this.auditingBalanceTarget = value;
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

	public void setGAccuracy(Boolean value){
		// Accepts null as well as true or false. Null returns the flag to its unset state.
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
		// Stores the reference unchanged, like the design and execution setters.
		this.review = value;
	}




 }
