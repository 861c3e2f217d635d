package com.alrito.common.constants;

public class DBTranslationResp {
}
