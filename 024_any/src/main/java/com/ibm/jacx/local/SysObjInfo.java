/*
 * Holds the fields of one ls -l style listing line as plain strings, filled by getSysObjInfo
 * through its setters; appendToTimestamp builds the date part one token at a time, ending each
 * token with '/'.
 */
package com.ibm.jacx.local;

public class SysObjInfo {

	private String permission;
	private String numHdLinks;
	private String owner;
	private String group;
	private String size;
	private String timestamp;
	private String path;

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getNumHdLinks() {
		return numHdLinks;
	}

	public void setNumHdLinks(String numHdLinks) {
		this.numHdLinks = numHdLinks;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Starts from "" when unset; tokens "Jan", "5" and "10:00" give "Jan/5/10:00/", trailing slash
	 * included.
	 */
	public void appendToTimestamp(String value) {
		if (this.timestamp == null) {
			this.timestamp = "";
		}
		this.timestamp += value + '/';
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Labels the text FileInfo and prints unset fields as null.
	 */
	public String toString() {
		return "FileInfo [permissions=" + permission + ", numHdLinks="
				+ numHdLinks + ", owner=" + owner + ", group=" + group
				+ ", size=" + size + ", timestamp=" + timestamp + ", path="
				+ path + "]";
	}
}
