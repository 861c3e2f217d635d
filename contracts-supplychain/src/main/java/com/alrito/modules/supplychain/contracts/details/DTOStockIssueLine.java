/*
 * Stock issue line giving an inventory item reference, a user quantity, item specific dimensions
 * and one extra reference, ref1, on top of DTODetailLineWithAdditional. Each is a separate value
 * object held by reference and exposed through a getter and setter.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockIssueLine extends DTODetailLineWithAdditional implements Serializable {

	private DTOInvItemRef item;
	/**
	 * This is a DTOUserQuantity object rather than a number and is null until set. Readers must
	 * handle a missing quantity, as DTOStockTransferReqLine.checkIfLineSatisfied does with
	 * Optional.
	 */
	private DTOUserQuantity quantity;
	private EntityReferenceData ref1;
	/**
	 * Item specific dimensions only; this line has no generic dimensions field, unlike
	 * DTOStockTransferReqLine.
	 */
	private DTOItemSpecificDimensions specificDimensions;

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}
}
