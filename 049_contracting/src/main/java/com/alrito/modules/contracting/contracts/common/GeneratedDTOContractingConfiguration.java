/*
 * Holds one snapshot of contracting settings as plain data: lists of nested records, text
 * settings, nullable on/off flags and entity references, each read and written only through its
 * own public getter and setter. Nothing here computes or checks a value; every setter stores its
 * argument as given and every getter hands back the stored object, so any rule about these
 * settings lives in the code that reads them. The JAXB annotations bind the object to XML through
 * those getter and setter pairs, and Serializable lets the whole object graph go through Java
 * serialization. The class is abstract, so callers and the XML binding always work with a concrete
 * subclass.
 */
package com.alrito.modules.contracting.contracts.common;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContrDocToGenerateFPFrom;
import com.alrito.modules.contracting.contracts.details.DTOContractingCostSalaryComponents;
import com.alrito.modules.contracting.contracts.details.DTOManuallyCodedTermsEntities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With PROPERTY access, JAXB binds the public getter and setter pairs, not the private fields, so
 * the XML shape follows those method pairs; renaming one half of a pair changes or breaks how that
 * setting is bound. Being abstract, this type cannot be created directly.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingConfiguration implements Serializable {

	/**
	 * Starts as an empty ArrayList, so a new instance returns a usable list from getDocs() and
	 * callers can add to it without calling setDocs first; only an explicit setDocs(null) makes it
	 * null.
	 */
	private java.util.List<DTOContrDocToGenerateFPFrom> docs = new ArrayList<DTOContrDocToGenerateFPFrom>();

	/**
	 * Same empty-list start as docs, with insertion order kept and duplicates allowed since
	 * nothing here checks them; when the object goes through Java serialization each list element
	 * is written too, so every element must itself be Serializable or writeObject throws
	 * NotSerializableException.
	 */
	private java.util.List<DTOContractingCostSalaryComponents> costSalaryComponents = new ArrayList<DTOContractingCostSalaryComponents>();

	/**
	 * Also starts empty; because the getter returns this very list, items a caller adds through
	 * getManuallyCodedTermsEntities() become part of this object's state and of its XML and
	 * serialized form.
	 */
	private java.util.List<DTOManuallyCodedTermsEntities> manuallyCodedTermsEntities = new ArrayList<DTOManuallyCodedTermsEntities>();

	/**
	 * Text settings start null and are stored exactly as set, including empty or blank strings;
	 * this class applies no allowed-value list, trimming or case rule, so code that reads them
	 * must handle null and unexpected text itself.
	 */
	private String analysisCardCostCopiedFieldToFromDoc;
	private String calculateEstateCostFrom;
	private String copyLastBranchToAssetInField;
	private String copyLastBranchToCarInField;
	private String copyLastBranchToEmployeeInField;
	private String copyLastProjectToAssetInField;
	private String copyLastProjectToCarInField;
	private String copyLastProjectToEmployeeInField;
	private String estateActualCostBasedOn;
	private String estateEstimatedCostBasedOn;
	/**
	 * Both discount limits are held as String, not as a number: no parsing or range check happens
	 * here, so converting them, and deciding what to do when the text is null or not numeric,
	 * falls to the code that reads them.
	 */
	private String maxDiscPercenForEmpToApplyOnContracting;
	private String maxDiscPercenForEmpToApplyOnContractingHeader;
	/**
	 * Every flag is a Boolean wrapper whose starting value is null, not false, which gives three
	 * states: true, false and unset. Code that unboxes one directly, as in if
	 * (config.getShowMainTermCode()), throws NullPointerException while it is still null;
	 * Boolean.TRUE.equals(...) treats null as false instead.
	 */
	private Boolean addDimensionsFieldsToContractsAndExtractsAndExecutions;
	private Boolean addParentTermsCodesWhenSuggestTerms;
	private Boolean allowCalculatingTaxesFromTaxConfiguration;
	private Boolean allowCreatingAnalysisCardWithoutAssayOrContract;
	private Boolean allowCurrentQuantityPercentageExceedPermittedPercentage;
	private Boolean allowEditPricesAndQtysInProjContractAfterMakeExtracts;
	private Boolean allowEditingAndMoreThanContrContractOnSameAssay;
	private Boolean allowEditingContrContractAfterMakingContrExtract;
	private Boolean allowOverlappingInContrEmployeeEquipmentAlloc;
	private Boolean allowPaymentPercentageDecreasing;
	private Boolean allowPhasePercentageExceed100;
	private Boolean allowSavingWithoutAddingQuantity;
	private Boolean allowSubcontractsExtraQties;
	private Boolean allowUsingFinalizedContracts;
	private Boolean calcConditionsPercentFromTotalBeforeTaxes;
	/**
	 * The eight calcDisc flags, numbered 1 to 8, are independent fields; nothing ties one to
	 * another, so setting calcDisc3PercentFromValue leaves the other seven as they were, null
	 * included.
	 */
	private Boolean calcDisc1PercentFromValue;
	private Boolean calcDisc2PercentFromValue;
	private Boolean calcDisc3PercentFromValue;
	private Boolean calcDisc4PercentFromValue;
	private Boolean calcDisc5PercentFromValue;
	private Boolean calcDisc6PercentFromValue;
	private Boolean calcDisc7PercentFromValue;
	private Boolean calcDisc8PercentFromValue;
	private Boolean calcPriceFromProfitPercentWithCommit;
	private Boolean calculateEstateCostFromTermAnalysisCard;
	private Boolean calculateParentTermBasedOnTermCodes;
	private Boolean calculatePricesBasedOnTotalQty;
	private Boolean calculatePricesDiffFromPreviousExtractOnly;
	private Boolean considerDocBookWhenCalcFinesAndExtractDocsNumbers;
	private Boolean considerTermProjRemarksWhileSuggestingTermCode;
	private Boolean contractorTermCodesManual;
	private Boolean copyLinesFromTermAnalysisCardToInvoiceLines;
	private Boolean copyManualTotalFromPreviousQtyWithFromDoc;
	private Boolean copyPriceFromContractAndAssayToContrContract;
	private Boolean createPurchaseElementOnContractingItemSave;
	private Boolean createSubmittalForExecutiveBudgetLines;
	private Boolean doNotAutoCodeAnalysisCardTermCodes;
	private Boolean doNotCalcCountFromDimensions;
	private Boolean doNotCopyContractDataInPurchaseDocs;
	private Boolean doNotCopyDataInAnalysisCardWhenFromDocIsContractingOffer;
	private Boolean doNotCopyDataInContractorContractWhenSelectingSource;
	private Boolean doNotCopyTermRemarksFromProjectContract;
	private Boolean doNotIncludeTermsThatDoNotHaveCurrentQties;
	private Boolean mergeTermAnalysisCardGrids;
	private Boolean preventUpdateExeDocIfExtract;
	private Boolean projTermCodeCanBeEmptyInContractorContracts;
	private Boolean showInvItemAndSubmittalInContracts;
	private Boolean showItemsInAnalysisCardOnly;
	private Boolean showMainTermCode;
	private Boolean showMainTermCodeInExecutions;
	private Boolean showOnlyAnalysisCardTermsWithItems;
	private Boolean showPhaseTermLines;
	private Boolean subtractRemainingTaxValueWithPercentFromDueValueWithEveryExtract;
	private Boolean termCodeRequiredInEmployeeEquipmentAllocation;
	private Boolean termCodesManual;
	private Boolean updateTaxRegNoAndCommercialRegNoWithSaveInContractingMiscInvoices;
	private Boolean updateTermQuantityFromContractorsExtractInBudget;
	private Boolean usePaymentPercentage;
	/**
	 * Five separate usePriceClassifier flags, numbered 1 to 5; any mix of them may be true at
	 * once, because this class enforces no exclusivity and no count.
	 */
	private Boolean usePriceClassifier1;
	private Boolean usePriceClassifier2;
	private Boolean usePriceClassifier3;
	private Boolean usePriceClassifier4;
	private Boolean usePriceClassifier5;
	private Boolean useUnitPriceDifference;
	/**
	 * The four EntityReferenceData fields start null and are stored as given; the object a setter
	 * receives is the one its getter later returns, so a change made to it through either
	 * reference is seen through both.
	 */
	private EntityReferenceData contractorContrTermToCalculateTax;
	private EntityReferenceData generatedSubmittalBook;
	private EntityReferenceData generatedSubmittalTerm;
	private EntityReferenceData projectContractTermToCalculateTax;

	/**
	 * Getters return the wrapper as stored, with no default: a fresh instance returns null here,
	 * not false, until the matching setter runs or unmarshalled XML supplies a value.
	 */
	public Boolean getAddDimensionsFieldsToContractsAndExtractsAndExecutions() {
		return addDimensionsFieldsToContractsAndExtractsAndExecutions;
	}

	public Boolean getAddParentTermsCodesWhenSuggestTerms() {
		return addParentTermsCodesWhenSuggestTerms;
	}

	public Boolean getAllowCalculatingTaxesFromTaxConfiguration() {
		return allowCalculatingTaxesFromTaxConfiguration;
	}

	public Boolean getAllowCreatingAnalysisCardWithoutAssayOrContract() {
		return allowCreatingAnalysisCardWithoutAssayOrContract;
	}

	public Boolean getAllowCurrentQuantityPercentageExceedPermittedPercentage() {
		return allowCurrentQuantityPercentageExceedPermittedPercentage;
	}

	public Boolean getAllowEditPricesAndQtysInProjContractAfterMakeExtracts() {
		return allowEditPricesAndQtysInProjContractAfterMakeExtracts;
	}

	public Boolean getAllowEditingAndMoreThanContrContractOnSameAssay() {
		return allowEditingAndMoreThanContrContractOnSameAssay;
	}

	public Boolean getAllowEditingContrContractAfterMakingContrExtract() {
		return allowEditingContrContractAfterMakingContrExtract;
	}

	public Boolean getAllowOverlappingInContrEmployeeEquipmentAlloc() {
		return allowOverlappingInContrEmployeeEquipmentAlloc;
	}

	public Boolean getAllowPaymentPercentageDecreasing() {
		return allowPaymentPercentageDecreasing;
	}

	public Boolean getAllowPhasePercentageExceed100() {
		return allowPhasePercentageExceed100;
	}

	public Boolean getAllowSavingWithoutAddingQuantity() {
		return allowSavingWithoutAddingQuantity;
	}

	public Boolean getAllowSubcontractsExtraQties() {
		return allowSubcontractsExtraQties;
	}

	public Boolean getAllowUsingFinalizedContracts() {
		return allowUsingFinalizedContracts;
	}

	public Boolean getCalcConditionsPercentFromTotalBeforeTaxes() {
		return calcConditionsPercentFromTotalBeforeTaxes;
	}

	/**
	 * These eight getters read the numbered discount flags one by one; a caller looping over
	 * discounts 1 to 8 has to call each by name, since this class offers no indexed accessor.
	 */
	public Boolean getCalcDisc1PercentFromValue() {
		return calcDisc1PercentFromValue;
	}

	public Boolean getCalcDisc2PercentFromValue() {
		return calcDisc2PercentFromValue;
	}

	public Boolean getCalcDisc3PercentFromValue() {
		return calcDisc3PercentFromValue;
	}

	public Boolean getCalcDisc4PercentFromValue() {
		return calcDisc4PercentFromValue;
	}

	public Boolean getCalcDisc5PercentFromValue() {
		return calcDisc5PercentFromValue;
	}

	public Boolean getCalcDisc6PercentFromValue() {
		return calcDisc6PercentFromValue;
	}

	public Boolean getCalcDisc7PercentFromValue() {
		return calcDisc7PercentFromValue;
	}

	public Boolean getCalcDisc8PercentFromValue() {
		return calcDisc8PercentFromValue;
	}

	public Boolean getCalcPriceFromProfitPercentWithCommit() {
		return calcPriceFromProfitPercentWithCommit;
	}

	public Boolean getCalculateEstateCostFromTermAnalysisCard() {
		return calculateEstateCostFromTermAnalysisCard;
	}

	public Boolean getCalculateParentTermBasedOnTermCodes() {
		return calculateParentTermBasedOnTermCodes;
	}

	public Boolean getCalculatePricesBasedOnTotalQty() {
		return calculatePricesBasedOnTotalQty;
	}

	public Boolean getCalculatePricesDiffFromPreviousExtractOnly() {
		return calculatePricesDiffFromPreviousExtractOnly;
	}

	public Boolean getConsiderDocBookWhenCalcFinesAndExtractDocsNumbers() {
		return considerDocBookWhenCalcFinesAndExtractDocsNumbers;
	}

	public Boolean getConsiderTermProjRemarksWhileSuggestingTermCode() {
		return considerTermProjRemarksWhileSuggestingTermCode;
	}

	public Boolean getContractorTermCodesManual() {
		return contractorTermCodesManual;
	}

	public Boolean getCopyLinesFromTermAnalysisCardToInvoiceLines() {
		return copyLinesFromTermAnalysisCardToInvoiceLines;
	}

	public Boolean getCopyManualTotalFromPreviousQtyWithFromDoc() {
		return copyManualTotalFromPreviousQtyWithFromDoc;
	}

	public Boolean getCopyPriceFromContractAndAssayToContrContract() {
		return copyPriceFromContractAndAssayToContrContract;
	}

	public Boolean getCreatePurchaseElementOnContractingItemSave() {
		return createPurchaseElementOnContractingItemSave;
	}

	public Boolean getCreateSubmittalForExecutiveBudgetLines() {
		return createSubmittalForExecutiveBudgetLines;
	}

	public Boolean getDoNotAutoCodeAnalysisCardTermCodes() {
		return doNotAutoCodeAnalysisCardTermCodes;
	}

	public Boolean getDoNotCalcCountFromDimensions() {
		return doNotCalcCountFromDimensions;
	}

	public Boolean getDoNotCopyContractDataInPurchaseDocs() {
		return doNotCopyContractDataInPurchaseDocs;
	}

	public Boolean getDoNotCopyDataInAnalysisCardWhenFromDocIsContractingOffer() {
		return doNotCopyDataInAnalysisCardWhenFromDocIsContractingOffer;
	}

	public Boolean getDoNotCopyDataInContractorContractWhenSelectingSource() {
		return doNotCopyDataInContractorContractWhenSelectingSource;
	}

	public Boolean getDoNotCopyTermRemarksFromProjectContract() {
		return doNotCopyTermRemarksFromProjectContract;
	}

	public Boolean getDoNotIncludeTermsThatDoNotHaveCurrentQties() {
		return doNotIncludeTermsThatDoNotHaveCurrentQties;
	}

	public Boolean getMergeTermAnalysisCardGrids() {
		return mergeTermAnalysisCardGrids;
	}

	public Boolean getPreventUpdateExeDocIfExtract() {
		return preventUpdateExeDocIfExtract;
	}

	public Boolean getProjTermCodeCanBeEmptyInContractorContracts() {
		return projTermCodeCanBeEmptyInContractorContracts;
	}

	public Boolean getShowInvItemAndSubmittalInContracts() {
		return showInvItemAndSubmittalInContracts;
	}

	public Boolean getShowItemsInAnalysisCardOnly() {
		return showItemsInAnalysisCardOnly;
	}

	public Boolean getShowMainTermCode() {
		return showMainTermCode;
	}

	public Boolean getShowMainTermCodeInExecutions() {
		return showMainTermCodeInExecutions;
	}

	public Boolean getShowOnlyAnalysisCardTermsWithItems() {
		return showOnlyAnalysisCardTermsWithItems;
	}

	public Boolean getShowPhaseTermLines() {
		return showPhaseTermLines;
	}

	public Boolean getSubtractRemainingTaxValueWithPercentFromDueValueWithEveryExtract() {
		return subtractRemainingTaxValueWithPercentFromDueValueWithEveryExtract;
	}

	public Boolean getTermCodeRequiredInEmployeeEquipmentAllocation() {
		return termCodeRequiredInEmployeeEquipmentAllocation;
	}

	/**
	 * termCodesManual and contractorTermCodesManual sit in separate fields behind separate
	 * getters, so one being true says nothing about the other, and either may still be null.
	 */
	public Boolean getTermCodesManual() {
		return termCodesManual;
	}

	public Boolean getUpdateTaxRegNoAndCommercialRegNoWithSaveInContractingMiscInvoices() {
		return updateTaxRegNoAndCommercialRegNoWithSaveInContractingMiscInvoices;
	}

	public Boolean getUpdateTermQuantityFromContractorsExtractInBudget() {
		return updateTermQuantityFromContractorsExtractInBudget;
	}

	public Boolean getUsePaymentPercentage() {
		return usePaymentPercentage;
	}

	/**
	 * Getters for classifiers 1 to 5 each read their own field; a null from any of them means that
	 * classifier was never set, which the caller has to map to true or false on its own.
	 */
	public Boolean getUsePriceClassifier1() {
		return usePriceClassifier1;
	}

	public Boolean getUsePriceClassifier2() {
		return usePriceClassifier2;
	}

	public Boolean getUsePriceClassifier3() {
		return usePriceClassifier3;
	}

	public Boolean getUsePriceClassifier4() {
		return usePriceClassifier4;
	}

	public Boolean getUsePriceClassifier5() {
		return usePriceClassifier5;
	}

	public Boolean getUseUnitPriceDifference() {
		return useUnitPriceDifference;
	}

	/**
	 * Returns the stored reference or null; nothing here checks what it points at, so a caller
	 * resolving the referenced entity must cope with null.
	 */
	public EntityReferenceData getContractorContrTermToCalculateTax() {
		return contractorContrTermToCalculateTax;
	}

	public EntityReferenceData getGeneratedSubmittalBook() {
		return generatedSubmittalBook;
	}

	public EntityReferenceData getGeneratedSubmittalTerm() {
		return generatedSubmittalTerm;
	}

	public EntityReferenceData getProjectContractTermToCalculateTax() {
		return projectContractTermToCalculateTax;
	}

	/**
	 * Returns the list object itself, not a copy. Example: after List<DTOContrDocToGenerateFPFrom>
	 * a = new ArrayList<>(); setDocs(a); a.add(d); getDocs().size() is 1, and a later
	 * getDocs().clear() also empties a.
	 */
	public java.util.List<DTOContrDocToGenerateFPFrom> getDocs() {
		return docs;
	}

	/**
	 * Like getDocs, returns the live list, or null if setCostSalaryComponents(null) was called, so
	 * iterating it without a null check can throw NullPointerException.
	 */
	public java.util.List<DTOContractingCostSalaryComponents> getCostSalaryComponents() {
		return costSalaryComponents;
	}

	/**
	 * Returns the live list; a caller that must not alter this object's state should copy it
	 * before changing it.
	 */
	public java.util.List<DTOManuallyCodedTermsEntities> getManuallyCodedTermsEntities() {
		return manuallyCodedTermsEntities;
	}

	/**
	 * String getters return the text as stored, so null, empty and blank values come back
	 * unchanged and must be told apart by the caller.
	 */
	public String getAnalysisCardCostCopiedFieldToFromDoc() {
		return analysisCardCostCopiedFieldToFromDoc;
	}

	public String getCalculateEstateCostFrom() {
		return calculateEstateCostFrom;
	}

	/**
	 * The six copyLast strings, three for branch and three for project, are stored independently;
	 * any one of them may be null while the others hold text.
	 */
	public String getCopyLastBranchToAssetInField() {
		return copyLastBranchToAssetInField;
	}

	public String getCopyLastBranchToCarInField() {
		return copyLastBranchToCarInField;
	}

	public String getCopyLastBranchToEmployeeInField() {
		return copyLastBranchToEmployeeInField;
	}

	public String getCopyLastProjectToAssetInField() {
		return copyLastProjectToAssetInField;
	}

	public String getCopyLastProjectToCarInField() {
		return copyLastProjectToCarInField;
	}

	public String getCopyLastProjectToEmployeeInField() {
		return copyLastProjectToEmployeeInField;
	}

	public String getEstateActualCostBasedOn() {
		return estateActualCostBasedOn;
	}

	public String getEstateEstimatedCostBasedOn() {
		return estateEstimatedCostBasedOn;
	}

	/**
	 * Returns the raw text; for example a stored "15" must still be parsed by the caller, and a
	 * stored "abc" makes Integer.parseInt or new BigDecimal throw NumberFormatException in that
	 * caller, not here.
	 */
	public String getMaxDiscPercenForEmpToApplyOnContracting() {
		return maxDiscPercenForEmpToApplyOnContracting;
	}

	public String getMaxDiscPercenForEmpToApplyOnContractingHeader() {
		return maxDiscPercenForEmpToApplyOnContractingHeader;
	}

	/**
	 * Setters take any value, null included, and overwrite the field with no check or side effect;
	 * passing null returns the flag to its unset state rather than to false.
	 */
	public void setAddDimensionsFieldsToContractsAndExtractsAndExecutions(
			Boolean addDimensionsFieldsToContractsAndExtractsAndExecutions) {
		this.addDimensionsFieldsToContractsAndExtractsAndExecutions = addDimensionsFieldsToContractsAndExtractsAndExecutions;
	}

	public void setAddParentTermsCodesWhenSuggestTerms(Boolean addParentTermsCodesWhenSuggestTerms) {
		this.addParentTermsCodesWhenSuggestTerms = addParentTermsCodesWhenSuggestTerms;
	}

	public void setAllowCalculatingTaxesFromTaxConfiguration(Boolean allowCalculatingTaxesFromTaxConfiguration) {
		this.allowCalculatingTaxesFromTaxConfiguration = allowCalculatingTaxesFromTaxConfiguration;
	}

	public void setAllowCreatingAnalysisCardWithoutAssayOrContract(Boolean allowCreatingAnalysisCardWithoutAssayOrContract) {
		this.allowCreatingAnalysisCardWithoutAssayOrContract = allowCreatingAnalysisCardWithoutAssayOrContract;
	}

	public void setAllowCurrentQuantityPercentageExceedPermittedPercentage(
			Boolean allowCurrentQuantityPercentageExceedPermittedPercentage) {
		this.allowCurrentQuantityPercentageExceedPermittedPercentage = allowCurrentQuantityPercentageExceedPermittedPercentage;
	}

	public void setAllowEditPricesAndQtysInProjContractAfterMakeExtracts(
			Boolean allowEditPricesAndQtysInProjContractAfterMakeExtracts) {
		this.allowEditPricesAndQtysInProjContractAfterMakeExtracts = allowEditPricesAndQtysInProjContractAfterMakeExtracts;
	}

	public void setAllowEditingAndMoreThanContrContractOnSameAssay(Boolean allowEditingAndMoreThanContrContractOnSameAssay) {
		this.allowEditingAndMoreThanContrContractOnSameAssay = allowEditingAndMoreThanContrContractOnSameAssay;
	}

	public void setAllowEditingContrContractAfterMakingContrExtract(Boolean allowEditingContrContractAfterMakingContrExtract) {
		this.allowEditingContrContractAfterMakingContrExtract = allowEditingContrContractAfterMakingContrExtract;
	}

	public void setAllowOverlappingInContrEmployeeEquipmentAlloc(Boolean allowOverlappingInContrEmployeeEquipmentAlloc) {
		this.allowOverlappingInContrEmployeeEquipmentAlloc = allowOverlappingInContrEmployeeEquipmentAlloc;
	}

	public void setAllowPaymentPercentageDecreasing(Boolean allowPaymentPercentageDecreasing) {
		this.allowPaymentPercentageDecreasing = allowPaymentPercentageDecreasing;
	}

	public void setAllowPhasePercentageExceed100(Boolean allowPhasePercentageExceed100) {
		this.allowPhasePercentageExceed100 = allowPhasePercentageExceed100;
	}

	public void setAllowSavingWithoutAddingQuantity(Boolean allowSavingWithoutAddingQuantity) {
		this.allowSavingWithoutAddingQuantity = allowSavingWithoutAddingQuantity;
	}

	public void setAllowSubcontractsExtraQties(Boolean allowSubcontractsExtraQties) {
		this.allowSubcontractsExtraQties = allowSubcontractsExtraQties;
	}

	public void setAllowUsingFinalizedContracts(Boolean allowUsingFinalizedContracts) {
		this.allowUsingFinalizedContracts = allowUsingFinalizedContracts;
	}

	/**
	 * Stores the text unchanged; passing null after a value was set makes the getter return null
	 * again.
	 */
	public void setAnalysisCardCostCopiedFieldToFromDoc(String analysisCardCostCopiedFieldToFromDoc) {
		this.analysisCardCostCopiedFieldToFromDoc = analysisCardCostCopiedFieldToFromDoc;
	}

	public void setCalcConditionsPercentFromTotalBeforeTaxes(Boolean calcConditionsPercentFromTotalBeforeTaxes) {
		this.calcConditionsPercentFromTotalBeforeTaxes = calcConditionsPercentFromTotalBeforeTaxes;
	}

	public void setCalcDisc1PercentFromValue(Boolean calcDisc1PercentFromValue) {
		this.calcDisc1PercentFromValue = calcDisc1PercentFromValue;
	}

	public void setCalcDisc2PercentFromValue(Boolean calcDisc2PercentFromValue) {
		this.calcDisc2PercentFromValue = calcDisc2PercentFromValue;
	}

	public void setCalcDisc3PercentFromValue(Boolean calcDisc3PercentFromValue) {
		this.calcDisc3PercentFromValue = calcDisc3PercentFromValue;
	}

	public void setCalcDisc4PercentFromValue(Boolean calcDisc4PercentFromValue) {
		this.calcDisc4PercentFromValue = calcDisc4PercentFromValue;
	}

	public void setCalcDisc5PercentFromValue(Boolean calcDisc5PercentFromValue) {
		this.calcDisc5PercentFromValue = calcDisc5PercentFromValue;
	}

	public void setCalcDisc6PercentFromValue(Boolean calcDisc6PercentFromValue) {
		this.calcDisc6PercentFromValue = calcDisc6PercentFromValue;
	}

	public void setCalcDisc7PercentFromValue(Boolean calcDisc7PercentFromValue) {
		this.calcDisc7PercentFromValue = calcDisc7PercentFromValue;
	}

	public void setCalcDisc8PercentFromValue(Boolean calcDisc8PercentFromValue) {
		this.calcDisc8PercentFromValue = calcDisc8PercentFromValue;
	}

	public void setCalcPriceFromProfitPercentWithCommit(Boolean calcPriceFromProfitPercentWithCommit) {
		this.calcPriceFromProfitPercentWithCommit = calcPriceFromProfitPercentWithCommit;
	}

	/**
	 * calculateEstateCostFrom (a String) and calculateEstateCostFromTermAnalysisCard (a Boolean)
	 * are separate fields with separate setters; setting one leaves the other untouched, and
	 * nothing here keeps the two consistent.
	 */
	public void setCalculateEstateCostFrom(String calculateEstateCostFrom) {
		this.calculateEstateCostFrom = calculateEstateCostFrom;
	}

	public void setCalculateEstateCostFromTermAnalysisCard(Boolean calculateEstateCostFromTermAnalysisCard) {
		this.calculateEstateCostFromTermAnalysisCard = calculateEstateCostFromTermAnalysisCard;
	}

	public void setCalculateParentTermBasedOnTermCodes(Boolean calculateParentTermBasedOnTermCodes) {
		this.calculateParentTermBasedOnTermCodes = calculateParentTermBasedOnTermCodes;
	}

	public void setCalculatePricesBasedOnTotalQty(Boolean calculatePricesBasedOnTotalQty) {
		this.calculatePricesBasedOnTotalQty = calculatePricesBasedOnTotalQty;
	}

	public void setCalculatePricesDiffFromPreviousExtractOnly(Boolean calculatePricesDiffFromPreviousExtractOnly) {
		this.calculatePricesDiffFromPreviousExtractOnly = calculatePricesDiffFromPreviousExtractOnly;
	}

	public void setConsiderDocBookWhenCalcFinesAndExtractDocsNumbers(
			Boolean considerDocBookWhenCalcFinesAndExtractDocsNumbers) {
		this.considerDocBookWhenCalcFinesAndExtractDocsNumbers = considerDocBookWhenCalcFinesAndExtractDocsNumbers;
	}

	public void setConsiderTermProjRemarksWhileSuggestingTermCode(Boolean considerTermProjRemarksWhileSuggestingTermCode) {
		this.considerTermProjRemarksWhileSuggestingTermCode = considerTermProjRemarksWhileSuggestingTermCode;
	}

	/**
	 * Keeps the caller's reference rather than a copy, so later edits to that EntityReferenceData
	 * object show up in this configuration too.
	 */
	public void setContractorContrTermToCalculateTax(EntityReferenceData contractorContrTermToCalculateTax) {
		this.contractorContrTermToCalculateTax = contractorContrTermToCalculateTax;
	}

	public void setContractorTermCodesManual(Boolean contractorTermCodesManual) {
		this.contractorTermCodesManual = contractorTermCodesManual;
	}

	public void setCopyLastBranchToAssetInField(String copyLastBranchToAssetInField) {
		this.copyLastBranchToAssetInField = copyLastBranchToAssetInField;
	}

	public void setCopyLastBranchToCarInField(String copyLastBranchToCarInField) {
		this.copyLastBranchToCarInField = copyLastBranchToCarInField;
	}

	public void setCopyLastBranchToEmployeeInField(String copyLastBranchToEmployeeInField) {
		this.copyLastBranchToEmployeeInField = copyLastBranchToEmployeeInField;
	}

	public void setCopyLastProjectToAssetInField(String copyLastProjectToAssetInField) {
		this.copyLastProjectToAssetInField = copyLastProjectToAssetInField;
	}

	public void setCopyLastProjectToCarInField(String copyLastProjectToCarInField) {
		this.copyLastProjectToCarInField = copyLastProjectToCarInField;
	}

	public void setCopyLastProjectToEmployeeInField(String copyLastProjectToEmployeeInField) {
		this.copyLastProjectToEmployeeInField = copyLastProjectToEmployeeInField;
	}

	public void setCopyLinesFromTermAnalysisCardToInvoiceLines(Boolean copyLinesFromTermAnalysisCardToInvoiceLines) {
		this.copyLinesFromTermAnalysisCardToInvoiceLines = copyLinesFromTermAnalysisCardToInvoiceLines;
	}

	public void setCopyManualTotalFromPreviousQtyWithFromDoc(Boolean copyManualTotalFromPreviousQtyWithFromDoc) {
		this.copyManualTotalFromPreviousQtyWithFromDoc = copyManualTotalFromPreviousQtyWithFromDoc;
	}

	public void setCopyPriceFromContractAndAssayToContrContract(Boolean copyPriceFromContractAndAssayToContrContract) {
		this.copyPriceFromContractAndAssayToContrContract = copyPriceFromContractAndAssayToContrContract;
	}

	/**
	 * Replaces the whole list with the given one, keeping the caller's reference; the previous
	 * list is dropped, not merged, and null is accepted and later returned by the getter.
	 */
	public void setCostSalaryComponents(java.util.List<DTOContractingCostSalaryComponents> costSalaryComponents) {
		this.costSalaryComponents = costSalaryComponents;
	}

	public void setCreatePurchaseElementOnContractingItemSave(Boolean createPurchaseElementOnContractingItemSave) {
		this.createPurchaseElementOnContractingItemSave = createPurchaseElementOnContractingItemSave;
	}

	public void setCreateSubmittalForExecutiveBudgetLines(Boolean createSubmittalForExecutiveBudgetLines) {
		this.createSubmittalForExecutiveBudgetLines = createSubmittalForExecutiveBudgetLines;
	}

	public void setDoNotAutoCodeAnalysisCardTermCodes(Boolean doNotAutoCodeAnalysisCardTermCodes) {
		this.doNotAutoCodeAnalysisCardTermCodes = doNotAutoCodeAnalysisCardTermCodes;
	}

	public void setDoNotCalcCountFromDimensions(Boolean doNotCalcCountFromDimensions) {
		this.doNotCalcCountFromDimensions = doNotCalcCountFromDimensions;
	}

	public void setDoNotCopyContractDataInPurchaseDocs(Boolean doNotCopyContractDataInPurchaseDocs) {
		this.doNotCopyContractDataInPurchaseDocs = doNotCopyContractDataInPurchaseDocs;
	}

	public void setDoNotCopyDataInAnalysisCardWhenFromDocIsContractingOffer(
			Boolean doNotCopyDataInAnalysisCardWhenFromDocIsContractingOffer) {
		this.doNotCopyDataInAnalysisCardWhenFromDocIsContractingOffer = doNotCopyDataInAnalysisCardWhenFromDocIsContractingOffer;
	}

	public void setDoNotCopyDataInContractorContractWhenSelectingSource(
			Boolean doNotCopyDataInContractorContractWhenSelectingSource) {
		this.doNotCopyDataInContractorContractWhenSelectingSource = doNotCopyDataInContractorContractWhenSelectingSource;
	}

	public void setDoNotCopyTermRemarksFromProjectContract(Boolean doNotCopyTermRemarksFromProjectContract) {
		this.doNotCopyTermRemarksFromProjectContract = doNotCopyTermRemarksFromProjectContract;
	}

	public void setDoNotIncludeTermsThatDoNotHaveCurrentQties(Boolean doNotIncludeTermsThatDoNotHaveCurrentQties) {
		this.doNotIncludeTermsThatDoNotHaveCurrentQties = doNotIncludeTermsThatDoNotHaveCurrentQties;
	}

	/**
	 * Same replacement rule: after setDocs(x), getDocs() == x holds, so the caller and this object
	 * share one list from then on.
	 */
	public void setDocs(java.util.List<DTOContrDocToGenerateFPFrom> docs) {
		this.docs = docs;
	}

	public void setEstateActualCostBasedOn(String estateActualCostBasedOn) {
		this.estateActualCostBasedOn = estateActualCostBasedOn;
	}

	public void setEstateEstimatedCostBasedOn(String estateEstimatedCostBasedOn) {
		this.estateEstimatedCostBasedOn = estateEstimatedCostBasedOn;
	}

	public void setGeneratedSubmittalBook(EntityReferenceData generatedSubmittalBook) {
		this.generatedSubmittalBook = generatedSubmittalBook;
	}

	public void setGeneratedSubmittalTerm(EntityReferenceData generatedSubmittalTerm) {
		this.generatedSubmittalTerm = generatedSubmittalTerm;
	}

	/**
	 * Accepts null, which undoes the empty-list start; after setManuallyCodedTermsEntities(null),
	 * getManuallyCodedTermsEntities() returns null instead of an empty list.
	 */
	public void setManuallyCodedTermsEntities(java.util.List<DTOManuallyCodedTermsEntities> manuallyCodedTermsEntities) {
		this.manuallyCodedTermsEntities = manuallyCodedTermsEntities;
	}

	/**
	 * Stores the text without checking that it is numeric or within any range; both discount-limit
	 * setters behave the same way and do not affect each other.
	 */
	public void setMaxDiscPercenForEmpToApplyOnContracting(String maxDiscPercenForEmpToApplyOnContracting) {
		this.maxDiscPercenForEmpToApplyOnContracting = maxDiscPercenForEmpToApplyOnContracting;
	}

	public void setMaxDiscPercenForEmpToApplyOnContractingHeader(String maxDiscPercenForEmpToApplyOnContractingHeader) {
		this.maxDiscPercenForEmpToApplyOnContractingHeader = maxDiscPercenForEmpToApplyOnContractingHeader;
	}

	public void setMergeTermAnalysisCardGrids(Boolean mergeTermAnalysisCardGrids) {
		this.mergeTermAnalysisCardGrids = mergeTermAnalysisCardGrids;
	}

	public void setPreventUpdateExeDocIfExtract(Boolean preventUpdateExeDocIfExtract) {
		this.preventUpdateExeDocIfExtract = preventUpdateExeDocIfExtract;
	}

	public void setProjTermCodeCanBeEmptyInContractorContracts(Boolean projTermCodeCanBeEmptyInContractorContracts) {
		this.projTermCodeCanBeEmptyInContractorContracts = projTermCodeCanBeEmptyInContractorContracts;
	}

	/**
	 * As with the contractor counterpart, the stored reference is shared with the caller, and
	 * passing null clears it.
	 */
	public void setProjectContractTermToCalculateTax(EntityReferenceData projectContractTermToCalculateTax) {
		this.projectContractTermToCalculateTax = projectContractTermToCalculateTax;
	}

	public void setShowInvItemAndSubmittalInContracts(Boolean showInvItemAndSubmittalInContracts) {
		this.showInvItemAndSubmittalInContracts = showInvItemAndSubmittalInContracts;
	}

	public void setShowItemsInAnalysisCardOnly(Boolean showItemsInAnalysisCardOnly) {
		this.showItemsInAnalysisCardOnly = showItemsInAnalysisCardOnly;
	}

	public void setShowMainTermCode(Boolean showMainTermCode) {
		this.showMainTermCode = showMainTermCode;
	}

	public void setShowMainTermCodeInExecutions(Boolean showMainTermCodeInExecutions) {
		this.showMainTermCodeInExecutions = showMainTermCodeInExecutions;
	}

	public void setShowOnlyAnalysisCardTermsWithItems(Boolean showOnlyAnalysisCardTermsWithItems) {
		this.showOnlyAnalysisCardTermsWithItems = showOnlyAnalysisCardTermsWithItems;
	}

	public void setShowPhaseTermLines(Boolean showPhaseTermLines) {
		this.showPhaseTermLines = showPhaseTermLines;
	}

	/**
	 * Only stores the flag; no tax or due-value arithmetic happens in this class, whatever the
	 * value.
	 */
	public void setSubtractRemainingTaxValueWithPercentFromDueValueWithEveryExtract(
			Boolean subtractRemainingTaxValueWithPercentFromDueValueWithEveryExtract) {
		this.subtractRemainingTaxValueWithPercentFromDueValueWithEveryExtract = subtractRemainingTaxValueWithPercentFromDueValueWithEveryExtract;
	}

	public void setTermCodeRequiredInEmployeeEquipmentAllocation(Boolean termCodeRequiredInEmployeeEquipmentAllocation) {
		this.termCodeRequiredInEmployeeEquipmentAllocation = termCodeRequiredInEmployeeEquipmentAllocation;
	}

	public void setTermCodesManual(Boolean termCodesManual) {
		this.termCodesManual = termCodesManual;
	}

	public void setUpdateTaxRegNoAndCommercialRegNoWithSaveInContractingMiscInvoices(
			Boolean updateTaxRegNoAndCommercialRegNoWithSaveInContractingMiscInvoices) {
		this.updateTaxRegNoAndCommercialRegNoWithSaveInContractingMiscInvoices = updateTaxRegNoAndCommercialRegNoWithSaveInContractingMiscInvoices;
	}

	public void setUpdateTermQuantityFromContractorsExtractInBudget(Boolean updateTermQuantityFromContractorsExtractInBudget) {
		this.updateTermQuantityFromContractorsExtractInBudget = updateTermQuantityFromContractorsExtractInBudget;
	}

	public void setUsePaymentPercentage(Boolean usePaymentPercentage) {
		this.usePaymentPercentage = usePaymentPercentage;
	}

	/**
	 * Each classifier setter changes only its own field; for example setUsePriceClassifier2(true)
	 * on a fresh object leaves classifiers 1, 3, 4 and 5 at null, not false.
	 */
	public void setUsePriceClassifier1(Boolean usePriceClassifier1) {
		this.usePriceClassifier1 = usePriceClassifier1;
	}

	public void setUsePriceClassifier2(Boolean usePriceClassifier2) {
		this.usePriceClassifier2 = usePriceClassifier2;
	}

	public void setUsePriceClassifier3(Boolean usePriceClassifier3) {
		this.usePriceClassifier3 = usePriceClassifier3;
	}

	public void setUsePriceClassifier4(Boolean usePriceClassifier4) {
		this.usePriceClassifier4 = usePriceClassifier4;
	}

	public void setUsePriceClassifier5(Boolean usePriceClassifier5) {
		this.usePriceClassifier5 = usePriceClassifier5;
	}

	/**
	 * Like every setter here, it runs no validation and no recomputation, so callers that derive
	 * other values from this flag must refresh those values themselves.
	 */
	public void setUseUnitPriceDifference(Boolean useUnitPriceDifference) {
		this.useUnitPriceDifference = useUnitPriceDifference;
	}

}
