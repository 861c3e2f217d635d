/*
 * Holds one answer to a questionnaire question as sent by the mobile app: the question id plus
 * text, numeric and date answers and remarks. copyToDTOLine turns it into a response line of the
 * generic data-object type T, rebuilding the question reference from the id and parsing the date
 * string. The entity constructor only recovers the question id from an existing line; the answer
 * fields are filled through the setters.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.questionaire;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairResponse;

import java.math.BigDecimal;

public class MobileQuestionairResponse<T extends DTOCRMQuestionairResponse> extends MobileDetailLine<T> {
	private String questionId;
	private String textResponse;
	private BigDecimal numericResponse;
	/**
	 * Held as a string and converted only in copyToDTOLine by CommonMobileAppsUtil.parseToDate.
	 */
	private String dateResponse;
	/**
	 * Set from the app but not copied to the response line by copyToDTOLine.
	 */
	private String remarks;

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getTextResponse() {
		return textResponse;
	}

	public void setTextResponse(String textResponse) {
		this.textResponse = textResponse;
	}

	public BigDecimal getNumericResponse() {
		return numericResponse;
	}

	public void setNumericResponse(BigDecimal numericResponse) {
		this.numericResponse = numericResponse;
	}

	public String getDateResponse() {
		return dateResponse;
	}

	public void setDateResponse(String dateResponse) {
		this.dateResponse = dateResponse;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public MobileQuestionairResponse() {
	}

	public MobileQuestionairResponse(T entity) {
		super(entity);
		// The entity must carry a question reference, since its id is read directly from it.
		this.questionId = entity.getQuestion().getId();
	}

	@Override
	public void copyToDTOLine(T line) {
		super.copyToDTOLine(line);
		// The question is rebuilt as a CRMQuestion reference by id alone, so the line links to the
		// question named by questionId.
		line.setQuestion(EntityReferenceData.id("CRMQuestion", questionId));
		line.setDateResponse(CommonMobileAppsUtil.parseToDate(dateResponse));
		// All three answer forms are copied; a response normally fills one and the others stay as
		// the app sent them, often null.
		line.setNumericResponse(numericResponse);
		line.setTextResponse(textResponse);
	}
}
