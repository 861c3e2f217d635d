package edu.ucla.loni.ccb.vfsbrowser;

import java.io.File;
import java.net.URI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.FileSystemOptions;
import org.apache.commons.vfs.FileType;
import org.apache.commons.vfs.VFS;

/**
 * Static helpers for resolving VFS files, including logins to FTP/SFTP servers.
 */
public class VFSHelper
{
  /**
   * Set through setLogger; while it is null, errors caught by the non-throwing methods are dropped
   * and the caller only sees null.
   */
  public static Log _logger = null;
  
  private VFSHelper() { }
  
  public void setLogger(Log logger)
  {
    _logger = logger;
  }
  
  public static FileObject resolveFile(FileObject basefile, String name)
  {
    try {
      // Resolved within the base file's own file system: the manager would take an absolute
      // path such as "/dir" for a local file.
      return basefile.resolveFile(name);
    } catch (FileSystemException e){
        _reportError(e);
    }
    return null;
  }
  
  /**
   * Any failure, including a failed login, is logged and becomes null; the URI overload below lets
   * exceptions through instead.
   */
  public static FileObject resolveFile(String uri)
  {
    try {
      return createFileObject(uri);
    } catch (Exception e) {
      _reportError(e);
    }
    return null;
  }
  
  public static FileObject resolveFile(URI uri) throws Exception
  {
    return createFileObject(uri.toString());
  }
  
  private static FileObject createFileObject(String uriStr) throws Exception
  {
    int ftpStart = uriStr.indexOf("ftp://");
    if (ftpStart==-1)
      return resolveFile(uriStr, null);
    
    int atIndex = uriStr.indexOf('@');
    if (atIndex==-1)
      return resolveFile(uriStr, null);
    
    if (ftpStart!=0 && uriStr.charAt(ftpStart-1)=='s')
      ftpStart--;
    
    int schemeEnd = uriStr.lastIndexOf("://",atIndex);
    String user = uriStr.substring(schemeEnd+3, atIndex);
    // Splits on the first colon only, so "u:p:q" gives user "u" and password "p:q"; without a
    // colon the password stays null.
    String[] userParts = user.split(":",2);
    user = userParts[0];
    String passwd = null;
    if (userParts.length==2)
      passwd = userParts[1];
    
    String key = VFSBrowser.loginServerkey(uriStr.substring(ftpStart));
    FileObject loginedServer =  VFSBrowser.getLoginedServer(key);
    
    int pathStart = uriStr.indexOf('/',atIndex);
    if (pathStart==-1)
      pathStart = uriStr.length();
    
    if (loginedServer!=null && ftpStart==0)
    {
      if (pathStart==uriStr.length())
        return loginedServer;
      else
        return resolveFile(loginedServer,uriStr.substring(pathStart));
    }
    
    String host = uriStr.substring(atIndex+1, pathStart);
    int pathEnd = uriStr.indexOf("!", pathStart);
    if (pathEnd!=-1)
      pathEnd = uriStr.lastIndexOf("/",pathEnd);
    else
      pathEnd = uriStr.length();
    
    String dir = uriStr.substring(pathStart,pathEnd);
    if (loginedServer==null)
    {
      FileObject object=null;
      if (passwd==null)
        object = VFSBrowser.login2Server(user,host,dir,key.startsWith("sftp"));
      else
      {
        object = VFSBrowser.login2FTPServer(key.startsWith("sftp"),user,passwd,host,dir);
      }
      if (ftpStart==0 || object==null)
        return object;
      else //already login
      {
        loginedServer =  VFSBrowser.getLoginedServer(key);
      }
    }
    
    String nameStr = loginedServer.getName().toString();
    if (passwd==null)
      passwd = nameStr.substring(nameStr.indexOf(user+":")+user.length(),nameStr.indexOf('@'));
    else
      passwd = "";
    FileSystemOptions opts=null;
    if (key.startsWith("sftp"))
    {
      opts = new FileSystemOptions();
    }
    return resolveFile(uriStr.substring(0,atIndex)+passwd+uriStr.substring(atIndex),opts);
  }
  
  public static FileObject toFileObject(File file)
  {
    try {
      return VFS.getManager().toFileObject(file);
    } catch (FileSystemException e){
        _reportError(e);
    }
    return null;
  }
  
  static FileObject resolveFile(String uri,FileSystemOptions opts)
  {
    ResolveThread thread = new ResolveThread(uri,opts);
    thread.start();
    // Waits at most 30 seconds; on a time-out or a failed resolve the result is still null, and
    // the worker keeps running.
    try{thread.join(30000);} catch (InterruptedException e){VFSBrowser.LOGGER.error(e,e);}
    return thread.mResult;
  }
  
  public static FileType getType(FileObject fileobject) throws FileSystemException
  {
    GetTypeThread thread = new GetTypeThread(fileobject);
    thread.start();
    try { thread.join(30000);}catch(InterruptedException e) {}
    // A null result means either the wait ran out or getType failed inside the worker; both cases
    // are reported as a 30-second time-out.
    if (thread.mResult==null)
      throw new FileSystemException("vfs.time.out",new Object[]{new Integer(30)},null);
    return thread.mResult;
  }
  
  static class ResolveThread extends Thread
  {
    public static final Log LOGGER
            = LogFactory.getLog(ResolveThread.class);
    
    FileObject mResult;
    String mUri;
    FileSystemOptions mOpts;
    ResolveThread(String uri, FileSystemOptions opts)
    {
      mUri = uri;
      mOpts = opts;
    }
    public void run()
    {
      try {
        mResult = VFS.getManager().resolveFile(mUri,mOpts);
      } catch (FileSystemException e){VFSBrowser.LOGGER.error(e,e);}
    }
  }
  static class GetTypeThread extends Thread
  {
    public static final Log LOGGER
            = LogFactory.getLog(GetTypeThread.class);
    
    FileObject mFileObject;
    FileType mResult = null;
    GetTypeThread(FileObject fileObject)
    {
      mFileObject = fileObject;
    }
    public void run()
    {
      try {
        mResult = mFileObject.getType();
      } catch (FileSystemException e){VFSBrowser.LOGGER.error(e,e);}
    }
  }
  
  private static void _reportError(Object message)
  {
    if(_logger != null)
    {
      _logger.error(message);
    }
  }
}
