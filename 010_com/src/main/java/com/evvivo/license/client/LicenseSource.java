/*
 * Shows a block of text in a fixed-size editor pane inside a scroll pane on this panel, and makes
 * almost every library call through method handles linked at run time instead of through direct
 * calls. The constructor builds the components, can fill the editor with text put together by
 * formatText, and then sets whether it is editable; getText reads the editor back. Each private
 * static helper owns one slot of CallSiteLink.cells. On its first use it asks CallSiteLink.site to
 * run the four-Object static method found by bootstrapHandle, and it caches the CallSite it gets
 * back. Later calls reuse that cached site, or rethrow the LinkageError that linking left in the
 * slot. The bootstrap method decodes its argument into a class, a method name and a descriptor,
 * and returns a ConstantCallSite.
 */
package com.evvivo.license.client;

import java.awt.Dimension;
import java.awt.Font;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.b.a.d;

public class LicenseSource extends JPanel {

    /**
     * editorEnabled is applied after any text is set, so a read-only pane still gets its text. A
     * null s skips formatText and setText entirely, and the new JEditorPane keeps its default
     * empty content.
     */
    public LicenseSource(boolean editorEnabled, final String s)
    {
        super();
        // This must run first, because it creates editorPane, and setText and setEditable below
        // both pass editorPane as the receiver to their linked handles.
        this.initComponents();

        if (s != null) {
            setText(editorPane, formatText(s));
        }
        setEditable(editorPane, editorEnabled);
    }

    /**
     * Delegates to getEditorText with editorPane as the receiver, so it works only after the
     * constructor has run initComponents.
     */
    public String getText() {
        return getEditorText(editorPane);
    }

    /**
     * Creates both components and fixes the editor at 200 by 200. It gives the editor a font made
     * from its current one and 11.0F, puts the editor into the scroll pane, and installs a layout
     * built on this panel that places only the scroll pane.
     */
    private void initComponents() {
        scrollPane = new JScrollPane();
        editorPane = new JEditorPane();

        // The arguments are evaluated first: getFont reads the editor's current font, deriveFont
        // turns it into a new Font using 11.0F, and setFont stores the result back on the editor.
        setFont(editorPane, deriveFont(getFont(editorPane), 11.0F));
        // The same 200 by 200 size goes to the minimum, preferred, maximum and plain size setters,
        // and each call gets its own new Dimension instance.
        setMinimumSize(editorPane, new Dimension(200, 200));
        setPreferredSize(editorPane, new Dimension(200, 200));
        setMaximumSize(editorPane, new Dimension(200, 200));
        setSize(editorPane, new Dimension(200, 200));
        // The editor becomes the scroll pane's view, so the layout code below refers only to
        // scrollPane and never to editorPane directly.
        setViewportView(scrollPane, editorPane);

        // One layout instance is built from this panel, installed with setLayout, and then given
        // its horizontal and vertical groups through the same reference.
        final d layout = new d(this);
        setLayout(layout);
        // Arguments are evaluated left to right. The outer group is created with argument 1. Then
        // a sequential chain starts from createSequentialGroup, gets a container gap, then the
        // scroll pane with the sizes -1, 472 and 32767, then a trailing gap. That chain is added
        // into the outer group before it is set as the horizontal group.
        setHorizontalGroup(layout, addHorizontalGroup(createParallelGroup(layout, 1), addTrailingGap(addHorizontalComponent(addContainerGap(createSequentialGroup(layout)), scrollPane, -1, 472, 32767))));
        // This mirrors the horizontal line. The outer group comes from createBaselineGroup with
        // argument 1, and the chain adds a container gap, the scroll pane with -2, 332 and -2, and
        // then a trailing gap with -1 and 32767.
        setVerticalGroup(layout, addVerticalGroup(createBaselineGroup(layout, 1), addVerticalTrailingGap(addVerticalComponent(addVerticalContainerGap(createVerticalSequentialGroup(layout)), scrollPane, -2, 332, -2), -1, 32767)));
    }

    /**
     * The nested calls run innermost first. The builder receives the first Separators.decode
     * result, then lineSeparator, then the second decoded value, then lineSeparator again. After
     * that appendPrefix adds a third lineSeparator and appendBody adds the caller's text. Each
     * helper's StringBuilder result becomes the receiver of the next helper in the chain.
     */
    private String formatText(String text)
    {
        // lineSeparator is computed once through normalize and reused for all three appends that
        // take it, so all three get the same string.
        final String lineSeparator = normalize(Separators.decode(""));
        final StringBuilder builder = new StringBuilder();
        appendSuffix(
                appendSeparator(
                        appendText(
                                appendMarker(
                                        builder,
                                        Separators.decode("")
                                ), lineSeparator
                        ), Separators.decode("")
                ), lineSeparator
        );
        // These two calls append to builder itself, and their StringBuilder results are not used.
        appendPrefix(builder, lineSeparator);
        appendBody(builder, text);
        // Converts the builder through cell 10, which is linked with the same one-Object-to-String
        // type as normalize and getEditorText.
        return builderToString(builder);
    }


    /**
     * Both fields are assigned only in initComponents; the constructor and getText dereference
     * them afterwards.
     */
    private JScrollPane scrollPane;
    private JEditorPane editorPane;

    // Decodes the method reference carried in the call site arguments and links it.
    private static Object bootstrap(Object caller, Object invokedName, Object invokedType, Object args) {
        // attempt is set to 2 inside the try before any other work, so the loop body runs once. If
        // anything throws, the catch records the exception and continue re-tests attempt == 0,
        // which is now false. The loop then exits and a BootstrapMethodError without a cause is
        // thrown.
        int attempt = 0;
        Exception ex = null;
        while (attempt == 0) {
            MethodHandle target;
            try {
                attempt = 2;
                // k0 to k3 hold the running keystream state. They start at zero on every link and
                // are not reset between 8-character blocks, so each block's stream depends on
                // every earlier block.
                int k0 = 0;
                int k1 = 0;
                int k2 = 0;
                int k3 = 0;
                int[] key = new int[4];
                int currentKey = 0;
                Exception keyEx = null;
                char[] keyChars;
                // invokedName is accepted as either a char[] or a String. The first pass sets
                // currentKey and tries the char[] cast. A ClassCastException sends control back
                // through continue, and the second pass takes the String branch. Any other type
                // fails that cast and ends up in the outer catch.
                do {
                    if (currentKey != 0) {
                        keyChars = ((String) invokedName).toCharArray();
                        break;
                    }
                    try {
                        currentKey = 2;
                        keyChars = (char[]) invokedName;
                    } catch (Exception e) {
                        keyEx = e;
                        continue;
                    }
                    break;
                } while (true);
                // Packs the first eight characters into four 32-bit key words, with the
                // odd-indexed character in the high 16 bits. For example, characters 0x0001 and
                // 0x0002 at positions 0 and 1 give key[0] = 0x00020001. Fewer than eight
                // characters throw ArrayIndexOutOfBoundsException, which the outer catch turns
                // into BootstrapMethodError.
                key[0] = keyChars[1] << 16 | keyChars[0];
                key[1] = keyChars[3] << 16 | keyChars[2];
                key[2] = keyChars[5] << 16 | keyChars[4];
                key[3] = keyChars[7] << 16 | keyChars[6];
                int dataAttempt = 0;
                Exception ex2 = null;
                char[] data;
                // args is accepted as a char[] or a String in the same way. When args is already a
                // char[], the cast keeps the very same array, so the loop below overwrites that
                // array in place. toCharArray on a String gives a separate array instead.
                do {
                    if (dataAttempt != 0) {
                        data = ((String) args).toCharArray();
                        break;
                    }
                    try {
                        dataAttempt += 2;
                        data = (char[]) args;
                    } catch (Exception e) {
                        ex2 = e;
                        continue;
                    }
                    break;
                } while (true);
                int len = data.length;
                // Each character is XORed with 16 bits of the state. Positions 0 and 4 of every
                // 8-character block use the high half of k0, positions 2 and 6 the high half of
                // k2, and positions 1, 5 and 3, 7 the low 16 bits of k1 and k3, which the char
                // cast keeps.
                for (int i = 0; i < len; i++) {
                    // At the start of each block the state is advanced by 48 mixing rounds, which
                    // cycle through the key words with k % 4 and add the round number k. int
                    // overflow simply wraps, as Java arithmetic defines.
                    if (i % 8 == 0) {
                        for (int k = 0; k <= 47; k++) {
                            k1 += k0 + (k0 << 6 ^ k0 >> 8) + (key[k % 4] + k);
                            k0 += k1 + (k1 << 6 ^ k1 >> 8) + (key[k % 4] + k);
                            k3 += k2 + (k2 << 6 ^ k2 >> 8) + (key[k % 4] + k);
                            k2 += k3 + (k3 << 6 ^ k3 >> 8) + (key[k % 4] + k);
                        }
                    }
                    switch (i % 8) {
                        case 0:
                            data[i] = (char) (k0 >> 16 ^ data[i]);
                            break;
                        case 1:
                            data[i] = (char) (k1 ^ data[i]);
                            break;
                        case 2:
                            data[i] = (char) (k2 >> 16 ^ data[i]);
                            break;
                        case 3:
                            data[i] = (char) (k3 ^ data[i]);
                            break;
                        case 4:
                            data[i] = (char) (k0 >> 16 ^ data[i]);
                            break;
                        case 5:
                            data[i] = (char) (k1 ^ data[i]);
                            break;
                        case 6:
                            data[i] = (char) (k2 >> 16 ^ data[i]);
                            break;
                        case 7:
                            data[i] = (char) (k3 ^ data[i]);
                            break;
                        default:
                            break;
                    }
                }
                // After decoding, data[0] selects the lookup kind. data[1] is the class-name
                // length n, with the name at indexes 2 to n+1. data[n+2] is the method-name length
                // m, with the name starting at n+3, and everything from n+m+3 on is a method
                // descriptor. For example, with n = 5 and m = 3 the method name sits at indexes 8
                // to 10 and the descriptor starts at 11.
                final Class clazz = Class.forName(new String(data, 2, data[1]));
                MethodHandle found;
                // A leading value of 184 resolves a static method with findStatic. Any other value
                // resolves an instance method with findVirtual, whose handle takes the receiver as
                // its first parameter. In both cases the descriptor is parsed with this class's
                // loader.
                switch (data[0]) {
                    case 184:
                        found = ((MethodHandles.Lookup) caller).findStatic(clazz, new String(data, data[1] + 3, data[data[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                                        data.length - (data[1] + data[data[1] + 2] + 3)), LicenseSource.class.getClassLoader()));
                        break;
                    default:
                        found = ((MethodHandles.Lookup) caller).findVirtual(clazz, new String(data, data[1] + 3, data[data[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                                        data.length - (data[1] + data[data[1] + 2] + 3)), LicenseSource.class.getClassLoader()));
                        break;
                }
                // asType adapts the found handle to the call site's type, for example by casting
                // an Object receiver to the declaring class. An impossible conversion throws
                // WrongMethodTypeException, which the catch then turns into BootstrapMethodError.
                target = found.asType((MethodType) invokedType);
            } catch (Exception e) {
                ex = e;
                continue;
            }
            // A ConstantCallSite is returned, so the linked target cannot be replaced later.
            return new ConstantCallSite(target);
        }
        throw new BootstrapMethodError();
    }

    /**
     * Cell 0, linked with the void (Object, Object) type from setterType. invokeExact requires the
     * argument and return types written at the call to match that type exactly, so the parameters
     * stay typed as Object and the call is a statement with no result.
     */
    private static void setText(Object invokedName, Object text) {
        CallSiteLink link = CallSiteLink.cells.get(0);
        if (link == null) {
            try {
                // If linking throws a LinkageError, that error is stored in the slot instead, and
                // every later call rethrows it from link.get() without trying to link again.
                link = CallSiteLink.keep(0, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(0, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, text);
        } catch (Throwable t) {
            // pass rethrows whatever the target threw, checked exceptions included, without
            // wrapping it.
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Finds, once, the static method of this class with the four-Object type from bootstrapType
     * and caches it in cell 1. Every other helper calls this on its first use, so a LinkageError
     * cached here lands in that helper's own catch and is stored in its slot as well.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLink link = CallSiteLink.cells.get(1);
        if (link == null) {
            try {
                final MethodHandles.Lookup lookup = MethodHandles.lookup();
                link = CallSiteLink.keep(1, lookup.findStatic(LicenseSource.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                // ReflectiveOperationException is not a LinkageError, so failure converts it into
                // the matching error before it can be stored in the slot.
                link = CallSiteLink.keep(1, null, CallSiteLink.failure(exception));
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(1, null, linkageError);
            }
        }
        return (MethodHandle) link.get();
    }

    /**
     * Four Object parameters returning Object; CallSiteLink.site hands exactly four arguments to a
     * handle of this type: a lookup, a name, the expected type and one extra argument.
     */
    private static MethodType bootstrapType() {
        final Class[] parameterTypes = new Class[4];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Object.class;
        parameterTypes[2] = Object.class;
        parameterTypes[3] = Object.class;
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Shared by every void two-argument helper: setText, setFont, the four size setters,
     * setViewportView and both group setters, each in its own cell.
     */
    private static MethodType setterType() {
        final Class[] parameterTypes = new Class[2];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Object.class;
        return MethodType.methodType(Void.TYPE, parameterTypes);
    }

    /**
     * Cell 2. The flag is passed as a primitive boolean to match booleanSetterType, because
     * invokeExact would reject a boxed Boolean at this call.
     */
    private static void setEditable(Object invokedName, boolean args) {
        CallSiteLink link = CallSiteLink.cells.get(2);
        if (link == null) {
            try {
                link = CallSiteLink.keep(2, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanSetterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(2, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    private static MethodType booleanSetterType() {
        final Class[] parameterTypes = new Class[2];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Boolean.TYPE;
        return MethodType.methodType(Void.TYPE, parameterTypes);
    }

    /**
     * Cell 3. The result is cast to String at the call so that the symbolic return type matches
     * objectToStringType exactly.
     */
    private static String normalize(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(3);
        if (link == null) {
            try {
                link = CallSiteLink.keep(3, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(3, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * One Object returning String, used by cells 3, 10 and 11.
     */
    private static MethodType objectToStringType() {
        final Class[] parameterTypes = new Class[1];
        parameterTypes[0] = Object.class;
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * Cell 4. The six append helpers all use appendType but keep separate cells, 4 through 9, so
     * each is linked and cached on its own and can fail on its own.
     */
    private static StringBuilder appendSuffix(Object invokedName, Object args) {
        CallSiteLink link = CallSiteLink.cells.get(4);
        if (link == null) {
            try {
                link = CallSiteLink.keep(4, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(4, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * (Object, Object) returning StringBuilder. The (StringBuilder) cast at each call supplies the
     * symbolic return type that invokeExact checks.
     */
    private static MethodType appendType() {
        final Class[] parameterTypes = new Class[2];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Object.class;
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Cell 5. In formatText it receives the second decoded Separators value, after appendText has
     * added lineSeparator.
     */
    private static StringBuilder appendSeparator(Object invokedName, Object args) {
        CallSiteLink link = CallSiteLink.cells.get(5);
        if (link == null) {
            try {
                link = CallSiteLink.keep(5, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(5, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 6. In formatText it adds the first lineSeparator, directly after the marker.
     */
    private static StringBuilder appendText(Object invokedName, Object args) {
        CallSiteLink link = CallSiteLink.cells.get(6);
        if (link == null) {
            try {
                link = CallSiteLink.keep(6, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(6, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 7. This is the first append in formatText, and its receiver is the freshly created
     * builder.
     */
    private static StringBuilder appendMarker(Object invokedName, Object args) {
        CallSiteLink link = CallSiteLink.cells.get(7);
        if (link == null) {
            try {
                link = CallSiteLink.keep(7, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(7, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 8. It adds the third lineSeparator straight onto builder rather than onto a chained
     * result.
     */
    private static StringBuilder appendPrefix(Object invokedName, Object args) {
        CallSiteLink link = CallSiteLink.cells.get(8);
        if (link == null) {
            try {
                link = CallSiteLink.keep(8, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(8, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 9. It appends the caller's text last, and formatText does not use its result.
     */
    private static StringBuilder appendBody(Object invokedName, Object args) {
        CallSiteLink link = CallSiteLink.cells.get(9);
        if (link == null) {
            try {
                link = CallSiteLink.keep(9, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(9, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 10. It is the only step in formatText that produces a String.
     */
    private static String builderToString(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(10);
        if (link == null) {
            try {
                link = CallSiteLink.keep(10, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(10, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 11. getText passes editorPane as the receiver.
     */
    private static String getEditorText(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(11);
        if (link == null) {
            try {
                link = CallSiteLink.keep(11, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(11, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 12. initComponents gives it the Font returned by deriveFont.
     */
    private static void setFont(Object invokedName, Object font) {
        CallSiteLink link = CallSiteLink.cells.get(12);
        if (link == null) {
            try {
                link = CallSiteLink.keep(12, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(12, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, font);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 13. size travels as a primitive float to match fontDeriveType, so the value passed in
     * initComponents has to stay a float, like 11.0F, for invokeExact to accept it.
     */
    private static Font deriveFont(Object invokedName, float size) {
        CallSiteLink link = CallSiteLink.cells.get(13);
        if (link == null) {
            try {
                link = CallSiteLink.keep(13, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", fontDeriveType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(13, null, linkageError);
            }
        }
        try {
            return (Font) ((CallSite) link.get()).getTarget().invokeExact(invokedName, size);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    private static MethodType fontDeriveType() {
        final Class[] parameterTypes = new Class[2];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Float.TYPE;
        return MethodType.methodType(Font.class, parameterTypes);
    }

    /**
     * Cell 14, with a one-Object-to-Font type. The Font cast at the call matches that return type.
     */
    private static Font getFont(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(14);
        if (link == null) {
            try {
                link = CallSiteLink.keep(14, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", getFontType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(14, null, linkageError);
            }
        }
        try {
            return (Font) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    private static MethodType getFontType() {
        final Class[] parameterTypes = new Class[1];
        parameterTypes[0] = Object.class;
        return MethodType.methodType(Font.class, parameterTypes);
    }

    /**
     * Cell 15; it receives the first of the four 200 by 200 Dimensions.
     */
    private static void setMinimumSize(Object invokedName, Object minSize) {
        CallSiteLink link = CallSiteLink.cells.get(15);
        if (link == null) {
            try {
                link = CallSiteLink.keep(15, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(15, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, minSize);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 16, the preferred size, which is also 200 by 200.
     */
    private static void setPreferredSize(Object invokedName, Object prefSize) {
        CallSiteLink link = CallSiteLink.cells.get(16);
        if (link == null) {
            try {
                link = CallSiteLink.keep(16, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(16, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, prefSize);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 17, the maximum size, which is also 200 by 200.
     */
    private static void setMaximumSize(Object invokedName, Object maxSize) {
        CallSiteLink link = CallSiteLink.cells.get(17);
        if (link == null) {
            try {
                link = CallSiteLink.keep(17, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(17, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, maxSize);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 18, the plain size, which is also 200 by 200.
     */
    private static void setSize(Object invokedName, Object size) {
        CallSiteLink link = CallSiteLink.cells.get(18);
        if (link == null) {
            try {
                link = CallSiteLink.keep(18, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(18, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, size);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 19. Its receiver is scrollPane, and the second argument is the editor that becomes its
     * view.
     */
    private static void setViewportView(Object invokedName, Object view) {
        CallSiteLink link = CallSiteLink.cells.get(19);
        if (link == null) {
            try {
                link = CallSiteLink.keep(19, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(19, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, view);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 20. It receives the layout and the group produced by addHorizontalGroup.
     */
    private static void setHorizontalGroup(Object invokedName, Object group) {
        CallSiteLink link = CallSiteLink.cells.get(20);
        if (link == null) {
            try {
                link = CallSiteLink.keep(20, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(20, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, group);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 21, returning d.j. It adds the sequential chain into the outer group made by
     * createParallelGroup.
     */
    private static d.j addHorizontalGroup(Object invokedName, Object args) {
        CallSiteLink link = CallSiteLink.cells.get(21);
        if (link == null) {
            try {
                link = CallSiteLink.keep(21, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", addGroupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(21, null, linkageError);
            }
        }
        try {
            return (d.j) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * (Object, Object) returning d.j, shared by cells 21 and 28.
     */
    private static MethodType addGroupType() {
        final Class[] parameterTypes = new Class[2];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Object.class;
        return MethodType.methodType(d.j.class, parameterTypes);
    }

    /**
     * Cell 22. The int stays a primitive to match createGroupType; initComponents passes 1.
     */
    private static d.j createParallelGroup(Object invokedName, int args) {
        CallSiteLink link = CallSiteLink.cells.get(22);
        if (link == null) {
            try {
                link = CallSiteLink.keep(22, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", createGroupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(22, null, linkageError);
            }
        }
        try {
            return (d.j) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * (Object, int) returning d.j, shared by cells 22 and 29.
     */
    private static MethodType createGroupType() {
        final Class[] parameterTypes = new Class[2];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Integer.TYPE;
        return MethodType.methodType(d.j.class, parameterTypes);
    }

    /**
     * Cell 23. It closes the horizontal sequential chain after the scroll pane has been added.
     */
    private static d.k addTrailingGap(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(23);
        if (link == null) {
            try {
                link = CallSiteLink.keep(23, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", groupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(23, null, linkageError);
            }
        }
        try {
            return (d.k) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * One Object returning d.k, shared by cells 23, 25, 26, 32 and 33.
     */
    private static MethodType groupType() {
        final Class[] parameterTypes = new Class[1];
        parameterTypes[0] = Object.class;
        return MethodType.methodType(d.k.class, parameterTypes);
    }

    /**
     * Cell 24. The three ints are passed as primitives in the order minSize, prefSize, maxSize to
     * match addComponentType; initComponents passes -1, 472 and 32767.
     */
    private static d.k addHorizontalComponent(Object invokedName, Object args, int minSize, int prefSize, int maxSize) {
        CallSiteLink link = CallSiteLink.cells.get(24);
        if (link == null) {
            try {
                link = CallSiteLink.keep(24, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", addComponentType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(24, null, linkageError);
            }
        }
        try {
            return (d.k) ((CallSite) link.get())
                    .getTarget()
                    .invokeExact(invokedName, args, minSize, prefSize, maxSize);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * (Object, Object, int, int, int) returning d.k, shared by cells 24 and 31.
     */
    private static MethodType addComponentType() {
        final Class[] parameterTypes = new Class[5];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Object.class;
        parameterTypes[2] = Integer.TYPE;
        parameterTypes[3] = Integer.TYPE;
        parameterTypes[4] = Integer.TYPE;
        return MethodType.methodType(d.k.class, parameterTypes);
    }

    /**
     * Cell 25. It is applied right after createSequentialGroup, before the scroll pane is added.
     */
    private static d.k addContainerGap(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(25);
        if (link == null) {
            try {
                link = CallSiteLink.keep(25, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", groupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(25, null, linkageError);
            }
        }
        try {
            return (d.k) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 26. It takes the layout as its receiver and starts the horizontal chain.
     */
    private static d.k createSequentialGroup(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(26);
        if (link == null) {
            try {
                link = CallSiteLink.keep(26, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", groupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(26, null, linkageError);
            }
        }
        try {
            return (d.k) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 27. It receives the layout and the group produced by addVerticalGroup.
     */
    private static void setVerticalGroup(Object invokedName, Object vGroup) {
        CallSiteLink link = CallSiteLink.cells.get(27);
        if (link == null) {
            try {
                link = CallSiteLink.keep(27, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(27, null, linkageError);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(invokedName, vGroup);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 28, with the same type as addHorizontalGroup but its own slot.
     */
    private static d.j addVerticalGroup(Object invokedName, Object args) {
        CallSiteLink link = CallSiteLink.cells.get(28);
        if (link == null) {
            try {
                link = CallSiteLink.keep(28, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", addGroupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(28, null, linkageError);
            }
        }
        try {
            return (d.j) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 29. initComponents passes 1, as it does for createParallelGroup.
     */
    private static d.j createBaselineGroup(Object invokedName, int args) {
        CallSiteLink link = CallSiteLink.cells.get(29);
        if (link == null) {
            try {
                link = CallSiteLink.keep(29, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", createGroupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(29, null, linkageError);
            }
        }
        try {
            return (d.j) ((CallSite) link.get()).getTarget().invokeExact(invokedName, args);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 30. Both sizes are primitive ints to match addGapType; initComponents passes -1 and
     * 32767.
     */
    private static d.k addVerticalTrailingGap(Object invokedName, int preferred, int maximum) {
        CallSiteLink link = CallSiteLink.cells.get(30);
        if (link == null) {
            try {
                link = CallSiteLink.keep(30, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", addGapType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(30, null, linkageError);
            }
        }
        try {
            return (d.k) ((CallSite) link.get()).getTarget().invokeExact(invokedName, preferred, maximum);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * (Object, int, int) returning d.k; only cell 30 uses it.
     */
    private static MethodType addGapType() {
        final Class[] parameterTypes = new Class[3];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = Integer.TYPE;
        parameterTypes[2] = Integer.TYPE;
        return MethodType.methodType(d.k.class, parameterTypes);
    }

    /**
     * Cell 31. It receives the scroll pane with -2, 332 and -2 from initComponents.
     */
    private static d.k addVerticalComponent(Object invokedName, Object args, int minSize, int prefSize, int maxSize) {
        CallSiteLink link = CallSiteLink.cells.get(31);
        if (link == null) {
            try {
                link = CallSiteLink.keep(31, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", addComponentType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(31, null, linkageError);
            }
        }
        try {
            return (d.k) ((CallSite) link.get())
                    .getTarget()
                    .invokeExact(invokedName, args, minSize, prefSize, maxSize);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 32. It follows createVerticalSequentialGroup in the vertical chain.
     */
    private static d.k addVerticalContainerGap(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(32);
        if (link == null) {
            try {
                link = CallSiteLink.keep(32, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", groupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(32, null, linkageError);
            }
        }
        try {
            return (d.k) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    /**
     * Cell 33, the highest index, which is why cells holds 34 slots.
     */
    private static d.k createVerticalSequentialGroup(Object invokedName) {
        CallSiteLink link = CallSiteLink.cells.get(33);
        if (link == null) {
            try {
                link = CallSiteLink.keep(33, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", groupType(), ""), null);
            } catch (LinkageError linkageError) {
                link = CallSiteLink.keep(33, null, linkageError);
            }
        }
        try {
            return (d.k) ((CallSite) link.get()).getTarget().invokeExact(invokedName);
        } catch (Throwable t) {
            throw CallSiteLink.pass(t);
        }
    }

    // Caches each linked call site, or the error its linking raised, by cell index.
    private static final class CallSiteLink {
        /**
         * There are 34 slots, one for each helper index from 0 to 33. A slot stays null until its
         * helper first runs, and after that it never changes.
         */
        static final AtomicReferenceArray<CallSiteLink> cells = new AtomicReferenceArray<>(34);

        /**
         * Each keep call in this class passes null for one of these two fields, so a link holds
         * either a value or an error.
         */
        final Object value;
        final LinkageError error;

        CallSiteLink(Object setValue, LinkageError setError) {
            this.value = setValue;
            this.error = setError;
        }

        /**
         * compareAndSet stores the new link only if the slot is still null, and then the slot is
         * read back. So when two threads link the same helper at the same time, both use whichever
         * link was stored first, even if one of them succeeded and the other failed.
         */
        static CallSiteLink keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteLink(value, error));
            return cells.get(index);
        }

        /**
         * A cached error is thrown on every call, so a slot that failed keeps failing the same way
         * and is never linked again.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap handle with the given arguments and checks two things: that it
         * returned a CallSite, and that the site's target type equals parameters[2], the expected
         * MethodType. Errors pass through unchanged. Any other Throwable, including the
         * ClassCastException or WrongMethodTypeException from those checks, becomes a
         * BootstrapMethodError with it as the cause.
         */
        static Object site(final MethodHandle bootstrap, Object... parameters) {
            try {
                final Object p = bootstrap.invokeWithArguments(parameters);
                if (!(p instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) p).getTarget().type().equals(parameters[2])) {
                    throw new WrongMethodTypeException();
                }
                return p;
            } catch (Error error) {
                throw error;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Requires at least two parameters with MethodHandles.Lookup first, then runs the
         * bootstrap handle. It passes the result through an identity handle for the class held in
         * parameters[2], so invoke converts the result to that class or throws.
         */
        static Object constant(final MethodHandle bootstrap, Object... parameters) {
            try {
                // BootstrapMethodError is an Error, so the catch below rethrows it unchanged
                // rather than wrapping it.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                final Object bp = bootstrap.invokeWithArguments(parameters);
                return MethodHandles.identity((Class) parameters[2]).invoke(bp);
            } catch (Error error) {
                throw error;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as it is. Otherwise
         * IncompatibleClassChangeError is the default, replaced by IllegalAccessError,
         * NoSuchMethodError or NoSuchFieldError for the matching exception type. The new error's
         * cause is the original cause, or the exception itself when there is no cause.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so any Throwable, checked or not, is thrown as it is. The
         * RuntimeException return type only lets callers write throw pass(t); the method never
         * returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
