/*
 * End-to-end tests that drive the real launcher window, stepping through it on the event thread. A
 * local HTTP server on the loopback address plays the download host, and the launcher.downloads
 * property points every download at it. The install and launch runs therefore fetch a small jar
 * that holds FakeGame and serves as both the client and the one library. Buttons are found by
 * walking the content pane and pressed with doClick, and background work is awaited by polling.
 * Further tests check the about page, that a modal splash closes itself, and that the start
 * message reaches a webhook hosted by the same server.
 */
package com.bellevio.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bellevio.launcher.buttons.HoverButton;
import com.bellevio.launcher.gui.splash.SplashScreen;
import com.bellevio.launcher.tasks.launcher.LaunchTask;
import com.sun.net.httpserver.HttpServer;

class LauncherTest {

    /**
     * Shared by all tests; the webhook test adds a /hook context to it while it runs.
     */
    static HttpServer server;

    /** Serves client.json, the game jar and one library, as the download host would. */
    @BeforeAll
    static void serveVersion() throws Exception {
        // The in-memory jar holds only FakeGame's class, read from the test class path, so the
        // launched JVM can load FakeGame as its main class.
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        try (JarOutputStream out = new JarOutputStream(jar)) {
            out.putNextEntry(new JarEntry("com/bellevio/launcher/FakeGame.class"));
            out.write(FakeGame.class.getResourceAsStream("FakeGame.class").readAllBytes());
        }
        // The argument string has three ${...} placeholders for LaunchTask to fill in. The
        // download addresses use a host that resolve replaces, so only their /files/... paths
        // reach the server.
        String json = "{\"id\":\"Arial Client\",\"type\":\"release\",\"mainClass\":\"com.bellevio.launcher.FakeGame\","
                + "\"minecraftArguments\":\"--username ${auth_player_name} --version ${version_name} --accessToken ${auth_access_token}\","
                + "\"downloads\":{\"client\":{\"url\":\"https://downloads.example/files/client.jar\"}},"
                + "\"libraries\":[{\"name\":\"org.x:lib:1\",\"downloads\":{\"artifact\":{\"path\":\"org/x/lib/1/lib-1.jar\","
                + "\"url\":\"https://downloads.example/files/lib-1.jar\"}}}]}";
        Map<String, byte[]> files = Map.of("/client.json", json.getBytes(), "/files/client.jar", jar.toByteArray(),
                "/files/lib-1.jar", jar.toByteArray());
        // Port 0 lets the system pick a free port, which is read back below to build the
        // launcher.downloads value.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the exact paths in the map are served; any other path gets 404 with no body,
            // which the -1 length declares.
            byte[] body = files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("launcher.downloads", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        server.stop(0);
        // Cleared so the redirect does not outlive this test class.
        System.clearProperty("launcher.downloads");
    }

    static void onEdt(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
    }

    static AbstractButton button(Predicate<AbstractButton> test) {
        List<AbstractButton> found = new ArrayList<>();
        collect(Launcher.getGui().getContentPane(), test, found);
        // Throws IndexOutOfBoundsException when no button matches, which fails the test.
        return found.get(0);
    }

    static void collect(Container root, Predicate<AbstractButton> test, List<AbstractButton> found) {
        for (Component c : root.getComponents()) {
            // Every component is searched, and a matching button is still descended into, because
            // it is a Container too.
            if (c instanceof AbstractButton b && test.test(b)) found.add(b);
            if (c instanceof Container k) collect(k, test, found);
        }
    }

    static void click(String text) throws Exception {
        onEdt(() -> button(b -> text.equals(b.getText())).doClick());
    }

    /** The big launch/install button in view: these have no text of their own. */
    static void clickMainButton() throws Exception {
        // Picks the main button as the one visible HoverButton with empty text.
        onEdt(() -> button(b -> b instanceof HoverButton && b.getText().isEmpty() && b.isVisible()).doClick());
    }

    static void await(BooleanSupplier done) throws Exception {
        // Polls every 50 ms, up to 600 times (about 30 seconds), then asserts once more so that a
        // timeout fails the test.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    static String progress() throws Exception {
        String[] text = new String[1];
        // Read on the event thread; the one-element array carries the value out of the lambda.
        onEdt(() -> text[0] = Launcher.getGui().getProgressBar().getString());
        return text[0];
    }

    @Test
    void installsTheVersionIntoTheGameFolder(@TempDir Path minecraft) throws Exception {
        // Points the game launcher's folder at a temporary directory, so the install writes
        // nowhere else.
        System.setProperty("launcher.minecraft", minecraft.toString());
        try {
            onEdt(Launcher::init);
            click("Settings");
            click("Install JVM (beta)");
            clickMainButton();
            // The finish screen counts as shown once a visible button with the finish text
            // appears, which happens only after InstallTask.done succeeds.
            await(() -> {
                List<AbstractButton> finished = new ArrayList<>();
                collect(Launcher.getGui().getContentPane(), b -> b.isVisible() && b.getText().startsWith("Open your minecraft launcher"), finished);
                return !finished.isEmpty();
            });
            assertEquals("Installed", progress());
            Path version = minecraft.resolve("versions/Arial Client");
            // The id "Arial Client" from the served json names both the version folder and its
            // files.
            assertTrue(Files.readString(version.resolve("Arial Client.json")).contains("com.bellevio.launcher.FakeGame"));
            assertTrue(Files.size(version.resolve("Arial Client.jar")) > 0);
            assertTrue(Files.exists(minecraft.resolve("libraries/org/x/lib/1/lib-1.jar")));
        } finally {
            System.clearProperty("launcher.minecraft");
            // Disposed in finally, so a failing test does not leave its window open when the next
            // test calls init.
            onEdt(() -> Launcher.getGui().dispose());
        }
    }

    @Test
    void launchesTheGameInItsOwnJvmAndKeepsTheWindowOpen() throws Exception {
        // GAME_DIR is relative, so the file sits in the test run's working directory. It is
        // deleted first so that a file left by an earlier run cannot satisfy the wait.
        File launched = new File(LaunchTask.GAME_DIR, "launched.txt");
        launched.delete();
        onEdt(Launcher::init);
        click("Settings");
        click("Keep Launcher Open");
        click("Launch JVM");
        clickMainButton();
        await(launched::exists);
        // The file can exist before FakeGame has written to it, so the test also waits for
        // content.
        await(() -> launched.length() > 0);
        // FakeGame joins its arguments with "|", so the three placeholders must come back as the
        // user name, the version id and "0".
        assertEquals("--username|" + System.getProperty("user.name") + "|--version|Arial Client|--accessToken|0",
                Files.readString(launched.toPath()));
        assertTrue(new File(LaunchTask.GAME_DIR, "versions/Arial Client/arial-client.jar").exists());
        assertEquals("Launched", progress());
        // With "Keep Launcher Open" chosen, the window is still visible after the launch.
        assertTrue(Launcher.getGui().isVisible());
        onEdt(() -> Launcher.getGui().dispose());
    }

    @Test
    void aboutPageShowsTheLinksAndTheSplashClosesItself() throws Exception {
        onEdt(Launcher::init);
        click("About");
        onEdt(() -> {
            assertTrue(button(b -> "Support".equals(b.getText())).isVisible());
            assertTrue(button(b -> "Website".equals(b.getText())).isVisible());
            assertFalse(button(b -> "Keep Launcher Open".equals(b.getText())).isVisible());
            Launcher.getGui().dispose();
        });
        SplashScreen[] splash = new SplashScreen[1];
        onEdt(() -> {
            splash[0] = new SplashScreen(null, true);
            splash[0].setVisible(true);
        });
        // A modal setVisible returns only once the dialog closes, and the timer disposes it after
        // SHOW_MILLIS, so by now it is no longer displayable.
        assertFalse(splash[0].isDisplayable());
    }

    @Test
    void theStartMessageGoesToTheWebhookOnceDiscordIsReady() throws Exception {
        List<String> posted = new CopyOnWriteArrayList<>();
        // Registered on the running server; the handler records the body and answers 204 with no
        // body.
        server.createContext("/hook", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        System.setProperty("launcher.webhook", "http://127.0.0.1:" + server.getAddress().getPort() + "/hook");
        try {
            Launcher.getDiscordRP().start();
            await(() -> !posted.isEmpty());
            // The message supplier prints every posted body when the assertion fails.
            assertTrue(posted.get(0).contains("@" + System.getProperty("user.name") + "#0** has launched the app."), posted::toString);
        } finally {
            // Runs in finally, so the background object is stopped and the property removed even
            // when no message arrives.
            Launcher.getDiscordRP().shutdown();
            System.clearProperty("launcher.webhook");
        }
    }
}
