package com.alrito.common.utilities;

public class NaMaKeyValuePairsTokenizer {

    public Object pair(String arg0, int arg1) {
        return null;
    }
}
