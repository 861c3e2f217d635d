// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit.types;

import com.nortetix.fmkit.PluginContext;

/** Colour, size and faces (e.g. "bold+italic") of a run of styled text. */
public class FMCharacterStyle {
    private int[] color;
    private Integer size;
    private String faces;

    public FMCharacterStyle(PluginContext context) {
    }

    public void setColor(int red, int green, int blue, int alpha, PluginContext context) {
        color = new int[]{red, green, blue, alpha};
    }

    public void setSize(int size, PluginContext context) {
        this.size = size;
    }

    public void setFaces(String faces, PluginContext context) {
        this.faces = faces;
    }

    @Override
    public String toString() {
        return "color=" + (color == null ? null : color[0] + "," + color[1] + "," + color[2]) + " size=" + size + " faces=" + faces;
    }
}
