package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import java.math.BigDecimal;
import java.util.Date;

/** A document line with an item, quantities and dimensions; the clear methods empty one specific dimension. */
public interface HasDetailsProperty {

	default void clearActivePercentage() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setActivePerc(null);
	}

	default void clearBox() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setBox(null);
	}

	default void clearColor() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setColor(null);
	}

	default void clearInActivePercentage() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setInactivePerc(null);
	}

	default void clearLocator() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setLocator(null);
	}

	default void clearLotId() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setLotId(null);
	}

	default void clearMeasures() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setMeasures(null);
	}

	default void clearRevisionId() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setRevisionId(null);
	}

	default void clearSize() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setSize(null);
	}

	default void clearSubItem() {
		if (fetchSpecificDimension() != null)
			fetchSpecificDimension().setSubItem(null);
	}

	DTOGenericDimensions fetDtoGenericDimensions();

	DTORawQuantity fetchCalculatedQuantity();

	String fetchConsiderActivePercentageType();

	EntityReferenceData fetchItem();

	String fetchLineID();

	DTOUserQuantity fetchQuantity();

	DTOItemSpecificDimensions fetchSpecificDimension();

	boolean fetchWeightSupplement();

	String getId();

	void setExpiryDateLine(Date expiryDateLine);

	void setId(String id);

	void setLineId(String lineId);

	void setProductionDateLine(Date productionDateLine);

	void updatePrimaryQty(BigDecimal primaryQty);
}
