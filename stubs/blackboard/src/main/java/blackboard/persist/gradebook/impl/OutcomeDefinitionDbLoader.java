// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.gradebook.impl;

import blackboard.data.gradebook.Lineitem;
import blackboard.data.gradebook.impl.OutcomeDefinition;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.Loader;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Loads the outcome definitions of grade center columns. */
public class OutcomeDefinitionDbLoader implements Loader {

    public OutcomeDefinition loadById(Id id) throws KeyNotFoundException, PersistenceException {
        return Store.load(Lineitem.class, id).getOutcomeDefinition();
    }
}
