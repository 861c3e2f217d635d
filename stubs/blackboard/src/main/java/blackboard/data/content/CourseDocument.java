// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.content;

import blackboard.persist.DataType;

/** A document (or folder) in a course's content. */
public class CourseDocument extends Content {

    public static final DataType DATA_TYPE = new DataType(CourseDocument.class);
}
