/*
 * Wraps a service-center sales order for the mobile layer, adding sale type, licensee and car
 * insurance price to the fields MobileSISalesDoc handles. copyFromEntity fills these from a
 * DTOSISalesOrder after the parent copies its own fields, and copyTo writes them back, also parent
 * first. Lines that are sales order lines become MobileSISalesOrderLine objects, so their
 * insurance data travels with the order.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesOrder;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import java.math.BigDecimal;

public class MobileSISalesOrder extends MobileSISalesDoc<DTOSISalesOrder, MobileSISalesOrderLine> {

	private String saleType;
	private MobileFileOrDocReference licensee;
	private BigDecimal carInsurancePrice;

	/**
	 * Only this constructor limits the allowed types, to the single entry "SISalesOrder"; the DTO
	 * constructor leaves that to the parent.
	 */
	public MobileSISalesOrder() {
		super();
		setAllowedTypes(CollectionsUtility.asList("SISalesOrder"));
	}

	public MobileSISalesOrder(DTOSISalesOrder dto) {
		super(dto);
	}

	@Override
	public void copyTo(DTOSISalesOrder dto) {
		super.copyTo(dto);
		// Each field passes the mobile value first and the DTO's current value second; licensee
		// goes through toEntityRef and the "not empty" variant instead of a plain null test.
		dto.setSaleType(ObjectChecker.getFirstNotNullObj(getSaleType(), dto.getSaleType()));
		dto.setLicensee(ObjectChecker.getFirstNotEmptyObj(toEntityRef(getLicensee()), dto.getLicensee()));
		dto.setCarInsurancePrice(ObjectChecker.getFirstNotNullObj(getCarInsurancePrice(), dto.getCarInsurancePrice()));
	}

	@Override
	public void copyFromEntity(DTOSISalesOrder dto) {
		super.copyFromEntity(dto);
		// The parent copy runs before this check, so it also receives a null DTO; only this
		// class's fields are skipped.
		if (dto == null) {
			return;
		}
		setSaleType(dto.getSaleType());
		setLicensee(new MobileFileOrDocReference(dto.getLicensee()));
		setCarInsurancePrice(dto.getCarInsurancePrice());
	}

	@Override
	public MobileSISalesOrderLine createLineFrom(DTOBasicSCDocumentLine line) {
		if (line instanceof DTOSISalesOrderLine) {
			DTOSISalesOrderLine dtoSISalesOrderLine = (DTOSISalesOrderLine) line;
			return new MobileSISalesOrderLine(dtoSISalesOrderLine);
		}
		return super.createLineFrom(line);
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dtoResult) {
		// Unchecked casts: a result that is not a DTOSISalesOrder throws ClassCastException here.
		return (M) new MobileSISalesOrder((DTOSISalesOrder) dtoResult);
	}

	public String getSaleType() {
		return saleType;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public MobileFileOrDocReference getLicensee() {
		return licensee;
	}

	public void setLicensee(MobileFileOrDocReference licensee) {
		this.licensee = licensee;
	}

	public BigDecimal getCarInsurancePrice() {
		return carInsurancePrice;
	}

	public void setCarInsurancePrice(BigDecimal carInsurancePrice) {
		this.carInsurancePrice = carInsurancePrice;
	}
}
