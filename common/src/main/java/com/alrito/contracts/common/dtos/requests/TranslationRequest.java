package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.constants.Language;

public class TranslationRequest extends ServiceRequest {

    public TranslationRequest() {
    }

    public TranslationRequest(Language language) {
        setLang(language);
    }
}
