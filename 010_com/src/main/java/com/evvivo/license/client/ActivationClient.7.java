package com.evvivo.license.client;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/*
 * Each dispatch method links its call site on first use, caches the call site or the
 * linkage error under its own slot, and then invokes the call site's target.
 */
public class ActivationClient {
    private static void dispatch54(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(55);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(55, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(55, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch55(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(56);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(56, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(56, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch56(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(57);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(57, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(57, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch57(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(58);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(58, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(58, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch58(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(59);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(59, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(59, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String dispatch59(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(60);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(60, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectStringType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(60, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch60(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(61);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(61, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(61, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch61(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(62);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(62, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(62, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String dispatch62(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(63);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(63, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectStringType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(63, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static StringBuilder dispatch63(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(64);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(64, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairBuilderType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(64, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static MethodType pairBuilderType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
    }

    private static StringBuilder dispatch64(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(65);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(65, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairBuilderType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(65, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch65(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(66);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(66, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(66, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch66(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(67);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(67, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(67, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch67(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(68);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(68, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(68, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static void dispatch68(Object receiver, Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(69);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(69, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", pairVoidType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(69, null, failure);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }

    private static String dispatch69(Object value) {
        CallSiteLinker linker = CallSiteLinker.cells.get(70);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(70, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectStringType(), ""), null);
            } catch (LinkageError failure) {
                linker = CallSiteLinker.keep(70, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
        } catch (Throwable failure) {
            throw CallSiteLinker.pass(failure);
        }
    }
}
