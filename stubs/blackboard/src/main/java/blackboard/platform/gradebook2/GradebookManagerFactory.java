// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.gradebook2;

import blackboard.data.gradebook.Lineitem;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.Store;

/** Gives the gradebook manager. */
public final class GradebookManagerFactory {

    private GradebookManagerFactory() {
    }

    public static GradebookManager getInstanceWithoutSecurityCheck() {
        return new GradebookManager() {
            @Override
            public void persistGradebookItem(GradableItem item) {
                Store.save(item.getLineitem());
            }

            @Override
            public GradableItem getGradebookItem(Id id) throws KeyNotFoundException {
                return new GradableItem(Store.load(Lineitem.class, id));
            }

            @Override
            public GradingSchema getGradingSchema(Id id) throws KeyNotFoundException {
                return Store.load(GradingSchema.class, id);
            }
        };
    }
}
