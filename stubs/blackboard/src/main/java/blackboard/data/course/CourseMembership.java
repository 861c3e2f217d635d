// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.course;

import blackboard.data.BbObject;
import blackboard.persist.Id;

/** A user's enrolment in a course, with the role held there. */
public class CourseMembership extends BbObject {

    /** The course roles, by their field names. */
    public static final class Role {
        public static final Role STUDENT = new Role("STUDENT");
        public static final Role INSTRUCTOR = new Role("INSTRUCTOR");
        public static final Role TEACHING_ASSISTANT = new Role("TEACHING_ASSISTANT");
        public static final Role GRADER = new Role("GRADER");
        private static final Role[] ALL = { STUDENT, INSTRUCTOR, TEACHING_ASSISTANT, GRADER };

        private final String fieldName;

        private Role(String fieldName) {
            this.fieldName = fieldName;
        }

        public String toFieldName() {
            return fieldName;
        }

        /** @return the role of that field name, or null when there is none */
        public static Role fromFieldName(String fieldName, Class<Role> type) {
            for (Role r : ALL) {
                if (r.fieldName.equals(fieldName)) {
                    return r;
                }
            }
            return null;
        }
    }

    private final Id courseId;
    private final Id userId;
    private final Role role;

    public CourseMembership(Id courseId, Id userId, Role role) {
        this.courseId = courseId;
        this.userId = userId;
        this.role = role;
    }

    public Id getCourseId() {
        return courseId;
    }

    public Id getUserId() {
        return userId;
    }

    public Role getRole() {
        return role;
    }
}
