/*
 * A checked exception that the signing methods declare, with the four usual constructors, each
 * passing its message and cause on to Exception.
 */
package com.soldanix.signature;

public class HnaSignatureException extends Exception {

    private static final long serialVersionUID = -6166480484371209910L;

        public HnaSignatureException() {
                super();
        }

        public HnaSignatureException(String message) {
                super(message);
        }

        public HnaSignatureException(String message, Throwable cause) {
                super(message, cause);
        }

        public HnaSignatureException(Throwable cause) {
                super(cause);
        }

}
