/*
 * Holds a document whose only content of its own is an ordered list of bus info updater lines,
 * bound by JAXB through its getter and setter pair on top of DocumentFileDTO.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDBusInfoUpdaterLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDBusInfoUpdater extends DocumentFileDTO implements Serializable {

	/**
	 * Starts as an empty list, so a new instance returns a list rather than null. setInfoUpdaters
	 * stores the given reference as is, so passing null makes the getter return null.
	 */
	private List<DTOEDBusInfoUpdaterLine> infoUpdaters = new ArrayList<>();

	public GeneratedDTOEDBusInfoUpdater() {
		super();
	}

	public List<DTOEDBusInfoUpdaterLine> getInfoUpdaters() {
		return this.infoUpdaters;
	}

	public void setInfoUpdaters(List<DTOEDBusInfoUpdaterLine> infoUpdaters) {
		this.infoUpdaters = infoUpdaters;
	}

}
