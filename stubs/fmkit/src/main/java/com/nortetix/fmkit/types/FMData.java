// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit.types;

import com.nortetix.fmkit.PluginContext;

/** A container field's value: here, the path of the file it refers to. */
public class FMData extends FMType {
    private final String path;

    public FMData(String path) {
        this.path = path;
    }

    public String getStringData(PluginContext context) {
        return path;
    }
}
