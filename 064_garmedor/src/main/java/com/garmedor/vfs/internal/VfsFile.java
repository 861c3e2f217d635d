/*
 * Adapts a commons-vfs2 FileObject to the program's IFile interface, so remote and archive files
 * can be handled like local ones. A FileInfo snapshot (base name, attribute bits, size,
 * modification time) is built by updateFileInfo when the object is created. attributes(),
 * length(), lastModified(), isSymbolicLink() and canRead() read that snapshot, while exists(),
 * canWrite() and isDirectory() ask the FileObject each time. For SFTP and FTP files, permission
 * bits are read from private commons-vfs2 members by reflection, and setFileInfo writes SFTP time
 * and permissions back through a private flush method. Many failures are logged and reported as
 * false or 0 instead of thrown.
 */
package com.garmedor.vfs.internal;

import com.garmedor.UriInfo;
import com.norvabex.io.FileInfo;
import com.norvabex.io.IFile;
import com.norvabex.io.UriInfoKey;
import com.norvabex.io.VfsUtil;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.vfs2.AllFileSelector;
import org.apache.commons.vfs2.Capability;
import org.apache.commons.vfs2.FileContent;
import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystem;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.provider.ftp.FtpFileObject;
import org.apache.commons.vfs2.provider.gzip.GzipFileObject;
import org.apache.commons.vfs2.provider.sftp.SftpFileObject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VfsFile implements IFile {

	public VfsFile(FileObject file) {
		if (file == null)
			throw new NullPointerException("file"); //$NON-NLS-1$
		this.file = file;
		// Metadata is read eagerly here, so every wrapper, including each child built by
		// listFiles, queries its file's type and content once on creation.
		updateFileInfo();
	}
	
	public int attributes() {
		// fileInfo is still null for a root or a nonexistent file, because updateFileInfo returns
		// before assigning it; such files report 0.
		return fileInfo != null ? fileInfo.attributes() : 0;
	}

	public boolean canRead() {
		// Archive schemes and file system roots are treated as readable without looking at cached
		// attributes; roots have no cached info.
		if (VfsUtil.isArchiveExtension(file.getName().getScheme())) {
			return true;
		} else if (isRoot()) {
			return true;
		}
		// ignore the folder (0x1) and link (0x40) bits
		int attributes = attributes() & ~1 & ~0x40;
		return attributes != 0 ? fileInfo.canRead() : true;
	}

	public boolean canWrite() {
		try {
			return file.isWriteable();
		} catch (FileSystemException ex) {
			LOG.warn("canWrite() failed for " + file, ex);
			return false;
		}
	}

	public InputStream createInputStream(boolean buffered) throws IOException {
		return file.getContent().getInputStream();
	}

	public boolean createNewFile() throws IOException {
		try {
			file.createFile();
			return true;
		} catch (FileSystemException ex) {
			LOG.error("createNewFile() failed for " + file, ex);
			return false;
		}
	}

	public OutputStream createOutputStream(boolean buffered) throws IOException {
		return file.getContent().getOutputStream();
	}

	/**
	 * Produces a regular empty file at this location, not a link; the result is that of
	 * createNewFile.
	 */
	public boolean createSymbolicLink(IFile srcFile) throws IOException {
		LOG.warn("Creating new VFS file instead of a symbolic link.");
		return createNewFile();
	}

	public boolean delete() {
		try {
			// AllFileSelector removes the file and, for a folder, all its descendants; the count
			// returned is the number deleted, so a file that does not exist yields 0 and false.
			if (0 < file.delete(new AllFileSelector())) {
				return true;
			} else {
				return false;
			}
		} catch (FileSystemException ex) {
			LOG.error("delete() failed for " + file, ex);
			return false;
		}
	}

	public boolean exists() {
		try {
			return file.exists();
		} catch (FileSystemException ex) {
			LOG.error("exists() failed for " + file, ex);
			return false;
		}
	}

	public FileInfo getFileInfo() {
		return fileInfo;
	}

	public String getName() {
		// Falls back to the FileName's base name when no snapshot exists, as for a root.
		return fileInfo != null ? fileInfo.name() : file.getName().getBaseName();
	}

	public String getParentUri() {
		FileName parent = file.getName().getParent();
		// A root has no parent FileName, so null is returned.
		return parent == null ? null : parent.getURI();
	}

	public String getPath() {
		return file.getName().getPath();
	}

	public String getUri() {
		return file.getName().getURI();
	}

	public boolean isDirectory(boolean followLinks) {
		try {
			if (file.getType() == org.apache.commons.vfs2.FileType.FOLDER)
				return true;
		} catch (FileSystemException ex) {
			LOG.error("Couldn't determine file type", ex);
		}
		return false;
	}

	public boolean isHidden() {
		// Starts at true, so a file whose hidden state cannot be read is reported hidden.
		boolean hidden = true;
		try {
			hidden = file.isHidden();
		} catch (FileSystemException ex) {
			ex.printStackTrace();
		}
		return hidden;
	}

	public boolean isLocal() {
		return false;
	}

	public boolean isMoveToTrashSupported() {
		return false;
	}

	public boolean isSymbolicLink() {
		return fileInfo != null ? fileInfo.isSymbolicLink() : false;
	}

	public long lastModified() {
		return fileInfo != null ? fileInfo.lastModifiedTime() : 0;
	}

	public long length() {
		return fileInfo != null ? fileInfo.size() : 0;
	}

	public IFile[] listFiles(IProgressMonitor pm) throws IOException {
		// A file that is not a folder yields NO_FILES.
		IFile[] ifiles = NO_FILES;
		
		if (file.getType() == org.apache.commons.vfs2.FileType.FOLDER) {
			FileObject[] children = file.getChildren();
			int childCount = children.length;
			// Cancellation is checked once, before the children are wrapped; pm is only touched
			// when the folder has children.
			if (childCount == 0 || pm.isCanceled()) {
				return NO_FILES;
			}
			ifiles = new IFile[childCount];
			for (int fileIx = 0; fileIx < childCount; fileIx++) {
				ifiles[fileIx] = new VfsFile(children[fileIx]);
			}
		}
		
		return ifiles;
	}

	public boolean mkdir() {
		try {
			file.createFolder();
			return true;
		} catch (FileSystemException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public boolean moveToTrash() {
		// Trash is not supported here, so this deletes permanently, including folder contents.
		return delete();
	}

	public String readSymbolicLink() throws IOException {
		return "";
	}

	public void renameTo(String name, Map<UriInfoKey, Object> uriProps,
			boolean move) throws IOException {
		
		com.norvabex.io.FileType fType = isDirectory(false) ? com.norvabex.io.FileType.FOLDER
				: com.norvabex.io.FileType.FILE;
		String newUri = getParentUri() + '/' + name;
		UriInfo uriInfo = new UriInfo(newUri, fType, null, null, uriProps);
		FileObject newFile = VfsResourceFactory.staticResolveFile(uriInfo, true);
		
		// If the provider refuses the rename, the method returns without error and this object is
		// unchanged.
		if (file.canRenameTo(newFile)) {
			file.moveTo(newFile);
			// After the move this wrapper follows the new FileObject; the snapshot keeps its
			// attributes, size and time, with only the name replaced.
			file = newFile;
			fileInfo = fileInfo.cloneUsingNewName(newFile.getName().getBaseName());
		}
	}

	public IFile resolveFile(String uri, IFile parent) throws IOException {
		return new VfsFile(file.resolveFile(uri));
	}

	public long resourceForkSize() {
		return 0;
	}

	public String rootlessPath() {
		return getPath();
	}

	public void setFileInfo(FileInfo fileInfo) {
		// Only SFTP files are changed; for any other file system nothing is written and the
		// snapshot is kept.
		if (file instanceof SftpFileObject) {
			try {
				setSftpAttributes((SftpFileObject)file, fileInfo.lastModifiedTime(), toSftpPermissions(fileInfo));
				// The snapshot is replaced only after the server accepted the new attributes; on
				// failure the old one stays.
				this.fileInfo = fileInfo;
			} catch (IOException ex) {
				LOG.error("setFileInfo() failed for " + file.getName().getFriendlyURI(), ex);
			} catch (SftpException ex) {
				LOG.error("setFileInfo() failed for " + file.getName().getFriendlyURI(), ex);
			}
		}
	}

	public boolean setHidden(boolean hidden) {
		try {
			// The hidden flag is written as a provider attribute only when the file system reports
			// the ATTRIBUTES capability; otherwise false is returned.
			if (isSupported(Field.SET_HIDDEN)) {
				file.getContent().setAttribute(Field.SET_HIDDEN.toString(), new Boolean(hidden));
				return true;
			}
		} catch (FileSystemException ex) {
			LOG.error("setHidden() failed for " + file, ex);
		}
		return false;
	}

	public boolean setLastModified(long time) {
		try {
			if (isSupported(Field.SET_LAST_MODIFIED)) {
				file.getContent().setLastModifiedTime(time);
				return true;
			}
		} catch (FileSystemException ex) {
			LOG.error("setLastModified()  failed for " + file, ex);
		}
		return false;
	}
	
	public void setReadOnly(boolean readOnly) throws IOException {
		try {
			if (isSupported(Field.SET_READ_ONLY)) {
				// When the capability is missing, nothing is written and no error is raised.
				file.getContent().setAttribute(Field.SET_READ_ONLY.toString(), new Boolean(readOnly));
			}
		} catch (FileSystemException ex) {
			LOG.error("setReadOnly()  failed for " + file, ex);
		}
	}

	@Override
	public String toString() {
		return getUri();
	}

	public void updateFileInfo() {
		int attributes = 0;
		long size = 0;
		long lastModified = 0L;
		
		try {
			org.apache.commons.vfs2.FileType fileType = file.getType();
			// Returning here leaves fileInfo as it was: null on the first call, or the previous
			// snapshot on a refresh.
			if (fileType == org.apache.commons.vfs2.FileType.IMAGINARY || isRoot())
				return; // do nothing
			FileContent content = file.getContent();
			lastModified = content.getLastModifiedTime();
			if (fileType == org.apache.commons.vfs2.FileType.FILE) {
				size = content.getSize();
				// A gzip entry whose size reads as -1 is recorded as 0.
				if (size == -1L && content.getFile() instanceof GzipFileObject) {
					size = 0L;
				}
			}
			if (file instanceof SftpFileObject) {
				attributes = fromSftpAttributes((SftpFileObject)file);
			} else if (file instanceof FtpFileObject) {
				attributes = fromFtpAttributes((FtpFileObject)file);
			}
		} catch (FileSystemException ex) {
			LOG.error("updateFileInfo()  failed for " + file, ex);
		}
		
		// Reached even after a failure, so values read before the exception are kept: if getSize
		// fails, size is 0 but lastModified is the value read.
		fileInfo = new FileInfo(file.getName().getBaseName(), attributes, size, lastModified);
	}
	
	// commons-vfs2 keeps the SFTP attributes and the FTP listing entry of a file object in private
	// members, filled when its type is read
	private static Object vfsMember(FileObject file, String name) {
		try {
			// getDeclaredField only searches the exact runtime class, so a subclass of the
			// provider's file object fails here with IllegalStateException.
			java.lang.reflect.Field field = file.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(file);
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	// sets the modification time (ms) and permissions and writes them to the server
	private static void setSftpAttributes(SftpFileObject file, long lastModified, int permissions)
			throws IOException, SftpException {
		SftpATTRS attrs = (SftpATTRS) vfsMember(file, "attrs"); //$NON-NLS-1$
		// SFTP times are whole seconds: 1700000123456 ms becomes 1700000123 s, dropping the
		// milliseconds; the access time is kept as is.
		attrs.setACMODTIME(attrs.getATime(), (int) (lastModified / 1000));
		attrs.setPERMISSIONS(permissions);
		try {
			// flushStat pushes the changed attrs to the server. An SftpException it throws is
			// unwrapped so callers see the original; any other cause is wrapped in an IOException.
			java.lang.reflect.Method flush = SftpFileObject.class.getDeclaredMethod("flushStat"); //$NON-NLS-1$
			flush.setAccessible(true);
			flush.invoke(file);
		} catch (java.lang.reflect.InvocationTargetException ex) {
			if (ex.getCause() instanceof SftpException) {
				throw (SftpException) ex.getCause();
			}
			throw new IOException(ex.getCause());
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	// maps FTP permissions to the user/group/other read, write, execute attribute bits (0x10000..0x1000000)
	private static final int fromFtpAttributes(FtpFileObject file) {
		// Example: permissions rwxr-x--- give 0x10000 | 0x20000 | 0x40000 | 0x80000 | 0x200000 =
		// 0x2F0000.
		FTPFile ftpAttr = (FTPFile) vfsMember(file, "ftpFile"); //$NON-NLS-1$
		int attributes = 0;
		if (ftpAttr.hasPermission(FTPFile.USER_ACCESS, FTPFile.READ_PERMISSION)) {
			attributes |= 0x10000;
		}
		if (ftpAttr.hasPermission(FTPFile.USER_ACCESS, FTPFile.WRITE_PERMISSION)) {
			attributes |= 0x20000;
		}
		if (ftpAttr.hasPermission(FTPFile.USER_ACCESS, FTPFile.EXECUTE_PERMISSION)) {
			attributes |= 0x40000;
		}
		if (ftpAttr.hasPermission(FTPFile.GROUP_ACCESS, FTPFile.READ_PERMISSION)) {
			attributes |= 0x80000;
		}
		if (ftpAttr.hasPermission(FTPFile.GROUP_ACCESS, FTPFile.WRITE_PERMISSION)) {
			attributes |= 0x100000;
		}
		if (ftpAttr.hasPermission(FTPFile.GROUP_ACCESS, FTPFile.EXECUTE_PERMISSION)) {
			attributes |= 0x200000;
		}
		if (ftpAttr.hasPermission(FTPFile.WORLD_ACCESS, FTPFile.READ_PERMISSION)) {
			attributes |= 0x400000;
		}
		if (ftpAttr.hasPermission(FTPFile.WORLD_ACCESS, FTPFile.WRITE_PERMISSION)) {
			attributes |= 0x800000;
		}
		if (ftpAttr.hasPermission(FTPFile.WORLD_ACCESS, FTPFile.EXECUTE_PERMISSION)) {
			attributes |= 0x1000000;
		}
		if (ftpAttr.isDirectory()) {
			attributes |= 1; // folder
		}
		if (ftpAttr.isSymbolicLink()) {
			attributes |= 0x40; // link
		}
		return attributes;
	}
	
	// maps SFTP mode bits to attribute bits; setuid/setgid/sticky go to 0x2000000..0x8000000
	private static final int fromSftpAttributes(SftpFileObject file) {
		SftpATTRS sftpAttr = (SftpATTRS) vfsMember(file, "attrs"); //$NON-NLS-1$
		int attributes = 0;
		// Permission bits are mapped only when the server sent permissions; otherwise only the
		// folder and link bits can be set. Example: mode 0755 (0x1ED) gives 0x16F0000.
		if ((sftpAttr.getFlags() & SftpATTRS.SSH_FILEXFER_ATTR_PERMISSIONS) != 0) {
			int permissions = sftpAttr.getPermissions();
			if ((permissions & 0x100) != 0) {
				attributes |= 0x10000;
			}
			if ((permissions & 0x80) != 0) {
				attributes |= 0x20000;
			}
			if ((permissions & 0x40) != 0) {
				attributes |= 0x40000;
			}
			if ((permissions & 0x20) != 0) {
				attributes |= 0x80000;
			}
			if ((permissions & 0x10) != 0) {
				attributes |= 0x100000;
			}
			if ((permissions & 0x8) != 0) {
				attributes |= 0x200000;
			}
			if ((permissions & 0x4) != 0) {
				attributes |= 0x400000;
			}
			if ((permissions & 0x2) != 0) {
				attributes |= 0x800000;
			}
			if ((permissions & 0x1) != 0) {
				attributes |= 0x1000000;
			}
			if ((permissions & 0x800) != 0) {
				attributes |= 0x2000000;
			}
			if ((permissions & 0x400) != 0) {
				attributes |= 0x4000000;
			}
			if ((permissions & 0x200) != 0) {
				attributes |= 0x8000000;
			}
		}
		if (sftpAttr.isDir()) {
			attributes |= 1; // folder
		}
		if (sftpAttr.isLink()) {
			attributes |= 0x40; // link
		}
		return attributes;
	}
	
	// inverse of fromSftpAttributes() for the permission bits
	private static final int toSftpPermissions(FileInfo fileInfo) {
		// Folder and link bits are not carried back; 0x16F0000 maps to 0x1ED (mode 0755).
		int permissions = 0;
		if (fileInfo.hasPermission(0x10000)) {
			permissions |= 0x100;
		}
		if (fileInfo.hasPermission(0x20000)) {
			permissions |= 0x80;
		}
		if (fileInfo.hasPermission(0x40000)) {
			permissions |= 0x40;
		}
		if (fileInfo.hasPermission(0x80000)) {
			permissions |= 0x20;
		}
		if (fileInfo.hasPermission(0x100000)) {
			permissions |= 0x10;
		}
		if (fileInfo.hasPermission(0x200000)) {
			permissions |= 0x8;
		}
		if (fileInfo.hasPermission(0x400000)) {
			permissions |= 0x4;
		}
		if (fileInfo.hasPermission(0x800000)) {
			permissions |= 0x2;
		}
		if (fileInfo.hasPermission(0x1000000)) {
			permissions |= 0x1;
		}
		if (fileInfo.hasPermission(0x2000000)) {
			permissions |= 0x800;
		}
		if (fileInfo.hasPermission(0x4000000)) {
			permissions |= 0x400;
		}
		if (fileInfo.hasPermission(0x8000000)) {
			permissions |= 0x200;
		}
		return permissions;
	}
	
	/**
	 * Checks whether this file is the root of its file system.
	 */
	private boolean isRoot() {
		// A FileName depth of 0 marks the top of the file system.
		if (file.getName().getDepth() == 0) {
			return true;
		}
		return false;
	}
	
	private boolean isSupported(Field field) throws FileSystemException {
		FileSystem fs = file.getFileSystem();
		// A FileSystemException here reaches the setter, which logs it and reports failure.
		switch (field) {
		case SET_HIDDEN:
		case SET_READ_ONLY:
			return fs.hasCapability(Capability.ATTRIBUTES);
		case SET_LAST_MODIFIED:
			org.apache.commons.vfs2.FileType fileType = file.getType();
			if (fileType == org.apache.commons.vfs2.FileType.FOLDER) {
				return fs.hasCapability(Capability.SET_LAST_MODIFIED_FOLDER);
			} else if (fileType == org.apache.commons.vfs2.FileType.FILE) {
				return fs.hasCapability(Capability.SET_LAST_MODIFIED_FILE);
			}
			// A nonexistent (imaginary) file cannot have its time set.
			return false;
		default:
			return false;
		}
	}

	private enum Field {
		/**
		 * Each constant's name is what toString returns, and is the attribute key used with
		 * FileContent.setAttribute for hidden and read-only.
		 */
		SET_HIDDEN("hidden"), //$NON-NLS-1$
		SET_LAST_MODIFIED("lastModified"), //$NON-NLS-1$
		SET_READ_ONLY("readOnly"); //$NON-NLS-1$
		
		private Field(String name) {
			this.name = name;
		}
		
		public String toString() {
			return name;
		}
		
		private final String name;
	}
	
	private static final Logger LOG = LoggerFactory.getLogger("com.garmedor.vfs.internal.VfsFile"); //$NON-NLS-1$
	
	/**
	 * Replaced by renameTo after a successful move.
	 */
	private FileObject file;
	/**
	 * Null until updateFileInfo succeeds for an existing, non-root file.
	 */
	private FileInfo fileInfo; // cached file info
	
}
