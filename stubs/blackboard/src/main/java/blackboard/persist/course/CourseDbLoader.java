// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.course;

import blackboard.data.course.Course;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.Loader;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Loads courses. */
public class CourseDbLoader implements Loader {

    public static final class Default {
        public static CourseDbLoader getInstance() throws PersistenceException {
            return new CourseDbLoader();
        }
    }

    public Course loadById(Id id) throws KeyNotFoundException, PersistenceException {
        return Store.load(Course.class, id);
    }

    public Course loadByBatchUid(String batchUid) throws KeyNotFoundException, PersistenceException {
        for (Course c : Store.all(Course.class)) {
            if (c.getBatchUid().equals(batchUid)) {
                return c;
            }
        }
        throw new KeyNotFoundException("Course " + batchUid + " not found");
    }
}
