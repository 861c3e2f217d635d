/*
 * A request value that names a list of id strings and one target location reference. It is bound
 * by JAXB through its getter and setter pairs, and it checks neither the ids nor the location.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFRMOOTransferLinesReq implements Serializable {

	/**
	 * Starts empty, so getIds is non-null on a new request. Duplicates and blank ids are stored as
	 * given, and setIds may replace the list with null.
	 */
	private List<String> ids = new ArrayList<>();
	private EntityReferenceData toLocation;

	public DTOFRMOOTransferLinesReq() {
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public EntityReferenceData getToLocation() {
		return toLocation;
	}

	public void setToLocation(EntityReferenceData toLocation) {
		this.toLocation = toLocation;
	}

}
