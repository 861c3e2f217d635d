package com.solraria.tisweb.osgi.dmm.trayicon.core.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solraria.tisweb.osgi.dmm.client.DmmClient;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.CheckStatusService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.DisplayDialogService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component.StatusDialogComponents;
import com.solraria.tisweb.osgi.dmm.trayicon.core.service.ManageDmmClientStateFactory;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DefaultStatusDialogControllerTest {
    private final List<String> warnings = new ArrayList<>();

    /** Wires the controller to the client the way the bundle's activator does. */
    private DefaultStatusDialogController controller(DmmClient client, long timeoutMillis) {
        CheckStatusService status = () -> client.isRunning() ? CheckStatusService.Status.RUNNING
                : CheckStatusService.Status.NOT_RUNNING;
        DisplayDialogService dialogs = new DisplayDialogService() {
            @Override
            public void showWarningDialog(JFrame owner, String template, Object... arguments) {
                warnings.add(String.format(template, arguments));
            }
        };
        return new DefaultStatusDialogController(client::getVersion, status,
                new ManageDmmClientStateFactory(client, status, timeoutMillis), dialogs,
                new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
    }

    private static StatusDialogComponents components() {
        return StatusDialogComponents.builder().jFrame(new JFrame("DMM")).startBtn(new JButton("Start"))
                .stopBtn(new JButton("Stop")).versionLabel(new JLabel()).statusLabel(new JLabel()).build();
    }

    @Test
    void startsAndStopsTheClientAndShowsItsState() throws Exception {
        DefaultStatusDialogController controller = controller(new DmmClient("2.4.1", 200), 5000);
        StatusDialogComponents ui = components();
        SwingUtilities.invokeAndWait(() -> controller.prepareData(ui));
        assertEquals("Not running", ui.getStatusLabel().getText());
        assertEquals("Unknown", ui.getVersionLabel().getText());
        assertTrue(ui.getStartBtn().isEnabled());
        assertFalse(ui.getStopBtn().isEnabled());

        SwingUtilities.invokeAndWait(() -> controller.startClient(ui));
        assertEquals("Running", ui.getStatusLabel().getText());
        assertEquals("2.4.1", ui.getVersionLabel().getText());
        assertFalse(ui.getStartBtn().isEnabled());
        assertTrue(ui.getStopBtn().isEnabled());

        SwingUtilities.invokeAndWait(() -> controller.stopClient(ui));
        assertEquals("Not running", ui.getStatusLabel().getText());
        assertTrue(warnings.isEmpty());
    }

    @Test
    void warnsWhenTheClientDoesNotStartInTime() throws Exception {
        DefaultStatusDialogController controller = controller(new DmmClient("2.4.1", 60_000), 300);
        StatusDialogComponents ui = components();
        SwingUtilities.invokeAndWait(() -> controller.startClient(ui));
        assertEquals(List.of("Timeout occurred during executing action: \"Start\", Please check DMM Client logs for further details."),
                warnings);
        assertEquals("Not running", ui.getStatusLabel().getText());
    }
}
