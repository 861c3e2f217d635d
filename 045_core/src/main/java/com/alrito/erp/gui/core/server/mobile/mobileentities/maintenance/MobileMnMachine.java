/*
 * Builds a mobile view of a maintenance machine from its DTO: serial number, category reference
 * and three dates converted to strings. The class maps only from the DTO and declares no
 * write-back.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;

public class MobileMnMachine extends MobileMasterFile<DTOMnMachine> {
	private String serialNumber;

	private MobileFileOrDocReference mnMachineCategory;

	private String saleDate;

	private String manufacturingDate;

	private String defaultWarrantyStartDate;

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public MobileFileOrDocReference getMnMachineCategory() {
		return mnMachineCategory;
	}

	public void setMnMachineCategory(MobileFileOrDocReference mnMachineCategory) {
		this.mnMachineCategory = mnMachineCategory;
	}

	public String getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(String saleDate) {
		this.saleDate = saleDate;
	}

	public String getManufacturingDate() {
		return manufacturingDate;
	}

	public void setManufacturingDate(String manufacturingDate) {
		this.manufacturingDate = manufacturingDate;
	}

	public String getDefaultWarrantyStartDate() {
		return defaultWarrantyStartDate;
	}

	public void setDefaultWarrantyStartDate(String defaultWarrantyStartDate) {
		this.defaultWarrantyStartDate = defaultWarrantyStartDate;
	}

	public MobileMnMachine() {
		// The no-arg constructor fixes the entity type to "MnMachine".
		super("MnMachine");
	}

	public MobileMnMachine(DTOMnMachine machine) {
		super(machine);
		// A null machine leaves every field of this class unset after super. This case arises in
		// MobileMnOrderMachineLine, which passes whatever its lookup returned.
		if (machine == null)
			return;

		setSerialNumber(machine.getSerialNumber());
		setMnMachineCategory(new MobileFileOrDocReference(machine.getMachineCategory()));

		// Sale, manufacturing and warranty-start dates become strings through the base
		// convertDateToString.
		setSaleDate(convertDateToString(machine.getSaleDate()));
		setManufacturingDate(convertDateToString(machine.getManufacturingDate()));
		setDefaultWarrantyStartDate(convertDateToString(machine.getDefaultWarrantyStartDate()));

	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Unchecked cast: the caller must pass a DTOMnMachine.
		return (M) new MobileMnMachine((DTOMnMachine) dto);
	}

}
