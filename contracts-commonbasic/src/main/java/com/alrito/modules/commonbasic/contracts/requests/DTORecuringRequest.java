/*
 * Request that names one document by id and carries a list of period dates, bound to XML as a root
 * element through its properties.
 */
package com.alrito.modules.commonbasic.contracts.requests;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORecuringRequest implements Serializable {

	private String documentId;
	/**
	 * Starts empty, not null. The getter returns this same list, so callers may add dates to it
	 * directly, and order and duplicates are kept as added.
	 */
	private List<Date> periods = new ArrayList<>();

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public List<Date> getPeriods() {
		return periods;
	}

	public void setPeriods(List<Date> periods) {
		this.periods = periods;
	}
}
