/*
 * Builds its rows on each refresh from two sources: the regular files in the folder path that the
 * data manager gives for the item, and the item's named links. Each becomes a row of seven strings
 * that the file list shows. Opening, deleting and copying use the selected indices into rows,
 * reading the path from column 5 and the type from column 6. The array must match the list, so
 * every change ends in refresh. The cut flag is static, so it is shared by all browsers.
 */
package com.evnorex.personal.view.filelist;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.transfer.FileItem;
import com.evnorex.personal.view.transfer.LinkItem;
import com.evnorex.personal.view.transfer.TransferBatch;
import com.evnorex.personal.view.transfer.TransferItem;

/**
 * The files of an item: those in its folder and the links it keeps, in a file list, with a
 * button that opens the selected ones. A row is {name, size, date, extension, where it lies,
 * path, type}.
 */
public class FileBrowser extends JPanel {
    /**
     * The two values of column 6; toClipboard uses them to choose between a link item and a file
     * item.
     */
    static final String FILE = "file";
    static final String LINK = "link";

    public final MainWindow mainWindow;
    final Messages messages = Messages.getInstance();
    /** The control that acts on the selection: enabled while there is one. */
    final JButton constraints = new JButton("Open");
    final JScrollPane fileView;
    /** A file to open at the next click, or null. */
    File pendingOpen;

    private final DataEvent folder;
    private final FileList list;
    /**
     * Empty until the refresh at the end of the constructor. It is replaced whole on each refresh
     * and never changed in place.
     */
    private String[][] rows = new String[0][];
    /** Whether the copied rows are to be moved when pasted. */
    private static boolean cut;

    public FileBrowser(MainWindow mainWindow, DataEvent folder) {
        super(new BorderLayout());
        this.mainWindow = mainWindow;
        this.folder = folder;
        // The list starts with the empty rows; the refresh at the end of the constructor fills it.
        list = new FileList(rows, new FileRowRenderer(), this, true);
        fileView = new JScrollPane(list);
        constraints.setEnabled(false);
        constraints.addActionListener(e -> openSelected());
        add(fileView, BorderLayout.CENTER);
        add(constraints, BorderLayout.SOUTH);
        refresh();
    }

    public DataEvent getCurrentFolder() {
        return folder;
    }

    /** Lists the item's files and links again. */
    public void refresh() {
        DataManager store = DataManager.forWindow(mainWindow);
        List<String[]> found = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory, hence the check. The
        // filter keeps only regular files, so subfolders are never listed.
        File[] files = new File(store.pathOf(folder)).listFiles(File::isFile);
        if (files != null) {
            for (File file : files) {
                found.add(row(file.getName(), file, FILE));
            }
        }
        // Links come after files. The key is the row's name and the value its path, so size and
        // date come from the target file; length and lastModified give 0 for a missing target.
        for (Map.Entry<String, String> link : store.getLinks(folder).entrySet()) {
            found.add(row(link.getKey(), new File(link.getValue()), LINK));
        }
        rows = found.toArray(new String[0][]);
        list.setRows(folder, rows);
        // Disabled after every reload, because the rows it acted on have been replaced.
        constraints.setEnabled(false);
    }

    private static String[] row(String name, File file, String type) {
        // The extension is the text after the last dot: "notes.tar.gz" gives "gz", ".profile"
        // gives "profile", and a name with no dot gives "".
        int dot = name.lastIndexOf('.');
        // Column 4, the parent folder or "" when there is none, is the second line the renderer
        // draws. Column 5 is the path used to open, delete and copy.
        return new String[] {name, String.valueOf(file.length()),
            DateFormat.getDateInstance().format(new Date(file.lastModified())), dot < 0 ? "" : name.substring(dot + 1),
            file.getParent() == null ? "" : file.getParent(), file.getPath(), type};
    }

    public String getRowPath(int row) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the current rows.
        return rows[row][5];
    }

    public boolean hasSelection() {
        return list.getSelectedIndex() >= 0;
    }

    boolean isContextMenuEnabled() {
        return true;
    }

    /** Files dropped from other programs: each is copied into the item's folder. */
    void drop(DropTargetDropEvent e) {
        if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            e.rejectDrop();
            return;
        }
        // The drop is accepted as a copy before any data is read, so a later failure is reported
        // through dropComplete(false) and not by rejecting the drop.
        e.acceptDrop(DnDConstants.ACTION_COPY);
        boolean done = true;
        try {
            for (Object file : (List<?>) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor)) {
                // With &=, the remaining files are still imported after one fails, but done stays
                // false. An exception stops the loop, and the files imported so far stay.
                done &= DataManager.forWindow(mainWindow).importFile(folder, (File) file, false, false);
            }
        } catch (Exception ex) {
            done = false;
        }
        e.dropComplete(done);
        refresh();
    }

    void openPending() {
        // The field is cleared before opening, so the file opens at most once. Calling this while
        // pendingOpen is null throws NullPointerException.
        File file = pendingOpen;
        pendingOpen = null;
        open(file.getPath());
    }

    public void openSelected() {
        for (int row : list.getSelectedIndices()) {
            open(rows[row][5]);
        }
    }

    private void open(String path) {
        try {
            // An IOException or UnsupportedOperationException shows the path in a message and does
            // not escape; other exceptions do.
            Environment.getInstance().openDocument(path);
        } catch (IOException | UnsupportedOperationException e) {
            MainWindow.showMessage(path);
        }
    }

    /** Deletes the selected files from the item's folder and forgets the selected links, once asked. */
    public void deleteSelected() {
        int[] selected = list.getSelectedIndices();
        // The confirmation gets the count and the first selected row's name. An empty selection
        // returns without asking.
        if (selected.length == 0 || !mainWindow.confirmDelete(selected.length, rows[selected[0]][0], true)) {
            return;
        }
        for (int row : selected) {
            // Files and links alike are passed by path; the data manager is left to tell them
            // apart.
            DataManager.forWindow(mainWindow).removeSource(folder, rows[row][5]);
        }
        refresh();
    }

    public void copySelected() {
        toClipboard(false);
    }

    public void cutSelected() {
        toClipboard(true);
    }

    private void toClipboard(boolean move) {
        TransferBatch batch = new TransferBatch();
        for (int row : list.getSelectedIndices()) {
            String[] r = rows[row];
            // Each item is built from the folder's string form, the row's name and its path; the
            // type column chooses a link or a file item.
            batch.add(r[6].equals(LINK) ? new LinkItem(folder.toString(), r[0], r[5], true)
                    : new FileItem(folder.toString(), r[0], r[5], true));
        }
        // Static, so the flag applies to whichever browser pastes next. It stays set after a paste
        // until the next copy or cut.
        cut = move;
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(batch, null);
    }

    /** Pastes the copied rows (moved when they were cut) or other programs' files into the item. */
    public void pasteClipboard() {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            Transferable contents = clipboard.getContents(null);
            // Rows copied from a file list take precedence over a plain file list. Files from
            // other programs are always imported as copies, never moved.
            if (contents != null && contents.isDataFlavorSupported(TransferItem.PRIMARY_ITEM_FLAVOR)) {
                for (Object line : (List<?>) contents.getTransferData(TransferItem.PRIMARY_ITEM_FLAVOR)) {
                    FileList.pasteItem(TransferItem.create((String) line, true), folder, mainWindow,
                            cut ? DnDConstants.ACTION_MOVE : DnDConstants.ACTION_COPY);
                }
            } else if (contents != null && contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                for (Object file : (List<?>) contents.getTransferData(DataFlavor.javaFileListFlavor)) {
                    DataManager.forWindow(mainWindow).importFile(folder, (File) file, false, false);
                }
            }
        } catch (Exception e) {
            // Any failure, including a bad cast, stops the paste and shows the exception's
            // message. Items pasted before it stay, and refresh still runs.
            MainWindow.showMessage(e.getMessage());
        }
        refresh();
    }
}
