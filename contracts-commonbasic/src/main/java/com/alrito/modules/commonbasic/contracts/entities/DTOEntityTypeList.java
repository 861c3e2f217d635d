/*
 * Record holding an ordered list of entity-type lines, bound for XML through its accessor pair.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEntityTypeListLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEntityTypeList extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty, so getLines never returns null unless setLines was given null. The setter
	 * keeps the caller's list, not a copy.
	 */
	private List<DTOEntityTypeListLine> lines = new ArrayList<>();

	public List<DTOEntityTypeListLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOEntityTypeListLine> lines) {
		this.lines = lines;
	}
}
