/*
 * Converts several kinds of stock transfer DTO to one mobile form and back. It holds destination
 * and send-to warehouse and locator references, plus a link to the related issue transfer. Which
 * fields are copied depends on the DTO's runtime type. The constructor and copyTo use the
 * IDTOStockTransfer accessors, while copyFrom reads the four location references by field name
 * through ReflectionUtils. The issue link goes to a different DTO property for DTOStockTransfer
 * than for DTOReceiptStockTransfer.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOReceiptStockTransfer;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTransfer;
import com.alrito.modules.supplychain.contracts.entities.IDTOStockTransfer;
import com.alrito.specialserialization.ReflectionUtils;

public class MobileStockTransfer extends MobileBasicSCDocument<DTOBasicSCDocument, MobileStockTransferLine> {
	
	public MobileStockTransfer() {
		// These four document type names all share this one mobile class.
		setAllowedTypes(CollectionsUtility.asList("StockTransfer", "StockTransferReq", "ReceiptStockTransfer", "IssueStockTransfer"));
	}

	public MobileStockTransfer(DTOBasicSCDocument doc) {
		super(doc);
		// A DTO that does not implement IDTOStockTransfer leaves all four location references null
		// here.
		if(doc instanceof IDTOStockTransfer) {
			IDTOStockTransfer dtoStockTransfer = (IDTOStockTransfer) doc;
			setToWarehouse(new MobileFileOrDocReference(dtoStockTransfer.fetchToWarehouse()));
			setToLocator(new MobileFileOrDocReference(dtoStockTransfer.fetchToLocator()));
			setSendToWarehouse(new MobileFileOrDocReference(dtoStockTransfer.fetchSendToWarehouse()));
			setSendToLocator(new MobileFileOrDocReference(dtoStockTransfer.fetchSendToLocator()));		
		}
	}

	@Override
	public void copyTo(DTOBasicSCDocument doc) {
		super.copyTo(doc);
		// A DTO outside IDTOStockTransfer gets only the base fields, with no location references.
		if(doc instanceof IDTOStockTransfer) {
			IDTOStockTransfer dtoStockTransfer = (IDTOStockTransfer) doc;
			dtoStockTransfer.updateToWarehouse(toEntityRef(getToWarehouse()));
			dtoStockTransfer.updateToLocator(toEntityRef(getToLocator()));	
			dtoStockTransfer.updateSendToWarehouse(toEntityRef(getSendToWarehouse()));
			dtoStockTransfer.updateSendToLocator(toEntityRef(getSendToLocator()));
		}
		// The same issue reference goes to setIssueTransfer on a DTOStockTransfer and to
		// setIssueStockTransfer on a DTOReceiptStockTransfer, and any other DTO type gets none.
		if(doc instanceof DTOStockTransfer) {
			DTOStockTransfer dtoStockTransfer = (DTOStockTransfer) doc;
			dtoStockTransfer.setIssueTransfer(toEntityRef(getIssueTransfer()));
		} 
		else if(doc instanceof DTOReceiptStockTransfer) {
			DTOReceiptStockTransfer dtoReceiptStockTransfer = (DTOReceiptStockTransfer) doc;
			dtoReceiptStockTransfer.setIssueStockTransfer(toEntityRef(getIssueTransfer()));
		}		
	}

	@Override
	public void copyFrom(DTOBasicSCDocument doc) {
		super.copyFrom(doc);
		// A NullPointerException from any statement ends the block at once: references set before
		// it are already replaced, and those after it keep their earlier values.
		try {
			// Fields are looked up by string name, so renaming them on a DTO class breaks this
			// copy without a compile error; each value is cast to EntityReferenceData before it is
			// wrapped.
			setToWarehouse(new MobileFileOrDocReference((EntityReferenceData) ReflectionUtils.getFieldValue("toWarehouse", doc)));
			setSendToWarehouse(new MobileFileOrDocReference((EntityReferenceData) ReflectionUtils.getFieldValue("sendToWarehouse", doc)));
			setToLocator(new MobileFileOrDocReference((EntityReferenceData) ReflectionUtils.getFieldValue("toLocator", doc)));
			setSendToLocator(new MobileFileOrDocReference((EntityReferenceData) ReflectionUtils.getFieldValue("sendToLocator", doc)));
			// This mirrors copyTo: the issue link is read with getIssueTransfer or
			// getIssueStockTransfer, depending on the DTO class.
			if(doc instanceof DTOStockTransfer) {
				DTOStockTransfer dtoStockTransfer  = (DTOStockTransfer) doc;
				setIssueTransfer(new MobileFileOrDocReference(dtoStockTransfer.getIssueTransfer()));
			} 
			else if(doc instanceof DTOReceiptStockTransfer) {
				DTOReceiptStockTransfer dtoReceiptStockTransfer = (DTOReceiptStockTransfer) doc;
				setIssueTransfer(new MobileFileOrDocReference(dtoReceiptStockTransfer.getIssueStockTransfer()));
			}	
		} catch (NullPointerException e) {
			//do nth, some entities don't have these fields
		}		
	}
	
	private MobileFileOrDocReference toWarehouse;	
	private MobileFileOrDocReference sendToWarehouse;	
	private MobileFileOrDocReference sendToLocator;
	private MobileFileOrDocReference toLocator;
	/**
	 * This is filled by copyFrom and written back by copyTo, and only for DTOStockTransfer and
	 * DTOReceiptStockTransfer.
	 */
	private MobileFileOrDocReference issueTransfer;
	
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

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Any DTO that is not a DTOBasicSCDocument throws ClassCastException here, and the cast to
		// M is unchecked.
		return (M) new MobileStockTransfer((DTOBasicSCDocument) dto);
	}
	
	public String fetchToWarehouseId() {
		// Returns null when no destination warehouse reference is held, otherwise that reference's
		// getNamaId.
		return getToWarehouse() != null ? getToWarehouse().getNamaId() : null;
	}

	public MobileFileOrDocReference getIssueTransfer() {
		return issueTransfer;
	}

	public void setIssueTransfer(MobileFileOrDocReference issueTransfer) {
		this.issueTransfer = issueTransfer;
	}

	public MobileFileOrDocReference getSendToWarehouse() {
		return sendToWarehouse;
	}

	public void setSendToWarehouse(MobileFileOrDocReference sendToWarehouse) {
		this.sendToWarehouse = sendToWarehouse;
	}

	public MobileFileOrDocReference getSendToLocator() {
		return sendToLocator;
	}

	public void setSendToLocator(MobileFileOrDocReference sendToLocator) {
		this.sendToLocator = sendToLocator;
	}
	
	
	
}
