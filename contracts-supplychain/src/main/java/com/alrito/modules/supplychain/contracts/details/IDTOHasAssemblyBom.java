/*
 * Lets code get a line's item-specific dimensions through one accessor,
 * fetchItemSpecificDimensions.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

public interface IDTOHasAssemblyBom {

	DTOItemSpecificDimensions fetchItemSpecificDimensions();
}
