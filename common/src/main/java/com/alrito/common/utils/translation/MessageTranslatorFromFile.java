package com.alrito.common.utils.translation;

public class MessageTranslatorFromFile {
}
