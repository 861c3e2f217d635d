/*
 * On bundle start, builds a DefaultStatusDialogController over a new DmmClient and a
 * DisplayDialogService that keeps its default warning box. It then builds and shows the status
 * frame on the Swing event thread; stop disposes that frame on the same thread. The static
 * controller and openStatusDialog methods are public, so tests can build the same pieces with
 * their own client, dialogs and timeout. The buttons call back into the controller with the same
 * component bundle that the controller fills.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.core;

import com.solraria.tisweb.osgi.dmm.client.DmmClient;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.CheckStatusService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.DisplayDialogService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.TrayIconPropertiesManagerService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component.StatusDialogComponents;
import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.controller.StatusDialogController;
import com.solraria.tisweb.osgi.dmm.trayicon.core.service.DefaultTrayIconPropertiesManagerService;
import com.solraria.tisweb.osgi.dmm.trayicon.core.service.ManageDmmClientStateFactory;
import com.solraria.tisweb.osgi.dmm.trayicon.core.ui.controller.DefaultStatusDialogController;

import java.awt.GridLayout;
import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The bundle's start: builds the status dialog controller over the DMM client and the services it
 * answers, and opens the status dialog; stopping the bundle closes it.
 */
public class Activator implements BundleActivator {
    /**
     * This is the longest wait, 30 s, for the client to reach the requested state after start or
     * stop; it is handed on to ManageDmmClientStateFactory.
     */
    private static final long ACTION_TIMEOUT_MILLIS = 30_000;

    /**
     * Assigned on the event thread during start and disposed there by stop, so it is only touched
     * on that thread.
     */
    private JFrame statusDialog;

    @Override
    public void start(BundleContext context) throws Exception {
        StatusDialogController controller = controller(new DmmClient(), new DisplayDialogService() {
        }, ACTION_TIMEOUT_MILLIS);
        // invokeAndWait lets start return only once the frame is built, shown and stored in the
        // field.
        SwingUtilities.invokeAndWait(() -> statusDialog = openStatusDialog(controller));
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        SwingUtilities.invokeAndWait(statusDialog::dispose);
    }

    /** The client is running or not as it says; its version is the one it reports. */
    public static DefaultStatusDialogController controller(DmmClient client, DisplayDialogService dialogs, long timeoutMillis) {
        // Status is worked out from isRunning on each call, so every check sees the client's
        // current state.
        CheckStatusService status = () -> client.isRunning() ? CheckStatusService.Status.RUNNING
                : CheckStatusService.Status.NOT_RUNNING;
        // One status service feeds both the controller and the factory that waits on it after a
        // start or stop.
        return new DefaultStatusDialogController(client::getVersion, status,
                new ManageDmmClientStateFactory(client, status, timeoutMillis), dialogs, icon());
    }

    /** The client's status and version, with the buttons that start and stop it. */
    public static JFrame openStatusDialog(StatusDialogController controller) {
        // Captions, title and button texts come from trayicon.properties; a key that is absent
        // gives null text.
        TrayIconPropertiesManagerService texts = DefaultTrayIconPropertiesManagerService.getInstance();
        JFrame frame = new JFrame(texts.getGlobalProperty("statusDialogTitle"));
        StatusDialogComponents components = StatusDialogComponents.builder().jFrame(frame)
                .startBtn(new JButton(texts.getGlobalProperty("startButton")))
                .stopBtn(new JButton(texts.getGlobalProperty("stopButton"))).versionLabel(new JLabel())
                .statusLabel(new JLabel()).build();
        components.getStartBtn().addActionListener(e -> controller.startClient(components));
        components.getStopBtn().addActionListener(e -> controller.stopClient(components));
        // Zero rows means rows grow as needed, so with two columns the six adds below fill three
        // rows with 8-pixel gaps.
        frame.setLayout(new GridLayout(0, 2, 8, 8));
        frame.add(new JLabel(texts.getGlobalProperty("statusCaption")));
        frame.add(components.getStatusLabel());
        frame.add(new JLabel(texts.getGlobalProperty("versionCaption")));
        frame.add(components.getVersionLabel());
        frame.add(components.getStartBtn());
        frame.add(components.getStopBtn());
        // prepareData runs before pack, so the labels already hold their text when the frame takes
        // its preferred size.
        controller.prepareData(components);
        frame.setIconImage(icon());
        frame.pack();
        // A null reference centres the frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        return frame;
    }

    /**
     * Reads /trayicon.png again on each call, so the controller and the frame each get their own
     * loaded image. An IOException is rethrown unchecked.
     */
    private static Image icon() {
        try {
            return ImageIO.read(Activator.class.getResource("/trayicon.png"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
