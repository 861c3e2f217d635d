package org.branovio.api.script;

/**
 * Whether a script or plug-in is to run or to stop.
 */
public enum ScriptManager$State {
    START, STOP
}
