// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.gradebook;

import blackboard.data.ValidationException;
import blackboard.data.gradebook.Lineitem;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Saves grade center columns. */
public class LineitemDbPersister {

    public void persist(Lineitem lineitem) throws ValidationException, PersistenceException {
        lineitem.validate();
        Store.save(lineitem);
    }
}
