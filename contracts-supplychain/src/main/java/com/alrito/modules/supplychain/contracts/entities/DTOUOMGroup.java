/*
 * Unit-of-measure group master record that pairs a list of group lines with a single DTOItemUOM
 * value held in units.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOUOMGroupLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUOMGroup extends MasterFileDTO implements Serializable {

	/**
	 * Empty by default and handed out directly by getGroupLines, so additions made through the
	 * getter change the group.
	 */
	private List<GeneratedDTOUOMGroupLine> groupLines = new ArrayList<>();
	/**
	 * A single DTOItemUOM object kept beside the group lines; it is null until setUnits runs.
	 */
	private DTOItemUOM units;

	public List<GeneratedDTOUOMGroupLine> getGroupLines() {
		return groupLines;
	}

	public void setGroupLines(List<GeneratedDTOUOMGroupLine> groupLines) {
		this.groupLines = groupLines;
	}

	public DTOItemUOM getUnits() {
		return units;
	}

	public void setUnits(DTOItemUOM units) {
		this.units = units;
	}
}
