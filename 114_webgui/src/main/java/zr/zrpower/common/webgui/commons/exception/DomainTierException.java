/*
 * Checked domain-tier exception; a throwable passed to a constructor is kept by BaseException, and
 * getCause yields null if none was given and chaining is off.
 */
package zr.zrpower.common.webgui.commons.exception;

public class DomainTierException extends BaseException{
	public DomainTierException() {
        super();
    }

    public DomainTierException(String message) {
        super(message);
    }

    public DomainTierException(String message, Throwable throwableRef) {
        super(message, throwableRef);
    }

    public DomainTierException(Throwable throwableRef) {
        super(throwableRef);
    }
}
