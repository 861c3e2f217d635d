/*
 * Turns a UriInfo into an Apache Commons VFS FileObject and wraps the result as the application's
 * resources and files. staticResolveFile is the hub. It derives a root name for looking up stored
 * secrets, lets prepareArchiveUri layer an archive scheme and the "!/" suffix, builds per-protocol
 * FileSystemOptions with credentials, and then asks the global VFS manager to resolve.
 * createResource, getResourceType and resolveFile all go through it, and resourceExists goes
 * through getResourceType. The most recently constructed instance is kept in a static field that
 * getInstance returns.
 */
package com.garmedor.vfs.internal;

import com.garmedor.Role;
import com.garmedor.UriInfo;
import com.garmedor.resources.IResource;
import com.garmedor.resources.ResourceFactory;
import com.garmedor.ui.dialogs.IResourceDialog;
import com.garmedor.vfs.internal.ui.dialogs.RemoteResourceDialog;
import com.norvabex.StringUtil;
import com.norvabex.io.FileUtil;
import com.norvabex.io.IFile;
import com.norvabex.io.UriUtil;
import com.norvabex.io.VfsUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.VFS;
import org.apache.commons.vfs2.auth.StaticUserAuthenticator;
import org.apache.commons.vfs2.impl.DefaultFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.UriParser;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.ftps.FtpsFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.sftp.IdentityInfo;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;

public class VfsResourceFactory extends ResourceFactory {

   /**
    * Marks the boundary between an archive file and a path inside it; prepareArchiveUri also uses
    * its length to skip past a matched marker.
    */
   private static final String ARCHIVE_SUFFIX = "!/";
   
   
   /**
    * Collects the archive sub-schemes of a layered scheme such as "tar:gz://".
    * 
    * @param uri
    *       the scheme must not be escaped
    */
   private static String[] extractArchiveShemes(String uri) {
      // Without "://" there is no scheme to split, and the method returns an empty array.
      int schemeEndIx = uri.indexOf("://");
      List<String> subSchemes = new ArrayList<String>();
      if(schemeEndIx!=-1) {
         String scheme = uri.substring(0, schemeEndIx);
         int schemeLength = scheme.length();
         
         int subSchemeBeginIx = 0;
         // Each pass takes the text up to the next ':' or the remainder; for example "tar:gz:file"
         // yields "tar", "gz" and "file" in that order.
         while(subSchemeBeginIx<schemeLength) {
            String subScheme;
            int subSchemeEndIx = scheme.indexOf(':', subSchemeBeginIx);
            if(subSchemeEndIx==-1) {
               subScheme = scheme.substring(subSchemeBeginIx);
               subSchemeBeginIx = schemeLength;
            } else {
               subScheme = scheme.substring(subSchemeBeginIx, subSchemeEndIx);
               subSchemeBeginIx = subSchemeEndIx+1;
            }
            
            // Only the pieces VfsUtil accepts as archive extensions are kept, so plain protocol
            // schemes drop out.
            if(VfsUtil.isArchiveExtension(subScheme)) { subSchemes.add(subScheme); }
         }
      }
      return subSchemes.toArray(new String[subSchemes.size()]);
   }
   
   
   /**
    * Overwritten by every constructor call and null until one runs.
    */
   private static VfsResourceFactory factory;
   public static VfsResourceFactory getInstance() { return factory; }

   
   /**
    * Prepends the archive scheme and appends the archive suffix where the URI
    * points into an archive but does not yet carry them.
    */
   private static String prepareArchiveUri(UriInfo uriInfo, URI uri) {
      String path = uri.getEscapedPath();
      String extension = FileUtil.getExtension(path);
      
      String strUri = uri.getEscapedURI();
      if(path!=null) {
         if(uriInfo.hasArchiveUri()) {
            boolean prependExtension = true;
            
            // An empty result leaves prependExtension true, so the path's extension is layered on.
            String[] schemes = extractArchiveShemes(strUri);
            int schemeCount = schemes.length;
            if(schemeCount!=0) {
               int schemeBeginIx = 0;
               int schemeLength = ARCHIVE_SUFFIX.length();
               
               // Walks from the innermost (last listed) scheme outwards, and each search starts
               // after the previous match, so the markers must appear in that order.
               int schemeIx = schemeCount-1;
               while(schemeIx>=0) {
                  String scheme = schemes[schemeIx];
                  
                  int consumptionIx = strUri.indexOf(scheme+ARCHIVE_SUFFIX, schemeBeginIx);
                  if(consumptionIx==-1) { 
                     // A missing marker for any inner scheme leaves the URI exactly as given.
                     if(schemeIx!=0) { return strUri; }
                     else {
                        prependExtension = !scheme.equalsIgnoreCase(extension);
                        break;
                     }
                  }
                  schemeBeginIx = consumptionIx+scheme.length()+schemeLength;
                  --schemeIx;
               }
            }
            
            if(prependExtension) {
               // Any extension that is not an archive extension falls back to zip.
               if(!VfsUtil.isArchiveExtension(extension)) { extension = "zip"; }
               String scheme = UriParser.extractScheme(strUri);
               // A URI without a scheme needs "://" after the new one, while an existing scheme is
               // layered with ":".
               String delimiter = StringUtil.isEmpty(scheme)?"://":":";
               strUri = extension+delimiter+strUri;
               ++schemeCount;
            }
            // The suffix is added only when at least two schemes are stacked, and it is not added
            // twice when the path already ends with it.
            if(schemeCount>1) {
               if(!path.endsWith(ARCHIVE_SUFFIX)) { strUri = strUri+ARCHIVE_SUFFIX; }
            }
         }
      }
      return strUri;
   }
   
   
   public static FileObject staticResolveFile(UriInfo uriInfo) throws FileSystemException, URIException {
      return staticResolveFile(uriInfo, false);
   }
   
   
   public static FileObject staticResolveFile(UriInfo uriInfo, boolean rename) throws FileSystemException, URIException {
      String strUri = uriInfo.uri();
      StringBuilder name = new StringBuilder(strUri);
      // Stays null when the URI has no scheme. Otherwise it ends as the root name of the text left
      // after the last scheme is removed, and it keys the secure-preference lookups below.
      String rootUri = null;
      // strip layered schemes one by one to reach the innermost root
      while(UriParser.extractScheme(name.toString(), name)!=null) {
         rootUri = VfsUtil.getRootName(name);
      }
      
      // The escaped flag tells the parser whether the text is already escaped.
      URI uri = new URI(strUri, UriUtil.isEscaped(strUri));
      
      // When rename is true the archive rewrite is skipped and the URI resolves as given.
      if(!rename) {
         strUri = prepareArchiveUri(uriInfo, uri);
      }
      
      
      String scheme = uri.getScheme();
      
      String username = uriInfo.username();
      // SFTP and FTPS fail early here without a username, before any connection is attempted.
      if(username.isEmpty()) {
         if("sftp".equals(scheme) || "ftps".equals(scheme)) {
            throw new URIException(NLS.bind(Msg.VfsResourceFactory_errNoUsername, scheme.toUpperCase()));
         }
      }
      String pwd = uriInfo.password();
      // A stored password is used only when a username is given and no password came with the URI.
      // A missing entry yields an empty string.
      if(!username.isEmpty() && StringUtil.isEmpty(pwd)) {
         String pwdKey = UriUtil.constructUriPasswordPrefKey(rootUri, username);
         pwd = SecurePrefsUtil.get(pwdKey, "");
      }
      
      FileSystemManager vfsBoss = VFS.getManager();
      
      FileSystemOptions options = new FileSystemOptions();
      
      boolean userRoot = uriInfo.isUserDirRoot();
      boolean passive = uriInfo.isPassiveMode();
      
      if("ftp".equals(scheme)) {
         FtpFileSystemConfigBuilder config = FtpFileSystemConfigBuilder.getInstance();
         config.setPassiveMode(options, passive);
         config.setUserDirIsRoot(options, userRoot);
         
      } else if("sftp".equals(scheme)) {
         SftpFileSystemConfigBuilder config = SftpFileSystemConfigBuilder.getInstance();
         // Host keys are checked strictly, so the connection is refused for a host whose key is
         // not already known.
         config.setStrictHostKeyChecking(options, "yes");
         config.setUserDirIsRoot(options, userRoot);
         
         String passphrase = null;
         
         String key = uriInfo.sshKey();
         // An SSH key is attached only when a key path is set, and its passphrase comes from
         // secure preferences under the same root and username.
         if(!key.isEmpty()) {
            String ppKey = UriUtil.constructSshPassphrasePrefKey(rootUri, username);
            passphrase = SecurePrefsUtil.get(ppKey, "");
            // An empty stored passphrase becomes null, so the key is used without one.
            byte[] pp = passphrase.isEmpty() ? null : passphrase.getBytes();
            IdentityInfo identityInfo = new IdentityInfo(new java.io.File(key), pp);
            Set<IdentityInfo> list = Collections.singleton(identityInfo);
            config.setIdentityInfo(options, list.toArray(new IdentityInfo[0]));
         }
      } else if("ftps".equals(scheme)) {
         FtpsFileSystemConfigBuilder config = FtpsFileSystemConfigBuilder.getInstance();
         config.setPassiveMode(options, passive);
         config.setUserDirIsRoot(options, userRoot);
      }
      
      // Without a username no authenticator is set.
      if(!StringUtil.isEmpty(username)) {
         StaticUserAuthenticator sua = new StaticUserAuthenticator(uri.getHost(), username, StringUtil.getSafeString(pwd));
         DefaultFileSystemConfigBuilder.getInstance().setUserAuthenticator(options, sua);
      }

      
      // strUri may be the archive-rewritten form, while the options were chosen from the original
      // scheme.
      return vfsBoss.resolveFile(strUri, options);
   }
   
   
   public VfsResourceFactory() {
      factory = this;
   }

   
   
   public IResource createResource(UriInfo uriInfo, boolean createNew, boolean followLinks) throws IOException {
      FileObject vfsFile = staticResolveFile(uriInfo);
      
      // Creation happens only when requested and the target is missing; uriInfo's file type
      // decides between a file and a folder.
      if(createNew&&!vfsFile.exists()) {
         if(uriInfo.fileType().isFile()) { vfsFile.createFile(); }
         else { vfsFile.createFolder(); }
      }
      
      FileType fileType = vfsFile.getType();
      // FILE_OR_FOLDER is wrapped as a file. Any other type, such as a path that does not exist,
      // reaches the IOException below.
      if(fileType==FileType.FILE||fileType==FileType.FILE_OR_FOLDER) {
         return new VfsFileResource(vfsFile, uriInfo.contentType(), followLinks);
      } else if(fileType==FileType.FOLDER) {
         return new VfsFolderResource(vfsFile, followLinks, false);
      }
      throw new IOException(Msg.VfsResourceFactory_errNoResource);
   }

   @Override
   public IResourceDialog createResourceDialog(Role role, boolean fileDialog, boolean saveAs, IPreferenceStore prefs) {
      return new RemoteResourceDialog(role, fileDialog, saveAs, prefs);
   }

   
   @Override
   public com.norvabex.io.FileType getResourceType(UriInfo uriInfo) throws IOException {
      String strUri = uriInfo.uri();
      URI uri = new URI(strUri, UriUtil.isEscaped(strUri));
      
      com.norvabex.io.FileType fType = com.norvabex.io.FileType.MISSING;
      // A path with an archive extension is reported as a folder without touching the file system,
      // even if the archive does not exist.
      if(VfsUtil.hasArchiveExtension(uri.getPath())) { fType = com.norvabex.io.FileType.FOLDER; }
      else {
         FileObject vfsFile = staticResolveFile(uriInfo);
   
         FileType vfsType = vfsFile.getType();
         if(vfsType==FileType.FILE||vfsType==FileType.FILE_OR_FOLDER) {
            // VFS reports children for FILE_OR_FOLDER but not for FILE, so FILE_OR_FOLDER maps to
            // FOLDER here, unlike in createResource.
            fType = vfsType.hasChildren()?com.norvabex.io.FileType.FOLDER:com.norvabex.io.FileType.FILE;
         } else if(vfsType==FileType.FOLDER) {
            fType = com.norvabex.io.FileType.FOLDER;
         }
      }
      return fType;
   }

   @Override
   public IFile resolveFile(UriInfo uriInfo) {
      try {
         // Any resolution failure is printed and null is returned, so callers must handle null.
         FileObject file = VfsResourceFactory.staticResolveFile(uriInfo);
         return new VfsFile(file);
      } catch (IOException ex) { ex.printStackTrace(); }
      return null;
   }

   @Override
   public boolean resourceExists(UriInfo uriInfo) {
      try {
         // Every IOException, including a failed resolution, counts as the resource not existing.
         return getResourceType(uriInfo)!=com.norvabex.io.FileType.MISSING;
      } catch (IOException e) { return false; }
   }
   
}
