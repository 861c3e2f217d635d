// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit;

/** The host's state for the current function call. */
public class PluginContext {
}
