// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data;

import blackboard.persist.Id;

/** An object kept in Learn's database, known by its id once saved. */
public abstract class BbObject {

    private Id id;

    public Id getId() {
        return id;
    }

    public void setId(Id id) {
        this.id = id;
    }
}
