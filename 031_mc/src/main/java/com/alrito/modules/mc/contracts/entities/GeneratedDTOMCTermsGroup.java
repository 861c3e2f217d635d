/*
 * Holds a terms group as a single list of lines, added to what MasterFileDTO carries and bound by
 * JAXB through getLines and setLines.
 */
package com.alrito.modules.mc.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.mc.contracts.details.DTOMCTermsGroupLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCTermsGroup extends MasterFileDTO implements Serializable {

	public List<DTOMCTermsGroupLine> getLines() {
		return this.lines;
	}

	/**
	 * The list is empty by default through the block below; setLines replaces the list reference
	 * itself, so null is possible afterward.
	 */
	private List<DTOMCTermsGroupLine> lines;
	{
		this.lines = new ArrayList<DTOMCTermsGroupLine>();
	}

	public void setLines(List<DTOMCTermsGroupLine> lines) {
		this.lines = lines;
	}

}
