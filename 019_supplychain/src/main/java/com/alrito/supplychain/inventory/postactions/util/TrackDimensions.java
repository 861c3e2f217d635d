/*
 * Builds a text key that identifies an inventory line by its item, legal entity and whichever
 * dimensions are marked as cost-tracked, and at the same time copies those same dimension values
 * into a DTOItemDimensions. A TrackDimensions instance holds one boolean flag per dimension, and
 * createLineId reads those flags to decide which segments to append. createCostTrackDimensions
 * fills the flags from the supply-chain module configuration and from an item configuration. The
 * usual order is to build the flags once with createCostTrackDimensions and then pass that
 * instance to createLineId for each line.
 */
package com.alrito.supplychain.inventory.postactions.util;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOItemConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemConfigurationDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;

/**
 * Each flag switches one dimension on or off, both in the key and in the copied DTOItemDimensions;
 * every flag starts as false.
 */
public class TrackDimensions {

	/**
	 * Reads the item and both dimension groups from the line and hands a fresh DTOItemDimensions
	 * to the full overload. The filled instance is not returned, so only the key is kept.
	 */
	public static String createLineId(DTOBasicSCDocumentLine line, TrackDimensions currentTrack) {
		return createLineId(new DTOItemDimensions(), currentTrack, line.fetchItem(), line.getGenericDimensions(),
				line.getSpecificDimensions());
	}

	/**
	 * Segments are joined with "_#_" in a fixed order: item id, legal entity id, then analysis
	 * set, branch, department, color, lot, measures, revision, sector, size, box, warehouse,
	 * locator, active and inactive percentage, and sub item. Two keys match only if the same flags
	 * produced segments in the same order. For example, item id 10, legal entity id 3, only color
	 * tracked and color "Red" gives "10_#_3_#_red". dGridIdInstance is changed in place, and its
	 * fields for untracked dimensions are left as they were.
	 */
	public static String createLineId(DTOItemDimensions dGridIdInstance, TrackDimensions currentTrack,
			EntityReferenceData item, DTOGenericDimensions commonData, DTOItemSpecificDimensions itemDimensions) {
		StringBuilder gridId = new StringBuilder();
		// Item and legal entity are always part of the key, so both must have an id.
		gridId.append(item.getId().toString()).append("_#_").append(commonData.getLegalEntity().getId().toString());
		dGridIdInstance.setItem(item);
		// Creates the two dimension holders when they are missing, so the setters below never run
		// on a null holder.
		if (dGridIdInstance.getGenericDimensions() == null) {
			dGridIdInstance.setGenericDimensions(new DTOGenericDimensions());
		}
		if (dGridIdInstance.getSpecificDimensions() == null) {
			dGridIdInstance.setSpecificDimensions(new DTOItemSpecificDimensions());
		}
		dGridIdInstance.getGenericDimensions().setLegalEntity(commonData.getLegalEntity());
		// Analysis set, branch, department and sector read getId() straight away, so a caller that
		// turns one of these flags on must supply that reference.
		if (currentTrack.isAnalysisSetUsed()) {
			gridId.append("_#_").append(commonData.getAnalysisSet().getId().toString());
			dGridIdInstance.getGenericDimensions().setAnalysisSet(commonData.getAnalysisSet());
		}
		if (currentTrack.isBranchUsed()) {
			gridId.append("_#_").append(commonData.getBranch().getId().toString());
			dGridIdInstance.getGenericDimensions().setBranch(commonData.getBranch());
		}
		if (currentTrack.isDepartmentUsed()) {
			gridId.append("_#_").append(commonData.getDepartment().getId().toString());
			dGridIdInstance.getGenericDimensions().setDepartment(commonData.getDepartment());
		}
		// Text dimensions are lowercased, so values that differ only in case give the same key.
		if (currentTrack.isColorUsed()) {
			gridId.append("_#_").append(ObjectChecker.toStringOrEmpty(itemDimensions.getColor()).toLowerCase());
			dGridIdInstance.getSpecificDimensions().setColor(itemDimensions.getColor());
		}
		if (currentTrack.isLotIdUsed()) {
			gridId.append("_#_").append(ObjectChecker.toStringOrEmpty(itemDimensions.getLotId()).toLowerCase());
			dGridIdInstance.getSpecificDimensions().setLotId(itemDimensions.getLotId());
		}
		if (currentTrack.isMeasuresUsed()) {
			gridId.append("_#_").append(ObjectChecker.toStringOrEmpty(itemDimensions.getMeasures()).toLowerCase());
			dGridIdInstance.getSpecificDimensions().setMeasures(itemDimensions.getMeasures());
		}
		if (currentTrack.isRevisionIdUsed()) {
			gridId.append("_#_").append(ObjectChecker.toStringOrEmpty(itemDimensions.getRevisionId()).toLowerCase());
			dGridIdInstance.getSpecificDimensions().setRevisionId(itemDimensions.getRevisionId());
		}
		if (currentTrack.isSectorUsed()) {
			gridId.append("_#_").append(commonData.getSector().getId().toString());
			dGridIdInstance.getGenericDimensions().setSector(commonData.getSector());
		}
		if (currentTrack.isSizeUsed()) {
			gridId.append("_#_").append(ObjectChecker.toStringOrEmpty(itemDimensions.getSize()).toLowerCase());
			dGridIdInstance.getSpecificDimensions().setSize(itemDimensions.getSize());
		}
		if (currentTrack.isPackagingUsed()) {
			gridId.append("_#_").append(ObjectChecker.toStringOrEmpty(itemDimensions.getBox()).toLowerCase());
			dGridIdInstance.getSpecificDimensions().setBox(itemDimensions.getBox());
		}
		// Warehouse, locator, the two percentages and the sub item add a segment only when their
		// flag is on and a value is present; otherwise they add nothing to the key or to the copy.
		if (currentTrack.isWareHouseUsed() && ObjectChecker.isNotEmptyOrNull(itemDimensions.getWarehouse())) {
			gridId.append("_#_").append(itemDimensions.getWarehouse().getId().toString());
			dGridIdInstance.getSpecificDimensions().setWarehouse(itemDimensions.getWarehouse());
		}
		if (currentTrack.isLocatorUsed() && ObjectChecker.isNotEmptyOrNull(itemDimensions.getLocator())) {
			gridId.append("_#_").append(itemDimensions.getLocator().getId());
			dGridIdInstance.getSpecificDimensions().setLocator(itemDimensions.getLocator());
		}
		if (currentTrack.isActivePercentageUsed() && ObjectChecker.isNotEmptyOrNull(itemDimensions.getActivePerc())) {
			gridId.append("_#_").append(itemDimensions.getActivePerc());
			dGridIdInstance.getSpecificDimensions().setActivePerc(itemDimensions.getActivePerc());
		}
		if (currentTrack.isInactivePercentageUsed() && ObjectChecker.isNotEmptyOrNull(itemDimensions.getInactivePerc())) {
			gridId.append("_#_").append(itemDimensions.getInactivePerc());
			dGridIdInstance.getSpecificDimensions().setInactivePerc(itemDimensions.getInactivePerc());
		}
		if (currentTrack.isSubItemUsed() && ObjectChecker.isNotEmptyOrNull(itemDimensions.getSubItem())) {
			gridId.append("_#_").append(itemDimensions.getSubItem().getId());
			dGridIdInstance.getSpecificDimensions().setSubItem(itemDimensions.getSubItem());
		}
		// The result depends on the flag state at call time, so changing a flag between calls
		// changes the keys of lines that are otherwise the same.
		return gridId.toString();
	}

	/**
	 * Analysis set, branch, department and sector take their flags from the module-wide
	 * "supplychain" configuration, and the other dimensions take theirs from inventoryConfig.
	 * Locator has no entry here, so its flag keeps its default of false unless a caller sets it.
	 */
	public static TrackDimensions createCostTrackDimensions(DTOItemConfigurations inventoryConfig) {
		TrackDimensions trackDimensions = new TrackDimensions();
		// Fetched on each call from the action context, not cached in this class.
		DTOSupplyChainConfigurations SupplyChainConfigurationsCache = ActionContextUtils
				.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		trackDimensions.setAnalysisSetUsed(
				trackCost(SupplyChainConfigurationsCache.getAnalysisSetConfigurations()));
		trackDimensions.setBranchUsed(
				trackCost(SupplyChainConfigurationsCache.getBranchConfigurations()));
		trackDimensions.setDepartmentUsed(
				trackCost(SupplyChainConfigurationsCache.getDepartmentConfigurations()));
		trackDimensions.setSectorUsed(
				trackCost(SupplyChainConfigurationsCache.getSectorConfigurations()));
		// Warehouse uses a single boolean from the item configuration instead of a configuration
		// detail, and isTrue decides the flag.
		trackDimensions.setWareHouseUsed(
				ObjectChecker.isTrue(inventoryConfig.getTrackCostOnWares()));
		trackDimensions.setColorUsed(
				trackCost(inventoryConfig.getColorConfigurations()));
		trackDimensions.setLotIdUsed(
				trackCost(inventoryConfig.getLotIdConfigurations()));
		trackDimensions.setMeasuresUsed(
				trackCost(inventoryConfig.getMeasuresConfigurations()));
		trackDimensions.setRevisionIdUsed(
				trackCost(inventoryConfig.getRevisionIdConfigurations()));
		trackDimensions.setSizeUsed(
				trackCost(inventoryConfig.getSizeConfigurations()));
		trackDimensions.setPackagingUsed(
				trackCost(inventoryConfig.getPackagingConfigurations()));
		trackDimensions.setSerialNumberUsed(
				trackCost(inventoryConfig.getSerialNumberConfigurations()));
		trackDimensions.setActivePercentageUsed(
				trackCost(inventoryConfig.getActivePercentConfig()));
		trackDimensions.setInactivePercentageUsed(
				trackCost(inventoryConfig.getInActivePercentConfig()));
		trackDimensions.setSubItemUsed(
				trackCost(inventoryConfig.getSubItemConfig()));
		return trackDimensions;
	}

	/**
	 * Treats a missing detail or a missing trackCost value as false, so an unconfigured dimension
	 * is never tracked. For example, a null detail returns false, and a detail whose trackCost is
	 * true returns true.
	 */
	private static boolean trackCost(DTOItemConfigurationDetail configurationDetail) {
		if (configurationDetail == null || configurationDetail.getTrackCost() == null) {
			return false;
		}
		return configurationDetail.getTrackCost();

	}

	private boolean sectorUsed = false;
	private boolean branchUsed = false;
	private boolean analysisSetUsed = false;
	private boolean departmentUsed = false;
	private boolean wareHouseUsed = false;
	/**
	 * Only setLocatorUsed sets this flag; the factory method never assigns it.
	 */
	private boolean locatorUsed = false;
	private boolean colorUsed = false;
	private boolean sizeUsed = false;
	private boolean revisionIdUsed = false;
	private boolean lotIdUsed = false;
	private boolean serialNumberUsed = false;
	private boolean measuresUsed = false;
	private boolean packagingUsed = false;
	private boolean activePercentageUsed = false;
	private boolean inactivePercentageUsed = false;
	private boolean subItemUsed = false;

	public boolean isSectorUsed() {
		return sectorUsed;
	}

	public void setSectorUsed(boolean sectorUsed) {
		this.sectorUsed = sectorUsed;
	}

	public boolean isBranchUsed() {
		return branchUsed;
	}

	public void setBranchUsed(boolean branchUsed) {
		this.branchUsed = branchUsed;
	}

	public boolean isAnalysisSetUsed() {
		return analysisSetUsed;
	}

	public void setAnalysisSetUsed(boolean analysisSetUsed) {
		this.analysisSetUsed = analysisSetUsed;
	}

	public boolean isDepartmentUsed() {
		return departmentUsed;
	}

	public void setDepartmentUsed(boolean departmentUsed) {
		this.departmentUsed = departmentUsed;
	}

	public boolean isWareHouseUsed() {
		return wareHouseUsed;
	}

	public void setWareHouseUsed(boolean wareHouseUsed) {
		this.wareHouseUsed = wareHouseUsed;
	}

	public boolean isColorUsed() {
		return colorUsed;
	}

	public void setColorUsed(boolean colorUsed) {
		this.colorUsed = colorUsed;
	}

	public boolean isSizeUsed() {
		return sizeUsed;
	}

	public void setSizeUsed(boolean sizeUsed) {
		this.sizeUsed = sizeUsed;
	}

	public boolean isRevisionIdUsed() {
		return revisionIdUsed;
	}

	public void setRevisionIdUsed(boolean revisionIdUsed) {
		this.revisionIdUsed = revisionIdUsed;
	}

	public boolean isLotIdUsed() {
		return lotIdUsed;
	}

	public void setLotIdUsed(boolean lotIdUsed) {
		this.lotIdUsed = lotIdUsed;
	}

	public boolean isSerialNumberUsed() {
		return serialNumberUsed;
	}

	public void setSerialNumberUsed(boolean serialNumberUsed) {
		this.serialNumberUsed = serialNumberUsed;
	}

	public boolean isMeasuresUsed() {
		return measuresUsed;
	}

	public void setMeasuresUsed(boolean measuresUsed) {
		this.measuresUsed = measuresUsed;
	}

	public boolean isPackagingUsed() {
		return packagingUsed;
	}

	public void setPackagingUsed(boolean packagingUsed) {
		this.packagingUsed = packagingUsed;
	}

	/**
	 * createLineId checks this flag together with a present locator before it appends the locator
	 * id.
	 */
	public boolean isLocatorUsed() {
		return locatorUsed;
	}

	public void setLocatorUsed(boolean locatorUsed) {
		this.locatorUsed = locatorUsed;
	}

	public boolean isActivePercentageUsed() {
		return activePercentageUsed;
	}

	public void setActivePercentageUsed(boolean activePercentageUsed) {
		this.activePercentageUsed = activePercentageUsed;
	}

	public boolean isInactivePercentageUsed() {
		return inactivePercentageUsed;
	}

	public void setInactivePercentageUsed(boolean inactivePercentageUsed) {
		this.inactivePercentageUsed = inactivePercentageUsed;
	}

	public boolean isSubItemUsed() {
		return subItemUsed;
	}

	/**
	 * Turns the sub item segment on or off for later createLineId calls on this instance; the
	 * segment still needs a present sub item value.
	 */
	public void setSubItemUsed(boolean subItemUsed) {
		this.subItemUsed = subItemUsed;
	}
}
