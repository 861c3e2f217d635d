/*
 * Holds one analytical procedure line as plain state for transfer and XML binding. It carries the
 * analytical text values, assessment and recommendation text, an attachment with its number, seven
 * boxed flags, and references to design, execution and review records. JAXB property access binds
 * each value through its matching public getter and setter pair. No method validates, derives or
 * links values, so setters may be called in any order and any field may stay null.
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
 * Abstract, so only subclasses are instantiated; Java serialization also needs the referenced
 * field objects to be serializable.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureP3AnalyticalLine extends DTODetailLineWithAdditional implements Serializable {

	private DTOLargeData attachment;
	private Integer attachmentNo;
	/**
	 * Held as a String, so a value like "15" is neither parsed nor range-checked here.
	 */
	private String analyticalPercentage;
	private String auditorComment;
	private String auditorManagerRecommendation;
	private String auditorRecommendation;
	private String deliverdToType;
	private String effect;
	private String finalRecommendation;
	private String notation;
	private String partnerRecommendation;
	/**
	 * procedureText, travesties and analyticalPercentage match by name the base fields of the
	 * analytical definition line, but this class has no Lang companions for them.
	 */
	private String procedureText;
	private String travesties;
	/**
	 * design, execution and review are independent references; each setter replaces only its own.
	 */
	private EntityReferenceData design;
	private EntityReferenceData execution;
	/**
	 * Boxed flags: null means unset, and unboxing a null flag throws NullPointerException.
	 */
	private Boolean gAccuracy;
	private Boolean gCompletion;
	private Boolean gEvaluation;
	private Boolean gExistence;
	private Boolean gHealth;
	private Boolean gOccurrence;
	private Boolean gShowAndTab;
	private EntityReferenceData review;

	/**
	 * Returns the stored reference, not a copy, so edits to the result change this line's
	 * attachment.
	 */
	public DTOLargeData getAttachment()
	{
		return attachment;
	}

	public Integer getAttachmentNo()
	{
		return attachmentNo;
	}

	/**
	 * Returns the text exactly as last set, or null if never set.
	 */
	public String getAnalyticalPercentage()
	{
		return analyticalPercentage;
	}

	public String getAuditorComment()
	{
		return auditorComment;
	}

	public String getAuditorManagerRecommendation()
	{
		return auditorManagerRecommendation;
	}

	public String getAuditorRecommendation()
	{
		return auditorRecommendation;
	}

	public String getDeliverdToType()
	{
		return deliverdToType;
	}

	public String getEffect()
	{
		return effect;
	}

	public String getFinalRecommendation()
	{
		return finalRecommendation;
	}

	public String getNotation()
	{
		return notation;
	}

	public String getPartnerRecommendation()
	{
		return partnerRecommendation;
	}

	public String getProcedureText()
	{
		return procedureText;
	}

	public String getTravesties()
	{
		return travesties;
	}

	public EntityReferenceData getDesign()
	{
		return design;
	}

	public EntityReferenceData getExecution()
	{
		return execution;
	}

	public Boolean getGAccuracy()
	{
		return gAccuracy;
	}

	public Boolean getGCompletion()
	{
		return gCompletion;
	}

	public Boolean getGEvaluation()
	{
		return gEvaluation;
	}

	public Boolean getGExistence()
	{
		return gExistence;
	}

	public Boolean getGHealth()
	{
		return gHealth;
	}

	public Boolean getGOccurrence()
	{
		return gOccurrence;
	}

	public Boolean getGShowAndTab()
	{
		return gShowAndTab;
	}

	public EntityReferenceData getReview()
	{
		return review;
	}

	public void setAttachment(DTOLargeData v)
	{
		attachment = v;
	}

	/**
	 * Accepts null or any integer; no link to the attachment object is checked.
	 */
	public void setAttachmentNo(Integer v)
	{
		attachmentNo = v;
	}

	/**
	 * Stores the string unchanged, so an empty string and null stay distinct.
	 */
	public void setAnalyticalPercentage(String v)
	{
		analyticalPercentage = v;
	}

	public void setAuditorComment(String v)
	{
		auditorComment = v;
	}

	public void setAuditorManagerRecommendation(String v)
	{
		auditorManagerRecommendation = v;
	}

	public void setAuditorRecommendation(String v)
	{
		auditorRecommendation = v;
	}

	public void setDeliverdToType(String v)
	{
		deliverdToType = v;
	}

	public void setEffect(String v)
	{
		effect = v;
	}

	public void setFinalRecommendation(String v)
	{
		finalRecommendation = v;
	}

	public void setNotation(String v)
	{
		notation = v;
	}

	public void setPartnerRecommendation(String v)
	{
		partnerRecommendation = v;
	}

	public void setProcedureText(String v)
	{
		procedureText = v;
	}

	public void setTravesties(String v)
	{
		travesties = v;
	}

	public void setDesign(EntityReferenceData v)
	{
		design = v;
	}

	public void setExecution(EntityReferenceData v)
	{
		execution = v;
	}

	public void setGAccuracy(Boolean v)
	{
		gAccuracy = v;
	}

	public void setGCompletion(Boolean v)
	{
		gCompletion = v;
	}

	public void setGEvaluation(Boolean v)
	{
		gEvaluation = v;
	}

	public void setGExistence(Boolean v)
	{
		gExistence = v;
	}

	public void setGHealth(Boolean v)
	{
		gHealth = v;
	}

	public void setGOccurrence(Boolean v)
	{
		gOccurrence = v;
	}

	public void setGShowAndTab(Boolean v)
	{
		gShowAndTab = v;
	}

	/**
	 * Last setter; since each setter only assigns its own field, call order never matters.
	 */
	public void setReview(EntityReferenceData v)
	{
		review = v;
	}

}
