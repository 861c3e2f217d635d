/*
 * Drives an auditing file's steps. Choosing a manual copies its steps into the file's lines. The
 * StartSteps action creates a record for the next unfinished line, linked back to the file. The
 * testDef searcher narrows test definitions to the procedure type matching each line's entity
 * type, where that type is known. nextStep is public and static, so it can be called without an
 * instance of this class.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.details.DTOAUAuditingFileLine;
import com.alrito.modules.auditing.contracts.details.DTOAUManualLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUManual;
import com.alrito.modules.auditing.contracts.entities.IDTOAUFile;
import com.alrito.modules.auditing.enums.ProcedureType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "AUAuditingFile" })
public class AUAuditingFilePostActions {

	@PostActor("manual")
	public ListOfGenericValues manualPost(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData manualRef = (EntityReferenceData) actionContext.fieldValue();
		DTOAUManual manual = ActionContextUtils.getReference(actionContext, manualRef);
		// An empty or null manual returns no values. Otherwise each step becomes a file line
		// carrying only its entity type and test definition, with no finished flag set.
		if (ObjectChecker.isEmptyOrNull(manual)) {
			return values;
		}

		List<DTOAUAuditingFileLine> stepsList = new ArrayList<DTOAUAuditingFileLine>();
		for (DTOAUManualLine dtoauManualLine : manual.getSteps()) {
			DTOAUAuditingFileLine fileLine = new DTOAUAuditingFileLine();
			fileLine.setFromEntity(dtoauManualLine.getFromEntity());
			fileLine.setTestDef(dtoauManualLine.getTestDef());
			stepsList.add(fileLine);
		}

		values.addValue("files", FlatObjectUtilies.processCollection(stepsList, "files"));
		return values;
	}

	// Reads the current record's reference, its lines and letterType from the form and passes them
	// straight to nextStep.
	@GUIAction(entityTypes = { "AUAuditingFile" }, id = "StartSteps", contextFields = { "$this", "files", "letterType" })
	public GUIActionResult generateManualScreen(ActionContext actionContext, EntityReferenceData $this, List<DTOAUAuditingFileLine> files, String letterType) {
		return nextStep(actionContext, $this, files, letterType);
	}

	// Walks the lines in order and acts only on the first whose finished flag is false or null.
	// For example, with A finished, B null and C false, only B's record is created, and C waits
	// for a later call. If every line is finished or the list is empty, it returns an empty
	// result.
	public static GUIActionResult nextStep(ActionContext context, EntityReferenceData auditingFile, List<DTOAUAuditingFileLine> files, String letterType) {
		for (DTOAUAuditingFileLine dtoauAuditingFileLine : files) {
			if (ObjectChecker.isFalseOrNull(dtoauAuditingFileLine.getFinished())) {
				EntityService<Object, Object> ws = ServiceUtility.getServiceClientWrapper(dtoauAuditingFileLine.getFromEntity());
				// The service is looked up by the line's entity type name. The created data must
				// implement IDTOAUFile here and also be a BaseEntityDTO when a test definition is
				// added below.
				IDTOAUFile created = (IDTOAUFile) ws.createNew(new CreateNewRequest()).getData();
				created.doSetAudingFile(auditingFile);
				if (dtoauAuditingFileLine.getTestDef() != null) {
					AUCommonPostAction.addTestDefFields(context, (BaseEntityDTO) created, dtoauAuditingFileLine.getTestDef(), letterType, auditingFile);
				}
				// Returns on the first created record, so each call opens at most one new record.
				return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(created));
			}
		}
		return new GUIActionResult();

	}

	@SearcherContext(fieldId = "files.testDef", contextFields = "files.fromEntity")
	public DTOCriteria filterTest(ActionContext context, String fromEntity) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		ProcedureType procedureType = null;
		// a missing entity type falls through to the default branch
		switch (fromEntity == null ? "" : fromEntity) {
		// Each listed entity type name selects one procedure type. Any name not listed also
		// reaches the default branch and leaves the search unfiltered by type.
		case "AUP0Procedure":
			procedureType = ProcedureType.BootPlaningProcedures;
			break;

		case "AUP1Procedure":
			procedureType = ProcedureType.PlaningProcedures;
			break;

		case "AUCharaterizationProcedure":
			procedureType = ProcedureType.CharacterizationProcedures;
			break;

		case "AUControlProcedure":
			procedureType = ProcedureType.ControlProcedures;
			break;

		case "AUAnalyticalProcedure":
			procedureType = ProcedureType.AnalyticalProcedures;
			break;

		case "AUBasicProcedure":
			procedureType = ProcedureType.BasicProcedures;
			break;

		case "AUDetailedProcedure":
			procedureType = ProcedureType.DetailedProcedures;
			break;

		case "AUP4Procedure":
			procedureType = ProcedureType.CompletionProcedures;
			break;

		case "AUCheckProcedure":
			procedureType = ProcedureType.CheckProcedures;
			break;

		case "AUReportsProcedure":
			procedureType = ProcedureType.ReportsProcedures;
			break;

		case "AUAnalysis":
			procedureType = ProcedureType.AnalysisModel;
			break;

		case "AURelativeWeightsList":
			procedureType = ProcedureType.RelativeWeightsList;
			break;

		case "AUIndependency":
			procedureType = ProcedureType.IndependencyTemplate;
			break;

		case "AULinkingLetter":
			procedureType = ProcedureType.LinkingLetter;
			break;

		default:
			break;
		}

		if (procedureType != null) {
			// Keeps definitions of the matching type or with no type at all. For example,
			// AUP1Procedure gives: procedureType equals PlaningProcedures, or procedureType is
			// null. The brackets keep the OR inside the ANDed condition.
			criteria = criteria.and().openBraket().field("procedureType").equal(procedureType.name()).or().field("procedureType").isNull().closeBraket();
		}
		return criteria.build();

	}

}
