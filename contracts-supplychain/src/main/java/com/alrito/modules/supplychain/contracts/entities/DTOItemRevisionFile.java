/*
 * Holds an item revision master file with two independent line lists, one for colors and one for
 * sizes, marshalled through the accessors.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevisionFileColor;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevisionFileSize;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemRevisionFile extends MasterFileDTO implements Serializable {

	/**
	 * Both lists start empty and are kept apart; nothing in this class pairs a color line with a
	 * size line or checks for duplicates.
	 */
	private List<DTOItemRevisionFileColor> colorLines = new ArrayList<>();
	private List<DTOItemRevisionFileSize> sizeLines = new ArrayList<>();

	public List<DTOItemRevisionFileColor> getColorLines() {
		return colorLines;
	}

	public void setColorLines(List<DTOItemRevisionFileColor> colorLines) {
		this.colorLines = colorLines;
	}

	/**
	 * Returns the live list, so callers that add size lines change this DTO directly.
	 */
	public List<DTOItemRevisionFileSize> getSizeLines() {
		return sizeLines;
	}

	public void setSizeLines(List<DTOItemRevisionFileSize> sizeLines) {
		this.sizeLines = sizeLines;
	}
}
