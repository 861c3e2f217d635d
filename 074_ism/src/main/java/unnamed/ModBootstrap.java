package unnamed;

/** Sets the mod up once its info is known: makes its context and handle and hands them to ModServices. */
public final class ModBootstrap {

    public void initialize() {
        if (ModServices.getModInfo() == null) {
            throw new IllegalStateException("The mod info must be set before the bootstrap runs");
        }
        ModContext context = new ModContext(ModServices.getModInfo());
        ModServices.setContext(context);
        ModServices.setHandle(new ModHandle(context));
    }
}
