package com.evnorex.personal.app.data;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.view.MainWindow;

/**
 * Writes an item's folder: makes it with its settings file (item.properties: the item's number
 * and name) and opens it in the desktop's file browser; and notes the external editor.
 */
public class ConfigWriter {
    private final MainWindow window;

    public ConfigWriter(MainWindow window) {
        this.window = window;
    }

    /** Notes the external editor the notes open in: its path, in the data folder's external-editor file. */
    public void save(String editorPath) {
        try {
            Files.write(new File(AppContext.getDataDir(), "external-editor").toPath(), editorPath.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            MainWindow.showMessage(e.getMessage());
        }
    }

    public void write(DataEvent item) {
        DataManager store = DataManager.forWindow(window);
        File folder = new File(store.pathOf(item));
        folder.mkdirs();
        Properties properties = new Properties();
        properties.setProperty("id", String.valueOf(item));
        properties.setProperty("name", String.valueOf(store.getRecord(item, false, false).getName()));
        try (Writer out = Files.newBufferedWriter(new File(folder, "item.properties").toPath(), StandardCharsets.UTF_8)) {
            properties.store(out, null);
            Environment.getInstance().openDocument(folder.getPath());
        } catch (IOException | UnsupportedOperationException e) {
            MainWindow.showMessage(folder.getPath());
        }
    }
}
