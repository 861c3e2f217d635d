/*
 * Reads the file named by entryPath under a given directory, passes its bytes to a c_2 reader
 * together with a SignatureWriter, and returns the text that writer builds up. The setters
 * validate some settings before storing them: setExtensions checks every part of its input and
 * setLineWidth accepts only positive widths. setEntryPath must be called before dumpEntry. Almost
 * every string, builder and file operation goes through a private static helper. Each helper owns
 * one numbered slot in CallSiteLinker.cells, links a call site there on first use through a
 * bootstrap handle, and then calls the cached site's target with invokeExact.
 */
package com.evvivo.dexprotector;

import binary.table.StringDecryptor;
import c.a.b.c_2;
import com.evvivo.license.client.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.apache.commons.io.FileUtils;

/**
 * dumpEntry builds its target path from entryPath, so that field must be set first. Everything
 * else here is plain configuration plus the linked helpers.
 */
public class SignatureExtractor extends FilteredParams {

    /**
     * Computed once per instance when it is constructed. setExtensions replaces it only after
     * every part of the new value has passed its checks.
     */
    String extensions = StringDecoder.decode("");
    String prefix;
    String suffix;
    String version;
    String entryPath;
    /**
     * Starts at 180. setLineWidth never stores a value below 1, so the field stays positive for
     * the life of the object.
     */
    int lineWidth = 180;
    /**
     * Starts at 0. The setter takes any int, including negative values.
     */
    int indentLevel = 0;

    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        // The helper's result is cast to String[] here. If the linked target returns any other
        // type, a ClassCastException is thrown before any field changes.
        String[] parts = (String[]) split(extensions, LiteralDecoder.decode(""));
        // Parts are checked in order, and the first part that fails stops the loop with an
        // exception.
        for (String part : parts) {
            // Both tests below see the normalized form of the part. The field, however, stores the
            // raw input string unchanged.
            String extension = normalize(part);
            // A part passes if either test returns true, and it is rejected only when both return
            // false. In both calls the decoded literal is the first argument and the extension is
            // the second.
            if (!matchesPrefix(LiteralDecoder.decode(""), extension)
                    && !matchesSuffix(LiteralDecoder.decode(""), extension)) {
                // The message is built by appending a decoded literal and then the rejected
                // extension to a fresh builder, and the result is turned into text through toText.
                throw new RuntimeException(toText(concat(startBuilder(new StringBuilder(), LiteralDecoder.decode("")), extension)));
            }
        }
        // Reached only when every part passed. For example, if the second of three parts fails,
        // the exception leaves the field holding whatever it held before the call.
        this.extensions = extensions;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEntryPath() {
        return entryPath;
    }

    public void setEntryPath(String entryPath) {
        this.entryPath = entryPath;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        // Strictly positive only: 1 is stored, while 0 and any negative value fall to the
        // exception.
        if (lineWidth > 0) {
            this.lineWidth = lineWidth;
        } else {
            // Thrown before any assignment, so the previous width stays in place.
            throw new RuntimeException(LiteralDecoder.decode(""));
        }
    }

    public int getIndentLevel() {
        return indentLevel;
    }

    public void setIndentLevel(int indentLevel) {
        this.indentLevel = indentLevel;
    }

    public String dumpEntry(File input) throws IOException {
        // replaceChar receives entryPath along with the chars '/' and File.separatorChar. Its
        // result is resolved relative to input, so entryPath is treated as a path below that
        // directory.
        File signature = new File(input, replaceChar(entryPath, '/', File.separatorChar));
        // The existence check goes through the helper linked in cell 9. When it returns false, no
        // file is read.
        if (exists(signature)) {
            // The whole entry is loaded into memory at once.
            byte[] data = FileUtils.readFileToByteArray(signature);
            // The byte array is handed to c_2 unchanged.
            c_2 classReader = new c_2(data);
            StringBuilder result = new StringBuilder();
            // The writer keeps a reference to result and appends to it as c_2 calls back into its
            // overridden a methods.
            classReader.a(new SignatureWriter(result));
            // The accumulated builder is turned into text through the helper in cell 13.
            return builderText(result);
        } else {
            // The message is a decoded literal followed by entryPath as configured, before any
            // separator replacement.
            throw new RuntimeException(asText(appendEntry(appendLiteral(new StringBuilder(), LiteralDecoder.decode("")), entryPath)));
        }

    }

    /**
     * Builds text into a shared StringBuilder as callbacks arrive. The root writer starts with an
     * empty declaration. Each call to a(String, String) creates a child writer that appends its
     * own lead text and declaration at once and then writes into the same builder.
     */
    static class SignatureWriter extends c.a.b.e {

        /**
         * Reassigned from the return value of every helper chain, so each later append goes to
         * whichever builder the chain returned.
         */
        StringBuilder result;
        /**
         * Set only by the three-argument constructor. The root writer leaves it null, and a()
         * appends it whatever its value.
         */
        String declaration;
        /**
         * Set by the first marker that a(int, String) or a() appends. After that, this writer
         * never adds that marker again.
         */
        boolean startTypeVar = false;

        /**
         * Only result and declaration are kept. The scope argument is not stored.
         */
        private SignatureWriter(StringBuilder result, String scope, String declaration) {
            this.result = result;
            this.declaration = declaration;
            // Overwrites the assignment two lines up with the builder returned after appending a
            // lead literal and then the declaration. The child's text therefore starts as soon as
            // it is constructed.
            this.result = appendSuffix(appendLead(result, StringDecoder.decode("")), declaration);
        }

        /**
         * The root writer appends nothing when constructed. declaration stays null and
         * startTypeVar stays false.
         */
        private SignatureWriter(StringBuilder result) {
            this.result = result;
        }

        /**
         * Ignores this callback, so nothing is appended for it.
         */
        @Override
        public void a(String name, String access, int position) {
        }

        /**
         * Appends one name per call and may first add a one-time marker.
         */
        @Override
        public void a(int varRef, String name) {
            // The marker is skipped when the builder already ends in '>'. Example: if result ends
            // with '>' and the flag is false, no marker is added and the flag stays false, so the
            // next call checks again.
            if (!startTypeVar && charAt(result, length(result) - 1) != '>') {
                result = appendTextMarker(result, ValueDecoder.decode(""));
                // Once set, this branch is never taken again for this writer, including from a().
                startTypeVar = true;
            }
            // The name is appended on every call, whether or not a marker was added.
            result = appendText(result, name);
        }

        /**
         * Closes this writer's section, adding the same one-time marker first when needed.
         */
        @Override
        public void a() {
            // Same gate as in a(int, String). It reads through separate cells, 21 and 22, but the
            // logic is the same.
            if (!startTypeVar && charAtEnd(result, lengthEnd(result) - 1) != '>') {
                result = appendEndMarker(result, StringDecryptor.decrypt(""));
                startTypeVar = true;
            }
            // Appends in this order, innermost first: a prefix literal, then the declaration, then
            // an end literal.
            result = appendEnd(appendSuffixAfter(appendPrefix(result, StringDecryptor.decrypt("")), declaration), StringDecryptor.decrypt(""));
        }

        /**
         * Opens a nested writer. A child marker is appended first, but only in some cases.
         */
        @Override
        public c.a.b.h a(String descriptor, String signature) {
            // The length test comes first and short-circuits, so an empty builder gets no marker
            // and its index -1 is never read. A builder ending in '>' also gets no marker.
            if (lengthBefore(result) > 0 && charAtLast(result, lengthPrior(result) - 1) != '>') {
                result = appendChildMarker(result, StringDecoder.decode(""));
            }
            // The child receives the current builder, and the signature argument becomes the
            // child's declaration. The child's startTypeVar starts false, so it gates its own
            // marker independently of this writer.
            return new SignatureWriter(result, descriptor, signature);
        }

        /**
         * Formats one entry as header, display name, a middle literal, the constant's text, and
         * then a footer.
         */
        @Override
        public void a(String memberName, String displayName, int arrayDepth, int typeVarIndex, Object constant) {
            // constant.toString() is called directly, so a null constant throws
            // NullPointerException before anything is appended.
            result = appendFooter(appendValue(appendMiddle(appendName(appendHeader(result, StringDecoder.decode("")), displayName), StringDecoder.decode("")), constant.toString()), StringDecoder.decode(""));
        }

        // Decodes the owner, name and descriptor packed in the call-site data and links the resolved method.
        private static Object bootstrap(Object lookup, Object key, Object type, Object encoded) {
            // The loop body runs at most once. The first statement in the try sets state to 2, so
            // a caught exception's continue ends the loop and control falls through to
            // BootstrapMethodError.
            int state = 0;
            while (state == 0)
            {
                MethodHandle handle;
                try
                {
                    state = 2;
                    int first = 0;
                    int second = 0;
                    int third = 0;
                    int fourth = 0;
                    // Four 32-bit key words, each filled from two chars of the key.
                    int[] keyWords = new int[4];
                    // Two-step conversion: first try a char[] cast, and on failure retry with
                    // String.
                    int keyAttempt = 0;
                    char[] keyChars;
                    while (true)
                    {
                        // Reached only after the char[] cast failed. Any key that is neither
                        // char[] nor String throws here, and the outer catch turns that into
                        // BootstrapMethodError.
                        if (keyAttempt != 0)
                        {
                            keyChars = ((String)key).toCharArray();
                            break;
                        }
                        try
                        {
                            keyAttempt = 2;
                            // A ClassCastException here leaves keyAttempt at 2, so continue moves
                            // to the String branch above.
                            keyChars = (char[])key;
                        }
                        catch (Exception castFailure)
                        {
                            continue;
                        }
                        break;
                    }
                    // Each word packs two chars, the even-indexed one in the low 16 bits. Example:
                    // chars 0x0041 and 0x0002 give 0x00020041. The key must have at least eight
                    // chars, otherwise the index fails and linking ends in BootstrapMethodError.
                    keyWords[0] = keyChars[1] << 16 | keyChars[0];
                    keyWords[1] = keyChars[3] << 16 | keyChars[2];
                    keyWords[2] = keyChars[5] << 16 | keyChars[4];
                    keyWords[3] = keyChars[7] << 16 | keyChars[6];
                    // The same char[]-then-String conversion is used for the encoded data.
                    // toCharArray returns a new array, so a String input is never changed, while a
                    // char[] input is decoded in place.
                    int dataAttempt = 0;
                    char[] chars;
                    while (true)
                    {
                        if (dataAttempt != 0)
                        {
                            chars = ((String)encoded).toCharArray();
                            break;
                        }
                        try
                        {
                            dataAttempt += 2;
                            chars = (char[])encoded;
                        }
                        catch (Exception castFailure)
                        {
                            continue;
                        }
                        break;
                    }
                    // Decoding overwrites chars element by element. After the loop, the array
                    // holds the plain record read below.
                    int length = chars.length;
                    for (int index = 0; index < length; index++)
                    {
                        // The four words are refreshed once per block of eight chars, at indexes
                        // 0, 8, 16 and so on. They are never reset, so each block depends on every
                        // earlier refresh.
                        if (index % 8 == 0) {
                            // 48 rounds per refresh. Each round uses key word round % 4, so every
                            // key word is used twelve times.
                            for (int round = 0; round <= 47; round++)
                            {
                                // Each update adds the partner word, a shift-and-xor mix of it, a
                                // key word and the round number. Overflow wraps silently, modulo
                                // 2^32.
                                second += (first + ((first << 6 ^ first >> 8)) + (keyWords[round % 4] + round));
                                first += (second + ((second << 6 ^ second >> 8)) + (keyWords[round % 4] + round));
                                fourth += (third + ((third << 6 ^ third >> 8)) + (keyWords[round % 4] + round));
                                third += (fourth + ((fourth << 6 ^ fourth >> 8)) + (keyWords[round % 4] + round));
                            }
                        }
                        // Positions 0 and 4 use the high half of first, 1 and 5 the low 16 bits of
                        // second, 2 and 6 the high half of third, and 3 and 7 the low 16 bits of
                        // fourth. Because the words change only at the start of a block, positions
                        // 4 to 7 reuse the masks of 0 to 3.
                        switch (index % 8)
                        {
                            case 0:
                                // >> is an arithmetic shift, so sign bits fill the top. The char
                                // cast keeps only the low 16 bits, which drops them again.
                                chars[index] = ((char)(chars[index] ^ first >> 16));
                                break;
                            case 1:
                                chars[index] = ((char)(chars[index] ^ second));
                                break;
                            case 2:
                                chars[index] = ((char)(chars[index] ^ third >> 16));
                                break;
                            case 3:
                                chars[index] = ((char)(chars[index] ^ fourth));
                                break;
                            case 4:
                                chars[index] = ((char)(chars[index] ^ first >> 16));
                                break;
                            case 5:
                                chars[index] = ((char)(chars[index] ^ second));
                                break;
                            case 6:
                                chars[index] = ((char)(chars[index] ^ third >> 16));
                                break;
                            case 7:
                                chars[index] = ((char)(chars[index] ^ fourth));
                        }
                    }
                    // Record layout: chars[1] is the owner name's length n, and the name occupies
                    // chars[2] through chars[n+1]. Class.forName loads and initializes the owner.
                    Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
                    MethodHandle found;
                    // A tag in chars[0] equal to '\270' selects a static lookup. Any other value
                    // selects a virtual lookup.
                    switch (chars[0])
                    {
                        case '\270':
                            // The method name starts at n+3, and its length is chars[n+2]. The
                            // descriptor fills the rest of the array. Example: with n=5 and a name
                            // length of 3, the owner is at 2–6, the name length at 7, the name at
                            // 8–10, and the descriptor from 11 to the end.
                            found = ((MethodHandles.Lookup)lookup).findStatic(owner, new String(chars, chars[1] + 3, chars[(chars[1] + 2)]), MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[(chars[1] + 2)] + 3, chars.length - (chars[1] + chars[(chars[1] + 2)] + 3)), SignatureWriter.class.getClassLoader()));
                            break;
                        default:
                            // Same slicing as the static case. A virtual handle takes the receiver
                            // as its first parameter.
                            found = ((MethodHandles.Lookup)lookup).findVirtual(owner, new String(chars, chars[1] + 3, chars[(chars[1] + 2)]), MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[(chars[1] + 2)] + 3, chars.length - (chars[1] + chars[(chars[1] + 2)] + 3)), SignatureWriter.class.getClassLoader()));
                    }
                    // Adapts the found handle to the call site's requested type, for example
                    // Object parameters. A conversion that cannot be made throws here and ends in
                    // BootstrapMethodError.
                    handle = found.asType((MethodType)type);
                }
                catch (Exception exception)
                {
                    continue;
                }
                // The target of a ConstantCallSite is fixed, so each cell links at most once and
                // is never relinked.
                return new ConstantCallSite(handle);
            }
            throw new BootstrapMethodError();
        }

        private static StringBuilder appendSuffix(Object target, Object argument) {
            // Cell 14 holds this helper's call site. A null cell means it has not been linked yet.
            // Once set, the cell keeps the same entry, whether a site or an error.
            Object linked = CallSiteLinker.cells.get(14);
            if (linked == null) {
                try {
                    // invokeWithArguments passes these to the bootstrap in order: the lookup, a
                    // name literal, the expected MethodType and a data literal. site() rejects any
                    // result whose target type differs from writerAppendType().
                    linked = CallSiteLinker.keep(14, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    // The error is cached. Later calls rethrow it from get() and do not try to
                    // link again.
                    linked = CallSiteLinker.keep(14, null, error);
                }
            }
            try {
                // invokeExact needs the call's static types to equal the target type exactly, here
                // (Object, Object) returning StringBuilder. Changing a parameter type or the
                // result cast causes WrongMethodTypeException.
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                // pass rethrows the original throwable unchanged, including checked exceptions.
                // The throw keyword here only satisfies the compiler.
                throw pass(thrown);
            }
        }

        /**
         * Cell 15 caches a MethodHandle, not a call site. Every SignatureWriter helper fetches it
         * while linking its own cell.
         */
        private static MethodHandle writerBootstrapHandle() {
            Object linked = CallSiteLinker.cells.get(15);
            if (linked == null) {
                try {
                    // The lookup is made from inside SignatureWriter, so it can reach the class's
                    // private static methods. The required type is four Objects returning Object.
                    linked = CallSiteLinker.keep(15, MethodHandles.lookup().findStatic(SignatureWriter.class, "", writerBootstrapType()), null);
                } catch (ReflectiveOperationException exception) {
                    // failure turns the reflective exception into a LinkageError, so the cell can
                    // cache it the same way as other linkage failures.
                    linked = CallSiteLinker.keep(15, null, CallSiteLinker.failure(exception));
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(15, null, error);
                }
            }
            // Rethrows the cached error when the earlier lookup failed.
            return (MethodHandle) ((CallSiteLinker) linked).get();
        }

        private static MethodType writerBootstrapType() {
            // Four Object parameters and an Object result, the same shape as the bootstrap methods
            // declared in this file.
            return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class});
        }

        private static MethodType writerAppendType() {
            // Shared by every two-argument append helper in SignatureWriter, each of which links
            // its own cell.
            return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class});
        }

        /**
         * Cell 16. The child constructor uses it to start the child's text.
         */
        private static StringBuilder appendLead(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(16);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(16, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(16, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 17. The index travels as a primitive int, and the result is cast to char to match
         * charAtType().
         */
        private static char charAt(Object target, int index) {
            Object linked = CallSiteLinker.cells.get(17);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(17, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", charAtType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(17, null, error);
                }
            }
            try {
                return (char) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, index);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Uses primitive classes. Using Character.class or Integer.class instead would change the
         * type, and the invokeExact call above would fail.
         */
        private static MethodType charAtType() {
            return MethodType.methodType(Character.TYPE, new Class[]{Object.class, Integer.TYPE});
        }

        /**
         * Cell 18. The int result cast must match lengthType() exactly.
         */
        private static int length(Object target) {
            Object linked = CallSiteLinker.cells.get(18);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(18, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", lengthType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(18, null, error);
                }
            }
            try {
                return (int) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * One Object parameter returning a primitive int. Four helpers use it, each with its own
         * cell.
         */
        private static MethodType lengthType() {
            return MethodType.methodType(Integer.TYPE, new Class[]{Object.class});
        }

        /**
         * Cell 19. a(int, String) uses it for its one-time marker.
         */
        private static StringBuilder appendTextMarker(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(19);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(19, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(19, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 20. Appends each name in a(int, String).
         */
        private static StringBuilder appendText(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(20);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(20, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(20, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 21. It has the same type as cell 17 but its own call site, so a() links
         * independently of a(int, String).
         */
        private static char charAtEnd(Object target, int index) {
            Object linked = CallSiteLinker.cells.get(21);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(21, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", charAtType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(21, null, error);
                }
            }
            try {
                return (char) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, index);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 22 supplies the length for a()'s last-character check.
         */
        private static int lengthEnd(Object target) {
            Object linked = CallSiteLinker.cells.get(22);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(22, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", lengthType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(22, null, error);
                }
            }
            try {
                return (int) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 23 holds a()'s one-time marker.
         */
        private static StringBuilder appendEndMarker(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(23);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(23, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(23, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 24. Outermost append in a(), applied last.
         */
        private static StringBuilder appendEnd(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(24);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(24, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(24, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 25 appends the declaration in a().
         */
        private static StringBuilder appendSuffixAfter(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(25);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(25, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(25, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 26. Innermost append in a(), applied first.
         */
        private static StringBuilder appendPrefix(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(26);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(26, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(26, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 27 backs the emptiness test in a(String, String).
         */
        private static int lengthBefore(Object target) {
            Object linked = CallSiteLinker.cells.get(27);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(27, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", lengthType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(27, null, error);
                }
            }
            try {
                return (int) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 28. Reached only after the length check has confirmed the builder is not empty.
         */
        private static char charAtLast(Object target, int index) {
            Object linked = CallSiteLinker.cells.get(28);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(28, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", charAtType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(28, null, error);
                }
            }
            try {
                return (char) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, index);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 29 supplies the index for the last-character read in a(String, String).
         */
        private static int lengthPrior(Object target) {
            Object linked = CallSiteLinker.cells.get(29);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(29, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", lengthType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(29, null, error);
                }
            }
            try {
                return (int) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 30 holds the marker added before a child writer is created.
         */
        private static StringBuilder appendChildMarker(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(30);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(30, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(30, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 31. Outermost append of the five-argument callback, applied last.
         */
        private static StringBuilder appendFooter(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(31);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(31, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(31, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 32 receives the constant's toString text.
         */
        private static StringBuilder appendValue(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(32);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(32, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(32, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 33 holds the literal between the display name and the constant.
         */
        private static StringBuilder appendMiddle(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(33);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(33, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(33, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 34 appends the display name.
         */
        private static StringBuilder appendName(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(34);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(34, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(34, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 35 is the highest index, and cells has length 36. A new helper needs a larger array
         * and an unused index.
         */
        private static StringBuilder appendHeader(Object target, Object argument) {
            Object linked = CallSiteLinker.cells.get(35);
            if (linked == null) {
                try {
                    linked = CallSiteLinker.keep(35, CallSiteLinker.site(writerBootstrapHandle(), MethodHandles.lookup(), "", writerAppendType(), ""), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinker.keep(35, null, error);
                }
            }
            try {
                return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable itself is thrown. The
        // RuntimeException return type lets callers write throw pass(x).
        throw (T) thrown;
    }

    // Links call sites lazily and caches each result, or its linkage error, in a numbered cell.
    private static final class CallSiteLinker {
        /**
         * Indexes 0–13 serve the outer class's helpers and 14–35 serve SignatureWriter's, one
         * index per helper. Sharing an index would give one helper another's call site.
         */
        static final AtomicReferenceArray<CallSiteLinker> cells =
                new AtomicReferenceArray<>(36);

        /**
         * Either a call site or a MethodHandle, depending on the cell.
         */
        final Object value;
        /**
         * Non-null only when linking failed. In that case value is null.
         */
        final LinkageError error;

        CallSiteLinker(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * A cached error takes priority, so a failed cell never yields a value.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static CallSiteLinker keep(int index, Object value, LinkageError error) {
            // Only the first publisher's entry is stored. A losing thread's object is discarded,
            // and the re-read returns the winner. Example: two threads racing on cell 6 both link,
            // but both go on to use the same stored site.
            cells.compareAndSet(index, null, new CallSiteLinker(value, error));
            return cells.get(index);
        }

        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                // The varargs array becomes the bootstrap's argument list: lookup, name, type and
                // data.
                Object site = bootstrap.invokeWithArguments(arguments);
                // This ClassCastException is caught by the Throwable branch below and wrapped in
                // BootstrapMethodError.
                if (!(site instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType the helper asked for. Any difference in the
                // target's type is rejected before the site is cached.
                if (!((java.lang.invoke.CallSite) site).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                // Errors, including LinkageError and BootstrapMethodError, pass through unwrapped.
                // The callers' LinkageError handlers can then cache them.
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Produces a value instead of a call site. It checks that the bootstrap takes at least two
         * parameters with a Lookup first, then passes its result through an identity handle over
         * the class in arguments[2].
         */
        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type()
                        .parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The identity handle's invoke converts the bootstrap's result to that class, and
                // a failed conversion is wrapped in BootstrapMethodError.
                return java.lang.invoke.MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap
                        .invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the exception type
         * decides: IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                result = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(exception.getMessage());
            }
            // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            result.initCause(exception.getCause() == null ? exception : exception.getCause());
            return result;
        }
    }

    // Decodes the owner, name and descriptor packed in the call-site data and links the resolved method.
    private static Object bootstrapSite(Object lookup, Object key, Object type, Object encoded) {
        // Same decoding and error handling as SignatureWriter.bootstrap. The only difference is
        // that descriptors here resolve with SignatureExtractor's class loader.
        int state = 0;
        while (state == 0)
        {
            MethodHandle handle;
            try
            {
                state = 2;
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                int[] keyWords = new int[4];
                int keyAttempt = 0;
                char[] keyChars;
                while (true)
                {
                    if (keyAttempt != 0)
                    {
                        keyChars = ((String)key).toCharArray();
                        break;
                    }
                    try
                    {
                        keyAttempt = 2;
                        keyChars = (char[])key;
                    }
                    catch (Exception castFailure)
                    {
                        continue;
                    }
                    break;
                }
                // Same little-endian pairing: chars 0x0041 and 0x0002 give 0x00020041. At least
                // eight key chars are required.
                keyWords[0] = keyChars[1] << 16 | keyChars[0];
                keyWords[1] = keyChars[3] << 16 | keyChars[2];
                keyWords[2] = keyChars[5] << 16 | keyChars[4];
                keyWords[3] = keyChars[7] << 16 | keyChars[6];
                int dataAttempt = 0;
                char[] chars;
                while (true)
                {
                    if (dataAttempt != 0)
                    {
                        chars = ((String)encoded).toCharArray();
                        break;
                    }
                    try
                    {
                        dataAttempt += 2;
                        // A failed cast sends control to the String branch. toCharArray supplies a
                        // copy, so a String input is never changed.
                        chars = (char[])encoded;
                    }
                    catch (Exception castFailure)
                    {
                        continue;
                    }
                    break;
                }
                int length = chars.length;
                for (int index = 0; index < length; index++)
                {
                    if (index % 8 == 0) {
                        // The mixing state carries over from block to block, and each refresh runs
                        // 48 rounds.
                        for (int round = 0; round <= 47; round++)
                        {
                            second += (first + ((first << 6 ^ first >> 8)) + (keyWords[round % 4] + round));
                            first += (second + ((second << 6 ^ second >> 8)) + (keyWords[round % 4] + round));
                            fourth += (third + ((third << 6 ^ third >> 8)) + (keyWords[round % 4] + round));
                            third += (fourth + ((fourth << 6 ^ fourth >> 8)) + (keyWords[round % 4] + round));
                        }
                    }
                    switch (index % 8)
                    {
                        case 0:
                            chars[index] = ((char)(chars[index] ^ first >> 16));
                            break;
                        case 1:
                            chars[index] = ((char)(chars[index] ^ second));
                            break;
                        case 2:
                            chars[index] = ((char)(chars[index] ^ third >> 16));
                            break;
                        case 3:
                            chars[index] = ((char)(chars[index] ^ fourth));
                            break;
                        case 4:
                            chars[index] = ((char)(chars[index] ^ first >> 16));
                            break;
                        case 5:
                            chars[index] = ((char)(chars[index] ^ second));
                            break;
                        case 6:
                            chars[index] = ((char)(chars[index] ^ third >> 16));
                            break;
                        case 7:
                            chars[index] = ((char)(chars[index] ^ fourth));
                    }
                }
                // The owner name's length is chars[1], and the name itself starts at chars[2].
                Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
                MethodHandle found;
                switch (chars[0])
                {
                    case '\270':
                        // Name and descriptor are sliced exactly as in the writer's bootstrap. The
                        // '\270' tag selects findStatic.
                        found = ((MethodHandles.Lookup)lookup).findStatic(owner, new String(chars, chars[1] + 3, chars[(chars[1] + 2)]), MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[(chars[1] + 2)] + 3, chars.length - (chars[1] + chars[(chars[1] + 2)] + 3)), SignatureExtractor.class.getClassLoader()));
                        break;
                    default:
                        found = ((MethodHandles.Lookup)lookup).findVirtual(owner, new String(chars, chars[1] + 3, chars[(chars[1] + 2)]), MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[(chars[1] + 2)] + 3, chars.length - (chars[1] + chars[(chars[1] + 2)] + 3)), SignatureExtractor.class.getClassLoader()));
                }
                // A failed type adaptation here also ends in BootstrapMethodError.
                handle = found.asType((MethodType)type);
            }
            catch (Exception exception)
            {
                continue;
            }
            return new ConstantCallSite(handle);
        }
        throw new BootstrapMethodError();
    }

    /**
     * Cell 0. The Object result is cast to String[] by setExtensions.
     */
    private static Object split(Object target, Object argument) {
        Object linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(0, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", splitType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(0, null, error);
            }
        }
        try {
            return (Object) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Cell 1 caches the bootstrap handle used by every outer-class helper. It is looked up on
     * SignatureExtractor, not on SignatureWriter.
     */
    private static MethodHandle bootstrapHandle() {
        Object linked = CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                // The type is four Objects returning Object, and the lookup has private access to
                // this class.
                linked = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(SignatureExtractor.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(exception));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(1, null, error);
            }
        }
        return (MethodHandle) ((CallSiteLinker) linked).get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class});
    }

    private static MethodType splitType() {
        // The return type is Object, unlike appendType, and split's invokeExact call matches that.
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
    }


    /**
     * Cell 2. Takes one Object and returns a String, per stringType().
     */
    private static String normalize(Object target) {
        Object linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Shared by normalize, toText, asText and builderText, each in its own cell.
     */
    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Cell 3. A primitive boolean result, matching matchType().
     */
    private static boolean matchesPrefix(Object target, Object argument) {
        Object linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", matchType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Boolean.TYPE is the primitive class. Boolean.class would make the invokeExact boolean casts
     * fail.
     */
    private static MethodType matchType() {
        return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class});
    }

    /**
     * Cell 4. Same type as cell 3 but linked separately.
     */
    private static boolean matchesSuffix(Object target, Object argument) {
        Object linked = CallSiteLinker.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(4, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", matchType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(4, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Cell 5. Converts the rejection message builder in setExtensions.
     */
    private static String toText(Object target) {
        Object linked = CallSiteLinker.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(5, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Cell 6 appends the rejected extension.
     */
    private static StringBuilder concat(Object target, Object argument) {
        Object linked = CallSiteLinker.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(6, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Same shape as writerAppendType, but owned by the outer helpers.
     */
    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class});
    }

    /**
     * Cell 7 adds the leading literal of the setExtensions message.
     */
    private static StringBuilder startBuilder(Object target, Object argument) {
        Object linked = CallSiteLinker.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(7, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Cell 8. Both chars are passed as primitives to match replaceType().
     */
    private static String replaceChar(Object target, char oldChar, char newChar) {
        Object linked = CallSiteLinker.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(8, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", replaceType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, oldChar, newChar);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * One Object and two primitive chars, returning a String.
     */
    private static MethodType replaceType() {
        return MethodType.methodType(String.class, new Class[]{Object.class, Character.TYPE, Character.TYPE});
    }

    /**
     * Cell 9. Returns a primitive boolean that dumpEntry branches on.
     */
    private static boolean exists(Object target) {
        Object linked = CallSiteLinker.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(9, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", existsType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(9, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * One Object parameter returning a primitive boolean.
     */
    private static MethodType existsType() {
        return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class});
    }

    /**
     * Cell 10 converts dumpEntry's missing-entry message.
     */
    private static String asText(Object target) {
        Object linked = CallSiteLinker.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(10, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Cell 11 appends entryPath to that message.
     */
    private static StringBuilder appendEntry(Object target, Object argument) {
        Object linked = CallSiteLinker.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(11, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(11, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Cell 12 adds the message's leading literal.
     */
    private static StringBuilder appendLiteral(Object target, Object argument) {
        Object linked = CallSiteLinker.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(12, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }

    /**
     * Cell 13 converts the writer's builder into dumpEntry's return value.
     */
    private static String builderText(Object target) {
        Object linked = CallSiteLinker.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(13, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) ((CallSiteLinker) linked).get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw pass(thrown);
        }
    }
}
