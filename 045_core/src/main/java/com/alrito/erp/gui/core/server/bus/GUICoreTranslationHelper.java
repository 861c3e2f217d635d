/*
 * Implements TranslatorHelper by forwarding translation to a DTOsTranslationHelper and taking the
 * language from the request currently being served.
 */
package com.alrito.erp.gui.core.server.bus;

import com.alrito.common.constants.Language;
import com.alrito.common.utils.translation.TranslatorHelper;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.utils.DTOsTranslationHelper;

public class GUICoreTranslationHelper implements TranslatorHelper {
    private DTOsTranslationHelper helper = new DTOsTranslationHelper();

    @Override
    public TranslationHelperResult translate(Language lang, Object arg) {
        return helper.translate(lang, arg);
    }

    @Override
    public Language getCurrentLanguage() {
        ServiceRequest request = CommonServerUtils.getCurrentRequest();
        // With no current request there is no language to report, so null is returned instead of a
        // default.
        if (request == null) {
            return null;
        }
        return request.getLang();
    }
}
