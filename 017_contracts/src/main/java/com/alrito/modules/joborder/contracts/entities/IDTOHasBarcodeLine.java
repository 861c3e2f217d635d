/*
 * Declares the per-line contract used with IDTOHasBarcodeDoc.fetchDetails. The fetch and get
 * methods read values from a line: quantities, references, codes, types and remarks. The update
 * and set methods write back to it. How each value is computed or stored is left to the classes
 * that implement it.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import java.math.BigDecimal;

public interface IDTOHasBarcodeLine {
	
	public void updateLineBarcode(String barcode);
	
	public void setId(String id);
	
	public String fetchLineCode();

	public BigDecimal fetchAreaWithQty();

	public DTOInvItemRef getItem();

	public DTOUserQuantity fetchQuantity();

	public BigDecimal fetchAccountingQty();

	public EntityReferenceData fetchSalesOrder();
	public String fetchSpecificCode();

	public DTOOperationValueObject fetchOperation();

	/**
	 * Takes no argument, so an implementation must derive the new measure quantity from the line's
	 * own state.
	 */
	public void updateMeasureQty();

	public void updateJobOrder(EntityReferenceData jobOrder);

	public String fetchLineType();

	public String fetchJoSalesType();
	
	public String fetchTermRemarks();

	public BigDecimal fetchDeliveredQuantity();

	public void updateOperation(EntityReferenceData operation);

	/**
	 * Like updateMeasureQty, takes no input and must recompute from what the line already holds.
	 */
	public void updateOperationsNumber();
	
}
