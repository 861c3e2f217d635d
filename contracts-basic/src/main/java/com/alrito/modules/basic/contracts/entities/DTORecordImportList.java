/*
 * Carries a record import list: the inherited master-file data plus DTORecordImportListLine rows,
 * bound to XML through getLines and setLines.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTORecordImportListLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORecordImportList extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty list; setLines keeps the passed reference, so the field can be null
	 * afterwards.
	 */
	private List<DTORecordImportListLine> lines = new ArrayList<>();

	public List<DTORecordImportListLine> getLines() {
		return lines;
	}

	public void setLines(List<DTORecordImportListLine> lines) {
		this.lines = lines;
	}
}
