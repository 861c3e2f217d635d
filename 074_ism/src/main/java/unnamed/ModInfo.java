package unnamed;

/** The Minecraft version the mod is built for and the mod's own version. */
public final class ModInfo {

    private final String mcVersion;
    private final String version;

    public ModInfo(String mcVersion, String version) {
        this.mcVersion = mcVersion;
        this.version = version;
    }

    public String getMcVersion() {
        return mcVersion;
    }

    public String getVersion() {
        return version;
    }
}
