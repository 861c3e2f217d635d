// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.gradebook2.impl;

import blackboard.data.gradebook.Score;
import blackboard.data.gradebook.impl.Attempt;
import blackboard.data.gradebook.impl.IAttempt;
import blackboard.persist.Id;
import blackboard.persist.Store;

/** Writes attempts. */
public final class AttemptDAO {

    public static AttemptDAO get() {
        return new AttemptDAO();
    }

    /** Puts the attempt back among those waiting for a grade. */
    public void setAttemptToNeedsGrading(Id attemptId) {
        for (Score s : Store.all(Score.class)) {
            for (int i = 0; i < s.getOutcome().getAttemptCount(); i++) {
                Attempt a = s.getOutcome().getAttempt(i);
                if (attemptId.equals(a.getId())) {
                    a.setStatus(IAttempt.Status.NEEDS_GRADING);
                }
            }
        }
    }
}
