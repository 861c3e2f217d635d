package org.branovio._0._2._2;

/**
 * The obfuscator's counter that the image helpers bump.
 */
public class _6 {
    public static int _0_3;
}
