/*
 * Holds a flat set of manufacturing settings, each in a private field with a matching getter and
 * setter and no logic between them. JAXB reads and writes the class as an XML root through those
 * accessor pairs, and Java serialization writes the same fields. Every flag is a boxed Boolean, so
 * a setting can be true, false or null. A new instance holds null in every field, and so does any
 * setting missing from the input. The four string settings and the one reference setting are
 * neither checked nor defaulted here, so the code that reads them must do all validation.
 */
package com.alrito.modules.manufacturing.contracts.common;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With XmlAccessType.PROPERTY, JAXB binds the public getter and setter pairs rather than the
 * private fields, and each XML element name comes from the accessor name: getUseLotInMRP and
 * setUseLotInMRP map to useLotInMRP. Renaming one half of a pair, or leaving out a setter, changes
 * or drops that element for XML that has already been written. A new setting therefore needs its
 * field, getter and setter added together.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManufacturingConfiguration implements Serializable {

	/**
	 * Each flag is a Boolean object, not a primitive, so an unset value stays null instead of
	 * reading as false. A caller that writes if (config.getUseLotInMRP()) unboxes the value and
	 * throws NullPointerException when the setting was never supplied, while
	 * Boolean.TRUE.equals(config.getUseLotInMRP()) treats null as false.
	 */
	private Boolean addManualOverQtyIncludingPercToProductionOrderComponents;
	private Boolean allowEmptyItemInBom;
	private Boolean allowEmptyItemInBomDetailsIfComponentClassExist;
	private Boolean allowIncludingProductInBom;
	private Boolean allowMultipleForecastsForSameScenarioAndPeriod;
	private Boolean allowReCountToExceedWCResCount;
	private Boolean allowSavingMultipleProductionExecutionsTogether;
	private Boolean canIssueMaterialsMoreThanOrderQties;
	/**
	 * These seven consider...InMRPBOMAndRoutingSearch flags cover active percent, box, color,
	 * inactive percent, lot, revision and size, which are the same attributes as the use...InMRP
	 * flags below. They are stored independently, so setting one member of such a pair never
	 * changes the other.
	 */
	private Boolean considerActivePercInMRPBOMAndRoutingSearch;
	private Boolean considerBoxInMRPBOMAndRoutingSearch;
	private Boolean considerColorInMRPBOMAndRoutingSearch;
	private Boolean considerInActivePercInMRPBOMAndRoutingSearch;
	private Boolean considerLotIdInMRPBOMAndRoutingSearch;
	private Boolean considerRevisionIdInMRPBOMAndRoutingSearch;
	private Boolean considerSizeInMRPBOMAndRoutingSearch;
	private Boolean copyOnlyManualLinesWhenFromDocProductionOrder;
	private Boolean copyWarehouseFromPOrderToRMR;
	private Boolean doNotAddDefaultBomIfMoreThanOneFoundedForSameItem;
	private Boolean doNotCalcRMIFromProductionOrder;
	private Boolean doNotCopyWarehouseFromBOMHeader;
	private Boolean doNotSaveQcDocFromProdOrExecProdIfNoQcList;
	private Boolean doNotSuggestFromTimeInExecution;
	private Boolean doNotUpdateAfterQtyUpdateInProductionOrdersIfManualIsNotZero;
	private Boolean finishedProductQtyDefault1;
	private Boolean insertFinishedProductInFromDocOrOriginDoc;
	/**
	 * The two invert flags are separate fields with no link between them, and nothing in this
	 * class changes any percentage. Setting one leaves the other as it was, including null.
	 */
	private Boolean invertPotencyPercentage;
	private Boolean invertYieldPercentage;
	private Boolean preventRMRtoRMWhichNotIssuedToPO;
	private Boolean pullAllQtyInAutoRawMaterialsIssue;
	private Boolean removeSelectionsInMrpDocAfterGeneration;
	private Boolean resVoucherBasedOntimeTotime;
	private Boolean subtractLinesQtiesFromOperationCalculatedQties;
	private Boolean useActivePercentInMRP;
	private Boolean useAvgForNotIssued;
	private Boolean useBoxInMRP;
	/**
	 * The ...InMRP and ...InRMRV flags form parallel sets for box, color, lot, revision and size,
	 * but each is its own field. Enabling useBoxInMRP leaves useBoxInRMRV unchanged, so a change
	 * meant to affect both places must set both.
	 */
	private Boolean useBoxInRMRV;
	private Boolean useColorInMRP;
	private Boolean useColorInRMRV;
	private Boolean useInActivePercentInMRP;
	private Boolean useLotInMRP;
	private Boolean useLotInRMRV;
	/**
	 * The measure, sub-item, active percent and inactive percent settings exist only in the
	 * ...InMRP form and have no ...InRMRV counterpart.
	 */
	private Boolean useMeasureInMRP;
	private Boolean useProductionMovementSysEntry;
	private Boolean useRawMaterialDocsWithInitialOrder;
	private Boolean useRevisionInMRP;
	private Boolean useRevisionInRMRV;
	private Boolean useSizeInMRP;
	private Boolean useSizeInRMRV;
	private Boolean useSubItemInMRP;
	private Boolean useToOperationForRate;
	private Boolean useToQuantityInExecution;
	/**
	 * This is the only field whose type is neither Boolean nor String. Its setter stores the
	 * object it is given, so the configuration and the caller share that object afterwards.
	 */
	private EntityReferenceData lotAutoCodingCriteria;
	/**
	 * The string settings accept any text, including empty text and null. Nothing here limits them
	 * to a fixed set of values, so a mistyped value is kept exactly as given and only shows up
	 * where it is read.
	 */
	private String defaultIssueType;
	private String forcastingPeriod;
	private String unitUsedForMRP;
	private String uomUsedInProdOrderTotalQty;

	/**
	 * Like every getter in the class, this returns the stored field unchanged, which is null until
	 * the setter has run or unmarshalling has supplied the element.
	 */
	public Boolean getAddManualOverQtyIncludingPercToProductionOrderComponents() {
		return addManualOverQtyIncludingPercToProductionOrderComponents;
	}

	public Boolean getAllowEmptyItemInBom() {
		return this.allowEmptyItemInBom;
	}

	public Boolean getAllowEmptyItemInBomDetailsIfComponentClassExist() {
		return this.allowEmptyItemInBomDetailsIfComponentClassExist;
	}

	public Boolean getAllowIncludingProductInBom() {
		return this.allowIncludingProductInBom;
	}

	public Boolean getAllowMultipleForecastsForSameScenarioAndPeriod() {
		return allowMultipleForecastsForSameScenarioAndPeriod;
	}

	public Boolean getAllowReCountToExceedWCResCount() {
		return allowReCountToExceedWCResCount;
	}

	public Boolean getAllowSavingMultipleProductionExecutionsTogether() {
		return allowSavingMultipleProductionExecutionsTogether;
	}

	/**
	 * Returns the stored flag as it is. A null result means the setting was never given, and the
	 * reader decides whether null counts as allowed or not.
	 */
	public Boolean getCanIssueMaterialsMoreThanOrderQties() {
		return canIssueMaterialsMoreThanOrderQties;
	}

	public Boolean getConsiderActivePercInMRPBOMAndRoutingSearch() {
		return considerActivePercInMRPBOMAndRoutingSearch;
	}

	public Boolean getConsiderBoxInMRPBOMAndRoutingSearch() {
		return considerBoxInMRPBOMAndRoutingSearch;
	}

	public Boolean getConsiderColorInMRPBOMAndRoutingSearch() {
		return considerColorInMRPBOMAndRoutingSearch;
	}

	public Boolean getConsiderInActivePercInMRPBOMAndRoutingSearch() {
		return considerInActivePercInMRPBOMAndRoutingSearch;
	}

	public Boolean getConsiderLotIdInMRPBOMAndRoutingSearch() {
		return considerLotIdInMRPBOMAndRoutingSearch;
	}

	public Boolean getConsiderRevisionIdInMRPBOMAndRoutingSearch() {
		return considerRevisionIdInMRPBOMAndRoutingSearch;
	}

	public Boolean getConsiderSizeInMRPBOMAndRoutingSearch() {
		return considerSizeInMRPBOMAndRoutingSearch;
	}

	public Boolean getCopyOnlyManualLinesWhenFromDocProductionOrder() {
		return copyOnlyManualLinesWhenFromDocProductionOrder;
	}

	public Boolean getCopyWarehouseFromPOrderToRMR() {
		return this.copyWarehouseFromPOrderToRMR;
	}

	/**
	 * Any of three values can come back here: true, false or null. Code that branches only on true
	 * and false must handle null first.
	 */
	public Boolean getDoNotAddDefaultBomIfMoreThanOneFoundedForSameItem() {
		return doNotAddDefaultBomIfMoreThanOneFoundedForSameItem;
	}

	public Boolean getDoNotCalcRMIFromProductionOrder() {
		return doNotCalcRMIFromProductionOrder;
	}

	public Boolean getDoNotCopyWarehouseFromBOMHeader() {
		return this.doNotCopyWarehouseFromBOMHeader;
	}

	public Boolean getDoNotSaveQcDocFromProdOrExecProdIfNoQcList() {
		return doNotSaveQcDocFromProdOrExecProdIfNoQcList;
	}

	public Boolean getDoNotSuggestFromTimeInExecution() {
		return doNotSuggestFromTimeInExecution;
	}

	public Boolean getDoNotUpdateAfterQtyUpdateInProductionOrdersIfManualIsNotZero() {
		return doNotUpdateAfterQtyUpdateInProductionOrdersIfManualIsNotZero;
	}

	/**
	 * Returns the flag and not a quantity. Nothing in this class sets or computes any quantity.
	 */
	public Boolean getFinishedProductQtyDefault1() {
		return finishedProductQtyDefault1;
	}

	public Boolean getInsertFinishedProductInFromDocOrOriginDoc() {
		return insertFinishedProductInFromDocOrOriginDoc;
	}

	/**
	 * Returns only the stored flag. Any inverting of a percentage happens in the code that reads
	 * this value, not here.
	 */
	public Boolean getInvertPotencyPercentage() {
		return invertPotencyPercentage;
	}

	public Boolean getInvertYieldPercentage() {
		return invertYieldPercentage;
	}

	public Boolean getPreventRMRtoRMWhichNotIssuedToPO() {
		return preventRMRtoRMWhichNotIssuedToPO;
	}

	public Boolean getPullAllQtyInAutoRawMaterialsIssue() {
		return pullAllQtyInAutoRawMaterialsIssue;
	}

	public Boolean getRemoveSelectionsInMrpDocAfterGeneration() {
		return removeSelectionsInMrpDocAfterGeneration;
	}

	public Boolean getResVoucherBasedOntimeTotime() {
		return resVoucherBasedOntimeTotime;
	}

	public Boolean getSubtractLinesQtiesFromOperationCalculatedQties() {
		return subtractLinesQtiesFromOperationCalculatedQties;
	}

	public Boolean getUseActivePercentInMRP() {
		return useActivePercentInMRP;
	}

	public Boolean getUseAvgForNotIssued() {
		return useAvgForNotIssued;
	}

	/**
	 * The box flag for the ...InMRP set. Its ...InRMRV counterpart is read separately through
	 * getUseBoxInRMRV.
	 */
	public Boolean getUseBoxInMRP() {
		return useBoxInMRP;
	}

	public Boolean getUseBoxInRMRV() {
		return useBoxInRMRV;
	}

	public Boolean getUseColorInMRP() {
		return useColorInMRP;
	}

	public Boolean getUseColorInRMRV() {
		return useColorInRMRV;
	}

	public Boolean getUseInActivePercentInMRP() {
		return useInActivePercentInMRP;
	}

	/**
	 * The MRP lot flag is kept apart from getUseLotInRMRV and
	 * getConsiderLotIdInMRPBOMAndRoutingSearch, and each can hold a different value.
	 */
	public Boolean getUseLotInMRP() {
		return useLotInMRP;
	}

	public Boolean getUseLotInRMRV() {
		return this.useLotInRMRV;
	}

	public Boolean getUseMeasureInMRP() {
		return useMeasureInMRP;
	}

	public Boolean getUseProductionMovementSysEntry() {
		return useProductionMovementSysEntry;
	}

	public Boolean getUseRawMaterialDocsWithInitialOrder() {
		return useRawMaterialDocsWithInitialOrder;
	}

	public Boolean getUseRevisionInMRP() {
		return useRevisionInMRP;
	}

	public Boolean getUseRevisionInRMRV() {
		return this.useRevisionInRMRV;
	}

	public Boolean getUseSizeInMRP() {
		return useSizeInMRP;
	}

	public Boolean getUseSizeInRMRV() {
		return this.useSizeInRMRV;
	}

	public Boolean getUseSubItemInMRP() {
		return useSubItemInMRP;
	}

	public Boolean getUseToOperationForRate() {
		return useToOperationForRate;
	}

	public Boolean getUseToQuantityInExecution() {
		return useToQuantityInExecution;
	}

	/**
	 * Returns the same object the setter stored, not a copy. A caller that changes it changes this
	 * configuration for every other reader holding the instance.
	 */
	public EntityReferenceData getLotAutoCodingCriteria() {
		return this.lotAutoCodingCriteria;
	}

	/**
	 * The string getters return the text exactly as stored. No trimming, case folding or fallback
	 * value is applied, so an empty string and null reach callers as two different results.
	 */
	public String getDefaultIssueType() {
		return defaultIssueType;
	}

	public String getForcastingPeriod() {
		return forcastingPeriod;
	}

	/**
	 * Returns the stored unit text without checking it against any list of units.
	 */
	public String getUnitUsedForMRP() {
		return this.unitUsedForMRP;
	}

	public String getUomUsedInProdOrderTotalQty() {
		return uomUsedInProdOrderTotalQty;
	}

	/**
	 * Setters assign their argument without any check. Passing null returns a setting to unset,
	 * and JAXB leaves null properties out when marshalling, so the element then disappears from
	 * the written XML.
	 */
	public void setAddManualOverQtyIncludingPercToProductionOrderComponents(
			Boolean addManualOverQtyIncludingPercToProductionOrderComponents) {
		this.addManualOverQtyIncludingPercToProductionOrderComponents = addManualOverQtyIncludingPercToProductionOrderComponents;
	}

	public void setAllowEmptyItemInBom(Boolean allowEmptyItemInBom) {
		this.allowEmptyItemInBom = allowEmptyItemInBom;
	}

	public void setAllowEmptyItemInBomDetailsIfComponentClassExist(Boolean allowEmptyItemInBomDetailsIfComponentClassExist) {
		this.allowEmptyItemInBomDetailsIfComponentClassExist = allowEmptyItemInBomDetailsIfComponentClassExist;
	}

	public void setAllowIncludingProductInBom(Boolean allowIncludingProductInBom) {
		this.allowIncludingProductInBom = allowIncludingProductInBom;
	}

	public void setAllowMultipleForecastsForSameScenarioAndPeriod(Boolean allowMultipleForecastsForSameScenarioAndPeriod) {
		this.allowMultipleForecastsForSameScenarioAndPeriod = allowMultipleForecastsForSameScenarioAndPeriod;
	}

	public void setAllowReCountToExceedWCResCount(Boolean allowReCountToExceedWCResCount) {
		this.allowReCountToExceedWCResCount = allowReCountToExceedWCResCount;
	}

	public void setAllowSavingMultipleProductionExecutionsTogether(Boolean allowSavingMultipleProductionExecutionsTogether) {
		this.allowSavingMultipleProductionExecutionsTogether = allowSavingMultipleProductionExecutionsTogether;
	}

	/**
	 * Stores the flag exactly as given. Passing Boolean.FALSE and passing null are different
	 * settings, because only null reads as unset.
	 */
	public void setCanIssueMaterialsMoreThanOrderQties(Boolean canIssueMaterialsMoreThanOrderQties) {
		this.canIssueMaterialsMoreThanOrderQties = canIssueMaterialsMoreThanOrderQties;
	}

	public void setConsiderActivePercInMRPBOMAndRoutingSearch(Boolean considerActivePercInMRPBOMAndRoutingSearch) {
		this.considerActivePercInMRPBOMAndRoutingSearch = considerActivePercInMRPBOMAndRoutingSearch;
	}

	public void setConsiderBoxInMRPBOMAndRoutingSearch(Boolean considerBoxInMRPBOMAndRoutingSearch) {
		this.considerBoxInMRPBOMAndRoutingSearch = considerBoxInMRPBOMAndRoutingSearch;
	}

	public void setConsiderColorInMRPBOMAndRoutingSearch(Boolean considerColorInMRPBOMAndRoutingSearch) {
		this.considerColorInMRPBOMAndRoutingSearch = considerColorInMRPBOMAndRoutingSearch;
	}

	public void setConsiderInActivePercInMRPBOMAndRoutingSearch(Boolean considerInActivePercInMRPBOMAndRoutingSearch) {
		this.considerInActivePercInMRPBOMAndRoutingSearch = considerInActivePercInMRPBOMAndRoutingSearch;
	}

	public void setConsiderLotIdInMRPBOMAndRoutingSearch(Boolean considerLotIdInMRPBOMAndRoutingSearch) {
		this.considerLotIdInMRPBOMAndRoutingSearch = considerLotIdInMRPBOMAndRoutingSearch;
	}

	public void setConsiderRevisionIdInMRPBOMAndRoutingSearch(Boolean considerRevisionIdInMRPBOMAndRoutingSearch) {
		this.considerRevisionIdInMRPBOMAndRoutingSearch = considerRevisionIdInMRPBOMAndRoutingSearch;
	}

	public void setConsiderSizeInMRPBOMAndRoutingSearch(Boolean considerSizeInMRPBOMAndRoutingSearch) {
		this.considerSizeInMRPBOMAndRoutingSearch = considerSizeInMRPBOMAndRoutingSearch;
	}

	public void setCopyOnlyManualLinesWhenFromDocProductionOrder(Boolean copyOnlyManualLinesWhenFromDocProductionOrder) {
		this.copyOnlyManualLinesWhenFromDocProductionOrder = copyOnlyManualLinesWhenFromDocProductionOrder;
	}

	public void setCopyWarehouseFromPOrderToRMR(Boolean copyWarehouseFromPOrderToRMR) {
		this.copyWarehouseFromPOrderToRMR = copyWarehouseFromPOrderToRMR;
	}

	/**
	 * This string setter sits among the Boolean setters, but its position has no effect on the
	 * binding, which is matched by name with getDefaultIssueType.
	 */
	public void setDefaultIssueType(String defaultIssueType) {
		this.defaultIssueType = defaultIssueType;
	}

	public void setDoNotAddDefaultBomIfMoreThanOneFoundedForSameItem(Boolean doNotAddDefaultBomIfMoreThanOneFoundedForSameItem) {
		this.doNotAddDefaultBomIfMoreThanOneFoundedForSameItem = doNotAddDefaultBomIfMoreThanOneFoundedForSameItem;
	}

	public void setDoNotCalcRMIFromProductionOrder(Boolean doNotCalcRMIFromProductionOrder) {
		this.doNotCalcRMIFromProductionOrder = doNotCalcRMIFromProductionOrder;
	}

	public void setDoNotCopyWarehouseFromBOMHeader(Boolean doNotCopyWarehouseFromBOMHeader) {
		this.doNotCopyWarehouseFromBOMHeader = doNotCopyWarehouseFromBOMHeader;
	}

	public void setDoNotSaveQcDocFromProdOrExecProdIfNoQcList(Boolean doNotSaveQcDocFromProdOrExecProdIfNoQcList) {
		this.doNotSaveQcDocFromProdOrExecProdIfNoQcList = doNotSaveQcDocFromProdOrExecProdIfNoQcList;
	}

	public void setDoNotSuggestFromTimeInExecution(Boolean doNotSuggestFromTimeInExecution) {
		this.doNotSuggestFromTimeInExecution = doNotSuggestFromTimeInExecution;
	}

	public void setDoNotUpdateAfterQtyUpdateInProductionOrdersIfManualIsNotZero(
			Boolean doNotUpdateAfterQtyUpdateInProductionOrdersIfManualIsNotZero) {
		this.doNotUpdateAfterQtyUpdateInProductionOrdersIfManualIsNotZero = doNotUpdateAfterQtyUpdateInProductionOrdersIfManualIsNotZero;
	}

	public void setFinishedProductQtyDefault1(Boolean finishedProductQtyDefault1) {
		this.finishedProductQtyDefault1 = finishedProductQtyDefault1;
	}

	/**
	 * The spelling forcastingPeriod is part of the bound property name. Changing it in either
	 * accessor breaks the match with the other and changes the XML element name.
	 */
	public void setForcastingPeriod(String forcastingPeriod) {
		this.forcastingPeriod = forcastingPeriod;
	}

	public void setInsertFinishedProductInFromDocOrOriginDoc(Boolean insertFinishedProductInFromDocOrOriginDoc) {
		this.insertFinishedProductInFromDocOrOriginDoc = insertFinishedProductInFromDocOrOriginDoc;
	}

	public void setInvertPotencyPercentage(Boolean invertPotencyPercentage) {
		this.invertPotencyPercentage = invertPotencyPercentage;
	}

	public void setInvertYieldPercentage(Boolean invertYieldPercentage) {
		this.invertYieldPercentage = invertYieldPercentage;
	}

	/**
	 * Keeps the reference it is given, so later changes the caller makes to that object show
	 * through this configuration. Passing null clears the setting.
	 */
	public void setLotAutoCodingCriteria(EntityReferenceData lotAutoCodingCriteria) {
		this.lotAutoCodingCriteria = lotAutoCodingCriteria;
	}

	public void setPreventRMRtoRMWhichNotIssuedToPO(Boolean preventRMRtoRMWhichNotIssuedToPO) {
		this.preventRMRtoRMWhichNotIssuedToPO = preventRMRtoRMWhichNotIssuedToPO;
	}

	public void setPullAllQtyInAutoRawMaterialsIssue(Boolean pullAllQtyInAutoRawMaterialsIssue) {
		this.pullAllQtyInAutoRawMaterialsIssue = pullAllQtyInAutoRawMaterialsIssue;
	}

	public void setRemoveSelectionsInMrpDocAfterGeneration(Boolean removeSelectionsInMrpDocAfterGeneration) {
		this.removeSelectionsInMrpDocAfterGeneration = removeSelectionsInMrpDocAfterGeneration;
	}

	public void setResVoucherBasedOntimeTotime(Boolean resVoucherBasedOntimeTotime) {
		this.resVoucherBasedOntimeTotime = resVoucherBasedOntimeTotime;
	}

	public void setSubtractLinesQtiesFromOperationCalculatedQties(Boolean subtractLinesQtiesFromOperationCalculatedQties) {
		this.subtractLinesQtiesFromOperationCalculatedQties = subtractLinesQtiesFromOperationCalculatedQties;
	}

	/**
	 * Stores any text, including an empty string. A value that no other code recognises is still
	 * accepted here.
	 */
	public void setUnitUsedForMRP(String unitUsedForMRP) {
		this.unitUsedForMRP = unitUsedForMRP;
	}

	public void setUomUsedInProdOrderTotalQty(String uomUsedInProdOrderTotalQty) {
		this.uomUsedInProdOrderTotalQty = uomUsedInProdOrderTotalQty;
	}

	public void setUseActivePercentInMRP(Boolean useActivePercentInMRP) {
		this.useActivePercentInMRP = useActivePercentInMRP;
	}

	public void setUseAvgForNotIssued(Boolean useAvgForNotIssued) {
		this.useAvgForNotIssued = useAvgForNotIssued;
	}

	public void setUseBoxInMRP(Boolean useBoxInMRP) {
		this.useBoxInMRP = useBoxInMRP;
	}

	/**
	 * Sets only the ...InRMRV box flag. useBoxInMRP and considerBoxInMRPBOMAndRoutingSearch keep
	 * their own values.
	 */
	public void setUseBoxInRMRV(Boolean useBoxInRMRV) {
		this.useBoxInRMRV = useBoxInRMRV;
	}

	public void setUseColorInMRP(Boolean useColorInMRP) {
		this.useColorInMRP = useColorInMRP;
	}

	public void setUseColorInRMRV(Boolean useColorInRMRV) {
		this.useColorInRMRV = useColorInRMRV;
	}

	public void setUseInActivePercentInMRP(Boolean useInActivePercentInMRP) {
		this.useInActivePercentInMRP = useInActivePercentInMRP;
	}

	public void setUseLotInMRP(Boolean useLotInMRP) {
		this.useLotInMRP = useLotInMRP;
	}

	/**
	 * Sets only the ...InRMRV lot flag. The MRP and search lot flags stay as they were.
	 */
	public void setUseLotInRMRV(Boolean useLotInRMRV) {
		this.useLotInRMRV = useLotInRMRV;
	}

	public void setUseMeasureInMRP(Boolean useMeasureInMRP) {
		this.useMeasureInMRP = useMeasureInMRP;
	}

	public void setUseProductionMovementSysEntry(Boolean useProductionMovementSysEntry) {
		this.useProductionMovementSysEntry = useProductionMovementSysEntry;
	}

	public void setUseRawMaterialDocsWithInitialOrder(Boolean useRawMaterialDocsWithInitialOrder) {
		this.useRawMaterialDocsWithInitialOrder = useRawMaterialDocsWithInitialOrder;
	}

	public void setUseRevisionInMRP(Boolean useRevisionInMRP) {
		this.useRevisionInMRP = useRevisionInMRP;
	}

	public void setUseRevisionInRMRV(Boolean useRevisionInRMRV) {
		this.useRevisionInRMRV = useRevisionInRMRV;
	}

	/**
	 * Sets only the MRP size flag. Its ...InRMRV and search counterparts are set by their own
	 * setters.
	 */
	public void setUseSizeInMRP(Boolean useSizeInMRP) {
		this.useSizeInMRP = useSizeInMRP;
	}

	public void setUseSizeInRMRV(Boolean useSizeInRMRV) {
		this.useSizeInRMRV = useSizeInRMRV;
	}

	public void setUseSubItemInMRP(Boolean useSubItemInMRP) {
		this.useSubItemInMRP = useSubItemInMRP;
	}

	public void setUseToOperationForRate(Boolean useToOperationForRate) {
		this.useToOperationForRate = useToOperationForRate;
	}

	/**
	 * As with every setter here, the new value replaces the old one with no event or side effect.
	 * Code that has already read the previous value is not told about the change.
	 */
	public void setUseToQuantityInExecution(Boolean useToQuantityInExecution) {
		this.useToQuantityInExecution = useToQuantityInExecution;
	}

}
