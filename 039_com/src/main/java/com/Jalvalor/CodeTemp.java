package com.Jalvalor;

/**
 * The {"content": ...} wrapper that RoBossMain reads a server message into.
 */
public class CodeTemp {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
