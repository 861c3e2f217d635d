package com.evvivo.license.client;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import javax.smartcardio.ResponseAPDU;

public class ActivationClient {
    // Each call site is linked lazily on first use and cached by its slot number;
    // a linkage failure is cached too and rethrown on every later call.
    private static ResponseAPDU sendApdu(final Object channel, final Object command) {
        CallSiteLinker linked = CallSiteLinker.cells.get(172);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(172,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairToResponseType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(172, null, error);
            }
        }
        try {
            return (ResponseAPDU) ((CallSite) linked.get()).getTarget().invokeExact(channel, command);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object invokeObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(171);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(171,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(171, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String describeObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(173);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(173,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(173, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static StringBuilder appendValues(final Object builder, final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(174);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(174,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairToBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(174, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static StringBuilder appendMore(final Object builder, final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(175);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(175,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairToBuilderType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(175, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String describeValue(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(176);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(176,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(176, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void writeBytes(final Object owner, final byte[] writeBuffer, final int off, final int len) {
        CallSiteLinker linked = CallSiteLinker.cells.get(177);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(177,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesRangeToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(177, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, writeBuffer, off, len);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object nextObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(178);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(178,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(178, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void setValue(final Object owner, final int ib) {
        CallSiteLinker linked = CallSiteLinker.cells.get(179);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(179,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(179, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, ib);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object fetchObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(180);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(180,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(180, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void writeChunk(final Object owner, final byte[] writeBuffer, final int off, final int len) {
        CallSiteLinker linked = CallSiteLinker.cells.get(181);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(181,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesRangeToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(181, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, writeBuffer, off, len);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object readObject(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(182);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(182,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(182, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object readValue(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(183);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(183,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(183, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void closeResource(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(184);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(184,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(184, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static void releaseResource(final Object owner) {
        CallSiteLinker linked = CallSiteLinker.cells.get(185);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(185,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(185, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static String encodeBytes(final byte[] bytes) {
        CallSiteLinker linked = CallSiteLinker.cells.get(186);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(186,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesToStringType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(186, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(bytes);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static Object combine(final Object owner, final Object value) {
        CallSiteLinker linked = CallSiteLinker.cells.get(187);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(187,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(187, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
    private static MethodType objectPairType() {
        final Class<?>[] pair = {Object.class, Object.class};
        return MethodType.methodType(Object.class, pair);
    }
}
