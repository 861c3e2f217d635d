/*
 * StyledText holds a kind, a level, a text and an optional list of ParameterRef spans, and turns
 * them into a string: kind 3 with spans walks the text character by character and wraps each
 * span's start and end index in markup, while any other kind fills a pattern with the boxed kind
 * and level. Every helper call made by render and toString goes through a private static wrapper
 * that links a call site on first use and keeps it, or the LinkageError raised while linking it,
 * in a fixed slot of CallLinker's atomic array. Linking runs linkCallSite, which unmasks its info
 * argument with a key taken from its name argument, reads a class, member name and descriptor from
 * the result, and binds a static or virtual handle adapted to the requested type. Later calls
 * reuse the cached site's target without linking again.
 */
package binary.table;

import binary.table.ParameterRef;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;

public class StyledText {
    /**
     * Value 3 selects span rendering in toString; every other value takes the pattern branch.
     */
    public final int kind;
    public final int level;
    /**
     * Not final, so the text can be replaced after construction; render reads it again on each
     * call.
     */
    public String text;
    /**
     * Raw list whose elements render casts to ParameterRef; it may be null only because toString
     * checks for null before calling render.
     */
    List spans;

    /**
     * Stores the given list reference directly, so later changes to that list show up in the next
     * render.
     */
    public StyledText(int kind, int level, String text, List<?> spans) {
        this.kind = kind;
        this.level = level;
        this.text = text;
        this.spans = spans;
    }

    /**
     * For each index i of text it first emits an opening fragment for every span whose config
     * equals i, then the character, then a closing fragment for every span whose end equals i, so
     * end is inclusive. Example: text "abc" with one span config=1, end=1 gives a, the opening
     * fragment, b, the closing fragment, c. Spans that share an index are emitted in list order,
     * and the list is scanned twice per character.
     */
    String render() {
        StringBuilder html = new StringBuilder();
        // The length is fetched through the linked call on every iteration instead of being held
        // in a local.
        for (int i = 0; i < length(text); i++) {
            for (ParameterRef span : (List<ParameterRef>) spans) {
                if (span.config == i) {
                    // The calls run inside out: the opening piece is appended to html first, then
                    // span.label, then the closing piece; each returns the builder it was given,
                    // which the next call receives.
                    appendClose(appendLabel(appendOpen(html, Messages.get("")), span.label), Messages.get(""));
                }
            }
            // The character goes after all openings at i and before all closings at i, which is
            // what makes a span with config == end wrap exactly one character.
            appendChar(html, charAt(text, i));
            for (ParameterRef span : (List<ParameterRef>) spans) {
                // Same three-step chain as the opening, but through slots 9, 8 and 7, so its
                // fragments are linked independently of the opening ones.
                if (span.end == i) appendLabelOrClose(appendLabelPart(appendOpenPart(html, Messages.get("")), span.label), Messages.get(""));
            }
        }
        return build(html);
    }

    @Override
    public String toString() {
        // With kind 3 and no span list the raw text is returned unchanged, which may itself be
        // null.
        if (kind == 3) return spans != null ? render() : text;
        else {
            // The pattern comes from StringDecryptor and receives the boxed kind first and the
            // boxed level second, boxed through slots 12 and 13.
            return format(StringDecryptor.decrypt(""), new Object[]{boxKind(kind), boxLevel(level)});
        }
    }

    // Bootstrap for the call sites below: decodes the packed owner, name and descriptor, then resolves the target.
    private static Object linkCallSite(Object _l, Object _n, Object _t, Object _info) {
        try {
            // The key is four ints, each built from two consecutive chars of the name with the
            // higher-indexed char in the upper half; for example chars 0x0041 and 0x0001 give
            // 0x00010041. A name shorter than eight chars throws, and the catch below turns that
            // into BootstrapMethodError.
            int[] k = new int[4];
            char[] kc = _n instanceof String ? ((String) _n).toCharArray() : (char[]) _n;
            k[0] = kc[1] << 16 | kc[0];
            k[1] = kc[3] << 16 | kc[2];
            k[2] = kc[5] << 16 | kc[4];
            k[3] = kc[7] << 16 | kc[6];

            // The four accumulators start at zero and carry across blocks, so the mask for a later
            // block depends on every round run before it.
            int a = 0, b = 0, c = 0, d = 0;

            // A String is copied to a new array, but a char[] is unmasked in place, so a caller
            // passing an array sees it modified.
            if (_info instanceof String) _info = ((String) _info).toCharArray();
            char[] btsrs = (char[]) _info;
            int end = btsrs.length;
            for (int i = 0; i < end; ++i) {
                // Before each block of eight chars, 48 rounds stir a, b, c and d with the key; int
                // overflow simply wraps.
                if (i % 8 == 0) {
                    for (int j = 0; j <= 47; ++j) {
                        b += a + ((a << 6) ^ (a >> 8)) + (k[j % 4] + j);
                        a += b + ((b << 6) ^ (b >> 8)) + (k[j % 4] + j);
                        d += c + ((c << 6) ^ (c >> 8)) + (k[j % 4] + j);
                        c += d + ((d << 6) ^ (d >> 8)) + (k[j % 4] + j);
                    }
                }
                // The position within the block picks the accumulator: a and c contribute their
                // upper 16 bits, b and d their lower 16 bits, since the compound XOR on a char
                // keeps only the low 16 bits.
                switch (i % 8) {
                    case 0:
                        btsrs[i] ^= a >> 16;
                        break;
                    case 1:
                        btsrs[i] ^= b;
                        break;
                    case 2:
                        btsrs[i] ^= c >> 16;
                        break;
                    case 3:
                        btsrs[i] ^= d;
                        break;
                    case 4:
                        btsrs[i] ^= a >> 16;
                        break;
                    case 5:
                        btsrs[i] ^= b;
                        break;
                    case 6:
                        btsrs[i] ^= c >> 16;
                        break;
                    default:
                        btsrs[i] ^= d;
                        break;
                }
            }

            // Unmasked layout: [0] tag, [1] class-name length n, [2, 2+n) class name, [n+2]
            // member-name length m, [n+3, n+3+m) member name, the rest the descriptor. Example
            // with n = 5 and m = 3: class at 2 to 6, length at 7, name at 8 to 10, descriptor from
            // 11 to the end.
            Class<?> c0 = Class.forName(new String(btsrs, 2, btsrs[1]));
            // Tag 0xB8, the JVM invokestatic opcode, selects findStatic; any other tag selects
            // findVirtual, whose handle takes the receiver as its first parameter. Both resolve
            // the descriptor with StyledText's class loader.
            MethodHandle t0 = switch (btsrs[0]) {
                case (0xB8) ->
                        ((MethodHandles.Lookup) _l).findStatic(c0, new String(btsrs, btsrs[1] + 3, btsrs[btsrs[1] + 2]), MethodType.fromMethodDescriptorString(new String(btsrs, btsrs[1] + btsrs[btsrs[1] + 2] + 3, btsrs.length - (btsrs[1] + btsrs[btsrs[1] + 2] + 3)), StyledText.class.getClassLoader()));
                default ->
                        ((MethodHandles.Lookup) _l).findVirtual(c0, new String(btsrs, btsrs[1] + 3, btsrs[btsrs[1] + 2]), MethodType.fromMethodDescriptorString(new String(btsrs, btsrs[1] + btsrs[btsrs[1] + 2] + 3, btsrs.length - (btsrs[1] + btsrs[btsrs[1] + 2] + 3)), StyledText.class.getClassLoader()));
            };
            // asType adapts the found handle to the caller's type, for example Object parameters,
            // and the ConstantCallSite keeps that target fixed for good.
            return new ConstantCallSite(t0.asType((MethodType) _t));
        } catch (Exception _e) {
            // Every Exception, including lookup and index failures, becomes a BootstrapMethodError
            // with no cause attached; Errors are not caught here and pass through unchanged.
            throw new BootstrapMethodError();
        }
    }

    /**
     * Slot 0 of the cache. Every wrapper below follows this pattern: look in its own slot, link on
     * a miss, then call the target with invokeExact under the type from its matching type method.
     */
    private static int length(Object x0) {
        java.lang.invoke.MethodHandle mh;
        // A null slot means no thread has linked or failed yet; once filled, a slot never changes.
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(0);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = lengthType();
                // bootstrapSite receives the lookup, a name, the call type and the info string,
                // the same order linkCallSite takes them.
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                // Two threads may both link on a miss, but store keeps only the first result, and
                // both then use that stored entry.
                cs = StyledText.CallLinker.store(0,bsm,null);
            } catch (LinkageError e) {
                // A linking failure is cached too, so every later call rethrows the same error
                // instead of trying again.
                cs = StyledText.CallLinker.store(0,null,e);
            }
        }
        try {
            // get throws the cached LinkageError when linking failed; rethrow passes it on without
            // wrapping.
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            // invokeExact needs the exact type (Object)int; the asType in linkCallSite and the
            // type check in bootstrapSite guarantee the target matches.
            return (int) mh.invokeExact(x0);
        } catch (Throwable e) {
            // rethrow rethrows checked exceptions from the target unchanged, without declaring
            // them.
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Slot 1 caches the bootstrap MethodHandle itself rather than a call site; every other wrapper
     * fetches it from here before linking.
     */
    private static MethodHandle linkHandle() {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(1);
        if (cs == null) {
            try {
                // Looks up a static method of StyledText whose type is four Object parameters
                // returning Object, the shape of linkCallSite.
                mh = java.lang.invoke.MethodHandles.lookup().findStatic(StyledText.class, "", linkType());
                cs = StyledText.CallLinker.store(1,mh,null);
            } catch (ReflectiveOperationException e) {
                // Reflective failures are converted so the slot can only ever hold a LinkageError.
                cs = StyledText.CallLinker.store(1,null,StyledText.CallLinker.toLinkageError(e));
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(1,null,e);
            }
        }
        // Throws the cached error on every call if the lookup failed.
        return (java.lang.invoke.MethodHandle) cs.get();
    }

    /**
     * Must stay identical to linkCallSite's signature or the findStatic above fails.
     */
    private static MethodType linkType() {
        return java.lang.invoke.MethodType.methodType(java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class);
    }

    /**
     * Call type for slot 0, checked against the linked target in bootstrapSite.
     */
    private static MethodType lengthType() {
        return java.lang.invoke.MethodType.methodType(int.class, java.lang.Object.class);
    }

    /**
     * Slot 2, the closing piece of an opening fragment in render.
     */
    private static java.lang.StringBuilder appendClose(Object x0, Object x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(2);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = appendType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(2,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(2,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.StringBuilder) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Shared by slots 2, 3, 4, 7, 8 and 9; a change here changes the required target type of all
     * six.
     */
    private static MethodType appendType() {
        return java.lang.invoke.MethodType.methodType(java.lang.StringBuilder.class, java.lang.Object.class, java.lang.Object.class);
    }

    /**
     * Slot 3, appends a span's label inside an opening fragment.
     */
    private static java.lang.StringBuilder appendLabel(Object x0, Object x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(3);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = appendType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(3,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(3,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.StringBuilder) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Slot 4, the first call of each opening chain, applied to the render builder.
     */
    private static java.lang.StringBuilder appendOpen(Object x0, Object x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(4);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = appendType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(4,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(4,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.StringBuilder) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Slot 5; the char stays primitive so invokeExact matches the char parameter in appendCharType
     * without boxing.
     */
    private static java.lang.StringBuilder appendChar(Object x0, char x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(5);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = appendCharType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(5,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(5,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.StringBuilder) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Call type for slot 5.
     */
    private static MethodType appendCharType() {
        return java.lang.invoke.MethodType.methodType(java.lang.StringBuilder.class, java.lang.Object.class, char.class);
    }

    /**
     * Slot 6, reads the character at the given index of the text.
     */
    private static char charAt(Object x0, int x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(6);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = charAtType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(6,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(6,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (char) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Call type for slot 6.
     */
    private static MethodType charAtType() {
        return java.lang.invoke.MethodType.methodType(char.class, java.lang.Object.class, int.class);
    }

    /**
     * Slot 7, the last call of each closing chain in render.
     */
    private static java.lang.StringBuilder appendLabelOrClose(Object x0, Object x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(7);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = appendType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(7,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(7,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.StringBuilder) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Slot 8, appends a span's label inside a closing fragment.
     */
    private static java.lang.StringBuilder appendLabelPart(Object x0, Object x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(8);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = appendType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(8,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(8,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.StringBuilder) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Slot 9, the first call of each closing chain.
     */
    private static java.lang.StringBuilder appendOpenPart(Object x0, Object x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(9);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = appendType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(9,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(9,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.StringBuilder) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Slot 10, turns the finished builder into the String that render returns.
     */
    private static java.lang.String build(Object x0) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(10);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = buildType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(10,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(10,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.String) mh.invokeExact(x0);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Call type for slot 10.
     */
    private static MethodType buildType() {
        return java.lang.invoke.MethodType.methodType(java.lang.String.class, java.lang.Object.class);
    }

    /**
     * Slot 11; the Object[] goes in as one argument, because invokeExact with an Object[]
     * parameter type does not spread it.
     */
    private static java.lang.String format(Object x0, Object[] x1) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(11);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = formatType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(11,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(11,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.String) mh.invokeExact(x0, x1);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Call type for slot 11.
     */
    private static MethodType formatType() {
        return java.lang.invoke.MethodType.methodType(java.lang.String.class, java.lang.Object.class, java.lang.Object[].class);
    }

    /**
     * Slot 12, boxes the kind for the pattern.
     */
    private static java.lang.Integer boxKind(int x0) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(12);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = boxType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(12,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(12,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.Integer) mh.invokeExact(x0);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Shared by slots 12 and 13.
     */
    private static MethodType boxType() {
        return java.lang.invoke.MethodType.methodType(java.lang.Integer.class, int.class);
    }

    /**
     * Slot 13, boxes the level; its own slot is linked separately from slot 12 even though both
     * use the same type.
     */
    private static java.lang.Integer boxLevel(int x0) {
        java.lang.invoke.MethodHandle mh;
        StyledText.CallLinker cs = StyledText.CallLinker.cache.get(13);
        if (cs == null) {
            try {
                java.lang.invoke.MethodHandle bsmh = linkHandle();
                java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
                java.lang.invoke.MethodType methodType = boxType();
                java.lang.invoke.CallSite bsm = (java.lang.invoke.CallSite) StyledText.CallLinker.bootstrapSite
                        (bsmh, lookup, "", methodType, "");
                cs = StyledText.CallLinker.store(13,bsm,null);
            } catch (LinkageError e) {
                cs = StyledText.CallLinker.store(13,null,e);
            }
        }
        try {
            mh = ((java.lang.invoke.CallSite) cs.get()).getTarget();
        } catch (Throwable e) {
            throw StyledText.CallLinker.rethrow(e);
        }
        try {
            return (java.lang.Integer) mh.invokeExact(x0);
        } catch (Throwable e) {
            throw StyledText.CallLinker.<RuntimeException>rethrow(e);
        }
    }

    // Per-index cache of linked call sites, or of the error raised while linking them.
    private static final class CallLinker {
        /**
         * A CallSite for slots 0 and 2 to 13, the bootstrap MethodHandle for slot 1.
         */
        final Object value;

        /**
         * Non-null only when linking failed; in that case value is null.
         */
        final java.lang.LinkageError error;

        CallLinker(Object value, java.lang.LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Fourteen slots, indexes 0 to 13; every wrapper above uses a distinct index.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<StyledText.CallLinker> cache =
                new java.util.concurrent.atomic.AtomicReferenceArray<>(14);

        /**
         * compareAndSet fills the slot only while it is empty, and reading it back returns
         * whichever entry won, so a losing thread's result is discarded.
         */
        static StyledText.CallLinker store(final int index, final Object value, final java.lang.LinkageError error) {
            cache.compareAndSet(index, null, new StyledText.CallLinker(value, error));
            return cache.get(index);
        }

        /**
         * Throws the stored error rather than returning null, so callers never see an empty value
         * from a failed link.
         */
        Object get() {
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        /**
         * rest holds the lookup, name, type and info in that order; the result must be a CallSite
         * whose target type equals rest[2], otherwise a WrongMethodTypeException or
         * ClassCastException is raised and wrapped.
         */
        static Object bootstrapSite(java.lang.invoke.MethodHandle handle, Object... rest) {
            try {
                final Object res = handle.invokeWithArguments(rest);
                if (res instanceof java.lang.invoke.CallSite) {
                    if (((java.lang.invoke.CallSite) res).getTarget().type().equals(rest[2]))
                        return res;
                    throw new WrongMethodTypeException();
                } else {
                    throw new ClassCastException();
                }
            } catch (java.lang.Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object bootstrapConstant(java.lang.invoke.MethodHandle handle, Object... rest) {
            try {
                if (handle.type().parameterCount() >= 2 &&
                        handle.type().parameterType(0) == java.lang.invoke.MethodHandles.Lookup.class)
                    return java.lang.invoke.MethodHandles.identity((Class<?>) rest[2]).
                            invoke(handle.invokeWithArguments(rest));
                throw new BootstrapMethodError();
            } catch (java.lang.Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * A LinkageError cause is returned as is; otherwise the exception type picks the error,
         * with IncompatibleClassChangeError as the default when no later check matches.
         */
        static java.lang.LinkageError toLinkageError(java.lang.ReflectiveOperationException e) {
            if (e.getCause() instanceof java.lang.LinkageError)
                return (java.lang.LinkageError) e.getCause();
            java.lang.LinkageError le = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof java.lang.IllegalAccessException)
                le = new IllegalAccessError(e.getMessage());
            if (e instanceof java.lang.NoSuchMethodException)
                le = new NoSuchMethodError(e.getMessage());
            if (e instanceof java.lang.NoSuchFieldException)
                le = new NoSuchFieldError(e.getMessage());
            // The cause is the original cause when present, otherwise the exception itself, so the
            // reflective detail stays reachable.
            le.initCause(e.getCause() == null ? e : e.getCause());
            return le;
        }

        /**
         * The cast to T is erased, so t is thrown unchanged even when checked; the
         * RuntimeException return type only lets callers write throw.
         */
        static <T extends java.lang.Throwable> RuntimeException rethrow(final java.lang.Throwable t) throws T {
            throw (T) t;
        }
    }
}
