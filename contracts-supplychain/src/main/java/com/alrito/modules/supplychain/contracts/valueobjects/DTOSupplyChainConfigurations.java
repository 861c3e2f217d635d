package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEntityTypeLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemLevelLine;
import com.alrito.modules.supplychain.contracts.details.DTOWarehouseLocatorFilterLine;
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
public class DTOSupplyChainConfigurations implements Serializable {

	private Boolean activateFreeItemsOnInvoiceOffers;
	private Boolean activateInvDiscountCalculationFromOffers;
	private Boolean activateInvoiceItemsCountOffers;
	private List<DTOEntityTypeLine> activateRelationshipsOfItemsInNextDocs = new ArrayList<>();
	private String addColorName;
	private String addRevisionName;
	private String addSizeName;
	private Boolean addTotalQtyWithPropertyChange;
	private DTOItemConfigurationDetail analysisSetConfigurations;
	private Boolean applyFreeItemsAutomaticallyWithoutAction;
	private DTOItemConfigurationDetail branchConfigurations;
	private Boolean calculateItemAverageCostWithVotingFile;
	private Date clearSalesPriceListUpdatePricesAfterUpdate;
	private EntityReferenceData collectSimilarLinesOfQualityContDoc;
	private Boolean copyTranAnalysisSetFromItem = false;
	private Boolean copyTranBranchFromItem = false;
	private Boolean copyTranDepartmentFromItem = false;
	private Boolean copyTranSectorFromItem = false;
	private DTOItemConfigurationDetail departmentConfigurations;
	private Boolean doNotCopyCodeWhenConvertToItem;
	private String emptyWeightTimeField;
	private Boolean enableLocatorsFilteringByItemStorageAllocationFiles;
	private List<DTOEntityTypeLine> expandItemAssortmentInDocuments = new ArrayList<>();
	private EntityReferenceData filterItemLevelLinesByUserDimensions;
	private EntityReferenceData filterLocatorBasedOnCustomer;
	private EntityReferenceData filterLocatorBasedOnSubsidiary;
	private EntityReferenceData filterLocatorBasedOnSupplier;
	private String grossWeightTimeField;
	private List<Object> insertN1inPurchaseInvoiceLines = new ArrayList<>();
	private List<Object> insertN1inSalesInvoiceLines = new ArrayList<>();
	private List<Object> insertN2inPurchaseInvoiceLines = new ArrayList<>();
	private List<Object> insertN2inSalesInvoiceLines = new ArrayList<>();
	private List<Object> insertN3inPurchaseInvoiceLines = new ArrayList<>();
	private List<Object> insertN3inSalesInvoiceLines = new ArrayList<>();
	private DTOItemBarcodeSpecs itemBarcodeSpecs1;
	private DTOItemBarcodeSpecs itemBarcodeSpecs2;
	private DTOItemBarcodeSpecs itemBarcodeSpecs3;
	private DTOItemBarcodeSpecs itemBarcodeSpecs4;
	private DTOItemBarcodeSpecs itemBarcodeSpecs5;
	private EntityReferenceData itemButtonHeight;
	private EntityReferenceData itemButtonWidth;
	private List<DTOItemLevelLine> itemLevels = new ArrayList<>();
	private EntityReferenceData linkItemsToCustomers;
	private Boolean linkItemsToMultipleCustomers;
	private Boolean linkItemsToMultipleCustomersWithoutNulls;
	private Boolean linkItemsToMultipleSuppliers;
	private Boolean linkItemsToMultipleSuppliersWithoutNulls;
	private EntityReferenceData linkItemsToSuppliers;
	private EntityReferenceData maxItemButtonsToShowInSearch;
	private BigDecimal measuresFactor;
	private EntityReferenceData onlyAddAltMaterialFoundInIssuedMaterialInAssemblyDocumentWhenCreatingAssemblyAltMaterial;
	private String reservationType;
	private Boolean searchOnItemByBoxOrLot;
	private DTOItemConfigurationDetail sectorConfigurations;
	private Boolean showBOMCoProdsOnlyInAssembly;
	private Boolean showBOMMaterialsOnlyInAssembly;
	private Boolean showItemSelectionDialogIfBarcodeDoesNotExist;
	private BigDecimal showItemSubstituteIfNoQty;
	private Integer showItemsAsButtonsInLastSearchLevel;
	private EntityReferenceData stopUsingAltCodeInItems;
	private EntityReferenceData suggestCodesForRevs;
	private EntityReferenceData suggestCodesForSizAndColor;
	private EntityReferenceData updatePriceAfterUpdatingCustomer;
	private String updatePricesAccordingToLotId;
	private EntityReferenceData updateReservationQtyWithPrimeQtyChange;
	private Boolean useInActiveInSalesPriceListLines;
	private String useStockTakingListViewInsteadOfGrid;
	private List<DTOWarehouseLocatorFilterLine> warehouseLocatorFilters = new ArrayList<>();

	public Boolean getActivateFreeItemsOnInvoiceOffers() {
		return activateFreeItemsOnInvoiceOffers;
	}

	public void setActivateFreeItemsOnInvoiceOffers(Boolean activateFreeItemsOnInvoiceOffers) {
		this.activateFreeItemsOnInvoiceOffers = activateFreeItemsOnInvoiceOffers;
	}

	public Boolean getActivateInvDiscountCalculationFromOffers() {
		return activateInvDiscountCalculationFromOffers;
	}

	public void setActivateInvDiscountCalculationFromOffers(Boolean activateInvDiscountCalculationFromOffers) {
		this.activateInvDiscountCalculationFromOffers = activateInvDiscountCalculationFromOffers;
	}

	public Boolean getActivateInvoiceItemsCountOffers() {
		return activateInvoiceItemsCountOffers;
	}

	public void setActivateInvoiceItemsCountOffers(Boolean activateInvoiceItemsCountOffers) {
		this.activateInvoiceItemsCountOffers = activateInvoiceItemsCountOffers;
	}

	public List<DTOEntityTypeLine> getActivateRelationshipsOfItemsInNextDocs() {
		return activateRelationshipsOfItemsInNextDocs;
	}

	public void setActivateRelationshipsOfItemsInNextDocs(List<DTOEntityTypeLine> activateRelationshipsOfItemsInNextDocs) {
		this.activateRelationshipsOfItemsInNextDocs = activateRelationshipsOfItemsInNextDocs;
	}

	public String getAddColorName() {
		return addColorName;
	}

	public void setAddColorName(String addColorName) {
		this.addColorName = addColorName;
	}

	public String getAddRevisionName() {
		return addRevisionName;
	}

	public void setAddRevisionName(String addRevisionName) {
		this.addRevisionName = addRevisionName;
	}

	public String getAddSizeName() {
		return addSizeName;
	}

	public void setAddSizeName(String addSizeName) {
		this.addSizeName = addSizeName;
	}

	public Boolean getAddTotalQtyWithPropertyChange() {
		return addTotalQtyWithPropertyChange;
	}

	public void setAddTotalQtyWithPropertyChange(Boolean addTotalQtyWithPropertyChange) {
		this.addTotalQtyWithPropertyChange = addTotalQtyWithPropertyChange;
	}

	public DTOItemConfigurationDetail getAnalysisSetConfigurations() {
		return analysisSetConfigurations;
	}

	public void setAnalysisSetConfigurations(DTOItemConfigurationDetail analysisSetConfigurations) {
		this.analysisSetConfigurations = analysisSetConfigurations;
	}

	public Boolean getApplyFreeItemsAutomaticallyWithoutAction() {
		return applyFreeItemsAutomaticallyWithoutAction;
	}

	public void setApplyFreeItemsAutomaticallyWithoutAction(Boolean applyFreeItemsAutomaticallyWithoutAction) {
		this.applyFreeItemsAutomaticallyWithoutAction = applyFreeItemsAutomaticallyWithoutAction;
	}

	public DTOItemConfigurationDetail getBranchConfigurations() {
		return branchConfigurations;
	}

	public void setBranchConfigurations(DTOItemConfigurationDetail branchConfigurations) {
		this.branchConfigurations = branchConfigurations;
	}

	public Boolean getCalculateItemAverageCostWithVotingFile() {
		return calculateItemAverageCostWithVotingFile;
	}

	public void setCalculateItemAverageCostWithVotingFile(Boolean calculateItemAverageCostWithVotingFile) {
		this.calculateItemAverageCostWithVotingFile = calculateItemAverageCostWithVotingFile;
	}

	public Date getClearSalesPriceListUpdatePricesAfterUpdate() {
		return clearSalesPriceListUpdatePricesAfterUpdate;
	}

	public void setClearSalesPriceListUpdatePricesAfterUpdate(Date clearSalesPriceListUpdatePricesAfterUpdate) {
		this.clearSalesPriceListUpdatePricesAfterUpdate = clearSalesPriceListUpdatePricesAfterUpdate;
	}

	public EntityReferenceData getCollectSimilarLinesOfQualityContDoc() {
		return collectSimilarLinesOfQualityContDoc;
	}

	public void setCollectSimilarLinesOfQualityContDoc(EntityReferenceData collectSimilarLinesOfQualityContDoc) {
		this.collectSimilarLinesOfQualityContDoc = collectSimilarLinesOfQualityContDoc;
	}

	public Boolean getCopyTranAnalysisSetFromItem() {
		return copyTranAnalysisSetFromItem;
	}

	public void setCopyTranAnalysisSetFromItem(Boolean copyTranAnalysisSetFromItem) {
		this.copyTranAnalysisSetFromItem = copyTranAnalysisSetFromItem;
	}

	public Boolean getCopyTranBranchFromItem() {
		return copyTranBranchFromItem;
	}

	public void setCopyTranBranchFromItem(Boolean copyTranBranchFromItem) {
		this.copyTranBranchFromItem = copyTranBranchFromItem;
	}

	public Boolean getCopyTranDepartmentFromItem() {
		return copyTranDepartmentFromItem;
	}

	public void setCopyTranDepartmentFromItem(Boolean copyTranDepartmentFromItem) {
		this.copyTranDepartmentFromItem = copyTranDepartmentFromItem;
	}

	public Boolean getCopyTranSectorFromItem() {
		return copyTranSectorFromItem;
	}

	public void setCopyTranSectorFromItem(Boolean copyTranSectorFromItem) {
		this.copyTranSectorFromItem = copyTranSectorFromItem;
	}

	public DTOItemConfigurationDetail getDepartmentConfigurations() {
		return departmentConfigurations;
	}

	public void setDepartmentConfigurations(DTOItemConfigurationDetail departmentConfigurations) {
		this.departmentConfigurations = departmentConfigurations;
	}

	public Boolean getDoNotCopyCodeWhenConvertToItem() {
		return doNotCopyCodeWhenConvertToItem;
	}

	public void setDoNotCopyCodeWhenConvertToItem(Boolean doNotCopyCodeWhenConvertToItem) {
		this.doNotCopyCodeWhenConvertToItem = doNotCopyCodeWhenConvertToItem;
	}

	public String getEmptyWeightTimeField() {
		return emptyWeightTimeField;
	}

	public void setEmptyWeightTimeField(String emptyWeightTimeField) {
		this.emptyWeightTimeField = emptyWeightTimeField;
	}

	public Boolean getEnableLocatorsFilteringByItemStorageAllocationFiles() {
		return enableLocatorsFilteringByItemStorageAllocationFiles;
	}

	public void setEnableLocatorsFilteringByItemStorageAllocationFiles(Boolean enableLocatorsFilteringByItemStorageAllocationFiles) {
		this.enableLocatorsFilteringByItemStorageAllocationFiles = enableLocatorsFilteringByItemStorageAllocationFiles;
	}

	public List<DTOEntityTypeLine> getExpandItemAssortmentInDocuments() {
		return expandItemAssortmentInDocuments;
	}

	public void setExpandItemAssortmentInDocuments(List<DTOEntityTypeLine> expandItemAssortmentInDocuments) {
		this.expandItemAssortmentInDocuments = expandItemAssortmentInDocuments;
	}

	public EntityReferenceData getFilterItemLevelLinesByUserDimensions() {
		return filterItemLevelLinesByUserDimensions;
	}

	public void setFilterItemLevelLinesByUserDimensions(EntityReferenceData filterItemLevelLinesByUserDimensions) {
		this.filterItemLevelLinesByUserDimensions = filterItemLevelLinesByUserDimensions;
	}

	public EntityReferenceData getFilterLocatorBasedOnCustomer() {
		return filterLocatorBasedOnCustomer;
	}

	public void setFilterLocatorBasedOnCustomer(EntityReferenceData filterLocatorBasedOnCustomer) {
		this.filterLocatorBasedOnCustomer = filterLocatorBasedOnCustomer;
	}

	public EntityReferenceData getFilterLocatorBasedOnSubsidiary() {
		return filterLocatorBasedOnSubsidiary;
	}

	public void setFilterLocatorBasedOnSubsidiary(EntityReferenceData filterLocatorBasedOnSubsidiary) {
		this.filterLocatorBasedOnSubsidiary = filterLocatorBasedOnSubsidiary;
	}

	public EntityReferenceData getFilterLocatorBasedOnSupplier() {
		return filterLocatorBasedOnSupplier;
	}

	public void setFilterLocatorBasedOnSupplier(EntityReferenceData filterLocatorBasedOnSupplier) {
		this.filterLocatorBasedOnSupplier = filterLocatorBasedOnSupplier;
	}

	public String getGrossWeightTimeField() {
		return grossWeightTimeField;
	}

	public void setGrossWeightTimeField(String grossWeightTimeField) {
		this.grossWeightTimeField = grossWeightTimeField;
	}

	public List<Object> getInsertN1inPurchaseInvoiceLines() {
		return insertN1inPurchaseInvoiceLines;
	}

	public void setInsertN1inPurchaseInvoiceLines(List<Object> insertN1inPurchaseInvoiceLines) {
		this.insertN1inPurchaseInvoiceLines = insertN1inPurchaseInvoiceLines;
	}

	public List<Object> getInsertN1inSalesInvoiceLines() {
		return insertN1inSalesInvoiceLines;
	}

	public void setInsertN1inSalesInvoiceLines(List<Object> insertN1inSalesInvoiceLines) {
		this.insertN1inSalesInvoiceLines = insertN1inSalesInvoiceLines;
	}

	public List<Object> getInsertN2inPurchaseInvoiceLines() {
		return insertN2inPurchaseInvoiceLines;
	}

	public void setInsertN2inPurchaseInvoiceLines(List<Object> insertN2inPurchaseInvoiceLines) {
		this.insertN2inPurchaseInvoiceLines = insertN2inPurchaseInvoiceLines;
	}

	public List<Object> getInsertN2inSalesInvoiceLines() {
		return insertN2inSalesInvoiceLines;
	}

	public void setInsertN2inSalesInvoiceLines(List<Object> insertN2inSalesInvoiceLines) {
		this.insertN2inSalesInvoiceLines = insertN2inSalesInvoiceLines;
	}

	public List<Object> getInsertN3inPurchaseInvoiceLines() {
		return insertN3inPurchaseInvoiceLines;
	}

	public void setInsertN3inPurchaseInvoiceLines(List<Object> insertN3inPurchaseInvoiceLines) {
		this.insertN3inPurchaseInvoiceLines = insertN3inPurchaseInvoiceLines;
	}

	public List<Object> getInsertN3inSalesInvoiceLines() {
		return insertN3inSalesInvoiceLines;
	}

	public void setInsertN3inSalesInvoiceLines(List<Object> insertN3inSalesInvoiceLines) {
		this.insertN3inSalesInvoiceLines = insertN3inSalesInvoiceLines;
	}

	public DTOItemBarcodeSpecs getItemBarcodeSpecs1() {
		return itemBarcodeSpecs1;
	}

	public void setItemBarcodeSpecs1(DTOItemBarcodeSpecs itemBarcodeSpecs1) {
		this.itemBarcodeSpecs1 = itemBarcodeSpecs1;
	}

	public DTOItemBarcodeSpecs getItemBarcodeSpecs2() {
		return itemBarcodeSpecs2;
	}

	public void setItemBarcodeSpecs2(DTOItemBarcodeSpecs itemBarcodeSpecs2) {
		this.itemBarcodeSpecs2 = itemBarcodeSpecs2;
	}

	public DTOItemBarcodeSpecs getItemBarcodeSpecs3() {
		return itemBarcodeSpecs3;
	}

	public void setItemBarcodeSpecs3(DTOItemBarcodeSpecs itemBarcodeSpecs3) {
		this.itemBarcodeSpecs3 = itemBarcodeSpecs3;
	}

	public DTOItemBarcodeSpecs getItemBarcodeSpecs4() {
		return itemBarcodeSpecs4;
	}

	public void setItemBarcodeSpecs4(DTOItemBarcodeSpecs itemBarcodeSpecs4) {
		this.itemBarcodeSpecs4 = itemBarcodeSpecs4;
	}

	public DTOItemBarcodeSpecs getItemBarcodeSpecs5() {
		return itemBarcodeSpecs5;
	}

	public void setItemBarcodeSpecs5(DTOItemBarcodeSpecs itemBarcodeSpecs5) {
		this.itemBarcodeSpecs5 = itemBarcodeSpecs5;
	}

	public EntityReferenceData getItemButtonHeight() {
		return itemButtonHeight;
	}

	public void setItemButtonHeight(EntityReferenceData itemButtonHeight) {
		this.itemButtonHeight = itemButtonHeight;
	}

	public EntityReferenceData getItemButtonWidth() {
		return itemButtonWidth;
	}

	public void setItemButtonWidth(EntityReferenceData itemButtonWidth) {
		this.itemButtonWidth = itemButtonWidth;
	}

	public List<DTOItemLevelLine> getItemLevels() {
		return itemLevels;
	}

	public void setItemLevels(List<DTOItemLevelLine> itemLevels) {
		this.itemLevels = itemLevels;
	}

	public EntityReferenceData getLinkItemsToCustomers() {
		return linkItemsToCustomers;
	}

	public void setLinkItemsToCustomers(EntityReferenceData linkItemsToCustomers) {
		this.linkItemsToCustomers = linkItemsToCustomers;
	}

	public Boolean getLinkItemsToMultipleCustomers() {
		return linkItemsToMultipleCustomers;
	}

	public void setLinkItemsToMultipleCustomers(Boolean linkItemsToMultipleCustomers) {
		this.linkItemsToMultipleCustomers = linkItemsToMultipleCustomers;
	}

	public Boolean getLinkItemsToMultipleCustomersWithoutNulls() {
		return linkItemsToMultipleCustomersWithoutNulls;
	}

	public void setLinkItemsToMultipleCustomersWithoutNulls(Boolean linkItemsToMultipleCustomersWithoutNulls) {
		this.linkItemsToMultipleCustomersWithoutNulls = linkItemsToMultipleCustomersWithoutNulls;
	}

	public Boolean getLinkItemsToMultipleSuppliers() {
		return linkItemsToMultipleSuppliers;
	}

	public void setLinkItemsToMultipleSuppliers(Boolean linkItemsToMultipleSuppliers) {
		this.linkItemsToMultipleSuppliers = linkItemsToMultipleSuppliers;
	}

	public Boolean getLinkItemsToMultipleSuppliersWithoutNulls() {
		return linkItemsToMultipleSuppliersWithoutNulls;
	}

	public void setLinkItemsToMultipleSuppliersWithoutNulls(Boolean linkItemsToMultipleSuppliersWithoutNulls) {
		this.linkItemsToMultipleSuppliersWithoutNulls = linkItemsToMultipleSuppliersWithoutNulls;
	}

	public EntityReferenceData getLinkItemsToSuppliers() {
		return linkItemsToSuppliers;
	}

	public void setLinkItemsToSuppliers(EntityReferenceData linkItemsToSuppliers) {
		this.linkItemsToSuppliers = linkItemsToSuppliers;
	}

	public EntityReferenceData getMaxItemButtonsToShowInSearch() {
		return maxItemButtonsToShowInSearch;
	}

	public void setMaxItemButtonsToShowInSearch(EntityReferenceData maxItemButtonsToShowInSearch) {
		this.maxItemButtonsToShowInSearch = maxItemButtonsToShowInSearch;
	}

	public BigDecimal getMeasuresFactor() {
		return measuresFactor;
	}

	public void setMeasuresFactor(BigDecimal measuresFactor) {
		this.measuresFactor = measuresFactor;
	}

	public EntityReferenceData getOnlyAddAltMaterialFoundInIssuedMaterialInAssemblyDocumentWhenCreatingAssemblyAltMaterial() {
		return onlyAddAltMaterialFoundInIssuedMaterialInAssemblyDocumentWhenCreatingAssemblyAltMaterial;
	}

	public void setOnlyAddAltMaterialFoundInIssuedMaterialInAssemblyDocumentWhenCreatingAssemblyAltMaterial(EntityReferenceData onlyAddAltMaterialFoundInIssuedMaterialInAssemblyDocumentWhenCreatingAssemblyAltMaterial) {
		this.onlyAddAltMaterialFoundInIssuedMaterialInAssemblyDocumentWhenCreatingAssemblyAltMaterial = onlyAddAltMaterialFoundInIssuedMaterialInAssemblyDocumentWhenCreatingAssemblyAltMaterial;
	}

	public String getReservationType() {
		return reservationType;
	}

	public void setReservationType(String reservationType) {
		this.reservationType = reservationType;
	}

	public Boolean getSearchOnItemByBoxOrLot() {
		return searchOnItemByBoxOrLot;
	}

	public void setSearchOnItemByBoxOrLot(Boolean searchOnItemByBoxOrLot) {
		this.searchOnItemByBoxOrLot = searchOnItemByBoxOrLot;
	}

	public DTOItemConfigurationDetail getSectorConfigurations() {
		return sectorConfigurations;
	}

	public void setSectorConfigurations(DTOItemConfigurationDetail sectorConfigurations) {
		this.sectorConfigurations = sectorConfigurations;
	}

	public Boolean getShowBOMCoProdsOnlyInAssembly() {
		return showBOMCoProdsOnlyInAssembly;
	}

	public void setShowBOMCoProdsOnlyInAssembly(Boolean showBOMCoProdsOnlyInAssembly) {
		this.showBOMCoProdsOnlyInAssembly = showBOMCoProdsOnlyInAssembly;
	}

	public Boolean getShowBOMMaterialsOnlyInAssembly() {
		return showBOMMaterialsOnlyInAssembly;
	}

	public void setShowBOMMaterialsOnlyInAssembly(Boolean showBOMMaterialsOnlyInAssembly) {
		this.showBOMMaterialsOnlyInAssembly = showBOMMaterialsOnlyInAssembly;
	}

	public Boolean getShowItemSelectionDialogIfBarcodeDoesNotExist() {
		return showItemSelectionDialogIfBarcodeDoesNotExist;
	}

	public void setShowItemSelectionDialogIfBarcodeDoesNotExist(Boolean showItemSelectionDialogIfBarcodeDoesNotExist) {
		this.showItemSelectionDialogIfBarcodeDoesNotExist = showItemSelectionDialogIfBarcodeDoesNotExist;
	}

	public BigDecimal getShowItemSubstituteIfNoQty() {
		return showItemSubstituteIfNoQty;
	}

	public void setShowItemSubstituteIfNoQty(BigDecimal showItemSubstituteIfNoQty) {
		this.showItemSubstituteIfNoQty = showItemSubstituteIfNoQty;
	}

	public Integer getShowItemsAsButtonsInLastSearchLevel() {
		return showItemsAsButtonsInLastSearchLevel;
	}

	public void setShowItemsAsButtonsInLastSearchLevel(Integer showItemsAsButtonsInLastSearchLevel) {
		this.showItemsAsButtonsInLastSearchLevel = showItemsAsButtonsInLastSearchLevel;
	}

	public EntityReferenceData getStopUsingAltCodeInItems() {
		return stopUsingAltCodeInItems;
	}

	public void setStopUsingAltCodeInItems(EntityReferenceData stopUsingAltCodeInItems) {
		this.stopUsingAltCodeInItems = stopUsingAltCodeInItems;
	}

	public EntityReferenceData getSuggestCodesForRevs() {
		return suggestCodesForRevs;
	}

	public void setSuggestCodesForRevs(EntityReferenceData suggestCodesForRevs) {
		this.suggestCodesForRevs = suggestCodesForRevs;
	}

	public EntityReferenceData getSuggestCodesForSizAndColor() {
		return suggestCodesForSizAndColor;
	}

	public void setSuggestCodesForSizAndColor(EntityReferenceData suggestCodesForSizAndColor) {
		this.suggestCodesForSizAndColor = suggestCodesForSizAndColor;
	}

	public EntityReferenceData getUpdatePriceAfterUpdatingCustomer() {
		return updatePriceAfterUpdatingCustomer;
	}

	public void setUpdatePriceAfterUpdatingCustomer(EntityReferenceData updatePriceAfterUpdatingCustomer) {
		this.updatePriceAfterUpdatingCustomer = updatePriceAfterUpdatingCustomer;
	}

	public String getUpdatePricesAccordingToLotId() {
		return updatePricesAccordingToLotId;
	}

	public void setUpdatePricesAccordingToLotId(String updatePricesAccordingToLotId) {
		this.updatePricesAccordingToLotId = updatePricesAccordingToLotId;
	}

	public EntityReferenceData getUpdateReservationQtyWithPrimeQtyChange() {
		return updateReservationQtyWithPrimeQtyChange;
	}

	public void setUpdateReservationQtyWithPrimeQtyChange(EntityReferenceData updateReservationQtyWithPrimeQtyChange) {
		this.updateReservationQtyWithPrimeQtyChange = updateReservationQtyWithPrimeQtyChange;
	}

	public Boolean getUseInActiveInSalesPriceListLines() {
		return useInActiveInSalesPriceListLines;
	}

	public void setUseInActiveInSalesPriceListLines(Boolean useInActiveInSalesPriceListLines) {
		this.useInActiveInSalesPriceListLines = useInActiveInSalesPriceListLines;
	}

	public String getUseStockTakingListViewInsteadOfGrid() {
		return useStockTakingListViewInsteadOfGrid;
	}

	public void setUseStockTakingListViewInsteadOfGrid(String useStockTakingListViewInsteadOfGrid) {
		this.useStockTakingListViewInsteadOfGrid = useStockTakingListViewInsteadOfGrid;
	}

	public List<DTOWarehouseLocatorFilterLine> getWarehouseLocatorFilters() {
		return warehouseLocatorFilters;
	}

	public void setWarehouseLocatorFilters(List<DTOWarehouseLocatorFilterLine> warehouseLocatorFilters) {
		this.warehouseLocatorFilters = warehouseLocatorFilters;
	}

	// The configuration holds one measures factor for all entity types and units; unset or zero it is one.
	public BigDecimal calcMeasuresFactorForEntityType(String entityType, EntityReferenceData uom) {
		return com.alrito.common.utilities.ObjectChecker.toOneIfZero(measuresFactor);
	}
}
