/*
 * Mobile form of a stock locator that adds the id of its warehouse to the base master-file fields.
 * copyFrom puts the warehouse id on top of the base copy, and createMobileDocFromDTO makes new
 * instances from a DTOLocator.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;

public class MobileLocator extends	MobileMasterFile<DTOLocator> {
	private String warehouseNamaId;

	public MobileLocator() {
		super("Locator");
	}
	
	public MobileLocator(DTOLocator entity) {
		super(entity);
	}

	@Override
	public void copyFrom(DTOLocator dto) {
		super.copyFrom(dto);
		// With no warehouse the id is left unchanged, so on a fresh object it stays null.
		if(dto.getWarehouse()!=null) {
			warehouseNamaId = dto.getWarehouse().getId();
		}
	}

	public String getWarehouseNamaId() {
		return warehouseNamaId;
	}

	public void setWarehouseNamaId(String warehouseNamaId) {
		this.warehouseNamaId = warehouseNamaId;
	}
	
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Throws ClassCastException when handed a DTO other than a DTOLocator.
		return (M) new MobileLocator((DTOLocator) dto);
	}
	
}
