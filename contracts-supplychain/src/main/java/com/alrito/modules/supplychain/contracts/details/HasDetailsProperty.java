package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import java.math.BigDecimal;
import java.util.Date;

public interface HasDetailsProperty {

	void clearActivePercentage();

	void clearBox();

	void clearColor();

	void clearInActivePercentage();

	void clearLocator();

	void clearLotId();

	void clearMeasures();

	void clearRevisionId();

	void clearSize();

	void clearSubItem();

	DTOGenericDimensions fetDtoGenericDimensions();

	DTORawQuantity fetchCalculatedQuantity();

	String fetchConsiderActivePercentageType();

	EntityReferenceData fetchItem();

	String fetchLineID();

	DTOUserQuantity fetchQuantity();

	DTOItemSpecificDimensions fetchSpecificDimension();

	boolean fetchWeightSupplement();

	String getId();

	void setExpiryDateLine(Date arg0);

	void setId(String arg0);

	void setLineId(String arg0);

	void setProductionDateLine(Date arg0);

	void updatePrimaryQty(BigDecimal arg0);
}
