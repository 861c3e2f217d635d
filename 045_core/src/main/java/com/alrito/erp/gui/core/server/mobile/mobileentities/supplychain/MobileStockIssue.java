/*
 * Maps a stock issue document between its DTO and a mobile form, adding customer, supplier and
 * salesman references on top of the generic document mapping. copyFromEntity and copyFrom each
 * read the three references, and copyTo writes them back. The default constructor limits the
 * document to two allowed types.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;

public class MobileStockIssue extends MobileBasicSCDocument<DTOIssueDocument, MobileStockIssueLine> {

	private MobileFileOrDocReference customer;
	private MobileFileOrDocReference supplier;
	private MobileFileOrDocReference salesMan;
	
	public MobileStockIssue() {
	    // When built without a DTO, the allowed document types are limited to StockIssue and
	    // StockIssueReq.
	    setAllowedTypes(CollectionsUtility.asList("StockIssue", "StockIssueReq"));
	}

	public MobileStockIssue(DTOIssueDocument entity) {
		super(entity);
		// The superclass constructor runs first, then copyFromEntity fills the references. That
		// method calls the superclass copyFromEntity again before doing so.
		copyFromEntity(entity);
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileStockIssue((DTOIssueDocument) dto);
	}

	@Override
	public void copyFromEntity(DTOIssueDocument entity) {
		// The superclass copy runs before the null check, so it also receives a null entity. Only
		// the reference reads below are skipped.
		super.copyFromEntity(entity);

		if (entity == null) {
			return;
		}
		// Each reference gets a new wrapper, even when the DTO field is empty.
		setCustomer(new MobileFileOrDocReference(entity.getCustomer()));
		setSupplier(new MobileFileOrDocReference(entity.getSupplier()));
		setSalesMan(new MobileFileOrDocReference(entity.getSalesMan()));
	}

	@Override
	public void copyTo(DTOIssueDocument entity) {
		super.copyTo(entity);

		entity.setCustomer(toEntityRef(getCustomer()));
		entity.setSalesMan(toEntityRef(getSalesMan()));
		entity.setSupplier(toEntityRef(getSupplier()));
	}

	@Override
	public void copyFrom(DTOIssueDocument entity) {
		// Unlike copyFromEntity, this method returns on a null entity before the superclass copy
		// runs.
		if (entity == null) {
			return;
		}
		super.copyFrom(entity);
		setCustomer(new MobileFileOrDocReference(entity.getCustomer()));
		setSupplier(new MobileFileOrDocReference(entity.getSupplier()));
		setSalesMan(new MobileFileOrDocReference(entity.getSalesMan()));
	}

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

	public MobileFileOrDocReference getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(MobileFileOrDocReference salesMan) {
		this.salesMan = salesMan;
	}

}
