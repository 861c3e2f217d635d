package com.evvivo.license.client;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

public class ProductInfo {

    /**
     * Assigned only by the static block and left null when loading throws an Exception; it is then
     * passed as the first argument to each bundle lookup helper.
     */
    private static ResourceBundle bundle;
    /**
     * Date format
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(ConfigStrings.decode(""));

    static {
        // Exceptions from loading are handed to reportFailure so class initialization can still
        // finish; an Error, such as a LinkageError rethrown from a cached cell, is not caught here
        // and would fail initialization of the class instead.
        try {
            
            // This is the first use of slot 0, so linking its call site happens during class
            // initialization.
            bundle = loadBundle(ConfigStrings.decode(""));
            
        } catch (Exception e) {
            // Runs only when loading threw; bundle keeps its default null value.
            reportFailure(e);
        }
    }

    /**
     * Get licencse info for console output
     * 
     * @param licensee licensee name (may be null)
     * @param product product name
     * @param issued license issue date
     * @return formated string
     */
    public static final String getConsoleLicenseInfo(final String licensee, final String product, final long issued) {
        // Passing -1 as expires sends formatLicenseInfo into its expires <= 0 branch, which strips
        // the expiry part instead of formatting a date.
        return getConsoleLicenseInfo(licensee, product, issued, -1);
    }

    /**
     * Get licencse info for console output
     * 
     * @param licensee licensee name (may be null)
     * @param product product name
     * @param issued license issue date
     * @param expires license experation date (if less that 1, never expire)
     * @return formated string
     */
    public static final String getConsoleLicenseInfo(final String licensee, final String product, final long issued, final long expires) {
        
        // The format comes from the bundle through slot 3 and the separator through slot 4, each
        // call site being linked on first use.
        String format = consoleBundleText(bundle, Separators.decode(""));
        String separator = consoleSeparator(Separators.decode(""));

        // Shares formatLicenseInfo with the text, HTML and error variants; only the format and
        // separator differ between them.
        return formatLicenseInfo(format, licensee, product, issued, expires, separator);
    }

    /**
     * Get licencse info for text output
     * 
     * @param licensee licensee name (may be null)
     * @param product product name
     * @param issued license issue date
     * @return formated string
     */
    public static final String getTxtLicenseInfo(final String licensee, final String product, final long issued) {
        // Same -1 convention as the console overload: no expiry date is formatted.
        return getTxtLicenseInfo(licensee, product, issued, -1);
    }

    /**
     * Get licencse info for text output
     * 
     * @param licensee licensee name (may be null)
     * @param product product name
     * @param issued license issue date
     * @param expires license experation date (if less that 1, never expire)
     * @return formated string
     */
    public static final String getTxtLicenseInfo(final String licensee, final String product, final long issued, final long expires) {
        
        // Format through slot 5 and separator through slot 6, the plain-text counterparts of the
        // console pair.
        String format = txtFormat(bundle, ConfigStrings.decode(""));
        String separator = txtSeparator(ConfigStrings.decode(""));

        return formatLicenseInfo(format, licensee, product, issued, expires, separator);
    }

    /**
     * Get product title
     * 
     * @return product title
     */
    public static final String getTitle() {
        // The result is the String the slot-7 target returns for the bundle and a decoded text;
        // nothing here checks it for null.
        return titleText(bundle,
                ConfigStrings.decode(""));
    }

    /**
     * Get product console title
     * 
     * @return product console title
     */
    public static final String getConsoleTitle() {
        // Same shape as getTitle but through slot 8 and with text from Separators.decode.
        return consoleTitleText(bundle,
                Separators.decode(""));
    }

    /**
     * Get product vendor
     * 
     * @return proudct vendor
     */
    public static final String getVendor() {
        // Slot 9, with the second argument from StringDecoder.decode rather than ConfigStrings.
        return vendorText(bundle, StringDecoder.decode(""));
    }

    /**
     * Get product version
     * 
     * @return product version
     */
    public static final String getVersion() {
        // Slot 10 with a ConfigStrings value, returned as is.
        return versionText(bundle,
                ConfigStrings.decode(""));
    }

    /**
     * Get licencse info for HTML output
     * 
     * @param licensee licensee name (may be null)
     * @param product product name
     * @param issued license issue date
     * @return formated string
     */
    public static final String getHtmlLicenseInfo(final String licensee, final String product, final long issued) {
        // Same -1 convention as the other overloads without an expiry.
        return getHtmlLicenseInfo(licensee, product, issued, -1);
    }

    /**
     * Get licencse info for HTML output
     * 
     * @param licensee licensee name (may be null)
     * @param product product name
     * @param issued license issue date
     * @param expires license experation date (if less that 1, never expire)
     * @return formated string
     */
    public static final String getHtmlLicenseInfo(final String licensee, final String product, final long issued, final long expires) {
        
        // The HTML format comes through slot 11; unlike the console and text variants, the
        // separator below is the decoded value itself, with no helper call.
        String format = htmlFormat(bundle,
                ConfigStrings.decode(""));
        String separator = ConfigStrings.decode("");

        // The HTML separator is spliced into the licensee, issued and expires pieces exactly like
        // the other separators.
        return formatLicenseInfo(format, licensee, product, issued, expires, separator);
    }

    /**
     * Get product build id
     * 
     * @return build ID
     */
    public static final String getBuildId() {
        
        // Slot 12 with the bundle; the text is returned unchanged.
        return buildIdText(bundle, ConfigStrings.decode(""));
        
    }

    /**
     * Get product build timestamp. Internal use.
     * 
     * @return build timestamp
     */
    static final long getTimestamp() {
        // The String from slot 14 is converted to a long by slot 13; any exception either target
        // throws reaches the caller unchanged through LinkageCell.pass, including checked ones
        // this method does not declare.
        return parseLong(timestampText(bundle,
                StringDecoder.decode("")));
    }

    /**
     * Get technical text of error
     * @param error error number
     * @param licensee name of licensee
     * @param product product id
     * @param issued issue date
     * @param expires expiration date
     * @return error info
     */
    public static final String getLicenseErrorText(final int error, final String licensee, final String product, final long issued, final long expires) {
        
        // Arguments evaluate left to right: a fresh StringBuilder gets a decoded label via slot
        // 18, the error number turned into text via slot 19 is appended via slot 17, the builder
        // becomes a String via slot 16, and that String goes with the bundle to slot 15 to give
        // the format.
        String format = errorBundleText(bundle,
                builderToString(appendErrorCode(appendErrorLabel(new StringBuilder(),
                        ConfigStrings.decode("")), errorCodeText(error))));
        // The separator comes through slot 20; the caller's expires is passed on as given, so
        // values <= 0 strip the expiry part here too.
        String separator = errorSuffix(ConfigStrings.decode(""));
        return formatLicenseInfo(format, licensee, product, issued, expires, separator);
    }
    
    /**
     * Format date to user-friendly string
     * @param timeInSeconds time in seconds
     * @return date
     */
    public static final String formatDate(final long timeInSeconds) {
        // A new Calendar from slot 21 on every call, so no calendar state is shared between calls.
        Calendar calendar = newCalendar();
        // Seconds become milliseconds, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms; inputs
        // above Long.MAX_VALUE / 1000, about 9.22e15 seconds, overflow the long product.
        setCalendarMillis(calendar, timeInSeconds * 1000);
        // The Calendar's Date from slot 24 is formatted through slot 23 with the shared
        // dateFormat.
        return formatWithDateFormat(dateFormat, calendarTime(calendar));
    }
    
    /**
     * Contact page URI
     * 
     * @return contact page URI
     */
    public static final java.net.URI getContactPage() {
        try {
            // The text comes from slot 25; a null text would make the URI constructor throw
            // NullPointerException, which is not caught here.
            return new java.net.URI(contactPageText(bundle, Separators.decode("")));
        } catch (java.net.URISyntaxException e) {
            // Only a URISyntaxException maps to null, so callers must be ready for a null result.
            return null;  
        }
    }

    /**
     * Helper method to format license info
     * @param format format string
     * @param licensee name of licensee
     * @param secondary product name
     * @param issued issue date (if more than zero)
     * @param expires expire date (if more than zero)
     * @param separator separator char sequence
     * @return formated string
     */
    private static final String formatLicenseInfo(final String format, final String licensee, final String secondary, final long issued,
            final long expires, final String separator) {
        
        replaceSeparator(format, StringDecoder.decode(""), separator);

        String result;
        // A null licensee skips building the licensee piece entirely; a null secondary alone is
        // handled inside the piece.
        if (licensee != null) {
            // Evaluated left to right: a builder starts with a decoded header (slot 32) and the
            // licensee (slot 31); then, only when secondary is non-null, a second builder gets a
            // decoded prefix (36), secondary (35) and a decoded suffix (34) and becomes a String
            // (33), else "" is used; that piece (30) and the separator (29) are appended, the
            // builder becomes a String (28) and slot 27 gets format, a decoded text and that
            // String.
            result = replaceName(format, StringDecoder.decode(""),
                    closeLicensee(appendPart(
                            appendLicensee(
                                    appendField(
                                            appendHeader(new StringBuilder(),
                                                    StringDecoder.decode("")), licensee),
                                    secondary != null ? wrapSecondary(
                                            appendSecondary(
                                                    appendSecondaryLabel(
                                                            startSecondary(
                                                                    new StringBuilder(),
                                                                    StringDecoder.decode("")),
                                                            secondary),
                                                    StringDecoder.decode(""))) : ""),
                            separator)));
        } else {
            // Without a licensee the format and a decoded text go to slot 37 with an empty third
            // argument, so no licensee text is supplied.
            result = replaceBlank(format, StringDecoder.decode(""), "");
        }

        // Only positive issued values are formatted; 0 and negatives take the strip branch below.
        if (issued > 0) {
            // Each branch gets its own Calendar (slot 38 here), so the issued and expires dates
            // never share one.
            Calendar calendar = newIssuedCalendar();
            // Seconds to milliseconds, e.g. issued = 86,400 sets the calendar to 86,400,000 ms.
            setIssuedMillis(calendar, issued * 1000);
            // A builder gets a decoded start (45), the calendar's Date (47) formatted with
            // dateFormat (46) appended (44), then the separator (43), and becomes a String (42);
            // slot 41 puts it into result with a decoded text, then slot 40 gets that output,
            // another decoded text and the same calendar's Date (49) formatted again (48), so the
            // issued date is formatted twice from one calendar.
            result = replaceExpiry(
                    insertIssued(result, StringDecoder.decode(""), wrapIssued(
                            appendIssuedLine(
                                    appendIssuedValue(
                                            startIssuedBuilder(new StringBuilder(),
                                                    StringDecoder.decode("")),
                                            formatExpiry(dateFormat, expiryTime(calendar))),
                                    separator))), StringDecoder.decode(""), formatIssued(dateFormat, issuedTime(calendar)));

        } else {
            // Both steps get "" as third argument: slot 51 runs on result first, then slot 50 on
            // its output, each with its own decoded text.
            result = stripExpiry(stripIssued(result, StringDecoder.decode(""), ""),
                    StringDecoder.decode(""), "");
        }

        // Only positive expires values are formatted; the overloads without an expiry pass -1 and
        // land in the strip branch.
        if (expires > 0) {
            // Fresh calendar from slot 52, set through slot 53 to expires seconds times 1000.
            Calendar calendar = newExpiresCalendar();
            setExpiresMillis(calendar, expires * 1000);
            // Mirrors the issued branch: a builder gets a decoded start (59), the Date (61)
            // formatted (60) appended (58), the separator (57) and becomes a String (56); slot 55
            // inserts it with a decoded text, then slot 54 gets that output, a decoded text and
            // the same calendar's Date (63) formatted again (62).
            result = replaceEnd(
                    insertExpires(result, StringDecoder.decode(""), wrapExpires(
                            appendExpiresLine(
                                    appendExpiresValue(
                                            startExpiresBuilder(new StringBuilder(),
                                                    StringDecoder.decode("")),
                                            formatExpires(dateFormat, expiresTime(calendar))),
                                    separator))), StringDecoder.decode(""),
                    formatExpiresDate(dateFormat, expiresTimeOf(calendar)));

        } else {
            // Two steps with "" as third argument: slot 65 on result, then slot 64 on its output.
            result = stripEnd(stripExpires(result, StringDecoder.decode(""), ""),
                    StringDecoder.decode(""), "");
        }

        // result is the output of whichever expiry step ran last, having passed through the
        // licensee, issued and expires steps in that order.
        return result;
    }
    
    /**
     * Bootstrap shape expected by the helpers: lookup is a MethodHandles.Lookup, secret supplies
     * at least eight chars forming a 128-bit key, type is the MethodType the call site must have
     * and text is the encoded target; the result is a ConstantCallSite, and any Exception ends in
     * BootstrapMethodError.
     */
    private static Object bootstrapCallSite(
            Object    lookup,
            Object    secret,
            Object    type,
            Object text) {
        Exception error;
        try {
            // The four state words start at zero on every call, so the same secret and text always
            // decode to the same chars.
            int a0 = 0, b0 = 0, c0 = 0, d0 = 0;
            int[] key = new int[4];
            // key and text arrive either as char arrays or as strings
            char[] ctext = secret instanceof char[] ? (char[])secret : ((String)secret).toCharArray();
            // Two 16-bit chars per int, the higher index in the high half: 0x0001 at index 0 and
            // 0x0002 at index 1 give key[0] = 0x00020001; fewer than eight chars throws
            // ArrayIndexOutOfBoundsException, also ending in BootstrapMethodError.
            key[0] = (int)ctext[1] << 16 | (int)ctext[0];
            key[1] = (int)ctext[3] << 16 | (int)ctext[2];
            key[2] = (int)ctext[5] << 16 | (int)ctext[4];
            key[3] = (int)ctext[7] << 16 | (int)ctext[6];
            // Decoding happens in place: a char[] text is itself overwritten, while a String
            // yields a new array through toCharArray.
            ctext = text instanceof char[] ? (char[])text : ((String)text).toCharArray();
            for(int i = 0, l = ctext.length; i < l; ++i) {
                // At the start of each 8-char block the state gets 48 more mixing rounds; the
                // words are never reset, so each block's stream depends on all earlier rounds.
                if (i % 8 == 0) {
                    for(int j = 0; j <= 47; ++j) {
                        // Each round updates b0 from a0, a0 from the new b0, d0 from c0 and c0
                        // from the new d0, mixing shifts, XOR and key[j % 4] + j; int overflow
                        // wraps silently, which the mixing relies on.
                        b0 += a0 + (a0 << 6 ^ a0 >> 8) + (key[j % 4] + j);
                        a0 += b0 + (b0 << 6 ^ b0 >> 8) + (key[j % 4] + j);
                        d0 += c0 + (c0 << 6 ^ c0 >> 8) + (key[j % 4] + j);
                        c0 += d0 + (d0 << 6 ^ d0 >> 8) + (key[j % 4] + j);
                    }
                }
                // Block positions 0 and 4 take bits 16 to 31 of a0, 1 and 5 the low 16 bits of b0,
                // 2 and 6 bits 16 to 31 of c0, 3 and 7 the low 16 bits of d0; compound ^= on a
                // char keeps only the low 16 bits of the int result.
                switch (i % 8) {
                case 0:
                case 4:
                    ctext[i] ^= a0 >> 16;
                    break;
                case 1:
                case 5:
                    ctext[i] ^= b0;
                    break;
                case 2:
                case 6:
                    ctext[i] ^= c0 >> 16;
                    break;
                default:
                    ctext[i] ^= d0;
                    break;
                }
            }
            // Decoded layout: char 0 picks the lookup kind, char 1 is the class-name length n,
            // chars 2 to n+1 the class name, char n+2 the method-name length m, the next m chars
            // the name and the rest the method descriptor; e.g. n = 5 and m = 3 put the name at 8
            // to 10 and the descriptor from 11 on.
            Object clss = Class.forName(new String(ctext, 2, (int)ctext[1]));
            Object mh;
            // When char 0 equals 0xB8 a static method is looked up; any other value selects a
            // virtual lookup, whose handle takes the receiver as its first parameter.
            switch(ctext[0]) {
            case 0xB8:
                // The descriptor is parsed against ProductInfo's class loader, so every type it
                // names must be visible to that loader or the lookup fails with an exception that
                // becomes BootstrapMethodError.
                mh = ((java.lang.invoke.MethodHandles.Lookup)lookup).findStatic(
                        (Class)clss,
                        new String(ctext, (int)ctext[1] + 3, (int)ctext[(int)ctext[1] + 2]),
                        java.lang.invoke.MethodType.fromMethodDescriptorString(
                                new String(ctext, (int)ctext[1] + (int)ctext[(int)ctext[1] + 2] + 3, ctext.length - ((int)ctext[1] + (int)ctext[(int)ctext[1] + 2] + 3)),
                                ProductInfo.class
                                    .getClassLoader()));
                break;
            default:
                mh = ((java.lang.invoke.MethodHandles.Lookup)lookup).findVirtual(
                        (Class)clss,
                        new String(ctext, (int)ctext[1] + 3, (int)ctext[(int)ctext[1] + 2]),
                        java.lang.invoke.MethodType.fromMethodDescriptorString(
                                new String(ctext, (int)ctext[1] + (int)ctext[(int)ctext[1] + 2] + 3, ctext.length - ((int)ctext[1] + (int)ctext[(int)ctext[1] + 2] + 3)),
                                ProductInfo.class
                                    .getClassLoader()));
            }
            // asType adapts the handle to the requested type, inserting casts such as Object to
            // the real parameter classes; a ConstantCallSite fixes the target, so later
            // invocations reuse it without another lookup.
            return new java.lang.invoke.ConstantCallSite(
                    ((java.lang.invoke.MethodHandle)mh)
                        .asType((java.lang.invoke.MethodType)type));
        }
        catch(Exception x) {
            error = x;
        }
        // Reached only after an Exception; Errors thrown inside the try, such as a LinkageError
        // from the lookup, propagate unchanged instead.
        throw new BootstrapMethodError();
    }
    
    /**
     * Slot 0: on first use it links a call site through LinkageCell.site with bootstrapHandle(),
     * this class's Lookup and loadBundleType(), caches it with keep, then invokes its target; the
     * helpers below repeat this pattern, each with its own slot and type.
     */
    private static ResourceBundle loadBundle(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(0);
        // A null slot means not linked yet; two threads may both link, but keep's compareAndSet
        // stores only the first cell and both continue with that one.
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        0,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                loadBundleType(),
                                ""), null);
            } catch (LinkageError e) {
                // A LinkageError during linking is cached too, so each later call to this helper
                // rethrows the same error through get() without retrying.
                linkageCell = LinkageCell.keep(0, null, e);
            }
        }
        // get() throws the cached error if there is one, otherwise yields the CallSite stored at
        // link time.
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            // invokeExact requires the symbolic type here, Object in and ResourceBundle out, to
            // equal loadBundleType(); the cast applied directly to the invocation supplies that
            // return type, and site() has already checked the target type.
            return (ResourceBundle)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            // pass rethrows whatever the target threw, checked or not, without wrapping; the throw
            // keyword only satisfies the compiler, since pass never returns normally.
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 1 caches a handle to a static method of ProductInfo with the shape from
     * bootstrapType(), four Objects to Object, the same shape as bootstrapCallSite; every linking
     * helper hands this handle to LinkageCell.site.
     */
    private static java.lang.invoke.MethodHandle bootstrapHandle() {
        LinkageCell linkageCell = LinkageCell.cells.get(1);
        if (linkageCell == null) {
            try {
                // The lookup uses this class's own Lookup, so the private static method is
                // accessible to it.
                linkageCell = LinkageCell.keep(
                        1,
                        java.lang.invoke.MethodHandles.lookup()
                            .findStatic(
                                ProductInfo.class,
                                "",
                                bootstrapType()),
                        null);
            } catch (java.lang.ReflectiveOperationException e) {
                // Reflective failures are converted by failure() into the matching LinkageError,
                // so the slot only ever caches LinkageErrors.
                linkageCell = LinkageCell.keep(1, null, LinkageCell.failure(e));
            } catch (java.lang.LinkageError e) {
                linkageCell = LinkageCell.keep(1, null, e);
            }
        }
        // Throws the cached error if the lookup failed, which the calling helper's catch
        // (LinkageError) then caches in its own slot.
        return (java.lang.invoke.MethodHandle)linkageCell.get();
    }
    
    /**
     * Four Objects in, Object out; invokeWithArguments in site() spreads its Object[] over these
     * parameters.
     */
    private static java.lang.invoke.MethodType bootstrapType() {
        return java.lang.invoke.MethodType
            .methodType(
                Object.class, 
                new Class<?>[] {
                    Object.class, 
                    Object.class, 
                    Object.class, 
                    Object.class, 
                });
    }
    
    /**
     * Must equal both the target type site() checks and the symbolic type at loadBundle's
     * invokeExact, or the call throws WrongMethodTypeException.
     */
    private static java.lang.invoke.MethodType loadBundleType() {
        return java.lang.invoke.MethodType
            .methodType(
                ResourceBundle.class, 
                new Class<?>[] {
                    Object.class, 
                });
    }
    
    /**
     * Slot 2 with a void target taking one Object; the static block calls it with the Exception
     * caught while loading.
     */
    private static void reportFailure(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(2);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        2,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                reportFailureType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(2, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            // The result is discarded: a void target produces no value for invokeExact to return.
            callSite.
                getTarget(). 
                    invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Void return with one Object parameter, matching the invokeExact in reportFailure.
     */
    private static java.lang.invoke.MethodType reportFailureType() {
        return java.lang.invoke.MethodType
            .methodType(
                void.class, 
                new Class<?>[] {
                    Object.class, 
                });
    }
    
    /**
     * Slot 3: the bundle and a decoded text go in as Objects, and the target's String is returned
     * as the console format.
     */
    private static String consoleBundleText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(3);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        3,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(3, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Shared type of every two-argument helper that returns String; each of them relies on site()
     * having matched its target to exactly this type.
     */
    private static java.lang.invoke.MethodType twoObjectsStringType() {
        return java.lang.invoke.MethodType
            .methodType(
                String.class, 
                new Class<?>[] {
                    Object.class, 
                    Object.class, 
                });
    }
    
    /**
     * Slot 4: one Object in, String out; its result is the console separator passed into
     * formatLicenseInfo.
     */
    private static String consoleSeparator(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(4);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        4,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(4, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * One Object in, String out; shared by the single-argument String helpers.
     */
    private static java.lang.invoke.MethodType objectStringType() {
        return java.lang.invoke.MethodType
            .methodType(
                String.class, 
                new Class<?>[] {
                    Object.class, 
                });
    }
    
    /**
     * Slot 5: bundle and decoded text in, the plain-text format out.
     */
    private static String txtFormat(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(5);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        5,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(5, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 6: one decoded text in, the plain-text separator out.
     */
    private static String txtSeparator(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(6);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        6,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(6, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 7: bundle and decoded text in; its String is returned by getTitle unchanged.
     */
    private static String titleText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(7);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        7,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(7, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 8: bundle and a Separators value in; getConsoleTitle returns the String as is.
     */
    private static String consoleTitleText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(8);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        8,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(8, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 9: bundle and a StringDecoder value in; getVendor returns the String as is.
     */
    private static String vendorText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(9);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        9,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(9, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 10: bundle and decoded text in; getVersion returns the String as is.
     */
    private static String versionText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(10);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        10,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(10, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 11: bundle and decoded text in, the HTML format out.
     */
    private static String htmlFormat(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(11);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        11,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(11, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 12: bundle and decoded text in; getBuildId returns the String as is.
     */
    private static String buildIdText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(12);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        12,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(12, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 13: the (long) cast on the invocation makes the symbolic return type the primitive
     * long, matching objectLongType(); a boxed Long would not satisfy invokeExact.
     */
    private static long parseLong(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(13);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        13,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectLongType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(13, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            // The String from slot 14 arrives here typed as Object, as objectLongType() requires.
            return (long)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * One Object in, primitive long out; used only by parseLong.
     */
    private static java.lang.invoke.MethodType objectLongType() {
        return java.lang.invoke.MethodType
            .methodType(
                long.class, 
                new Class<?>[] {
                    Object.class, 
                });
    }
    
    /**
     * Slot 14: bundle and a StringDecoder value in; the String is handed straight to parseLong.
     */
    private static String timestampText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(14);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        14,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(14, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 15: bundle and the String built in getLicenseErrorText in, the error format out.
     */
    private static String errorBundleText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(15);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        15,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(15, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 16: turns the StringBuilder chain in getLicenseErrorText into the String passed to slot
     * 15.
     */
    private static String builderToString(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(16);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        16,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(16, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 17: takes the builder returned by slot 18 and the text from slot 19 and returns a
     * StringBuilder for slot 16.
     */
    private static StringBuilder appendErrorCode(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(17);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        17,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(17, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Two Objects in, StringBuilder out; shared by the builder-chaining helpers.
     */
    private static java.lang.invoke.MethodType twoObjectsBuilderType() {
        return java.lang.invoke.MethodType
            .methodType(
                StringBuilder.class, 
                new Class<?>[] {
                    Object.class, 
                    Object.class, 
                });
    }
    
    /**
     * Slot 18: takes the fresh StringBuilder and a decoded label and returns the builder passed on
     * to slot 17.
     */
    private static StringBuilder appendErrorLabel(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(18);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        18,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(18, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 19: the parameter stays a primitive int, matching intStringType(), so the error number
     * reaches the target unboxed.
     */
    private static String errorCodeText(int p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(19);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        19,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                intStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(19, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Primitive int in, String out; used only by errorCodeText.
     */
    private static java.lang.invoke.MethodType intStringType() {
        return java.lang.invoke.MethodType
            .methodType(
                String.class, 
                new Class<?>[] {
                    int.class, 
                });
    }
    
    /**
     * Slot 20: one decoded text in, the separator for getLicenseErrorText out.
     */
    private static String errorSuffix(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(20);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        20,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(20, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 21: no arguments, a Calendar out; formatDate takes a new one on every call.
     */
    private static Calendar newCalendar() {
        LinkageCell linkageCell = LinkageCell.cells.get(21);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        21,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                newCalendarType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(21, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (Calendar)callSite.
                        getTarget(). 
                            invokeExact();
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * No parameters, Calendar out; shared by the three calendar-creating helpers.
     */
    private static java.lang.invoke.MethodType newCalendarType() {
        return java.lang.invoke.MethodType
            .methodType(
                Calendar.class, 
                new Class<?>[] {});
    }
    
    /**
     * Slot 22: the Calendar and a millisecond long go in and nothing comes back; formatDate relies
     * on it changing the calendar it was given.
     */
    private static void setCalendarMillis(Object p0, long p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(22);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        22,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                setMillisType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(22, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            callSite.
                getTarget(). 
                    invokeExact(p0, 
                        p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Object and primitive long in, void out; shared by the three millisecond setters.
     */
    private static java.lang.invoke.MethodType setMillisType() {
        return java.lang.invoke.MethodType
            .methodType(
                void.class, 
                new Class<?>[] {
                    Object.class, 
                    long.class, 
                });
    }
    
    /**
     * Slot 23: dateFormat and the Date from slot 24 in, the text formatDate returns out.
     */
    private static String formatWithDateFormat(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(23);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        23,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(23, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 24: the Calendar in, a Date out, which formatDate passes to slot 23.
     */
    private static Date calendarTime(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(24);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        24,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectDateType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(24, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (Date)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * One Object in, Date out; shared by the helpers that take a Date from a Calendar.
     */
    private static java.lang.invoke.MethodType objectDateType() {
        return java.lang.invoke.MethodType
            .methodType(
                Date.class, 
                new Class<?>[] {
                    Object.class, 
                });
    }
    
    /**
     * Slot 25: bundle and a Separators value in; getContactPage parses the String as a URI.
     */
    private static String contactPageText(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(25);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        25,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(25, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 26: format, decoded text and separator in, a String out; formatLicenseInfo calls it
     * before any other step.
     */
    private static String replaceSeparator(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(26);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        26,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(26, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Three Objects in, String out; shared by every insert, replace and strip step of
     * formatLicenseInfo.
     */
    private static java.lang.invoke.MethodType threeObjectsStringType() {
        return java.lang.invoke.MethodType
            .methodType(
                String.class, 
                new Class<?>[] {
                    Object.class, 
                    Object.class, 
                    Object.class, 
                });
    }
    
    /**
     * Slot 27: format, decoded text and the licensee piece in; its String becomes result when a
     * licensee is given.
     */
    private static String replaceName(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(27);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        27,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(27, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 28: the licensee builder in, the finished licensee piece out.
     */
    private static String closeLicensee(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(28);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        28,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(28, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 29: takes the builder from slot 30 and the separator and returns the builder for slot
     * 28.
     */
    private static StringBuilder appendPart(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(29);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        29,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(29, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 30: takes the builder from slot 31 and the secondary piece (or "") and returns the
     * builder for slot 29.
     */
    private static StringBuilder appendLicensee(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(30);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        30,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(30, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 31: takes the builder from slot 32 and the licensee and returns the builder for slot
     * 30.
     */
    private static StringBuilder appendField(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(31);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        31,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(31, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 32: takes a fresh builder and a decoded header; first step of the licensee piece.
     */
    private static StringBuilder appendHeader(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(32);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        32,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(32, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 33: turns the secondary builder into the String given to slot 30; only reached when
     * secondary is non-null.
     */
    private static String wrapSecondary(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(33);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        33,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(33, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 34: takes the builder from slot 35 and a decoded text; last append of the secondary
     * piece.
     */
    private static StringBuilder appendSecondary(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(34);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        34,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(34, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 35: takes the builder from slot 36 and the secondary value.
     */
    private static StringBuilder appendSecondaryLabel(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(35);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        35,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(35, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 36: takes a fresh builder and a decoded text; first step of the secondary piece.
     */
    private static StringBuilder startSecondary(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(36);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        36,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(36, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 37: format, decoded text and "" in; result when licensee is null.
     */
    private static String replaceBlank(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(37);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        37,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(37, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 38: a fresh Calendar for the issued date.
     */
    private static Calendar newIssuedCalendar() {
        LinkageCell linkageCell = LinkageCell.cells.get(38);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        38,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                newCalendarType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(38, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (Calendar)callSite.
                        getTarget(). 
                            invokeExact();
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 39: sets the issued calendar to issued seconds times 1000.
     */
    private static void setIssuedMillis(Object p0, long p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(39);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        39,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                setMillisType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(39, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            callSite.
                getTarget(). 
                    invokeExact(p0, 
                        p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 40: last issued step, taking the output of slot 41, a decoded text and the issued date
     * formatted by slot 48.
     */
    private static String replaceExpiry(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(40);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        40,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(40, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 41: takes result, a decoded text and the issued piece from slot 42.
     */
    private static String insertIssued(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(41);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        41,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(41, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 42: turns the issued builder into the piece given to slot 41.
     */
    private static String wrapIssued(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(42);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        42,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(42, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 43: takes the builder from slot 44 and the separator.
     */
    private static StringBuilder appendIssuedLine(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(43);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        43,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(43, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 44: takes the builder from slot 45 and the date text from slot 46.
     */
    private static StringBuilder appendIssuedValue(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(44);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        44,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(44, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 45: takes a fresh builder and a decoded text; first step of the issued piece.
     */
    private static StringBuilder startIssuedBuilder(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(45);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        45,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(45, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 46: dateFormat and the issued calendar's Date from slot 47 in, the date text for the
     * issued piece out.
     */
    private static String formatExpiry(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(46);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        46,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(46, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 47: the issued Calendar in, its Date out for slot 46.
     */
    private static Date expiryTime(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(47);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        47,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectDateType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(47, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (Date)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 48: dateFormat and the Date from slot 49 in; this second formatting of the issued date
     * feeds slot 40.
     */
    private static String formatIssued(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(48);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        48,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(48, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 49: the same issued Calendar in, a Date out for slot 48.
     */
    private static Date issuedTime(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(49);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        49,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectDateType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(49, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (Date)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 50: runs second in the no-issued branch, on the output of slot 51, with "" as third
     * argument.
     */
    private static String stripExpiry(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(50);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        50,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(50, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 51: runs first in the no-issued branch, on result, with "" as third argument.
     */
    private static String stripIssued(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(51);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        51,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(51, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 52: a fresh Calendar for the expires date.
     */
    private static Calendar newExpiresCalendar() {
        LinkageCell linkageCell = LinkageCell.cells.get(52);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        52,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                newCalendarType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(52, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (Calendar)callSite.
                        getTarget(). 
                            invokeExact();
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 53: sets the expires calendar to expires seconds times 1000.
     */
    private static void setExpiresMillis(Object p0, long p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(53);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        53,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                setMillisType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(53, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            callSite.
                getTarget(). 
                    invokeExact(p0, 
                        p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 54: last expires step, taking the output of slot 55, a decoded text and the date
     * formatted by slot 62.
     */
    private static String replaceEnd(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(54);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        54,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(54, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 55: takes result, a decoded text and the expires piece from slot 56.
     */
    private static String insertExpires(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(55);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        55,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(55, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 56: turns the expires builder into the piece given to slot 55.
     */
    private static String wrapExpires(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(56);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        56,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(56, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 57: takes the builder from slot 58 and the separator.
     */
    private static StringBuilder appendExpiresLine(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(57);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        57,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(57, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 58: takes the builder from slot 59 and the date text from slot 60.
     */
    private static StringBuilder appendExpiresValue(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(58);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        58,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(58, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 59: takes a fresh builder and a decoded text; first step of the expires piece.
     */
    private static StringBuilder startExpiresBuilder(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(59);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        59,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsBuilderType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(59, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (StringBuilder)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 60: dateFormat and the Date from slot 61 in, the date text for the expires piece out.
     */
    private static String formatExpires(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(60);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        60,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(60, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 61: the expires Calendar in, its Date out for slot 60.
     */
    private static Date expiresTime(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(61);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        61,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectDateType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(61, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (Date)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 62: dateFormat and the Date from slot 63 in; this second formatting of the expires date
     * feeds slot 54.
     */
    private static String formatExpiresDate(Object p0, Object p1) {
        LinkageCell linkageCell = LinkageCell.cells.get(62);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        62,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                twoObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(62, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 63: the same expires Calendar in, a Date out for slot 62.
     */
    private static Date expiresTimeOf(Object p0) {
        LinkageCell linkageCell = LinkageCell.cells.get(63);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        63,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                objectDateType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(63, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (Date)callSite.
                        getTarget(). 
                            invokeExact(p0);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 64: runs second in the no-expires branch, on the output of slot 65, with "" as third
     * argument.
     */
    private static String stripEnd(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(64);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        64,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(64, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * Slot 65: runs first in the no-expires branch, on result, with "" as third argument; it uses
     * the highest index of the cell array.
     */
    private static String stripExpires(Object p0, Object p1, Object p2) {
        LinkageCell linkageCell = LinkageCell.cells.get(65);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(
                        65,
                        LinkageCell.site(
                                bootstrapHandle(),
                                java.lang.invoke.MethodHandles.lookup(),
                                "",
                                threeObjectsStringType(),
                                ""), null);
            } catch (LinkageError e) {
                linkageCell = LinkageCell.keep(65, null, e);
            }
        }
        java.lang.invoke.CallSite callSite = (java.lang.invoke.CallSite)linkageCell.get();
        try {
            return (String)callSite.
                        getTarget(). 
                            invokeExact(p0, 
                                p1,
                                p2);
        } catch(Throwable e) {
            throw LinkageCell.pass(e);
        }
    }
    
    /**
     * One linkage outcome per helper: either the linked CallSite or MethodHandle, or the
     * LinkageError raised while linking; a stored cell is never replaced.
     */
    private static final class LinkageCell {
        
        /**
         * 66 slots, indices 0 to 65, one per helper; the atomic array gives lock-free per-slot
         * reads and compare-and-set.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<LinkageCell> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(66);
        
        /**
         * The CallSite or MethodHandle a helper casts after get(); null when error is set.
         */
        final Object value;
        /**
         * Non-null marks a failed link; get() then throws it on every call.
         */
        final LinkageError error;
        
        LinkageCell(
                Object value,
                LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        static LinkageCell keep(
                int index,
                Object value,
                LinkageError error) {
            // compareAndSet succeeds only while the slot is null, so when two threads race the
            // later cell is dropped and the one already stored is returned to both.
            cells.compareAndSet(index, null, new LinkageCell(value, error));
            return cells.get(index);
        }
        
        Object get() {
            // The same error instance is thrown on each call, so a failed link stays failed for
            // the life of the class.
            if (error != null) {
                throw error;
            }
            return value;
        }
        
        /**
         * Runs a bootstrap handle with the argument list (Lookup, text, MethodType, text) and
         * returns the CallSite it produced after checking it.
         */
        static Object site(
                java.lang.invoke.MethodHandle handle,
                Object... args) {
            try {
                // invokeWithArguments spreads the varargs array over the handle's four parameters,
                // adapting types as needed.
                Object site = handle.invokeWithArguments(args);
                if (!(site instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is the requested MethodType; a target of any other type would make the
                // helper's invokeExact fail later, so it is rejected here instead.
                if (!((java.lang.invoke.CallSite)site).getTarget().type().equals(args[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return site;
            } catch (Error e) {
                // Errors pass through unchanged; any other throwable, including the two thrown
                // just above, becomes a BootstrapMethodError with it as cause, which helpers catch
                // as a LinkageError and cache.
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Runs a bootstrap handle that must take at least two parameters, the first a
         * MethodHandles.Lookup, then converts its result to the Class in args[2] through an
         * identity handle; a value of the wrong class throws, which is wrapped as
         * BootstrapMethodError.
         */
        static Object constant(
                java.lang.invoke.MethodHandle handle,
                Object... args) {
            try {
                if (handle.type().parameterCount() < 2) {
                    throw new BootstrapMethodError();
                }
                if (handle.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                java.lang.invoke.MethodHandle modifier = java.lang.invoke.MethodHandles.identity(
                        (Class<?>)args[2]
                    );
                Object value = handle.invokeWithArguments(args);
                // invoke adapts the identity handle to the call's types, so the conversion to the
                // class in args[2] happens here.
                return modifier.invoke(value);
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Maps a reflective failure to the LinkageError a linker would raise: IllegalAccessError,
         * NoSuchMethodError or NoSuchFieldError by exception type, with
         * IncompatibleClassChangeError for anything else.
         */
        static LinkageError failure(java.lang.ReflectiveOperationException e) {
            // A LinkageError already present as the cause is returned as it is, without a new
            // wrapper.
            if (e.getCause() instanceof java.lang.LinkageError) {
                return (java.lang.LinkageError)e.getCause();
            }
            // The default; each later check replaces it when the exception is of a more specific
            // type.
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof java.lang.IllegalAccessException) {
                error = new java.lang.IllegalAccessError(e.getMessage());
            }
            if (e instanceof java.lang.NoSuchMethodException) {
                error = new java.lang.NoSuchMethodError(e.getMessage());
            }
            if (e instanceof java.lang.NoSuchFieldException) {
                error = new java.lang.NoSuchFieldError(e.getMessage());
            }
            // The cause becomes e's own cause when there is one, else e; initCause is allowed
            // because each error above was built with a message only.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }
        
        /**
         * The cast to T is unchecked and erased, so t is rethrown exactly as it is; T is inferred
         * as an unchecked type at call sites, so callers need no throws clause even for checked
         * exceptions.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

}
