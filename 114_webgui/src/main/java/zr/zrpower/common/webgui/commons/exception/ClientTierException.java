/*
 * Checked exception for client-tier failures; its four constructors delegate one-to-one to
 * BaseException, so the wrapped throwable comes back through BaseException.getCause.
 */
package zr.zrpower.common.webgui.commons.exception;

public class ClientTierException extends BaseException{

	public ClientTierException() {
        super();
    }

    public ClientTierException(String message) {
        super(message);
    }

    public ClientTierException(String message, Throwable throwableRef) {
        super(message, throwableRef);
    }

    public ClientTierException(Throwable throwableRef) {
        super(throwableRef);
    }
}
