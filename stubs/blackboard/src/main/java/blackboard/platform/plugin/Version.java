// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.plugin;

/** A release number such as 9.1.0. */
public class Version {

    private final int major, minor, patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
