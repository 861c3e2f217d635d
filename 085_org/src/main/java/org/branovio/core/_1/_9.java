package org.branovio.core._1;

/**
 * A counter the obfuscator added; the cache classes read it.
 */
public class _9 {
    public static int _1_2;
}
