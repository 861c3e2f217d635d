package com.alrito.common.utils;

public class ItemBarCodeParser {

}
