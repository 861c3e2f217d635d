package com.garmedor;

import com.norvabex.io.ContentType;
import com.norvabex.io.FileType;
import com.norvabex.io.UriInfoKey;
import com.norvabex.io.VfsUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A resource's URI with what is needed to open it: its type, content type, the archive it lies in
 * (if any), and properties such as credentials, SSH key and encoding.
 */
public class UriInfo {
	private final String uri;
	private final FileType fileType;
	private final ContentType contentType;
	private final String archiveUri;
	private final Map<UriInfoKey, Object> properties;

	public UriInfo(String uri, FileType fileType, ContentType contentType, String archiveUri,
			Map<UriInfoKey, Object> properties) {
		this.uri = uri;
		this.fileType = fileType;
		this.contentType = contentType;
		this.archiveUri = archiveUri;
		this.properties = properties == null ? new HashMap<UriInfoKey, Object>()
				: new HashMap<UriInfoKey, Object>(properties);
	}

	public String uri() {
		return uri;
	}

	public FileType fileType() {
		return fileType;
	}

	/** The content type given, else UNKNOWN. */
	public ContentType contentType() {
		return contentType != null ? contentType : ContentType.UNKNOWN;
	}

	/** True when the URI lies in an archive: one was given, or the URI names an archive. */
	public boolean hasArchiveUri() {
		return archiveUri != null || VfsUtil.hasArchiveExtension(uri) || VfsUtil.hasArchiveScheme(uri);
	}

	public Map<UriInfoKey, Object> properties() {
		return Collections.unmodifiableMap(properties);
	}

	public Object property(UriInfoKey key, Object defValue) {
		Object value = properties.get(key);
		return value != null ? value : defValue;
	}

	private String text(UriInfoKey key) {
		return (String) property(key, ""); //$NON-NLS-1$
	}

	public String username() {
		return text(UriInfoKey.USERNAME);
	}

	public String password() {
		return text(UriInfoKey.PASSWORD);
	}

	public String sshKey() {
		return text(UriInfoKey.SSH_KEY);
	}

	public String sshPassphrase() {
		return text(UriInfoKey.SSH_PASSPHRASE);
	}

	public boolean isPassiveMode() {
		return Boolean.TRUE.equals(property(UriInfoKey.PASSIVE_MODE, Boolean.TRUE));
	}

	public boolean isUserDirRoot() {
		return Boolean.TRUE.equals(property(UriInfoKey.USER_DIR_ROOT, Boolean.FALSE));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UriInfo && ((UriInfo) obj).uri.equals(uri) && ((UriInfo) obj).fileType == fileType;
	}

	@Override
	public int hashCode() {
		return Objects.hash(uri, fileType);
	}

	@Override
	public String toString() {
		return uri;
	}
}
