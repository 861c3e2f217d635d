/*
 * Describes an item size-color collection master file made of two lists: size-color collection
 * lines and revision lines.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOItemCollectionRevisionLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizeColorCollectionLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSizeColorCollection extends MasterFileDTO implements Serializable {

	/**
	 * Both lists start empty and neither setter copies its argument. A list passed in stays shared
	 * with the caller, and a null replaces the empty default.
	 */
	private List<DTOSizeColorCollectionLine> details = new ArrayList<>();
	private List<DTOItemCollectionRevisionLine> revisions = new ArrayList<>();

	public List<DTOSizeColorCollectionLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOSizeColorCollectionLine> details) {
		this.details = details;
	}

	/**
	 * Returns the live revisions list, so changes made by the caller show in the DTO.
	 */
	public List<DTOItemCollectionRevisionLine> getRevisions() {
		return revisions;
	}

	public void setRevisions(List<DTOItemCollectionRevisionLine> revisions) {
		this.revisions = revisions;
	}
}
