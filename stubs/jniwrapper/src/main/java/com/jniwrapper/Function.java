// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper;

/** A function of a native library; with no Windows here, calling it fails. */
public final class Function {
    private final String library;
    private final String name;

    public Function(String library, String name) {
        this.library = library;
        this.name = name;
    }

    public void invoke(Object returnValue, Object... arguments) {
        throw new UnsupportedOperationException(library + " " + name + ": no Windows on this machine");
    }
}
