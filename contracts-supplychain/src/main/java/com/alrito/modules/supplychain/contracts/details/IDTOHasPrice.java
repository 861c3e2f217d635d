package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.specialserialization.ReflectionUtils;
import java.math.BigDecimal;

public interface IDTOHasPrice {

	// The price in the line's property that the field names, as DefaultPrice names defaultPrice.
	default BigDecimal fetchPriceFromField(String fieldId) {
		return (BigDecimal) ReflectionUtils.getFieldValue(fieldId, this);
	}

	DTOGenericDimensions getDimensions();

	EntityReferenceData getItem();

	String getItemCode();

	DTOItemSpecificDimensions getItemDimensions();

	DTORawQuantity getQty();

	EntityReferenceData getSelectedforPriceChange();

	void setItem(EntityReferenceData item);

	void setItemCode(String itemCode);

	void setItemDimensions(DTOItemSpecificDimensions itemDimensions);

	void setQty(DTORawQuantity qty);

	void updatePrice(BigDecimal minPrice, BigDecimal maxPrice, BigDecimal defaultPrice, BigDecimal n1, BigDecimal n2, BigDecimal n3, BigDecimal n4, BigDecimal n5);

	// The field is one of the line's price properties, named by its id.
	default void updatePriceForField(String fieldId, BigDecimal price) {
		ReflectionUtils.setProperty(this, fieldId, price);
	}

	// An empty field id (a destination left unused) sets nothing.
	default void updatePriceForField_ignoringEmptyField(String fieldId, BigDecimal price) {
		if (fieldId != null && !fieldId.isEmpty())
			updatePriceForField(fieldId, price);
	}
}
