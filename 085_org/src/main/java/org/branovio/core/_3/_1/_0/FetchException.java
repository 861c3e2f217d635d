package org.branovio.core._3._1._0;

/**
 * Unchecked exception carrying a descriptive message and the underlying failure cause.
 */
public class FetchException extends RuntimeException {

    private static final long serialVersionUID = 441123125131337L;

    public FetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
