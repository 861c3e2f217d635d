/*
 * Write-only contract that lets code fill a return delivery's production type, item, specific
 * dimensions and quantity without knowing which concrete class implements it.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

public interface IDTOProdReturnDelivery {

	void setProdType(String prodType);

	void setItem(DTOInvItemRef item);

	void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions);

	void setQuantity(DTOUserQuantity quantity);

}
