// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.base;

import java.util.ArrayList;

/** A list of Blackboard objects. */
public class BbList extends ArrayList<Object> {
    private static final long serialVersionUID = 1L;
}
