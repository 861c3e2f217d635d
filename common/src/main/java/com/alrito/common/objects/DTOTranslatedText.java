/*
 * A serializable value holding a code and two names. It can be built empty and filled through
 * setters, or filled all at once through the three-argument constructor.
 */
package com.alrito.common.objects;

import java.io.Serializable;

/** A code with its Arabic (name1) and English (name2) names. */
public class DTOTranslatedText implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable while the fields keep their shape. Change it
	 * if the set of fields changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	private String code;
	private String name1;
	private String name2;

	public DTOTranslatedText() {
	}

	public DTOTranslatedText(String code, String name1, String name2) {
		this.code = code;
		this.name1 = name1;
		this.name2 = name2;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}
}
