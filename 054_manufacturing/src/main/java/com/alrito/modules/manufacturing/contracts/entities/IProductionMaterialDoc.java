/*
 * Contract for production material documents. Each one exposes work-center, production-order and
 * warehouse references, its detail lines, and item-specific dimensions. fetchDetails is generic,
 * so the caller's target type chooses the line subtype.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.IProductionMaterialLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import java.util.List;

public interface IProductionMaterialDoc {

	EntityReferenceData getWorkCenter();

	EntityReferenceData getProductionOrder();

	EntityReferenceData getWarehouse();
	
	<T extends IProductionMaterialLine>List<T> fetchDetails();
	
	DTOItemSpecificDimensions getSpecificDimensions();
}
