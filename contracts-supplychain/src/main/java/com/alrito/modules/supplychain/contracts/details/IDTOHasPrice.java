package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import java.math.BigDecimal;

public interface IDTOHasPrice {

	BigDecimal fetchPriceFromField(String arg0);

	DTOGenericDimensions getDimensions();

	EntityReferenceData getItem();

	String getItemCode();

	DTOItemSpecificDimensions getItemDimensions();

	DTORawQuantity getQty();

	EntityReferenceData getSelectedforPriceChange();

	void setItem(EntityReferenceData arg0);

	void setItemCode(String arg0);

	void setItemDimensions(DTOItemSpecificDimensions arg0);

	void setQty(DTORawQuantity arg0);

	void updatePrice(BigDecimal arg0, BigDecimal arg1, BigDecimal arg2, BigDecimal arg3, BigDecimal arg4, BigDecimal arg5, BigDecimal arg6, BigDecimal arg7);

	void updatePriceForField(String arg0, BigDecimal arg1);

	void updatePriceForField_ignoringEmptyField(String arg0, BigDecimal arg1);
}
