package com.alrito.common.utilities;

public class NaMaKeyValuePairsTokenizer {

    public void pair(String arg0, int arg1) {
    }
}
