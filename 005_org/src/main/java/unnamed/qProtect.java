package unnamed;

/**
 * The obfuscator's bootstrap class, which the plug-in's hidden call sites look up. The name of its
 * bootstrap method and the owner, name and type of every call target it resolved are hidden
 * strings, and every one of them is blank in this build, so it holds no bootstrap: each hidden
 * call fails to link with NoSuchMethodError.
 */
public final class qProtect {

    private qProtect() {
    }
}
