package org.branovio.core._0;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.lang.reflect.Field;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Set;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.api.script.AbstractScript;
import org.branovio.api.script.event.impl.ExperienceEvent;
import org.branovio.api.script.event.impl.InventoryEvent;
import org.branovio.api.script.event.impl.MessageEvent;
import org.branovio.api.script.event.impl.PaintEvent;
import org.branovio.api.script.listener.AdvancedMessageListener;
import org.branovio.api.script.listener.ExperienceListener;
import org.branovio.api.script.listener.InventoryListener;
import org.branovio.api.script.listener.MessageListener;
import org.branovio.api.script.listener.PaintListener;
import org.branovio.core.Instance;
import org.branovio.core._7._0._1;
import org.branovio.core._7._2;

/**
 * Dispatches events to all listeners.
 */
public class EventDispatcher {

    private final String name0;

    private final String name1;

    private final String name2;

    private final String name3;

    private final String name4;

    private final String name5;

    private final String name6;

    private final String name7;

    private final String name8;

    private final String name9;

    private final String name10;

    private final String name11;

    private final String name12;

    private final String name13;

    private final String name14;
    private final String[] fieldNames;
    private Instance instance;
    private Set<EventListener> listeners;
    private boolean focused;
    public static boolean toggle;
    private static final String[] STRINGS;

    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", ""
        };
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    // XORs each character with a key that repeats every five characters
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 50;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public EventDispatcher(Instance instance) {
        boolean toggleState = toggle;
        this.name0 = STRINGS[12];
        this.name1 = STRINGS[2];
        this.name2 = STRINGS[25];
        this.name3 = STRINGS[7];
        this.name4 = STRINGS[13];
        this.name5 = STRINGS[27];
        this.name6 = STRINGS[11];
        this.name7 = STRINGS[22];
        this.name8 = STRINGS[23];
        this.name9 = STRINGS[24];
        this.name10 = STRINGS[0];
        this.name11 = STRINGS[10];
        this.name12 = STRINGS[3];
        this.name13 = STRINGS[28];
        this.name14 = STRINGS[6];
        this.fieldNames = new String[]{STRINGS[16], STRINGS[5], STRINGS[17], STRINGS[15], STRINGS[20], STRINGS[14], STRINGS[26], STRINGS[18], STRINGS[1], STRINGS[8], STRINGS[4], STRINGS[19], STRINGS[9], STRINGS[21]};
        this.focused = false;
        this.instance = instance;
        this.listeners = new HashSet<>();
        if (toggleState) {
            ProjectComponent._0_3++;
        }
    }

    public void dispatchEvent(EventObject eventObject) {
        if (eventObject instanceof MouseWheelEvent) {
            this.listeners.stream().filter(EventDispatcher::acceptsMouseWheel).forEach(eventListener -> dispatchMouseWheelFalse(eventObject, eventListener));
        } else if (eventObject instanceof MouseEvent) {
            this.listeners.stream().filter(EventDispatcher::acceptsMouse).forEach(eventListener -> dispatchMouseFalse(eventObject, eventListener));
        } else if (eventObject instanceof KeyEvent) {
            this.listeners.stream().filter(EventDispatcher::acceptsKeys).forEach(eventListener -> dispatchKeyFalse(eventObject, eventListener));
        } else if (eventObject instanceof FocusEvent) {
            int id = ((FocusEvent) eventObject).getID();
            if (id == FocusEvent.FOCUS_GAINED && this.focused) {
                return;
            }
            if (id == FocusEvent.FOCUS_LOST && !this.focused) {
                return;
            }
            this.listeners.stream().filter(EventDispatcher::acceptsFocus).forEach(eventListener -> dispatchFocusFalse(eventObject, eventListener));
            this.focused = ((FocusEvent) eventObject).getID() == FocusEvent.FOCUS_GAINED;
        } else if (eventObject instanceof PaintEvent) {
            this.listeners.stream().filter(EventDispatcher::acceptsPaint).forEach(((PaintEvent) eventObject)::dispatch);
        } else if (eventObject instanceof InventoryEvent) {
            this.listeners.stream().filter(EventDispatcher::acceptsInventory).forEach(((InventoryEvent) eventObject)::dispatch);
        } else if (eventObject instanceof MessageEvent) {
            this.listeners.stream().filter(EventDispatcher::acceptsMessages).forEach(((MessageEvent) eventObject)::dispatch);
        } else if (eventObject instanceof ExperienceEvent) {
            this.listeners.stream().filter(EventDispatcher::acceptsExperience).forEach(((ExperienceEvent) eventObject)::dispatch);
        }
    }

    public void dispatchEventForced(EventObject eventObject) {
        boolean toggleState = toggle;
        if (eventObject instanceof MouseWheelEvent) {
            this.listeners.stream().filter(EventDispatcher::isMouseWheelListener).forEach(eventListener -> dispatchMouseWheelTrue(eventObject, eventListener));
        } else if (eventObject instanceof MouseEvent) {
            this.listeners.stream().filter(EventDispatcher::isMouseListener).forEach(eventListener -> dispatchMouseTrue(eventObject, eventListener));
        } else if (eventObject instanceof KeyEvent) {
            this.listeners.stream().filter(EventDispatcher::isKeyListener).forEach(eventListener -> dispatchKeyTrue(eventObject, eventListener));
        } else if (eventObject instanceof FocusEvent) {
            int id = ((FocusEvent) eventObject).getID();
            boolean unchanged = (id == FocusEvent.FOCUS_GAINED && this.focused) || (id == FocusEvent.FOCUS_LOST && !this.focused);
            if (!unchanged) {
                this.listeners.stream().filter(EventDispatcher::isFocusListener).forEach(eventListener -> dispatchFocusTrue(eventObject, eventListener));
            }
        } else if (eventObject instanceof PaintEvent) {
            this.listeners.stream().filter(EventDispatcher::isPaintListener).forEach(((PaintEvent) eventObject)::dispatch);
        } else if (eventObject instanceof InventoryEvent) {
            this.listeners.stream().filter(EventDispatcher::isInventoryListener).forEach(((InventoryEvent) eventObject)::dispatch);
        } else if (eventObject instanceof MessageEvent) {
            this.listeners.stream().filter(EventDispatcher::isMessageListener).forEach(((MessageEvent) eventObject)::dispatch);
        } else if (eventObject instanceof ExperienceEvent) {
            this.listeners.stream().filter(EventDispatcher::isExperienceListener).forEach(((ExperienceEvent) eventObject)::dispatch);
        }
        if (ProjectComponent._0_3 != 0) {
            toggle = !toggleState;
        }
    }

    private void dispatchMouse(MouseListener mouseListener, MouseEvent mouseEvent, boolean force) {
        if (mouseEvent.getID() == MouseEvent.MOUSE_MOVED || mouseEvent.getID() == MouseEvent.MOUSE_DRAGGED) {
            if (!(mouseListener instanceof MouseMotionListener)) {
                return;
            }
            dispatchMouseMotion((MouseMotionListener) mouseListener, mouseEvent, force);
            return;
        }
        dispatchMouseToScript(mouseListener, mouseEvent, force);
    }

    private void dispatchKey(KeyListener keyListener, KeyEvent keyEvent, boolean force) {
        if (!this.instance.isKeyboardInputEnabled() && !force) {
            return;
        }
        switch (keyEvent.getID()) {
            case KeyEvent.KEY_TYPED:
                keyListener.keyTyped(keyEvent);
                return;
            case KeyEvent.KEY_PRESSED:
                keyListener.keyPressed(keyEvent);
                return;
            case KeyEvent.KEY_RELEASED:
                keyListener.keyReleased(keyEvent);
                return;
            default:
                return;
        }
    }

    private void dispatchMouseMotion(MouseMotionListener mouseMotionListener, MouseEvent mouseEvent, boolean force) {
        if (!this.instance.isMouseInputEnabled() && !force) {
            return;
        }
        switch (mouseEvent.getID()) {
            case MouseEvent.MOUSE_MOVED:
                mouseMotionListener.mouseMoved(mouseEvent);
                return;
            case MouseEvent.MOUSE_DRAGGED:
                mouseMotionListener.mouseDragged(mouseEvent);
                return;
            default:
                return;
        }
    }

    private void dispatchMouseWheel(MouseWheelListener mouseWheelListener, MouseWheelEvent mouseWheelEvent, boolean force) {
        if (!this.instance.isMouseInputEnabled() && !force) {
            return;
        }
        mouseWheelListener.mouseWheelMoved(mouseWheelEvent);
    }

    private void dispatchFocus(FocusListener focusListener, FocusEvent focusEvent, boolean force) {
        if (!this.instance.isMouseInputEnabled() && !force) {
            return;
        }
        switch (focusEvent.getID()) {
            case FocusEvent.FOCUS_GAINED:
                focusListener.focusGained(focusEvent);
                this.focused = true;
                return;
            case FocusEvent.FOCUS_LOST:
                focusListener.focusLost(focusEvent);
                this.focused = false;
                return;
            default:
                return;
        }
    }

    private void setStaticInt(Field field, int i) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(null, Integer.valueOf(i));
    }

    private void setStaticLong(Field field, long j) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(null, Long.valueOf(j));
    }

    // Writes the mouse position, time and button straight into the hooked client fields
    private void updateMouseState(MouseEvent mouseEvent) throws Exception {
        _1[] hooks = new _1[10];
        for (int i = 0; i < 4; i++) {
            hooks[i] = this.instance.getFieldStorage()._0_3().get(this.fieldNames[i]);
        }
        // hook 0 is cleared, hook 1 receives x and hook 2 receives y
        for (int i = 0; i < 3; i++) {
            int value;
            if (i == 1) {
                value = mouseEvent.getX();
            } else if (i == 2) {
                value = mouseEvent.getY();
            } else {
                value = 1;
            }
            Field field = hooks[i]._1_2();
            int multiplier = i == 0 ? 0 : ((Integer) hooks[i]._4_2()).intValue();
            setStaticInt(field, value * multiplier);
        }
        setStaticLong(hooks[3]._1_2(), computeTimeValue() * ((Long) hooks[3]._4_2()).longValue());
        for (int i = 4; i < 10; i++) {
            hooks[i] = this.instance.getFieldStorage()._0_3().get(this.fieldNames[i]);
        }
        int button = getMouseButtonCode(mouseEvent) * ((Integer) hooks[4]._4_2()).intValue();
        int lastButton = 0;
        if (0 != button * ((Integer) hooks[6]._4_2()).intValue()) {
            lastButton = ((Integer) hooks[5]._4_2()).intValue() * button;
        }
        setStaticInt(hooks[4]._1_2(), button);
        setStaticInt(hooks[5]._1_2(), lastButton);
    }

    private int getMouseButtonCode(MouseEvent mouseEvent) {
        int button = mouseEvent.getButton();
        if (button == 1) {
            if (mouseEvent.isMetaDown()) {
                return 2;
            }
            if (mouseEvent.isAltDown()) {
                return 4;
            }
            return 1;
        }
        if (button == 2) {
            return 4;
        }
        if (button == 3) {
            return 2;
        }
        return 0;
    }

    // Updates the hooked timing fields and returns the current time plus the stored offset
    private long computeTimeValue() throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        _1 timeHook = this.instance.getFieldStorage()._0_3().get(STRINGS[30]);
        _1 offsetHook = this.instance.getFieldStorage()._0_3().get(STRINGS[32]);
        _1 timeEncoderHook = this.instance.getFieldStorage()._0_3().get(STRINGS[31]);
        _1 offsetEncoderHook = this.instance.getFieldStorage()._0_3().get(STRINGS[29]);
        Field timeField = timeHook._1_2();
        Field offsetField = offsetHook._1_2();
        timeField.setAccessible(true);
        offsetField.setAccessible(true);
        long timeMultiplier = ((Long) timeHook._4_2()).longValue();
        long offsetMultiplier = ((Long) offsetHook._4_2()).longValue();
        if (currentTimeMillis < timeField.getLong(null) * timeMultiplier) {
            offsetField.set(null, Long.valueOf((offsetField.getLong(null) + ((timeMultiplier * timeField.getLong(null)) - currentTimeMillis)) * ((Long) offsetEncoderHook._4_2()).longValue()));
        }
        timeField.set(null, Long.valueOf(currentTimeMillis * ((Long) timeEncoderHook._4_2()).longValue()));
        return (offsetMultiplier * offsetField.getLong(null)) + currentTimeMillis;
    }

    private void dispatchMouseToScript(MouseListener mouseListener, MouseEvent mouseEvent, boolean force) {
        if (mouseEvent.getID() == MouseEvent.MOUSE_CLICKED && this.instance.getScriptManager().isRunning()) {
            this.instance.getScriptManager().getCurrentScript().onMouse(mouseEvent);
        }
        if (this.instance.isMouseInputEnabled() || force) {
            switch (mouseEvent.getID()) {
                case MouseEvent.MOUSE_CLICKED:
                    mouseListener.mouseClicked(mouseEvent);
                    return;
                case MouseEvent.MOUSE_PRESSED:
                    if (_2._1_2()) {
                        try {
                            updateMouseState(mouseEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mouseListener.mousePressed(mouseEvent);
                    }
                    return;
                case MouseEvent.MOUSE_RELEASED:
                    mouseListener.mouseReleased(mouseEvent);
                    return;
                case MouseEvent.MOUSE_ENTERED:
                    mouseListener.mouseEntered(mouseEvent);
                    return;
                case MouseEvent.MOUSE_EXITED:
                    mouseListener.mouseExited(mouseEvent);
                    return;
                default:
                    return;
            }
        }
        if (this.instance.isMouseInputEnabled() || force) {
            return;
        }
        // With mouse input disabled, only scripts still receive mouse events
        if (!(mouseListener instanceof AbstractScript)) {
            return;
        }
        switch (mouseEvent.getID()) {
            case MouseEvent.MOUSE_CLICKED:
                mouseListener.mouseClicked(mouseEvent);
                return;
            case MouseEvent.MOUSE_PRESSED:
                mouseListener.mousePressed(mouseEvent);
                return;
            case MouseEvent.MOUSE_RELEASED:
                mouseListener.mouseReleased(mouseEvent);
                return;
            case MouseEvent.MOUSE_ENTERED:
                mouseListener.mouseEntered(mouseEvent);
                return;
            case MouseEvent.MOUSE_EXITED:
                mouseListener.mouseExited(mouseEvent);
                return;
            default:
                return;
        }
    }

    public boolean addListener(EventListener eventListener) {
        return this.listeners.add(eventListener);
    }

    public Set<EventListener> getListeners() {
        return this.listeners;
    }

    private static boolean isExperienceListener(EventListener eventListener) {
        return eventListener instanceof ExperienceListener;
    }

    private static boolean isMessageListener(EventListener eventListener) {
        if (eventListener instanceof MessageListener) {
            return true;
        }
        return eventListener instanceof AdvancedMessageListener;
    }

    private static boolean isInventoryListener(EventListener eventListener) {
        return eventListener instanceof InventoryListener;
    }

    private static boolean isPaintListener(EventListener eventListener) {
        return eventListener instanceof PaintListener;
    }

    private static boolean isFocusListener(EventListener eventListener) {
        return eventListener instanceof FocusListener;
    }

    private static boolean isKeyListener(EventListener eventListener) {
        return eventListener instanceof KeyListener;
    }

    private static boolean isMouseListener(EventListener eventListener) {
        return eventListener instanceof MouseListener;
    }

    private static boolean isMouseWheelListener(EventListener eventListener) {
        return eventListener instanceof MouseWheelListener;
    }

    private static boolean acceptsExperience(EventListener eventListener) {
        return eventListener instanceof ExperienceListener;
    }

    private static boolean acceptsMessages(EventListener eventListener) {
        if (eventListener instanceof MessageListener) {
            return true;
        }
        return eventListener instanceof AdvancedMessageListener;
    }

    private static boolean acceptsInventory(EventListener eventListener) {
        return eventListener instanceof InventoryListener;
    }

    private static boolean acceptsPaint(EventListener eventListener) {
        return eventListener instanceof PaintListener;
    }

    private void dispatchFocusFalse(EventObject eventObject, EventListener eventListener) {
        dispatchFocus((FocusListener) eventListener, (FocusEvent) eventObject, false);
    }

    private static boolean acceptsFocus(EventListener eventListener) {
        return eventListener instanceof FocusListener;
    }

    private void dispatchKeyFalse(EventObject eventObject, EventListener eventListener) {
        dispatchKey((KeyListener) eventListener, (KeyEvent) eventObject, false);
    }

    private static boolean acceptsKeys(EventListener eventListener) {
        return eventListener instanceof KeyListener;
    }

    private void dispatchMouseFalse(EventObject eventObject, EventListener eventListener) {
        dispatchMouse((MouseListener) eventListener, (MouseEvent) eventObject, false);
    }

    private static boolean acceptsMouse(EventListener eventListener) {
        return eventListener instanceof MouseListener;
    }

    private void dispatchMouseWheelFalse(EventObject eventObject, EventListener eventListener) {
        dispatchMouseWheel((MouseWheelListener) eventListener, (MouseWheelEvent) eventObject, false);
    }

    private static boolean acceptsMouseWheel(EventListener eventListener) {
        return eventListener instanceof MouseWheelListener;
    }

    private void dispatchFocusTrue(EventObject eventObject, EventListener eventListener) {
        dispatchFocus((FocusListener) eventListener, (FocusEvent) eventObject, true);
    }

    private void dispatchKeyTrue(EventObject eventObject, EventListener eventListener) {
        dispatchKey((KeyListener) eventListener, (KeyEvent) eventObject, true);
    }

    private void dispatchMouseTrue(EventObject eventObject, EventListener eventListener) {
        dispatchMouse((MouseListener) eventListener, (MouseEvent) eventObject, true);
    }

    private void dispatchMouseWheelTrue(EventObject eventObject, EventListener eventListener) {
        dispatchMouseWheel((MouseWheelListener) eventListener, (MouseWheelEvent) eventObject, true);
    }
}
