// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.gradebook.impl;

import blackboard.data.BbObject;
import blackboard.persist.DataType;

/** The definition of a grade center column's outcomes. */
public class OutcomeDefinition extends BbObject {

    public static final DataType DATA_TYPE = new DataType(OutcomeDefinition.class);

    private boolean scorable = true;

    public boolean isScorable() {
        return scorable;
    }

    public void setScorable(boolean scorable) {
        this.scorable = scorable;
    }
}
