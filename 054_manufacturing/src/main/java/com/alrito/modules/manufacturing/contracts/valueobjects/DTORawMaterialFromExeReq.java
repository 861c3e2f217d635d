/*
 * Wraps one list of DTOProdExecutionLine entries in a JAXB root element bound by property access.
 * The list starts null, and it is stored and returned by reference, never copied.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.NaMaDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOProdExecutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORawMaterialFromExeReq extends NaMaDTO {
	private List<DTOProdExecutionLine> lines;

	public DTORawMaterialFromExeReq() {
		super();
	}

	public List<DTOProdExecutionLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOProdExecutionLine> lines) {
		this.lines = lines;
	}
}
