// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.course;

import blackboard.base.BbList;
import blackboard.data.course.CourseMembership;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.Loader;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Loads enrolments. */
public class CourseMembershipDbLoader implements Loader {

    public static final class Default {
        public static CourseMembershipDbLoader getInstance() throws PersistenceException {
            return new CourseMembershipDbLoader();
        }
    }

    public CourseMembership loadByCourseAndUserId(Id courseId, Id userId) throws KeyNotFoundException, PersistenceException {
        for (CourseMembership m : Store.all(CourseMembership.class)) {
            if (m.getCourseId().equals(courseId) && m.getUserId().equals(userId)) {
                return m;
            }
        }
        throw new KeyNotFoundException("User " + userId + " is not in course " + courseId);
    }

    public BbList loadByCourseId(Id courseId) throws KeyNotFoundException, PersistenceException {
        return loadByCourseIdAndRole(courseId, null);
    }

    /** @param role the role asked for, or null for every enrolment */
    public BbList loadByCourseIdAndRole(Id courseId, CourseMembership.Role role) throws KeyNotFoundException, PersistenceException {
        BbList list = new BbList();
        for (CourseMembership m : Store.all(CourseMembership.class)) {
            if (m.getCourseId().equals(courseId) && (role == null || m.getRole() == role)) {
                list.add(m);
            }
        }
        return list;
    }
}
