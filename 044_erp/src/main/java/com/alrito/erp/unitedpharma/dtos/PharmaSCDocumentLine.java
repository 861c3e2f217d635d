/*
 * One line of a supply-chain document, built on the item DTO so it carries the item fields plus
 * quantity, expiry text and lot. The converting constructor reads these from a DTO line, and
 * copyToDTOLine writes them back: an item reference by id, the quantity and unit, the lot and the
 * parsed expiry.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import java.math.BigDecimal;

public class PharmaSCDocumentLine extends PharmaItem {
	
	private BigDecimal quantity;
	private String expiryDate;
	private String lotId;
	
	public PharmaSCDocumentLine() {
		setAllowedTypes(null);
	}
	
	public PharmaSCDocumentLine(DTOBasicSCDocumentLine line) {
		// The item part is built from the line's nested item reference, or from null when the line
		// has none.
		super(line.getItem() == null ? null : line.getItem().getItem());
		// When a quantity wrapper exists, its inner quantity and primary quantity are expected to
		// be present, since they are read without checks.
		setQuantity(line.getQuantity() == null ? null : line.getQuantity().getQuantity().getPrimeQty().getValue());
		// The unit comes from the line's primary quantity and replaces whatever the item part
		// held.
		setUnit(line.getQuantity() == null ? null : new PharmaFileOrDocReference(line.getQuantity().getQuantity().getPrimeQty().getUom()));
		setExpiryDate(convertDateToString(line.getExpiryDate()));
		setLotId(line.getSpecificDimensions() == null ? null : line.getSpecificDimensions().getLotId());
	}

	// this does not copy the freeline or cancelled...
	public void copyToDTOLine(DTOBasicSCDocumentLine line) {
		// Only the item id is written, under entity type "InvItem"; other item fields are not sent
		// back.
		line.setItem(DTOInvItemRef.fromItem(EntityReferenceData.id("InvItem", this.getNamaId())));
		// This runs before the unit step, which reaches into the quantity structure on the line.
		line.updatePrimaryQty(this.getQuantity());
		// The unit is set only when it has a non-empty id; otherwise the unit already on the line
		// stays.
		if(this.getUnit() != null && ObjectChecker.isNotEmptyOrNull(this.getUnit().getNamaId())) {
			line.getQuantity().getQuantity().getPrimeQty().setUom(EntityReferenceData.id("UOM", this.getUnit().getNamaId()));
		}
		// A missing dimensions holder is created so the lot can be set. A null lot writes null.
		if(line.getSpecificDimensions() == null) {
			line.setSpecificDimensions(new DTOItemSpecificDimensions());
		}
		line.getSpecificDimensions().setLotId(this.getLotId());
		// The expiry text is parsed back into a date by CommonMobileAppsUtil.parseToDate.
		line.setExpiryDate(CommonMobileAppsUtil.parseToDate(this.getExpiryDate()));
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}


	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}
	
}
