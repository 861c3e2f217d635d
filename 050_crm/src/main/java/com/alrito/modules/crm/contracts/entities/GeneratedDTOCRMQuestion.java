/*
 * Carries one question's settings: an inactive flag, a display order, answer and title text in
 * plain and HTML form, a response type, eight image payloads and two record references. The
 * constructor sets nothing beyond the parent, so every field starts null, and readers must treat
 * null as "not set" for the Boolean and Integer values as well as for the objects. Each setter
 * stores its argument as given, with no validation or copying. The XML binding reads and writes
 * state only through these paired accessors.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMQuestion extends MasterFileDTO implements Serializable{

	
	/**
	 * A boxed Boolean has three states: null, true and false; unboxing a null result into a
	 * boolean throws NullPointerException.
	 */
	private Boolean inActive;
	
	/**
	 * The seven numbered choice images are separate fields, not a list, so an eighth choice would
	 * need a new field plus a matching getter and setter before it could be bound.
	 */
	private DTOLargeData choiceImage1;
	private DTOLargeData choiceImage2;
	private DTOLargeData choiceImage3;
	private DTOLargeData choiceImage4;
	private DTOLargeData choiceImage5;
	private DTOLargeData choiceImage6;
	private DTOLargeData choiceImage7;
	/**
	 * The question's own image is kept apart from the choice images and is set independently of
	 * them.
	 */
	private DTOLargeData questionImage;
	
	private EntityReferenceData mediator;
	private EntityReferenceData responsibleEmployee;
	
	 
	/**
	 * Kept as a nullable Integer, so sorting or comparing by unboxing fails with
	 * NullPointerException when any order is unset.
	 */
	private Integer questionDisplayOrder;
	
	 
	/**
	 * Stored as a single String; this class imposes no format on it and does not check it against
	 * defaultAnswer.
	 */
	private String answers;
	
	 
	private String defaultAnswer;
	
	 
	/**
	 * HTML text is kept exactly as given, and no escaping or checking happens here.
	 */
	private String questionAnswersHTML;
	
	 
	private String questionTitleHTML;
	
	 
	/**
	 * This is a free-form String; no set of allowed values is enforced by this class.
	 */
	private String responseType;
	
	
	 
	public GeneratedDTOCRMQuestion() {
		super();
	}

	
	public Boolean getInActive(){

		return this.inActive;
	}

	public DTOLargeData getChoiceImage1(){

		return this.choiceImage1;
	}

	public DTOLargeData getChoiceImage2(){

		return this.choiceImage2;
	}

	public DTOLargeData getChoiceImage3(){

		return this.choiceImage3;
	}

	public DTOLargeData getChoiceImage4(){

		return this.choiceImage4;
	}

	public DTOLargeData getChoiceImage5(){

		return this.choiceImage5;
	}

	public DTOLargeData getChoiceImage6(){

		return this.choiceImage6;
	}

	public DTOLargeData getChoiceImage7(){

		return this.choiceImage7;
	}

	public DTOLargeData getQuestionImage(){

		return this.questionImage;
	}

	 
	public EntityReferenceData getMediator(){

		return this.mediator;
	}

	 
	public EntityReferenceData getResponsibleEmployee(){

		return this.responsibleEmployee;
	}

	 
	public Integer getQuestionDisplayOrder(){

		return this.questionDisplayOrder;
	}
 
	public String getAnswers(){

		return this.answers;
	}
 
	public String getDefaultAnswer(){

		return this.defaultAnswer;
	}
 
	public String getQuestionAnswersHTML(){

		return this.questionAnswersHTML;
	}
 
	public String getQuestionTitleHTML(){

		return this.questionTitleHTML;
	}
 
	public String getResponseType(){

		return this.responseType;
	}

	public void setAnswers(String answers ) {
		
		this.answers = answers;
		
	}

	 
	public void setChoiceImage1(DTOLargeData choiceImage1 ) {
		
		this.choiceImage1 = choiceImage1;
		
	}

	 
	public void setChoiceImage2(DTOLargeData choiceImage2 ) {
		
		this.choiceImage2 = choiceImage2;
		
	}

	 
	public void setChoiceImage3(DTOLargeData choiceImage3 ) {
		
		this.choiceImage3 = choiceImage3;
		
	}

	 
	public void setChoiceImage4(DTOLargeData choiceImage4 ) {
		
		this.choiceImage4 = choiceImage4;
		
	}

	 
	public void setChoiceImage5(DTOLargeData choiceImage5 ) {
		
		this.choiceImage5 = choiceImage5;
		
	}

	 
	public void setChoiceImage6(DTOLargeData choiceImage6 ) {
		
		this.choiceImage6 = choiceImage6;
		
	}

	 
	public void setChoiceImage7(DTOLargeData choiceImage7 ) {
		
		this.choiceImage7 = choiceImage7;
		
	}
 
	public void setDefaultAnswer(String defaultAnswer ) {
		
		this.defaultAnswer = defaultAnswer;
		
	}

	 
	public void setInActive(Boolean inActive ) {
		
		this.inActive = inActive;
		
	}
 
	public void setMediator(EntityReferenceData mediator ) {
		
		this.mediator = mediator;
		
	}
 
	public void setQuestionAnswersHTML(String questionAnswersHTML ) {
		
		this.questionAnswersHTML = questionAnswersHTML;
		
	}
 
	public void setQuestionDisplayOrder(Integer questionDisplayOrder ) {
		
		this.questionDisplayOrder = questionDisplayOrder;
		
	}

	 
	public void setQuestionImage(DTOLargeData questionImage ) {
		
		this.questionImage = questionImage;
		
	}
 
	public void setQuestionTitleHTML(String questionTitleHTML ) {
		
		this.questionTitleHTML = questionTitleHTML;
		
	}
 
	public void setResponseType(String responseType ) {
		
		this.responseType = responseType;
		
	}
 
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee ) {
		
		this.responsibleEmployee = responsibleEmployee;
		
	}
	
}
