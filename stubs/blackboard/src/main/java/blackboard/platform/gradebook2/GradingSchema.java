// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.gradebook2;

import blackboard.data.BbObject;

/** How a column's grades are shown (points, percent, letter...). */
public class GradingSchema extends BbObject {

    private final String title;

    public GradingSchema(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
