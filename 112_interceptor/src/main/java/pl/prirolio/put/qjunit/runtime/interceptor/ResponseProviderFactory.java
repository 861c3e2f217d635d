/*
 * Creates one ResponseProvider per call site, with one method per return type, so InterceptorUtil
 * can pick the one that matches the first value learned there.
 */
package pl.prirolio.put.qjunit.runtime.interceptor;

import org.aspectj.lang.JoinPoint;

/**
 * Each method receives the call site's static part, which lets an implementation tie the new
 * provider to that site.
 */
public interface ResponseProviderFactory {
    public ResponseProvider createBooleanResponseProvider(JoinPoint.StaticPart joinPoint);
    public ResponseProvider createCharResponseProvider(JoinPoint.StaticPart joinPoint);
    public ResponseProvider createByteResponseProvider(JoinPoint.StaticPart joinPoint);
    public ResponseProvider createIntResponseProvider(JoinPoint.StaticPart joinPoint);
    public ResponseProvider createFloatResponseProvider(JoinPoint.StaticPart joinPoint);
    public ResponseProvider createDoubleResponseProvider(JoinPoint.StaticPart joinPoint);
    public ResponseProvider createLongResponseProvider(JoinPoint.StaticPart joinPoint);
    public ResponseProvider createShortResponseProvider(JoinPoint.StaticPart joinPoint);
    public ResponseProvider createObjectResponseProvider(JoinPoint.StaticPart joinPoint);
}
