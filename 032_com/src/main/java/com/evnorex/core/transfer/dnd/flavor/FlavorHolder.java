package com.evnorex.core.transfer.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

/**
 * The flavour in which the program's own panels hand on an item (its number as text).
 */
public final class FlavorHolder {
    public static final DataFlavor CUSTOM_FLAVOR = new DataFlavor("application/x-personal-item;class=java.lang.String",
            "item");

    private FlavorHolder() {
    }
}
