/*
 * Checked exception for resource-access failures; unlike ResourceTierException it extends
 * BaseException, so callers must declare or catch it, and all constructors delegate unchanged.
 */
package zr.zrpower.common.webgui.commons.exception;

public class ResourceAccessTierException extends BaseException{

	public ResourceAccessTierException() {
        super();
    }

    public ResourceAccessTierException(String message) {
        super(message);
    }

    public ResourceAccessTierException(String message,
                                       Throwable throwableRef) {
        super(message, throwableRef);
    }

    public ResourceAccessTierException(Throwable throwableRef) {
        super(throwableRef);
    }
}
