/*
 * Common read and write view of a production material line, letting generic code read an item, its
 * dimensions, quantity, operation and lot dates from one line and set them on another. The setters
 * mirror the getters, so values can be copied between implementations through this interface
 * alone.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import java.util.Date;

public interface IProductionMaterialLine extends DTOIHasOperationSeq {

	public String getId();

	public DTOInvItemRef getItem();

	public DTOItemSpecificDimensions getSpecificDimensions();

	/**
	 * Redeclared from DTOIHasOperationSeq; both declarations share one signature, so an
	 * implementation provides a single method.
	 */
	public Integer getOperationSeq();

	/**
	 * The operation reference and operationSeq are separate properties; nothing in this contract
	 * keeps them consistent.
	 */
	public EntityReferenceData getOperation();

	public DTOUserQuantity getQuantity();

	public Date getProductionDate();

	public Date getExpiryDate();

	public Date getRetestDate();

	public DTOGenericDimensions getGenericDimensions();

	/**
	 * The only string identifier with a setter here, since getId has no matching setter in this
	 * interface.
	 */
	public String getSourceLineId();

	public void setSourceLineId(String id);

	public void setItem(DTOInvItemRef item);

	public void setSpecificDimensions(DTOItemSpecificDimensions itemDimensions);

	public void setOperationSeq(Integer operationSeq);

	public void setOperation(EntityReferenceData operation);

	public void setQuantity(DTOUserQuantity quantity);

	public void setProductionDate(Date date);

	public void setExpiryDate(Date date);

	public void setRetestDate(Date date);

	public void setGenericDimensions(DTOGenericDimensions dimensions);

}
