package com.evvivo.license.client;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import javax.smartcardio.ResponseAPDU;

public class ActivationClient {

    // Each helper below links its invokedynamic call site once, caches the result (or the
    // linkage error) in the cell with its index, and then invokes the cached target.
    private static boolean testObject(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(4);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(4, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToBooleanType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(4, null, err);
            }
        }
        try {
            return ((boolean) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectToBooleanType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    private static void pushObjectInt(Object o, int dest) {
        CallSiteLinker linker = CallSiteLinker.cells.get(5);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(5, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(5, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, dest);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static long readObjectLong(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(6);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(6, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToLongType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(6, null, err);
            }
        }
        try {
            return ((long) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectToLongType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(long.class, parameterTypes);
    }

    private static void pushObjectIntSlot(Object o, int slot) {
        CallSiteLinker linker = CallSiteLinker.cells.get(7);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(7, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(7, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, slot);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int sendBytes(Object o, byte[] bytes) {
        CallSiteLinker linker = CallSiteLinker.cells.get(8);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(8, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectBytesToIntType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(8, null, err);
            }
        }
        try {
            return ((int) ((CallSite) linker.get()).getTarget().invokeExact(o, bytes));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectBytesToIntType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,byte[].class
        };
        return MethodType.methodType(int.class, parameterTypes);
    }

    private static void sendByteRange(Object o, byte[] bytes, int start, int end) {
        CallSiteLinker linker = CallSiteLinker.cells.get(9);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(9, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectBytesIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(9, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, bytes, start, end);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectBytesIntIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,byte[].class,int.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void closeObject(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(10);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(10, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(10, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void releaseObject(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(11);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(11, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(11, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static int readObjectInt(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(12);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(12, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToIntType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(12, null, err);
            }
        }
        try {
            return ((int) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void pushObjectIntThird(Object o, int third) {
        CallSiteLinker linker = CallSiteLinker.cells.get(13);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(13, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(13, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, third);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static Object getObject(Object o) {
        CallSiteLinker linker = CallSiteLinker.cells.get(14);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(14, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectToObjectType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(14, null, err);
            }
        }
        try {
            return ((Object) ((CallSite) linker.get()).getTarget().invokeExact(o));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectToObjectType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    private static void writeFields(Object left, int slot, Object right, int delta, int source) {
        CallSiteLinker linker = CallSiteLinker.cells.get(15);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(15, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntObjectIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(15, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(left, slot, right, delta, source);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectIntObjectIntIntToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,int.class,Object.class,int.class,int.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static void writeFieldsAgain(Object left, int slot, Object right, int delta, int source) {
        CallSiteLinker linker = CallSiteLinker.cells.get(16);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(16, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectIntObjectIntIntToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(16, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(left, slot, right, delta, source);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static ResponseAPDU transmit(Object o, Object o2) {
        CallSiteLinker linker = CallSiteLinker.cells.get(17);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(17, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToResponseType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(17, null, err);
            }
        }
        try {
            return ((ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(o, o2));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectObjectToResponseType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,Object.class
        };
        return MethodType.methodType(ResponseAPDU.class, parameterTypes);
    }

    private static ResponseAPDU transmitAgain(Object o, Object o2) {
        CallSiteLinker linker = CallSiteLinker.cells.get(18);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(18, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToResponseType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(18, null, err);
            }
        }
        try {
            return ((ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(o, o2));
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static void sendPair(Object o, Object o2) {
        CallSiteLinker linker = CallSiteLinker.cells.get(19);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(19, CallSiteLinker.site(ActivationClient.bootstrapHandle(), MethodHandles.lookup(), "", ActivationClient.objectObjectToVoidType(), ""), null);
            } catch (LinkageError err) {
                linker = CallSiteLinker.keep(19, null, err);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(o, o2);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    private static MethodType objectObjectToVoidType() {
        Class<?>[] parameterTypes = new Class<?>[] {
            Object.class,Object.class
        };
        return MethodType.methodType(void.class, parameterTypes);
    }

}
