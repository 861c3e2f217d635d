// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.content;

import blackboard.data.ValidationException;
import blackboard.data.content.Content;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Saves course content. */
public class ContentDbPersister {

    public void persist(Content content) throws ValidationException, PersistenceException {
        if (content.getTitle() == null || content.getCourseId() == null) {
            throw new ValidationException("Content needs a title and a course");
        }
        Store.save(content);
    }
}
