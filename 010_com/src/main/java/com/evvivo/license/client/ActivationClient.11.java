package com.evvivo.license.client;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import javax.smartcardio.ResponseAPDU;

import com.core.model.CallResult;

public class ActivationClient {

    // Each call site is linked once, cached in its cell and then invoked through its current target;
    // a linkage failure is cached as well.
    private static CallResult callResultFromCell120(Object arg0, Object arg1) {
        CallSiteLinker binder119 = CallSiteLinker.cells.get(120);
        if (binder119 == null) {
            try {
                binder119 = CallSiteLinker.keep(120,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder119 = CallSiteLinker.keep(120, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder119.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectObjectToCallResult() {
        return MethodType.methodType(CallResult.class, new Class[]{Object.class, Object.class});
    }

    private static Object objectFromCell121(Object arg0) {
        CallSiteLinker binder120 = CallSiteLinker.cells.get(121);
        if (binder120 == null) {
            try {
                binder120 = CallSiteLinker.keep(121,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObject(), ""),
                        null);
            } catch (LinkageError e) {
                binder120 = CallSiteLinker.keep(121, null, e);
            }
        }

        try {
            return (Object) ((CallSite) binder120.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU responseFromCell122(Object arg0, Object arg1) {
        CallSiteLinker binder121 = CallSiteLinker.cells.get(122);
        if (binder121 == null) {
            try {
                binder121 = CallSiteLinker.keep(122,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponse(), ""),
                        null);
            } catch (LinkageError e) {
                binder121 = CallSiteLinker.keep(122, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder121.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static Object objectFromCell123(Object arg0) {
        CallSiteLinker binder122 = CallSiteLinker.cells.get(123);
        if (binder122 == null) {
            try {
                binder122 = CallSiteLinker.keep(123,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObject(), ""),
                        null);
            } catch (LinkageError e) {
                binder122 = CallSiteLinker.keep(123, null, e);
            }
        }

        try {
            return (Object) ((CallSite) binder122.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU responseFromCell124(Object arg0, Object arg1) {
        CallSiteLinker binder123 = CallSiteLinker.cells.get(124);
        if (binder123 == null) {
            try {
                binder123 = CallSiteLinker.keep(124,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponse(), ""),
                        null);
            } catch (LinkageError e) {
                binder123 = CallSiteLinker.keep(124, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder123.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int intFromCell125(Object arg0) {
        CallSiteLinker binder124 = CallSiteLinker.cells.get(125);
        if (binder124 == null) {
            try {
                binder124 = CallSiteLinker.keep(125,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToInt(), ""),
                        null);
            } catch (LinkageError e) {
                binder124 = CallSiteLinker.keep(125, null, e);
            }
        }

        try {
            return (int) ((CallSite) binder124.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static CallResult callResultFromCell126(Object arg0, Object arg1) {
        CallSiteLinker binder125 = CallSiteLinker.cells.get(126);
        if (binder125 == null) {
            try {
                binder125 = CallSiteLinker.keep(126,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder125 = CallSiteLinker.keep(126, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder125.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String stringFromCell127(Object arg0) {
        CallSiteLinker binder126 = CallSiteLinker.cells.get(127);
        if (binder126 == null) {
            try {
                binder126 = CallSiteLinker.keep(127,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""),
                        null);
            } catch (LinkageError e) {
                binder126 = CallSiteLinker.keep(127, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder126.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static CallResult callResultFromCell128(Object arg0, Object arg1) {
        CallSiteLinker binder127 = CallSiteLinker.cells.get(128);
        if (binder127 == null) {
            try {
                binder127 = CallSiteLinker.keep(128,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToCallResult(), ""),
                        null);
            } catch (LinkageError e) {
                binder127 = CallSiteLinker.keep(128, null, e);
            }
        }

        try {
            return (CallResult) ((CallSite) binder127.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int intFromCell129(Object arg0) {
        CallSiteLinker binder128 = CallSiteLinker.cells.get(129);
        if (binder128 == null) {
            try {
                binder128 = CallSiteLinker.keep(129,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToInt(), ""),
                        null);
            } catch (LinkageError e) {
                binder128 = CallSiteLinker.keep(129, null, e);
            }
        }

        try {
            return (int) ((CallSite) binder128.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU responseFromCell130(Object arg0, Object arg1) {
        CallSiteLinker binder129 = CallSiteLinker.cells.get(130);
        if (binder129 == null) {
            try {
                binder129 = CallSiteLinker.keep(130,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToResponse(), ""),
                        null);
            } catch (LinkageError e) {
                binder129 = CallSiteLinker.keep(130, null, e);
            }
        }

        try {
            return (ResponseAPDU) ((CallSite) binder129.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void runCell131(Object arg0, int arg1) {
        CallSiteLinker binder130 = CallSiteLinker.cells.get(131);
        if (binder130 == null) {
            try {
                binder130 = CallSiteLinker.keep(131,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoid(), ""),
                        null);
            } catch (LinkageError e) {
                binder130 = CallSiteLinker.keep(131, null, e);
            }
        }

        try {
            ((CallSite) binder130.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void runCell132(Object arg0, Object arg1) {
        CallSiteLinker binder131 = CallSiteLinker.cells.get(132);
        if (binder131 == null) {
            try {
                binder131 = CallSiteLinker.keep(132,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoid(), ""),
                        null);
            } catch (LinkageError e) {
                binder131 = CallSiteLinker.keep(132, null, e);
            }
        }

        try {
            ((CallSite) binder131.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String stringFromCell133(Object arg0) {
        CallSiteLinker binder132 = CallSiteLinker.cells.get(133);
        if (binder132 == null) {
            try {
                binder132 = CallSiteLinker.keep(133,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""),
                        null);
            } catch (LinkageError e) {
                binder132 = CallSiteLinker.keep(133, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder132.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void runCell134(Object arg0, Object arg1) {
        CallSiteLinker binder133 = CallSiteLinker.cells.get(134);
        if (binder133 == null) {
            try {
                binder133 = CallSiteLinker.keep(134,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToVoid(), ""),
                        null);
            } catch (LinkageError e) {
                binder133 = CallSiteLinker.keep(134, null, e);
            }
        }

        try {
            ((CallSite) binder133.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String stringFromCell135(Object arg0) {
        CallSiteLinker binder134 = CallSiteLinker.cells.get(135);
        if (binder134 == null) {
            try {
                binder134 = CallSiteLinker.keep(135,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""),
                        null);
            } catch (LinkageError e) {
                binder134 = CallSiteLinker.keep(135, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder134.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static String stringFromCell136(Object arg0) {
        CallSiteLinker binder135 = CallSiteLinker.cells.get(136);
        if (binder135 == null) {
            try {
                binder135 = CallSiteLinker.keep(136,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""),
                        null);
            } catch (LinkageError e) {
                binder135 = CallSiteLinker.keep(136, null, e);
            }
        }

        try {
            return (String) ((CallSite) binder135.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

}
