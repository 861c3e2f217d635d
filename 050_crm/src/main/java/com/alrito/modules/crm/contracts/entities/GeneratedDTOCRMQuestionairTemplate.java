/*
 * Describes a questionnaire template: display flags, four HTML fragments, a usage marker, two
 * record references and an ordered list of template lines. The constructor creates an empty lines
 * list, so getLines() is non-null on a new instance, and callers can add lines to the returned
 * list, which is the stored list itself. Every other field starts null, and each setter stores its
 * argument unchanged, so passing null to setLines makes getLines return null. JAXB reads and
 * writes all of this state through the paired accessors.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairTemplateLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PROPERTY access binds each getter/setter pair; a getter added without a matching setter is not
 * bound unless it is annotated, and the abstract class can only be unmarshalled through a concrete
 * subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMQuestionairTemplate extends MasterFileDTO implements Serializable{

	
	/**
	 * A boxed Boolean treats null, true and false as distinct, and unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean allowURLAnswerMultipleTimes;
	
	private Boolean renderInRTLMode;
	/**
	 * There are eight independent flags, one for each attachment from 1 to 8; showing several
	 * attachments means setting each flag, and an unset flag stays null rather than false.
	 */
	private Boolean showAttachment1InQuestionnaire;
	private Boolean showAttachment2InQuestionnaire;
	private Boolean showAttachment3InQuestionnaire;
	private Boolean showAttachment4InQuestionnaire;
	private Boolean showAttachment5InQuestionnaire;
	private Boolean showAttachment6InQuestionnaire;
	private Boolean showAttachment7InQuestionnaire;
	private Boolean showAttachment8InQuestionnaire;
	
	private EntityReferenceData mediator;
	private EntityReferenceData responsibleEmployee;
	
	/**
	 * Order is kept both in memory and in XML, since JAXB writes list elements in iteration order.
	 */
	private List<DTOCRMQuestionairTemplateLine> lines;
	
	/**
	 * The HTML fragments are stored exactly as given; this class neither validates nor escapes
	 * them.
	 */
	private String alreadyAnsweredTemplateHTML;
	
	 
	private String customerWelcomeFooterHTML;
	
	 
	private String customerWelcomeHeaderHTML;
	
	 
	private String questionnaireBodyHTML;
	
	 
	/**
	 * This is a free-form String; no set of allowed values is enforced here.
	 */
	private String usedWith;
	
	
	 
	/**
	 * Only lines is initialized, so the Boolean flags and strings remain null until a setter runs.
	 */
	public GeneratedDTOCRMQuestionairTemplate() {
		super();
		lines = new ArrayList<>();
	}

	
	public Boolean getAllowURLAnswerMultipleTimes(){

		return this.allowURLAnswerMultipleTimes;
	}

	public Boolean getRenderInRTLMode(){

		return this.renderInRTLMode;
	}

	public Boolean getShowAttachment1InQuestionnaire(){

		return this.showAttachment1InQuestionnaire;
	}

	public Boolean getShowAttachment2InQuestionnaire(){

		return this.showAttachment2InQuestionnaire;
	}

	public Boolean getShowAttachment3InQuestionnaire(){

		return this.showAttachment3InQuestionnaire;
	}

	public Boolean getShowAttachment4InQuestionnaire(){

		return this.showAttachment4InQuestionnaire;
	}

	public Boolean getShowAttachment5InQuestionnaire(){

		return this.showAttachment5InQuestionnaire;
	}

	public Boolean getShowAttachment6InQuestionnaire(){

		return this.showAttachment6InQuestionnaire;
	}

	public Boolean getShowAttachment7InQuestionnaire(){

		return this.showAttachment7InQuestionnaire;
	}

	public Boolean getShowAttachment8InQuestionnaire(){

		return this.showAttachment8InQuestionnaire;
	}

	 
	public EntityReferenceData getMediator(){

		return this.mediator;
	}

	 
	public EntityReferenceData getResponsibleEmployee(){

		return this.responsibleEmployee;
	}
  
	/**
	 * The stored list is returned directly, so adding or removing lines through it changes this
	 * template's state.
	 */
	public List<DTOCRMQuestionairTemplateLine> getLines(){

		return this.lines;
	}
 
	public String getAlreadyAnsweredTemplateHTML(){

		return this.alreadyAnsweredTemplateHTML;
	}
 
	public String getCustomerWelcomeFooterHTML(){

		return this.customerWelcomeFooterHTML;
	}
 
	public String getCustomerWelcomeHeaderHTML(){

		return this.customerWelcomeHeaderHTML;
	}
 
	public String getQuestionnaireBodyHTML(){

		return this.questionnaireBodyHTML;
	}
 
	public String getUsedWith(){

		return this.usedWith;
	}

	 
	public void setAllowURLAnswerMultipleTimes(Boolean allowURLAnswerMultipleTimes ) {
		
		this.allowURLAnswerMultipleTimes = allowURLAnswerMultipleTimes;
		
	}
 
	public void setAlreadyAnsweredTemplateHTML(String alreadyAnsweredTemplateHTML ) {
		
		this.alreadyAnsweredTemplateHTML = alreadyAnsweredTemplateHTML;
		
	}
 
	public void setCustomerWelcomeFooterHTML(String customerWelcomeFooterHTML ) {
		
		this.customerWelcomeFooterHTML = customerWelcomeFooterHTML;
		
	}
 
	public void setCustomerWelcomeHeaderHTML(String customerWelcomeHeaderHTML ) {
		
		this.customerWelcomeHeaderHTML = customerWelcomeHeaderHTML;
		
	}
 
	/**
	 * Replaces the list reference; later changes to the caller's list show through getLines(), and
	 * null is accepted.
	 */
	public void setLines(List<DTOCRMQuestionairTemplateLine> lines ) {
		
		this.lines = lines;
		
	}
 
	public void setMediator(EntityReferenceData mediator ) {
		
		this.mediator = mediator;
		
	}
 
	public void setQuestionnaireBodyHTML(String questionnaireBodyHTML ) {
		
		this.questionnaireBodyHTML = questionnaireBodyHTML;
		
	}

	 
	public void setRenderInRTLMode(Boolean renderInRTLMode ) {
		
		this.renderInRTLMode = renderInRTLMode;
		
	}
 
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee ) {
		
		this.responsibleEmployee = responsibleEmployee;
		
	}

	 
	public void setShowAttachment1InQuestionnaire(Boolean showAttachment1InQuestionnaire ) {
		
		this.showAttachment1InQuestionnaire = showAttachment1InQuestionnaire;
		
	}

	 
	public void setShowAttachment2InQuestionnaire(Boolean showAttachment2InQuestionnaire ) {
		
		this.showAttachment2InQuestionnaire = showAttachment2InQuestionnaire;
		
	}

	 
	public void setShowAttachment3InQuestionnaire(Boolean showAttachment3InQuestionnaire ) {
		
		this.showAttachment3InQuestionnaire = showAttachment3InQuestionnaire;
		
	}

	 
	public void setShowAttachment4InQuestionnaire(Boolean showAttachment4InQuestionnaire ) {
		
		this.showAttachment4InQuestionnaire = showAttachment4InQuestionnaire;
		
	}

	 
	public void setShowAttachment5InQuestionnaire(Boolean showAttachment5InQuestionnaire ) {
		
		this.showAttachment5InQuestionnaire = showAttachment5InQuestionnaire;
		
	}

	 
	public void setShowAttachment6InQuestionnaire(Boolean showAttachment6InQuestionnaire ) {
		
		this.showAttachment6InQuestionnaire = showAttachment6InQuestionnaire;
		
	}

	 
	public void setShowAttachment7InQuestionnaire(Boolean showAttachment7InQuestionnaire ) {
		
		this.showAttachment7InQuestionnaire = showAttachment7InQuestionnaire;
		
	}

	 
	public void setShowAttachment8InQuestionnaire(Boolean showAttachment8InQuestionnaire ) {
		
		this.showAttachment8InQuestionnaire = showAttachment8InQuestionnaire;
		
	}
 
	public void setUsedWith(String usedWith ) {
		
		this.usedWith = usedWith;
		
	}
	
}
