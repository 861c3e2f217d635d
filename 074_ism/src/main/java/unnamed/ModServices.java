/*
 * Static holder through which the mod's info, bootstrap, context and handle are exchanged. The
 * info must be set before ModBootstrap.initialize runs, and that method stores the context and
 * handle through the package-private setters. getInitializer throws until a bootstrap is set,
 * while the other getters return null until their setter has run.
 */
package unnamed;

/** Where the mod entry finds its services: its info, bootstrap, context and handle. */
public final class ModServices {

    private static ModInfo modInfo;
    private static ModBootstrap bootstrap;
    /**
     * The context and handle are typed as Object, so callers must cast them.
     */
    private static Object context;
    private static Object handle;

    private ModServices() {
    }

    public static void setModInfo(ModInfo info) {
        modInfo = info;
    }

    public static ModInfo getModInfo() {
        return modInfo;
    }

    public static void setBootstrap(ModBootstrap modBootstrap) {
        bootstrap = modBootstrap;
    }

    public static ModBootstrap getInitializer() {
        if (bootstrap == null) {
            throw new IllegalStateException("No bootstrap set");
        }
        return bootstrap;
    }

    static void setContext(Object modContext) {
        context = modContext;
    }

    static void setHandle(Object modHandle) {
        handle = modHandle;
    }

    public static Object getContext() {
        return context;
    }

    public static Object getHandle() {
        return handle;
    }
}
