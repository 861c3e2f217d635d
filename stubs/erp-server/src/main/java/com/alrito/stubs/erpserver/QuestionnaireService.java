// Stand-in for the ERP back-end's questionnaire pages (CRMUtilityWs.renderQuestionnaire and answerQuestionnaire, not in
// the project), from the questionnaires, templates and questions that InMemoryErpServer holds.
package com.alrito.stubs.erpserver;

import static com.alrito.stubs.erpserver.InMemoryErpServer.fault;

import java.lang.reflect.Method;
import java.util.Collection;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * A saved CRMQuestionair shows its saved template's HTML: the header, the body, each line's question (its title and
 * answers HTML) and the footer; once answered, a template that doesn't allow answering again shows its
 * already-answered HTML. A questionnaire or template that isn't saved is refused with a fault, since the page shows
 * only the answer's text or a fault; so are answers, which the stand-in doesn't keep.
 */
final class QuestionnaireService {

	private final InMemoryErpServer server;

	QuestionnaireService(InMemoryErpServer server) {
		this.server = server;
	}

	Object call(Method method, Object[] args) {
		if (!method.getName().equals("renderQuestionnaire"))
			throw fault("الخادم البديل لا يحفظ الإجابات", "The back-end stand-in keeps no answers");
		String id = String.valueOf(((SendRequest<?>) args[0]).getData());
		Object questionnaire = server.record("CRMQuestionair", id);
		if (questionnaire == null)
			throw fault("الاستبيان غير موجود", "No questionnaire has the id " + id);
		Object template = saved(ReflectionUtils.getFieldValue("template", questionnaire), "CRMQuestionairTemplate");
		if (template == null)
			throw fault("نموذج الاستبيان غير موجود", "The questionnaire's template isn't saved");
		Collection<?> responses = (Collection<?>) ReflectionUtils.getFieldValue("responses", questionnaire);
		if (responses != null && !responses.isEmpty()
				&& !Boolean.TRUE.equals(ReflectionUtils.getFieldValue("allowURLAnswerMultipleTimes", template)))
			return new GetResult<>(html(template, "alreadyAnsweredTemplateHTML"));
		StringBuilder page = new StringBuilder(html(template, "customerWelcomeHeaderHTML")).append(html(template, "questionnaireBodyHTML"));
		Collection<?> lines = (Collection<?>) ReflectionUtils.getFieldValue("lines", template);
		if (lines != null)
			for (Object line : lines) {
				Object question = saved(ReflectionUtils.getFieldValue("question", line), "CRMQuestion");
				if (question != null)
					page.append(html(question, "questionTitleHTML")).append(html(question, "questionAnswersHTML"));
			}
		return new GetResult<>(page.append(html(template, "customerWelcomeFooterHTML")).toString());
	}

	/** The saved record of the type that the reference names, or null. */
	private Object saved(Object reference, String entityType) {
		return reference instanceof EntityReferenceData ref ? server.record(entityType, ref.getId()) : null;
	}

	private static String html(Object record, String property) {
		Object html = ReflectionUtils.getFieldValue(property, record);
		return html == null ? "" : html.toString();
	}
}
