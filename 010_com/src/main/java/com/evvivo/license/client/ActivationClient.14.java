package com.evvivo.license.client;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URLConnection;

import com.library.data.DataNode;

public class ActivationClient {

    // Each site links its call site on first use and caches the result, or the linkage error, in its cell.
    private static OutputStream outputStreamSite204(Object arg0) {
        Linkage callSite = Linkage.cells.get(204);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(204, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", outputCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(204, null, linkageError);
            }
        }
        try {
            return (OutputStream) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType outputCallType() {
        MethodType methodType = MethodType.methodType(OutputStream.class, new Class[] {Object.class});
        return methodType;
    }

    private static void bytesVoidSite205(Object arg0, byte[] arg1) {
        Linkage callSite = Linkage.cells.get(205);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(205, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesVoidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(205, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Object objectPairSite206(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(206);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(206, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryObjectCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(206, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String textSite207(Object arg0) {
        Linkage callSite = Linkage.cells.get(207);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(207, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(207, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static void voidSite208(Object arg0) {
        Linkage callSite = Linkage.cells.get(208);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(208, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(208, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static InputStream inputStreamSite209(Object arg0) {
        Linkage callSite = Linkage.cells.get(209);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(209, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", inputCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(209, null, linkageError);
            }
        }
        try {
            return (InputStream) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType inputCallType() {
        MethodType methodType = MethodType.methodType(InputStream.class, new Class[] {Object.class});
        return methodType;
    }

    private static DataNode dataNodeSite210(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(210);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(210, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(210, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static int intSite211(Object arg0) {
        Linkage callSite = Linkage.cells.get(211);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(211, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(211, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static DataNode dataNodeSite212(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(212);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(212, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(212, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String textSite213(Object arg0) {
        Linkage callSite = Linkage.cells.get(213);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(213, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(213, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static DataNode dataNodeSite214(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(214);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(214, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryLinkCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(214, null, linkageError);
            }
        }
        try {
            return (DataNode) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String textSite215(Object arg0) {
        Linkage callSite = Linkage.cells.get(215);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(215, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(215, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static void tripleVoidSite216(Object arg0, Object arg1, Object arg2) {
        Linkage callSite = Linkage.cells.get(216);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(216, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(216, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static void tripleVoidSite217(Object arg0, Object arg1, Object arg2) {
        Linkage callSite = Linkage.cells.get(217);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(217, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tripleVoidCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(217, null, linkageError);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String bytesTextSite218(byte[] arg0) {
        Linkage callSite = Linkage.cells.get(218);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(218, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesTextCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(218, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static URLConnection connectionSite219(Object arg0) {
        Linkage callSite = Linkage.cells.get(219);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(219, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", connectionCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(219, null, linkageError);
            }
        }
        try {
            return (URLConnection) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String textSite220(Object arg0) {
        Linkage callSite = Linkage.cells.get(220);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(220, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(220, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder builderSite221(Object arg0, Object arg1) {
        Linkage callSite = Linkage.cells.get(221);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(221, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderCallType(), ""), null);
            } catch (LinkageError linkageError) {
                callSite = Linkage.keep(221, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) callSite.get()).getTarget().invokeExact(arg0, arg1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
}
