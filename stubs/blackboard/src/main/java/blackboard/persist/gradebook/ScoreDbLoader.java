// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.gradebook;

import blackboard.data.gradebook.Score;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.Loader;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Loads scores. */
public class ScoreDbLoader implements Loader {

    public static final class Default {
        public static ScoreDbLoader getInstance() throws PersistenceException {
            return new ScoreDbLoader();
        }
    }

    public Score loadByCourseMembershipIdAndLineitemId(Id membershipId, Id lineitemId) throws KeyNotFoundException, PersistenceException {
        for (Score s : Store.all(Score.class)) {
            if (s.getCourseMembershipId().equals(membershipId) && s.getLineitemId().equals(lineitemId)) {
                return s;
            }
        }
        throw new KeyNotFoundException("No score of " + membershipId + " in " + lineitemId);
    }
}
