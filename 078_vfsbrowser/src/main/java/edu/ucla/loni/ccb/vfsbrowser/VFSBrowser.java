package edu.ucla.loni.ccb.vfsbrowser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.FileSystemOptions;

/**
 * A file chooser for VFS file systems: it holds a {@link FileBrowserPanel}, keeps the selection
 * and the servers logged in to, and tells its action listeners when a selection is approved
 * ({@link #APPROVE_SELECTION}) or cancelled ({@link #CANCEL_SELECTION}).
 */
public class VFSBrowser extends JPanel
{
  public static final Log LOGGER = LogFactory.getLog(VFSBrowser.class);

  public static final int OPEN_DIALOG = 0;
  public static final int SAVE_DIALOG = 1;
  public static final String APPROVE_SELECTION = JFileChooser.APPROVE_SELECTION;
  public static final String CANCEL_SELECTION = JFileChooser.CANCEL_SELECTION;

  /** Servers logged in to, by {@link #loginServerkey(String)}; each maps to its root. */
  private static final Map loginedServers = new TreeMap();

  /** Sort order of the listings: 0 none, 1/2 name, 3/4 date, 5/6 size (ascending/descending). */
  int mSortBy = 1;
  boolean mCaseSensitive = true;
  /** The entry above the initial directories, listing nothing. */
  DirectoryEntry fakeRoot;

  private final FileBrowserPanel mPanel = new FileBrowserPanel();
  private FileObject[] mInitialDirs = DirectoryEntry.EMPTY_FILEOBJECTS;
  private FileObject[] mSelectedFiles = DirectoryEntry.EMPTY_FILEOBJECTS;
  private int mDialogType = OPEN_DIALOG;
  private int mFileSelectionMode = JFileChooser.FILES_ONLY;

  /**
   * @param initialPath the directory (a path or a VFS uri) shown first
   */
  public VFSBrowser(String initialPath)
  {
    super(new BorderLayout());
    try {
      fakeRoot = new DirectoryEntry((FileObject) null);
    } catch (FileSystemException e) {
      LOGGER.error(e, e);
    }
    mPanel.setBrowser(this);
    mPanel.mInitialPath = initialPath;
    add(mPanel, BorderLayout.CENTER);
  }

  /**
   * Example: a window browsing the folder given (default: the home directory); the approved
   * file is printed.
   */
  public static void main(String[] args)
  {
    final javax.swing.JFrame frame = new javax.swing.JFrame("VFSBrowser " + About.version());
    final VFSBrowser browser = new VFSBrowser(args.length > 0 ? args[0] : System.getProperty("user.home"));
    browser.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        if (APPROVE_SELECTION.equals(e.getActionCommand()))
          System.out.println(safename(browser.getSelectedFile()));
        frame.dispose();
      }
    });
    frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
    frame.getContentPane().add(browser);
    frame.pack();
    frame.setVisible(true);
  }

  public FileBrowserPanel getBrowserPanel()
  {
    return mPanel;
  }

  public void addActionListener(ActionListener l)
  {
    listenerList.add(ActionListener.class, l);
  }

  private void fireActionPerformed(String command)
  {
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
    ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
    for (int i = 0; i < listeners.length; i++)
      listeners[i].actionPerformed(event);
  }

  public void approveSelection()
  {
    fireActionPerformed(APPROVE_SELECTION);
  }

  public void cancelSelection()
  {
    fireActionPerformed(CANCEL_SELECTION);
  }

  /** @return the dialog holding this browser, or null */
  public JDialog getDialog()
  {
    return (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
  }

  public FileObject getSelectedFile()
  {
    return mSelectedFiles.length == 0 ? null : mSelectedFiles[0];
  }

  public void setSelectedFile(FileObject file)
  {
    mSelectedFiles = file == null ? DirectoryEntry.EMPTY_FILEOBJECTS : new FileObject[] { file };
  }

  public FileObject[] getSelectedFiles()
  {
    return mSelectedFiles;
  }

  public void setSelectedFiles(FileObject[] files)
  {
    mSelectedFiles = files == null ? DirectoryEntry.EMPTY_FILEOBJECTS : files;
  }

  public int getDialogType()
  {
    return mDialogType;
  }

  public void setDialogType(int type)
  {
    mDialogType = type;
  }

  /** @return one of JFileChooser's FILES_ONLY, DIRECTORIES_ONLY, FILES_AND_DIRECTORIES */
  public int getFileSelectionMode()
  {
    return mFileSelectionMode;
  }

  public void setFileSelectionMode(int mode)
  {
    mFileSelectionMode = mode;
  }

  public FileObject[] getInitialDirs()
  {
    return mInitialDirs;
  }

  /** Sets the directories the tree starts from; Up leaves them for the roots view. */
  public void setInitialDirs(FileObject[] dirs)
  {
    mInitialDirs = dirs == null ? DirectoryEntry.EMPTY_FILEOBJECTS : dirs;
  }

  public boolean isInitialDirs(FileObject dir)
  {
    for (int i = 0; i < mInitialDirs.length; i++)
      if (mInitialDirs[i].toString().equals(dir.toString()))
        return true;
    return false;
  }

  /** @return the user's home directory */
  public FileObject getDefaultDirectory()
  {
    return VFSHelper.toFileObject(new File(System.getProperty("user.home")));
  }

  public void rescanCurrentDirectory()
  {
    DirectoryEntry dir = mPanel.getDirectory();
    try {
      mPanel.scanDirectory(dir);
      mPanel.updateAll();
    } catch (FileSystemException e) {
      LOGGER.error(safename(e.getMessage()), e);
    }
  }

  public Set getLoginedServers()
  {
    synchronized (loginedServers) {
      return new java.util.TreeSet(loginedServers.keySet());
    }
  }

  public static FileObject getLoginedServer(String key)
  {
    synchronized (loginedServers) {
      return (FileObject) loginedServers.get(key);
    }
  }

  public void logout(String key)
  {
    synchronized (loginedServers) {
      loginedServers.remove(key);
    }
  }

  /**
   * Asks for the missing login values in a {@link LoginDialog}, then logs in.
   * @return the start directory on the server, or null when cancelled or refused
   */
  public static FileObject login2Server(String user, String host, String dir, boolean secure)
  {
    LoginDialog dialog = new LoginDialog((Component) null);
    dialog.setTitle(secure ? "Connect to SFTP Server" : "Connect to FTP Server");
    dialog.setUser(user);
    dialog.setHost(host);
    dialog.setStartingDirectory(dir);
    dialog.setVisible(true);
    if (!dialog.isOK())
      return null;
    return login2FTPServer(secure, dialog.getUser(), dialog.getPassword(), dialog.getHost(),
                           dialog.getStartingDirectory());
  }

  /**
   * Logs in to an (s)ftp server and remembers its root under its server key.
   * @param host the host, with ":port" if not the default
   * @return the start directory on the server, or null when refused
   */
  public static FileObject login2FTPServer(boolean secure, String user, String passwd, String host, String dir)
  {
    String uri = (secure ? "sftp" : "ftp") + "://" + user + ":" + passwd + "@" + host + "/";
    FileObject root = VFSHelper.resolveFile(uri, secure ? new FileSystemOptions() : null);
    if (root == null)
      return null;
    synchronized (loginedServers) {
      loginedServers.put(loginServerkey(uri), root);
    }
    if (dir == null || dir.trim().length() == 0 || dir.equals("/"))
      return root;
    return VFSHelper.resolveFile(root, dir);
  }

  /**
   * @param uri an (s)ftp uri
   * @return scheme, user and host of the uri without password or path, e.g. "ftp://me@host"
   */
  public static String loginServerkey(String uri)
  {
    String name = safename(uri);
    int hostStart = name.indexOf("://") + 3;
    int pathStart = name.indexOf('/', hostStart);
    return pathStart == -1 ? name : name.substring(0, pathStart);
  }

  /** @return the text with every uri password taken out, for display and logs */
  public static String safename(String text)
  {
    if (text == null)
      return null;
    return text.replaceAll("(://[^/:@\\s]*):[^/@\\s]*@", "$1@");
  }

  public static String safename(FileObject file)
  {
    return safename(file.getName().toString());
  }

  /** @return whether the text names a file by itself: a uri with a scheme, or an absolute path */
  public static boolean isAbsolutePath(String text)
  {
    return text.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*") || new File(text).isAbsolute();
  }

  /** @return the favourites file: the system property vfsbrowser.favorites, else one in the home directory */
  public static String getFavoritesFilename()
  {
    return System.getProperty("vfsbrowser.favorites",
                              new File(System.getProperty("user.home"), ".vfsbrowser-favorites.xml").getPath());
  }
}
