/*
 * Handles GUI events for questionnaire-style records: it creates a new CRMQuestionair linked to
 * the current record, filters which templates may be picked, fills response lines from a chosen
 * template, resets answers when a line's question changes, enables only the answer field that
 * suits the question, and suggests answers. Question references carry "responseType",
 * "defaultAnswer" and "answers" values. calcDefaultAnswer turns "defaultAnswer" into a text,
 * number and date triple, which both template expansion and the question post-action use. The
 * response type picks which of the three response fields (text, numeric, date) is used throughout.
 */
package com.alrito.crm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.Triple;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOHasCustomer;
import com.alrito.common.flatobjects.IDTOHasSupplier;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.IDTOQuestionaireTemplateLine;
import com.alrito.contracts.common.dtos.IDTOQuestionnaireResponseLine;
import com.alrito.contracts.common.dtos.IDTOQuestionnaireTemplate;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.QuestionResponseType;
import com.alrito.modules.crm.contracts.CRMQuestionairWS;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionair;
import com.alrito.modules.crm.enums.UsedWith;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

/**
 * The same handlers serve all listed entity types; filterTemplate and postQuestionairTemplate
 * change behaviour by the entity type in the context.
 */
@ActionsClass(entityTypes = {"CRMQuestionair", "CRMCall",
		"ISOAuditBatchChecklist", "ISORawSamplingChecklist", "ISOProdDevelopmentChecklist", "HMSPatientHealthStatus" })
public class CRMQuestionairPostActions {

	// Gets a new questionnaire from the service's createNew defaults, links it to the current
	// record and returns it as a new record for the GUI.
	@GUIAction(id = "createCRMQuestionair", contextFields = "$this", mustBeSaved = true, genericActor = true)
	public GUIActionResult createQuestionair(ActionContext context, EntityReferenceData $this) {
		var dtoCRMQuestionairWS = (CRMQuestionairWS) ServiceUtility.getServiceClient("CRMQuestionair");
		DTOCRMQuestionair dtoQuestionair = dtoCRMQuestionairWS
				.createNew(new CreateNewRequest("CRMQuestionair")).getData();
		dtoQuestionair.setRelatedEntity1($this);
		// The full referenced entity is loaded so its customer or supplier can become related
		// entity 2.
		var reference = ActionContextUtils.getReference(context, $this);
		if (reference instanceof IDTOHasCustomer) {
			dtoQuestionair.setRelatedEntity2(((IDTOHasCustomer) reference).getCustomer());
		}
		// When the record has both a customer and a supplier, the supplier wins because it is set
		// last.
		if (reference instanceof IDTOHasSupplier) {
			dtoQuestionair.setRelatedEntity2(((IDTOHasSupplier) reference).getSupplier());
		}
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(dtoQuestionair));
	}

	// Restricts the template lookup. CRMQuestionair and CRMCall pick by "usedWith", and every
	// other entity type picks templates whose "forType" equals that type.
	@SearcherContext(fieldId = "template")
	DTOCriteria filterTemplate(ActionContext context) {

		// This placeholder builder is always replaced, because each branch below assigns its own
		// criteria.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.areEqual(context.getEntityType(), "CRMQuestionair")) {
			// Both the empty string and null are accepted, so templates with no "usedWith" set are
			// offered for both questionnaires and calls.
			builder = DTOCriteriaBuilder.create().field("usedWith")
					.in(new String[] { "", UsedWith.QuestionairOnly.name(), UsedWith.Both.name() }).or()
					.field("usedWith").isNull();
		} else {
			if (ObjectChecker.areEqual(context.getEntityType(), "CRMCall")) {
				builder = DTOCriteriaBuilder.create().field("usedWith")
						.in(new String[] { "", UsedWith.CallsOnly.name(), UsedWith.Both.name() }).or()
						.field("usedWith").isNull();
			} else
				builder = DTOCriteriaBuilder.create().field("forType").equal(context.getEntityType());
		}

		return builder.build();

	}

	// Runs when the template changes and builds one new response line per template line. If the
	// chosen reference is not a questionnaire template, for example when the field is cleared, an
	// empty result is returned.
	@PostActor(value = "template")
	public ListOfGenericValues postQuestionairTemplate(ActionContext context) {

		ListOfGenericValues list = new ListOfGenericValues();
		BaseEntityDTO dtoObject = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (!(dtoObject instanceof IDTOQuestionnaireTemplate))
			return list;
		IDTOQuestionnaireTemplate template = (IDTOQuestionnaireTemplate) dtoObject;

		List<IDTOQuestionnaireResponseLine> responses = new ArrayList<>();

		for (IDTOQuestionaireTemplateLine tempLine : template.fetchLines()) {
			// The response line class is asked of the template for the current entity type, so
			// each entity type can get its own line class.
			IDTOQuestionnaireResponseLine line = ObjectCreatorUtil
					.creator(template.fetchResponseLineClass(context.getEntityType())).create();
			// Each line gets a fresh GUI id, so lines built from the same template stay distinct.
			line.setId(SequentialUUID.guiUUID());
			line.setQuestion(tempLine.getQuestion());
			// A template line with no question, or a question with no responseType, gets empty
			// text, a zero number and no date instead of a parsed default.
			var defaultAnswer = ObjectChecker.isNotEmptyOrNull(tempLine.getQuestion())
					&& ObjectChecker.isNotEmptyOrNull(tempLine.getQuestion().get("responseType"))
							? calcDefaultAnswer(tempLine.getQuestion())
							: new Triple<String, BigDecimal, Date>("", BigDecimal.ZERO, null);
			line.setTextResponse(defaultAnswer.getX());
			line.setNumericResponse(defaultAnswer.getY());
			line.setDateResponse(defaultAnswer.getZ());
			responses.add(line);
		}

		// A template with no lines adds nothing to the result.
		if (ObjectChecker.isNotEmptyOrNull(responses))
			list.addValue("responses", FlatObjectUtilies.processCollection(responses, "responses"));
		return list;
	}

	// Runs when a response line's question changes, receiving the line's current text, number and
	// date. It only acts when the question has both a responseType and a defaultAnswer.
	@PostActor(value = "responses.question", contextFields = { "responses.textResponse", "responses.numericResponse",
			"responses.dateResponse" }, fieldsToPrevalidate = { "responses.textResponse", "responses.numericResponse",
					"responses.dateResponse" })
	public ListOfGenericValues postQuestion(ActionContext context, String text, BigDecimal number, Date date) {

		EntityReferenceData question = (EntityReferenceData) context.fieldValue();
		ListOfGenericValues list = new ListOfGenericValues();
		try {
			if (ObjectChecker.isNotEmptyOrNull(question) && ObjectChecker.isNotEmptyOrNull(question.get("responseType"))
					&& ObjectChecker.isNotEmptyOrNull(question.get("defaultAnswer"))) {
				QuestionResponseType reponseType = QuestionResponseType
						.valueOf((String) question.get("responseType"));
				// Values that don't belong to the new question's type are reset first. For a Date
				// question, text becomes "" and the number becomes zero, so only the date the user
				// entered can override the default.
				switch (reponseType) {
				case FreeText:
				case Choice:
					number = BigDecimal.ZERO;
					date = null;
					break;
				case Number:
					text = "";
					date = null;
					break;
				case Date:
					text = "";
					number = BigDecimal.ZERO;
					break;
				default:
					break;
				}
				var defAnswer = calcDefaultAnswer(question);
				// Each field keeps the remaining user value when it is not empty, and otherwise
				// takes the parsed default.
				list.addValue("responses.textResponse", ObjectChecker.getFirstNotEmptyObj(text, defAnswer.getX()));
				list.addValue("responses.numericResponse",
						ObjectChecker.getFirstNotEmptyObj(number, defAnswer.getY()));
				list.addValue("responses.dateResponse", ObjectChecker.getFirstNotEmptyObj(date, defAnswer.getZ()));

			}

		} catch (Exception e) {
			NaMaLogger.error(e);
		}

		return list;
	}

	// Parses the question's default answer into its text, numeric and date forms
	private Triple<String, BigDecimal, Date> calcDefaultAnswer(EntityReferenceData question) {
		// valueOf throws on a name that is not a QuestionResponseType constant. Both callers check
		// first that responseType is present.
		QuestionResponseType reponseType = QuestionResponseType.valueOf((String) question.get("responseType"));
		String text = "";
		// Fields that the response type does not use keep these neutral values: "", zero and null.
		BigDecimal number = BigDecimal.ZERO;
		Date date = null;

		String defaultAnswer = (String) question.get("defaultAnswer");
		switch (reponseType) {
		case FreeText:
		// Choice defaults are kept as plain text, the same as FreeText.
		case Choice:
			text = (String) question.get("defaultAnswer");
			break;
		case Number:
			// Number and Date defaults are parsed from the stored string through FieldTypesUtils
			// as Decimal and Date field types.
			number = (BigDecimal) FieldTypesUtils.parseString(defaultAnswer, FieldType.Decimal,
					TimePeriodUtilsNormal::addTimePeriodToDate);
			break;
		case Date:
			date = DateWrapper.date(FieldTypesUtils.parseString(defaultAnswer, FieldType.Date,
					TimePeriodUtilsNormal::addTimePeriodToDate));
			break;
		default:
			break;
		}

		return new Triple<String, BigDecimal, Date>(text, number, date);
	}

	// Enables exactly one answer field per line. FreeText and Choice enable textResponse, Number
	// enables numericResponse, and Date enables dateResponse. The same method answers for all
	// three fields by comparing the field id in the context.
	@PreValidators({
			@PreValidator(value = "responses.textResponse", contextFields = { "responses.question" }),
			@PreValidator(value = "responses.numericResponse", contextFields = { "responses.question" }),
			@PreValidator(value = "responses.dateResponse", contextFields = { "responses.question" }) })

	public WidgetState prevalidateAnswers(ActionContext context, EntityReferenceData question) {
		if (ObjectChecker.isNotEmptyOrNull(question) && ObjectChecker.isNotEmptyOrNull(question.get("responseType"))) {
			QuestionResponseType responseType = QuestionResponseType.valueOf((String) question.get("responseType"));
			switch (responseType) {
			case FreeText:
			case Choice:
				return WidgetState.fromBoolean(
						ObjectChecker.areEqual(context.getFieldId(),"responses.textResponse"));
			case Number:
				return WidgetState.fromBoolean(
						ObjectChecker.areEqual(context.getFieldId(),"responses.numericResponse"));
			case Date:
				return WidgetState.fromBoolean(
						ObjectChecker.areEqual(context.getFieldId(),"responses.dateResponse"));
			default:
				break;
			}
		}
		// When there is no question or it has no responseType, all three answer fields are
		// disabled.
		return WidgetState.Disabled;
	}

	// Offers suggestions from the question's "answers" value, one candidate per line of text, for
	// whichever answer field is being edited.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "responses.textResponse", contextFields = { "responses.question" }),
			@SuggestionProvider(fieldId = "responses.numericResponse", contextFields = { "responses.question" }),
			@SuggestionProvider(fieldId = "responses.dateResponse", contextFields = { "responses.question" }) })
	public SuggestionList suggestTextAnswer(ActionContext context, EntityReferenceData question) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(question) && ObjectChecker.isNotEmptyOrNull(question.get("responseType"))
				&& ObjectChecker.isNotEmptyOrNull(question.get("answers"))) {
			QuestionResponseType responseType = QuestionResponseType.valueOf((String) question.get("responseType"));

			IAnswerTransformer transformer = null;

			// The transformer decides what a suggestion carries. Text types get only the line,
			// while Number and Date also parse the line into the matching response field.
			switch (responseType) {
			case FreeText:
			case Choice:
				transformer = new IAnswerTransformer.TextAnswerTransformer();
				break;
			case Number:
				transformer = new IAnswerTransformer.NumericAnswerTransformer();
				break;
			case Date:
				transformer = new IAnswerTransformer.DateAnswerTransformer();
				break;
			default:
				break;
			}

			String answers = (String) question.get("answers");
			// The Scanner splits the answers string on line breaks and is closed once every line
			// has been read.
			Scanner scanner = new Scanner(answers);
			while (scanner.hasNextLine()) {
				String nextLine = scanner.nextLine();
				// Each candidate line is lowercased and kept when it contains the value currently
				// typed in the field.
				if (nextLine.toLowerCase().contains((CharSequence)context.fieldValue())) {
					list.addItem(transformer.parser(nextLine));
				}
			}
			scanner.close();

		}
		return list;
	}

	// Turns one answer line into a suggestion item. Each implementation matches one family of
	// response types.
	private interface IAnswerTransformer {

		SuggestionProvidedItem parser(String line);

		class TextAnswerTransformer implements IAnswerTransformer {

			@Override
			public SuggestionProvidedItem parser(String line) {
				return new SuggestionProvidedItem(line);
			}

		}

		class DateAnswerTransformer implements IAnswerTransformer {

			@Override
			public SuggestionProvidedItem parser(String line) {
				// Picking a date suggestion also sets dateResponse to the line parsed as a Date.
				return new SuggestionProvidedItem(line)
						.addFieldToUpdate(new GenericValue("responses.dateResponse", FieldTypesUtils.parseString(line,
								FieldType.Date, TimePeriodUtilsNormal::addTimePeriodToDate)));
			}

		}

		class NumericAnswerTransformer implements IAnswerTransformer {

			@Override
			public SuggestionProvidedItem parser(String line) {
				// Picking a numeric suggestion also sets numericResponse to the line parsed as a
				// Decimal.
				return new SuggestionProvidedItem(line)
						.addFieldToUpdate(new GenericValue("responses.numericResponse", FieldTypesUtils.parseString(line,
								FieldType.Decimal, TimePeriodUtilsNormal::addTimePeriodToDate)));
			}

		}

	}

}
