package org.branovio._0._2._0._0._1;

/**
 * The part of a component that a colour group paints.
 */
public enum ColorPart {
    UNKNOWN, BACKGROUND, FOREGROUND
}
