package unnamed;

/** The running mod as other code reaches it: its context and its info. */
public final class ModHandle {

    private final ModContext context;

    public ModHandle(ModContext context) {
        this.context = context;
    }

    public ModContext getContext() {
        return context;
    }

    public ModInfo getInfo() {
        return context.getInfo();
    }
}
