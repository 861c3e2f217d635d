/*
 * Holds one control line as plain state for transfer and XML binding. It carries assessment and
 * recommendation text, an attachment with its number, seven boxed flags, and references to the
 * account group, design, execution and review records. JAXB property access binds each value
 * through its matching public getter and setter pair, so renaming one side of a pair unpairs it.
 * No method validates, derives or links values, so calls may come in any order and every field
 * stays null until set.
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
 * Abstract, so concrete subclasses supply the instances. Serializable requires the referenced
 * DTOLargeData and EntityReferenceData objects to be serializable for Java serialization to
 * succeed.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureP2ControlLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * attachment and attachmentNo are kept separately; replacing the attachment does not renumber
	 * it.
	 */
	private DTOLargeData attachment;
	private Integer attachmentNo;
	private String auditFinancialObjectives;
	private String auditorComment;
	private String auditorManagerRecommendation;
	private String auditorRecommendation;
	/**
	 * cRApply and cRExistence are plain strings: any text is accepted, with no fixed set of values
	 * enforced here.
	 */
	private String cRApply;
	private String cRExistence;
	private String controlTest;
	private String controlTypes;
	private String deliverdToType;
	private String effect;
	private String finalRecommendation;
	private String notation;
	private String partnerRecommendation;
	private EntityReferenceData accountGroup;
	/**
	 * design, execution and review are separate references; setting one leaves the others as they
	 * were.
	 */
	private EntityReferenceData design;
	private EntityReferenceData execution;
	/**
	 * These flags carry the same names as on the control definition line; null means unset, not
	 * false.
	 */
	private Boolean gAccuracy;
	private Boolean gCompletion;
	private Boolean gEvaluation;
	private Boolean gExistence;
	private Boolean gHealth;
	private Boolean gOccurrence;
	private Boolean gShowAndTab;
	private EntityReferenceData review;

	public DTOLargeData getAttachment()
	{
		return attachment;
	}

	public Integer getAttachmentNo()
	{
		return attachmentNo;
	}

	public String getAuditFinancialObjectives()
	{
		return auditFinancialObjectives;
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

	/**
	 * The accessor keeps the field's capital R, and the bound property depends on getCRApply and
	 * setCRApply keeping identical suffixes.
	 */
	public String getCRApply()
	{
		return cRApply;
	}

	public String getCRExistence()
	{
		return cRExistence;
	}

	public String getControlTest()
	{
		return controlTest;
	}

	public String getControlTypes()
	{
		return controlTypes;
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

	public EntityReferenceData getAccountGroup()
	{
		return accountGroup;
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

	/**
	 * Keeps the passed reference rather than a copy, so later edits to that object show through
	 * getAttachment.
	 */
	public void setAttachment(DTOLargeData v)
	{
		attachment = v;
	}

	/**
	 * null is accepted and clears the number; zero or negative values pass unchecked.
	 */
	public void setAttachmentNo(Integer v)
	{
		attachmentNo = v;
	}

	public void setAuditFinancialObjectives(String v)
	{
		auditFinancialObjectives = v;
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

	/**
	 * Stores the text as given, with no trimming or validation.
	 */
	public void setCRApply(String v)
	{
		cRApply = v;
	}

	public void setCRExistence(String v)
	{
		cRExistence = v;
	}

	public void setControlTest(String v)
	{
		controlTest = v;
	}

	public void setControlTypes(String v)
	{
		controlTypes = v;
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

	public void setAccountGroup(EntityReferenceData v)
	{
		accountGroup = v;
	}

	public void setDesign(EntityReferenceData v)
	{
		design = v;
	}

	public void setExecution(EntityReferenceData v)
	{
		execution = v;
	}

	/**
	 * Passing null returns the flag to unset, which callers that unbox into a primitive boolean
	 * must handle.
	 */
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
	 * Like the other setters it only assigns, so it can run before or after any of them.
	 */
	public void setReview(EntityReferenceData v)
	{
		review = v;
	}

}
