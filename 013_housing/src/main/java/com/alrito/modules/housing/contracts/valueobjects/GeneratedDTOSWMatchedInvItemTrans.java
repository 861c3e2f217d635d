/*
 * Records a matched BigDecimal quantity between an inbound and an outbound transaction, identified
 * by their id strings, on top of the inherited local entity fields. Values are only stored and
 * returned.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
@SuppressWarnings("unused")
public abstract class GeneratedDTOSWMatchedInvItemTrans extends com.alrito.contracts.common.dtos.DTOLocalEntity implements Serializable {

	
	private java.math.BigDecimal qty;	
	private String inTransId;	
	private String outTransId;
	private String searchIndex;



	public java.math.BigDecimal getQty() {
		return qty;
	}
	
	public String getInTransId() {
		return inTransId;
	}
	
	public String getOutTransId() {
		return outTransId;
	}
	


	public void setInTransId(String inTransId) {
		this.inTransId = inTransId;
	}
	public void setOutTransId(String outTransId) {
		this.outTransId = outTransId;
	}

	/**
	 * searchIndex is never built from the other fields here. It changes only when setSearchIndex
	 * is called, even after qty or the transaction ids change.
	 */
	public String getSearchIndex() {
		return searchIndex;
	}


	public void setQty(java.math.BigDecimal qty) {
		this.qty = qty;
	}


	public void setSearchIndex(String searchIndex) {
		this.searchIndex = searchIndex;
	}





	
}
