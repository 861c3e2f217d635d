package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public interface IPurchaseLine {

	String calcMasterRowId();

	BigDecimal getRef1Price();

	BigDecimal getTotalCost();

	BigDecimal getUnitCost();

	Boolean isFreeLine();

	void setPrimQtyUom(EntityReferenceData primQtyUom);

	void setTotalCost(BigDecimal totalCost);

	void setUnitCost(BigDecimal unitCost);

	BigDecimal unitQuantity();

	void updateDiscount1Ids(String discount1Ids);

	void updateDiscount2Ids(String discount2Ids);

	void updateDiscount3Ids(String discount3Ids);

	void updateDiscount4Ids(String discount4Ids);

	void updateDiscount5Ids(String discount5Ids);

	void updateDiscount6Ids(String discount6Ids);

	void updateDiscount7Ids(String discount7Ids);

	void updateQtyVal(BigDecimal qtyVal);
}
