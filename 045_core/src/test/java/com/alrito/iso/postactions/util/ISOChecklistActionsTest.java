/*
 * Checks that the ISO checklist screens take their question lines from a questionnaire template,
 * driven through the GUI server's action dispatch. The single test first rebuilds the action
 * registry, because every later lookup reads it. It then confirms that the annotation scan finds
 * the holder class and that the "template" search context mentions the checklist type. Next it
 * saves a template with one numeric question, posts that template's reference to the template
 * field, and checks the generated response line and which answer widgets stay editable.
 */
package com.alrito.iso.postactions.util;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairTemplateLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionairTemplate;
import com.alrito.specialserialization.ScanningUtils;

/**
 * 011's handler holder names the ISO checklist screens and adds no handler of its own; those screens are served by
 * the questionnaire handlers, here as the GUI server dispatches them with the template saved in the back-end stand-in.
 */
class ISOChecklistActionsTest {

	@Test
	void isoChecklistTakesItsQuestionsFromATemplateOfItsOwnType() {
		// Must run before any lookup below, since the scan and the search-context call read the
		// registry it builds.
		ActionsRepository.reProcess();
		assertTrue(ScanningUtils.getTypesAnnotatedWith(ActionsClass.class).contains(ISOCommonPostActions.class));
		String checklist = "ISOAuditBatchChecklist";
		ActionContext context = ActionContext.create(checklist, "admin", false);
		assertTrue(ActionsRepository.executeSearchContextAction(context, checklist, "template", null, null, new HashMap<>(), null)
				.toString().contains(checklist));

		// The question reference carries its response type and default answer as extra entries;
		// the response line is expected to take its numeric answer of 7 from here.
		EntityReferenceData question = new EntityReferenceData("CRMQuestion", "Q1", "Q1");
		question.put("responseType", "Number");
		question.put("defaultAnswer", "7");
		DTOCRMQuestionairTemplateLine templateLine = new DTOCRMQuestionairTemplateLine();
		templateLine.setQuestion(question);
		DTOCRMQuestionairTemplate template = new DTOCRMQuestionairTemplate();
		template.setLines(new ArrayList<>(List.of(templateLine)));
		EntityService<DTOCRMQuestionairTemplate, EntityReferenceData> ws = ServiceUtility.getServiceClient("CRMQuestionairTemplate");
		// The saved template's id is needed because the post action is given only a reference and
		// loads the template through it.
		String id = ws.saveAndCommit(new SaveDraftRequest<>(template)).getData().getId();

		List<FlatObject> responses = detailLines(ActionsRepository.executePostAction(context, checklist, "template", null,
				new EntityReferenceData("CRMQuestionairTemplate", id, "T1"), List.of()), "responses");
		assertEquals(1, responses.size());
		// compareTo ignores scale, so a stored 7.00 still matches the expected 7.
		assertEquals(0, new BigDecimal("7").compareTo(responses.get(0).getFieldValue("numericResponse")));
		// a number question leaves only the numeric answer open
		assertEquals(WidgetState.Enabled, ActionsRepository.executePreValidate(context, checklist, "responses.numericResponse",
				0, null, List.of(question)));
		// With responseType Number, the text answer on the same row is expected to be closed.
		assertEquals(WidgetState.Disabled, ActionsRepository.executePreValidate(context, checklist, "responses.textResponse",
				0, null, List.of(question)));
	}
}
