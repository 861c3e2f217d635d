package com.alrito.common.constants;

public class GUIDevMode {
}
