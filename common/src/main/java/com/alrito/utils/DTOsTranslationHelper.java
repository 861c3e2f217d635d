package com.alrito.utils;

import com.alrito.common.constants.Language;

public class DTOsTranslationHelper {

    public Object translate(Language arg0, Object arg1) {
        return null;
    }
}
