/*
 * Describes an item assortment master file: two unit references plus a list of assortment lines.
 * JAXB binds it through the public getters and setters because the access type is PROPERTY, so a
 * field without a getter and setter pair would not be marshalled.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOItemAssortmentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemAssortment extends MasterFileDTO implements Serializable {

	private EntityReferenceData corrospondingUnit;
	/**
	 * Starts as an empty list so getDetails does not return null on a fresh object. setDetails
	 * replaces it with the caller's own list, which may be null.
	 */
	private List<DTOItemAssortmentLine> details = new ArrayList<>();
	private EntityReferenceData disassembleUnit;

	public EntityReferenceData getCorrospondingUnit() {
		return corrospondingUnit;
	}

	public void setCorrospondingUnit(EntityReferenceData corrospondingUnit) {
		this.corrospondingUnit = corrospondingUnit;
	}

	public List<DTOItemAssortmentLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOItemAssortmentLine> details) {
		this.details = details;
	}

	public EntityReferenceData getDisassembleUnit() {
		return disassembleUnit;
	}

	public void setDisassembleUnit(EntityReferenceData disassembleUnit) {
		this.disassembleUnit = disassembleUnit;
	}
}
