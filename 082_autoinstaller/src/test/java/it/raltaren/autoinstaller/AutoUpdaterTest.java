package it.raltaren.autoinstaller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ExampleLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoUpdaterTest {

    private static HttpServer serve(byte[] jar) throws Exception {
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/latest.txt", exchange -> {
            byte[] body = "Pixelmon-1.16.5-9.1.12.jar\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        host.createContext("/Pixelmon-1.16.5-9.1.12.jar", exchange -> {
            exchange.sendResponseHeaders(200, jar.length);
            exchange.getResponseBody().write(jar);
            exchange.close();
        });
        host.start();
        System.setProperty("autoinstaller.host", "http://127.0.0.1:" + host.getAddress().getPort() + "/");
        return host;
    }

    @Test
    void anOldPixelmonIsReplacedFromTheLoopbackThroughTheUpdateScreen(@TempDir Path install) throws Exception {
        Path version = install.resolve("versions/1.16.5-RaltaRenPixelmon");
        Files.createDirectories(version.resolve("mods"));
        Files.writeString(version.resolve("pixelVers.txt"), "Pixelmon-1.16.5-9.1.11.jar");
        System.setProperty("autoinstaller.installPath", install.toString());
        byte[] jar = new byte[300_000];
        jar[0] = 'P';
        jar[299_999] = 'K';
        HttpServer host = serve(jar);
        try {
            Minecraft minecraft = new Minecraft(854, 480);
            ExampleLoader.load(AutoUpdater.class.getName());
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));

            Screen screen = minecraft.field_71462_r;
            assertTrue(screen instanceof UpdateScreen);
            screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);
            assertEquals("Aggiorna", screen.field_230710_m_.get(0).func_230458_i_().getString());
            screen.field_230710_m_.get(0).func_230930_b_();
            for (int i = 0; i < 200 && !UpdateScreen.updateDone; i++) {
                Thread.sleep(50);
            }

            assertArrayEquals(jar, Files.readAllBytes(version.resolve("mods/Pixelmon.jar")));
            assertEquals("Pixelmon-1.16.5-9.1.12.jar", Files.readString(version.resolve("pixelVers.txt")));
            screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);
            assertEquals("Aggiornamento Completato!", screen.getDrawnTexts().get(0));
            // the next tick leaves the screen alone, the update flag being cleared
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            assertTrue(!AutoUpdater.toUpdate && minecraft.field_71462_r == screen);
        } finally {
            host.stop(0);
        }
    }

    @Test
    void aFailedDownloadKeepsTheOldVersionAndOffersTheUpdateAgain(@TempDir Path install) throws Exception {
        Path version = install.resolve("versions/1.16.5-RaltaRenPixelmon");
        Files.createDirectories(version.resolve("mods"));
        Files.writeString(version.resolve("pixelVers.txt"), "Pixelmon-1.16.5-9.1.11.jar");
        System.setProperty("autoinstaller.installPath", install.toString());
        HttpServer host = serve(new byte[0]);
        host.removeContext("/Pixelmon-1.16.5-9.1.12.jar");
        try {
            Minecraft minecraft = new Minecraft(854, 480);
            new AutoUpdater();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            Screen screen = minecraft.field_71462_r;
            screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);
            screen.field_230710_m_.get(0).func_230930_b_();
            for (int i = 0; i < 200 && UpdateScreen.isUpdating; i++) {
                Thread.sleep(50);
            }

            assertEquals("Pixelmon-1.16.5-9.1.11.jar", Files.readString(version.resolve("pixelVers.txt")));
            screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);
            assertEquals("Aggiornamento Richiesto!", screen.getDrawnTexts().get(0));
            assertEquals(1, screen.field_230710_m_.size());
        } finally {
            host.stop(0);
        }
    }

    @Test
    void theInstalledNewestVersionKeepsTheMainMenu(@TempDir Path install) throws Exception {
        Path version = install.resolve("versions/1.16.5-RaltaRenPixelmon");
        Files.createDirectories(version);
        Files.writeString(version.resolve("pixelVers.txt"), "Pixelmon-1.16.5-9.1.12.jar");
        System.setProperty("autoinstaller.installPath", install.toString());
        HttpServer host = serve(new byte[0]);
        try {
            Minecraft minecraft = new Minecraft(854, 480);
            new AutoUpdater();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            assertTrue(minecraft.field_71462_r instanceof MainMenuScreen);
            assertTrue(!new File(version.toFile(), "mods").exists());
        } finally {
            host.stop(0);
        }
    }
}
