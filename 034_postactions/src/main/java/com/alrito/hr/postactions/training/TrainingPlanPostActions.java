/*
 * Supports editing a training plan: it keeps the header estimated cost in step with detail-line
 * costs and builds course detail lines from the plan's skill lines. The collectCourses action
 * walks each skill line and queries the humanresource service for course skill-development records
 * that match the skill at or above the expected level. It loads the first course found and turns
 * it into a not-started line for the same employee. The course costs are summed into
 * estimatedCost, and the new lines are returned as the details value.
 */
package com.alrito.hr.postactions.training;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.details.DTOTrainingCourseSkillDevelopment;
import com.alrito.modules.humanresource.contracts.details.DTOTrainingPlanCourseLine;
import com.alrito.modules.humanresource.contracts.details.DTOTrainingPlanSkillLine;
import com.alrito.modules.humanresource.contracts.entities.DTOTrainingCourse;
import com.alrito.modules.humanresource.enums.TrainingCourseStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActionsClass(entityTypes = { "TrainingPlan" })
public class TrainingPlanPostActions {

	// Fires when a detail line's estimated cost changes. It adds the field's current value to
	// costSum, which comes from the details.estimatedCost sums setting, and writes the result to
	// the header estimatedCost.
	@PostActor(value = "details.estimatedCost", sums = { "details.estimatedCost" })
	public ListOfGenericValues postEstCost(ActionContext context, BigDecimal costSum) {
		ListOfGenericValues values = new ListOfGenericValues();
		costSum = costSum.add((BigDecimal) context.fieldValue());
		values.addValue("estimatedCost", costSum);
		return values;
	}

	// Builds at most one course line per skill line. Lines with no matching course are dropped, so
	// the result can have fewer lines than skillLines, or none.
	@GUIAction(id = "collectCourses", contextFields = { "skillLines" })
	public GUIActionResult distributeCourses(ActionContext actionContext, List<DTOTrainingPlanSkillLine> skillLines) {
		BigDecimal totalCost = BigDecimal.ZERO;
		GUIActionResult result = new GUIActionResult();
		List<DTOTrainingPlanCourseLine> planLines = new ArrayList<>();
		List<String> columnsToget = Arrays.asList("courseId");
		List<DTOTabularResult> courses = null;
		for (DTOTrainingPlanSkillLine skillLine : skillLines) {
			DTOTrainingPlanCourseLine trPlanLine = new DTOTrainingPlanCourseLine();
			courses = fetchCriteria(columnsToget, skillLine);
			// Only the first matching course is used. If no course matches, the skill line is
			// skipped.
			if (courses.isEmpty())
				continue;
			String courseId = courses.get(0).getStr("courseId".toString());

			// The course id from the search is resolved to a TrainingCourse reference. That
			// reference is stored on the line and also loaded in full so its estimated cost can be
			// read.
			EntityReferenceData course = ActionContextUtils.findRefById("TrainingCourse", courseId);
			DTOTrainingCourse dtoCourse = ActionContextUtils.getReference(actionContext, course);

			trPlanLine.setEmployee(skillLine.getEmployee());
			trPlanLine.setCourse(course);
			trPlanLine.setCourseStatus(TrainingCourseStatus.NotStarted.toString());
			trPlanLine.setEstimatedCost(dtoCourse.getEstimatedCost());

			// Running total across the lines built so far. estimatedCost is rewritten on each
			// iteration, so the last write holds the full sum. With costs 100 and 50 it is set to
			// 100, then 150. If no skill line finds a course, estimatedCost is not set at all.
			totalCost = totalCost.add(trPlanLine.getEstimatedCost());
			result.addUpdatedValues("estimatedCost", totalCost);

			planLines.add(trPlanLine);
		}
		// The planned lines are flattened under the details collection name so they can be
		// returned as the details field value, even when the list is empty.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(planLines, "details");
		result.addUpdatedValues("details", flatLines);
		return result;

	}

	// The criteria match a skill equal to the line's skill id as text and a level at or above the
	// line's expected skill level, and only courseId is fetched. The line's skill must be set,
	// because its id is read directly.
	private List<DTOTabularResult> fetchCriteria(List<String> columnsToget, DTOTrainingPlanSkillLine skillLine) {
		List<DTOTabularResult> courses;
		DTOCriteriaBuilder.DTOExpressionBuilder coursesCriteria = DTOCriteriaBuilder.create().field("skill").equal(skillLine.getSkill().getId().toString()).and().field("level")
				.greaterThanOrEqual(skillLine.getExpectedSkillLevel());
		courses = ServiceUtility.searchFor("humanresource", DTOTrainingCourseSkillDevelopment.class.getName(), columnsToget, coursesCriteria.build(), -1);
		return courses;
	}

}
