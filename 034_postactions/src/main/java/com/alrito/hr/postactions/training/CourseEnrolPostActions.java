/*
 * Fills course-enrollment form fields as the user edits them. Choosing a plan copies its start and
 * end dates into the header. Changing the end date rewrites a single-line details grid, and
 * inserting a grid line seeds it with the header dates. Each handler returns only the field values
 * to update.
 */
package com.alrito.hr.postactions.training;

import com.alrito.common.constants.GridAction;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOCourseEnrollmentLine;
import com.alrito.modules.humanresource.contracts.entities.DTOTrainingPlan;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "CourseEnrollment" })
public class CourseEnrolPostActions {

    @PostActor("plan")
    public ListOfGenericValues postPlanAction(ActionContext context) {

	ListOfGenericValues values = new ListOfGenericValues();
	// An empty plan clears both dates, so stale dates from a previously chosen plan do not remain.
	if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {

	    EntityReferenceData planRef = (EntityReferenceData) context.fieldValue();
	    DTOTrainingPlan trPlan = ActionContextUtils.getReference(context, planRef);
	    Date startDate = trPlan.getStartDate();
	    Date endDate = trPlan.getEndDate();
	    values.addValue("startDate", startDate);
	    values.addValue("endDate", endDate);
	} else {

	    values.addValue("startDate", null);
	    values.addValue("endDate", null);
	}

	return values;
    }

    @PostActor(value = "endDate", contextFields = { "startDate", "details" })
    public ListOfGenericValues postEndDate(ActionContext context, Date startDate, List<DTOCourseEnrollmentLine> details) {

	ListOfGenericValues values = new ListOfGenericValues();

	// Acts only when exactly one detail line exists. The grid is replaced with a new line that
	// holds just the two dates, so the other fields of the old line are not carried over.
	if (details.size() == 1) {
	    DTOCourseEnrollmentLine line = new DTOCourseEnrollmentLine();
	    List<DTOCourseEnrollmentLine> lines = new ArrayList<>();
	    line.setEndDate((Date) context.fieldValue());
	    line.setStartDate(startDate);
	    lines.add(line);
	    FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
	    values.addValue("details", flatLines);
	}
	return values;

    }

    // Runs on grid line insertion and defaults the new line's dates to the header's current start
    // and end dates.
    @GridActor(fieldId = "details", actions = { GridAction.InsertLine }, contextFields = { "startDate", "endDate" })
    public ListOfGenericValues postDeleteComponentLine(ActionContext context, Date startDate, Date endDate) {
	ListOfGenericValues values = new ListOfGenericValues();
	values.addValue("details.startDate", startDate);
	values.addValue("details.endDate", endDate);
	return values;
    }

}
