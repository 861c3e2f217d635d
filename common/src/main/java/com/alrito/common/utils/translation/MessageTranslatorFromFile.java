package com.alrito.common.utils.translation;

import java.util.List;
import java.util.Map;

public class MessageTranslatorFromFile {
    private List<String> keys;
    private Map<String, Object> arabicMap;
    private Object englishMap;

    public List<String> getKeys() {
        return keys;
    }

    public Map<String, Object> getArabicMap() {
        return arabicMap;
    }

    public Object getEnglishMap() {
        return englishMap;
    }

    public static MessageTranslatorFromFile fromClassPathMessagesFile(String arg0, long arg1) {
        return null;
    }

    public static MessageTranslatorFromFile fromClassPathFiles(String arg0, String arg1, long arg2) {
        return null;
    }
}
