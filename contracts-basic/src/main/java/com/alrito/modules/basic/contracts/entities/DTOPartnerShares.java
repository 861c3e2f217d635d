/*
 * Carries a partner-shares record: the inherited master-file data plus two child collections,
 * DTOPartnerSharesLine rows and DTOPartnerSharesManagmentLine rows, both bound to XML through
 * their getter and setter pairs.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTOPartnerSharesLine;
import com.alrito.modules.basic.contracts.details.DTOPartnerSharesManagmentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPartnerShares extends MasterFileDTO implements Serializable {

	/**
	 * Both lists start empty, not null, so a new object can be filled with add calls; the setters
	 * store the given list itself, so a null passed in replaces the empty default.
	 */
	private List<DTOPartnerSharesLine> lines = new ArrayList<>();
	private List<DTOPartnerSharesManagmentLine> mangLines = new ArrayList<>();

	public List<DTOPartnerSharesLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOPartnerSharesLine> lines) {
		this.lines = lines;
	}

	public List<DTOPartnerSharesManagmentLine> getMangLines() {
		return mangLines;
	}

	public void setMangLines(List<DTOPartnerSharesManagmentLine> mangLines) {
		this.mangLines = mangLines;
	}
}
