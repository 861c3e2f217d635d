// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.persistence;

import blackboard.persist.BbPersistenceManager;
import blackboard.persist.DatabaseContainer;

/** Gives the persistence manager of the database. */
public class PersistenceService {

    public BbPersistenceManager getDbPersistenceManager() {
        return BbPersistenceManager.getInstance(DatabaseContainer.getDefaultInstance());
    }
}
