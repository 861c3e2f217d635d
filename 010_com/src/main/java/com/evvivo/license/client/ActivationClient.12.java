package com.evvivo.license.client;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import javax.smartcardio.ResponseAPDU;

public class ActivationClient {

    // Each helper links its call site on first use, caches it under a fixed index
    // (or caches the linkage failure), and then invokes the linked target.

    private static String resolveName(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(137);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(137, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(137, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveLabel(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(138);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(138, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(138, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void writeLong(Object service, long amount) {
        CallSiteLinker linker = CallSiteLinker.cells.get(139);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(139, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", writeCountType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(139, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(service, amount);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static long readLong(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(140);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(140, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", readCountType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(140, null, error);
            }
        }
        try {
            return (long) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveTitle(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(141);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(141, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(141, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveKey(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(142);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(142, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(142, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveText(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(143);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(143, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(143, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void writeCount(Object service, long amount) {
        CallSiteLinker linker = CallSiteLinker.cells.get(144);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(144, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", writeCountType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(144, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(service, amount);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static long readCount(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(145);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(145, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", readCountType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(145, null, error);
            }
        }
        try {
            return (long) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveUser(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(146);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(146, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(146, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static String resolveHost(Object service) {
        CallSiteLinker linker = CallSiteLinker.cells.get(147);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(147, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", resolveType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(147, null, error);
            }
        }
        try {
            return (String) ((CallSite) linker.get()).getTarget().invokeExact(service);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static ResponseAPDU transmit(Object client, Object apdu) {
        CallSiteLinker linker = CallSiteLinker.cells.get(148);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(148, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", transmitType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(148, null, error);
            }
        }
        try {
            return (ResponseAPDU) ((CallSite) linker.get()).getTarget().invokeExact(client, apdu);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void sendChunk(Object client, byte[] block, int channel, int previous) {
        CallSiteLinker linker = CallSiteLinker.cells.get(149);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(149, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendChunkType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(149, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, block, channel, previous);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static Object fetchObject(Object client) {
        CallSiteLinker linker = CallSiteLinker.cells.get(150);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(150, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", fetchObjectType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(150, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linker.get()).getTarget().invokeExact(client);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void setIndex(Object client, int newIndex) {
        CallSiteLinker linker = CallSiteLinker.cells.get(151);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(151, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", setIndexType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(151, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, newIndex);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static Object fetchValue(Object client) {
        CallSiteLinker linker = CallSiteLinker.cells.get(152);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(152, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", fetchObjectType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(152, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linker.get()).getTarget().invokeExact(client);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static void sendBlock(Object client, byte[] block, int channel, int previous) {
        CallSiteLinker linker = CallSiteLinker.cells.get(153);
        if (linker == null) {
            try {
                linker = CallSiteLinker.keep(153, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendChunkType(), ""), null);
            } catch (LinkageError error) {
                linker = CallSiteLinker.keep(153, null, error);
            }
        }
        try {
            ((CallSite) linker.get()).getTarget().invokeExact(client, block, channel, previous);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }
}
