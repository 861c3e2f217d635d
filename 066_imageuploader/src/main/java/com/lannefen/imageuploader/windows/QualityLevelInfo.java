/*
 * One parsed quality level: a name, a reference size and a scale factor.
 */
package com.lannefen.imageuploader.windows;

public class QualityLevelInfo{
    public String name;
    public int width;
    public int height;
    public float scale;
}
