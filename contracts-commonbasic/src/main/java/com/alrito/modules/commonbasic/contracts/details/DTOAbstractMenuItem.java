/*
 * Menu-item detail line holding a code, two names, a title id and a nested menu-target value
 * object. Fields bind to XML through their accessors under PROPERTY access, and none is validated,
 * so each may be null after unmarshalling.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMenuTarget;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbstractMenuItem extends DTODetailLineWithAdditional implements Serializable {

	private String code;
	private String name1;
	private String name2;
	/**
	 * Marshalled as a nested child element; the setter stores the given instance itself, so later
	 * changes to that object show through this item.
	 */
	private DTOMenuTarget target;
	private String titleId;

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

	public DTOMenuTarget getTarget() {
		return target;
	}

	public void setTarget(DTOMenuTarget target) {
		this.target = target;
	}

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}
}
