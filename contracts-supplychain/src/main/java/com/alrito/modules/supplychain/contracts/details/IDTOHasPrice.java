package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.specialserialization.ReflectionUtils;
import java.math.BigDecimal;

public interface IDTOHasPrice {

	// The price in the line's property that the field names, as DefaultPrice names defaultPrice.
	default BigDecimal fetchPriceFromField(String arg0) {
		return (BigDecimal) ReflectionUtils.getFieldValue(arg0, this);
	}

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

	// The field is one of the line's price properties, named by its id.
	default void updatePriceForField(String arg0, BigDecimal arg1) {
		ReflectionUtils.setProperty(this, arg0, arg1);
	}

	// An empty field id (a destination left unused) sets nothing.
	default void updatePriceForField_ignoringEmptyField(String arg0, BigDecimal arg1) {
		if (arg0 != null && !arg0.isEmpty())
			updatePriceForField(arg0, arg1);
	}
}
