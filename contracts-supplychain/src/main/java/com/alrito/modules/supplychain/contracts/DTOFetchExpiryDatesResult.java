/*
 * One result row pairing an item reference and lot id with three dates, each bound by JAXB through
 * its accessor pair.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFetchExpiryDatesResult implements Serializable {

	/**
	 * The three Date fields are mutable objects passed in and out as the same instance, so
	 * changing a returned Date changes this row.
	 */
	private Date expiryDate;
	private EntityReferenceData item;
	/**
	 * Plain String, not a reference; null until set.
	 */
	private String lotId;
	private Date productionDate;
	/**
	 * Like the other dates, null when the sender omitted it.
	 */
	private Date retestDate;

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public Date getRetestDate() {
		return retestDate;
	}

	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
	}
}
