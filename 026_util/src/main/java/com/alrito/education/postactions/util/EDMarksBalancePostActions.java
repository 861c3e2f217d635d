/*
 * Fills a marks balance from a chosen course definition and keeps the student's totals current.
 * Picking the definition builds one balance line per course line, carrying the course with its up
 * and down marks, and copies the definition's total up mark. Editing a student mark then adds it
 * into the student total and turns that total into a percentage of the total up mark.
 */
package com.alrito.education.postactions.util;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.education.contracts.details.DTOEDCourseLine;
import com.alrito.modules.education.contracts.details.DTOEDMarksBalanceLine;
import com.alrito.modules.education.contracts.entities.DTOEDCourse;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"EDMarksBalance"})
public class EDMarksBalancePostActions {
    @PostActor("edCourseDef")
    public ListOfGenericValues postMBalance(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData markRef = (EntityReferenceData) actionContext.fieldValue();
        // With no reference chosen, nothing is returned and the existing balance lines stay
        // untouched.
        if (ObjectChecker.isNotEmptyOrNull(markRef)) {
            DTOEDCourse courseDef = ActionContextUtils.getReference(actionContext, markRef);
            List<DTOEDMarksBalanceLine> marksLines = new ArrayList<>();
            for (DTOEDCourseLine dtoEDCourseLine : courseDef.getCourses()) {
                // Student marks are not set here; only the course and its mark range are copied.
                DTOEDMarksBalanceLine line = new DTOEDMarksBalanceLine();
                line.setEdCourse(dtoEDCourseLine.getEdCourse());
                line.setUpMark(dtoEDCourseLine.getUpMark());
                line.setDownMark(dtoEDCourseLine.getDownMark());
                marksLines.add(line);
            }

      // The lines are flattened under the balances path, the same field they are stored in.
      FlatObjectList balanceFlatLines =
              FlatObjectUtilies.processCollection(marksLines, "balances");
      values.addValue("balances",
              balanceFlatLines);
      values.addValue("totalUpMark", courseDef.getTotalUpMark());
    }
    return values;
  }

  // Two sums are declared, matching the two BigDecimal arguments after the context.
  @PostActor(value = "balances.studentMark", sums = {"balances.studentMark", "balances.upMark"})
  public ListOfGenericValues sumStudentMarks(ActionContext context, BigDecimal StudentMark,
                                             BigDecimal totalUpMark) {
    ListOfGenericValues genericValues = new ListOfGenericValues();
    BigDecimal fieldID = (BigDecimal) context.fieldValue();
    if (ObjectChecker.isNotEmptyOrZero(fieldID)) {
      // The student total is the edited value plus the StudentMark argument; a null or zero edit
      // returns no values.
      BigDecimal totalStudentMark = fieldID.add(StudentMark);
      genericValues.addValue("totalStudentMark", totalStudentMark);
      // Percentage is 100 times the student total divided by totalUpMark at the percentage scale,
      // e.g. 45 out of 60 gives 75.
      genericValues.addValue("totalStudentMarkPrcentage", NaMaMath.divide(new BigDecimal(100).multiply(totalStudentMark), totalUpMark, ActionContextUtils.getPercentageSacle()));
    }
    return genericValues;
  }

}
