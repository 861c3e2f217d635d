/*
 * Builds the details grid of a course evaluation and limits what its pickers offer. The
 * collectElements action asks the evaluation element service for elements whose target matches the
 * chosen evaluation type, producing one line per element. Picking an elements group instead copies
 * that group's lines. The searcher contexts filter element and group lookups to training-course
 * targets, and one of them filters group-line elements by the group's own target.
 */
package com.alrito.hr.postactions.training;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.EvaluationElementWS;
import com.alrito.modules.humanresource.contracts.details.DTOCourseEvaluationLine;
import com.alrito.modules.humanresource.contracts.details.DTOEvaluationEleGroupLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEvaluationElementsGroup;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "CourseEvaluation" })
public class CourseEvaluationPostActions {

	// Receives the form's evaluationType field as evalType through the contextFields list.
	@GUIAction(id = "collectElements",contextFields = "evaluationType")
	public GUIActionResult collectElements(ActionContext actionContext, String evalType) {
		GUIActionResult result = new GUIActionResult();
		FlatObjectList flatLines;
		// With no evaluation type, or when the service finds no elements, the result carries no
		// details update and the existing grid stays as it is.
		if (ObjectChecker.isNotEmptyOrNull(evalType)) {
			DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("targetOfEvaluation")
					.equal(evalType);
			// Looks the service client up by the EvaluationElement name and casts it, so the
			// registered client for that name must implement EvaluationElementWS.
			EvaluationElementWS eWS = (EvaluationElementWS) ServiceUtility.getServiceClient("EvaluationElement");
			ListResult<EntityReferenceData> evaluationElements = new ListResult<EntityReferenceData>();
			 evaluationElements = eWS.listPageMatchingRef(
					new ListPageMatchingRequest("EvaluationElement", expression.build()));
			if (evaluationElements != null && evaluationElements.getList() != null
					&& evaluationElements.getList().size() > 0) {
				List<DTOCourseEvaluationLine> lines = new ArrayList<>();
				for (EntityReferenceData evaluation : evaluationElements.getList()) {
					DTOCourseEvaluationLine courseEvaluationLine = new DTOCourseEvaluationLine();
					courseEvaluationLine.setEvaluationElement(evaluation);
					lines.add(courseEvaluationLine);
				}
				 // Sends the new lines as the full details collection, replacing any lines already
				 // in the grid.
				 flatLines = FlatObjectUtilies.processCollection(lines,
							"details");
					result.addUpdatedValues("details", flatLines);
			}
		}
		return result;
	}

	// Restricts the element picker on detail lines to elements targeted at training courses.
	@SearcherContext(fieldId = "details.evaluationElement")
	public DTOCriteria filterElements(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("targetOfEvaluation").equal("TrainingCourse").build();
	}

	@SearcherContext(fieldId = "elementsGroup")
	public DTOCriteria filterElementsGroup(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("targetOfEvaluation").equal("TrainingCourse").build();
	}

	// Rebuilds the details from the chosen group's lines, copying element, percentage and remarks
	// into each new line.
	@PostActor("elementsGroup")
	public ListOfGenericValues postGroup(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOCourseEvaluationLine> details = new ArrayList<DTOCourseEvaluationLine>();
		EntityReferenceData eleGroup = (EntityReferenceData) actionContext.fieldValue();
		// With no group chosen the loop is skipped and an empty details list is still sent, which
		// clears the grid.
		if (ObjectChecker.isNotEmptyOrNull(eleGroup)) {
			DTOEvaluationElementsGroup group = ActionContextUtils
					.getReference(actionContext, eleGroup);
			List<DTOEvaluationEleGroupLine> groupDetails = group.getDetails();
			for (DTOEvaluationEleGroupLine groupLine : groupDetails) {
				DTOCourseEvaluationLine line = new DTOCourseEvaluationLine();
				details.add(line);
				line.setEvaluationElement(groupLine.getEvaluationElement());
				line.setPercentage(groupLine.getPercentage());
				line.setRemarks(groupLine.getRemarks());
			}
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
		values.addValue(new GenericValue("details", flatObjectList));
		return values;
	}

	// Applies to the EvaluationElementsGroup form, where the element picker follows that form's
	// targetOfEvaluation field, received as forType.
	@SearcherContext(entityTypes = { "EvaluationElementsGroup" }, fieldId = "details.evaluationElement",
			contextFields = "targetOfEvaluation")
	public DTOCriteria filterElementsGroupLines(ActionContext actionContext, String forType) {
		return DTOCriteriaBuilder.create().field("targetOfEvaluation").equal(forType).build();
	}

}
