package edu.ucla.loni.ccb.vfsbrowser;

import edu.ucla.loni.ccb.shapeviewer.ButtonPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileType;
import org.apache.commons.vfs.util.Messages;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The favorites menu button.
 * <p> This button reads the favorites uris from the disk once, and always writes the
 * changed uris to the disk
 */
class FavoritesMenuButton extends MenuButton implements ActionListener {
    public static final Log LOGGER = LogFactory.getLog(FavoritesMenuButton.class);

    /** the local panel */
    private final FileBrowserPanel mPanel;
    /** The set of the favorites. */
    private final Set mFavorites = new TreeSet();
    /** the favorites menu remove dialog */
    RemoveDialog mRemoveDialog;

    /** Constructor */
    public FavoritesMenuButton(FileBrowserPanel panel, String text) {
        super(text);
        mPanel = panel;
    }

    /**
     * Create the popup menu.
     * @return the created popup
     */
    protected JPopupMenu createPopupMenu() {
        // The file is read only when the popup is first created. Later changes live in memory and
        // are written out on each change.
        if (mPopup == null){
            initializeFavorites();
            mPopup = new JPopupMenu();
        }
        // Items are rebuilt on every show so that removals and the remove entry are current.
        updateFavoriteMenuItems();
        return mPopup;
    }

    /**
     * (Swing) Action event interface implementation.
     *
     * @param event The event.
     */
    public void actionPerformed(final ActionEvent event) {
        final String cmd = event.getActionCommand();
        // These strings must match the labels in updateFavoriteMenuItems. Any other command is
        // treated as a favorite URI.
        if (cmd.equals("Add To Favorites")) {
            add2Favorites();
        }
        else if (cmd.equals("Remove From Favorites...")) {
          removeFavorites();
        }
        else {
            openFavorite(cmd);
        }
    }

    /**
     * Remove favorites uris from favorites list
     */
    private void removeFavorites() {
        if (null == mRemoveDialog)
        	mRemoveDialog = new RemoveDialog();

        mRemoveDialog.setContent();
        mRemoveDialog.setVisible(true);
    }

    /**
     * Add the selected files to menu
     *
     */
    private void add2Favorites() {
        FileObject[] selectedFiles = mPanel.mBrowser.getSelectedFiles();

        // With nothing selected, the current directory is added instead.
        if (selectedFiles.length == 0) {
            add2Menu(mPanel.getDirectory().getFileObject());
            return;
        }

        for (int i=0; i<selectedFiles.length; i++)
            add2Menu(selectedFiles[i]);
    }

    /**
     * @param item the menuitem
     */
    private void add2Menu(FileObject item) {
        add2Menu(item.toString());
    }

    /**
     * Add one menu item to the list if needed
     * @param item the item name
     */
    private void add2Menu(String item) {
        // safename is applied before the set lookup, so duplicates are compared in the same form
        // they are stored.
        item = VFSBrowser.safename(item);
        // add returns false for a duplicate, which then gets no menu item and no write.
        if (mFavorites.add(item)){
            // The item is appended at the end of the popup. It takes its sorted place at the next
            // rebuild.
            addMenuItem(mPopup, item, this);
            save2Disk();
        }
    }

    /**
     * Store the favorites uris on the disk
     */
    private void save2Disk() {
        String filename = VFSBrowser.getFavoritesFilename();
        // Without a filename the favorite stays in memory only.
        if (null == filename){
            JOptionPane
                    .showMessageDialog(this, Messages
                            .getString("vfsb.favorites-file-nonexist"), "",
                            JOptionPane.WARNING_MESSAGE);
            return;
        }

        try {
            StringBuffer xmlbuff = new StringBuffer();
            // The whole file is rewritten from the set on every save.
            xmlbuff.append("<favorites>\n");
            for (Iterator iter = mFavorites.iterator(); iter.hasNext();) {
                // "&" is escaped first so the ampersands of the later entities are not escaped
                // twice. For example, a<b&c becomes a&lt;b&amp;c.
                String element = (String) iter.next();
                // escape the uri so that it stays a valid attribute value
                element = element.replace("&", "&amp;").replace("\"", "&quot;")
                        .replace("<", "&lt;").replace(">", "&gt;");
                xmlbuff.append("    <favorite uri=\"" + element + "\" />\n");
            }
            xmlbuff.append("</favorites>\n");

            OutputStream file = new FileOutputStream(filename);
            try {
                // The bytes use the platform default charset.
                file.write(xmlbuff.toString().getBytes());
            } finally {
                file.close();
            }
        } catch (IOException e) {
            LOGGER.error("save2Disk(String)", e); //$NON-NLS-1$
        }
    }

    /**
     * Open the favorite uri in a browser panel.
     * <p>
     * Open the fileobject directly if it is a file
     * @param uri the uri to be opened
     */
    void openFavorite(String uri) {
        try {
            FileObject fobject = VFSHelper.resolveFile(uri);

            // A URI that does not resolve is ignored.
            if (null == fobject)
                return;

            // A folder is opened as the panel's directory. Anything else is selected in the
            // browser.
            if (VFSHelper.getType(fobject) == FileType.FOLDER) {
                mPanel.setDirectory(new DirectoryEntry(fobject));
            }else {
                mPanel.mBrowser.setSelectedFile(fobject);
            }
        }catch (Exception e) {
            LOGGER.error(VFSBrowser.safename(e.toString()),e); //$NON-NLS-1$
        }
    }

    /**
     * Rebuild the favorites menu items from the favorites set
     */
    private void updateFavoriteMenuItems() {
        mPopup.removeAll();
        addMenuItem(mPopup,
                "Add To Favorites", this); //$NON-NLS-1$
        // The remove entry appears only when there is something to remove.
        if (mFavorites.size()!=0)
            addMenuItem(mPopup,
                    "Remove From Favorites...", this);
        mPopup.addSeparator();
        for (Iterator iter = mFavorites.iterator(); iter.hasNext();) {
            String element = (String) iter.next();
            addMenuItem(mPopup, element, this);
        }
    }

    /**
     * Initialize the favorites from the xml file
     *
     */
    private void initializeFavorites() {
        String filename = VFSBrowser.getFavoritesFilename();
        // A missing file simply leaves the set empty.
        if (null == filename || !new File(filename).exists())
            return;

        FavoriteHelper helper = new FavoriteHelper();
        helper.readFavorites(filename);
    }

    /**
     * Class to read favorites from the XML file.
     */
    class FavoriteHelper extends DefaultHandler {
        /**
         * XML document parser method.
         *
         * @param uri The xml file containning the favorites uris
         */
        public void readFavorites(String uri) {
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // External entities are disabled, so parsing the favorites file cannot pull in
                // other files or URLs.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = factory.newSAXParser();

                // Favorites are added through the callbacks. Entries read before a parse error are
                // kept.
                parser.parse(uri, this);
            } catch (Exception e) {
                LOGGER.error("readFavorites(String)" + e); //$NON-NLS-1$
            }
        }

        /** Start the XML tag processing. (SAX) */
        public void startElement(final String uri, final String localName,
                                 final String qName, final Attributes atts) {

            // Only "favorite" elements are used. Other tags are ignored.
            if (qName.equals("favorites")) { //$NON-NLS-1$ 
                // root tag, do nothing
            } else if (qName.equals("favorite")) { //$NON-NLS-1$                
                addOneFavorite(atts);
            }
        }

        /*
         * Add one link item to the list
         */
        private void addOneFavorite(final Attributes atts) {
            int I = atts.getLength();

            for (int i = 0; i < I; i++) {
                String qName = atts.getQName(i);
                String v = atts.getValue(i);
                // Only the uri attribute counts. The parser undoes the escaping that save2Disk
                // applies.
                if (qName.equals("uri")) { //$NON-NLS-1$
                    // Loaded values are stored as read, without passing through safename.
                    mFavorites.add(v);
                }
            }
        }
    }

    /**
     * Dialog for removing favorite uris
     * 
     */
    class RemoveDialog extends JDialog {
        ButtonPane buttons = new ButtonPane(new String[] {
                "Remove", "Close" });

        /** the list backend model */
        DefaultListModel mListModel = new DefaultListModel();
        
        JList favorites = new JList(mListModel);

        RemoveDialog() {
            // The dialog is non-modal and owned by the browser's dialog.
            super(mPanel.mBrowser.getDialog(),
                    "", false); //$NON-NLS-1$

            getContentPane().add(new JScrollPane(favorites), "Center");
            getContentPane().add(buttons, "South");

            setSize(300, 200);
            setLocationRelativeTo(mPanel.mBrowser);

            buttons.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    if (e.getActionCommand().equals(
                            "Remove")) {
                        Object[] selectedValues = favorites.getSelectedValues();
                        for (int i = 0; i < selectedValues.length; i++) {
                            // The file is rewritten once per removed value.
                            mFavorites.remove(selectedValues[i]);
                            ((DefaultListModel) favorites.getModel())
                                    .removeElement(selectedValues[i]);
                            save2Disk();
                        }
                    }
                    else {
                        // Close only hides the dialog; removeFavorites reuses it.
                        setVisible(false);
                    }
                }
            });
        }

        /**
         * re-fill the list with favorites
         */
        void setContent() {
            // The list is refilled on each open so that favorites added since the last open
            // appear.
            mListModel.removeAllElements();
            for (Iterator iter = FavoritesMenuButton.this.mFavorites.iterator(); iter
                    .hasNext();) {
                mListModel.addElement(iter.next());
            }
        }
    }
}
