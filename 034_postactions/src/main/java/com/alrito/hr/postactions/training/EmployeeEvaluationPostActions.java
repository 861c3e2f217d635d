/*
 * Server-side GUI handlers for employee evaluation and evaluation request forms. Post-actions fill
 * dependent fields. Searcher contexts narrow lookup lists. A GUI action and the group post-action
 * build detail lines from evaluation elements. Each line's percentage and points stay linked
 * through the element's defaultWeight: points = weight × percentage / 100, and the reverse. After
 * most line edits, totalWeights and totalPoints are recomputed and returned in a
 * ListOfGenericValues keyed by field id, where a "details." key targets the current line. postReq
 * copies a saved request into a new evaluation.
 */
package com.alrito.hr.postactions.training;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.hr.postactions.SalarySheetPostActions;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.EvaluationElementWS;
import com.alrito.modules.humanresource.contracts.details.DTOAbsCourseEvaluationLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmployeeEvaluationLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmployeeEvaluationReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOEvaluationEleGroupLine;
import com.alrito.modules.humanresource.contracts.details.DTOEvaluationElementRanges;
import com.alrito.modules.humanresource.contracts.details.DTOEvaluationReqRecommendationLine;
import com.alrito.modules.humanresource.contracts.details.DTORecommendationLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEmployeeEvaluationReq;
import com.alrito.modules.humanresource.contracts.entities.DTOEvaluationElement;
import com.alrito.modules.humanresource.contracts.entities.DTOEvaluationElementsGroup;
import com.alrito.modules.humanresource.enums.EvaluationType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Handlers apply to these two entity types unless a method's own annotation lists entityTypes;
 * several of them add CourseEvaluation, so they also run on course evaluation lines.
 */
@ActionsClass(entityTypes = {
		"EmployeeEvaluation", "EmployeeEvaluationReq" })
public class EmployeeEvaluationPostActions {

	// The year and calendar values are added by the shared salary-sheet helper writing into this
	// list, so the result holds whatever that helper adds for the chosen period.
	@PostActor("hrPeriod")
	public ListOfGenericValues postPeriod(ActionContext actionObject) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData hrPeriodRef = (EntityReferenceData) actionObject.fieldValue();
		SalarySheetPostActions.fillYearAndCal(actionObject, values, hrPeriodRef);
		return values;
	}

	// The employee reference is loaded in full to read its department. An empty or null employee
	// yields an empty list, so no employeeDepartment value is sent.
	@PostActor("employee")
	public ListOfGenericValues postEmp(ActionContext actionObject) {

		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData empRef = (EntityReferenceData) actionObject.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(empRef)) {
			DTOEmployee DTOEmployee = (DTOEmployee) ActionContextUtils.getReference(actionObject, empRef);
			EntityReferenceData employeeDepartment = DTOEmployee.getEmployeeDepartment();
			values.addValue("employeeDepartment", employeeDepartment);
		}
		return values;
	}

	// With no department chosen, this returns null instead of a criteria. Otherwise employees are
	// matched on the department's id.
	@SearcherContext(fieldId = "employee", contextFields = {
			"employeeDepartment" })
	public DTOCriteria filterEmployees(ActionContext actionObject, EntityReferenceData empDept) {
		if (empDept == null)
			return null;
		else
			return DTOCriteriaBuilder.create().field("employeeDepartment").equal(empDept.getId())
					.build();
	}

	// Needs both an employee and an evaluation type. It queries EvaluationElement references for
	// employee evaluations that fit the employee's position and the type's usage flag, and turns
	// each into a detail line. When either input is empty or no element matches, the result is
	// returned with no type and no update list.
	@GUIAction(id = "collectElements", contextFields = { "evaluationType",
			"employee", "employeeDepartment" })
	public GUIActionResult collectElements(ActionContext actionObject, String type, EntityReferenceData employee,
			EntityReferenceData empDept) {
		GUIActionResult result = new GUIActionResult();
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(employee) && ObjectChecker.isNotEmptyOrNull(type)) {
			DTOEmployee DTOEmployee = (DTOEmployee) ActionContextUtils.getReference(actionObject, employee);
			DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create()
					.field("targetOfEvaluation").equal("EmployeeEvaluation");
			if (ObjectChecker.isNotEmptyOrNull(employee)) {
				// Elements with no appliedForposition count as general. The brackets keep this OR
				// from binding to the rest of the AND chain. The department is compared in its
				// reference string form from FieldTypesUtils.
				expression = expression.and().openBraket().field("appliedForposition").isNull().or()
						.field("appliedForposition")
						.equal(FieldTypesUtils.toString(FieldType.Reference, DTOEmployee.getEmployeeDepartment()))
						.closeBraket();
			}
			if (ObjectChecker.isNotEmptyOrNull(empDept)) {
				// Joined by AND with the bracket above, this also requires appliedForposition to
				// equal the given department id. So whenever empDept is passed, elements whose
				// appliedForposition is null are left out.
				expression = expression.and().field("appliedForposition").equal(empDept.getId());
			}
			// Each evaluation type maps to its own usedIn...Eval flag, matched against the string
			// form of true from FieldTypesUtils.
			if (ObjectChecker.areEqual(type, EvaluationType.External)) {
				expression = expression.and().field("usedInExternalEval")
						.equal(FieldTypesUtils.toString(FieldType.Boolean, true));
			}
			if (ObjectChecker.areEqual(type, EvaluationType.Lower)) {
				expression = expression.and().field("usedInLowerEval")
						.equal(FieldTypesUtils.toString(FieldType.Boolean, true));
			}
			if (ObjectChecker.areEqual(type, EvaluationType.Peer)) {
				expression = expression.and().field("usedInPeerEval")
						.equal(FieldTypesUtils.toString(FieldType.Boolean, true));
			}
			if (ObjectChecker.areEqual(type, EvaluationType.Self)) {
				expression = expression.and().field("usedInSelfEval")
						.equal(FieldTypesUtils.toString(FieldType.Boolean, true));
			}
			if (ObjectChecker.areEqual(type, EvaluationType.Upper)) {
				expression = expression.and().field("usedInUpperEval")
						.equal(FieldTypesUtils.toString(FieldType.Boolean, true));
			}
			EvaluationElementWS eWS = (EvaluationElementWS) ServiceUtility.getServiceClient("EvaluationElement");
			ListResult<EntityReferenceData> evaluations = new ListResult<>();
			// The returned references carry a defaultWeight entry, which is read below without
			// loading each element.
			evaluations = eWS.listPageMatchingRef(
					new ListPageMatchingRequest("EvaluationElement", expression.build()));
			if (evaluations != null && evaluations.getList() != null && evaluations.getList().size() > 0) {
				List<DTOEmployeeEvaluationLine> lines = new ArrayList<DTOEmployeeEvaluationLine>();
				for (EntityReferenceData evaluation : evaluations.getList()) {
					DTOEmployeeEvaluationLine dtoEmployeeEvaluationLine = new DTOEmployeeEvaluationLine();
					dtoEmployeeEvaluationLine.setEvaluationElement(evaluation);
					// The line's maxWeight starts at the element's defaultWeight; the totals below
					// use the same value.
					dtoEmployeeEvaluationLine.setMaxWeight(NaMaMath.toBigDecimal(evaluation.get("defaultWeight")));
					lines.add(dtoEmployeeEvaluationLine);
				}
				FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines,
						"details");
				values.addValue("details", flatLines);
				// totalWeights is the sum of the defaultWeight of every collected element. For
				// example, three elements weighing 20, 30 and 50 give 100.
				BigDecimal sum = calcElementsWeightsSum((List) lines);
				values.addValue("totalWeights", sum);
				// The result becomes an update list only here, when at least one element matched.
				result.setUpdateList(values);
				result.setType(GUIActionResultType.UpdateList);
			}
		}
		return result;
	}

	// After a line is deleted, both totals are rebuilt from the lines left in the grid. Lines
	// without an element are not counted.
	@GridActor(actions = GridAction.DeleteLine, fieldId = "details", contextFields = {
			"details" })
	public ListOfGenericValues postDeleteLineAction(ActionContext actionObject,
			List<DTOEmployeeEvaluationLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal sum = calcElementsWeightsSum((List) details);
		BigDecimal points = calcElementsPointsSum(details);
		values.addValue("totalWeights", sum);
		values.addValue("totalPoints", points);
		return values;
	}

	// Adds the points of each line that has an evaluation element and skips lines without one. A
	// line that has an element but null points makes BigDecimal.add throw a NullPointerException.
	private BigDecimal calcElementsPointsSum(List<DTOEmployeeEvaluationLine> details) {
		BigDecimal points = BigDecimal.ZERO;
		for (DTOEmployeeEvaluationLine line : details) {
			if (ObjectChecker.isNotEmptyOrNull(line.getEvaluationElement())) {
				points = points.add((line.getPoints()));
			}
		}
		return points;
	}

	// Runs when a line's percentage changes. The line's points become defaultWeight × percentage /
	// 100 at the percentage scale. For example, weight 20 and 75% give 15. totalPoints adds these
	// points to the framework-supplied sum of details.points. If no element is set, only an empty
	// list is returned.
	@PostActor(entityTypes = { "EmployeeEvaluation", "EmployeeEvaluationReq",
			"CourseEvaluation" }, value = "details.percentage", contextFields = {
					"details", "details.evaluationElement" }, sums = "details.points")
	public ListOfGenericValues postPrecAction(ActionContext context,
			List<? extends DTOAbsCourseEvaluationLine> details, EntityReferenceData elementRef, BigDecimal pointsSum) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal sum = calcElementsWeightsSum(details);
		if (ObjectChecker.isNotEmptyOrNull(elementRef)) {
			BigDecimal weight = NaMaMath.toBigDecimal(elementRef.get("defaultWeight"));
			BigDecimal evalPoints = NaMaMath.divide(weight.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			values.addValue("details.points", evalPoints);
			values.addValue("totalPoints", pointsSum.add(evalPoints));
			values.addValue("totalWeights", sum);

			// The full element is loaded only to read its evaluation ranges. The points and totals
			// above are already in the list, so the early return still sends them.
			DTOEvaluationElement element = (DTOEvaluationElement) ActionContextUtils.getReference(context, elementRef);
			if (ObjectChecker.isEmptyOrNull(element.getEvaluationRanges())) {
				return values;
			}
			for (DTOEvaluationElementRanges line : element.getEvaluationRanges()) {
				// The first range whose lower bound is inclusive and whose upper bound is
				// exclusive sets the finding. With ranges [0,10) and [10,20), 15 points pick the
				// second range, and 10 points also pick the second. break keeps the first match if
				// ranges overlap.
				if (NaMaMath.betweenExcludingUpper(evalPoints, line.getGreaterThanOrEqual(), line.getLessThan())) {
					values.addValue("details.finding", line.getEvaluation());
					break;
				}
			}

		}

		return values;

	}

	// Weights come from each line element's defaultWeight, not from the line's maxWeight field.
	// Lines without an element add nothing. For example, lines with elements of weight 20 and 30
	// plus one empty line sum to 50.
	private BigDecimal calcElementsWeightsSum(List<? extends DTOAbsCourseEvaluationLine> details) {
		BigDecimal sum = BigDecimal.ZERO;
		for (DTOAbsCourseEvaluationLine line : details) {
			if (ObjectChecker.isNotEmptyOrNull(line.getEvaluationElement())) {
				sum = sum.add(NaMaMath.toBigDecimal(line.getEvaluationElement().get("defaultWeight")));
			}
		}
		return sum;
	}

	// When an element is chosen on a line, its defaultWeight becomes the line's maxWeight and
	// totalWeights is recomputed. Clearing the element sends no values.
	@PostActor(entityTypes = { "EmployeeEvaluation", "EmployeeEvaluationReq",
			"CourseEvaluation" }, value = "details.evaluationElement", contextFields = {
					"details" })
	public ListOfGenericValues postElementAction(ActionContext context,
			List<? extends DTOAbsCourseEvaluationLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal sum = calcElementsWeightsSum(details);
			values.addValue("totalWeights", sum);
			values.addValue("details.maxWeight",
					((EntityReferenceData) context.fieldValue()).get("defaultWeight"));
		}
		return values;
	}

	// The inverse of postPrecAction, run when points are typed: percentage = 100 × points /
	// defaultWeight at the percentage scale. For example, 15 points on weight 20 give 75. It lists
	// no entityTypes, so it follows the class-level types only.
	@PostActor(value = "details.points", contextFields = { "details",
			"details.evaluationElement" }, sums = "details.points")
	public ListOfGenericValues postPointsAction(ActionContext context, List<DTOEmployeeEvaluationLine> details,
			EntityReferenceData elementRef, BigDecimal pointsSum) {
		ListOfGenericValues values = new ListOfGenericValues();
		// totalWeights is computed before the element check but sent only when an element is set.
		BigDecimal sum = calcElementsWeightsSum((List) details);
		if (ObjectChecker.isNotEmptyOrNull(elementRef)) {
			BigDecimal weight = NaMaMath.toBigDecimal(elementRef.get("defaultWeight"));
			BigDecimal evalPercentage = NaMaMath.divide(
					BigDecimal.valueOf(100).multiply((BigDecimal) context.fieldValue()), weight,
					ActionContextUtils.getPercentageSacle());
			values.addValue("details.percentage", evalPercentage);
			values.addValue("totalPoints", pointsSum.add((BigDecimal) context.fieldValue()));
			values.addValue("totalWeights", sum);
		}

		return values;
	}

	// Choosing a recommender copies that employee's job position onto the same recommendation
	// line.
	@PostActor("recommendations.recommender")
	public ListOfGenericValues postEmpAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			DTOEmployee DTOEmployee = (DTOEmployee) ActionContextUtils.getReference(context,
					(EntityReferenceData) context.fieldValue());
			values.addValue("recommendations.jobPosition", DTOEmployee.getJobPosition());
		}
		return values;
	}

	// With no position, an empty criteria is returned. Otherwise recommenders are matched on the
	// position's code, unlike filterEmployees, which matches on the id.
	@SearcherContext(fieldId = "recommendations.recommender", contextFields = "recommendations.jobPosition")
	public DTOCriteria filterEmps(ActionContext context, EntityReferenceData jopPositionRef) {
		DTOCriteria criteria = new DTOCriteria();
		if (ObjectChecker.isNotEmptyOrNull(jopPositionRef)) {
			criteria = DTOCriteriaBuilder.create().field("jobPosition").equal(jopPositionRef.getCode())
					.build();

		}
		return criteria;
	}

	// A single criteria serves both lookups, so element groups and line elements are both limited
	// to those targeting EmployeeEvaluation.
	@SearcherContexts({ @SearcherContext(fieldId = "elementsGroup"),
			@SearcherContext(fieldId = "details.evaluationElement") })
	public DTOCriteria filterElementsGroup(ActionContext actionObject) {
		return DTOCriteriaBuilder.create().field("targetOfEvaluation")
				.equal("EmployeeEvaluation").build();
	}

	// Rebuilds the whole details grid from the chosen group's lines. Clearing the group sends an
	// empty details list.
	@PostActor("elementsGroup")
	public ListOfGenericValues postGroup(ActionContext actionObject) {
		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOEmployeeEvaluationLine> details = new ArrayList<DTOEmployeeEvaluationLine>();

		EntityReferenceData eleGroup = (EntityReferenceData) actionObject.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(eleGroup)) {
			DTOEvaluationElementsGroup group = (DTOEvaluationElementsGroup) ActionContextUtils.getReference(actionObject,
					eleGroup);
			List<DTOEvaluationEleGroupLine> groupDetails = group.getDetails();
			for (DTOEvaluationEleGroupLine groupLine : groupDetails) {
				DTOEmployeeEvaluationLine line = new DTOEmployeeEvaluationLine();
				EntityReferenceData evaluationElement = groupLine.getEvaluationElement();
				// Each element is loaded in full because its defaultWeight, used as maxWeight, is
				// read from the entity rather than the group line's reference.
				DTOEvaluationElement dtoEvaluationElement = (DTOEvaluationElement) ActionContextUtils.getReference(
						actionObject, evaluationElement);
				// The line is added before its setters run; the list holds the same object, so the
				// later setters still show in the result.
				details.add(line);
				line.setEvaluationElement(evaluationElement);
				line.setRemarks(groupLine.getRemarks());
				line.setMaxWeight(dtoEvaluationElement.getDefaultWeight());
			}
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
		values.addValue(new GenericValue("details", flatObjectList));
		return values;
	}

	// Findings are never typed by hand. They are set only by postPrecAction from the element's
	// ranges.
	@PreValidator(entityTypes = { "EmployeeEvaluation", "EmployeeEvaluationReq",
			"CourseEvaluation" }, value = "details.finding")
	public WidgetState preValidateFinding(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Copies a saved evaluation request into the evaluation being edited: header fields, numeric
	// and description slots, attachments, detail lines and recommendations.
	@PostActor(entityTypes = "EmployeeEvaluation", value = "employeeEvaluationReq")
	public ListOfGenericValues postReq(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		// An empty request reference returns an empty list, so no field is overwritten.
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return values;
		}

		DTOEmployeeEvaluationReq evaluationReq = (DTOEmployeeEvaluationReq) ActionContextUtils.getReference(context,
				ref);
		values.addValue("employee", evaluationReq.getEmployee());
		values.addValue("evaluator", evaluationReq.getEvaluator());
		values.addValue("employeeDepartment", evaluationReq.getEmployeeDepartment());

		values.addValue("evaluationType", evaluationReq.getEvaluationType());
		values.addValue("finalPercentage", evaluationReq.getFinalPercentage());

		values.addValue("elementsGroup", evaluationReq.getElementsGroup());

		values.addValue("hrCalendar", evaluationReq.getHrCalendar());
		values.addValue("hrYear", evaluationReq.getHrYear());
		values.addValue("hrPeriod", evaluationReq.getHrPeriod());

		values.addValue("attachment1", evaluationReq.getAttachment1());
		values.addValue("attachment2", evaluationReq.getAttachment2());
		values.addValue("attachment3", evaluationReq.getAttachment3());
		values.addValue("attachment4", evaluationReq.getAttachment4());
		values.addValue("attachment5", evaluationReq.getAttachment5());

		values.addValue("n1", evaluationReq.getN1());
		values.addValue("n2", evaluationReq.getN2());
		values.addValue("n3", evaluationReq.getN3());
		values.addValue("n4", evaluationReq.getN4());
		values.addValue("n5", evaluationReq.getN5());
		values.addValue("n6", evaluationReq.getN6());
		values.addValue("n7", evaluationReq.getN7());
		values.addValue("n8", evaluationReq.getN8());
		values.addValue("n9", evaluationReq.getN9());
		values.addValue("n10", evaluationReq.getN10());

		values.addValue("description1", evaluationReq.getDescription1());
		values.addValue("description2", evaluationReq.getDescription2());
		values.addValue("description3", evaluationReq.getDescription3());
		values.addValue("description4", evaluationReq.getDescription4());
		values.addValue("description5", evaluationReq.getDescription5());
		values.addValue("description6", evaluationReq.getDescription6());
		values.addValue("description7", evaluationReq.getDescription7());
		values.addValue("description8", evaluationReq.getDescription8());
		values.addValue("description9", evaluationReq.getDescription9());
		values.addValue("description10", evaluationReq.getDescription10());

		List<DTOEmployeeEvaluationLine> lines = new ArrayList<DTOEmployeeEvaluationLine>();
		for (DTOEmployeeEvaluationReqLine requestLine : evaluationReq.getDetails()) {
			// Each request line is converted to an evaluation line, and a new GUI id replaces
			// whatever id the conversion carries. This way the grid holds the copies as new rows
			// of this evaluation rather than as the request's rows.
			DTOEmployeeEvaluationLine line = FlatObjectUtilies
					.convertBetweenCompatibleTypes(requestLine, DTOEmployeeEvaluationLine.class);
			line.setId(SequentialUUID.guiUUID());
			lines.add(line);
		}
		values.addValue("details",
				FlatObjectUtilies.processCollection(lines, "details"));

		List<DTORecommendationLine> recommendations = new ArrayList<DTORecommendationLine>();
		for (DTOEvaluationReqRecommendationLine requestLine : evaluationReq.getRecommendations()) {
			DTORecommendationLine line = FlatObjectUtilies
					.convertBetweenCompatibleTypes(requestLine, DTORecommendationLine.class);
			// Recommendations get fresh GUI ids for the same reason as the detail lines above.
			line.setId(SequentialUUID.guiUUID());
			recommendations.add(line);
		}
		values.addValue("recommendations",
				FlatObjectUtilies.processCollection(recommendations, "recommendations"));

		return values;
	}

}
