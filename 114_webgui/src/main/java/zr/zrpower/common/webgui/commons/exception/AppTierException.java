/*
 * Checked exception marking application-tier failures; each constructor forwards to the matching
 * BaseException constructor, so getCause follows BaseException's causeChaining rule.
 */
package zr.zrpower.common.webgui.commons.exception;

public class AppTierException extends BaseException{

	public AppTierException() {
        super();
    }

    public AppTierException(String message) {
        super(message);
    }

    public AppTierException(String message, Throwable throwableRef) {
        super(message, throwableRef);
    }

    public AppTierException(Throwable throwableRef) {
        super(throwableRef);
    }
}
