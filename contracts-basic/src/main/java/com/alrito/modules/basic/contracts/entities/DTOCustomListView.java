/*
 * Master record holding a list of block-adder lines, a type string and a type-list reference. It
 * only stores them, and JAXB binds each accessor pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.basic.contracts.details.DTOCLVBlockAdderLine;
import java.util.ArrayList;
import java.util.List;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCustomListView extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty, so a fresh object returns an empty list. The getter hands out the live list
	 * and the setter keeps the caller's list, so edits made on either side are shared.
	 */
	private List<DTOCLVBlockAdderLine> addedTo = new ArrayList<>();
	private String forType;
	private EntityReferenceData forTypeList;

	public List<DTOCLVBlockAdderLine> getAddedTo() {
		return addedTo;
	}

	public void setAddedTo(List<DTOCLVBlockAdderLine> addedTo) {
		this.addedTo = addedTo;
	}

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}

	public EntityReferenceData getForTypeList() {
		return forTypeList;
	}

	public void setForTypeList(EntityReferenceData forTypeList) {
		this.forTypeList = forTypeList;
	}
}
