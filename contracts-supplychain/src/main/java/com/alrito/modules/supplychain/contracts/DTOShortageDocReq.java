/*
 * Request for a shortage document, carrying a date, a target entity type string, source and term
 * references, and a single DTOCustomersReqShortageLine rather than a list.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOCustomersReqShortageLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOShortageDocReq implements Serializable {

	/**
	 * Mutable Date kept as the same instance the caller passes in.
	 */
	private Date date;
	/**
	 * Entity type given as a plain String, so no enum restricts its values.
	 */
	private String forEntityType;
	/**
	 * Holds one line, so several lines take several requests.
	 */
	private DTOCustomersReqShortageLine line;
	/**
	 * Reference fields source and term are null until set.
	 */
	private EntityReferenceData source;
	private EntityReferenceData term;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getForEntityType() {
		return forEntityType;
	}

	public void setForEntityType(String forEntityType) {
		this.forEntityType = forEntityType;
	}

	public DTOCustomersReqShortageLine getLine() {
		return line;
	}

	public void setLine(DTOCustomersReqShortageLine line) {
		this.line = line;
	}

	public EntityReferenceData getSource() {
		return source;
	}

	public void setSource(EntityReferenceData source) {
		this.source = source;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}
}
