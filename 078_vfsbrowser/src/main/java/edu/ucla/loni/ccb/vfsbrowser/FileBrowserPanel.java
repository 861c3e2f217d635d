/*
 * A Swing panel for choosing a file through Commons VFS, with a path field and Up/Reload buttons,
 * a directory list beside a file list, a file-name field, a wildcard filter box and OK/Cancel
 * buttons. Navigation goes through setDirectory(DirectoryEntry), which scans the new entry,
 * records the last local directory and then refreshes the path field and both viewers with
 * updateAll. The panel handles most button and field actions itself and passes selection,
 * approval, cancel and reload to the VFSBrowser given by setBrowser. That browser must be set
 * before the panel is shown, because the first scan calls it. The filter text becomes a regular
 * expression that passFilter matches against each file object.
 */
package edu.ucla.loni.ccb.vfsbrowser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.provider.local.LocalFileSystem;

public class FileBrowserPanel extends JPanel implements ActionListener
{
    public static final Log LOGGER = LogFactory.getLog(FileBrowserPanel.class);

    protected String mInitialPath;

    /**
     * Both viewers are built with this panel during field initialisation, before the constructor
     * body runs.
     */
    protected DirectoryViewer mDirectoriesViewer = new DirectoryViewer(this);
    protected FilesViewer mFilesViewer = new FilesViewer(this);
    protected JButton mOkButton = new JButton("Add");
    protected JButton mCancelButton = new JButton("Cancel");
    JPanel mAccessoryPanel = new JPanel(new BorderLayout());
    ActionListener upOneLevelAction = new UpOneLevelAction();

    protected JButton mUpButton = new JButton("Up");
    protected JButton mReloadButton = new JButton("Reload");

    protected JTextField mPath = new JTextField();

    /**
     * Any key event in the file-name field clears the file list's selection before the field
     * processes the key.
     */
    protected JTextField mEntry = new JTextField()
    {

        public void processKeyEvent(KeyEvent evt)
        {
            mFilesViewer.setSelectedIndices(new int[0]);
            super.processKeyEvent(evt);
        }
    };

    VFSBrowser mBrowser;

    /**
     * Set only in setDirectory, when the directory being left is local; return2LocaDirectory reads
     * it.
     */
    private DirectoryEntry mLastLocalDirectory;

    /**
     * Stays null until the first successful setDirectory; updateAll and addNotify use null to mean
     * nothing has been scanned yet.
     */
    private DirectoryEntry mCurrentDir;

    /**
     * Holds the raw combo text only briefly in updateFilterString; afterwards it holds the derived
     * regular expression.
     */
    String mFilterStr = "";

    Pattern mFilterPattern;

    protected DefaultComboBoxModel mFilterBoxModel;

    protected JComboBox mFilterComboBox = new JComboBox();
    
    VFSMenuButton mVFSMenuButton =new VFSMenuButton(this,"VFS Source");
    FavoritesMenuButton mFavoritesButton=new FavoritesMenuButton(this,"Favorites");

    public FileBrowserPanel()
    {
        mFilterComboBox.setEditable(true);
        
        
        mFilesViewer.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The filter history starts with the single entry "*", which updateFilterString turns into
        // ".*".
        mFilterBoxModel = new DefaultComboBoxModel(new String[] { "*" });
        mFilterComboBox.setModel(mFilterBoxModel);

        setUpComponents();
    }

    public void addNotify()
    {
        super.addNotify();
        // On the first showing, the filter pattern is computed from the combo selection and then
        // the initial path is scanned. Later showings only refresh the views.
        if (mCurrentDir == null)
        {
            updateFilterString();
            setDirectory(mInitialPath);
        }
        else
        {
            updateAll();
        }

    }

    public void return2LocaDirectory()
    {
        // Does nothing if already local. Otherwise it goes back to the last local directory, or to
        // the browser's default directory if none was recorded. Failures are only logged.
        if (isLocal(mCurrentDir))
        {
            return;
        }
        try
        {
            if (mLastLocalDirectory == null)
            {
                setDirectory(new DirectoryEntry(mBrowser.getDefaultDirectory()));
            }
            else
            {
                setDirectory(mLastLocalDirectory);
            }
        }
        catch (FileSystemException e)
        {
            LOGGER.error("return2LocaDirectory()" + e);
        }
    }

    public boolean passFilter(FileObject fobject)
    {
        // An empty or blank filter accepts everything. Otherwise the whole of fobject.toString()
        // must match, because matches() anchors both ends.
        if (mFilterStr.trim().equals(""))
            return true;
    
        return mFilterPattern.matcher(fobject.toString()).matches();
    }

    public void setWaitCursor()
    {
        // The cursor is set on the top-level window; when the panel is not yet in a window, the
        // root is null and nothing changes.
        Component root = SwingUtilities.getRoot(this);
        if (root != null)
            root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void setDefaultCursor()
    {
        Component root = SwingUtilities.getRoot(this);
        if (root != null)
            root.setCursor(Cursor.getDefaultCursor());
    }

    private boolean isLocal(DirectoryEntry dirEntry)
    {
    
        // Null-safe: a null entry or an entry with no file object counts as not local.
        return (dirEntry != null && dirEntry.getFileObject() != null && dirEntry
                .getFileObject().getFileSystem() instanceof LocalFileSystem);
    }

    public void setDirectory(String startingpath)
    {
        try
        {
            // Resolution and scan errors are logged, not thrown, so callers such as pathChanged
            // need no handler. A null resolution leaves the current directory unchanged.
            FileObject fileobject = VFSHelper.resolveFile(startingpath);
            if (fileobject != null)
            {
                setDirectory(new DirectoryEntry(fileobject));

            }
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
        }

    }

    public DirectoryEntry getDirectory()
    {
        return mCurrentDir;
    }

    public void setDirectory(DirectoryEntry dentry) throws FileSystemException
    {
        // Re-selecting the same entry object is a no-op, so updateAll does not reset the fields
        // and selection.
        if (dentry == mCurrentDir)
            return;

        // The scan runs before any state changes, so if it throws, mCurrentDir and
        // mLastLocalDirectory keep their old values.
        scanDirectory(dentry);

        // The directory being left, not the new one, is tested; a local directory is remembered
        // only when the user navigates away from it.
        if (isLocal(mCurrentDir))
            mLastLocalDirectory = mCurrentDir;
        mCurrentDir = dentry;

        updateAll();
    }

    public void scanDirectory(DirectoryEntry dirEntry)
            throws FileSystemException
    {
        if (dirEntry == null)
            return;

        // The browser's selected file is cleared before each scan, so mBrowser must already be
        // set.
        mBrowser.setSelectedFile(null);

        dirEntry.scanFiles(this);
    }

    /** Sets the accessory component, shown to the right of the file lists. */
    public void setAccessory(JComponent newAccessory)
    {
        // Removing first means at most one accessory is ever shown; passing null just clears it.
        mAccessoryPanel.removeAll();
        if (newAccessory != null)
            mAccessoryPanel.add(newAccessory, BorderLayout.CENTER);
    }

    public void setBrowser(VFSBrowser browser)
    {
        mBrowser = browser;
    }

    public void setOKButtonLabel(String str)
    {
        mOkButton.setText(str);
    }

    public String getOKButtonLabel()
    {
        return mOkButton.getText();
    }

    public void setCancelButtonLabel(String str)
    {
        mCancelButton.setText(str);
    }

    public String getCancelButtonLabel()
    {
        return mCancelButton.getText();
    }

    protected void updateAll()
    {
        if (mCurrentDir == null)
            return;
        // The path field, the file-name field, both lists and the browser's selection are all
        // reset, so anything typed or selected in the previous directory is discarded.
        mPath.setText(mCurrentDir.getName());
        mEntry.setText("");
        mDirectoriesViewer.updateView();
        mFilesViewer.updateView();
        mBrowser.setSelectedFiles(DirectoryEntry.EMPTY_FILEOBJECTS);
    }

    protected void setUpComponents()
    {

        // The panel is the listener for everything except Up; actionPerformed tells the sources
        // apart by identity.
        mFilterComboBox.addActionListener(this);

        mPath.addActionListener(this);
        mEntry.addActionListener(this);

        mReloadButton.addActionListener(this);

        mReloadButton.setMargin(new Insets(1, 1, 1, 1));
        mUpButton.setMargin(new Insets(1, 1, 1, 1));
        // Up has its own listener class, so it never reaches actionPerformed.
        mUpButton.addActionListener(upOneLevelAction);

        mOkButton.addActionListener(this);
        mCancelButton.addActionListener(this);

        setLayout(new java.awt.BorderLayout());

        setPreferredSize(new Dimension(700, 450));

        add(northPanel(), BorderLayout.NORTH);
        add(controlPanel(), BorderLayout.CENTER);
        add(southPanel(), BorderLayout.SOUTH);

        validate();
    }

    private JPanel northPanel()
    {
        JPanel pane=new JPanel(new GridLayout(2,1));
        JPanel toolPanel=new JPanel(new FlowLayout(FlowLayout.LEADING));
        
        toolPanel.add(mVFSMenuButton);
        toolPanel.add(mFavoritesButton);
        pane.add(toolPanel);

        pane.add(pathPanel());
        return pane;
    }

    private JPanel pathPanel()
    {
    
        JPanel pathPanel = new JPanel();
       
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 2, 2);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
    
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        
        pathPanel.setLayout(new GridBagLayout());

        pathPanel.add(new JLabel("Look In"), gbc);
        gbc.gridx = 1;
        gbc.weightx = 1;
        pathPanel.add(mPath, gbc);

        // Up and Reload share one horizontal box, which is placed in the grid after the stretching
        // path field.
        Box box =Box.createHorizontalBox();
        gbc.gridx = 2;
        gbc.weightx = 0;
        pathPanel.add(box, gbc);
        
        box.add(mUpButton);
        gbc.gridx = 3;
        gbc.weightx = 0;
        pathPanel.add(box, gbc);
        box.add(mReloadButton);

        return pathPanel;
    }

    private JPanel controlPanel()
    {
        JPanel chooser = new JPanel(new BorderLayout());

        // Directories and files split the centre evenly; the accessory takes the east side at its
        // preferred width.
        JPanel mainPanel = new JPanel(new GridLayout(1, 2));
        chooser.add(mainPanel, BorderLayout.CENTER);

        chooser.add(mAccessoryPanel, BorderLayout.EAST);
        mainPanel.add(dirPanel());
        mainPanel.add(filePanel());
        return chooser;
    }

    private JPanel southPanel()
    {
        JPanel southPanel = new JPanel();
        southPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 2, 2);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
    
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;

        // File name
        southPanel.add(new JLabel("File Name"), gbc);
        gbc.gridx = 1;
        gbc.weightx = 1;
        southPanel.add(mEntry, gbc);

        // OK sits at the end of the file-name row and Cancel at the end of the filter row, both in
        // the non-stretching third column.
        gbc.gridx = 2;
        gbc.weightx = 0;
        southPanel.add(mOkButton, gbc);

        // Filter
        gbc.gridx = 0;
        gbc.gridy = 1;

        southPanel.add(new JLabel("Files of Type"), gbc);
        gbc.gridx = 1;
        gbc.weightx = 1;

        southPanel.add(mFilterComboBox, gbc);
        gbc.gridx = 2;
        gbc.weightx = 0;

        southPanel.add(mCancelButton, gbc);
        return southPanel;
    }

    private JPanel filePanel()
    {
        JPanel panel = new JPanel();

        panel.setBorder(new EmptyBorder(5, 0, 5, 0));
        panel.setLayout(new java.awt.BorderLayout());
        panel.add(new JLabel("Files:"), BorderLayout.NORTH);

        // Zero minimum sizes let the two-column grid shrink the lists instead of forcing the
        // window wider.
        mFilesViewer.setMinimumSize(new Dimension(0, 0));
        JScrollPane scroll = new JScrollPane(mFilesViewer);
        panel.add(scroll);

        scroll.setMinimumSize(new Dimension(0, 0));
        return panel;
    }

    private JPanel dirPanel()
    {
        JPanel panel = new JPanel();

        panel.setBorder(new EmptyBorder(5, 5, 5, 0));
        panel.setLayout(new java.awt.BorderLayout());
        panel.add(new JLabel("Directories:"), BorderLayout.NORTH);

        JScrollPane scroll = new JScrollPane(mDirectoriesViewer);
        panel.add(scroll, BorderLayout.CENTER);
        scroll.setMinimumSize(new Dimension(0, 0));

        return panel;
    }

    /**
     * Wraps a FileObject for the list models; a null file object stands for the roots heading.
     */
    static class ListData
    {
        FileObject mData;

        public ListData(FileObject fileObject)
        {
            mData = fileObject;
        }

        public String toString()
        {
    
            if (mData == null)
                return "Roots:";
    
            // names without a base name (roots) show the full name minus its scheme prefix
            String rv = mData.getName().getBaseName();
            if (rv.trim().length() == 0)
            {
                rv = mData.getName().toString();
                // The "scheme://" prefix is removed. A leading '/' is also dropped unless it is
                // the whole name, so a local root such as "/" stays visible.
                String prefix = mData.getName().getScheme() + "://";
                if (rv.startsWith(prefix))
                    rv = rv.substring(prefix.length());
                if (rv.length() > 1 && rv.charAt(0) == '/')
                    rv = rv.substring(1);
            }
    
            return rv;
    
        }

    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source == mOkButton)
        {

            okAction();

        }
        else if (source == mCancelButton)
        {
            mBrowser.cancelSelection();
        }
        else if (source == mEntry)
        {
            // Pressing Enter in the file-name field does the same as clicking OK.
            okAction();
        }
        else if (source == mFilterComboBox)
        {
            // Editing or choosing a filter rebuilds the pattern and rescans the current directory.
            filterStringChanged();
        }
        else if (source == mPath)
        {
            pathChanged();
        }
        else if (source == mReloadButton)
        {
            mBrowser.rescanCurrentDirectory();
        }

    }

    private void pathChanged()
    {
        try
        {
            String text = mPath.getText().trim();
            if (text.indexOf("http://") != -1)
            {
                JOptionPane.showMessageDialog(this, "VFS takes  uri"
                        + " of http protocol as file, not a folder.\n"
                        + "so  it must be typed into File Name Field");
                return;
            }

            setWaitCursor();
            setDirectory(text);

        }
        finally
        {
            // The finally block restores the cursor even after the early return, when the wait
            // cursor was never set.
            setDefaultCursor();
        }
    }

    private void filterStringChanged()
    {

        try
        {
            setWaitCursor();

            updateFilterString();

            // With no directory yet, only the pattern is updated; the next scan will use it.
            if (mCurrentDir == null)
                return;
            scanDirectory(mCurrentDir);
            updateAll();
        }
        catch (Exception e)
        {
            LOGGER.error(VFSBrowser.safename(e.getMessage()), e);
        }
        finally
        {
            setDefaultCursor();
        }
    }

    void addFilterItem(Object object)
    {
        // Only new values are inserted, at the top, so the history has no duplicates and the
        // newest addition comes first.
        if (mFilterBoxModel.getIndexOf(object) == -1)
        {
            mFilterComboBox.insertItemAt(object, 0);
        }

    }

    void setFilterItem(Object object)
    {
        int index = mFilterBoxModel.getIndexOf(object);
        if (index == -1)
        {
            mFilterComboBox.insertItemAt(object, 0);
            index = 0;
        }

        mFilterComboBox.setSelectedIndex(index);
        // Only string filters stay editable; any other object puts the combo box into fixed-choice
        // mode.
        mFilterComboBox.setEditable(object instanceof String);
    }

    private void updateFilterString()
    {
    
        // The raw text, not the derived expression, goes into the history, so the user sees what
        // they typed.
        mFilterStr = mFilterComboBox.getSelectedItem().toString();
        // remember the filter in the combo box history
        addFilterItem(mFilterStr);
    
        // translate the wildcard patterns to a regular expression
        StringTokenizer tokens = new StringTokenizer(mFilterStr, "| ");
        StringBuffer buffer = new StringBuffer();
    
        while (tokens.hasMoreTokens())
        {
            String s = modifyRE(tokens.nextToken());
            buffer.append(s + "|");
        }
    
        if (buffer.length() > 1)
            buffer.deleteCharAt(buffer.length() - 1);
    
        mFilterStr = buffer.toString();
        mFilterPattern = Pattern.compile(mFilterStr);
    }

    /** Turns each wildcard '*' not already preceded by '.' into ".*". */
    private String modifyRE(String re)
    {
    
        StringBuffer b = new StringBuffer();
    
        for (int i = 0; i < re.length(); i++)
        {
            if (re.charAt(i) != '.' && re.charAt(i) == '*')
            {
                // Example: "*.txt" becomes ".*.txt", while "a.*" is left as it is. In "**", both
                // stars get a '.', giving ".*.*".
                if (i == 0 || re.charAt(i - 1) != '.')
                {
                    b.append('.');
                }
            }
            b.append(re.charAt(i));
        }
    
        return b.toString();
    }

    protected void okAction()
    {

        String text = mEntry.getText().trim();

        // With an empty field, OK approves only if the browser already has a selected file;
        // otherwise the click does nothing.
        if (text.length() == 0)
        {
            if (mBrowser.getSelectedFile() != null)
            {
                mBrowser.approveSelection();
            }
        }
        else
        {
            FileObject object = null;
            // 1. if absolute path is typed
            if (VFSBrowser.isAbsolutePath(text))
            {
                try
                {
                    // Resolution errors are logged and leave object null, so the method returns
                    // without selecting anything.
                    object = VFSHelper.resolveFile(text);

                }
                catch (Exception exp)
                {
                    LOGGER.error(exp, exp);
                }
            }
            else
            {
                // Relative text is resolved against the current directory, which must already be
                // set.
                object = VFSHelper.resolveFile(mCurrentDir.getFileObject(),
                                               text);
            }

            if (object == null)
                return;

            // save dialog
            if (mBrowser.getDialogType() == 1)
            {
                try
                {
                    // The overwrite question is asked only for dialog type 1, only if the file
                    // exists, and only when the system property vfs.overwrite.confirm is exactly
                    // "true". An error while checking is logged and the selection still goes
                    // ahead.
                    if (object.exists()
                            && "true".equals(System
                                    .getProperty("vfs.overwrite.confirm")))
                    {
                        String message = "The file '" + text
                                + "' already exists. Do you want to replace the"
                                + " existing file?";
                        int o = JOptionPane.showConfirmDialog(mBrowser, message,
                                                              "Confirm",
                                                              JOptionPane.YES_NO_OPTION);
                        if (o != JOptionPane.YES_OPTION)
                            return;
                    }
                }
                catch (Exception e)
                {
                    LOGGER.error(e, e);
                }

            }
            mBrowser.setSelectedFile(object);
            mBrowser.approveSelection();

        }
    }

    private class UpOneLevelAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
    
            try
            {
                FileObject current = mCurrentDir.getFileObject();
                if (current == null)
                {
                    return;
                }
    
                // When the current directory is one of the browser's initial directories, Up goes
                // to mBrowser.fakeRoot instead of the real parent.
                if (mBrowser.isInitialDirs(current))
                {
                    setDirectory(mBrowser.fakeRoot);
                    return;
    
                }
                setWaitCursor();
    
                FileObject parent = current.getParent();
                if (parent != null)
                {
                    setDirectory(new DirectoryEntry(parent));
                }
                else
                {
                    // At a file system root with no parent, the directory view is collapsed
                    // instead of navigating.
                    mDirectoriesViewer.collapseAll();
    
                }
            }
            catch (FileSystemException e1)
            {
    
                LOGGER.error(VFSBrowser.safename(e1.getMessage()));
            }
            finally
            {
                setDefaultCursor();
            }
    
        } // end of actionPerformed
    }

    public void ensureFileIsVisible(FileObject f)
    {
        int count = mFilesViewer.getModel().getSize();
        // Lists shorter than 10 entries are not scrolled.
        if (count < 10)
            return;
    
        int i;
        boolean found = false;
        for (i = 0; i < count; i++)
        {
            FileBrowserPanel.ListData elementAt = (ListData) mFilesViewer
                    .getModel().getElementAt(i);
    
            // Entries are compared by identity, so an equal but separate FileObject is not found
            // and nothing scrolls.
            if (elementAt.mData == f)
            {
                found = true;
                break;
            }
        }
    
        if (found)
            mFilesViewer.ensureIndexIsVisible(i);
    
    }

} // end of FileBrowserPanel
