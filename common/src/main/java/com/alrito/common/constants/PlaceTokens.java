package com.alrito.common.constants;

import com.alrito.common.objects.DTOFileAttachmentInfo;

public class PlaceTokens {

    public static Object getEditPlaceToken(boolean arg0, boolean arg1, String arg2) {
        return null;
    }

    public static void linkToFile(boolean arg0, DTOFileAttachmentInfo arg1, String arg2) {
    }
}
