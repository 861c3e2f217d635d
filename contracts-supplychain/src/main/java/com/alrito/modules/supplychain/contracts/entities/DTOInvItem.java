package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.HasDTODimensionsRef;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.valueobjects.DTOMobileShopCountryConfig;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevision;
import com.alrito.modules.supplychain.contracts.details.DTOPrimaryItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizesAndColors;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvItem extends MasterFileDTO implements Serializable, HasDTODimensionsRef, IDTOItem {

	private EntityReferenceData assuranceCheckList;
	private DTOLargeData attachment;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private EntityReferenceData brand;
	private EntityReferenceData category1;
	private EntityReferenceData category2;
	private EntityReferenceData category3;
	private EntityReferenceData category4;
	private EntityReferenceData category5;
	private EntityReferenceData configurations;
	private BigDecimal currentPrice;
	private EntityReferenceData deAssemblyBomMethod;
	private EntityReferenceData defaultDetailData;
	private Date defaultLeadTime;
	private EntityReferenceData defaultLocationClass;
	private EntityReferenceData defaultSupplier;
	private Boolean hasColor;
	private Boolean hasExpiry;
	private Boolean hasLot;
	private Boolean hasMeasures;
	private Boolean hasPackages;
	private Boolean hasRevisions;
	private Boolean hasSalesCoupons;
	private Boolean hasSerial;
	private Boolean hasSize;
	private Boolean hasTwoSerials;
	private String hasWarrantyCode;
	private EntityReferenceData itemClass1;
	private EntityReferenceData itemClass10;
	private EntityReferenceData itemClass2;
	private EntityReferenceData itemClass3;
	private EntityReferenceData itemClass4;
	private EntityReferenceData itemClass5;
	private EntityReferenceData itemClass6;
	private EntityReferenceData itemClass7;
	private EntityReferenceData itemClass8;
	private EntityReferenceData itemClass9;
	private String itemType;
	private BigDecimal itemWeight;
	private EntityReferenceData keywordTemplate;
	private Boolean manufacturable;
	private Date manufactureLeadTime;
	private EntityReferenceData maxPotency;
	private EntityReferenceData maxYield;
	private String measuresType;
	private EntityReferenceData model;
	private EntityReferenceData overDraftPolicy;
	private DTOItemUOM primaryUOM;
	private List<DTOPrimaryItemUOMLine> primaryUnits = new ArrayList<>();
	private Boolean purchasable;
	private Date purchaseLeadTime;
	private EntityReferenceData qualityCheckList;
	private EntityReferenceData reTestPeriod;
	private String remarks2;
	private String reservationType;
	private Boolean returnable;
	private List<DTOItemRevision> revisions = new ArrayList<>();
	private String safetyStockCalCulationType;
	private EntityReferenceData secondUOMRequired;
	private EntityReferenceData secondaryUOM;
	private EntityReferenceData section;
	private Boolean sellable;
	private List<DTOSizesAndColors> sizesAndColors = new ArrayList<>();
	private EntityReferenceData slowMovingPeriod;
	private EntityReferenceData standardMeasures;
	private EntityReferenceData stockAgesPolicy;
	private EntityReferenceData taxPlan;
	private DTOTimePeriod warrantyPeriod;

	public EntityReferenceData getAssuranceCheckList() {
		return assuranceCheckList;
	}

	public void setAssuranceCheckList(EntityReferenceData assuranceCheckList) {
		this.assuranceCheckList = assuranceCheckList;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public EntityReferenceData getBrand() {
		return brand;
	}

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public EntityReferenceData getCategory1() {
		return category1;
	}

	public void setCategory1(EntityReferenceData category1) {
		this.category1 = category1;
	}

	public EntityReferenceData getCategory2() {
		return category2;
	}

	public void setCategory2(EntityReferenceData category2) {
		this.category2 = category2;
	}

	public EntityReferenceData getCategory3() {
		return category3;
	}

	public void setCategory3(EntityReferenceData category3) {
		this.category3 = category3;
	}

	public EntityReferenceData getCategory4() {
		return category4;
	}

	public void setCategory4(EntityReferenceData category4) {
		this.category4 = category4;
	}

	public EntityReferenceData getCategory5() {
		return category5;
	}

	public void setCategory5(EntityReferenceData category5) {
		this.category5 = category5;
	}

	public EntityReferenceData getConfigurations() {
		return configurations;
	}

	public void setConfigurations(EntityReferenceData configurations) {
		this.configurations = configurations;
	}

	public BigDecimal getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(BigDecimal currentPrice) {
		this.currentPrice = currentPrice;
	}

	public EntityReferenceData getDeAssemblyBomMethod() {
		return deAssemblyBomMethod;
	}

	public void setDeAssemblyBomMethod(EntityReferenceData deAssemblyBomMethod) {
		this.deAssemblyBomMethod = deAssemblyBomMethod;
	}

	public EntityReferenceData getDefaultDetailData() {
		return defaultDetailData;
	}

	public void setDefaultDetailData(EntityReferenceData defaultDetailData) {
		this.defaultDetailData = defaultDetailData;
	}

	public Date getDefaultLeadTime() {
		return defaultLeadTime;
	}

	public void setDefaultLeadTime(Date defaultLeadTime) {
		this.defaultLeadTime = defaultLeadTime;
	}

	public EntityReferenceData getDefaultLocationClass() {
		return defaultLocationClass;
	}

	public void setDefaultLocationClass(EntityReferenceData defaultLocationClass) {
		this.defaultLocationClass = defaultLocationClass;
	}

	public EntityReferenceData getDefaultSupplier() {
		return defaultSupplier;
	}

	public void setDefaultSupplier(EntityReferenceData defaultSupplier) {
		this.defaultSupplier = defaultSupplier;
	}

	public Boolean getHasColor() {
		return hasColor;
	}

	public void setHasColor(Boolean hasColor) {
		this.hasColor = hasColor;
	}

	public Boolean getHasExpiry() {
		return hasExpiry;
	}

	public void setHasExpiry(Boolean hasExpiry) {
		this.hasExpiry = hasExpiry;
	}

	public Boolean getHasLot() {
		return hasLot;
	}

	public void setHasLot(Boolean hasLot) {
		this.hasLot = hasLot;
	}

	public Boolean getHasMeasures() {
		return hasMeasures;
	}

	public void setHasMeasures(Boolean hasMeasures) {
		this.hasMeasures = hasMeasures;
	}

	public Boolean getHasPackages() {
		return hasPackages;
	}

	public void setHasPackages(Boolean hasPackages) {
		this.hasPackages = hasPackages;
	}

	public Boolean getHasRevisions() {
		return hasRevisions;
	}

	public void setHasRevisions(Boolean hasRevisions) {
		this.hasRevisions = hasRevisions;
	}

	public Boolean getHasSalesCoupons() {
		return hasSalesCoupons;
	}

	public void setHasSalesCoupons(Boolean hasSalesCoupons) {
		this.hasSalesCoupons = hasSalesCoupons;
	}

	public Boolean getHasSerial() {
		return hasSerial;
	}

	public void setHasSerial(Boolean hasSerial) {
		this.hasSerial = hasSerial;
	}

	public Boolean getHasSize() {
		return hasSize;
	}

	public void setHasSize(Boolean hasSize) {
		this.hasSize = hasSize;
	}

	public Boolean getHasTwoSerials() {
		return hasTwoSerials;
	}

	public void setHasTwoSerials(Boolean hasTwoSerials) {
		this.hasTwoSerials = hasTwoSerials;
	}

	public String getHasWarrantyCode() {
		return hasWarrantyCode;
	}

	public void setHasWarrantyCode(String hasWarrantyCode) {
		this.hasWarrantyCode = hasWarrantyCode;
	}

	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}

	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public EntityReferenceData getItemClass10() {
		return itemClass10;
	}

	public void setItemClass10(EntityReferenceData itemClass10) {
		this.itemClass10 = itemClass10;
	}

	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public EntityReferenceData getItemClass3() {
		return itemClass3;
	}

	public void setItemClass3(EntityReferenceData itemClass3) {
		this.itemClass3 = itemClass3;
	}

	public EntityReferenceData getItemClass4() {
		return itemClass4;
	}

	public void setItemClass4(EntityReferenceData itemClass4) {
		this.itemClass4 = itemClass4;
	}

	public EntityReferenceData getItemClass5() {
		return itemClass5;
	}

	public void setItemClass5(EntityReferenceData itemClass5) {
		this.itemClass5 = itemClass5;
	}

	public EntityReferenceData getItemClass6() {
		return itemClass6;
	}

	public void setItemClass6(EntityReferenceData itemClass6) {
		this.itemClass6 = itemClass6;
	}

	public EntityReferenceData getItemClass7() {
		return itemClass7;
	}

	public void setItemClass7(EntityReferenceData itemClass7) {
		this.itemClass7 = itemClass7;
	}

	public EntityReferenceData getItemClass8() {
		return itemClass8;
	}

	public void setItemClass8(EntityReferenceData itemClass8) {
		this.itemClass8 = itemClass8;
	}

	public EntityReferenceData getItemClass9() {
		return itemClass9;
	}

	public void setItemClass9(EntityReferenceData itemClass9) {
		this.itemClass9 = itemClass9;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public BigDecimal getItemWeight() {
		return itemWeight;
	}

	public void setItemWeight(BigDecimal itemWeight) {
		this.itemWeight = itemWeight;
	}

	public EntityReferenceData getKeywordTemplate() {
		return keywordTemplate;
	}

	public void setKeywordTemplate(EntityReferenceData keywordTemplate) {
		this.keywordTemplate = keywordTemplate;
	}

	public Boolean getManufacturable() {
		return manufacturable;
	}

	public void setManufacturable(Boolean manufacturable) {
		this.manufacturable = manufacturable;
	}

	public Date getManufactureLeadTime() {
		return manufactureLeadTime;
	}

	public void setManufactureLeadTime(Date manufactureLeadTime) {
		this.manufactureLeadTime = manufactureLeadTime;
	}

	public EntityReferenceData getMaxPotency() {
		return maxPotency;
	}

	public void setMaxPotency(EntityReferenceData maxPotency) {
		this.maxPotency = maxPotency;
	}

	public EntityReferenceData getMaxYield() {
		return maxYield;
	}

	public void setMaxYield(EntityReferenceData maxYield) {
		this.maxYield = maxYield;
	}

	public String getMeasuresType() {
		return measuresType;
	}

	public void setMeasuresType(String measuresType) {
		this.measuresType = measuresType;
	}

	public EntityReferenceData getModel() {
		return model;
	}

	public void setModel(EntityReferenceData model) {
		this.model = model;
	}

	public EntityReferenceData getOverDraftPolicy() {
		return overDraftPolicy;
	}

	public void setOverDraftPolicy(EntityReferenceData overDraftPolicy) {
		this.overDraftPolicy = overDraftPolicy;
	}

	public DTOItemUOM getPrimaryUOM() {
		return primaryUOM;
	}

	public void setPrimaryUOM(DTOItemUOM primaryUOM) {
		this.primaryUOM = primaryUOM;
	}

	public List<DTOPrimaryItemUOMLine> getPrimaryUnits() {
		return primaryUnits;
	}

	public void setPrimaryUnits(List<DTOPrimaryItemUOMLine> primaryUnits) {
		this.primaryUnits = primaryUnits;
	}

	public Boolean getPurchasable() {
		return purchasable;
	}

	public void setPurchasable(Boolean purchasable) {
		this.purchasable = purchasable;
	}

	public Date getPurchaseLeadTime() {
		return purchaseLeadTime;
	}

	public void setPurchaseLeadTime(Date purchaseLeadTime) {
		this.purchaseLeadTime = purchaseLeadTime;
	}

	public EntityReferenceData getQualityCheckList() {
		return qualityCheckList;
	}

	public void setQualityCheckList(EntityReferenceData qualityCheckList) {
		this.qualityCheckList = qualityCheckList;
	}

	public EntityReferenceData getReTestPeriod() {
		return reTestPeriod;
	}

	public void setReTestPeriod(EntityReferenceData reTestPeriod) {
		this.reTestPeriod = reTestPeriod;
	}

	public String getRemarks2() {
		return remarks2;
	}

	public void setRemarks2(String remarks2) {
		this.remarks2 = remarks2;
	}

	public String getReservationType() {
		return reservationType;
	}

	public void setReservationType(String reservationType) {
		this.reservationType = reservationType;
	}

	public Boolean getReturnable() {
		return returnable;
	}

	public void setReturnable(Boolean returnable) {
		this.returnable = returnable;
	}

	public List<DTOItemRevision> getRevisions() {
		return revisions;
	}

	public void setRevisions(List<DTOItemRevision> revisions) {
		this.revisions = revisions;
	}

	public String getSafetyStockCalCulationType() {
		return safetyStockCalCulationType;
	}

	public void setSafetyStockCalCulationType(String safetyStockCalCulationType) {
		this.safetyStockCalCulationType = safetyStockCalCulationType;
	}

	public EntityReferenceData getSecondUOMRequired() {
		return secondUOMRequired;
	}

	public void setSecondUOMRequired(EntityReferenceData secondUOMRequired) {
		this.secondUOMRequired = secondUOMRequired;
	}

	public EntityReferenceData getSecondaryUOM() {
		return secondaryUOM;
	}

	public void setSecondaryUOM(EntityReferenceData secondaryUOM) {
		this.secondaryUOM = secondaryUOM;
	}

	public EntityReferenceData getSection() {
		return section;
	}

	public void setSection(EntityReferenceData section) {
		this.section = section;
	}

	public Boolean getSellable() {
		return sellable;
	}

	public void setSellable(Boolean sellable) {
		this.sellable = sellable;
	}

	public List<DTOSizesAndColors> getSizesAndColors() {
		return sizesAndColors;
	}

	public void setSizesAndColors(List<DTOSizesAndColors> sizesAndColors) {
		this.sizesAndColors = sizesAndColors;
	}

	public EntityReferenceData getSlowMovingPeriod() {
		return slowMovingPeriod;
	}

	public void setSlowMovingPeriod(EntityReferenceData slowMovingPeriod) {
		this.slowMovingPeriod = slowMovingPeriod;
	}

	public EntityReferenceData getStandardMeasures() {
		return standardMeasures;
	}

	public void setStandardMeasures(EntityReferenceData standardMeasures) {
		this.standardMeasures = standardMeasures;
	}

	public EntityReferenceData getStockAgesPolicy() {
		return stockAgesPolicy;
	}

	public void setStockAgesPolicy(EntityReferenceData stockAgesPolicy) {
		this.stockAgesPolicy = stockAgesPolicy;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}

	public BigDecimal calcBaseInUOM(BigDecimal baseQuantity, EntityReferenceData uom) {
		// A base quantity expressed in the given unit.
		if (baseQuantity == null)
			return BigDecimal.ZERO;
		return baseQuantity.divide(rateToBase(uom), 6, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
	}

	public EntityReferenceData calcPrimaryUOM(Object unitSetting) {
		// The unit of the item's units that the setting names (base, default sales or purchase,
		// reporting unit), else the base unit.
		if (getPrimaryUOM() == null)
			return null;
		if (unitSetting != null) {
			String name = unitSetting.toString();
			Object unit = com.alrito.specialserialization.ReflectionUtils.getFieldValue(Character.toLowerCase(name.charAt(0)) + name.substring(1), getPrimaryUOM());
			if (unit instanceof EntityReferenceData ref)
				return ref;
		}
		return getPrimaryUOM().getBaseUnit();
	}

	public BigDecimal calcQtyInBase(DTORawQuantity quantity) {
		// The quantity times the rate to base of its unit; a unit the item doesn't list counts as the base.
		if (quantity == null || quantity.getValue() == null)
			return BigDecimal.ZERO;
		return quantity.getValue().multiply(rateToBase(quantity.getUom()));
	}

	public String fetchColor(EntityReferenceData color) {
		// A colour reference stands for the colour of its code.
		return color == null ? null : color.getCode();
	}

	public String fetchColorName(String color) {
		for (DTOSizesAndColors line : getSizesAndColors())
			if (color != null && color.equals(line.getColor()))
				return line.getColorName();
		return null;
	}

	public String fetchLevelID(String itemLevel) {
		// The level names the entity type of one of the item's references, such as ItemClass1.
		Object level = com.alrito.specialserialization.ReflectionUtils.getFieldValue(DTOMobileShopCountryConfig.itemFieldOfLevel(itemLevel), this);
		return level instanceof EntityReferenceData reference ? reference.getId() : null;
	}

	public String fetchRevisionName(String revisionId) {
		for (DTOItemRevision revision : getRevisions())
			if (revisionId != null && revisionId.equals(revision.getRevisionId()))
				return revision.getRevisionName();
		return null;
	}

	public String fetchSize(EntityReferenceData size) {
		// A size reference stands for the size of its code.
		return size == null ? null : size.getCode();
	}

	public String fetchSizeName(String size) {
		for (DTOSizesAndColors line : getSizesAndColors())
			if (size != null && size.equals(line.getSize()))
				return line.getSizeName();
		return null;
	}

	private BigDecimal rateToBase(EntityReferenceData uom) {
		if (uom != null)
			for (DTOPrimaryItemUOMLine line : getPrimaryUnits())
				if (line.getUom() != null && java.util.Objects.equals(line.getUom().getId(), uom.getId()) && line.getRateToBase() != null
						&& line.getRateToBase().signum() != 0)
					return line.getRateToBase();
		return BigDecimal.ONE;
	}
}
