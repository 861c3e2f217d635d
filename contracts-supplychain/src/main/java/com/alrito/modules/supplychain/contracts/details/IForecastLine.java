package com.alrito.modules.supplychain.contracts.details;

import java.math.BigDecimal;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

/**
 * Contract a forecast line meets so shared code can read its customer, supplier, salesman,
 * section, brand, five categories, ten item classes, and fiscal year and period. The same code can
 * also write the line's per-year quantities, prices and change percentages.
 */
public interface IForecastLine {

	EntityReferenceData fetchCustomerClass();

	EntityReferenceData fetchInvoiceClassification();

	EntityReferenceData fetchCustomerOrSupplier();

	EntityReferenceData fetchSalesMan();

	EntityReferenceData fetchItemSection();

	EntityReferenceData fetchBrand();

	EntityReferenceData fetchCategory1();

	EntityReferenceData fetchCategory2();

	EntityReferenceData fetchCategory3();

	EntityReferenceData fetchCategory4();

	EntityReferenceData fetchCategory5();

	EntityReferenceData fetchItemClass1();

	EntityReferenceData fetchItemClass2();

	EntityReferenceData fetchItemClass3();

	EntityReferenceData fetchItemClass4();

	EntityReferenceData fetchItemClass5();

	EntityReferenceData fetchItemClass6();

	EntityReferenceData fetchItemClass7();

	EntityReferenceData fetchItemClass8();

	EntityReferenceData fetchItemClass9();

	EntityReferenceData fetchItemClass10();

	EntityReferenceData getFiscalYear();

	EntityReferenceData getFiscalPeriod();

	/**
	 * The year slots are not uniform. Quantities for years 1, 2, 3 and 6 are BigDecimal setters
	 * only, year 4 uses a DTORawQuantity with a getter, and year 5 has no quantity or price
	 * accessor, so code cannot loop over the years in one way.
	 */
	void setQtyOfYear1(BigDecimal qtyOfYear1);

	void setQtyOfYear2(BigDecimal qtyOfYear2);

	void setQtyOfYear3(BigDecimal qtyOfYear3);

	void setQtyOfYear6(BigDecimal qtyOfYear6);

	DTORawQuantity getQtyOfYear4();

	void setQtyOfYear4(DTORawQuantity qtyOfYear4);

	/**
	 * Prices cover years 1, 2, 3, 4 and 6, each with a getter and a setter.
	 */
	BigDecimal getYearPrice1();

	void setYearPrice1(BigDecimal yearPrice1);

	BigDecimal getYearPrice2();

	void setYearPrice2(BigDecimal yearPrice2);

	BigDecimal getYearPrice3();

	void setYearPrice3(BigDecimal yearPrice3);

	BigDecimal getYearPrice4();

	void setYearPrice4(BigDecimal yearPrice4);

	BigDecimal getYearPrice6();

	void setYearPrice6(BigDecimal yearPrice6);

	/**
	 * Change percentages cover years 2 to 6, including 5, and have setters only.
	 */
	void setChangePercentage2(BigDecimal changePercentage2);

	void setChangePercentage3(BigDecimal changePercentage3);

	void setChangePercentage4(BigDecimal changePercentage4);

	void setChangePercentage5(BigDecimal changePercentage5);

	void setChangePercentage6(BigDecimal changePercentage6);
}
