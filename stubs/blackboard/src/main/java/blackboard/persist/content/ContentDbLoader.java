// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.persist.content;

import blackboard.base.BbList;
import blackboard.data.content.Content;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.Loader;
import blackboard.persist.PersistenceException;
import blackboard.persist.Store;

/** Loads course content. */
public class ContentDbLoader implements Loader {

    public static final class Default {
        public static ContentDbLoader getInstance() throws PersistenceException {
            return new ContentDbLoader();
        }
    }

    public Content loadById(Id id) throws KeyNotFoundException, PersistenceException {
        return Store.load(Content.class, id);
    }

    /** @return the items whose parent is the folder; @throws KeyNotFoundException when there is no such folder */
    public BbList loadChildren(Id folderId) throws KeyNotFoundException, PersistenceException {
        Store.load(Content.class, folderId);
        BbList children = new BbList();
        for (Content c : Store.all(Content.class)) {
            if (folderId.equals(c.getParentId())) {
                children.add(c);
            }
        }
        return children;
    }
}
