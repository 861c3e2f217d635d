/*
 * Keeps TransferItems in the order they are added and offers them as a Transferable in one flavour
 * only. On request it builds a new list with one tab-separated line per item.
 */
package com.evnorex.personal.view.transfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.List;

/**
 * The items of one drag or copy, handed on as their lines of text in the program's first flavour.
 */
public class TransferBatch implements Transferable {
    private final List<TransferItem> items = new ArrayList<>();

    public void add(TransferItem item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        // A new array on each call, so a caller that changes it does not change what later calls
        // return.
        return new DataFlavor[] {TransferItem.PRIMARY_ITEM_FLAVOR};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return TransferItem.PRIMARY_ITEM_FLAVOR.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        // Every other flavour TransferItem defines, the secondary, tertiary and external ones
        // among them, is refused here.
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        // Lines are built on each request, so items added after the batch was handed on are
        // included, and an empty batch gives an empty list.
        List<String> lines = new ArrayList<>();
        for (TransferItem item : items) {
            lines.add(item.toString());
        }
        return lines;
    }
}
