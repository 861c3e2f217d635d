// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.course;

import blackboard.data.BbObject;
import blackboard.persist.DataType;

/** A course, known outside Learn by its batch uid. */
public class Course extends BbObject {

    public static final DataType DATA_TYPE = new DataType(Course.class);

    private final String batchUid;
    private final String title;

    public Course(String batchUid, String title) {
        this.batchUid = batchUid;
        this.title = title;
    }

    public String getBatchUid() {
        return batchUid;
    }

    public String getTitle() {
        return title;
    }
}
