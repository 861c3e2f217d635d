// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.user;

import blackboard.data.user.User;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.Loader;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Loads users. */
public class UserDbLoader implements Loader {

    public static final class Default {
        public static UserDbLoader getInstance() throws PersistenceException {
            return new UserDbLoader();
        }
    }

    public User loadById(Id id) throws KeyNotFoundException, PersistenceException {
        return Store.load(User.class, id);
    }

    public User loadByBatchUid(String batchUid) throws KeyNotFoundException, PersistenceException {
        for (User u : Store.all(User.class)) {
            if (u.getBatchUid().equals(batchUid)) {
                return u;
            }
        }
        throw new KeyNotFoundException("User " + batchUid + " not found");
    }
}
