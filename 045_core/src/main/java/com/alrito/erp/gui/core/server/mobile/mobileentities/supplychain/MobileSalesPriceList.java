/*
 * Wraps a mobile-app sales price list and its lines, mapping each DTO detail to a
 * MobileSalesPriceListLine and back. copyFrom rebuilds the line list from the DTO. copyTo clears
 * the DTO details and recreates one detail for each mobile line, in list order.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.supplychain.contracts.details.DTOMobileAppSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.entities.DTOMobileAppSalesPriceList;

import java.util.ArrayList;
import java.util.List;

public class MobileSalesPriceList extends MobileMasterFile<DTOMobileAppSalesPriceList> {

	private List<MobileSalesPriceListLine> lines = new ArrayList<>();

	public MobileSalesPriceList() {
		// The no-argument form passes the entity type name to the superclass instead of a DTO.
		super("MobileAppSalesPriceList");
	}

	public MobileSalesPriceList(DTOMobileAppSalesPriceList entity) {
		super(entity);
		for (DTOMobileAppSalesPriceListLine line : entity.getDetails()) {
			getLines().add(new MobileSalesPriceListLine(line));
		}
	}

	@Override
	public void copyFrom(DTOMobileAppSalesPriceList entity) {
		super.copyFrom(entity);
		// A new list replaces the old one, so lines from an earlier copy do not stay behind.
		setLines(new ArrayList<>());
		for (DTOMobileAppSalesPriceListLine line : entity.getDetails()) {
			getLines().add(new MobileSalesPriceListLine(line));
		}
	}

	@Override
	public void copyTo(DTOMobileAppSalesPriceList entity) {
		super.copyTo(entity);
		// Clearing first means the DTO ends up with exactly the mobile lines. A null or empty line
		// list leaves it with no details.
		entity.getDetails().clear();

		if (ObjectChecker.isNotEmptyOrNull(getLines())) {
			for (MobileSalesPriceListLine line : getLines()) {
				DTOMobileAppSalesPriceListLine listLine = new DTOMobileAppSalesPriceListLine();
				// The detail is added to the DTO before it is filled, and then filled in place
				// through the same reference.
				entity.getDetails().add(listLine);
				line.copyToDTOLine(listLine);
			}
		}
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileSalesPriceList((DTOMobileAppSalesPriceList) dto);
	}

	public List<MobileSalesPriceListLine> getLines() {
		return lines;
	}

	public void setLines(List<MobileSalesPriceListLine> lines) {
		this.lines = lines;
	}
}
