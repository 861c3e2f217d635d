/*
 * Holds two lists, DTOGlassBomLine bom lines and DTOJOInstallationLine installation lines. Nothing
 * links their sizes or order.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.details.DTOGlassBomLine;
import com.alrito.modules.supplychain.contracts.details.DTOJOInstallationLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOJOInstallationResult implements Serializable {

	/**
	 * Both lists start as empty ArrayLists and are returned and stored by reference. Calling a
	 * setter with null makes the matching getter return null.
	 */
	private List<DTOGlassBomLine> bomLines = new ArrayList<>();
	private List<DTOJOInstallationLine> installationLines = new ArrayList<>();

	public List<DTOGlassBomLine> getBomLines() {
		return bomLines;
	}

	public void setBomLines(List<DTOGlassBomLine> bomLines) {
		this.bomLines = bomLines;
	}

	public List<DTOJOInstallationLine> getInstallationLines() {
		return installationLines;
	}

	public void setInstallationLines(List<DTOJOInstallationLine> installationLines) {
		this.installationLines = installationLines;
	}
}
