/*
 * Controls which rate and flag fields of an evaluation element can be edited, and fills rate
 * values when related fields change. The targetOfEvaluation value splits the fields into two
 * groups: upper, lower, peer, self and external belong to EmployeeEvaluation, while course,
 * instructor and student belong to TrainingCourse. Pre-validators return Enabled or Disabled for
 * each field. Post-actors name the fields to re-check after a change, so changing the target or a
 * usedIn flag re-runs those checks. Post-actors return the values to set as a ListOfGenericValues.
 */
package com.alrito.hr.postactions.training;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "EvaluationElement" })
public class EvaluationElemntPostActions {

	// All five employee rate fields share this check. Each one lists its own usedIn flag and
	// targetOfEvaluation as context, which line up with applied and targetType. A rate is editable
	// only when the target is EmployeeEvaluation and its flag is set. For example, target
	// TrainingCourse with the flag true still gives Disabled, because the target check runs first.
	@PreValidators({ @PreValidator(value = "externalEvalRate", contextFields = { "usedInExternalEval", "targetOfEvaluation" }),
			@PreValidator(value = "lowerEvalRate", contextFields = { "usedInLowerEval", "targetOfEvaluation" }),
			@PreValidator(value = "peerEvalRate", contextFields = { "usedInPeerEval", "targetOfEvaluation" }),
			@PreValidator(value = "selfEvalRate", contextFields = { "usedInSelfEval", "targetOfEvaluation" }),
			@PreValidator(value = "upperEvalRate", contextFields = { "usedInUpperEval", "targetOfEvaluation" }) })
	public WidgetState prevalidateEmpRates(ActionContext context, Boolean applied, String targetType) {
		if (ObjectChecker.areNotEqual(targetType, "EmployeeEvaluation")) {
			return WidgetState.Disabled;
		}
		if (ObjectChecker.isTrue(applied)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	// Works the same way as prevalidateEmpRates for the course, instructor and student rates, but
	// the target that allows editing is TrainingCourse instead of EmployeeEvaluation.
	@PreValidators({ @PreValidator(value = "courseEvalRate", contextFields = { "usedInCourseEval", "targetOfEvaluation" }),
			@PreValidator(value = "instructorEvalRate", contextFields = { "usedInInstructorEval", "targetOfEvaluation" }),
			@PreValidator(value = "studentEvalRate", contextFields = { "usedInStudentEval", "targetOfEvaluation" }) })
	public WidgetState prevalidateCourseRates(ActionContext context, Boolean applied, String targetType) {
		if (ObjectChecker.areNotEqual(targetType, "TrainingCourse")) {
			return WidgetState.Disabled;
		}
		if (ObjectChecker.isTrue(applied)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}

	}

	// Enables the five employee usedIn flags whenever the target is EmployeeEvaluation, whatever
	// the flags' own values are. A flag can therefore be switched on before its paired rate
	// becomes editable.
	@PreValidators({ @PreValidator(value = "usedInExternalEval", contextFields = { "targetOfEvaluation" }),
			@PreValidator(value = "usedInLowerEval", contextFields = { "targetOfEvaluation" }),
			@PreValidator(value = "usedInPeerEval", contextFields = { "targetOfEvaluation" }),
			@PreValidator(value = "usedInSelfEval", contextFields = { "targetOfEvaluation" }),
			@PreValidator(value = "usedInUpperEval", contextFields = { "targetOfEvaluation" }) })
	public WidgetState prevalidateEmpBoolean(ActionContext context, String targetType) {
		if (ObjectChecker.areNotEqual(targetType, "EmployeeEvaluation")) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Course-side counterpart: the three course flags are editable only while the target is
	// TrainingCourse.
	@PreValidators({ @PreValidator(value = "usedInCourseEval", contextFields = { "targetOfEvaluation" }),
			@PreValidator(value = "usedInInstructorEval", contextFields = { "targetOfEvaluation" }),
			@PreValidator(value = "usedInStudentEval", contextFields = { "targetOfEvaluation" }) })
	public WidgetState prevalidateCourseBoolean(ActionContext context, String targetType) {
		if (ObjectChecker.areNotEqual(targetType, "TrainingCourse")) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Runs when targetOfEvaluation changes and asks for all sixteen flag and rate fields to be
	// checked again, so both groups flip between enabled and disabled together.
	@PostActor(value = "targetOfEvaluation", fieldsToPrevalidate = { "usedInUpperEval", "upperEvalRate", "usedInPeerEval", "peerEvalRate", "usedInSelfEval",
			"selfEvalRate", "usedInLowerEval", "lowerEvalRate", "usedInExternalEval", "externalEvalRate", "usedInCourseEval", "courseEvalRate", "usedInStudentEval",
			"studentEvalRate", "usedInInstructorEval", "instructorEvalRate" })
	public ListOfGenericValues postTargetType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Switching to EmployeeEvaluation zeroes the three course-side rates, which that target
		// disables. The usedIn flags keep their values.
		if (ObjectChecker.areEqual(context.fieldValue(), "EmployeeEvaluation")) {
			values.addValue("instructorEvalRate", BigDecimal.ZERO);
			values.addValue("courseEvalRate", BigDecimal.ZERO);
			values.addValue("studentEvalRate", BigDecimal.ZERO);
		}
		// Switching to TrainingCourse zeroes the five employee-side rates. A target that matches
		// neither branch returns an empty list, so no rate is reset.
		if (ObjectChecker.areEqual(context.fieldValue(), "TrainingCourse")) {
			values.addValue("upperEvalRate", BigDecimal.ZERO);
			values.addValue("lowerEvalRate", BigDecimal.ZERO);
			values.addValue("peerEvalRate", BigDecimal.ZERO);
			values.addValue("externalEvalRate", BigDecimal.ZERO);
			values.addValue("selfEvalRate", BigDecimal.ZERO);
		}

		return values;
	}

	// Each usedIn flag only triggers a re-check of its paired rate. The empty list sets no values,
	// so turning a flag off disables the rate but keeps its stored value.
	@PostActors({ @PostActor(value = "usedInUpperEval", fieldsToPrevalidate = { "upperEvalRate" }),
			@PostActor(value = "usedInPeerEval", fieldsToPrevalidate = { "peerEvalRate" }), @PostActor(value = "usedInSelfEval", fieldsToPrevalidate = { "selfEvalRate" }),
			@PostActor(value = "usedInLowerEval", fieldsToPrevalidate = { "lowerEvalRate" }),
			@PostActor(value = "usedInExternalEval", fieldsToPrevalidate = { "externalEvalRate" }),
			@PostActor(value = "usedInCourseEval", fieldsToPrevalidate = { "courseEvalRate" }),
			@PostActor(value = "usedInStudentEval", fieldsToPrevalidate = { "studentEvalRate" }),
			@PostActor(value = "usedInInstructorEval", fieldsToPrevalidate = { "instructorEvalRate" }) })
	public ListOfGenericValues postUsedBoolean(ActionContext context) {
		return new ListOfGenericValues();
	}

	// Copies the new defaultWeight into all eight rate fields, in both groups, whatever the target
	// or flags are, so disabled rates are overwritten too. For example, a default weight of 10
	// sets every rate to 10. No fields are listed for a re-check.
	@PostActor(value = "defaultWeight")
	public ListOfGenericValues postDefaultValue(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		Object fieldValue = context.getFieldValue();
		listOfGenericValues.addValue("upperEvalRate", fieldValue);
		listOfGenericValues.addValue("peerEvalRate", fieldValue);
		listOfGenericValues.addValue("selfEvalRate", fieldValue);
		listOfGenericValues.addValue("lowerEvalRate", fieldValue);
		listOfGenericValues.addValue("externalEvalRate", fieldValue);
		listOfGenericValues.addValue("courseEvalRate", fieldValue);
		listOfGenericValues.addValue("studentEvalRate", fieldValue);
		listOfGenericValues.addValue("instructorEvalRate", fieldValue);
		return listOfGenericValues;
	}
}
