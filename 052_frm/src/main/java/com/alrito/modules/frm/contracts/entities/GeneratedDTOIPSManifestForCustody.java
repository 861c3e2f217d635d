/*
 * Abstract mail-item document DTO that adds a list of custody manifest lines to the inherited
 * document state, bound by JAXB as a property.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.frm.contracts.details.DTOIPSManifestForCustodyLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSManifestForCustody extends DTOAbstractIPSMailItemDocument
        implements Serializable {

	/**
	 * Starts empty, so the getter is non-null until null is passed in. The setter keeps the
	 * caller's list itself, not a copy.
	 */
	private List<DTOIPSManifestForCustodyLine> details = new ArrayList<DTOIPSManifestForCustodyLine>();

	public List<DTOIPSManifestForCustodyLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOIPSManifestForCustodyLine> details) {
		this.details = details;
	}

}
