/*
 * Master record holding two type strings and exposing them again through fetch methods. The fetch
 * prefix is not a JavaBeans accessor, so JAXB binds only related1Type and related2Type.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsRemarkType extends MasterFileDTO implements Serializable {

	private String related1Type;
	private String related2Type;

	public String getRelated1Type() {
		return related1Type;
	}

	public void setRelated1Type(String related1Type) {
		this.related1Type = related1Type;
	}

	public String getRelated2Type() {
		return related2Type;
	}

	public void setRelated2Type(String related2Type) {
		this.related2Type = related2Type;
	}

	public String fetchRemarkType() {
		return getRelated1Type();
	}

	public String fetchRemarkType2() {
		return getRelated2Type();
	}

	/**
	 * Always returns null, as fetchRemarkType4 does, while the first two fetch methods read the
	 * related-type getters. Callers that go through all four must handle null.
	 */
	public Object fetchRemarkType3() {
		return null;
	}

	public Object fetchRemarkType4() {
		return null;
	}
}
