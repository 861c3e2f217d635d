// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.gradebook2.impl;

import blackboard.data.gradebook.Lineitem;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.persist.Store;

/** Reads and writes gradebook columns. */
public final class GradableItemDAO {

    public static GradableItemDAO get() {
        return new GradableItemDAO();
    }

    public GradableItem loadById(Id id) throws KeyNotFoundException {
        return new GradableItem(Store.load(Lineitem.class, id));
    }

    /** Saves the column the item shows. */
    public void persist(GradableItem item) throws KeyNotFoundException {
        Store.save(Store.load(Lineitem.class, item.getId()));
    }

    /** Points the column at the content item that is assessed in it. */
    public void updateLinkIdById(Id id, String contentItemId) {
        try {
            loadById(id).setAssessmentId(blackboard.persist.BbPersistenceManager.getInstance(null)
                    .generateId(Lineitem.LINEITEM_DATA_TYPE, contentItemId));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
