/*
 * Serializable, JAXB-bound master-file transfer object for a keyword template: a list of keyword
 * lines and a reference to a parent record.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTOKeywordLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOKeywordTemplate extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty while parent starts null, so a new template has lines to append to but no
	 * parent until one is set.
	 */
	private List<DTOKeywordLine> details = new ArrayList<>();
	private EntityReferenceData parent;

	public List<DTOKeywordLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOKeywordLine> details) {
		this.details = details;
	}

	public EntityReferenceData getParent() {
		return parent;
	}

	public void setParent(EntityReferenceData parent) {
		this.parent = parent;
	}
}
