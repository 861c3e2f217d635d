package com.evnorex.personal.view.transfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;

import com.evnorex.core.transfer.dnd.flavor.FlavorHolder;

/**
 * Finds the flavours of a drag that the program takes beyond files and links.
 */
public final class TransferHelper {
    private TransferHelper() {
    }

    /** The program's own item flavour when the drag offers it, else null. */
    public static DataFlavor findFlavor(DropTargetDragEvent event) {
        return event.isDataFlavorSupported(FlavorHolder.CUSTOM_FLAVOR) ? FlavorHolder.CUSTOM_FLAVOR : null;
    }
}
