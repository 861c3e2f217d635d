package com.alrito.common.utils.translation;

public interface TranslatorHelper {
}
