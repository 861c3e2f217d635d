// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.P;

import java.util.LinkedHashMap;
import java.util.Map;

/** A node drawn as a geometric shape. */
public class ct extends bO {
    public static final byte RECT = 0;
    public static final byte ROUND_RECT = 1;
    public static final byte ELLIPSE = 2;
    public static final byte DIAMOND = 3;

    private static final Map<Byte, String> NAMES = new LinkedHashMap<>();
    static {
        NAMES.put(RECT, "Rectangle");
        NAMES.put(ROUND_RECT, "RoundRectangle");
        NAMES.put(ELLIPSE, "Ellipse");
        NAMES.put(DIAMOND, "Diamond");
    }

    private byte shapeType = RECT;

    /** The name of each shape type. */
    public static Map<Byte, String> shapeTypeToStringMap() {
        return NAMES;
    }

    public byte getShapeType() {
        return shapeType;
    }

    public void setShapeType(byte shapeType) {
        this.shapeType = shapeType;
    }
}
