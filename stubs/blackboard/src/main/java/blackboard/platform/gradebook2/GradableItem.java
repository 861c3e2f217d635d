// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.gradebook2;

import java.util.Calendar;

import blackboard.data.gradebook.Lineitem;
import blackboard.persist.DataType;
import blackboard.persist.Id;

/** The gradebook's view of a grade center column: its changes go to the column. */
public class GradableItem {

    public static final DataType DATA_TYPE = new DataType(GradableItem.class);

    private final Lineitem lineitem;
    private Calendar dateModified;
    private Id gradingSchemaId;

    public GradableItem(Lineitem lineitem) {
        this.lineitem = lineitem;
    }

    Lineitem getLineitem() {
        return lineitem;
    }

    public Id getId() { return lineitem.getId(); }
    public String getTitle() { return lineitem.getName(); }
    public void setTitle(String title) { lineitem.setName(title); }
    public Calendar getDateModified() { return dateModified; }
    public void setDateModified(Calendar date) { this.dateModified = date; }
    public double getPoints() { return lineitem.getPointsPossible(); }
    public void setPoints(double points) { lineitem.setPointsPossible((float) points); }
    public void setAssessmentId(Id id) { lineitem.setAssessmentId(id.toExternalString(), Lineitem.AssessmentLocation.EXTERNAL); }
    public boolean isVisibleToStudents() { return lineitem.getIsAvailable(); }
    public void setVisibleToStudents(boolean visible) { lineitem.setIsAvailable(visible); }
    public boolean isScorable() { return lineitem.getOutcomeDefinition().isScorable(); }
    public void setScorable(boolean scorable) { lineitem.getOutcomeDefinition().setScorable(scorable); }
    public Id getGradingSchemaId() { return gradingSchemaId; }
    public void setGradingSchemaId(Id id) { this.gradingSchemaId = id; }
}
