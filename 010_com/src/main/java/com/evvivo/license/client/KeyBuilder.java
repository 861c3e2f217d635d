/*
 * Builds a 20-byte value from three maps gathered from the host: key/value pairs read from a file,
 * one line of a command's output, and a version string taken from a file header or from a second
 * command. loadData calls the three readers in that order. For each name listed in the matching
 * row of sections, it assembles a string through a chain of stubs and feeds the resulting bytes to
 * one digest object. Almost every library call goes through a stub that links a call site on first
 * use. resolveHandle links each site by decrypting its encoded member reference, and the static
 * CallSiteCell table caches each site, or the error from linking it, for all later calls.
 */
package com.evvivo.license.client;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashMap;

public final class KeyBuilder extends LicenseDataLoader
{
    /**
     * Row 0 holds seven names that are looked up in the map from chooseDecoder, row 1 one name for
     * the command-output map, and row 2 one name for the map from readSystemInfoMap; loadData
     * walks each row in index order, so reordering entries changes the result.
     */
    static String[][] sections = {
        { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") },
        {StringDecoder.decode("")}, {StringDecoder.decode("")}
    };
    
    /*
     * Digests the collected "key" + separator + value entries of all three sections into a 20-byte value.
     */
    @Override
    byte[] loadData() throws Exception
    {
        // One digest instance receives every section's bytes in turn, so the output depends on the
        // order of the three loops as well as on their contents.
        org.a.b.b.c_2 digest = new org.a.b.b.c_2();

        // Must be read before the first loop, because every name in row 0 is looked up in this
        // map.
        HashMap map = chooseDecoder();
        int i;
        // i is shared by all three loops and reset by each loop header.
        for (i = 0; i < sections[0].length; i++) {
            // Read from the innermost call outward: a new StringBuilder goes through
            // appendKeyFirst with the section name, then appendSepFirst, then appendValueFirst
            // with the value found for that name, and toTextFirst turns the builder into a String.
            // decodeFirst then receives that String plus a second argument, and its result is cast
            // to byte[]. Each stub links its own call site, so the first and third loops never
            // share one.
            byte[] raw = (byte[]) decodeFirst(toTextFirst(appendValueFirst(appendSepFirst(appendKeyFirst(new StringBuilder(), sections[0][i]), Separators.decode("")), lookupFirst(map, sections[0][i]))), Separators.decode(""));
            // Each entry's whole array is passed with offset 0 and its full length, so entries are
            // fed one after another with no extra framing between them.
            digest.a(raw, 0, raw.length);
        }

        // The second and third maps are gathered only after row 0 has been processed; an exception
        // here leaves the digest partly fed, but it is local and discarded.
        HashMap outputMap = readCommandOutputMap();
        for (i = 0; i < sections[1].length; i++) {
            byte[] raw = (byte[]) decodeSecond(toTextSecond(appendValueSecond(appendSepSecond(appendKeySecond(new StringBuilder(), sections[1][i]), Separators.decode("")), lookupSecond(outputMap, sections[1][i]))), Separators.decode(""));
            digest.a(raw, 0, raw.length);
        }

        // If readSystemInfoMap stores nothing, lookupThird still runs for the row 2 name and
        // whatever it returns for a missing key is appended.
        HashMap osMap = readSystemInfoMap();
        for (i = 0; i < sections[2].length; i++) {
            byte[] raw = (byte[]) decodeThird(toTextThird(appendValueThird(appendSepThird(appendKeyThird(new StringBuilder(), sections[2][i]), Separators.decode("")), lookupThird(osMap, sections[2][i]))), Separators.decode(""));
            digest.a(raw, 0, raw.length);
        }

        // The 20-byte buffer is filled in place by digest.a starting at offset 0 and returned as
        // is.
        byte[] result = new byte[20];
        digest.a(result, 0);

        return result;
    }
    
    /**
     * Reads a file line by line into a map of cleaned key/value pairs and stops early at the first
     * line whose key matches the stop key while its value does not match the expected value. That
     * stopping line is not stored.
     */
    private HashMap chooseDecoder() throws Exception 
    {
        String[] kv;
        
        // Raw HashMap; keys and values go in through the mapPutEntry stub, so the map's typing
        // rests on that stub's linked target.
        HashMap data = new HashMap();
        
        FileInputStream fis = null;
        BufferedReader br = null;
        
        try {
            fis = new FileInputStream(StringDecoder.decode(""));
            br = new BufferedReader(new InputStreamReader(fis));
            // The first read uses slot 19 and every later read uses slot 20 (readNextLine), so the
            // two stubs link separately but are given the same reader.
            String line = readLine(br);
            while (line != null) {
                // The stub returns Object and the cast to String[] fails with ClassCastException
                // if the linked target returns anything else.
                kv = (String[]) splitLine(line, StringDecoder.decode(""));
                // Lines that split into any count other than two parts are skipped without error,
                // so blank lines or values that contain the separator are ignored.
                if (kv.length == 2) {
                    kv[0] = cleanKey(kv[0]);
                    kv[1] = cleanValue(kv[1]);
                    // The non-short-circuit & evaluates isValueMatch even when the key does not
                    // match; both stubs link on the first line regardless.
                    if (isKeyMatch(kv[0], StringDecoder.decode(""))
                            & !isValueMatch(kv[1], StringDecoder.decode(""))) {
                        // Break leaves the loop before mapPutEntry, so the map holds only lines
                        // read before the stopping line; the finally block still closes the
                        // reader.
                        break;
                    }
                    mapPutEntry(data, kv[0], kv[1]);
                }
                // A null line ends the loop normally, so a file without a stopping line yields
                // every valid pair.
                line = readNextLine(br);
            }
            
        } finally {
            // br is null only if opening or wrapping the stream threw first, in which case there
            // is no reader to close.
            if (br != null) {
                closeReader(br);
            }
        }
        
        return data;
    }
    
    /**
     * Runs one command, reads only the first line of its standard output, and stores it under a
     * single key; later output lines are never read.
     */
    private HashMap readCommandOutputMap() throws Exception
    {
        HashMap data = new HashMap();
        // currentRuntime supplies the receiver for runCommand, and the command text is a single
        // encoded string.
        Process p = runCommand(currentRuntime(), ConfigStrings.decode(""));
        BufferedReader reader
            = new BufferedReader(new InputStreamReader(processOutput(p)));
        // If the command prints nothing, readFirstLine may return null, and that null is what gets
        // stored and later appended in the second loop.
        mapPutOutput(data, ConfigStrings.decode(""), readFirstLine(reader));
        closeCommandReader(reader);
        return data;
    }

    /**
     * Extracts a version string from the first line of a file. When that string starts with a
     * marker, the rest of it is stored. Otherwise a command built from the string is run, and a
     * value cut from the first line of its output is stored.
     */
    private HashMap readSystemInfoMap() throws Exception
    {
        HashMap data = new HashMap();
        
        BufferedReader br = null;
        
        try {
            FileInputStream fis = new FileInputStream(ConfigStrings.decode(""));
            br = new BufferedReader(new InputStreamReader(fis));
            // Only the header line is needed, so the reader is closed at once.
            String line = readHeader(br);
            closeHeaderReader(br);
            // Clearing br keeps the finally block from closing the file reader a second time; from
            // here br refers only to the command reader, if one is made.
            br = null;
            
            // The test is > 0, not >= 0, so a marker found at position 0 counts the same as a
            // missing one and nothing is stored.
            if ((line != null)
                    && (indexOfMarker(line, ConfigStrings.decode("")) > 0)) {
                // The start is 5 past the start lookup and the end is a search begun at the end
                // lookup's position; for example, a start lookup of 10 and an end search of 30
                // give characters 15 through 29. An end search returning -1 or a value below the
                // start makes substring throw, and the exception leaves the method.
                String osVersion = substring(line,
                        indexOfMarkerStart(line, ConfigStrings.decode("")) + 5,
                        indexOfFrom(line, ConfigStrings.decode(""),
                                indexOfEnd(line, ConfigStrings.decode(""))));
                // In this branch no command runs; substringFrom drops the first five characters of
                // osVersion, so "abcdefgh" becomes "fgh".
                if (startsWithMarker(osVersion, ConfigStrings.decode(""))) {
                    mapPutVersion(data, ConfigStrings.decode(""), substringFrom(osVersion, 5));
                } else {
                    // The command is the concatenation of an encoded prefix and osVersion, built
                    // in a fresh StringBuilder and run through the second runtime stub.
                    Process p = runSecond(currentRuntime2(), buildCommand(appendCmd(appendCmdKey(new StringBuilder(), ConfigStrings.decode("")), osVersion)));
                    br = new BufferedReader(new InputStreamReader(processOutputSecond(p)));
                    String osRelease = readSecondLine(br);
                    // As with the header, a marker at index 0 or a null first line leaves the map
                    // empty.
                    if ((osRelease != null) && (indexOfSecond(osRelease, ConfigStrings.decode("")) > 0)) {
                        // The start is 6 past the start lookup and the end is a search begun at
                        // the end lookup's position; for example, 4 and 20 give characters 10
                        // through 19.
                        mapPutRelease(data, ConfigStrings.decode(""), substringRange(osRelease, indexOfStart2(osRelease, ConfigStrings.decode("")) + 6, indexOfFrom2(osRelease, ConfigStrings.decode(""), indexOfEnd2(osRelease, ConfigStrings.decode("")))));
                    }
                }
            }
            
        } finally {
            // Reached with br non-null only on the command branch, so the command's reader is
            // closed even if parsing its line throws.
            if (br != null) {
                closeSecondReader(br);
            }
        }
        
        return data;
    }

    /*
     * Bootstrap for the call sites below: the encoded data is decrypted with a key taken
     * from the site name and holds the kind, owner class, member name and descriptor.
     */
    private static Object resolveHandle(Object lookup, Object name, Object type, Object data) {
        MethodHandle handle;
        try {
            int state0 = 0;
            int state1 = 0;
            int state2 = 0;
            int state3 = 0;
            // The four seed words come from the first eight characters of the site name; a name
            // shorter than eight characters throws ArrayIndexOutOfBoundsException, which the outer
            // catch turns into BootstrapMethodError.
            int[] seed = new int[4];
            char[] key;
            // A failed cast throws ClassCastException, an Exception, so the name is taken as a
            // String instead; a char[] is used in place without copying.
            try {
                key = (char[]) name;
            } catch (Exception e) {
                key = ((String) name).toCharArray();
            }
            // Each seed word packs two characters with the odd one high: key[0] = 0x0041 and
            // key[1] = 0x0042 give 0x00420041.
            seed[0] = key[1] << 16 | key[0];
            seed[1] = key[3] << 16 | key[2];
            seed[2] = key[5] << 16 | key[4];
            seed[3] = key[7] << 16 | key[6];
            char[] chars;
            try {
                chars = (char[]) data;
            } catch (Exception e) {
                chars = ((String) data).toCharArray();
            }
            // The characters are decrypted in place; when data is a char[], the caller's array is
            // overwritten.
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                // the key stream is advanced every eight characters
                if (i % 8 == 0) {
                    // The four state words start at zero for every call and carry over between
                    // blocks, so each block of eight characters gets 48 further rounds on top of
                    // the previous state.
                    for (int round = 0; round <= 47; round++) {
                        // All arithmetic wraps in 32-bit int, and >> is an arithmetic shift, so
                        // sign bits take part in the mixing.
                        state1 += state0 + (state0 << 6 ^ state0 >> 8) + (seed[round % 4] + round);
                        state0 += state1 + (state1 << 6 ^ state1 >> 8) + (seed[round % 4] + round);
                        state3 += state2 + (state2 << 6 ^ state2 >> 8) + (seed[round % 4] + round);
                        state2 += state3 + (state3 << 6 ^ state3 >> 8) + (seed[round % 4] + round);
                    }
                }
                // Within a block of eight, positions 0 and 4 both use state0, 1 and 5 state1, 2
                // and 6 state2, and 3 and 7 state3, all from the same post-mix state.
                switch (i % 8) {
                    case 0:
                        // state0 and state2 contribute their high 16 bits through >> 16; the char
                        // cast keeps the low 16 bits of the XOR.
                        chars[i] = (char) (state0 >> 16 ^ chars[i]);
                        break;
                    case 1:
                        // state1 and state3 contribute their low 16 bits, since the cast to char
                        // drops the high half.
                        chars[i] = (char) (state1 ^ chars[i]);
                        break;
                    case 2:
                        chars[i] = (char) (state2 >> 16 ^ chars[i]);
                        break;
                    case 3:
                        chars[i] = (char) (state3 ^ chars[i]);
                        break;
                    case 4:
                        chars[i] = (char) (state0 >> 16 ^ chars[i]);
                        break;
                    case 5:
                        chars[i] = (char) (state1 ^ chars[i]);
                        break;
                    case 6:
                        chars[i] = (char) (state2 >> 16 ^ chars[i]);
                        break;
                    case 7:
                        chars[i] = (char) (state3 ^ chars[i]);
                        break;
                    default:
                        break;
                }
            }
            // The decrypted layout is: chars[0] the kind, chars[1] the owner name length n, the
            // owner name at 2 through n+1, chars[n+2] the member name length m, the member name at
            // n+3 through n+m+2, and the method descriptor from n+m+3 to the end. For example, n =
            // 5 and m = 3 put the owner at 2..6, the length at 7, the name at 8..10 and the
            // descriptor from 11.
            Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
            MethodHandle found;
            // Only the static kind is told apart; every other kind value is looked up as a virtual
            // method, so constructors or fields cannot be linked here.
            switch (chars[0]) {
                case '\u00b8': // invokestatic
                    // The lookup passed in by the caller decides access, and the descriptor's
                    // types are resolved with KeyBuilder's class loader.
                    found = ((MethodHandles.Lookup) lookup)
                            .findStatic(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                            MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                            chars.length - (chars[1] + chars[chars[1] + 2] + 3)), KeyBuilder.class.getClassLoader()));
                    break;
                default:
                    found = ((MethodHandles.Lookup) lookup)
                            .findVirtual(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                            MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                            chars.length - (chars[1] + chars[chars[1] + 2] + 3)), KeyBuilder.class.getClassLoader()));
                    break;
            }
            // asType adapts the found handle to the call site's erased type, boxing or casting as
            // needed; a mismatch throws WrongMethodTypeException, caught below.
            handle = found.asType((MethodType) type);
        } catch (Exception e) {
            // The cause is not attached, so the specific lookup failure is lost; Errors such as
            // linkage failures from Class.forName are not Exceptions and pass through unwrapped.
            throw new BootstrapMethodError();
        }
        // A ConstantCallSite's target cannot change, so each site is linked once and then reused
        // through its cell.
        return new ConstantCallSite(handle);
    }

/**
 * Each stub owns one fixed slot in CallSiteCell.cells; slot numbers must stay unique and below 58.
 */
private static Object decodeFirst(Object p0, Object p1) {
int t = 0;
CallSiteCell cell = CallSiteCell.cells.get(t);
// The first caller resolves the site; concurrent first callers may both resolve, but keep stores
// only the first result and returns the stored one to both.
if (cell == null) {
try {
// The arguments follow the bootstrap order of lookup, name, type and data; site checks that the
// resulting target's type equals the type given here.
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(), ""), null);
} catch (LinkageError e) {
// A linkage failure is cached too, so every later call rethrows the same error without retrying.
cell = CallSiteCell.keep(t, null, e);
} }
try {
// invokeExact requires the call's static argument and return types to match the site type exactly;
// the (Object) cast and Object parameters are what make it match objectPairType.
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
// pass rethrows any Throwable from the target unchanged, including checked exceptions, so
// loadData's throws Exception covers them; the throw keyword only satisfies the compiler.
throw CallSiteCell.pass(th);
} }

/**
 * Caches in slot 1 a handle to a static method of this class with the four-Object signature of
 * resolveHandle; it is called every time a stub links, but the lookup runs only once.
 */
private static java.lang.invoke.MethodHandle bootstrapHandle() {
int t = 1;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, MethodHandles.lookup().findStatic(KeyBuilder.class, "", resolveHandleType()), null);
} catch (java.lang.ReflectiveOperationException e) {
// Reflective lookup failures are converted to the matching LinkageError so they can be cached and
// rethrown like the others.
cell = CallSiteCell.keep(t, null, CallSiteCell.failure(e));
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
// get rethrows the cached error, so once slot 1 fails, every stub that has not yet linked fails
// with it.
return (MethodHandle) cell.get();
}

/**
 * This type must match resolveHandle's signature exactly, or the findStatic in bootstrapHandle
 * fails.
 */
private static java.lang.invoke.MethodType resolveHandleType() {
return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class, Object.class });
}

/**
 * Shared by stubs taking two Object arguments and returning Object; it must match the casts in
 * their invokeExact calls.
 */
private static MethodType objectPairType() {
return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class });
}

/**
 * Same pattern with a single argument and a String return; stringOfObjectType must agree with the
 * (String) cast below.
 */
private static String toTextFirst(Object p0) {
int t = 2;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType stringOfObjectType() {
return MethodType.methodType(String.class, new Class<?>[] { Object.class });
}

/**
 * The StringBuilder return lets the builder stubs be nested directly, each result becoming the
 * first argument of the next.
 */
private static StringBuilder appendValueFirst(Object p0, Object p1) {
int t = 3;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType builderPairType() {
return MethodType.methodType(StringBuilder.class, new Class<?>[] { Object.class, Object.class });
}

private static StringBuilder appendSepFirst(Object p0, Object p1) {
int t = 4;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendKeyFirst(Object p0, Object p1) {
int t = 5;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Its result goes straight into appendValueFirst as an Object, so a missing key passes on whatever
 * the target returns, possibly null.
 */
private static Object lookupFirst(Object p0, Object p1) {
int t = 6;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * The second-section stubs use slots 7 to 12, separate from the first section's 0 and 2 to 6, so
 * each has its own linked site.
 */
private static Object decodeSecond(Object p0, Object p1) {
int t = 7;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static String toTextSecond(Object p0) {
int t = 8;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendValueSecond(Object p0, Object p1) {
int t = 9;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendSepSecond(Object p0, Object p1) {
int t = 10;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendKeySecond(Object p0, Object p1) {
int t = 11;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static Object lookupSecond(Object p0, Object p1) {
int t = 12;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Slots 13 to 18 serve the third section.
 */
private static Object decodeThird(Object p0, Object p1) {
int t = 13;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static String toTextThird(Object p0) {
int t = 14;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendValueThird(Object p0, Object p1) {
int t = 15;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendSepThird(Object p0, Object p1) {
int t = 16;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendKeyThird(Object p0, Object p1) {
int t = 17;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static Object lookupThird(Object p0, Object p1) {
int t = 18;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Slots 19 to 27 serve chooseDecoder.
 */
private static String readLine(Object p0) {
int t = 19;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static String readNextLine(Object p0) {
int t = 20;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static Object splitLine(Object p0, Object p1) {
int t = 21;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static String cleanKey(Object p0) {
int t = 22;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static String cleanValue(Object p0) {
int t = 23;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * The boolean return type in booleanPairType matches the primitive cast, so the result comes back
 * unboxed with no conversion.
 */
private static boolean isKeyMatch(Object p0, Object p1) {
int t = 24;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType booleanPairType() {
return MethodType.methodType(boolean.class, new Class<?>[] { Object.class, Object.class });
}

private static boolean isValueMatch(Object p0, Object p1) {
int t = 25;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Three-argument stubs share objectTripleType, with map, key and value passed in that order by
 * every caller shown.
 */
private static Object mapPutEntry(Object p0, Object p1, Object p2) {
int t = 26;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectTripleType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType objectTripleType() {
return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class });
}

/**
 * A void stub: the site type has a void return, so invokeExact is called as a statement with no
 * cast.
 */
private static void closeReader(Object p0) {
int t = 27;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType voidObjectType() {
return MethodType.methodType(void.class, new Class<?>[] { Object.class });
}

/**
 * Slots 28 to 33 serve readCommandOutputMap; the receiver comes first and the command second.
 */
private static Process runCommand(Object p0, Object p1) {
int t = 28;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", processPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Process) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType processPairType() {
return MethodType.methodType(Process.class, new Class<?>[] { Object.class, Object.class });
}

/**
 * A zero-argument site: the linked target takes no receiver, matching noArgRuntimeType.
 */
private static Runtime currentRuntime() {
int t = 29;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgRuntimeType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Runtime) ((CallSite) cell.get()).getTarget().invokeExact();
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType noArgRuntimeType() {
return MethodType.methodType(Runtime.class, new Class<?>[0]);
}

/**
 * Returns the stream that readCommandOutputMap wraps in a BufferedReader.
 */
private static InputStream processOutput(Object p0) {
int t = 30;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", inputStreamType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (InputStream) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType inputStreamType() {
return MethodType.methodType(InputStream.class, new Class<?>[] { Object.class });
}

private static Object mapPutOutput(Object p0, Object p1, Object p2) {
int t = 31;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectTripleType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Reads the single line stored by readCommandOutputMap.
 */
private static String readFirstLine(Object p0) {
int t = 32;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static void closeCommandReader(Object p0) {
int t = 33;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Slots 34 to 57 serve readSystemInfoMap, in the order their call sites appear in that method.
 */
private static String readHeader(Object p0) {
int t = 34;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Closes the header reader right after its single read.
 */
private static void closeHeaderReader(Object p0) {
int t = 35;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * int stubs return a primitive index that the callers compare with 0 or add offsets to, so the
 * exact int return type matters.
 */
private static int indexOfMarker(Object p0, Object p1) {
int t = 36;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (int) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType intPairType() {
return MethodType.methodType(int.class, new Class<?>[] { Object.class, Object.class });
}

/**
 * The two int parameters stay primitive in substringType; changing them to Object would break the
 * exact match.
 */
private static String substring(Object p0, int p1, int p2) {
int t = 37;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", substringType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType substringType() {
return MethodType.methodType(String.class, new Class<?>[] { Object.class, int.class, int.class });
}

private static int indexOfMarkerStart(Object p0, Object p1) {
int t = 38;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (int) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * The third argument is the starting position taken from indexOfEnd's result.
 */
private static int indexOfFrom(Object p0, Object p1, int p2) {
int t = 39;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intObjectIntType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (int) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType intObjectIntType() {
return MethodType.methodType(int.class, new Class<?>[] { Object.class, Object.class, int.class });
}

private static int indexOfEnd(Object p0, Object p1) {
int t = 40;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (int) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Decides between storing the version directly and running the second command.
 */
private static boolean startsWithMarker(Object p0, Object p1) {
int t = 41;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static Object mapPutVersion(Object p0, Object p1, Object p2) {
int t = 42;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectTripleType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Called with 5 to drop a five-character prefix.
 */
private static String substringFrom(Object p0, int p1) {
int t = 43;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", substringFromType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static MethodType substringFromType() {
return MethodType.methodType(String.class, new Class<?>[] { Object.class, int.class });
}

/**
 * Uses its own slot and its own runtime stub (currentRuntime2), separate from runCommand.
 */
private static Process runSecond(Object p0, Object p1) {
int t = 44;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", processPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Process) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static Runtime currentRuntime2() {
int t = 45;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgRuntimeType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Runtime) ((CallSite) cell.get()).getTarget().invokeExact();
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Turns the builder assembled by appendCmdKey and appendCmd into the command string.
 */
private static String buildCommand(Object p0) {
int t = 46;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendCmd(Object p0, Object p1) {
int t = 47;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static StringBuilder appendCmdKey(Object p0, Object p1) {
int t = 48;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", builderPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Returns the stream the second command's reader wraps.
 */
private static InputStream processOutputSecond(Object p0) {
int t = 49;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", inputStreamType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (InputStream) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static String readSecondLine(Object p0) {
int t = 50;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Gate for the release value; the result must be above 0 for anything to be stored.
 */
private static int indexOfSecond(Object p0, Object p1) {
int t = 51;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (int) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static Object mapPutRelease(Object p0, Object p1, Object p2) {
int t = 52;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectTripleType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Shares substringType with substring but links its own site in slot 53.
 */
private static String substringRange(Object p0, int p1, int p2) {
int t = 53;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", substringType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (String) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static int indexOfStart2(Object p0, Object p1) {
int t = 54;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (int) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Searches from the position returned by indexOfEnd2.
 */
private static int indexOfFrom2(Object p0, Object p1, int p2) {
int t = 55;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intObjectIntType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (int) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

private static int indexOfEnd2(Object p0, Object p1) {
int t = 56;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intPairType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
return (int) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * Last slot, 57; the table size of 58 must grow if a stub is added.
 */
private static void closeSecondReader(Object p0) {
int t = 57;
CallSiteCell cell = CallSiteCell.cells.get(t);
if (cell == null) {
try {
cell = CallSiteCell.keep(t, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
} catch (LinkageError e) {
cell = CallSiteCell.keep(t, null, e);
} }
try {
((CallSite) cell.get()).getTarget().invokeExact(p0);
} catch (Throwable th) {
throw CallSiteCell.pass(th);
} }

/**
 * A holder for one linked result, either a value or a LinkageError, plus the shared slot table and
 * helpers for linking and rethrowing.
 */
private static final class CallSiteCell {
    /**
     * Indexed by each stub's slot number; AtomicReferenceArray makes a stored cell visible to all
     * threads once set.
     */
    static final java.util.concurrent.atomic.AtomicReferenceArray<CallSiteCell> cells = new java.util.concurrent.atomic.AtomicReferenceArray<CallSiteCell>(58);
    /**
     * Holds the CallSite for stubs, or the MethodHandle for slot 1; it is null when error is set.
     */
    final Object value;
    final LinkageError error;
    CallSiteCell(Object value, LinkageError error) { this.value = value; this.error = error; }
    /**
     * compareAndSet from null makes the first stored cell permanent; a later caller's cell is
     * dropped and the stored one returned.
     */
    static CallSiteCell keep(int index, Object value, LinkageError error) { cells.compareAndSet(index, null, new CallSiteCell(value, error)); return cells.get(index); }
    /**
     * A cached error is thrown as the same instance on every call.
     */
    Object get() { if (error != null) throw error; return value; }
    /**
     * Invokes the bootstrap with the given arguments and insists on a CallSite whose target type
     * equals args[2]; Errors pass through unwrapped, and any other Throwable is wrapped in
     * BootstrapMethodError.
     */
    static Object site(java.lang.invoke.MethodHandle bootstrap, Object... args) { try { Object result = bootstrap.invokeWithArguments(args); if (!(result instanceof java.lang.invoke.CallSite)) throw new ClassCastException(); java.lang.invoke.CallSite site = (java.lang.invoke.CallSite) result; if (!site.getTarget().type().equals(args[2])) throw new java.lang.invoke.WrongMethodTypeException(); return site; } catch (Error e) { throw e; } catch (Throwable t) { throw new BootstrapMethodError(t); } }
    /**
     * Requires a bootstrap of at least two parameters whose first is a Lookup, invokes it, and
     * passes the result through an identity handle of type args[2], which converts or rejects the
     * value.
     */
    static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) { try { if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) throw new BootstrapMethodError(); return java.lang.invoke.MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args)); } catch (Error e) { throw e; } catch (Throwable t) { throw new BootstrapMethodError(t); } }
    /**
     * Returns a LinkageError cause as is; otherwise picks IllegalAccessError, NoSuchMethodError or
     * NoSuchFieldError by exception type, defaulting to IncompatibleClassChangeError, and keeps
     * the original as cause.
     */
    static LinkageError failure(java.lang.ReflectiveOperationException exception) { if (exception.getCause() instanceof LinkageError) return (LinkageError) exception.getCause(); LinkageError result = new IncompatibleClassChangeError(exception.getMessage()); if (exception instanceof IllegalAccessException) result = new IllegalAccessError(exception.getMessage()); if (exception instanceof NoSuchMethodException) result = new NoSuchMethodError(exception.getMessage()); if (exception instanceof NoSuchFieldException) result = new NoSuchFieldError(exception.getMessage()); result.initCause(exception.getCause() == null ? exception : exception.getCause()); return result; }
    /**
     * The unchecked cast to T lets any Throwable be thrown without declaring it; the method never
     * returns normally.
     */
    static <T extends Throwable> RuntimeException pass(Throwable error) throws T { throw (T) error; }
}
}
