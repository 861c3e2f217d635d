package org.apache.commons;

/**
 * A remote file as listed by {@link IFileTransfer#directoryMap}: its path, size and last
 * modification time (ms). Two attributes are equal when their paths are.
 */
public class FileAttribute {

	private String path;
	private long size;
	private long lastModifyTime;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(long lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FileAttribute && java.util.Objects.equals(path, ((FileAttribute) o).path);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(path);
	}

	@Override
	public String toString() {
		return path + " (" + size + " bytes, " + lastModifyTime + ")";
	}
}
