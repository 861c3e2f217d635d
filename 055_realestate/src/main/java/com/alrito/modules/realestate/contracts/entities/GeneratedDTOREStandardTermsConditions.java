/*
 * Carries a flag and a list of term lines as a serializable master-file DTO that JAXB binds
 * through its properties; the constructor starts the list as an empty ArrayList.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOREStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOREStandardTermsConditions extends MasterFileDTO  implements Serializable {
	
	/**
	 * Boolean wrapper, so null is a third state distinct from false; this class only stores it and
	 * attaches no behaviour to it.
	 */
	private Boolean doNotCopyLinesToDoc;
	private List<DTOREStandardTermLine> lines;

	public GeneratedDTOREStandardTermsConditions() {
		super();
		lines = new ArrayList<DTOREStandardTermLine>();
	}

	public Boolean getDoNotCopyLinesToDoc() {
		return doNotCopyLinesToDoc;
	}

	public List<DTOREStandardTermLine> getLines() {
		return lines;
	}

	public void setDoNotCopyLinesToDoc(Boolean doNotCopyLinesToDoc) {
		this.doNotCopyLinesToDoc = doNotCopyLinesToDoc;
	}

	public void setLines(List<DTOREStandardTermLine> lines) {
		this.lines = lines;
	}
}
