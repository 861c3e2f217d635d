package com.lannefen.imageuploader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The uploader applet, hosted by the example frame, uploads to a server on the loopback. */
class ImageUploaderWindowTest {

    @TempDir
    Path dir;

    private HttpServer server;

    private final List<String> requests = new ArrayList<String>();

    private AppletFrame frame;

    @BeforeEach
    void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            byte[] answer = "OK".getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            synchronized (requests) {
                requests.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body);
                requests.notifyAll();
            }
        });
        server.start();
    }

    @AfterEach
    void stop() throws Exception {
        server.stop(0);
        if (frame != null)
            SwingUtilities.invokeAndWait(frame::dispose);
    }

    private File image(String name, Color color) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().setColor(color);
        image.getGraphics().fillRect(0, 0, 40, 30);
        File file = dir.resolve(name).toFile();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private ImageUploaderWindow uploader(String host) throws Exception {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("Id", "uploader");
        parameters.put("Action", "http://" + host + ":" + server.getAddress().getPort() + "/upload");
        frame = new AppletFrame("test");
        ImageUploaderWindow uploader = frame.add(new ImageUploaderWindow(), parameters, BorderLayout.CENTER);
        SwingUtilities.invokeAndWait(frame::start);
        return uploader;
    }

    @Test
    void uploadsTwoImagesToTheLocalServer() throws Exception {
        ImageUploaderWindow uploader = uploader("localhost");
        File first = image("first.jpg", Color.RED);
        File second = image("second.jpg", Color.BLUE);
        uploader.addFile(first.getPath());
        uploader.addFile(second.getPath());
        assertEquals(2, uploader.getUploadFileCount());

        assertTrue(uploader.send());

        String request;
        synchronized (requests) {
            long end = System.currentTimeMillis() + 20000;
            while (requests.isEmpty() && System.currentTimeMillis() < end)
                requests.wait(500);
            assertEquals(1, requests.size());
            request = requests.get(0);
        }
        assertTrue(request.startsWith("multipart/form-data"));
        String firstBytes = new String(java.nio.file.Files.readAllBytes(first.toPath()), StandardCharsets.ISO_8859_1);
        String secondBytes = new String(java.nio.file.Files.readAllBytes(second.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(request.contains("name=\"SourceFile_1\"; filename=\"first.jpg\""), request);
        assertTrue(request.contains("name=\"SourceFile_2\"; filename=\"second.jpg\""), request);
        assertTrue(request.contains(firstBytes));
        assertTrue(request.contains(secondBytes));
        // the progress dialog closes once the server has answered
        for (int i = 0; i < 100 && uploader.getProgressDialog().isVisible(); i++)
            Thread.sleep(100);
        assertFalse(uploader.getProgressDialog().isVisible());
    }

    @Test
    void uploadsTheImagesThatFollowAMissingOne() throws Exception {
        ImageUploaderWindow uploader = uploader("localhost");
        File first = image("first.jpg", Color.RED);
        uploader.addFile(first.getPath());
        uploader.addFile(image("second.jpg", Color.BLUE).getPath());
        assertTrue(first.delete());

        assertTrue(uploader.send());

        synchronized (requests) {
            long end = System.currentTimeMillis() + 20000;
            while (requests.isEmpty() && System.currentTimeMillis() < end)
                requests.wait(500);
            assertEquals(1, requests.size());
            assertTrue(requests.get(0).contains("filename=\"second.jpg\""), requests.get(0));
        }
    }

    @Test
    void theFolderComboFillsTheListWithTheFolderImages() throws Exception {
        image("first.jpg", Color.RED);
        image("second.jpg", Color.BLUE);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("Id", "uploader");
        Map<String, String> comboParameters = new HashMap<String, String>();
        comboParameters.put("AdditionalFolderNavigator", "uploader");
        frame = new AppletFrame("test");
        ImageUploaderWindow uploader = frame.add(new ImageUploaderWindow(), parameters, BorderLayout.CENTER);
        frame.add(new ShellComboBox(), comboParameters, BorderLayout.NORTH);
        SwingUtilities.invokeAndWait(frame::start);

        // the combo applet finds the uploader and hands it its folder combo
        com.lannefen.imageuploader.windows.shellcombobox.ShellComboBox combo = null;
        for (int i = 0; i < 100 && combo == null; i++) {
            Thread.sleep(100);
            for (java.awt.Component c : uploader.getContentPane().getComponents())
                if (c instanceof com.lannefen.imageuploader.windows.shellcombobox.ShellComboBox)
                    combo = (com.lannefen.imageuploader.windows.shellcombobox.ShellComboBox) c;
        }
        assertTrue(combo != null);

        assertTrue(combo.fireGoToPath(new com.lannefen.imageuploader.tools.FilePathHistory(dir.toFile())));
        assertEquals(2, uploader.items.size());
        assertEquals(0, uploader.getUploadFileCount());
    }

    @Test
    void refusesAnUnlicensedHostWithoutAKey() throws Exception {
        ImageUploaderWindow uploader = uploader(InetAddress.getLoopbackAddress().getHostAddress());
        uploader.addFile(image("first.jpg", Color.RED).getPath());

        CompletableFuture<Boolean> sent = CompletableFuture.supplyAsync(uploader::send);
        // the licence check tells the user in a modal message; close it
        JDialog message = null;
        for (int i = 0; i < 100 && message == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    message = (JDialog) w;
        }
        assertTrue(message != null);
        SwingUtilities.invokeAndWait(message::dispose);

        assertFalse(sent.get(10, TimeUnit.SECONDS));
        Thread.sleep(300);
        assertTrue(requests.isEmpty());
    }

    @Test
    void theTrialBehindTheHostCheckHasRunOut() {
        // BlockUploader.verifyHost refuses an untrusted host once this holds
        assertTrue(com.lannefen.imageuploader.tools.ImageTools.isTrialExpired());
    }
}
