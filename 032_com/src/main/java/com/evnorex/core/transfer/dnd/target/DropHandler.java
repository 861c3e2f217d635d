package com.evnorex.core.transfer.dnd.target;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.FlavorMap;
import java.awt.datatransfer.SystemFlavorMap;
import java.util.Map;

/**
 * The flavour map of the program's drop targets: the system's, which also maps the program's own
 * flavours (their MIME types serve as the native names).
 */
public class DropHandler implements FlavorMap {
    private final FlavorMap system = SystemFlavorMap.getDefaultFlavorMap();

    @Override
    public Map<DataFlavor, String> getNativesForFlavors(DataFlavor[] flavors) {
        Map<DataFlavor, String> natives = system.getNativesForFlavors(flavors);
        for (DataFlavor flavor : flavors) {
            natives.putIfAbsent(flavor, flavor.getMimeType());
        }
        return natives;
    }

    @Override
    public Map<String, DataFlavor> getFlavorsForNatives(String[] natives) {
        return system.getFlavorsForNatives(natives);
    }
}
