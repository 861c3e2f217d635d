package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import java.math.BigDecimal;
import java.util.Date;

public interface IDTOItem {

	EntityReferenceData getAssuranceCheckList();

	EntityReferenceData getBrand();

	EntityReferenceData getCategory1();

	EntityReferenceData getCategory2();

	EntityReferenceData getCategory3();

	EntityReferenceData getCategory4();

	EntityReferenceData getCategory5();

	String getCode();

	EntityReferenceData getConfigurations();

	EntityReferenceData getDefaultDetailData();

	Date getDefaultLeadTime();

	EntityReferenceData getDefaultLocationClass();

	EntityReferenceData getDefaultSupplier();

	Boolean getHasColor();

	Boolean getHasExpiry();

	Boolean getHasLot();

	Boolean getHasPackages();

	Boolean getHasRevisions();

	Boolean getHasSalesCoupons();

	Boolean getHasSerial();

	Boolean getHasSize();

	Boolean getHasTwoSerials();

	String getHasWarrantyCode();

	EntityReferenceData getItemClass1();

	EntityReferenceData getItemClass10();

	EntityReferenceData getItemClass2();

	EntityReferenceData getItemClass3();

	EntityReferenceData getItemClass4();

	EntityReferenceData getItemClass5();

	EntityReferenceData getItemClass6();

	EntityReferenceData getItemClass7();

	EntityReferenceData getItemClass8();

	EntityReferenceData getItemClass9();

	String getItemType();

	BigDecimal getItemWeight();

	EntityReferenceData getKeywordTemplate();

	Boolean getManufacturable();

	Date getManufactureLeadTime();

	EntityReferenceData getMaxPotency();

	EntityReferenceData getMaxYield();

	String getMeasuresType();

	EntityReferenceData getModel();

	String getName1();

	String getName2();

	EntityReferenceData getOverDraftPolicy();

	DTOItemUOM getPrimaryUOM();

	Boolean getPurchasable();

	Date getPurchaseLeadTime();

	EntityReferenceData getQualityCheckList();

	EntityReferenceData getReTestPeriod();

	String getRemarks();

	String getRemarks2();

	String getReservationType();

	Boolean getReturnable();

	String getSafetyStockCalCulationType();

	EntityReferenceData getSecondUOMRequired();

	EntityReferenceData getSecondaryUOM();

	EntityReferenceData getSection();

	Boolean getSellable();

	EntityReferenceData getSlowMovingPeriod();

	EntityReferenceData getStandardMeasures();

	EntityReferenceData getStockAgesPolicy();

	EntityReferenceData getTaxPlan();

	DTOTimePeriod getWarrantyPeriod();

	void setItemClass2(EntityReferenceData itemClass2);

	void setItemClass3(EntityReferenceData itemClass3);

	void setItemClass4(EntityReferenceData itemClass4);

	void setPrimaryUOM(DTOItemUOM primaryUOM);

	void setSection(EntityReferenceData section);
}
