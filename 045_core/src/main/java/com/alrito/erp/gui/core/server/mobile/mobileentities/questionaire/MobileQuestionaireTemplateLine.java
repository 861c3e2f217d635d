/*
 * Wraps one line of a questionnaire template for the mobile app, replacing the bare question
 * reference with the full question. The constructor fetches the referenced question through
 * ActionContextUtils.getReference with the CRMQuestionWS service, then copies it into a
 * MobileQuestion. copyToDTOLine turns that question back into a CRMQuestion reference by its id,
 * getNamaId.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.questionaire;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.CRMQuestionWS;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairTemplateLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestion;

public class MobileQuestionaireTemplateLine extends MobileDetailLine<DTOCRMQuestionairTemplateLine> {

	private MobileQuestion question;

	public MobileQuestion getQuestion() {
		return question;
	}

	public void setQuestion(MobileQuestion question) {
		this.question = question;
	}

	public MobileQuestionaireTemplateLine(DTOCRMQuestionairTemplateLine entity) {
		super(entity);
		// The result is cast to DTOCRMQuestion, so the service must return that type for this
		// reference.
		DTOCRMQuestion reference = (DTOCRMQuestion) ActionContextUtils.getReference(entity.getQuestion(),
				CRMQuestionWS.class);
		// A MobileQuestion is always created, so when the lookup returns null the line still holds
		// an empty question instead of null.
		question = new MobileQuestion();
		if (reference != null) {
			question.copyFrom(reference);
		}
	}

	@Override
	public void copyToDTOLine(DTOCRMQuestionairTemplateLine line) {
		super.copyToDTOLine(line);
		// Only the question's id goes back to the line; any change to the question's own fields is
		// not written here.
		line.setQuestion(EntityReferenceData.id("CRMQuestion", question.getNamaId()));
	}

}
