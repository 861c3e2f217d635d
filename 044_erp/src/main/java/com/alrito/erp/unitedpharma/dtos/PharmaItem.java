/*
 * Item master-file DTO that adds the current price, one unit reference and a second remarks field
 * to the fields of PharmaMasterFile. copyFrom first lets the parent copy the common fields and
 * then fills these three.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;

import java.math.BigDecimal;

public class PharmaItem extends PharmaMasterFile<DTOInvItem> {

	private BigDecimal price;
	private PharmaFileOrDocReference unit;
	private String remarks2;
	/**
	 * The no-arg form tags the instance with entity type "InvItem".
	 */
	public PharmaItem() {
		super("InvItem");
	}
	
	public PharmaItem(DTOInvItem entity) {
		super(entity);
	}

	public PharmaItem(EntityReferenceData ref) {
		super(ref);
	}

	@Override
	public void copyFrom(DTOInvItem entity) {
		super.copyFrom(entity);
		setPrice(entity.getCurrentPrice());
		DTOItemUOM primaryUOM = entity.getPrimaryUOM();
		// The unit is the default sales unit when it is not null, otherwise the base unit. The
		// entity must carry a primary UOM here, since it is read without a check.
		setUnit(new PharmaFileOrDocReference((EntityReferenceData) ObjectChecker.getFirstNotNullObj(primaryUOM.getDefaultSalesUnit(), primaryUOM.getBaseUnit())));
		setRemarks2(entity.getRemarks2());
	}
	
	@Override
	public <M extends PharmaBaseEntity, DTO extends BaseEntityDTO> M createPharmaDocFromDTO(DTO dto) {
		return (M)new PharmaItem((DTOInvItem) dto);
	}
	
	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public PharmaFileOrDocReference getUnit() {
		return unit;
	}
	public void setUnit(PharmaFileOrDocReference unit) {
		this.unit = unit;
	}
	
	public String getRemarks2() {
		return remarks2;
	}
	public void setRemarks2(String remarks2) {
		this.remarks2 = remarks2;
	}

}
