/*
 * Carries a CRM question to and from the mobile app as three text fields (response type, answers,
 * default answer) on top of the base master-file data. The entity constructor and copyFrom read
 * the same three values from the data object, and copyTo writes them back after the base class has
 * written its fields. MobileQuestionaireTemplateLine builds one of these through the no-argument
 * constructor plus copyFrom.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.questionaire;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestion;

public class MobileQuestion extends MobileMasterFile<DTOCRMQuestion> {
	private String responseType;
	/**
	 * Kept as a single string; it is passed through unchanged in both directions.
	 */
	private String answers;
	private String defaultAnswer;

	
	public String getResponseType() {
		return responseType;
	}

	public void setResponseType(String responseType) {
		this.responseType = responseType;
	}

	public String getAnswers() {
		return answers;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	

	public String getDefaultAnswer() {
		return defaultAnswer;
	}

	public void setDefaultAnswer(String defaultAnswer) {
		this.defaultAnswer = defaultAnswer;
	}

	public MobileQuestion() {
		// Entity name given to the base class when the question is built without a data object.
		super("CRMQuestion");// entity name
	}

	public MobileQuestion(DTOCRMQuestion entity) {
		super(entity);
		// Same three assignments as copyFrom; keep both in step when adding fields.
		responseType = entity.getResponseType();
		answers = entity.getAnswers();
		defaultAnswer = entity.getDefaultAnswer();
	}

	@Override
	public void copyTo(DTOCRMQuestion entity) {
		super.copyTo(entity);
		entity.setResponseType(responseType);
		entity.setAnswers(answers);
		entity.setDefaultAnswer(defaultAnswer);
		
	}

	@Override
	public void copyFrom(DTOCRMQuestion entity) {
		super.copyFrom(entity);
		responseType = entity.getResponseType();
		answers = entity.getAnswers();
		defaultAnswer = entity.getDefaultAnswer();
		
	}


	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Factory for the base type; the unchecked casts require a DTOCRMQuestion argument.
		return (M) new MobileQuestion((DTOCRMQuestion) dto);
	}
}
