package com.alrito.utils;

public class DTOsTranslationHelper {
}
