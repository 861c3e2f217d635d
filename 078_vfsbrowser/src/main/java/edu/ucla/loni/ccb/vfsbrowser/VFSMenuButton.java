/*
 * Menu button that switches a file browser panel between locations. Its popup offers Local, an
 * archive from the selected file, and an ftp submenu with connect entries for installed providers.
 * The submenu also has one entry per logged-in server, which opens that server's root in the
 * panel, and a Logout submenu. The popup is built once and cached, and the ftp submenu is rebuilt
 * whenever the Logout entry count no longer matches the number of logged-in servers. Fixed entries
 * and connect entries are dispatched by their text in actionPerformed, while server and logout
 * entries carry their own listeners keyed by server name.
 */
package edu.ucla.loni.ccb.vfsbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.FileSystemManager;
import org.apache.commons.vfs.VFS;
import org.apache.commons.vfs.impl.DefaultFileSystemManager;

class VFSMenuButton extends MenuButton implements ActionListener
{
  public static final Log LOGGER
          = LogFactory.getLog(VFSMenuButton.class);
  
  /**
   * Reused across rebuilds; its item count records how many servers the menu last listed.
   */
  private JMenu mFtpMenu  = new JMenu( "ftp" );
  private JMenu mLogoutMenu  = new JMenu( "Logout" );
  
  private FileBrowserPanel mPanel;
  VFSMenuButton(FileBrowserPanel panel, String text)
  {
    super(text);
    mPanel = panel;
  }
  protected JPopupMenu createPopupMenu()
  {
    if(mPopup == null)
    {
      mPopup = new JPopupMenu();
      addMenuItem( mPopup, "Local", this );
      addMenuItem( mPopup, "Jar|Zip File", this );
      mPopup.add( mFtpMenu );
      updateFTPMenu();
    }
    else
    {
      // rebuild the server entries when the set of logged-in servers has changed
      int itemCount = mLogoutMenu.getItemCount();
      // A rebuild happens only when the counts differ.
      if (itemCount != mPanel.mBrowser.getLoginedServers().size())
      {
        updateFTPMenu();
      }
    }
    return mPopup;
  }
  
  private void updateFTPMenu()
  {
    try
    {
      // Clearing also drops the Logout submenu, which is added back only while at least one server
      // is logged in.
      mFtpMenu.removeAll();
      FileSystemManager manager = VFS.getManager();
      // Connect entries and server lists are built only for a DefaultFileSystemManager, because
      // only it is asked for its providers.
      if (!(manager instanceof DefaultFileSystemManager))
        return;
      DefaultFileSystemManager dmanager = (DefaultFileSystemManager)manager;
      if (dmanager.hasProvider("sftp"))
        addMenuItem(mFtpMenu,"Connect to SFTP Server", this);
      if (dmanager.hasProvider("ftp"))
        addMenuItem(mFtpMenu,"Connect to FTP Server", this);
      Set servers = mPanel.mBrowser.getLoginedServers();
      if (!servers.isEmpty())
      {
        mFtpMenu.add( mLogoutMenu );
        mLogoutMenu.removeAll();
        // Server names are Strings and become the item text. A JMenuItem's action command defaults
        // to its text, so the listeners look servers up by e.getActionCommand().
        for (Iterator i=servers.iterator(); i.hasNext();)
        {
          String name = (String)i.next();
          JMenuItem item1 = addMenuItem(mFtpMenu,name,
                  new ActionListener(){
                    public void actionPerformed(ActionEvent e)
                    {
                      setDirectory2Panel(mPanel.mBrowser.getLoginedServer(e.getActionCommand()));
                    }
                  });
          // Popup triggers on a server entry are only logged.
          item1.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e) { doPopup(e); }
            public void mouseReleased(MouseEvent e) { doPopup(e); }
            private void doPopup(MouseEvent e)
            {
              if (e.isPopupTrigger())
                LOGGER.info("it is popup trigger" + ((AbstractButton)e.getSource()).getText());
              
            }
          });
          addMenuItem(mLogoutMenu,name,
                  new ActionListener(){
                    public void actionPerformed(ActionEvent e)
                    {
                      mPanel.mBrowser.logout(e.getActionCommand());
                    }
                  });
        }
        
      }
    }
    catch(Exception e)
    {
      LOGGER.error(e.getMessage(), e);
    }
  }
  
  /**
   * Wraps the server file in a DirectoryEntry. If that fails, the error is logged and the panel
   * keeps its current directory.
   */
  private void setDirectory2Panel(FileObject fileObject)
  {
    try{
      mPanel.setDirectory(new DirectoryEntry(fileObject));
    } catch (FileSystemException e)
    {
      LOGGER.error("setDirectory failed.", e);
    }
  }
  
  private static boolean isJarFile(String name)
  {
    for (int i=0; i<archives.length; i++)
      if (name.endsWith(archives[i]))
        return true;
    return false;
  }
  
  /**
   * Matched as suffixes of the file name. The scheme is then the text after the last '.', so
   * "a.tar.gz" gives "gz" and "b.jar" gives "jar".
   */
  static String[] archives = {".jar",".zip",".tar","tgz", "tbz2"};
  static String[] compresses = {".gz",".bz2"};
  private static boolean isCompressFile(String name)
  {
    for (int i=0; i<compresses.length; i++)
      if (name.endsWith(compresses[i]))
        return true;
    return false;
  }
  public void actionPerformed(ActionEvent e)
  {
    String cmd = e.getActionCommand();
    FileObject file = null;
    try
    {
      if( cmd.equals( "Local" ) )
      {
        mPanel.return2LocaDirectory();
      }
      else if( cmd.equals( "Jar|Zip File" ) )
      {
        file = mPanel.mBrowser.getSelectedFile();
        if (file!=null)
        {
          String name = file.getName().toString();
          if (isJarFile(name) || isCompressFile(name))
          {
            String type = name.substring(name.lastIndexOf(".")+1);
            // The archive is opened by prefixing the type as a scheme to the file's string, giving
            // for example "jar:" followed by the file URI.
            mPanel.setDirectory(type+":"+file.toString());
          }
          else
            JOptionPane.showMessageDialog(mPanel, "Please select a jar or zip file first");
        }
        else
          JOptionPane.showMessageDialog(mPanel, "Please select a jar or zip file first");
      }
      else if (cmd.equals("Connect to SFTP Server"))
      {
        login2Server(true);
      }
      else if (cmd.equals("Connect to FTP Server"))
      {
        login2Server(false);
      }
      else
      {
        // Any other command is taken as the name of a logged-in server.
        setDirectory2Panel(mPanel.mBrowser.getLoginedServer(cmd));
      }
    }
    catch (Exception e1){
      LOGGER.error(e1,e1);
    }
  }
  private void login2Server(boolean secure)
  {
    // User, host and directory are passed as null. A null result leaves the panel unchanged.
    FileObject fileObject = mPanel.mBrowser.login2Server(null,null,null,secure);
    if (fileObject!=null)
      setDirectory2Panel(fileObject);
  }
}
