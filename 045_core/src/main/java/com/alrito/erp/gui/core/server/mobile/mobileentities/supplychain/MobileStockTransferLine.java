/*
 * The mobile form of a stock transfer line, adding destination warehouse and locator references to
 * the shared line conversion. Both references are read from and written to the DTO line through
 * ReflectionUtils, using the names toWarehouse and toLocator instead of typed accessors.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.specialserialization.ReflectionUtils;

public class MobileStockTransferLine extends MobileBasicSCDocumentLine<DTOBasicSCDocumentLine> {
	
	/**
	 * Both references stay null until the setters or the DTO constructor fill them.
	 */
	public MobileStockTransferLine() {
		
	}
	
	public MobileStockTransferLine(DTOBasicSCDocumentLine newDTOLine) {
		super(newDTOLine);
		// The field names are plain strings, so renaming them on the DTO line breaks this
		// silently, with no compile error.
		setToWarehouse(new MobileFileOrDocReference((EntityReferenceData) ReflectionUtils.getFieldValue("toWarehouse", newDTOLine)));
		setToLocator(new MobileFileOrDocReference((EntityReferenceData) ReflectionUtils.getFieldValue("toLocator", newDTOLine)));
	}
	
	@Override
	public void copyToDTOLine(DTOBasicSCDocumentLine dtoLine) {
		super.copyToDTOLine(dtoLine);
		// A new MobileFileOrDocReference instance is created only to call toEntityRef on the held
		// reference; its property names must match the DTO line's field names.
		ReflectionUtils.setProperty(dtoLine, "toWarehouse", new MobileFileOrDocReference().toEntityRef(getToWarehouse()));
		ReflectionUtils.setProperty(dtoLine, "toLocator", new MobileFileOrDocReference().toEntityRef(getToLocator()));
	}


	private MobileFileOrDocReference toWarehouse;
	private MobileFileOrDocReference toLocator;
	
	public MobileFileOrDocReference getToWarehouse() {
		return toWarehouse;
	}

	public void setToWarehouse(MobileFileOrDocReference toWarehouse) {
		this.toWarehouse = toWarehouse;
	}

	public MobileFileOrDocReference getToLocator() {
		return toLocator;
	}

	public void setToLocator(MobileFileOrDocReference toLocator) {
		this.toLocator = toLocator;
	}	
	
}
