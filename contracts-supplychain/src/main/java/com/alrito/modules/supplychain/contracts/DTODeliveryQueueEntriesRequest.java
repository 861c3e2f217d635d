/*
 * Request naming a set of delivery queue entry ids and a status string, both bound by JAXB through
 * the accessors.
 */
package com.alrito.modules.supplychain.contracts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODeliveryQueueEntriesRequest implements Serializable {

	/**
	 * Initialised empty, so callers can add ids via getEntriesIds without a setter; setEntriesIds
	 * replaces the list with the caller's own.
	 */
	private List<String> entriesIds = new ArrayList<>();
	private String status;

	public List<String> getEntriesIds() {
		return entriesIds;
	}

	public void setEntriesIds(List<String> entriesIds) {
		this.entriesIds = entriesIds;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
