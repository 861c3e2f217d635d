// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.gradebook.impl;

import java.util.Calendar;

import blackboard.data.BbObject;
import blackboard.persist.Id;

/** One attempt of an outcome, pointing at the submitted work by its link ref id. */
public class Attempt extends BbObject implements IAttempt {

    private Status status = Status.NOT_ATTEMPTED;
    private String linkRefId;
    private String studentComments;
    private Id outcomeId;
    private Calendar attemptedDate;

    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public String getLinkRefId() { return linkRefId; }
    public void setLinkRefId(String linkRefId) { this.linkRefId = linkRefId; }
    public String getStudentComments() { return studentComments; }
    public void setStudentComments(String studentComments) { this.studentComments = studentComments; }
    public Id getOutcomeId() { return outcomeId; }
    public void setOutcomeId(Id outcomeId) { this.outcomeId = outcomeId; }
    public Calendar getAttemptedDate() { return attemptedDate; }
    public void setAttemptedDate(Calendar attemptedDate) { this.attemptedDate = attemptedDate; }
}
