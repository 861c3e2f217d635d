package org.branovio.core._0;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Canvas;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.branovio.api.Client;
import org.branovio.api.script.event.impl.MessageEvent;
import org.branovio.api.script.listener.AdvancedMessageListener;
import org.branovio.api.script.listener.MessageListener;
import org.branovio.api.wrappers.widgets.message.Message;
import org.branovio.core.Instance;
import org.junit.jupiter.api.Test;

class EventDispatcherTest {

    @Test
    void aTabsCanvasViewHandsEachEventToTheListenersOfItsKind() {
        EventDispatcher dispatcher = new Instance(new Client()).getUI().getHelper();
        List<String> heard = new ArrayList<>();
        dispatcher.addListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent event) {
                heard.add("key " + event.getKeyChar());
            }
        });
        dispatcher.addListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent event) {
                heard.add("moved " + event.getX());
            }

            @Override
            public void mouseReleased(MouseEvent event) {
                heard.add("released " + event.getY());
            }
        });
        dispatcher.addListener((MessageListener) message -> heard.add("message " + message.getMessage()));
        dispatcher.addListener(new AdvancedMessageListener() {
            @Override
            public void onTradeMessage(Message message) {
                heard.add("trade from " + message.getUsername());
            }
        });

        Canvas canvas = new Canvas();
        dispatcher.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
        dispatcher.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 7, 8, 0, false));
        dispatcher.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, 7, 8, 1, false, MouseEvent.BUTTON1));
        dispatcher.dispatchEvent(new MessageEvent(canvas, new Message(101, "trader", "hi", 0)));

        heard.sort(null);
        assertEquals(List.of("key a", "message hi", "moved 7", "released 8", "trade from trader"), heard);
    }
}
