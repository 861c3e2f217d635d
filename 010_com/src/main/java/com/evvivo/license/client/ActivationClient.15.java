package com.evvivo.license.client;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import javax.smartcardio.ResponseAPDU;

import com.support.core.WrappedResult;

public class ActivationClient {


	private static StringBuilder joinText(Object text, Object next) {
		CallSiteLinker linked = CallSiteLinker.cells.get(222);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(222,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToBuilder(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(222, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, next);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void setFlag(Object flag, boolean value) {
		CallSiteLinker linked = CallSiteLinker.cells.get(223);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(223,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeFlagToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(223, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(flag, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void invokeTriple(Object triple, Object ax, Object value) {
		CallSiteLinker linked = CallSiteLinker.cells.get(224);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(224,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeThreeToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(224, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(triple, ax, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void invokeTripleAlt(Object triple, Object exchange, Object value) {
		CallSiteLinker linked = CallSiteLinker.cells.get(225);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(225,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeThreeToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(225, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(triple, exchange, value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static OutputStream openOutput(Object stream) {
		CallSiteLinker linked = CallSiteLinker.cells.get(226);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(226,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToOutput(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(226, null, error);
			}
		}
		try {
			return (OutputStream) ((CallSite) linked.get()).getTarget().invokeExact(stream);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void writeBytes(Object stream, byte[] data) {
		CallSiteLinker linked = CallSiteLinker.cells.get(227);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(227,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBytesToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(227, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(stream, data);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static Object combine(Object value, Object extra) {
		CallSiteLinker linked = CallSiteLinker.cells.get(228);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(228,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToObject(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(228, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value, extra);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static String toText(Object value) {
		CallSiteLinker linked = CallSiteLinker.cells.get(229);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(229,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToString(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(229, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void release(Object handle) {
		CallSiteLinker linked = CallSiteLinker.cells.get(230);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(230,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(230, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(handle);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static InputStream openInput(Object stream) {
		CallSiteLinker linked = CallSiteLinker.cells.get(231);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(231,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToInput(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(231, null, error);
			}
		}
		try {
			return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(stream);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static WrappedResult wrapResult(Object target, Object apdu) {
		CallSiteLinker linked = CallSiteLinker.cells.get(232);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(232,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToResult(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(232, null, error);
			}
		}
		try {
			return (WrappedResult) ((CallSite) linked.get()).getTarget().invokeExact(target, apdu);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static void releaseAgain(Object status) {
		CallSiteLinker linked = CallSiteLinker.cells.get(233);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(233,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToVoid(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(233, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(status);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static ResponseAPDU transmit(Object target, Object apdu) {
		CallSiteLinker linked = CallSiteLinker.cells.get(234);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(234,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTwoToResponse(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(234, null, error);
			}
		}
		try {
			return (ResponseAPDU) ((CallSite) linked.get()).getTarget().invokeExact(target, apdu);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	private static Object unwrap(Object target) {
		CallSiteLinker linked = CallSiteLinker.cells.get(235);
		if (linked == null) {
			try {
				linked = CallSiteLinker.keep(235,
						CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToObject(),
						""),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinker.keep(235, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw CallSiteLinker.pass(thrown);
		}
	}
	
	// Links each call site once and keeps either the linked site or the linkage error per cell.
	private static final class CallSiteLinker {
		
		static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<CallSiteLinker>(236);
		
		final Object value;
		
		final LinkageError error;
		
		CallSiteLinker(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		static CallSiteLinker keep(int i, Object value, LinkageError error) {
			cells.compareAndSet(i, null, new CallSiteLinker(value, error));
			return cells.get(i);
		}
		
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}
		
		static Object site(MethodHandle bootstrapper, Object... args) {
			try {
				Object res = bootstrapper.invokeWithArguments(args);
				if (!(res instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)res).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return res;
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
		
		static Object constant(MethodHandle bootstrapper, Object... args) {
			try {
				if (bootstrapper.type().parameterCount() < 2 || bootstrapper.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrapper.invokeWithArguments(args));
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
		
		static LinkageError failure(ReflectiveOperationException err) {
			LinkageError ex;
			if (err.getCause() instanceof LinkageError) {
				return (LinkageError)err.getCause();
			} else {
				ex = new IncompatibleClassChangeError(err.getMessage());
				if ((err instanceof IllegalAccessException)) {
					ex = new IllegalAccessError(err.getMessage());
				}
				if ((err instanceof NoSuchMethodException)) {
					ex = new NoSuchMethodError(err.getMessage());
				}
				if ((err instanceof NoSuchFieldException)) {
					ex = new NoSuchFieldError(err.getMessage());
				}
				ex.initCause(err.getCause() != null ? err.getCause() : err);
				return ex;
			}
		}
		
		// Rethrows any throwable without declaring it.
		static <T extends Throwable> RuntimeException pass(Throwable err) throws T {
			throw (T)err;
		}
	}

}
