package org.branovio.core._1._1;

/**
 * The mouse option that only VIP members may turn on (the settings page's second mouse check box).
 */
public class _0_2 {
    public static boolean _0_3;
}
