package com.alrito.common.layout.metadata;

public class CustomGUIPartsReponse {
}
