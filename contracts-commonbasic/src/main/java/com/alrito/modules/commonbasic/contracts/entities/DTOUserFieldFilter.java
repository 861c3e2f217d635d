/*
 * Master-file transfer object for a filter: the type it is for, an inactive flag and a list of
 * filter lines, all bound to XML as properties of a root element.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOUserFieldFilterLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUserFieldFilter extends MasterFileDTO implements Serializable {

	private String forType;
	/**
	 * A Boolean, so it can be unset as well as true or false, and callers must check for null
	 * before unboxing it.
	 */
	private Boolean inActive;
	/**
	 * Starts empty, not null. The getter hands out this same list, so changes made through it show
	 * in the object.
	 */
	private List<DTOUserFieldFilterLine> lines = new ArrayList<>();

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}

	public Boolean getInActive() {
		return inActive;
	}

	public void setInActive(Boolean inActive) {
		this.inActive = inActive;
	}

	public List<DTOUserFieldFilterLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOUserFieldFilterLine> lines) {
		this.lines = lines;
	}
}
