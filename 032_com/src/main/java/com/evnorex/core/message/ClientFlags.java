package com.evnorex.core.message;

/**
 * How the client runs: whether its text fields copy and paste by themselves
 * (-Dpersonal.manualClipboard=true), as where the system's clipboard keys don't reach them.
 */
public final class ClientFlags {
    public static boolean manualClipboard = Boolean.getBoolean("personal.manualClipboard");

    private ClientFlags() {
    }
}
