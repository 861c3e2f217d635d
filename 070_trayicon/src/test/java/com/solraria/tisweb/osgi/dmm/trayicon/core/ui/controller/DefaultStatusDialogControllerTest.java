/*
 * Drives the status dialog end to end. The first test goes through Activator's bundle start with a
 * default DmmClient and clicks start and stop on the event thread. The second uses
 * Activator.controller with a slow client and a 300 ms timeout to check the timeout warning, which
 * is captured in a list instead of shown.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.core.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solraria.tisweb.osgi.dmm.client.DmmClient;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.DisplayDialogService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component.StatusDialogComponents;
import com.solraria.tisweb.osgi.dmm.trayicon.core.Activator;

import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DefaultStatusDialogControllerTest {
    private final List<String> warnings = new ArrayList<>();

    @Test
    void theBundlesStartOpensTheStatusDialogThatStartsAndStopsTheClient() throws Exception {
        Activator activator = new Activator();
        // A null context is enough, because start and stop never use it.
        activator.start(null);
        // Finds the frame by its visible title, which comes from the statusDialogTitle property.
        JFrame dialog = (JFrame) Arrays.stream(Frame.getFrames())
                .filter(frame -> frame.isVisible() && "DMM Client".equals(frame.getTitle())).findFirst().orElseThrow();
        Component[] shown = dialog.getContentPane().getComponents();
        // The indices follow the add order in openStatusDialog: caption, status, caption, version,
        // start, stop. Reordering those adds breaks these casts.
        JLabel status = (JLabel) shown[1], version = (JLabel) shown[3];
        JButton start = (JButton) shown[4], stop = (JButton) shown[5];
        assertEquals("Not running", status.getText());
        assertEquals("Unknown", version.getText());
        assertTrue(start.isEnabled());
        assertFalse(stop.isEnabled());

        // invokeAndWait runs the click on the event thread; the assertions expect labels and
        // buttons to be updated by the time it returns.
        SwingUtilities.invokeAndWait(start::doClick);
        assertEquals("Running", status.getText());
        assertEquals("1.0.0", version.getText());
        assertFalse(start.isEnabled());
        assertTrue(stop.isEnabled());

        SwingUtilities.invokeAndWait(stop::doClick);
        assertEquals("Not running", status.getText());
        activator.stop(null);
        assertFalse(dialog.isDisplayable());
    }

    @Test
    void warnsWhenTheClientDoesNotStartInTime() throws Exception {
        DisplayDialogService dialogs = new DisplayDialogService() {
            @Override
            public void showWarningDialog(JFrame owner, String template, Object... arguments) {
                warnings.add(String.format(template, arguments));
            }
        };
        // The client built with these arguments is expected to stay not running past the 300 ms
        // timeout, so the factory's wait gives up.
        DefaultStatusDialogController controller = Activator.controller(new DmmClient("2.4.1", 60_000), dialogs, 300);
        StatusDialogComponents ui = StatusDialogComponents.builder().jFrame(new JFrame("DMM"))
                .startBtn(new JButton("Start")).stopBtn(new JButton("Stop")).versionLabel(new JLabel())
                .statusLabel(new JLabel()).build();
        // The warning is expected to be recorded before invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> controller.startClient(ui));
        assertEquals(List.of("Timeout occurred during executing action: \"Start\", Please check DMM Client logs for further details."),
                warnings);
        // The refresh after the timeout still shows the client as not running.
        assertEquals("Not running", ui.getStatusLabel().getText());
    }
}
