/*
 * Checked exception for control-tier failures, forwarding message and throwable to BaseException,
 * whose getCause hides an unset cause while causeChaining is false.
 */
package zr.zrpower.common.webgui.commons.exception;

public class CtrlTierException extends BaseException{

	public CtrlTierException() {
        super();
    }

    public CtrlTierException(String message) {
        super(message);
    }

    public CtrlTierException(String message, Throwable throwableRef) {
        super(message, throwableRef);
    }

    public CtrlTierException(Throwable throwableRef) {
        super(throwableRef);
    }
}
