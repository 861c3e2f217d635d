package com.alrito.common.utils;

public class GeneralSettings {
}
