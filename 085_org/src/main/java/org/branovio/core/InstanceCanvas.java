/*
 * Wraps one Instance's AWT canvas and reads an image and an int from it by reflectively invoking
 * Canvas methods chosen by name from the string table. Each lookup searches Canvas at most until
 * it succeeds, then caches the Method in a field for later calls. A missing canvas, missing method
 * or failed invocation gives null or -1 instead of an exception. The wrapper also keeps the tab
 * config it was given and creates its own event dispatcher and debugger for the instance at
 * construction.
 */
package org.branovio.core;

import java.awt.Canvas;
import java.awt.MenuItem;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.branovio._0._1._1.GameTab;
import org.branovio.core._0.EventDispatcher;
import org.branovio.core._8._0.Debugger;

public class InstanceCanvas {

    @Deprecated
    private final List<MenuItem> menuItems = new CopyOnWriteArrayList<>();
    private final GameTab config;
    private final Instance instance;
    private final EventDispatcher helper;
    private Debugger state;
    private Method imageMethod;
    private Method intMethod;

    // String table, stored XOR-encoded and decoded when the class loads
    private static final String[] STRINGS = {
            decode(""),
            decode(""),
    };

    /**
     * The key cycles through five values by character index modulo 5, so index 7 uses 21 and index
     * 10 uses 112 again; applying the same pass twice restores the input, and the result is
     * interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 72;
                    break;
                default:
                    key = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * The dispatcher and debugger are built fresh for each wrapper; instance and config are stored
     * as given, with no null checks.
     */
    public InstanceCanvas(Instance instance, GameTab config) {
        this.instance = instance;
        this.config = config;
        this.helper = new EventDispatcher(instance);
        this.state = new Debugger();
    }

    public GameTab getConfig() {
        return config;
    }

    public BufferedImage getImage() {
        boolean bFlag = Instance._0b_2;
        // The canvas may be null, in which case no lookup happens and, with nothing cached yet,
        // the method returns null.
        Canvas canvas = getCanvas();

        // Locate the canvas method by name once and cache it
        if (imageMethod == null && canvas != null) {
            // getDeclaredMethods lists only methods declared on Canvas itself, not inherited ones,
            // and the first name match in that list is kept, so other overloads with the same name
            // are never chosen.
            for (Method method : Canvas.class.getDeclaredMethods()) {
                if (bFlag) {
                    break;
                }
                if (method.getName().equals(STRINGS[0])) {
                    imageMethod = method;
                    break;
                }
            }
        }

        Object result = imageMethod;
        // When the static flag is set, both the search and the invocation are skipped and the
        // cached field itself is cast and returned.
        if (!bFlag) {
            if (result == null) {
                return null;
            }
            try {
                // The method is called with no arguments; both reflection failures are swallowed
                // and reported as null, so callers cannot tell them apart from a missing method.
                result = imageMethod.invoke(canvas);
            } catch (InvocationTargetException | IllegalAccessException e) {
                return null;
            }
        }
        // A method that returns something other than a BufferedImage makes this cast throw
        // ClassCastException.
        return (BufferedImage) result;
    }

    public int getIntValue() {
        boolean bFlag = Instance._0b_2;
        Canvas canvas = getCanvas();
        // -1 is the result when no canvas or method is found or the invocation fails.
        int value = -1;

        // Locate the canvas method by name once and cache it
        if (intMethod == null && canvas != null) {
            for (Method method : Canvas.class.getDeclaredMethods()) {
                if (bFlag) {
                    break;
                }
                if (method.getName().equals(STRINGS[1])) {
                    intMethod = method;
                    break;
                }
            }
        }

        Object result = intMethod;
        if (!bFlag) {
            if (result == null) {
                return value;
            }
            try {
                result = intMethod.invoke(canvas);
            } catch (InvocationTargetException | IllegalAccessException e) {
                return value;
            }
        }
        // A null return from the invoked method makes this unboxing throw NullPointerException.
        return (Integer) result;
    }

    public Canvas getCanvas() {
        return instance.getCanvas();
    }

    public Debugger getState() {
        return state;
    }

    public EventDispatcher getHelper() {
        return helper;
    }
}
