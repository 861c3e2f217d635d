// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform;

import blackboard.base.InitializationException;
import blackboard.platform.context.ContextManager;
import blackboard.platform.persistence.PersistenceService;
import blackboard.platform.plugin.PlugInManager;

/** Looks up the platform's services. */
public final class BbServiceManager {

    private BbServiceManager() {
    }

    public static PersistenceService getPersistenceService() {
        return new PersistenceService();
    }

    public static Object lookupService(Class<?> service) throws InitializationException, BbServiceException {
        if (service == ContextManager.class) {
            return new ContextManager();
        }
        if (service == PlugInManager.class) {
            return new PlugInManager();
        }
        throw new BbServiceException("No service " + service.getName());
    }
}
