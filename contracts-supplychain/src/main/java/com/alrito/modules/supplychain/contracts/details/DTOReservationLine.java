/*
 * Extends DTOBasicSCDocumentLine with the item, quantity, dates, dimensions and source line of a
 * reservation. Besides the plain getter/setter pairs bound to XML, updateNulls replaces a missing
 * item or quantity with new empty objects. After updateNulls runs, getItem and getQuantity no
 * longer return null.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReservationLine extends DTOBasicSCDocumentLine implements Serializable {

	/**
	 * expiryDate, productionDate and retestDate are independent, and no order among them is
	 * checked. Each setter keeps the caller's mutable Date.
	 */
	private Date expiryDate;
	private DTOInvItemRef item;
	private Date productionDate;
	private DTOUserQuantity quantity;
	private String remarks;
	private Date retestDate;
	/**
	 * A plain text id; nothing here checks that it names an existing line.
	 */
	private String sourceLineId;
	private DTOItemSpecificDimensions specificDimensions;

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Date getRetestDate() {
		return retestDate;
	}

	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	/**
	 * Only item and quantity are filled; the dates, remarks, sourceLineId and specificDimensions
	 * stay null. Calling it again keeps the objects already present instead of replacing them.
	 */
	public void updateNulls() {
		if (getItem() == null)
			setItem(new DTOInvItemRef());
		if (getQuantity() == null)
			setQuantity(new DTOUserQuantity());
		// Runs after the null check above, so quantity cannot be null at this point; filling the
		// quantity's own parts is delegated to DTOUserQuantity.
		getQuantity().updateNulls();
	}
}
