/*
 * Converts a stock receipt between its receipt DTO and its mobile form, adding customer, supplier
 * and purchases man references to the shared supply-chain document conversion. Reading goes
 * through copyFromEntity or copyFrom: each lets the base class copy its part, then wraps each DTO
 * reference in a new MobileFileOrDocReference. Writing goes through copyTo, which turns each one
 * back into an entity reference with toEntityRef. createMobileDocFromDTO lets generic code build
 * the mobile form from a DTO without naming this class.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.entities.DTOReceiptDocument;

public class MobileStockReceipt extends MobileBasicSCDocument<DTOReceiptDocument, MobileStockReceiptLine> {
	
	/**
	 * Only the no-argument constructor limits the document to these two receipt type names.
	 */
	public MobileStockReceipt() {
		setAllowedTypes(CollectionsUtility.asList("StockReceipt", "StockReceiptReq"));
	}

	public MobileStockReceipt(DTOReceiptDocument doc) {
		super(doc);
		// The base constructor runs first, then this override fills the three party references
		// from the same DTO.
		copyFromEntity(doc);
	}

	@Override
	public void copyFromEntity(DTOReceiptDocument doc) {
		super.copyFromEntity(doc);
		// The base copy runs before this check, so the base class still sees a null DTO, and the
		// three party references keep whatever values they had.
		if (doc == null)
			return;
		setCustomer(new MobileFileOrDocReference(doc.getCustomer()));
		setSupplier(new MobileFileOrDocReference(doc.getSupplier()));		
		setPurchasesMan(new MobileFileOrDocReference(doc.getPurchasesMan()));		
	}
	
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// The cast throws ClassCastException for any DTO that is not a DTOReceiptDocument, and the
		// cast to M is unchecked.
		return (M) new MobileStockReceipt((DTOReceiptDocument) dto);
	}
	@Override
	public void copyTo(DTOReceiptDocument doc) {
		super.copyTo(doc);
		doc.setCustomer(toEntityRef(getCustomer()));
		doc.setPurchasesMan(toEntityRef(getPurchasesMan()));
		doc.setSupplier(toEntityRef(getSupplier()));
	}

	@Override
	public void copyFrom(DTOReceiptDocument doc) {
		// Unlike copyFromEntity, this returns on a null DTO before the base copy runs.
		if (doc == null)
			return;
		super.copyFrom(doc);
		setCustomer(new MobileFileOrDocReference(doc.getCustomer()));
		setSupplier(new MobileFileOrDocReference(doc.getSupplier()));		
		setPurchasesMan(new MobileFileOrDocReference(doc.getPurchasesMan()));		
	}
	
	private MobileFileOrDocReference customer;
	private MobileFileOrDocReference supplier;
	private MobileFileOrDocReference purchasesMan;	
	
	public MobileFileOrDocReference getCustomer() {
		return customer;
	}
	public void setCustomer(MobileFileOrDocReference customer) {
		this.customer = customer;
	}
	public MobileFileOrDocReference getSupplier() {
		return supplier;
	}
	public void setSupplier(MobileFileOrDocReference supplier) {
		this.supplier = supplier;
	}
	public MobileFileOrDocReference getPurchasesMan() {
		return purchasesMan;
	}
	public void setPurchasesMan(MobileFileOrDocReference purchasesMan) {
		this.purchasesMan = purchasesMan;
	}
	
}
