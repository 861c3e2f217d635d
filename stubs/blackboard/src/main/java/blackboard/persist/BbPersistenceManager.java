// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist;

import blackboard.persist.content.ContentDbPersister;
import blackboard.persist.course.CourseDbLoader;
import blackboard.persist.gradebook.LineitemDbPersister;
import blackboard.persist.gradebook.ScoreDbLoader;
import blackboard.persist.gradebook.ScoreDbPersister;
import blackboard.persist.gradebook.impl.OutcomeDefinitionDbLoader;

/** Hands out ids, loaders and persisters of the database. */
public class BbPersistenceManager {

    private static final BbPersistenceManager INSTANCE = new BbPersistenceManager();

    public static BbPersistenceManager getInstance(DatabaseContainer container) {
        return INSTANCE;
    }

    /** @return the id of that external form; @throws PersistenceException when it is no id */
    public Id generateId(DataType type, String external) throws PersistenceException {
        return Id.parse(external);
    }

    public Loader getLoader(String name) throws PersistenceException {
        switch (name) {
        case "ScoreDbLoader":
            return ScoreDbLoader.Default.getInstance();
        case "CourseDbLoader":
            return CourseDbLoader.Default.getInstance();
        case "OutcomeDefinitionDbLoader":
            return new OutcomeDefinitionDbLoader();
        default:
            throw new PersistenceException("No loader " + name);
        }
    }

    public Object getPersister(String name) throws PersistenceException {
        switch (name) {
        case "ContentDbPersister":
            return new ContentDbPersister();
        case "LineitemDbPersister":
            return new LineitemDbPersister();
        case "ScoreDbPersister":
            return ScoreDbPersister.Default.getInstance();
        default:
            throw new PersistenceException("No persister " + name);
        }
    }
}
