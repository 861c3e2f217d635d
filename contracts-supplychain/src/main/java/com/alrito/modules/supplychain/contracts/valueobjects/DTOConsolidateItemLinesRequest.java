/*
 * Sends a list of DTOConReqLine entries together with one set of generic dimensions held once for
 * the whole request.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.details.DTOConReqLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOConsolidateItemLinesRequest implements Serializable {

	private DTOGenericDimensions genericDimensions;
	/**
	 * Starts empty so lines can be added straight away. setLines replaces the reference, so a null
	 * passed in makes getLines return null.
	 */
	private List<DTOConReqLine> lines = new ArrayList<>();

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public List<DTOConReqLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOConReqLine> lines) {
		this.lines = lines;
	}
}
