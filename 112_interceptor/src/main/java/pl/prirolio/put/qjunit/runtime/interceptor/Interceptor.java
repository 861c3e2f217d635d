/*
 * Nine around advices, one per return kind (eight primitives plus any reference type), wrap calls
 * made inside test* methods of a junit.framework.TestCase, and all of them go through the shared
 * InterceptorUtil.INSTANCE. Each advice reads the mode flag first. In learning mode it lets the
 * real call run and passes the result to learn, keyed by the call site's static part. Otherwise it
 * looks up that site's provider and answers from it only when that provider is the single current
 * one. The aspect keeps no state of its own beyond its one static instance; mode and current
 * provider are switched on InterceptorUtil between runs.
 */
package pl.prirolio.put.qjunit.runtime.interceptor;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Intercepts calls made from test methods. While learning, the original
 * results are recorded; while mocking, the recorded results of the current
 * provider are returned instead of calling the original method.
 */
@Aspect
public class Interceptor {

    /**
     * Matches calls, not executions, of methods returning boolean, and only when the call sits
     * lexically inside a method whose name starts with test and the running object is a TestCase.
     * Calls made from setUp or from helper methods pass through without advice.
     */
    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(boolean *(..))))")
    void systemCallBoolean() {
    }

    /**
     * Around advice, so it alone decides whether the intercepted method runs at all. With no
     * current provider for the site, the call behaves exactly as if it were not woven.
     */
    @Around(value = "systemCallBoolean()")
    public boolean __aroundBoolean(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        boolean lReturn = false;
        if (InterceptorUtil.INSTANCE.isLearning()) {
            // proceed hands back the primitive boxed, so the cast to Boolean and unboxing recover
            // it. If the real call throws, the exception propagates and nothing is learned for
            // this execution.
            lReturn = ((Boolean) joinPoint.proceed()).booleanValue();
            // Keyed by the static part, so every execution of one call site shares one provider.
            // For example, a loop calling isEmpty() three times at the same line passes three
            // answers to the same provider.
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            // Null when this site was never reached while learning, for example a branch the
            // learning run skipped; isCurrent then yields false and the real call runs.
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            // Only the one provider chosen through setCurrentProvider is replayed; calls at every
            // other learned site still reach the real method during that run.
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                // The callee is not invoked on this path, so none of its side effects happen.
                lReturn = provider.getBoolean();
            } else {
                lReturn = ((Boolean) joinPoint.proceed()).booleanValue();
            }
        }
        return lReturn;
    }

    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(char *(..))))")
    void systemCallChar() {
    }

    @Around(value = "systemCallChar()")
    public char __aroundChar(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        // The initial value is overwritten on every path before the return; only the wrapper type
        // and the provider getter differ from the boolean advice.
        char lReturn = '\0';
        if (InterceptorUtil.INSTANCE.isLearning()) {
            lReturn = ((Character) joinPoint.proceed()).charValue();
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                lReturn = provider.getChar();
            } else {
                lReturn = ((Character) joinPoint.proceed()).charValue();
            }
        }
        return lReturn;
    }

    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(byte *(..))))")
    void systemCallByte() {
    }

    @Around(value = "systemCallByte()")
    public byte __aroundByte(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        byte lReturn = 0;
        if (InterceptorUtil.INSTANCE.isLearning()) {
            lReturn = ((Byte) joinPoint.proceed()).byteValue();
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                lReturn = provider.getByte();
            } else {
                lReturn = ((Byte) joinPoint.proceed()).byteValue();
            }
        }
        return lReturn;
    }

    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(int *(..))))")
    void systemCallInt() {
    }

    @Around(value = "systemCallInt()")
    public int __aroundInt(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        int lReturn = 0;
        if (InterceptorUtil.INSTANCE.isLearning()) {
            // A method declared to return int yields an Integer from proceed. Methods returning
            // other numeric types are matched by their own pointcuts, never widened into this one.
            lReturn = ((Integer) joinPoint.proceed()).intValue();
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                lReturn = provider.getInt();
            } else {
                lReturn = ((Integer) joinPoint.proceed()).intValue();
            }
        }
        return lReturn;
    }

    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(float *(..))))")
    void systemCallFloat() {
    }

    @Around(value = "systemCallFloat()")
    public float __aroundFloat(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        float lReturn = 0;
        if (InterceptorUtil.INSTANCE.isLearning()) {
            lReturn = ((Float) joinPoint.proceed()).floatValue();
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                lReturn = provider.getFloat();
            } else {
                lReturn = ((Float) joinPoint.proceed()).floatValue();
            }
        }
        return lReturn;
    }

    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(double *(..))))")
    void systemCallDouble() {
    }

    @Around(value = "systemCallDouble()")
    public double __aroundDouble(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        double lReturn = 0;
        if (InterceptorUtil.INSTANCE.isLearning()) {
            lReturn = ((Double) joinPoint.proceed()).doubleValue();
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                lReturn = provider.getDouble();
            } else {
                lReturn = ((Double) joinPoint.proceed()).doubleValue();
            }
        }
        return lReturn;
    }

    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(short *(..))))")
    void systemCallShort() {
    }

    @Around(value = "systemCallShort()")
    public short __aroundShort(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        short lReturn = 0;
        if (InterceptorUtil.INSTANCE.isLearning()) {
            lReturn = ((Short) joinPoint.proceed()).shortValue();
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                lReturn = provider.getShort();
            } else {
                lReturn = ((Short) joinPoint.proceed()).shortValue();
            }
        }
        return lReturn;
    }

    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(long *(..))))")
    void systemCallLong() {
    }

    @Around(value = "systemCallLong()")
    public long __aroundLong(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        long lReturn = 0;
        if (InterceptorUtil.INSTANCE.isLearning()) {
            lReturn = ((Long) joinPoint.proceed()).longValue();
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                lReturn = provider.getLong();
            } else {
                lReturn = ((Long) joinPoint.proceed()).longValue();
            }
        }
        return lReturn;
    }

    /**
     * Object+ covers every reference return type, boxed wrappers included, but not primitives or
     * void. So each non-void call is matched by exactly one of the nine pointcuts, and void calls
     * by none.
     */
    @Pointcut("" //
        + "(this(junit.framework.TestCase) && " //
        + "(withincode(* test*(..)) && call(java.lang.Object+ *(..))))")
    void systemCallObject() {
    }

    @Around(value = "systemCallObject()")
    public Object __aroundObject(final ProceedingJoinPoint joinPoint)
        throws Throwable {
        Object lReturn = null;
        if (InterceptorUtil.INSTANCE.isLearning()) {
            // No cast is needed here; a null result is passed to learn and on to the provider as
            // is.
            lReturn = joinPoint.proceed();
            InterceptorUtil.INSTANCE.learn(joinPoint.getStaticPart(),
                lReturn);
        } else {
            final ResponseProvider provider = InterceptorUtil.INSTANCE
                .getResponses(joinPoint.getStaticPart());
            if (InterceptorUtil.INSTANCE.isCurrent(provider)) {
                // Whatever the provider yields is returned without any type check in this advice.
                lReturn = provider.getObject();
            } else {
                lReturn = joinPoint.proceed();
            }
        }
        return lReturn;
    }

    /**
     * Returns the one instance made during class initialization. If creating it failed, the stored
     * cause is attached to the NoAspectBoundException instead of returning null.
     */
    public static Interceptor aspectOf() {
        if (Interceptor.ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException(
                "pl_prirolio_put_qjunit_runtime_interceptor_Interceptor",
                Interceptor.ajc$initFailureCause);
        }
        return Interceptor.ajc$perSingletonInstance;
    }

    /**
     * Lets callers test for the instance without triggering the exception from aspectOf.
     */
    public static boolean hasAspect() {
        if (Interceptor.ajc$perSingletonInstance != null) {
            return true;
        }
        return false;
    }

    /**
     * Set once by ajc$postClinit during class initialization, and left null if that fails.
     */
    public static Interceptor ajc$perSingletonInstance;

    /**
     * Holds the failure from class initialization so aspectOf can report it.
     */
    private static Throwable ajc$initFailureCause;

    static {
        // Catching Throwable keeps class loading from failing outright. A problem shows up later,
        // through aspectOf throwing or hasAspect returning false.
        try {
            ajc$postClinit();
        } catch (Throwable ex) {
            ajc$initFailureCause = ex;
        }
    }

    private static void ajc$postClinit() {
        Interceptor.ajc$perSingletonInstance = new Interceptor();
    }
}
