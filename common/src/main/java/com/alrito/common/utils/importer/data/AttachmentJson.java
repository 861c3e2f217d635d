package com.alrito.common.utils.importer.data;

public class AttachmentJson {

    public static String encodeForImport(Object arg0) {
        return null;
    }

    public static Object decodeImported(String arg0) {
        return null;
    }

    public static boolean isRemoveRequest(boolean arg0) {
        return false;
    }
}
