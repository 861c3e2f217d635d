// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.gradebook2;

import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.platform.security.authentication.BbSecurityException;

/** The gradebook's columns and grading schemas. */
public interface GradebookManager {

    void persistGradebookItem(GradableItem item) throws BbSecurityException;

    GradableItem getGradebookItem(Id id) throws KeyNotFoundException, BbSecurityException;

    GradingSchema getGradingSchema(Id id) throws KeyNotFoundException, BbSecurityException;
}
