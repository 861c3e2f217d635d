// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.gradebook;

import java.util.Calendar;

import blackboard.data.BbObject;
import blackboard.data.ValidationException;
import blackboard.data.gradebook.impl.Outcome;
import blackboard.persist.Id;

/** A student's grade in a grade center column, with the attempts behind it. */
public class Score extends BbObject {

    private Id courseMembershipId;
    private Id lineitemId;
    private String grade;
    private Calendar dateChanged;
    private final Outcome outcome = new Outcome();

    public Id getCourseMembershipId() { return courseMembershipId; }
    public void setCourseMembershipId(Id id) { this.courseMembershipId = id; }
    public Id getLineitemId() { return lineitemId; }
    public void setLineitemId(Id id) { this.lineitemId = id; }
    public String getGrade() { return grade; }
    public void setGrade(String grade) { this.grade = grade; }
    public Calendar getDateChanged() { return dateChanged; }
    public void setDateChanged() { this.dateChanged = Calendar.getInstance(); }
    public void setDateChanged(Calendar dateChanged) { this.dateChanged = dateChanged; }
    public Outcome getOutcome() { return outcome; }

    public void validate() throws ValidationException {
        if (courseMembershipId == null || lineitemId == null) {
            throw new ValidationException("A score needs a course membership and a column");
        }
    }
}
