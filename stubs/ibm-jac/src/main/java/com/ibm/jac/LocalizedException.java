// Stand-in for the compliance scanner's collector API (not served): only the members this project calls.
package com.ibm.jac;

import java.text.MessageFormat;

/**
 * An exception with a message key, the catalog that holds the key, an English default text
 * and the parameters of that text.
 */
public class LocalizedException extends Exception {
    private final String messageKey;
    private final String catalog;
    private final String defaultMessage;
    private Object[] messageParameters;

    public LocalizedException(String messageKey, String catalog, String defaultMessage) {
        this(messageKey, catalog, defaultMessage, null);
    }

    public LocalizedException(String messageKey, String catalog, String defaultMessage, Object[] messageParameters) {
        super(defaultMessage);
        this.messageKey = messageKey;
        this.catalog = catalog;
        this.defaultMessage = defaultMessage;
        this.messageParameters = messageParameters;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public Object[] getMessageParameters() {
        return messageParameters;
    }

    public void setMessageParameters(Object[] messageParameters) {
        this.messageParameters = messageParameters;
    }

    /** @return the default text with its parameters filled in */
    public String getMessage() {
        if (defaultMessage == null || messageParameters == null) return defaultMessage;
        return MessageFormat.format(defaultMessage, messageParameters);
    }
}
