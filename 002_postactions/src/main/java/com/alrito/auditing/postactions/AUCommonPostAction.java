/*
 * Server-side auditing screen actions that do three jobs. When a test definition is picked, they
 * copy its template lines into the entity's own line lists. They filter the test-definition
 * search. They move between the documents already created for an auditing file. postTest and
 * postTestDef return the copied values to the client, and addTestDefFields writes the same values
 * straight onto a DTO; both build them through createTestDefDependentFields. That method branches
 * on the auditing file's arabic() flag to choose between each definition's plain and Lang text
 * getters. nextStep and previousStep find the current document among the file's lines by id and
 * open the nearest line, after or before it, that has a created document.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.Pair;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AUUtilityWS;
import com.alrito.modules.auditing.contracts.common.DTOAURelativeWeightReq;
import com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefInput;
import com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefResult;
import com.alrito.modules.auditing.contracts.details.DTOAUAnalysisInput;
import com.alrito.modules.auditing.contracts.details.DTOAUAnalysisResult;
import com.alrito.modules.auditing.contracts.details.DTOAUAuditingFileLine;
import com.alrito.modules.auditing.contracts.details.DTOAUIndependencyDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUIndependencyLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureCheckDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureCheckLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP0DefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP0Line;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP1DefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP1Line;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2BasicDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2BasicLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2CharacterizationDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2CharacterizationLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2ControlDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2ControlLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3AnalyticalDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3AnalyticalLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3DetailedDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3DetailedLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP4DefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP4Line;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureReportsDefLine;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureReportsLine;
import com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingFile;
import com.alrito.modules.auditing.contracts.entities.DTOAUTestDef;
import com.alrito.modules.auditing.enums.LinkingLetterType;
import com.alrito.modules.auditing.enums.ProcedureType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The listed entity types share these actions, but createTestDefDependentFields has cases for only
 * some of them. AUMateriality, AUTeamWork, AUTrialBalance and AUCustomerAccMapping fall through
 * its switch and receive only the four common values.
 */
@ActionsClass(entityTypes = { "AUP0Procedure", "AUP1Procedure", "AUCharaterizationProcedure", "AUBasicProcedure",
		"AUControlProcedure", "AUAnalyticalProcedure", "AUDetailedProcedure", "AUP4Procedure", "AUCheckProcedure",
		"AUReportsProcedure", "AUAnalysis", "AUMateriality", "AUIndependency", "AURelativeWeightsList",
		"AULinkingLetter", "AUTeamWork", "AUTrialBalance", "AUCustomerAccMapping" })
public class AUCommonPostAction {

	// Runs when the testDef field changes. It forwards the context's entity type, so one handler
	// fills whichever procedure screen raised it.
	@PostActor(value = "testDef", contextFields = { "letterType", "auditingFile" })
	public ListOfGenericValues postTest(ActionContext actionContext, String letterType, EntityReferenceData auditingFile) {
		// The field value is the newly chosen reference, and it may be null when the field is
		// cleared; createTestDefDependentFields then falls back to an empty definition.
		EntityReferenceData testDefRef = (EntityReferenceData) actionContext.fieldValue();
		return postTestDef(actionContext, actionContext.getEntityType(), testDefRef, letterType, auditingFile);
	}

	// Limits the testDef search by the screen's current phase and, for independency screens, by
	// procedure type.
	@SearcherContext(fieldId = "testDef", contextFields = { "phase" })
	public DTOCriteria filterTest(ActionContext context, EntityReferenceData phase) {
		// dummy() gives a starting expression so that each optional condition below can be chained
		// with and(), whether or not an earlier condition was added.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		if (phase != null) {
			// The brackets keep the or inside the and: a definition matches if its phase equals
			// the chosen one or if it has no phase. With no phase chosen, this condition is left
			// out.
			criteria = criteria.and().openBraket().field("phase").equal(phase.getId()).or().field("phase").isNull().closeBraket();
		}
		// Independency screens see only definitions whose procedureType is IndependencyTemplate;
		// other entity types get no type condition.
		if (ObjectChecker.areEqual(context.getEntityType(), "AUIndependency")) {
			criteria = criteria.and().field("procedureType").equal(ProcedureType.IndependencyTemplate.toString());
		}

		return criteria.build();
	}

	// Opens the next created document of the auditing file in edit mode. If there is none, it
	// hands off to AUAuditingFilePostActions.nextStep.
	@GUIAction(id = "nextStep", contextFields = { "auditingFile", "id", "letterType" })
	public GUIActionResult nextStep(ActionContext context, EntityReferenceData auditingFile, String id, String letterType) {
		DTOAUAuditingFile file = ActionContextUtils.getReference(context, auditingFile);
		if (!ObjectChecker.isEmptyOrNull(file) && !ObjectChecker.isEmptyOrNull(file.getFiles())) {
			for (int i = 0; i < file.getFiles().size(); i++) {
				// Finds the line whose created document has the current id. Example: lines
				// [A(doc1), B(no document), C(doc3)] with id doc1 match at index 0; B is skipped
				// and doc3 opens.
				if (file.getFiles().get(i).getCreatedDocument() != null && ObjectChecker.areEqual(file.getFiles().get(i).getCreatedDocument().getId(), id)) {
					EntityReferenceData createdDocument = findFirstCreatedDocumentAfter(file, i);
					// If the match has no later document, the loop keeps scanning, and then
					// control reaches the fallback below.
					if (createdDocument != null) {
						return GUIActionResult.create().internalUrl(PlaceTokens.getEditPlaceToken(createdDocument.getEntityType(), createdDocument.getId(), ViewMode.EDIT));
					}
				}
			}
			// Also reached when the id matches no line, for example for a document not yet linked
			// to the file. The full line list and letterType go to the shared handler.
			return AUAuditingFilePostActions.nextStep(context, auditingFile, file.getFiles(), letterType);
		} else {
			// Reached when the auditing file does not resolve or has no lines.
			return new GUIActionResult().failure(NaMaText.resource("thereIsNoManualsIsCurrentlyOpenPleaseStartANewManual"));
		}
	}

	// Mirror of nextStep, except that when nothing earlier exists it returns a failure instead of
	// delegating.
	@GUIAction(id = "previousStep", contextFields = { "auditingFile", "id" })
	public GUIActionResult previousStep(ActionContext context, EntityReferenceData auditingFile, String id) {
		DTOAUAuditingFile file = ActionContextUtils.getReference(context, auditingFile);
		if (!ObjectChecker.isEmptyOrNull(file) && !ObjectChecker.isEmptyOrNull(file.getFiles())) {
			// Index 0 is never tested, because no line comes before it. With id doc1 at index 0 of
			// [A(doc1), B, C(doc3)], the result is noPreviousStepExists.
			for (int i = file.getFiles().size() - 1; i > 0; i--) {
				if (file.getFiles().get(i).getCreatedDocument() != null && ObjectChecker.areEqual(file.getFiles().get(i).getCreatedDocument().getId(), id)) {
					EntityReferenceData createdDocument = findFirstCreatedDocumentBefore(file, i);
					if (createdDocument != null) {
						return GUIActionResult.create().internalUrl(PlaceTokens.getEditPlaceToken(createdDocument.getEntityType(), createdDocument.getId(), ViewMode.EDIT));
					}
				}
			}
			return GUIActionResult.create().failure(NaMaText.resource("noPreviousStepExists"));
		} else
			return new GUIActionResult().failure(NaMaText.resource("thereIsNoManualsIsCurrentlyOpenPleaseStartANewManual"));
	}

	// Walks back from just before startFrom to index 0. It returns the first line whose created
	// document passes isNotEmptyOrNull, or null when none does.
	private EntityReferenceData findFirstCreatedDocumentBefore(DTOAUAuditingFile file, int startFrom) {
		for (int i = startFrom - 1; i >= 0; i--) {
			if (ObjectChecker.isNotEmptyOrNull(file.getFiles().get(i).getCreatedDocument())) {
				return file.getFiles().get(i).getCreatedDocument();
			}
		}
		return null;
	}

	// Walks forward from just after startFrom to the last line, and returns the first non-empty
	// created document or null.
	private EntityReferenceData findFirstCreatedDocumentAfter(DTOAUAuditingFile file, int startFrom) {
		for (int i = startFrom + 1; i < file.getFiles().size(); i++) {
			if (ObjectChecker.isNotEmptyOrNull(file.getFiles().get(i).getCreatedDocument())) {
				return file.getFiles().get(i).getCreatedDocument();
			}
		}
		return null;
	}

	// Builds the client-side result. Each pair from createTestDefDependentFields becomes a named
	// value, in the same order.
	public static ListOfGenericValues postTestDef(ActionContext context, String entityType, EntityReferenceData testDefRef, String letterType,
			EntityReferenceData auditingFileRef) {
		List<Pair<String, Object>> fields = createTestDefDependentFields(context, entityType, testDefRef, letterType, auditingFileRef);
		ListOfGenericValues values = new ListOfGenericValues();
		for (Pair<String, Object> field : fields) {
			// Line lists cannot be sent as they are, so each collection is flattened into a
			// FlatObjectList under its field name. Scalars and references are added directly.
			if (field.getY() instanceof Collection) {
				FlatObjectList flatLines = FlatObjectUtilies.processCollection((Collection) field.getY(), field.getX());
				values.addValue(field.getX(), flatLines);
			} else {
				values.addValue(field.getX(), field.getY());
			}
		}
		return values;
	}

	// Server-side counterpart of postTestDef. Each pair is written onto the DTO by reflection, so
	// each pair name must match a property of that DTO type. Collections are set as plain lists,
	// not flattened.
	public static void addTestDefFields(ActionContext actionContext, BaseEntityDTO dto, EntityReferenceData testDef, String letterType, EntityReferenceData auditingFile) {
		List<Pair<String, Object>> fields = createTestDefDependentFields(actionContext, dto.getEntityType(), testDef, letterType, auditingFile);
		for (Pair<String, Object> field : fields) {
			ReflectionUtils.setProperty(dto, field.getX(), field.getY());
		}
	}

	// Produces (field name, value) pairs in order. Four values common to every entity type come
	// first, then values for the given entityType. The auditing file reference must resolve, since
	// its periods and arabic() are read unconditionally. The test definition may be missing.
	public static List<Pair<String, Object>> createTestDefDependentFields(ActionContext context, String entityType, EntityReferenceData testDefRef, String letterType,
			EntityReferenceData auditingFileRef) {
		List<Pair<String, Object>> ret = new ArrayList<>();
		DTOAUAuditingFile auditingFile = ActionContextUtils.getReference(context, auditingFileRef);

		DTOAUTestDef testDef = ActionContextUtils.getReference(context, testDefRef);
		// An unresolved or null test definition is swapped for an empty one, so the getters below
		// can still be called on it.
		if (testDef == null) {
			testDef = DTOAUTestDef.empty();
		}
		ret.add(new Pair<>("phase", testDef.getPhase()));
		ret.add(new Pair<>("auditingSPeriod", auditingFile.getAuditingSPeriod()));
		ret.add(new Pair<>("auditingEPeriod", auditingFile.getAuditingEPeriod()));
		// Echoes the caller's reference unchanged, so the form keeps the chosen definition
		// alongside the values derived from it.
		ret.add(new Pair<>("testDef", testDefRef));

		// Switching on a String throws NullPointerException for a null entityType. Types with no
		// case add nothing beyond the four common pairs.
		switch (entityType) {
		// Each P0 line gets its text in the file's language. maxWeight is copied whatever the
		// language.
		case "AUP0Procedure": {
			List<DTOAUProcedureP0Line> p0Lines = new ArrayList<>();
			for (DTOAUProcedureP0DefLine dtoAUProcedureLine : testDef.getP0Procedures()) {
				DTOAUProcedureP0Line line = new DTOAUProcedureP0Line();
				if (auditingFile.arabic()) {
					line.setProcedureText(dtoAUProcedureLine.getProcedureText());
				} else {
					line.setProcedureText(dtoAUProcedureLine.getProcedureTextLang());
				}
				line.setMaxWeight(dtoAUProcedureLine.getMaxWeight());
				p0Lines.add(line);
			}
			ret.add(new Pair<>("p0Procedures", p0Lines));
			break;
		}
		// P1 lines carry only procedure text.
		case "AUP1Procedure": {
			List<DTOAUProcedureP1Line> p1Lines = new ArrayList<>();
			for (DTOAUProcedureP1DefLine dtoAUAUProcedureLine : testDef.getP1Procedures()) {
				DTOAUProcedureP1Line line = new DTOAUProcedureP1Line();
				if (auditingFile.arabic()) {
					line.setProcedureText(dtoAUAUProcedureLine.getProcedureText());
				} else {
					line.setProcedureText(dtoAUAUProcedureLine.getProcedureTextLang());
				}
				p1Lines.add(line);
			}
			ret.add(new Pair<>("p1Procedures", p1Lines));
			break;
		}
		// Basic procedures also take the definition's cycle. The text and balance target follow
		// the language; the seven G flags are copied as they are.
		case "AUBasicProcedure": {
			ret.add(new Pair<>("cycle", testDef.getCycle()));

			List<DTOAUProcedureP2BasicLine> basicLines = new ArrayList<>();
			for (DTOAUProcedureP2BasicDefLine dtoAUProcedureLine : testDef.getP2BasicProcedures()) {
				DTOAUProcedureP2BasicLine line = new DTOAUProcedureP2BasicLine();
				if (auditingFile.arabic()) {
					line.setProcedureText(dtoAUProcedureLine.getProcedureText());
					line.setAuditingBalanceTarget(dtoAUProcedureLine.getAuditingBalanceTarget());
				} else {
					line.setProcedureText(dtoAUProcedureLine.getProcedureTextLang());
					line.setAuditingBalanceTarget(dtoAUProcedureLine.getAuditingBalanceTargetLang());
				}
				line.setGExistence(dtoAUProcedureLine.getGExistence());
				line.setGCompletion(dtoAUProcedureLine.getGCompletion());
				line.setGOccurrence(dtoAUProcedureLine.getGOccurrence());
				line.setGAccuracy(dtoAUProcedureLine.getGAccuracy());
				line.setGHealth(dtoAUProcedureLine.getGHealth());
				line.setGShowAndTab(dtoAUProcedureLine.getGShowAndTab());
				line.setGEvaluation(dtoAUProcedureLine.getGEvaluation());
				basicLines.add(line);
			}
			ret.add(new Pair<>("p2BasicProcedures", basicLines));
			break;
		}
		// Three descriptive fields follow the language; the account group and the G flags do not.
		case "AUCharaterizationProcedure": {
			ret.add(new Pair<>("cycle", testDef.getCycle()));

			List<DTOAUProcedureP2CharacterizationLine> charLines = new ArrayList<>();
			for (DTOAUProcedureP2CharacterizationDefLine dtoAUProcedureLine : testDef.getP2CharProcedures()) {
				DTOAUProcedureP2CharacterizationLine line = new DTOAUProcedureP2CharacterizationLine();
				if (auditingFile.arabic()) {
					line.setOperations(dtoAUProcedureLine.getOperations());
					line.setBusinessFunctions(dtoAUProcedureLine.getBusinessFunctions());
					line.setDocumentsAndTerms(dtoAUProcedureLine.getDocumentsAndTerms());
				} else {
					line.setOperations(dtoAUProcedureLine.getOperationsLang());
					line.setBusinessFunctions(dtoAUProcedureLine.getBusinessFunctionsLang());
					line.setDocumentsAndTerms(dtoAUProcedureLine.getDocumentsAndTermsLang());
				}
				line.setAccountGroup(dtoAUProcedureLine.getAccountGroup());
				line.setGExistence(dtoAUProcedureLine.getGExistence());
				line.setGCompletion(dtoAUProcedureLine.getGCompletion());
				line.setGOccurrence(dtoAUProcedureLine.getGOccurrence());
				line.setGAccuracy(dtoAUProcedureLine.getGAccuracy());
				line.setGHealth(dtoAUProcedureLine.getGHealth());
				line.setGShowAndTab(dtoAUProcedureLine.getGShowAndTab());
				line.setGEvaluation(dtoAUProcedureLine.getGEvaluation());
				charLines.add(line);
			}
			ret.add(new Pair<>("p2CharProcedures", charLines));
			break;
		}
		// Objectives, control types and control test follow the language; the G flags are copied
		// unchanged.
		case "AUControlProcedure": {
			ret.add(new Pair<>("cycle", testDef.getCycle()));

			List<DTOAUProcedureP2ControlLine> controlLines = new ArrayList<>();
			for (DTOAUProcedureP2ControlDefLine dtoAUProcedureLine : testDef.getP2ControlProcedures()) {
				DTOAUProcedureP2ControlLine line = new DTOAUProcedureP2ControlLine();
				if (auditingFile.arabic()) {
					line.setAuditFinancialObjectives(dtoAUProcedureLine.getAuditFinancialObjectives());
					line.setControlTypes(dtoAUProcedureLine.getControlTypes());
					line.setControlTest(dtoAUProcedureLine.getControlTest());
				} else {
					line.setAuditFinancialObjectives(dtoAUProcedureLine.getAuditFinancialObjectivesLang());
					line.setControlTypes(dtoAUProcedureLine.getControlTypesLang());
					line.setControlTest(dtoAUProcedureLine.getControlTestLang());
				}
				line.setGExistence(dtoAUProcedureLine.getGExistence());
				line.setGCompletion(dtoAUProcedureLine.getGCompletion());
				line.setGOccurrence(dtoAUProcedureLine.getGOccurrence());
				line.setGAccuracy(dtoAUProcedureLine.getGAccuracy());
				line.setGHealth(dtoAUProcedureLine.getGHealth());
				line.setGShowAndTab(dtoAUProcedureLine.getGShowAndTab());
				line.setGEvaluation(dtoAUProcedureLine.getGEvaluation());
				controlLines.add(line);
			}
			ret.add(new Pair<>("p2ControlProcedures", controlLines));
			break;
		}
		// Detailed lines take the text and the balance target, both language-dependent.
		case "AUDetailedProcedure": {
			List<DTOAUProcedureP3DetailedLine> detailedLines = new ArrayList<>();
			for (DTOAUProcedureP3DetailedDefLine dtoAUProcedureLine : testDef.getP3DetailedProcedures()) {
				DTOAUProcedureP3DetailedLine line = new DTOAUProcedureP3DetailedLine();
				if (auditingFile.arabic()) {
					line.setProcedureText(dtoAUProcedureLine.getProcedureText());
					line.setAuditingBalanceTarget(dtoAUProcedureLine.getAuditingBalanceTarget());
				} else {
					line.setProcedureText(dtoAUProcedureLine.getProcedureTextLang());
					line.setAuditingBalanceTarget(dtoAUProcedureLine.getAuditingBalanceTargetLang());
				}
				detailedLines.add(line);
			}
			ret.add(new Pair<>("p3DetailedProcedures", detailedLines));
			break;
		}
		// Here even the analytical percentage has a Lang variant, so all three fields switch
		// together.
		case "AUAnalyticalProcedure": {
			List<DTOAUProcedureP3AnalyticalLine> analyticalLines = new ArrayList<>();
			for (DTOAUProcedureP3AnalyticalDefLine dtoAUProcedureLine : testDef.getP3AnalyticalProcedures()) {
				DTOAUProcedureP3AnalyticalLine line = new DTOAUProcedureP3AnalyticalLine();
				if (auditingFile.arabic()) {
					line.setProcedureText(dtoAUProcedureLine.getProcedureText());
					line.setTravesties(dtoAUProcedureLine.getTravesties());
					line.setAnalyticalPercentage(dtoAUProcedureLine.getAnalyticalPercentage());
				} else {
					line.setProcedureText(dtoAUProcedureLine.getProcedureTextLang());
					line.setTravesties(dtoAUProcedureLine.getTravestiesLang());
					line.setAnalyticalPercentage(dtoAUProcedureLine.getAnalyticalPercentageLang());
				}
				analyticalLines.add(line);
			}
			ret.add(new Pair<>("p3AnalyticalProcedures", analyticalLines));
			break;
		}
		// P4 lines carry only procedure text.
		case "AUP4Procedure": {
			List<DTOAUProcedureP4Line> p4Lines = new ArrayList<>();
			for (DTOAUProcedureP4DefLine dtoAUProcedureLine : testDef.getP4Procedures()) {
				DTOAUProcedureP4Line line = new DTOAUProcedureP4Line();
				if (auditingFile.arabic()) {
					line.setProcedureText(dtoAUProcedureLine.getProcedureText());
				} else {
					line.setProcedureText(dtoAUProcedureLine.getProcedureTextLang());
				}
				p4Lines.add(line);
			}
			ret.add(new Pair<>("p4Procedures", p4Lines));
			break;
		}
		// Lines read from getP5CheckProcedures are stored under the key checkProcedures.
		case "AUCheckProcedure": {
			List<DTOAUProcedureCheckLine> p5Lines = new ArrayList<>();
			for (DTOAUProcedureCheckDefLine dtoAUProcedureLine : testDef.getP5CheckProcedures()) {
				DTOAUProcedureCheckLine line = new DTOAUProcedureCheckLine();
				if (auditingFile.arabic()) {
					line.setProcedureText(dtoAUProcedureLine.getProcedureText());
				} else {
					line.setProcedureText(dtoAUProcedureLine.getProcedureTextLang());
				}
				p5Lines.add(line);
			}
			ret.add(new Pair<>("checkProcedures", p5Lines));
			break;
		}
		// Lines read from getP6ReportsProcedures are stored under reportsProcedures.
		case "AUReportsProcedure": {
			List<DTOAUProcedureReportsLine> p6Lines = new ArrayList<>();
			for (DTOAUProcedureReportsDefLine dtoAUProcedureLine : testDef.getP6ReportsProcedures()) {
				DTOAUProcedureReportsLine line = new DTOAUProcedureReportsLine();
				if (auditingFile.arabic()) {
					line.setProcedureText(dtoAUProcedureLine.getProcedureText());
				} else {
					line.setProcedureText(dtoAUProcedureLine.getProcedureTextLang());
				}
				p6Lines.add(line);
			}
			ret.add(new Pair<>("reportsProcedures", p6Lines));
			break;
		}
		// Independency lines are stored under the key inds and carry only their text.
		case "AUIndependency": {
			List<DTOAUIndependencyLine> independLines = new ArrayList<>();
			for (DTOAUIndependencyDefLine dtoAUIndependLine : testDef.getIndepDLines()) {
				DTOAUIndependencyLine line = new DTOAUIndependencyLine();
				if (auditingFile.arabic()) {
					line.setIndText(dtoAUIndependLine.getIndText());
				} else {
					line.setIndText(dtoAUIndependLine.getIndTextLang());
				}
				independLines.add(line);
			}
			ret.add(new Pair<>("inds", independLines));
			break;
		}
		// Unlike the other cases, the weight lines are not copied from the definition. They come
		// from a remote utility service call that receives the two original references rather than
		// the resolved DTOs.
		case "AURelativeWeightsList": {
			SendRequest<DTOAURelativeWeightReq> request = new SendRequest<>(new DTOAURelativeWeightReq(auditingFileRef, testDefRef));
			List<DTOAURelativeWeightsListLine> rWeightsLines = ServiceUtility.getUtilityServiceClient(AUUtilityWS.class).calculateRelativeWeightLines(request).getList();
			ret.add(new Pair<>("weights", rWeightsLines));
			break;
		}
		// Analysis copies only the account of each input and the analysis point of each result;
		// there is no language choice. Inputs and results go under separate keys.
		case "AUAnalysis": {
			List<DTOAUAnalysisInput> inputs = new ArrayList<DTOAUAnalysisInput>();
			List<DTOAUAnalysisResult> results = new ArrayList<DTOAUAnalysisResult>();

			for (DTOAUAnalysisDefInput inputDef : testDef.getInputsLines()) {
				DTOAUAnalysisInput input = new DTOAUAnalysisInput();
				input.setAccount(inputDef.getAccount());
				inputs.add(input);
			}
			for (DTOAUAnalysisDefResult resultDef : testDef.getResultsLines()) {
				DTOAUAnalysisResult result = new DTOAUAnalysisResult();
				result.setAnalysisPoint(resultDef.getAnalysisPoint());
				results.add(result);
			}
			ret.add(new Pair<>("inputs", inputs));
			ret.add(new Pair<>("results", results));

			break;
		}
		// The form text depends on both the language and letterType. A letterType that matches
		// none of the three types adds no formText pair, so the screen's existing text stays.
		case "AULinkingLetter": {
			if (auditingFile.arabic()) {
				// Arabic branch: the plain getters of the linking-letter data are used.
				if (ObjectChecker.areEqual(LinkingLetterType.PreparingLists, letterType))
					ret.add(new Pair<>("formText", testDef.getLinkingLetterData().getPreparingLists()));
				else if (ObjectChecker.areEqual(LinkingLetterType.AgreedProcedures, letterType))
					ret.add(new Pair<>("formText", testDef.getLinkingLetterData().getAgreedProcedures()));
				else if (ObjectChecker.areEqual(LinkingLetterType.TaskPerformance, letterType))
					ret.add(new Pair<>("formText", testDef.getLinkingLetterData().getTaskPerformance()));

			} else {
				// Other languages: the same three choices are made with the Lang getters.
				if (ObjectChecker.areEqual(LinkingLetterType.PreparingLists, letterType))
					ret.add(new Pair<>("formText", testDef.getLinkingLetterData().getPreparingListsLang()));
				else if (ObjectChecker.areEqual(LinkingLetterType.AgreedProcedures, letterType))
					ret.add(new Pair<>("formText", testDef.getLinkingLetterData().getAgreedProceduresLang()));
				else if (ObjectChecker.areEqual(LinkingLetterType.TaskPerformance, letterType))
					ret.add(new Pair<>("formText", testDef.getLinkingLetterData().getTaskPerformanceLang()));
			}
			break;
		}
		}

		// Pairs come back in insertion order, the common ones first, so callers that apply them
		// one by one set the common fields before the lists.
		return ret;

	}
}
