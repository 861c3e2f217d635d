package org.branovio.api.methods.input.keyboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import org.branovio.api.Client;
import org.branovio.core.Instance;
import org.branovio.core.InstancePool;
import org.junit.jupiter.api.Test;

class KeyboardTest {

    @Test
    void typedTextReachesTheTabsKeyListenersWithShiftForCapitalsThenEnter() {
        Client client = new Client();
        Canvas canvas = new Canvas();
        // the game canvas is not rebuilt: the tab's canvas here is a plain one
        Instance tab = new Instance(client) {
            @Override
            public Canvas getCanvas() {
                return canvas;
            }
        };
        Keyboard keyboard = client.getMethodContext().getKeyboard();
        assertFalse(keyboard.type("a", false, false), "no tab, no keys");

        InstancePool.set(-18, tab);
        List<String> heard = new ArrayList<>();
        tab.getUI().getHelper().addListener(new KeyListener() {
            @Override
            public void keyPressed(KeyEvent event) {
                heard.add("down " + event.getKeyCode() + (event.paramString().contains("rawCode=13,") ? " raw 13" : ""));
            }

            @Override
            public void keyTyped(KeyEvent event) {
                heard.add("typed " + (int) event.getKeyChar());
            }

            @Override
            public void keyReleased(KeyEvent event) {
                heard.add("up " + event.getKeyCode());
            }
        });

        assertTrue(keyboard.type("aB", true, false));
        assertEquals(List.of("down 65", "typed 97", "up 65",
                "down 16", "down 66", "typed 66", "up 66", "up 16",
                "down 10 raw 13", "typed 10", "up 10"), heard);
    }
}
