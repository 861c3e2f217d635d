/*
 * Loads a settings file by copying all of its bytes into the inherited data array and then running
 * a SAX parse over that copy, with a handler that writes values from recognized start tags back
 * into this loader. Every library call is made through a small static helper that, on its first
 * use, asks a bootstrap method to turn an encoded descriptor into a method handle, wraps it in a
 * ConstantCallSite and stores it in a shared 41-cell array, so later calls reuse the same site.
 * The loader's helpers use cells 0 to 16 and the handler's use cells 17 to 40. A linking failure
 * is stored in its cell too, so it is rethrown on every later call through that helper. The parser
 * factory is built once during class initialization, and save does nothing.
 */
package com.evvivo.dexprotector.injector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.evvivo.dexprotector.ResourceConfig;
import com.evvivo.license.client.StringDecoder;

/**
 * Reads an XML file and fills the inherited settings from its elements.
 */
public class XmlPropertiesLoader extends ResourceConfig {
    /**
     * Shared by every loader instance. It is set once by the static block and afterwards only
     * read, by newSaxParser inside load.
     */
    private static SAXParserFactory parserFactory = null;

    static {
        // This runs during class initialization. A failure in newFactory, which sits outside the
        // try in createSecureFactory, therefore surfaces as an initialization error of this class
        // rather than as an exception from load.
        parserFactory = createSecureFactory();
    }

    /**
     * Hands the file to the superclass. load(File) is the override that fills data and the
     * settings from that file.
     */
    public XmlPropertiesLoader(File file) {
        super(file);
    }

    /**
     * Reads the whole file into the inherited data array, then parses that copy with a new SAX
     * parser from the shared factory and a handler bound to this loader. Any Exception, checked or
     * unchecked, reaches the caller wrapped in a RuntimeException. Errors such as a cached
     * LinkageError are not caught here and pass through unwrapped.
     */
    @Override
    protected void load(File file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Chunks hold at most 1024 bytes. The size changes how many read calls are made, not
            // the bytes collected.
            byte[] buffer = new byte[1024];
            // The first read and the later reads use different call-site cells (0 and 2) but the
            // same (Object, byte[]) -> int type. A returned count of 0 or below ends the loop.
            int size = readChunk(inputStream, buffer);
            while (size > 0) {
                // Only the first size bytes are copied. A short read leaves bytes from the
                // previous chunk beyond that point, and copying the whole buffer would append
                // them.
                writeChunk(out, buffer, 0, size);
                size = readNext(inputStream, buffer);
            }
            // Both streams are passed as plain Object, because voidObjectType declares an Object
            // parameter and invokeExact needs the static argument types to match exactly.
            closeBuffer(out);
            closeStream(inputStream);

            // toByteArray returns Object through its call site, so this cast is what checks the
            // result type. Any other type fails with ClassCastException, which the catch below
            // wraps.
            data = (byte[]) toByteArray(out);
            // The parser reads from the in-memory array rather than from the file stream, so data
            // holds exactly the bytes that were parsed.
            ByteArrayInputStream contents = new ByteArrayInputStream(data);
            // Only a byte stream is set, so the parser detects the character encoding from the
            // bytes and has no system id to resolve relative references against.
            InputSource inputSource = new InputSource();
            inputSource.setByteStream(contents);
            // The handler receives this loader as its owner and writes its results into it while
            // parse runs. Nothing is read back after parse returns.
            ConfigSaxHandler xmlSaxHandler = new ConfigSaxHandler(this);
            // A fresh parser is made for each load. Only the factory is shared across instances.
            SAXParser parser = newSaxParser(parserFactory);
            parse(parser, inputSource, xmlSaxHandler);
            closeInput(contents);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing, so changes made to the settings are never written back to the file.
     */
    @Override
    public void save() {
    }

    /**
     * Builds the single factory used by every load. Namespace awareness is turned off, then five
     * features, each named by a decoded string, are set to false in a fixed order. The first
     * feature call that throws, for instance because the parser implementation does not recognize
     * that feature, stops the remaining calls. That exception is swallowed, so the factory is
     * returned with whatever settings had been applied up to that point.
     */
    private static SAXParserFactory createSecureFactory() {
        // This call is outside the try, so a failure to create the factory is not swallowed and
        // propagates out of the static initializer.
        SAXParserFactory factory = newFactory();
        setNamespaceAware(factory, false);
        try {
            setFirstFeature(factory, StringDecoder.decode(""), false);
            setSecondFeature(factory, StringDecoder.decode(""), false);
            setThirdFeature(factory, StringDecoder.decode(""), false);
            setFourthFeature(factory, StringDecoder.decode(""), false);
            setFifthFeature(factory, StringDecoder.decode(""), false);
        } catch (Exception ignore) {
        }
        return factory;
    }

    /**
     * Holds one lazily linked result per call site: either the linked object or the LinkageError
     * raised while linking it. Helpers index the shared cells array with fixed numbers, so each
     * index must belong to exactly one helper with one method type. Reusing an index for another
     * type would hand a helper a call site whose target type makes invokeExact fail.
     */
    @SuppressWarnings("unused")
    private static final class CallSiteCache {
        /**
         * There are 41 cells. Indexes 0 to 16 serve the loader's helpers and its bootstrap handle,
         * and 17 to 40 serve the handler's. A new helper needs this size raised and an unused
         * index.
         */
        static final AtomicReferenceArray<CallSiteCache> cells = new AtomicReferenceArray<>(41);

        /**
         * Holds a CallSite, or in cells 1 and 18 the bootstrap MethodHandle. The callers shown set
         * either value or error, never both.
         */
        final Object value;

        /**
         * Non-null only when linking failed. get then throws this in place of returning value.
         */
        final LinkageError error;

        CallSiteCache(final Object value, final LinkageError error) {

            this.value = value;
            this.error = error;
        }

        /**
         * Publishes a result only if the cell is still empty, then returns whatever the cell
         * holds. When two threads link the same site at once, both use the first stored entry and
         * the other result is dropped. Failures are stored the same way, so a failed cell is never
         * retried: every later call through that helper gets the same error.
         */
        static CallSiteCache store(final int cell, final Object value, final LinkageError error) {

            cells.compareAndSet(cell, null, new CallSiteCache(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the stored LinkageError itself, so the same error object comes out of every
         * call through a failed cell.
         */
        Object get() {

            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        /**
         * Runs a bootstrap with arguments in the order (lookup, name, type, descriptor). It
         * accepts only a CallSite whose target type equals arguments[2], the requested MethodType,
         * and that equality is what lets callers use invokeExact with their own static signature.
         * Any other result type raises ClassCastException and a type mismatch raises
         * WrongMethodTypeException. Both of these, like any other non-Error throwable, are wrapped
         * in BootstrapMethodError, while Errors pass through unchanged.
         */
        static Object link(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else {
                    if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                        throw new WrongMethodTypeException();
                    } else {
                        return made;
                    }
                }
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Serves bootstraps that produce a value rather than a call site. The bootstrap must take
         * at least two parameters with a Lookup first, otherwise BootstrapMethodError is thrown at
         * once.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if ((bootstrap.type().parameterCount() < 2) ||
                    (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                // The result goes through an identity handle of the class in arguments[2].
                // Adapting the call to it casts the value, so a result not assignable to that
                // class fails with ClassCastException, which is then wrapped in
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps a reflective failure onto the matching linkage error. A cause that is already a
         * LinkageError is returned unchanged. Otherwise IllegalAccessException becomes
         * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError and
         * NoSuchFieldException becomes NoSuchFieldError. Anything else, such as
         * ClassNotFoundException, becomes IncompatibleClassChangeError. Each result keeps the
         * original message.
         */
        static LinkageError toLinkageError(ReflectiveOperationException e) {

            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            } else {
                LinkageError error = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    error = new IllegalAccessError(e.getMessage());
                }
                if (e instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(e.getMessage());
                }
                if (e instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(e.getMessage());
                }
                // The cause is the original cause when there is one, otherwise the exception
                // itself. For example, a NoSuchMethodException with no cause yields a
                // NoSuchMethodError whose cause is that exception.
                error.initCause(e.getCause() == null ? e : e.getCause());
                return error;
            }
        }

        /**
         * Throws t unchanged, checked or not, by casting it to an inferred unchecked type; the
         * cast is erased, so nothing is checked at run time. It never returns, and the
         * RuntimeException return type only lets callers write throw rethrow(e) so the compiler
         * accepts the end of the method. As a result, an IOException or SAXException from a target
         * reaches load's catch as itself, not wrapped.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }

    // Bootstrap for the call sites below: the name is the key that decodes the descriptor,
    // which gives the owner class, the member name and its method type.
    private static Object linkCallSite(Object lookup, Object name, Object type, Object descriptor) {
        // The outer loop runs at most once, because attempted is set to 2 before any work. An
        // exception caught below therefore ends the loop, and the method throws a
        // BootstrapMethodError that carries no cause.
        int attempted = 0;
        while (attempted == 0) {
            MethodHandle handle;
            try {
                attempted = 2;
                int s0 = 0;
                int s1 = 0;
                int s2 = 0;
                int s3 = 0;
                int[] key = new int[4];
                int keyTried = 0;
                char[] keyChars;
                // name is first tried as a char[], which is used as is. For a String the cast
                // throws ClassCastException, keyTried is already 2, and the retry takes the
                // toCharArray branch.
                while (true) {
                    if (keyTried != 0) {
                        keyChars = ((String) name).toCharArray();
                        break;
                    }
                    try {
                        keyTried = 2;
                        keyChars = (char[]) name;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                // The key is four ints packed from the first eight chars of name, two chars per
                // int, with the higher-index char in the upper 16 bits. For chars 'A' (0x41) at
                // position 0 and 'B' (0x42) at position 1, key[0] is 0x00420041. A name shorter
                // than eight chars throws ArrayIndexOutOfBoundsException, which the outer catch
                // turns into BootstrapMethodError.
                key[0] = keyChars[1] << 16 | keyChars[0];
                key[1] = keyChars[3] << 16 | keyChars[2];
                key[2] = keyChars[5] << 16 | keyChars[4];
                key[3] = keyChars[7] << 16 | keyChars[6];
                // descriptor gets the same cast-then-copy treatment. A char[] passed in is changed
                // in place by the loop below, while a String is copied first, so the caller's
                // string is left untouched.
                int descriptorTried = 0;
                char[] chars;
                while (true) {
                    if (descriptorTried != 0) {
                        chars = ((String) descriptor).toCharArray();
                        break;
                    }
                    try {
                        descriptorTried += 2;
                        chars = (char[]) descriptor;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                // Each char is XORed with 16 bits of a running state. The four state ints start at
                // 0 on every call and are stirred by 48 rounds at index 0 and again at every
                // eighth index. The same name and descriptor therefore always give the same
                // result.
                int length = chars.length;
                for (int index = 0; index < length; index++) {
                    if (index % 8 == 0) {
                        // Each round mixes s0 with s1 and s2 with s3, using shifts, XOR, addition
                        // and the key word for round % 4 plus the round number. Overflow in this
                        // int arithmetic wraps silently.
                        for (int round = 0; round <= 47; round++) {
                            s1 += s0 + (s0 << 6 ^ s0 >> 8) + (key[round % 4] + round);
                            s0 += s1 + (s1 << 6 ^ s1 >> 8) + (key[round % 4] + round);
                            s3 += s2 + (s2 << 6 ^ s2 >> 8) + (key[round % 4] + round);
                            s2 += s3 + (s3 << 6 ^ s3 >> 8) + (key[round % 4] + round);
                        }
                    }
                    // Positions 0 and 4 of each group of eight use the upper 16 bits of s0, and
                    // positions 2 and 6 the upper 16 bits of s2. Positions 1 and 5 use the lower
                    // 16 bits of s1, and 3 and 7 those of s3, since the char cast keeps only the
                    // low half. XOR undoes itself, so running the loop again with the same key
                    // restores the input.
                    switch (index % 8) {
                        case 0:
                            chars[index] = (char) (s0 >> 16 ^ chars[index]);
                            break;
                        case 1:
                            chars[index] = (char) (s1 ^ chars[index]);
                            break;
                        case 2:
                            chars[index] = (char) (s2 >> 16 ^ chars[index]);
                            break;
                        case 3:
                            chars[index] = (char) (s3 ^ chars[index]);
                            break;
                        case 4:
                            chars[index] = (char) (s0 >> 16 ^ chars[index]);
                            break;
                        case 5:
                            chars[index] = (char) (s1 ^ chars[index]);
                            break;
                        case 6:
                            chars[index] = (char) (s2 >> 16 ^ chars[index]);
                            break;
                        case 7:
                            chars[index] = (char) (s3 ^ chars[index]);
                            break;
                        default:
                            break;
                    }
                }
                // The resulting chars are laid out as follows: chars[0] is the lookup kind,
                // chars[1] is the class name length n, and n chars of class name start at index 2.
                // chars[n + 2] is the member name length m, m chars of member name start at n + 3,
                // and the method descriptor runs from n + m + 3 to the end. With n = 16 and m = 4,
                // the class name is chars 2 to 17, m sits at 18, the member name is 19 to 22 and
                // the descriptor starts at 23.
                Class<?> targetClass = Class.forName(new String(chars, 2, chars[1]));
                MethodHandle found;
                switch (chars[0]) {
                    case '\u00b8':
                        found = ((MethodHandles.Lookup) lookup)
                                .findStatic(targetClass, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), XmlPropertiesLoader.class.getClassLoader()));
                        break;
                    default:
                        found = ((MethodHandles.Lookup) lookup)
                                .findVirtual(targetClass, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), XmlPropertiesLoader.class.getClassLoader()));
                        break;
                }
                // asType adapts the found handle to the call site type, for example by casting an
                // Object first parameter to the receiver class. If no such adaptation exists it
                // throws WrongMethodTypeException, which ends in BootstrapMethodError.
                handle = found.asType((MethodType) type);
            } catch (Exception e) {
                continue;
            }
            // A ConstantCallSite fixes its target for good, which is why each helper can cache the
            // site once and never relink it.
            return new ConstantCallSite(handle);
        }
        throw new BootstrapMethodError();
    }

    /**
     * Looks up, once, the static bootstrap method of this class with the four-Object
     * bootstrapType, and keeps the handle in cell 1 for every loader helper. A lookup failure is
     * stored as a LinkageError via toLinkageError, so after one failure every helper that still
     * needs linking fails the same way.
     */
    private static MethodHandle bootstrapHandle() {

        CallSiteCache cache = CallSiteCache.cells.get(1);
        if (cache == null) {
            try {
                cache = CallSiteCache.store(1, MethodHandles.lookup().findStatic(XmlPropertiesLoader.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                cache = CallSiteCache.store(1, null, CallSiteCache.toLinkageError(e));
            } catch (LinkageError e) {
                cache = CallSiteCache.store(1, null, e);
            }
        }
        return (MethodHandle) cache.get();
    }

    /**
     * Must match linkCallSite's four Object parameters and Object return exactly, because
     * findStatic requires the exact type.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class});
    }

    /**
     * Type for both read helpers: (Object, byte[]) -> int. The stream parameter is declared
     * Object, and the asType step in the bootstrap casts it to whatever receiver class the target
     * needs.
     */
    private static MethodType readChunkType() {
        return MethodType.methodType(int.class, new Class<?>[]{Object.class, byte[].class});
    }

    /**
     * Reads into buffer through the site in cell 0, linked on first use by handing the bootstrap
     * (lookup, encoded name, readChunkType(), encoded descriptor). load calls this only for the
     * first read and treats the returned int as a byte count.
     */
    private static int readChunk(Object inputStream, byte[] buffer) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(0);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    readChunkType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                // The lookup is created inside this class, so the bootstrap resolves members with
                // this class's access rights.
                cache = CallSiteCache.store(0, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(0, null, e);
            }
        }
        try {
            // cache.get() rethrows a stored LinkageError, and rethrow passes on anything the
            // target throws, so a linking failure repeats on every call.
            target = ((CallSite) cache.get()).getTarget();
            // The int cast fixes the call's return type as int. invokeExact needs the static
            // argument and return types to equal the site type exactly, so narrowing the Object
            // parameter here would throw WrongMethodTypeException.
            return (int) (int) target.invokeExact(inputStream, buffer);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Performs the same read as readChunk but through cell 2, and load's loop uses it for every
     * read after the first. The two sites are linked separately, so each can succeed or fail
     * independently.
     */
    private static int readNext(Object inputStream, byte[] buffer) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(2);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    readChunkType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(2, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(2, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            return (int) (int) target.invokeExact(inputStream, buffer);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * (Object, byte[], int, int) -> void for writeChunk. The two trailing ints are the offset and
     * the count.
     */
    private static MethodType writeChunkType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, byte[].class, int.class, int.class});
    }

    /**
     * Passes buffer, offset and size to the target through cell 3. load always passes offset 0 and
     * the count from the last read, so only bytes actually read reach the output.
     */
    private static void writeChunk(Object outStream, byte[] buffer, int offset, int size) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(3);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    writeChunkType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(3, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(3, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            // Written as a statement, so invokeExact sees a void return, matching writeChunkType.
            target.invokeExact(outStream, buffer, offset, size);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * (Object) -> void, shared by closeBuffer, closeStream and closeInput. Each has its own cell,
     * so the three can reach different members despite sharing one type.
     */
    private static MethodType voidObjectType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class});
    }

    /**
     * Called through cell 4 on the output buffer, after the read loop and before its bytes are
     * taken out by toByteArray.
     */
    private static void closeBuffer(Object outStream) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(4);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    voidObjectType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(4, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(4, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(outStream);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Called through cell 5 on the file stream. It runs only once the read loop has finished.
     */
    private static void closeStream(Object inputStream) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(5);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    voidObjectType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(5, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(5, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(inputStream);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * (Object) -> Object. The result is left untyped, so load performs the cast to byte[] itself.
     */
    private static MethodType toByteArrayType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class});
    }

    /**
     * Fetches the collected bytes through cell 6. The result is checked only by load's cast.
     */
    private static Object toByteArray(Object outStream) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(6);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    toByteArrayType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(6, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(6, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            return (Object) (Object) target.invokeExact(outStream);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * (Object, Object, Object) -> void: the parser, the input source and the handler, in that
     * order.
     */
    private static MethodType parseType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, Object.class});
    }

    /**
     * Runs the whole parse through cell 7 before returning, so every startElement call of the
     * handler happens inside this call. A SAXException or IOException from the target leaves
     * through rethrow unwrapped.
     */
    private static void parse(Object parser, Object inputSource, Object xmlSaxHandler) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(7);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    parseType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(7, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(7, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(parser, inputSource, xmlSaxHandler);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * (Object) -> SAXParser. The return is already typed, and the cast in newSaxParser serves only
     * to state that return type to invokeExact.
     */
    private static MethodType newSaxParserType() {
        return MethodType.methodType(SAXParser.class, new Class<?>[]{Object.class});
    }

    /**
     * Gets a parser from the shared factory through cell 8. load calls it once per file.
     */
    private static SAXParser newSaxParser(Object factory) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(8);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    newSaxParserType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(8, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(8, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            return (SAXParser) (SAXParser) target.invokeExact(factory);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Called through cell 9 on the in-memory input once parse has returned normally.
     */
    private static void closeInput(Object inputStream) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(9);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    voidObjectType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(9, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(9, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(inputStream);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Takes no parameters and returns SAXParserFactory. A virtual target would need a receiver
     * parameter, so only a static member can be adapted to this type.
     */
    private static MethodType newFactoryType() {
        return MethodType.methodType(SAXParserFactory.class, new Class<?>[]{});
    }

    /**
     * Links cell 10 and invokes it with no arguments. Its one caller is createSecureFactory during
     * class initialization.
     */
    private static SAXParserFactory newFactory() {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(10);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    newFactoryType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(10, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(10, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            return (SAXParserFactory) (SAXParserFactory) target.invokeExact();
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * (Object, boolean) -> void. The flag is a primitive boolean, so callers must pass boolean,
     * not Boolean, for invokeExact to match.
     */
    private static MethodType setNamespaceAwareType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, boolean.class});
    }

    /**
     * Applies the namespace flag through cell 11. createSecureFactory calls it before the feature
     * settings and outside their try, so a failure here is not swallowed.
     */
    private static void setNamespaceAware(Object factory, boolean value) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(11);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    setNamespaceAwareType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(11, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(11, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(factory, value);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * (Object, Object, boolean) -> void: the factory, the feature name and the flag. The feature
     * parameter is declared Object, and the static parameter type, not the String argument, is
     * what invokeExact compares.
     */
    private static MethodType setFeatureType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, boolean.class});
    }

    /**
     * Sets the first feature through cell 12. Anything the target throws, such as a rejection of
     * an unknown feature, is rethrown unchanged and caught in createSecureFactory, which then
     * skips the later features.
     */
    private static void setFirstFeature(Object factory, Object feature, boolean value) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(12);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    setFeatureType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(12, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(12, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(factory, feature, value);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Second feature, through cell 13. It runs only if the first call returned normally.
     */
    private static void setSecondFeature(Object factory, Object feature, boolean value) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(13);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    setFeatureType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(13, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(13, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(factory, feature, value);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Third feature, through cell 14, reached only when both earlier feature calls succeeded.
     */
    private static void setThirdFeature(Object factory, Object feature, boolean value) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(14);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    setFeatureType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(14, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(14, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(factory, feature, value);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Fourth feature, through cell 15. A throw here leaves only the fifth feature unset.
     */
    private static void setFourthFeature(Object factory, Object feature, boolean value) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(15);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    setFeatureType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(15, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(15, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(factory, feature, value);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Fifth and last feature, through cell 16. Its failure is also swallowed by
     * createSecureFactory.
     */
    private static void setFifthFeature(Object factory, Object feature, boolean value) {
        MethodHandle target;
        CallSiteCache cache = CallSiteCache.cells.get(16);
        if (cache == null) {
            try {
                Object[] args = new Object[]{
                    setFeatureType(),
                    ""};
                MethodHandle bootstrap = bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                cache = CallSiteCache.store(16, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
            } catch (LinkageError e) {
                cache = CallSiteCache.store(16, null, e);
            }
        }
        try {
            target = ((CallSite) cache.get()).getTarget();
            target.invokeExact(factory, feature, value);
        } catch (Throwable e) {
            throw CallSiteCache.rethrow(e);
        }
    }

    /**
     * Receives start-tag events during load's parse and writes what it finds into owner. Text
     * content and end tags fall to the empty DefaultHandler methods. Every string test and owner
     * access goes through the same cached call-site helpers as the loader, using cells 17 to 40,
     * with its own bootstrap handle in cell 18.
     */
    class ConfigSaxHandler extends DefaultHandler {
        /**
         * The loader that started the parse. It is set once in the constructor and passed to every
         * owner helper.
         */
        XmlPropertiesLoader owner;

        public ConfigSaxHandler(final XmlPropertiesLoader t) {

            owner = t;
        }

        /**
         * Tests qName against four element names in order and acts only on the first that matches.
         * An element matching none is ignored. The names and attribute keys come from
         * TextDecoder.decode on every call, so nothing decoded is kept between elements.
         */
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if (isElement(qName, TextDecoder.decode(""))) {
                // getValue returns null when the attribute is absent, and that null is passed on
                // unchanged to isReference and putProperty.
                String value = attributes.getValue(TextDecoder.decode(""));
                // When isReference is true, the value is rebuilt in a new StringBuilder as
                // ownerFallbackName(owner) followed by the original value. Otherwise it is used
                // unchanged.
                if (isReference(value, TextDecoder.decode(""))) {
                    value = toText(appendText(appendTo(new StringBuilder(), ownerFallbackName(owner)), value));
                }
                // The attribute value is passed as the second argument and a decoded constant as
                // the third. The Object that putProperty returns is discarded.
                putProperty(ownerSettings(owner), value, TextDecoder.decode(""));
            } else if (isProperty(qName, TextDecoder.decode(""))) {
                String key = attributes.getValue(TextDecoder.decode(""));
                // Only a key that isEmptyValue rejects goes on. It is first stored through
                // setAltName, then ownerAltName is read back and tested.
                if (!isEmptyValue(key, TextDecoder.decode(""))) {
                    setAltName(owner, key);
                    if (isAltEmpty(ownerAltName(owner), TextDecoder.decode(""))) {
                        // When that test is true, ownerCurrentName and ownerBaseName are
                        // concatenated in that order, and the result is stored through
                        // ownerPutName.
                        ownerPutName(owner, textOf(appendBaseName(appendCurrentName(new StringBuilder(), ownerCurrentName(owner)), ownerBaseName(owner))));
                    }
                }
            } else if (isAttribute(qName, TextDecoder.decode(""))) {
                // A missing attribute gives null, which setOwnerValue receives unchanged.
                String name = attributes.getValue(TextDecoder.decode(""));
                setOwnerValue(owner, name);
            } else if (isSpecial(qName, TextDecoder.decode(""))) {
                // The attribute's value, or null if it is absent, goes straight to setOwnerExtra
                // without any test.
                setOwnerExtra(owner, attributes.getValue(TextDecoder.decode("")));
            }
        }

        // Bootstrap for this handler's call sites; works like the loader's own.
        private static Object linkHandlerCallSite(Object lookup, Object name, Object type, Object descriptor) {
            // Apart from resolving the member's method type through ConfigSaxHandler's class
            // loader, every step matches linkCallSite. A change to the descriptor encoding has to
            // be made in both methods.
            int attempted = 0;
            while (attempted == 0) {
                MethodHandle handle;
                try {
                    attempted = 2;
                    int s0 = 0;
                    int s1 = 0;
                    int s2 = 0;
                    int s3 = 0;
                    int[] key = new int[4];
                    int keyTried = 0;
                    char[] keyChars;
                    while (true) {
                        if (keyTried != 0) {
                            keyChars = ((String) name).toCharArray();
                            break;
                        }
                        try {
                            keyTried = 2;
                            keyChars = (char[]) name;
                        } catch (Exception e) {
                            continue;
                        }
                        break;
                    }
                    key[0] = keyChars[1] << 16 | keyChars[0];
                    key[1] = keyChars[3] << 16 | keyChars[2];
                    key[2] = keyChars[5] << 16 | keyChars[4];
                    key[3] = keyChars[7] << 16 | keyChars[6];
                    int descriptorTried = 0;
                    char[] chars;
                    while (true) {
                        if (descriptorTried != 0) {
                            chars = ((String) descriptor).toCharArray();
                            break;
                        }
                        try {
                            descriptorTried += 2;
                            chars = (char[]) descriptor;
                        } catch (Exception e) {
                            continue;
                        }
                        break;
                    }
                    int length = chars.length;
                    for (int index = 0; index < length; index++) {
                        if (index % 8 == 0) {
                            for (int round = 0; round <= 47; round++) {
                                s1 += s0 + (s0 << 6 ^ s0 >> 8) + (key[round % 4] + round);
                                s0 += s1 + (s1 << 6 ^ s1 >> 8) + (key[round % 4] + round);
                                s3 += s2 + (s2 << 6 ^ s2 >> 8) + (key[round % 4] + round);
                                s2 += s3 + (s3 << 6 ^ s3 >> 8) + (key[round % 4] + round);
                            }
                        }
                        switch (index % 8) {
                            case 0:
                                chars[index] = (char) (s0 >> 16 ^ chars[index]);
                                break;
                            case 1:
                                chars[index] = (char) (s1 ^ chars[index]);
                                break;
                            case 2:
                                chars[index] = (char) (s2 >> 16 ^ chars[index]);
                                break;
                            case 3:
                                chars[index] = (char) (s3 ^ chars[index]);
                                break;
                            case 4:
                                chars[index] = (char) (s0 >> 16 ^ chars[index]);
                                break;
                            case 5:
                                chars[index] = (char) (s1 ^ chars[index]);
                                break;
                            case 6:
                                chars[index] = (char) (s2 >> 16 ^ chars[index]);
                                break;
                            case 7:
                                chars[index] = (char) (s3 ^ chars[index]);
                                break;
                            default:
                                break;
                        }
                    }
                    Class<?> targetClass = Class.forName(new String(chars, 2, chars[1]));
                    MethodHandle found;
                    switch (chars[0]) {
                        case '\u00b8':
                            found = ((MethodHandles.Lookup) lookup)
                                    .findStatic(targetClass, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                    MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                    chars.length - (chars[1] + chars[chars[1] + 2] + 3)), ConfigSaxHandler.class.getClassLoader()));
                            break;
                        default:
                            found = ((MethodHandles.Lookup) lookup)
                                    .findVirtual(targetClass, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                    MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                    chars.length - (chars[1] + chars[chars[1] + 2] + 3)), ConfigSaxHandler.class.getClassLoader()));
                            break;
                    }
                    handle = found.asType((MethodType) type);
                } catch (Exception e) {
                    continue;
                }
                return new ConstantCallSite(handle);
            }
            throw new BootstrapMethodError();
        }

        /**
         * Cell 18 caches the handle to this class's static bootstrap with the four-Object
         * handlerBootstrapType. Every handler helper links through it, and a lookup failure stored
         * here is rethrown for all of them.
         */
        private MethodHandle handlerBootstrapHandle() {

            CallSiteCache cache = CallSiteCache.cells.get(18);
            if (cache == null) {
                try {
                    cache = CallSiteCache.store(18, MethodHandles.lookup().findStatic(ConfigSaxHandler.class, "", handlerBootstrapType()), null);
                } catch (ReflectiveOperationException e) {
                    cache = CallSiteCache.store(18, null, CallSiteCache.toLinkageError(e));
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(18, null, e);
                }
            }
            return (MethodHandle) cache.get();
        }

        /**
         * Must equal linkHandlerCallSite's parameter list and return type exactly for findStatic
         * to locate it.
         */
        private MethodType handlerBootstrapType() {
            return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class});
        }

        /**
         * (Object, Object, Object) -> Object: a receiver plus two arguments, returning Object.
         */
        private MethodType putPropertyType() {

            return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class});
        }

        /**
         * Calls the target in cell 24 with the settings object from ownerSettings as the receiver
         * argument. startElement ignores the returned Object.
         */
        private Object putProperty(Object properties, Object name, Object value) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(24);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        putPropertyType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(24, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(24, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (Object) (Object) target.invokeExact(properties, name, value);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * (Object) -> Properties. Only the owner is passed in.
         */
        private MethodType ownerSettingsType() {

            return MethodType.methodType(Properties.class, new Class<?>[]{Object.class});
        }

        /**
         * Reaches the owner's Properties through cell 25. It is called afresh for each matching
         * element, not kept in the handler.
         */
        private Properties ownerSettings(Object owner) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(25);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        ownerSettingsType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(25, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(25, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (Properties) (Properties) target.invokeExact(owner);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * (Object, Object) -> boolean, shared by every string test in startElement. Each test has
         * its own cell, so their targets can differ.
         */
        private MethodType booleanPairType() {
            return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, Object.class});
        }

        /**
         * First test in startElement, through cell 17. It runs for every start tag, so the first
         * element parsed links it.
         */
        private boolean isElement(Object qname, Object element) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(17);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        booleanPairType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(17, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(17, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (boolean) (boolean) target.invokeExact(qname, element);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Second test, through cell 26. It runs only for tags that isElement rejected.
         */
        private boolean isProperty(Object qname, Object element) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(26);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        booleanPairType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(26, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(26, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (boolean) (boolean) target.invokeExact(qname, element);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Tests the key through cell 27. startElement continues with that key only when this
         * returns false.
         */
        private boolean isEmptyValue(Object value, Object property) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(27);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        booleanPairType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(27, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(27, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (boolean) (boolean) target.invokeExact(value, property);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Tests the value just read through ownerAltName against a decoded marker, through cell
         * 29. A true result triggers the name concatenation.
         */
        private boolean isAltEmpty(Object value, Object marker) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(29);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        booleanPairType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(29, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(29, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (boolean) (boolean) target.invokeExact(value, marker);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Stores the key through cell 28. stringTwoType declares a String return, which
         * startElement discards.
         */
        private String setAltName(Object owner, Object key) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(28);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringTwoType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(28, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(28, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(owner, key);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Passes the fourth element kind's attribute to owner through cell 40. The String result
         * is discarded.
         */
        private String setOwnerExtra(Object owner, Object value) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(40);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringTwoType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(40, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(40, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(owner, value);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Third test, through cell 37. It runs only when the first two tests are false.
         */
        private boolean isAttribute(Object qname, Object attribute) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(37);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        booleanPairType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(37, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(37, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (boolean) (boolean) target.invokeExact(qname, attribute);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Passes the third element kind's attribute to owner through cell 38. The String result is
         * unused.
         */
        private String setOwnerValue(Object owner, Object value) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(38);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringTwoType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(38, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(38, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(owner, value);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Last test, through cell 39. A false result leaves the element unhandled.
         */
        private boolean isSpecial(Object qname, Object tag) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(39);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        booleanPairType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(39, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(39, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (boolean) (boolean) target.invokeExact(qname, tag);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Stores the concatenated name through cell 31. It is reached only when isAltEmpty
         * returned true.
         */
        private String ownerPutName(Object owner, Object value) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(31);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringTwoType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(31, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(31, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(owner, value);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Reads a String from owner through cell 30. startElement calls it right after setAltName
         * and gives the result only to isAltEmpty.
         */
        private String ownerAltName(Object owner) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(30);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringOneType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(30, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(30, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(owner);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Supplies, through cell 23, the prefix that startElement puts before a value when
         * isReference is true.
         */
        private String ownerFallbackName(Object owner) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(23);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringOneType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(23, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(23, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(owner);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Supplies the first part of the name built in startElement, through cell 35.
         */
        private String ownerCurrentName(Object owner) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(35);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringOneType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(35, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(35, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(owner);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Supplies the second part of that name, through cell 36. It is appended after
         * ownerCurrentName's part.
         */
        private String ownerBaseName(Object owner) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(36);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringOneType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(36, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(36, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(owner);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Appends through cell 34. It is the inner call of the nested name build, so its text
         * comes first.
         */
        private StringBuilder appendCurrentName(Object builder, Object text) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(34);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        appendType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(34, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(34, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (StringBuilder) (StringBuilder) target.invokeExact(builder, text);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Appends through cell 33, the outer call, on the builder returned by appendCurrentName.
         */
        private StringBuilder appendBaseName(Object builder, Object text) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(33);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        appendType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(33, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(33, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (StringBuilder) (StringBuilder) target.invokeExact(builder, text);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * (Object, Object) -> StringBuilder: the builder and the text, returning the builder so
         * the calls can be nested as startElement does.
         */
        private MethodType appendType() {
            return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class, Object.class});
        }

        /**
         * Appends the fallback prefix through cell 22, the inner call of the reference rebuild.
         */
        private StringBuilder appendTo(Object builder, Object text) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(22);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        appendType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(22, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(22, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (StringBuilder) (StringBuilder) target.invokeExact(builder, text);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Appends the original attribute value through cell 21, after the prefix from appendTo.
         */
        private StringBuilder appendText(Object builder, Object text) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(21);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        appendType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(21, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(21, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (StringBuilder) (StringBuilder) target.invokeExact(builder, text);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * (Object) -> String, used both by the owner readers and by the builder-to-string helpers.
         */
        private MethodType stringOneType() {
            return MethodType.methodType(String.class, new Class<?>[]{Object.class});
        }

        /**
         * Turns the builder from appendTo and appendText into the value that putProperty receives,
         * through cell 20.
         */
        private String toText(Object value) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(20);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringOneType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(20, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(20, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(value);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Decides through cell 19 whether a value gets the fallback prefix. It receives a null
         * value when the attribute is absent.
         */
        private boolean isReference(Object value, Object reference) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(19);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        booleanPairType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(19, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(19, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (boolean) (boolean) target.invokeExact(value, reference);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * Turns the builder from the name concatenation into the String passed to ownerPutName,
         * through cell 32.
         */
        private String textOf(Object value) {
            MethodHandle target;
            CallSiteCache cache = CallSiteCache.cells.get(32);
            if (cache == null) {
                try {
                    Object[] args = new Object[]{
                        stringOneType(),
                        ""};
                    MethodHandle bootstrap = handlerBootstrapHandle();
                    MethodHandles.Lookup lookup = MethodHandles.lookup();
                    cache = CallSiteCache.store(32, CallSiteCache.link(bootstrap, lookup, "", args[0], args[1]), null);
                } catch (LinkageError e) {
                    cache = CallSiteCache.store(32, null, e);
                }
            }
            try {
                target = ((CallSite) cache.get()).getTarget();
                return (String) (String) target.invokeExact(value);
            } catch (Throwable e) {
                throw CallSiteCache.rethrow(e);
            }
        }

        /**
         * (Object, Object) -> String, used by setAltName, setOwnerExtra, setOwnerValue and
         * ownerPutName.
         */
        private MethodType stringTwoType() {
            return MethodType.methodType(String.class, new Class<?>[]{Object.class, Object.class});
        }
    }
}
