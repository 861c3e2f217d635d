package com.lannefen.imageuploader;

import com.lannefen.imageuploader.interfaces.GoToPathListener;
import com.lannefen.imageuploader.interfaces.PaneHost;
import com.lannefen.imageuploader.interfaces.ParentControl;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.propertymanagement.UploaderContext;
import com.lannefen.imageuploader.tools.FilePathHistory;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.upload.BlockUploader;
import com.lannefen.imageuploader.windows.ThumbnailListPanel;
import com.lannefen.imageuploader.windows.shellcombobox.ShellComboBox;
import com.lannefen.imageuploader.windows.uploadprogressdialog.UploadProgressDialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

/**
 * The image uploader applet: the list of chosen images and the upload of the checked ones to
 * the page's "Action" address. The ShellComboBox applet attaches its folder combo to it and the
 * UploadPane applet its pane; the page calls addFile and send.
 */
public class ImageUploaderWindow extends JApplet implements PaneHost, ParentControl, GoToPathListener {
    static final long serialVersionUID = 1L;

    /** The page window; none, since no browser page hosts the applet any more. */
    public JSObject jsWindow = null;

    protected UploaderContext context;

    protected PropertySet settings;

    protected ImageCollection items;

    protected ThumbnailListPanel listPanel;

    protected Container pane;

    protected UploadProgressDialog progressDialog;

    protected BlockUploader uploader;

    /** The uploader that a task of the window works for. */
    public static ImageUploaderWindow getUploader(ImageUploaderWindow owner) {
        return owner;
    }

    public void init() {
        context = new UploaderContext(this);
        settings = new PropertySet(context, null, this::getParameter);
        items = new ImageCollection();
        items.setSettings(settings);
        items.setNotifyEnabled(true);
        listPanel = new ThumbnailListPanel(items, settings.getDisplayMode());
        context.mainView = listPanel;
        context.thumbnailPane = listPanel;
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(listPanel, BorderLayout.CENTER);
    }

    public void destroy() {
        if (uploader != null)
            uploader.abort();
        if (progressDialog != null)
            progressDialog.dispose();
    }

    public PropertySet getSettings() {
        return settings;
    }

    /** Adds the file to the list, checked for upload. */
    public void addFile(String path) {
        ItemHolder[] added = ImageTools.createItems(new Object[] {new File(path)}, null, settings);
        items.addItems(added, items.size(), true, null);
        items.commit();
        listPanel.getList().getThumbModel().invalidateCell(0, Math.max(0, items.size() - 1));
    }

    public int getUploadFileCount() {
        return checkedItems().length;
    }

    public String getUploadFileName(int index) {
        ItemHolder[] checked = checkedItems();
        return index >= 0 && index < checked.length ? checked[index].getFile().getAbsolutePath() : "";
    }

    private ItemHolder[] checkedItems() {
        ArrayList<ItemHolder> checked = new ArrayList<ItemHolder>();
        for (int i = 0; i < items.size(); i++)
            if (items.getItem(i).isChecked())
                checked.add(items.getItem(i));
        return checked.toArray(new ItemHolder[checked.size()]);
    }

    /**
     * Uploads the checked items, with the progress dialog, once the upload address passes the
     * licence check of the uploader. Returns false when the check refuses it.
     */
    public boolean send() {
        if (!BlockUploader.validateSources(this, getFont(), settings))
            return false;
        uploader = new BlockUploader(checkedItems());
        uploader.setSettings(settings);
        progressDialog = new UploadProgressDialog(context.getOwnerFrame(), settings);
        uploader.addUploadListener(progressDialog);
        progressDialog.setVisible(true);
        uploader.startUpload();
        return true;
    }

    public UploadProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public void attachPane(Container value) {
        detachPane();
        pane = value;
        getContentPane().add(pane, BorderLayout.SOUTH);
        validate();
    }

    public void detachPane() {
        if (pane != null) {
            getContentPane().remove(pane);
            pane = null;
            validate();
        }
    }

    public void resizePane(int width, int height) {
        if (pane != null) {
            pane.setPreferredSize(new Dimension(width, height));
            validate();
        }
    }

    public void attachComboBox(ShellComboBox comboBox) {
        getContentPane().add(comboBox, BorderLayout.NORTH);
        comboBox.addGoToPathListener(this);
        validate();
    }

    /** The folder combo went to a folder: its image files replace the list. */
    public boolean setPath(FilePathHistory path) {
        Object[] folders = path.getPathItems();
        if (folders.length < 2 || !(folders[folders.length - 1] instanceof File))
            return false;
        File[] files = ((File) folders[folders.length - 1]).listFiles(f -> f.isFile() && ImageTools.getImageFormatCode(f.getName()) != 0);
        items.rollback();
        items.addItems(ImageTools.createItems(files, path, settings), 0, false, null);
        items.commit();
        listPanel.getList().getThumbModel().invalidateCell(0, Math.max(0, items.size() - 1));
        return true;
    }

    public boolean applySelection(FilePathHistory path) {
        return setPath(path);
    }
}
