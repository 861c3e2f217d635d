// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.gradebook;

import java.util.Calendar;

import blackboard.data.BbObject;
import blackboard.data.ValidationException;
import blackboard.data.gradebook.impl.OutcomeDefinition;
import blackboard.persist.DataType;
import blackboard.persist.Id;

/** A grade center column of a course. */
public class Lineitem extends BbObject {

    public static final DataType LINEITEM_DATA_TYPE = new DataType(Lineitem.class);

    public enum AssessmentLocation { INTERNAL, EXTERNAL }

    private final OutcomeDefinition outcomeDefinition;
    private String name;
    private Id courseId;
    private Calendar dateAdded;
    private boolean isAvailable;
    private String type;
    private float pointsPossible;
    private String attemptHandlerUrl;
    private String assessmentId;
    private AssessmentLocation assessmentLocation;

    public Lineitem() {
        this(new OutcomeDefinition());
    }

    /** The column of a loaded outcome definition, which shares its id. */
    public Lineitem(OutcomeDefinition outcomeDefinition) {
        this.outcomeDefinition = outcomeDefinition;
        setId(outcomeDefinition.getId());
    }

    @Override
    public void setId(Id id) {
        super.setId(id);
        outcomeDefinition.setId(id);
    }

    public OutcomeDefinition getOutcomeDefinition() { return outcomeDefinition; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Id getCourseId() { return courseId; }
    public void setCourseId(Id courseId) { this.courseId = courseId; }
    public Calendar getDateAdded() { return dateAdded; }
    public void setDateAdded() { this.dateAdded = Calendar.getInstance(); }
    public boolean getIsAvailable() { return isAvailable; }
    public void setIsAvailable(boolean isAvailable) { this.isAvailable = isAvailable; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public float getPointsPossible() { return pointsPossible; }
    public void setPointsPossible(float pointsPossible) { this.pointsPossible = pointsPossible; }
    public String getAttemptHandlerUrl() { return attemptHandlerUrl; }
    public void setAttemptHandlerUrl(String url) { this.attemptHandlerUrl = url; }
    public Object getAssessmentId() { return assessmentId; }
    public AssessmentLocation getAssessmentLocation() { return assessmentLocation; }

    public void setAssessmentId(String assessmentId, AssessmentLocation location) {
        this.assessmentId = assessmentId;
        this.assessmentLocation = location;
    }

    public void validate() throws ValidationException {
        if (name == null || name.isEmpty() || courseId == null) {
            throw new ValidationException("A column needs a name and a course");
        }
    }
}
