package com.alrito.common.utils.translation;

import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.TitledID;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldMetaData;
import java.util.List;

public class TranslationUtil {

    public static void getCurrentLanguage() {
    }

    public static Object translate(NaMaText arg0) {
        return null;
    }

    public static String translateTitledId(TitledID arg0, String arg1, Object arg2) {
        return null;
    }

    public static Object translateId(FieldMetaData arg0, String arg1, Object arg2) {
        return null;
    }

    public static List<NaMaError> translatedText(String arg0) {
        return null;
    }

    public static Object translateFieldId(Language arg0, String arg1) {
        return null;
    }

    public static Object getName(Object arg0, Object arg1, Object arg2) {
        return null;
    }

    public Object createMessage(String arg0, Integer arg1, Integer arg2, String arg3) {
        return null;
    }
}
