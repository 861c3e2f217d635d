/*
 * Detail line whose only own property is a code string.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMobileAppMenuGroup extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * No uniqueness or format rule is applied here, so equal codes on different lines are accepted
	 * as they are.
	 */
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
