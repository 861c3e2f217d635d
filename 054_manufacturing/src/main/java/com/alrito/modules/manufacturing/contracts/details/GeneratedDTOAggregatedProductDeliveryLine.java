/*
 * Abstract delivery line that extends the supply-chain DTOReceiptLine with a production-order
 * reference, an inventory item reference, a user quantity, item-specific dimensions and three
 * dates. Each added field has one getter and setter pair, which JAXB binds under PROPERTY access
 * alongside whatever DTOReceiptLine exposes. Instances exist only through a concrete subclass.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOReceiptLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggregatedProductDeliveryLine extends DTOReceiptLine implements Serializable {

	/**
	 * A single reference, so each line points at exactly one production order or none.
	 */
	private EntityReferenceData productionOrder;
	private EntityReferenceData invItem;
	/**
	 * Same DTOUserQuantity type as the abstract material line.
	 */
	private DTOUserQuantity quantity;
	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * productionDate, expiryDate and retestDate are independent Date values; this class checks no
	 * ordering among them.
	 */
	private Date productionDate;
	private Date expiryDate;
	private Date retestDate;

	/**
	 * No-argument constructor; all added fields start null.
	 */
	public GeneratedDTOAggregatedProductDeliveryLine() {
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Date getRetestDate() {
		return retestDate;
	}

	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
	}

}
