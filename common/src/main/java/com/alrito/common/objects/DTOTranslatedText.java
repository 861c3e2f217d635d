package com.alrito.common.objects;

public class DTOTranslatedText {
}
