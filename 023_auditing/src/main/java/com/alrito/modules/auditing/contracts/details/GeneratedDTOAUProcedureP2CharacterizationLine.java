/*
 * Holds one characterization detail line as plain state for transfer and XML binding. It carries
 * free-text assessment and recommendation fields, an attachment with its number, boxed flags, and
 * references to an account group, a second account group, a cycle and a risk name. Because of
 * property access, JAXB reads and writes each value through its matching public getter and setter
 * pair rather than the private fields. No method validates, derives or links values, so setters
 * may be called in any order and every field stays null until set.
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
 * Abstract, so only a subclass can be instantiated and marshalled. Serializable means Java
 * serialization of an instance also needs the referenced DTOLargeData and EntityReferenceData
 * objects to be serializable.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureP2CharacterizationLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boxed Boolean, so an unset line holds null rather than false. A check such as if
	 * (line.getIsSignificantRisk()) throws NullPointerException on unboxing when nothing was set.
	 */
	private Boolean isSignificantRisk;
	/**
	 * attachment and attachmentNo are independent fields: replacing one never updates the other,
	 * so callers keep them consistent themselves.
	 */
	private DTOLargeData attachment;
	private Integer attachmentNo;
	private String auditorComment;
	private String auditorManagerRecommendation;
	private String auditorRecommendation;
	private String businessFunctions;
	private String controlRiskType;
	private String deliverdToType;
	private String documentsAndTerms;
	private String effect;
	private String finalRecommendation;
	private String inherentRiskType;
	private String materialRiskType;
	private String notation;
	private String operations;
	private String partnerRecommendation;
	/**
	 * accountGroup2 and accountGroup are separate references; nothing here links, copies or
	 * compares them.
	 */
	private EntityReferenceData accountGroup2;
	/**
	 * These seven flags follow the same null-means-unset rule, and the same seven names also
	 * appear on the control and analytical line classes of this package.
	 */
	private Boolean gAccuracy;
	private Boolean gCompletion;
	private Boolean gEvaluation;
	private Boolean gExistence;
	private Boolean gHealth;
	private Boolean gOccurrence;
	private Boolean gShowAndTab;
	private EntityReferenceData accountGroup;
	private EntityReferenceData cycle;
	private EntityReferenceData riskName;

	/**
	 * The get prefix pairs with setIsSignificantRisk to form one bound property under property
	 * access, so renaming only one side unpairs them.
	 */
	public Boolean getIsSignificantRisk()
	{
		return isSignificantRisk;
	}

	/**
	 * Returns the stored reference itself, so changes made to the returned object are visible on
	 * this line.
	 */
	public DTOLargeData getAttachment()
	{
		return attachment;
	}

	/**
	 * May return null; auto-unboxing the result into an int then throws NullPointerException.
	 */
	public Integer getAttachmentNo()
	{
		return attachmentNo;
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

	public String getBusinessFunctions()
	{
		return businessFunctions;
	}

	public String getControlRiskType()
	{
		return controlRiskType;
	}

	public String getDeliverdToType()
	{
		return deliverdToType;
	}

	public String getDocumentsAndTerms()
	{
		return documentsAndTerms;
	}

	public String getEffect()
	{
		return effect;
	}

	public String getFinalRecommendation()
	{
		return finalRecommendation;
	}

	public String getInherentRiskType()
	{
		return inherentRiskType;
	}

	public String getMaterialRiskType()
	{
		return materialRiskType;
	}

	public String getNotation()
	{
		return notation;
	}

	public String getOperations()
	{
		return operations;
	}

	public String getPartnerRecommendation()
	{
		return partnerRecommendation;
	}

	public EntityReferenceData getAccountGroup2()
	{
		return accountGroup2;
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

	public EntityReferenceData getAccountGroup()
	{
		return accountGroup;
	}

	public EntityReferenceData getCycle()
	{
		return cycle;
	}

	public EntityReferenceData getRiskName()
	{
		return riskName;
	}

	public void setIsSignificantRisk(Boolean v)
	{
		isSignificantRisk = v;
	}

	/**
	 * Keeps the passed reference without copying, so the caller and this line share the same
	 * DTOLargeData object afterwards.
	 */
	public void setAttachment(DTOLargeData v)
	{
		attachment = v;
	}

	/**
	 * Accepts null, zero and negative numbers alike; no range is checked here.
	 */
	public void setAttachmentNo(Integer v)
	{
		attachmentNo = v;
	}

	/**
	 * Stores the argument exactly as given, with no trimming, length limit or null check, so an
	 * empty string and null stay distinct values.
	 */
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

	public void setBusinessFunctions(String v)
	{
		businessFunctions = v;
	}

	public void setControlRiskType(String v)
	{
		controlRiskType = v;
	}

	public void setDeliverdToType(String v)
	{
		deliverdToType = v;
	}

	public void setDocumentsAndTerms(String v)
	{
		documentsAndTerms = v;
	}

	public void setEffect(String v)
	{
		effect = v;
	}

	public void setFinalRecommendation(String v)
	{
		finalRecommendation = v;
	}

	public void setInherentRiskType(String v)
	{
		inherentRiskType = v;
	}

	public void setMaterialRiskType(String v)
	{
		materialRiskType = v;
	}

	public void setNotation(String v)
	{
		notation = v;
	}

	public void setOperations(String v)
	{
		operations = v;
	}

	public void setPartnerRecommendation(String v)
	{
		partnerRecommendation = v;
	}

	/**
	 * Replaces only accountGroup2; accountGroup keeps its own value.
	 */
	public void setAccountGroup2(EntityReferenceData v)
	{
		accountGroup2 = v;
	}

	/**
	 * Passing null returns the flag to unset, which differs from false for any reader that tests
	 * for null.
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

	public void setAccountGroup(EntityReferenceData v)
	{
		accountGroup = v;
	}

	public void setCycle(EntityReferenceData v)
	{
		cycle = v;
	}

	/**
	 * Like every other setter here it only assigns, so it can run before or after any of them.
	 */
	public void setRiskName(EntityReferenceData v)
	{
		riskName = v;
	}

}
