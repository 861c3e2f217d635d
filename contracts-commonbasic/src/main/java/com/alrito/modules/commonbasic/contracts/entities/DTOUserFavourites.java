/*
 * Master-file transfer object holding a list of favourite-group lines, bound to XML as a root
 * element through its property accessors.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOUserFavouritesGroupsLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUserFavourites extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty list, so getGroupsLines returns null only after setGroupsLines is given
	 * null. The getter returns this same list, so callers can add to it in place.
	 */
	private List<DTOUserFavouritesGroupsLine> groupsLines = new ArrayList<>();

	public List<DTOUserFavouritesGroupsLine> getGroupsLines() {
		return groupsLines;
	}

	public void setGroupsLines(List<DTOUserFavouritesGroupsLine> groupsLines) {
		this.groupsLines = groupsLines;
	}
}
