/*
 * Contract for DTOs that expose the id of their source BOM line and accept item-specific
 * dimensions.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

public interface DTOCreatedFromBomLine {

	public String getCreatedFromBomLineId();

	public void setSpecificDimensions(DTOItemSpecificDimensions dtoItemSpecificDimensions);

}
