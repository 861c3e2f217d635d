/*
 * Contract for a purchase line: unit and total cost, a reference price, the unit quantity and a
 * free-line flag. It also has seven discount-id update methods, numbered one to seven, each taking
 * a string.
 */
package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public interface IPurchaseLine {

	String calcMasterRowId();

	BigDecimal getRef1Price();

	BigDecimal getTotalCost();

	BigDecimal getUnitCost();

	Boolean isFreeLine();

	void setPrimQtyUom(EntityReferenceData arg0);

	void setTotalCost(BigDecimal arg0);

	void setUnitCost(BigDecimal arg0);

	BigDecimal unitQuantity();

	void updateDiscount1Ids(String arg0);

	void updateDiscount2Ids(String arg0);

	void updateDiscount3Ids(String arg0);

	void updateDiscount4Ids(String arg0);

	void updateDiscount5Ids(String arg0);

	void updateDiscount6Ids(String arg0);

	void updateDiscount7Ids(String arg0);

	void updateQtyVal(BigDecimal arg0);
}
