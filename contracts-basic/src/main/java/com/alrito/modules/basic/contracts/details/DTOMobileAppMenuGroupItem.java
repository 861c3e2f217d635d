/*
 * Detail line holding a groupCode and a linkTarget string, both plain properties bound to XML by
 * their accessors.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.basic.enums.MobileAppTargetMenuItem;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMobileAppMenuGroupItem extends DTODetailLineWithAdditional implements Serializable {

	private String groupCode;
	private String linkTarget;

	/**
	 * Kept explicitly because declaring another constructor removes Java's implicit one, and JAXB
	 * needs a no-argument constructor to create instances while unmarshalling.
	 */
	public DTOMobileAppMenuGroupItem() {
	}

	public DTOMobileAppMenuGroupItem(MobileAppTargetMenuItem arg0) {
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getLinkTarget() {
		return linkTarget;
	}

	public void setLinkTarget(String linkTarget) {
		this.linkTarget = linkTarget;
	}
}
