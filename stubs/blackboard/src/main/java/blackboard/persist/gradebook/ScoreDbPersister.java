// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.gradebook;

import blackboard.data.ValidationException;
import blackboard.data.gradebook.Score;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Saves and deletes scores. */
public class ScoreDbPersister {

    public static final class Default {
        public static ScoreDbPersister getInstance() throws PersistenceException {
            return new ScoreDbPersister();
        }
    }

    public void persist(Score score) throws ValidationException, PersistenceException {
        score.validate();
        Store.save(score);
    }

    public void deleteById(Id id) throws KeyNotFoundException, PersistenceException {
        Store.load(Score.class, id);
        Store.delete(id);
    }
}
