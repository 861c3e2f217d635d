package edu.ucla.loni.ccb.vfsbrowser;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.apache.commons.vfs.FileObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

class VFSBrowserTest {

    @TempDir
    Path dir;

    private static List<String> names(FileObject[] files) {
        List<String> names = new ArrayList<>();
        for (FileObject f : files)
            names.add(f.getName().getBaseName());
        return names;
    }

    @Test
    void browsesFiltersAndPicksALocalFile() throws Exception {
        Files.writeString(dir.resolve("a.txt"), "a");
        Files.writeString(dir.resolve("b.log"), "b");
        Files.createDirectory(dir.resolve("sub"));
        VFSBrowser browser = new VFSBrowser(dir.toString());
        List<String> events = new ArrayList<>();
        browser.addActionListener(e -> events.add(e.getActionCommand() + " " + browser.getSelectedFile().getName().getBaseName()));
        FileBrowserPanel panel = browser.getBrowserPanel();
        SwingUtilities.invokeAndWait(() -> {
            panel.setDirectory(dir.toString());
            assertEquals(List.of("a.txt", "b.log"), names(panel.getDirectory().getFiles()));
            assertEquals(List.of("sub"), names(panel.getDirectory().getDirectories()));

            panel.mFilterComboBox.setSelectedItem("*.txt");
            assertEquals(List.of("a.txt"), names(panel.getDirectory().getFiles()));

            panel.mEntry.setText("a.txt");
            panel.okAction();
        });
        assertEquals(List.of(VFSBrowser.APPROVE_SELECTION + " a.txt"), events);
    }

    @Test
    void favoritesAreSavedAndOpened() throws Exception {
        File favorites = dir.resolve("favorites.xml").toFile();
        Path sub = Files.createDirectory(dir.resolve("sub & more"));
        System.setProperty("vfsbrowser.favorites", favorites.getPath());
        try {
            SwingUtilities.invokeAndWait(() -> {
                FileBrowserPanel panel = new VFSBrowser(sub.toString()).getBrowserPanel();
                panel.setDirectory(sub.toString());
                panel.mFavoritesButton.createPopupMenu();
                panel.mFavoritesButton.actionPerformed(new ActionEvent(this, 0, "Add To Favorites"));
            });
            String xml = Files.readString(favorites.toPath());
            assertTrue(xml.matches("(?s)<favorites>\\s*<favorite uri=\"file:///.*sub.*&amp;.*more\" />\\s*</favorites>\\s*"), xml);

            SwingUtilities.invokeAndWait(() -> {
                FileBrowserPanel panel = new VFSBrowser(dir.toString()).getBrowserPanel();
                panel.mFavoritesButton.createPopupMenu();
                String uri = ((JMenuItem) panel.mFavoritesButton.mPopup.getComponent(3)).getText();
                panel.mFavoritesButton.actionPerformed(new ActionEvent(this, 0, uri));
                assertEquals("sub & more", panel.getDirectory().getFileObject().getName().getBaseName());
            });
        } finally {
            System.clearProperty("vfsbrowser.favorites");
        }
    }

    @Test
    void logsInToAnFtpServerAndResolvesItsFilesWithoutThePassword() throws Exception {
        FakeFtpServer ftp = new FakeFtpServer();
        ftp.setServerControlPort(0);
        UnixFakeFileSystem fs = new UnixFakeFileSystem();
        fs.add(new DirectoryEntry("/home"));
        fs.add(new FileEntry("/home/data.txt", "data"));
        ftp.setFileSystem(fs);
        ftp.addUserAccount(new UserAccount("me", "pw", "/"));
        ftp.start();
        try {
            String host = "127.0.0.1:" + ftp.getServerControlPort();
            assertNull(VFSBrowser.login2FTPServer(false, "me", "wrong", host, "/home"));

            FileObject home = VFSBrowser.login2FTPServer(false, "me", "pw", host, "/home");
            assertEquals(List.of("data.txt"), names(home.getChildren()));
            String key = "ftp://me@" + host;
            assertTrue(new VFSBrowser(".").getLoginedServers().contains(key));

            FileObject data = VFSHelper.resolveFile(key + "/home/data.txt");
            assertEquals(4, data.getContent().getSize());
            assertEquals(key + "/home/data.txt", VFSBrowser.safename(data));
        } finally {
            ftp.stop();
        }
    }

    @Test
    void namesHidePasswordsAndKeysDropPaths() {
        assertEquals("ftp://me@host/dir failed", VFSBrowser.safename("ftp://me:secret@host/dir failed"));
        assertEquals("sftp://me@host:22", VFSBrowser.loginServerkey("sftp://me:pw@host:22/a/b"));
        assertEquals("ftp://me@host", VFSBrowser.loginServerkey("ftp://me@host"));
        assertTrue(VFSBrowser.isAbsolutePath("zip:file:///x.zip"));
        assertTrue(VFSBrowser.isAbsolutePath("/tmp"));
        assertFalse(VFSBrowser.isAbsolutePath("a.txt"));
    }
}
