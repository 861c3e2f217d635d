package com.norvabex.io;

import com.norvabex.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Convenience static methods belonging to the file system
 */
public final class VfsUtil {

	public final static String _COLON = ":";
	public final static String _SCHEMA_SUFFIX = "://";
	public final static String BZ2 = "bz2";
	public final static String TAR = "tar";
	public final static String FILE = "file";
	public final static String FILE_ = "file://";
	public final static String FTP = "ftp";
	public final static String FTP_ = "ftp://";
	public final static String FTPS = "ftps";
	public final static String FTPS_ = "ftps://";
	public final static String GZ = "gz";
	public final static String HTTP = "http";
	public final static String HTTP_ = "http://";
	public final static String HTTPS = "https";
	public final static String HTTPS_ = "https://";
	public final static String SFTP = "sftp";
	public final static String SFTP_ = "sftp://";
	public final static String SMB = "smb";
	public final static String SMB_ = "smb://";
	public final static String TBZ2 = "tbz2";
	public final static String TBZ2_ = "tbz2://";
	public final static String TBZ2__ = "tbz2:";
	public final static String TAR_ = "tar://";
	public final static String TAR__ = "tar:";
	public final static String TGZ = "tgz";
	public final static String WEBDAV = "webdav";
	public final static String WEBDAV_ = "webdav://";
	public final static String ZIP = "zip";
	public final static String JAR = "jar";
	public final static String EAR = "ear";

	// URL reserved characters
	public static char[] RESERVED_CHARS = new char[] { ';', '/', '?', ':', '@', '&', '=', '+', '$', ',', '[', ']' };

	/**
	 * Used with matches(), so the whole extension must equal one entry, ignoring case: "ZIP"
	 * matches, "zipx" does not.
	 */
	static Pattern ptnArchiveExtension = Pattern.compile(
			"(\\Q" + ZIP + "\\E)|(\\Q" + JAR + "\\E)|(\\Q" + EAR + "\\E)|(\\Q" + TAR + "\\E)|(\\Q" + GZ + "\\E)|(\\Q" + TGZ + "\\E)|(\\Q" + BZ2 + "\\E)|(\\Q" + TBZ2 + "\\E)",
			Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

	static Pattern ptnArchiveScheme = Pattern.compile(
			"(\\Q" + ZIP + ":\\E)|(\\Q" + JAR + ":\\E)|(\\Q" + EAR + ":\\E)|(\\Q" + TAR + ":\\E)|(\\Q" + GZ + ":\\E)|(\\Q" + TGZ + ":\\E)|(\\Q" + BZ2 + ":\\E)|(\\Q" + TBZ2 + ":\\E)",
			Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

	static Pattern ptnRemoteScheme = Pattern.compile("(\\Q" + FTP_ + "\\E)|(\\Q" + FTPS_ + "\\E)|(\\Q" + SFTP_ + "\\E)|(\\Q" + HTTP_ + "\\E)|(\\Q" + HTTPS_ + "\\E)|(\\Q" + WEBDAV_ + "\\E)|(\\Q" + SMB_ + "\\E)",
			Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

	public static int getDefaultPort(String protocol) {
		// normalize
		protocol = protocol.toLowerCase();
		if (!protocol.endsWith(_SCHEMA_SUFFIX)) {
			protocol += _SCHEMA_SUFFIX;
		}

		if (protocol.equals(FTP_) || protocol.equals(FTPS_)) {
			return 21;
		} else if (protocol.equals(SFTP_)) {
			return 22;
		} else if (protocol.equals(HTTP_) || protocol.equals(WEBDAV_)) {
			return 80;
		} else if (protocol.equals(HTTPS_)) {
			return 443;
		} else if (protocol.equals(SMB_)) {
			return 445;
		}
		return -1;
	}

	/**
	 * Gets the scheme of the given uri or "" if none was found
	 */
	public static String getScheme(String uri) {
		String s = "";
		int i = uri.indexOf(_SCHEMA_SUFFIX);
		if (i > -1) {															// parent scheme
			String rem = uri.substring(0, i);
			int j = rem.indexOf(_COLON);
			if (j == -1) {														// plain scheme
				s = rem;
			} else {															// nesting like tar:gz://
				s = rem.substring(0, j);
			}
		}
		// return
		return s.toLowerCase();
	}

	/**
	 * Gets the archive root scheme protocol including file name from an full
	 * archive uri denoting a file within an archive scheme. The file name is
	 * followed by a '!' character while the protocol never has '!'.<br>
	 * 
	 * <pre>
	 * Examples:
	 * foo.ext	 -> returns "foo.ext", buffer becomes ""
	 * foo.ext!	 -> returns "foo.ext", buffer becomes ""
	 * bar.ext!/book.ext -> returns "bar.ext", buffer becomes "/book.ext"
	 * </pre>
	 * 
	 * @param uri
	 *            modifyable buffer, left holding the part after the last '!'
	 * @return everything before the last '!', or the whole input if it has
	 *         no '!'
	 */
	public static String getRootName(StringBuilder uri) {
		int len = uri.length();
		int i = len - 1;

		// search reverse until '!' or begin is found
		while (i > 0 && uri.charAt(i) != '!') {
			i--;
		}
		// ('!' found || begin of string)
		i = i == 0 && uri.charAt(i) != '!' ? len : i;
		// get chain (protocolToEnd)
		String retVal = uri.substring(0, i);
		// trim to domain key
		if (i < len) {
			uri.delete(0, i + 1);
		} else {
			uri.setLength(0);
		}
		// return
		return retVal;
	}

	/**
	 * A uri may specify one or more protocols, where the uri ends with "zip".<br>
	 * 
	 * E.g.:<br>
	 * 1) ftp://example.com/usr/foo.zip - simple decompression.<br>
	 * 2a) zip:content.zip - ... using "zip:" for a file reference.<br>
	 * 2b) zip:home/foo.zip - ... using a protocol for the outer zip.<br>
	 * 3) zip:content.zip!folder/code.java - accessing an inner zip file by
	 * within a zip file.
	 */

	public static boolean hasArchiveExtension(String uri) {
		return isArchiveExtension(FileUtil.getExtension(uri));
	}

	/**
	 * Checks if given uri starts with a known archive scheme
	 * 
	 * @param uri
	 *            may be <code>null</code>
	 * @return true, if <code>uri</code> begins with a known archive scheme
	 */
	public static boolean hasArchiveScheme(String uri) {
		if (StringUtil.isEmpty(uri)) {
			return false;
		}
		Matcher m = ptnArchiveScheme.matcher(uri);
		// return
		if (m.find()) {
			return m.start() == 0 ? true : false;
		}
		return false;
	}

	public static boolean hasCompositeScheme(String uri) {
		uri = uri.replace('\\', '/');
		int i = uri.indexOf(_SCHEMA_SUFFIX);
		if (i > -1) {
			String rem = uri.substring(0, i);
			int j = rem.indexOf(_COLON);
			return j > -1 ? true : false;
		}
		return false;
	}

	/**
	 * Checks if given <code>uri</code> denotes a remote file system
	 * 
	 * @param uri
	 *            may be <code>null</code> or empty
	 */
	public static boolean hasRemoteScheme(String uri) {
		if (StringUtil.isEmpty(uri)) {
			return false;
		}
		// return
		return ptnRemoteScheme.matcher(uri).find();
	}

	/**
	 * @param uri
	 * @return whether the given <code>uri</code> points to a VFS (remote or
	 *         archive).
	 */
	public static boolean hasVfsScheme(String uri) {
		return hasRemoteScheme(uri) || hasArchiveScheme(uri);
	}

	/**
	 * Checks if given <code>ext</code> is a known archive extension (<i>not
	 * case</i> sensitive).
	 * 
	 * @param ext
	 *            e.g. "zip", may be <code>null</code>
	 * @return true, if <code>ext</code> is a known archive extension
	 */
	public static boolean isArchiveExtension(String ext) {
		if (StringUtil.isEmpty(ext)) {
			return false;
		}

		return ptnArchiveExtension.matcher(ext).matches();
	}

	/**
	 * @param uri
	 * @return whether the given <code>uri</code> is a VFS
	 */
	public static boolean isVfsUri(String uri) {
		// Also true for a plain local path ending in an archive extension, such as "C:/a.zip".
		return hasVfsScheme(uri) || hasArchiveExtension(uri);
	}

	private VfsUtil() {
	};
}
