/*
 * Loads license data on a SwingWorker thread and reports the outcome in dialogs once the work
 * ends. doInBackground picks one path from the constructor flags: load from a file path, load from
 * text the user enters in a source dialog, or read the file. It returns what it gets, including
 * any Throwable, as a plain Object, and done() branches on that object's runtime type. Most calls
 * to other code go through private static helpers. Each helper links a CallSite once through
 * resolveCallSite, caches it or its LinkageError in its own CallSiteCell slot, and then invokes
 * the target with invokeExact.
 */
package com.evvivo.license.client;

import java.awt.Cursor;
import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Raw SwingWorker, so doInBackground returns Object and done() recovers the kind of outcome with
 * instanceof checks rather than through a type parameter.
 */
class ProductInfoDialog$1 extends SwingWorker {
	final ProgressPanel progressPanel;
	/**
	 * The constructor sets these flags once and nothing changes them. fromFile is tested before
	 * fromSource, so when both are true the file path wins and fromSource is ignored.
	 */
	final boolean fromFile;
	final String filePath;
	final boolean fromSource;

	final ProductInfoDialog.DialogContext context;

	ProductInfoDialog$1(ProductInfoDialog.DialogContext context, ProgressPanel progressPanel, boolean fromFile, String filePath, boolean fromSource) {
		super();
		this.context = context;
		this.progressPanel = progressPanel;
		this.fromFile = fromFile;
		this.filePath = filePath;
		this.fromSource = fromSource;
	}

	@Override
	public void done() {
		// Runs before get() is examined, so the progress panel and the owner's cursor are reset
		// whatever the background work returned or threw.
		showProgress(progressPanel, true);
		setOwnerCursor(context.owner, predefinedCursor(Cursor.DEFAULT_CURSOR));
		Object value = null;
		try {
			// done() runs after the work has finished, so get() does not wait. doInBackground
			// returns its failures instead of throwing them, so this catch handles get() itself
			// failing, for example after cancellation; value then stays null.
			value = get();
		} catch (Exception e) {
			showMessage(context.owner, EncodedText.decode(""), EncodedText.decode(""), JOptionPane.ERROR_MESSAGE);
		}
		// These are three independent checks rather than an else-if chain. A null value, from a
		// failed get() or from blank or missing source text, matches none of them, so nothing
		// further is shown.
		if (value instanceof Throwable) {
			showError(context.owner, errorText((Throwable) value), EncodedText.decode(""), JOptionPane.ERROR_MESSAGE);
		}

		if (value instanceof LicenseInfo) {
			LicenseInfo info = (LicenseInfo) value;
			showInfo(context.owner.decoder, info);
			// Evaluation runs innermost first: licenseFile(info) feeds infoText, appendTo puts a
			// decoded prefix into a new builder, and append adds the info text. toStringOf then
			// turns the builder into the message passed to showDialog.
			showDialog(context.owner, toStringOf(append(appendTo(new StringBuilder(), EncodedText.decode("")), infoText(licenseFile(info)))), EncodedText.decode(""), JOptionPane.INFORMATION_MESSAGE);
			// Clearing the busy state happens only on the LicenseInfo branch, after the dialog
			// call returns; error and text outcomes leave it as it was.
			setBusy(context.owner, false);
		}

		if (value instanceof String) {
			// A String result comes only from readFile, the path where neither flag is set. It is
			// wrapped in a LicenseSource whose first argument is false before being shown.
			LicenseSource msg = new LicenseSource(false, (String) value);
			showTextMessage(context.owner, msg, EncodedText.decode(""), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	@Override
	protected Object doInBackground() throws Exception {
		// Catching Throwable and returning it makes every failure arrive at done() as an ordinary
		// value, where the Throwable branch reports it, instead of as an ExecutionException from
		// get().
		try {
			if (fromFile) {
				// The path is stored on the mode object before loadLicense runs, because
				// loadLicense receives only the mode; swapping these two calls would load without
				// the new path.
				setFilePath(context.owner.decoder.mode, filePath);
				return loadLicense(context.owner.decoder.mode);
			}

			if (fromSource) {
				// The LicenseSource passed to the dialog is the same object that fetchSource reads
				// afterwards, so the text comes from what the dialog left in it.
				LicenseSource source = new LicenseSource(true, null);
				showSourceDialog(context.owner, source, EncodedText.decode(""), JOptionPane.INFORMATION_MESSAGE);
				String sourceText = fetchSource(source);
				if (sourceText != null) {
					// Blank input is rejected after trimming: "   " trims to length 0, and the
					// method falls through to return null, which done() ignores. Only non-blank
					// text is stored on the mode object before loadFromSource runs.
					if (lengthOf(trimmed(sourceText)) > 0) {
						setMode(context.owner.decoder.mode, sourceText);
						return loadFromSource(context.owner.decoder.mode);
					}
				}
				return null;
			}

			// When neither flag is set, the result is a String, handled by done()'s third branch
			// rather than by the LicenseInfo branch.
			return readFile(context.owner.decoder.mode, filePath);
		} catch (Throwable e) {
			return e;
		}
	}

	// Bootstrap method: decodes the target's class, name and descriptor from the encoded chars and binds a constant call site.
	private static Object resolveCallSite(Object lookup, Object keySource, Object dynamicType, Object encoded) {
		char[] descriptor = null;
		int classNameLen = 0;
		int methodNameLen = 0;
		Object mh = null;
        int initState = 0;
        Exception exFromInit = null;
        // initState becomes 2 at the top of the only pass, so the continue in the catch ends the
        // loop instead of retrying. Any exception in decoding or lookup therefore reaches the
        // BootstrapMethodError thrown after the loop.
        while (initState == 0) {
		    MethodHandle target;
            try {
                initState = 2;
                int key1 = 0, key2 = 0, key3 = 0, key4 = 0;
                int[] key = new int[]{0, 0, 0, 0};
                int loopState = 0;
                Exception castError = null;
                char[] keyChars;
                // The key may arrive as a char[] or as a String. The first pass tries the char[]
                // cast; if that throws, loopState is already 2, so the next pass converts the
                // String instead.
                while (true) {
                    if (loopState != 0) {
                        keyChars = ((String) keySource).toCharArray();
                        break;
                    }
                    try {
                        loopState += 2;
                        keyChars = (char[]) (char[]) keySource;
                    } catch (Exception e) {
                        castError = e;
                        continue;
                    }
                    break;
                }
                // The first eight key chars are packed pairwise into four ints, with the odd-index
                // char in the high 16 bits. For example, chars 0x0001 then 0x0002 give key[0] =
                // 0x00020001. A key shorter than eight chars throws here and ends in
                // BootstrapMethodError.
                key[0] = (((int) keyChars[1] << 16) | (int) keyChars[0]);
                key[1] = (((int) keyChars[3] << 16) | (int) keyChars[2]);
                key[2] = (((int) keyChars[5] << 16) | (int) keyChars[4]);
                key[3] = (((int) keyChars[7] << 16) | (int) keyChars[6]);
                int pos = 0;
                int loopState2 = 0;
                Exception dataCastError = null;
                char[] data;
                // Same two-way conversion as for the key. When encoded is a char[], the loop below
                // overwrites that caller's array in place, because no copy is made.
                while (true) {
                    if (loopState2 != 0) {
                        data = ((String) encoded).toCharArray();
                        break;
                    }
                    try {
                        loopState2 += 2;
                        data = (char[]) (char[]) encoded;
                    } catch (Exception e) {
                        dataCastError = e;
                        continue;
                    }
                    break;
                }
                // Every eighth char, the four running words key1 to key4 are advanced before use.
                // Each char is then XORed with either the high 16 bits of key1 or key3 or the low
                // 16 bits of key2 or key4; the char cast keeps only the low 16 bits.
                for (pos = 0; pos < data.length; pos++) {
                    if (pos % 8 == 0) {
                        // Each of the 48 rounds mixes in key[round % 4] plus the round number. The
                        // running words carry over between 8-char blocks, so later chars depend on
                        // all earlier rounds. The int arithmetic wraps on overflow.
                        for (int round = 0; round <= 47; round += 1) {
                            key2 = key2 + (key1 + (((key1 << 6) ^ (key1 >> 8)) + (key[(round % 4)] + round)));
                            key1 = key1 + (key2 + (((key2 << 6) ^ (key2 >> 8)) + (key[(round % 4)] + round)));
                            key4 = key4 + (key3 + (((key3 << 6) ^ (key3 >> 8)) + (key[(round % 4)] + round)));
                            key3 = key3 + (key4 + (((key4 << 6) ^ (key4 >> 8)) + (key[(round % 4)] + round)));
                        }
                    }
                    switch (pos % 8) {
                        case 0: {
                            data[pos] = (char) (data[pos] ^ (key1 >> 16));
                            break;
                        }
                        case 1: {
                            data[pos] = (char) (data[pos] ^ key2);
                            break;
                        }
                        case 2: {
                            data[pos] = (char) (data[pos] ^ (key3 >> 16));
                            break;
                        }
                        case 3: {
                            data[pos] = (char) (data[pos] ^ key4);
                            break;
                        }
                        case 4: {
                            data[pos] = (char) (data[pos] ^ (key1 >> 16));
                            break;
                        }
                        case 5: {
                            data[pos] = (char) (data[pos] ^ key2);
                            break;
                        }
                        case 6: {
                            data[pos] = (char) (data[pos] ^ (key3 >> 16));
                            break;
                        }
                        case 7: {
                            data[pos] = (char) (data[pos] ^ key4);
                            break;
                        }
                    }
                }
                // The decoded chars form a record: [0] selects the lookup kind, [1] is the
                // class-name length n, [n+2] is the method-name length m, and the rest is the
                // method descriptor. With n=5 and m=3, the class name is chars 2–6, the name is
                // chars 8–10, and the descriptor starts at 11.
                descriptor = data;
                Class targetClass = java.lang.Class.forName(new String(descriptor, 2, (int) descriptor[1]));
                MethodHandle mh0;
                int bsm = (int) descriptor[0];
                // A selector of 184 resolves a static method; any other value resolves a virtual
                // method on the decoded class, using the same name and descriptor offsets.
                switch (bsm) {
                    case 184: {
                        mh0 = ((MethodHandles.Lookup) lookup).findStatic(targetClass, new String(descriptor, ((int) descriptor[1] + 3), (int) descriptor[((int) descriptor[1] + 2)]), MethodType.fromMethodDescriptorString(new String(descriptor, (((int) descriptor[1] + (int) descriptor[((int) descriptor[1] + 2)]) + 3), (descriptor.length - (((int) descriptor[1] + (int) descriptor[((int) descriptor[1] + 2)]) + 3))), ProductInfoDialog$1.class.getClassLoader()));
                        break;
                    }
                    default: {
                        mh0 = ((MethodHandles.Lookup) lookup).findVirtual(targetClass, new String(descriptor, ((int) descriptor[1] + 3), (int) descriptor[((int) descriptor[1] + 2)]), MethodType.fromMethodDescriptorString(new String(descriptor, (((int) descriptor[1] + (int) descriptor[((int) descriptor[1] + 2)]) + 3), (descriptor.length - (((int) descriptor[1] + (int) descriptor[((int) descriptor[1] + 2)]) + 3))), ProductInfoDialog$1.class.getClassLoader()));
                    }
                }
                // The resolved handle is adapted to the call site's type. Helpers declare Object
                // parameters, so reference arguments are cast to the target's real types at call
                // time; an incompatible type throws here.
                target = mh0.asType((MethodType) dynamicType);
            } catch (Exception error) {
                exFromInit = error;
                continue;
            }
            // The target of a ConstantCallSite can never be replaced, so the call site cached in
            // CallSiteCell stays valid for every later call.
            return new ConstantCallSite(target);
        }
        Exception lastError = exFromInit;
        throw new BootstrapMethodError();
	}

/**
 * Every helper follows this pattern. It reads its slot; on first use it links a site through
 * bootstrapHandle with the lookup, a name, the expected MethodType and the encoded record. A
 * LinkageError is stored instead, so later calls rethrow it without linking again.
 */
private static void showProgress(Object panel, boolean show) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(0);
    if (result == null) {
        try {
            // The MethodType given here must match this helper's invokeExact call, (Object,
            // boolean)void; changing the parameters below without changing voidObjectBooleanType
            // makes site() reject the target.
            result = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectBooleanType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(0, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(panel, show);
    } catch (Throwable e) {
        // pass rethrows whatever the target threw unchanged, including checked exceptions, so the
        // catch in doInBackground sees the original Throwable.
        throw CallSiteCell.pass(e);
    }
}

/**
 * Slot 1 holds a handle to this class's static bootstrap method, which every other helper reuses.
 * It is looked up once with bootstrapType, which matches resolveCallSite's four Object parameters
 * and Object result.
 */
private static java.lang.invoke.MethodHandle bootstrapHandle() {
    CallSiteCell result;
    result = CallSiteCell.cells.get(1);
    if (result == null) {
        try {
            result = CallSiteCell.keep(1, (MethodHandle) (MethodHandles.lookup()).findStatic(com.evvivo.license.client.ProductInfoDialog$1.class, "", (MethodType) bootstrapType()), null);
        } catch (ReflectiveOperationException e) {
            // Reflective lookup failures are mapped to the matching LinkageError and cached, so
            // every later helper call fails the same way.
            result = CallSiteCell.keep(1, null, (LinkageError) CallSiteCell.failure(e));
        } catch (LinkageError e) {
            result = CallSiteCell.keep(1, null, e);
        }
    }
    return (MethodHandle) result.get();
}

private static java.lang.invoke.MethodType bootstrapType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[4];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    pt[1] = (java.lang.Class<?>) java.lang.Object.class;
    pt[2] = (java.lang.Class<?>) java.lang.Object.class;
    pt[3] = (java.lang.Class<?>) java.lang.Object.class;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) java.lang.Object.class, pt);
}

/**
 * Shared by showProgress and setBusy, which both pass an Object and a primitive boolean and return
 * nothing.
 */
private static java.lang.invoke.MethodType voidObjectBooleanType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[2];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    pt[1] = (java.lang.Class<?>) java.lang.Boolean.TYPE;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) java.lang.Void.TYPE, pt);
}

private static void setOwnerCursor(Object owner, Object cursor) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(2);
    if (result == null) {
        try {
            result = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(2, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(owner, cursor);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

/**
 * Shared by setOwnerCursor, showInfo, setFilePath and setMode; all four return nothing.
 */
private static java.lang.invoke.MethodType voidObjectObjectType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[2];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    pt[1] = (java.lang.Class<?>) java.lang.Object.class;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) java.lang.Void.TYPE, pt);
}

private static Cursor predefinedCursor(int type) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(3);
    if (result == null) {
        try {
            result = CallSiteCell.keep(3, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) cursorIntType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(3, null, e);
        }
    }
    try {
        // invokeExact takes its expected return type from the cast at the call site, so this
        // (Cursor) cast must stay in step with cursorIntType.
        return (Cursor) ((CallSite) result.get()).getTarget().invokeExact(type);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static java.lang.invoke.MethodType cursorIntType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[1];
    pt[0] = (java.lang.Class<?>) java.lang.Integer.TYPE;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) Cursor.class, pt);
}

private static void showMessage(Object owner, Object text, Object title, int type) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(4);
    if (result == null) {
        try {
            result = CallSiteCell.keep(4, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectObjectIntType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(4, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(owner, text, title, type);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

/**
 * Shared by the five dialog helpers: showMessage, showError, showDialog, showTextMessage and
 * showSourceDialog. The int slot carries the JOptionPane message-type constant passed from done()
 * and doInBackground.
 */
private static java.lang.invoke.MethodType voidObjectObjectObjectIntType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[4];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    pt[1] = (java.lang.Class<?>) java.lang.Object.class;
    pt[2] = (java.lang.Class<?>) java.lang.Object.class;
    pt[3] = (java.lang.Class<?>) java.lang.Integer.TYPE;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) java.lang.Void.TYPE, pt);
}

private static void showError(Object owner, Object text, Object title, int type) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(5);
    if (result == null) {
        try {
            result = CallSiteCell.keep(5, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectObjectIntType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(5, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(owner, text, title, type);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static String errorText(Object error) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(6);
    if (result == null) {
        try {
            result = CallSiteCell.keep(6, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) stringObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(6, null, e);
        }
    }
    try {
        return (java.lang.String) ((CallSite) result.get()).getTarget().invokeExact(error);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

/**
 * Shared by errorText, toStringOf, infoText, fetchSource and trimmed; each takes one Object and
 * returns a String.
 */
private static java.lang.invoke.MethodType stringObjectType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[1];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) java.lang.String.class, pt);
}

private static void showInfo(Object decoder, Object info) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(7);
    if (result == null) {
        try {
            result = CallSiteCell.keep(7, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(7, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(decoder, info);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static void showDialog(Object owner, Object text, Object title, int type) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(8);
    if (result == null) {
        try {
            result = CallSiteCell.keep(8, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectObjectIntType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(8, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(owner, text, title, type);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static String toStringOf(Object builder) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(9);
    if (result == null) {
        try {
            result = CallSiteCell.keep(9, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) stringObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(9, null, e);
        }
    }
    try {
        return (java.lang.String) ((CallSite) result.get()).getTarget().invokeExact(builder);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static StringBuilder append(Object builder, Object text) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(10);
    if (result == null) {
        try {
            result = CallSiteCell.keep(10, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) stringBuilderObjectObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(10, null, e);
        }
    }
    try {
        return (java.lang.StringBuilder) ((CallSite) result.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

/**
 * append and appendTo link different sites (slots 10 and 11) but share this type; both return the
 * builder, which lets done() chain them.
 */
private static java.lang.invoke.MethodType stringBuilderObjectObjectType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[2];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    pt[1] = (java.lang.Class<?>) java.lang.Object.class;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) java.lang.StringBuilder.class, pt);
}

private static StringBuilder appendTo(Object builder, Object text) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(11);
    if (result == null) {
        try {
            result = CallSiteCell.keep(11, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) stringBuilderObjectObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(11, null, e);
        }
    }
    try {
        return (java.lang.StringBuilder) ((CallSite) result.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static String infoText(Object file) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(12);
    if (result == null) {
        try {
            result = CallSiteCell.keep(12, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) stringObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(12, null, e);
        }
    }
    try {
        return (java.lang.String) ((CallSite) result.get()).getTarget().invokeExact(file);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static File licenseFile(Object info) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(13);
    if (result == null) {
        try {
            result = CallSiteCell.keep(13, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) fileObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(13, null, e);
        }
    }
    try {
        return (File) ((CallSite) result.get()).getTarget().invokeExact(info);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static java.lang.invoke.MethodType fileObjectType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[1];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) File.class, pt);
}

private static void setBusy(Object panel, boolean busy) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(14);
    if (result == null) {
        try {
            result = CallSiteCell.keep(14, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectBooleanType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(14, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(panel, busy);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static void showTextMessage(Object owner, Object msg, Object title, int type) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(15);
    if (result == null) {
        try {
            result = CallSiteCell.keep(15, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectObjectIntType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(15, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(owner, msg, title, type);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static void setFilePath(Object mode, Object path) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(16);
    if (result == null) {
        try {
            result = CallSiteCell.keep(16, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(16, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(mode, path);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static LicenseInfo loadLicense(Object mode) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(17);
    if (result == null) {
        try {
            result = CallSiteCell.keep(17, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) licenseInfoObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(17, null, e);
        }
    }
    try {
        return (LicenseInfo) ((CallSite) result.get()).getTarget().invokeExact(mode);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

/**
 * Shared by loadLicense and loadFromSource, whose LicenseInfo results reach done() through
 * doInBackground's return value.
 */
private static java.lang.invoke.MethodType licenseInfoObjectType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[1];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) LicenseInfo.class, pt);
}

private static void showSourceDialog(Object owner, Object source, Object title,
                                     int type) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(18);
    if (result == null) {
        try {
            result = CallSiteCell.keep(18, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectObjectIntType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(18, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(owner, source, title, type);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static String fetchSource(Object source) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(19);
    if (result == null) {
        try {
            result = CallSiteCell.keep(19, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) stringObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(19, null, e);
        }
    }
    try {
        return (java.lang.String) ((CallSite) result.get()).getTarget().invokeExact(source);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static int lengthOf(Object text) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(20);
    if (result == null) {
        try {
            result = CallSiteCell.keep(20, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) intObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(20, null, e);
        }
    }
    try {
        // The (int) cast fixes the primitive return type invokeExact expects, which matches
        // intObjectType; boxing it to Integer would break the exact match.
        return (int) ((CallSite) result.get()).getTarget().invokeExact(text);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static java.lang.invoke.MethodType intObjectType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[1];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) java.lang.Integer.TYPE, pt);
}

private static String trimmed(Object text) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(21);
    if (result == null) {
        try {
            result = CallSiteCell.keep(21, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) stringObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(21, null, e);
        }
    }
    try {
        return (java.lang.String) ((CallSite) result.get()).getTarget().invokeExact(text);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static void setMode(Object mode, Object text) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(22);
    if (result == null) {
        try {
            result = CallSiteCell.keep(22, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) voidObjectObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(22, null, e);
        }
    }
    try {
        ((CallSite) result.get()).getTarget().invokeExact(mode, text);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static LicenseInfo loadFromSource(Object mode) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(23);
    if (result == null) {
        try {
            result = CallSiteCell.keep(23, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) licenseInfoObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(23, null, e);
        }
    }
    try {
        return (LicenseInfo) ((CallSite) result.get()).getTarget().invokeExact(mode);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static String readFile(Object mode, Object path) {
    CallSiteCell result;
    result = CallSiteCell.cells.get(24);
    if (result == null) {
        try {
            result = CallSiteCell.keep(24, CallSiteCell.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "", (Object) stringObjectObjectType(), (Object) ""), null);
        } catch (LinkageError e) {
            result = CallSiteCell.keep(24, null, e);
        }
    }
    try {
        // This is the only helper with two arguments that returns a String; it is linked through
        // stringObjectObjectType.
        return (java.lang.String) ((CallSite) result.get()).getTarget().invokeExact(mode, path);
    } catch (Throwable e) {
        throw CallSiteCell.pass(e);
    }
}

private static java.lang.invoke.MethodType stringObjectObjectType() {
    java.lang.Class<?>[] pt;
    pt = new java.lang.Class<?>[2];
    pt[0] = (java.lang.Class<?>) java.lang.Object.class;
    pt[1] = (java.lang.Class<?>) java.lang.Object.class;
    return (MethodType) MethodType.methodType((java.lang.Class<?>) java.lang.String.class, pt);
}

// Caches each linked call site, or the linkage error met while linking it.
private static final class CallSiteCell {
    /**
     * There are 25 slots, indices 0–24, and each shown helper uses exactly one fixed index. A new
     * helper needs an unused index and a larger array.
     */
    static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<>(25);
    final Object value;
    final LinkageError error;

    CallSiteCell(Object value, LinkageError error) {
        this.value = value;
        this.error = error;
    }

    /**
     * compareAndSet installs a cell only if the slot is empty. If two threads link at once, the
     * first stored cell wins, both return it, and the other result is dropped.
     */
    static CallSiteCell keep(int i, Object value, LinkageError error) {
        cells.compareAndSet(i, null, new CallSiteCell(value, error));
        return cells.get(i);
    }

    /**
     * A cell holds either a linked value or the error met while linking it; a stored error is
     * rethrown on every call, not only the first.
     */
    Object get() {
        if (error != null)
            throw error;
        return value;
    }

    /**
     * args[2] is compared with the target's type because the helpers pass lookup, name and
     * MethodType in that order. Errors pass through as they are, and other throwables are wrapped
     * in BootstrapMethodError.
     */
    static Object site(MethodHandle bootstrap, Object... args) {
        try {
            final Object r = bootstrap.invokeWithArguments(args);
            if (!(r instanceof CallSite))
                throw new ClassCastException();
            if (!((CallSite) r).getTarget().type().equals(args[2]))
                throw new WrongMethodTypeException();
            return r;
        } catch (Error e) {
            throw e;
        } catch (Throwable t) {
            throw new BootstrapMethodError(t);
        }
    }

    static Object constant(MethodHandle bootstrap, Object... args) {
        try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                throw new BootstrapMethodError();
            return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
        } catch (Error e) {
            throw e;
        } catch (Throwable t) {
            throw new BootstrapMethodError(t);
        }
    }

    /**
     * Maps a reflective failure to the corresponding LinkageError subclass and defaults to
     * IncompatibleClassChangeError. For example, a NoSuchMethodException with no cause becomes a
     * NoSuchMethodError whose cause is that exception; a LinkageError already present as the cause
     * is returned directly.
     */
    static LinkageError failure(ReflectiveOperationException cause) {
        if (cause.getCause() instanceof LinkageError)
            return (LinkageError) cause.getCause();
        LinkageError x = new IncompatibleClassChangeError(cause.getMessage());
        if (cause instanceof IllegalAccessException)
            x = new IllegalAccessError(cause.getMessage());
        if (cause instanceof NoSuchMethodException)
            x = new NoSuchMethodError(cause.getMessage());
        if (cause instanceof NoSuchFieldException)
            x = new NoSuchFieldError(cause.getMessage());
        x.initCause(cause.getCause() == null ? cause : cause.getCause());
        return x;
    }

    /**
     * T is erased, so the cast does nothing at run time and t is thrown unchanged even when it is
     * checked. The RuntimeException return type lets callers write "throw pass(e)", although the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
        throw (T) t;
    }
}
}
