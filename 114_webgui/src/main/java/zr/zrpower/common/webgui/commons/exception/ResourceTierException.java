/*
 * Unchecked resource-tier exception built on BaseRuntimeException; constructors pass message and
 * throwable through unchanged, so throwing it needs no throws clause.
 */
package zr.zrpower.common.webgui.commons.exception;

public class ResourceTierException extends BaseRuntimeException{

	public ResourceTierException() {
        super();
    }

    public ResourceTierException(String message) {
        super(message);
    }

    public ResourceTierException(String message, Throwable throwableRef) {
        super(message, throwableRef);
    }

    public ResourceTierException(Throwable throwableRef) {
        super(throwableRef);
    }
}
