package com.alrito.contracts.common.dtos.config;

import java.math.BigDecimal;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOGlobalConfigInfo {
    private Integer percentageFractionalDecimalPlaces;
    private Integer rateFractionalDecimalPlaces;
    private BigDecimal addedHoursToTime;
    private EntityReferenceData defaultGUITheme;
    private boolean useSalesManAsEmployeeForPriceLists;
    private Boolean allowValuesChangeOfYear1;
    private Boolean allowValuesChangeOfYear2;
    private Boolean allowValuesChangeOfYear3;
    private Boolean allowValuesChangeOfYear4;
    private Object useToPeriodInFinancialBudget;
    private Object ignoreWordOrderInSearch;
    private String codeSearchOperator;
    private String name1SearchOperator;
    private String name2SearchOperator;
    private boolean searchWithConnectedNamesInRefs;
    private Object addExportToActionHistory;
    private Object exportDraftVersion;
    private boolean createDMSDocInPopUpWindow;
    private String defaultValuesExcludedFields;
    private boolean rejectImportOfFieldsUserCannotChange;
    private boolean unlimtedAllowedBooksInTerms;
    private Object showOnlyCurrentDimensionBooks;
    private Object noTaxesForFreeItem;
    private Boolean salesManSearch;
    private Boolean doNotOverrideSalesManWithCustomer;
    private Boolean calculateCountBasedOnQty;
    private Object calcDisc1PercentFromValue;
    private Object calcDisc2PercentFromValue;
    private Object calcDisc3PercentFromValue;
    private Object calcDisc4PercentFromValue;
    private Object calcDisc5PercentFromValue;
    private Object calcDisc6PercentFromValue;
    private Object calcDisc7PercentFromValue;
    private Object calcDisc8PercentFromValue;
    private Object discount1;
    private Object discount2;
    private Object discount3;
    private Object discount4;
    private Object discount5;
    private Object discount6;
    private Object discount7;
    private Object discount8;
    private String discount1ApplyType;
    private String discount2ApplyType;
    private String discount3ApplyType;
    private String discount4ApplyType;
    private String discount5ApplyType;
    private String discount6ApplyType;
    private String discount7ApplyType;
    private String discount8ApplyType;
    private String headerDiscountApplyType;
    private String hTaxLocation;
    private boolean doNotUseTax1PercentageAsAdditionalValue1;
    private boolean doNotUseTax2PercentageAsAdditionalValue2;
    private boolean doNotUseTax3PercentageAsAdditionalValue3;
    private boolean doNotUseTax4PercentageAsAdditionalValue4;
    private Boolean subsidiaryCurrencyShouldMatchAccountsCurrency;
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTrackDebtAges trackDebtAgesOn;
    private java.util.List<com.alrito.contracts.common.dtos.config.valueobjects.DTOEmailSettingsLine> emailSettings = new java.util.ArrayList<>();
    private java.util.List<com.alrito.contracts.common.dtos.config.valueobjects.DTOSMSSettingsLine> smsSettings = new java.util.ArrayList<>();
    private Object einvoicePageShowType;
    private boolean dmsDocFilterFoldersByLocation;
    private Object useFrenchInsteadOfEnglish;
    private String errorReportEntityType;
    private Boolean useRejectDecision;
    private Boolean useReturnDecision;
    private Boolean useEscalateToSupervisor;
    private Boolean useEscalateToSpecificEmployee;
    private Boolean useReturnToPreviousStep;
    private Boolean openPrintInBrowserWindow;
    private Boolean allowDisablingCodeFieldWithSecurity;
    private Boolean fixMenuAsSideBar;
    private String gridLevel3Color;
    private String gridLevel2Color;
    private String gridLevel1Color;
    private String freeLineColor;
    private String slaveLineColor;
    private String returnedItemColor;
    private String sentLineStyle;
    private String inValidSentLineStyle;
    private String legacyUIExtraStyles;
    private Object doNotShowDocumentCodeInNamaServerPrintingLog;
    private Object printUsingNamaServer;
    private Object linesCountInGrids;
    private Object doNotUseDescriptorsInFields;
    private Object useBackgroundImage;
    private Object useReturnToSpecificStep;
    private Object useEscalateToDirectSupervisor;
    private Object showOldBarcodeMenu;
    private Object shouldRedirectEditView;
    private Object audioSpeechContextLanguage;
    private Object useSignatureInApprovalAttachment;
    private Object approvalsSound;
    private Object notificationsSound;
    private Object taskEndedSound;
    private Object messagesSound;
    private Object showCompanyNameNextToLogo;
    private String googleMapsApiKey;

    public Integer getPercentageFractionalDecimalPlaces() {
        return percentageFractionalDecimalPlaces;
    }

    public Integer getRateFractionalDecimalPlaces() {
        return rateFractionalDecimalPlaces;
    }

    public BigDecimal getAddedHoursToTime() {
        return addedHoursToTime;
    }

    public EntityReferenceData getDefaultGUITheme() {
        return defaultGUITheme;
    }

    public boolean getUseSalesManAsEmployeeForPriceLists() {
        return useSalesManAsEmployeeForPriceLists;
    }

    public Boolean getAllowValuesChangeOfYear1() {
        return allowValuesChangeOfYear1;
    }

    public Boolean getAllowValuesChangeOfYear2() {
        return allowValuesChangeOfYear2;
    }

    public Boolean getAllowValuesChangeOfYear3() {
        return allowValuesChangeOfYear3;
    }

    public Boolean getAllowValuesChangeOfYear4() {
        return allowValuesChangeOfYear4;
    }

    public Object getUseToPeriodInFinancialBudget() {
        return useToPeriodInFinancialBudget;
    }

    public Object getIgnoreWordOrderInSearch() {
        return ignoreWordOrderInSearch;
    }

    public void setIgnoreWordOrderInSearch(Object ignoreWordOrderInSearch) {
        this.ignoreWordOrderInSearch = ignoreWordOrderInSearch;
    }

    public String getCodeSearchOperator() {
        return codeSearchOperator;
    }

    public String getName1SearchOperator() {
        return name1SearchOperator;
    }

    public String getName2SearchOperator() {
        return name2SearchOperator;
    }

    public boolean getSearchWithConnectedNamesInRefs() {
        return searchWithConnectedNamesInRefs;
    }

    public Object getAddExportToActionHistory() {
        return addExportToActionHistory;
    }

    public Object getExportDraftVersion() {
        return exportDraftVersion;
    }

    public boolean getCreateDMSDocInPopUpWindow() {
        return createDMSDocInPopUpWindow;
    }

    public String getDefaultValuesExcludedFields() {
        return defaultValuesExcludedFields;
    }

    public boolean getRejectImportOfFieldsUserCannotChange() {
        return rejectImportOfFieldsUserCannotChange;
    }

    public boolean getUnlimtedAllowedBooksInTerms() {
        return unlimtedAllowedBooksInTerms;
    }

    public Object getShowOnlyCurrentDimensionBooks() {
        return showOnlyCurrentDimensionBooks;
    }

    public Object getNoTaxesForFreeItem() {
        return noTaxesForFreeItem;
    }

    public Object getCalcDisc1PercentFromValue() {
        return calcDisc1PercentFromValue;
    }

    public Object getCalcDisc2PercentFromValue() {
        return calcDisc2PercentFromValue;
    }

    public Object getCalcDisc3PercentFromValue() {
        return calcDisc3PercentFromValue;
    }

    public Object getCalcDisc4PercentFromValue() {
        return calcDisc4PercentFromValue;
    }

    public Object getCalcDisc5PercentFromValue() {
        return calcDisc5PercentFromValue;
    }

    public Object getCalcDisc6PercentFromValue() {
        return calcDisc6PercentFromValue;
    }

    public Object getCalcDisc7PercentFromValue() {
        return calcDisc7PercentFromValue;
    }

    public Object getCalcDisc8PercentFromValue() {
        return calcDisc8PercentFromValue;
    }

    /** The tax-on-discount settings of discount 1, of the type the caller reads. */
    @SuppressWarnings("unchecked")
    public <T> T getDiscount1() {
        return (T) discount1;
    }

    /** The tax-on-discount settings of discount 2, of the type the caller reads. */
    @SuppressWarnings("unchecked")
    public <T> T getDiscount2() {
        return (T) discount2;
    }

    /** The tax-on-discount settings of discount 3, of the type the caller reads. */
    @SuppressWarnings("unchecked")
    public <T> T getDiscount3() {
        return (T) discount3;
    }

    /** The tax-on-discount settings of discount 4, of the type the caller reads. */
    @SuppressWarnings("unchecked")
    public <T> T getDiscount4() {
        return (T) discount4;
    }

    /** The tax-on-discount settings of discount 5, of the type the caller reads. */
    @SuppressWarnings("unchecked")
    public <T> T getDiscount5() {
        return (T) discount5;
    }

    /** The tax-on-discount settings of discount 6, of the type the caller reads. */
    @SuppressWarnings("unchecked")
    public <T> T getDiscount6() {
        return (T) discount6;
    }

    /** The tax-on-discount settings of discount 7, of the type the caller reads. */
    @SuppressWarnings("unchecked")
    public <T> T getDiscount7() {
        return (T) discount7;
    }

    /** The tax-on-discount settings of discount 8, of the type the caller reads. */
    @SuppressWarnings("unchecked")
    public <T> T getDiscount8() {
        return (T) discount8;
    }

    public String getDiscount1ApplyType() {
        return discount1ApplyType;
    }

    public String getDiscount2ApplyType() {
        return discount2ApplyType;
    }

    public String getDiscount3ApplyType() {
        return discount3ApplyType;
    }

    public String getDiscount4ApplyType() {
        return discount4ApplyType;
    }

    public String getDiscount5ApplyType() {
        return discount5ApplyType;
    }

    public String getDiscount6ApplyType() {
        return discount6ApplyType;
    }

    public String getDiscount7ApplyType() {
        return discount7ApplyType;
    }

    public String getDiscount8ApplyType() {
        return discount8ApplyType;
    }

    public String getHeaderDiscountApplyType() {
        return headerDiscountApplyType;
    }

    public String getHTaxLocation() {
        return hTaxLocation;
    }

    public boolean getDoNotUseTax1PercentageAsAdditionalValue1() {
        return doNotUseTax1PercentageAsAdditionalValue1;
    }

    public boolean getDoNotUseTax2PercentageAsAdditionalValue2() {
        return doNotUseTax2PercentageAsAdditionalValue2;
    }

    public boolean getDoNotUseTax3PercentageAsAdditionalValue3() {
        return doNotUseTax3PercentageAsAdditionalValue3;
    }

    public boolean getDoNotUseTax4PercentageAsAdditionalValue4() {
        return doNotUseTax4PercentageAsAdditionalValue4;
    }

    public Boolean getSubsidiaryCurrencyShouldMatchAccountsCurrency() {
        return subsidiaryCurrencyShouldMatchAccountsCurrency;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTrackDebtAges getTrackDebtAgesOn() {
        return trackDebtAgesOn;
    }

    public java.util.List<com.alrito.contracts.common.dtos.config.valueobjects.DTOEmailSettingsLine> getEmailSettings() {
        return emailSettings;
    }

    public java.util.List<com.alrito.contracts.common.dtos.config.valueobjects.DTOSMSSettingsLine> getSmsSettings() {
        return smsSettings;
    }

    public Object getEinvoicePageShowType() {
        return einvoicePageShowType;
    }

    public boolean getDmsDocFilterFoldersByLocation() {
        return dmsDocFilterFoldersByLocation;
    }

    public Object getUseFrenchInsteadOfEnglish() {
        return useFrenchInsteadOfEnglish;
    }

    public String getErrorReportEntityType() {
        return errorReportEntityType;
    }

    public Boolean getUseRejectDecision() {
        return useRejectDecision;
    }

    public Boolean getUseReturnDecision() {
        return useReturnDecision;
    }

    public Boolean getUseEscalateToSupervisor() {
        return useEscalateToSupervisor;
    }

    public Boolean getUseEscalateToSpecificEmployee() {
        return useEscalateToSpecificEmployee;
    }

    public Boolean getUseReturnToPreviousStep() {
        return useReturnToPreviousStep;
    }

    public Boolean getOpenPrintInBrowserWindow() {
        return openPrintInBrowserWindow;
    }

    public Boolean getAllowDisablingCodeFieldWithSecurity() {
        return allowDisablingCodeFieldWithSecurity;
    }

    public Boolean getFixMenuAsSideBar() {
        return fixMenuAsSideBar;
    }

    public String getGridLevel3Color() {
        return gridLevel3Color;
    }

    public String getGridLevel2Color() {
        return gridLevel2Color;
    }

    public String getGridLevel1Color() {
        return gridLevel1Color;
    }

    public String getFreeLineColor() {
        return freeLineColor;
    }

    public String getSlaveLineColor() {
        return slaveLineColor;
    }

    public String getReturnedItemColor() {
        return returnedItemColor;
    }

    public String getSentLineStyle() {
        return sentLineStyle;
    }

    public String getInValidSentLineStyle() {
        return inValidSentLineStyle;
    }

    public String getLegacyUIExtraStyles() {
        return legacyUIExtraStyles;
    }

    public Object getDoNotShowDocumentCodeInNamaServerPrintingLog() {
        return doNotShowDocumentCodeInNamaServerPrintingLog;
    }

    public Object getPrintUsingNamaServer() {
        return printUsingNamaServer;
    }

    public Object getLinesCountInGrids() {
        return linesCountInGrids;
    }

    public Object getDoNotUseDescriptorsInFields() {
        return doNotUseDescriptorsInFields;
    }

    public Object getUseBackgroundImage() {
        return useBackgroundImage;
    }

    public Object getUseReturnToSpecificStep() {
        return useReturnToSpecificStep;
    }

    public Object getUseEscalateToDirectSupervisor() {
        return useEscalateToDirectSupervisor;
    }

    public Object getShowOldBarcodeMenu() {
        return showOldBarcodeMenu;
    }

    public Object getShouldRedirectEditView() {
        return shouldRedirectEditView;
    }

    public Object getAudioSpeechContextLanguage() {
        return audioSpeechContextLanguage;
    }

    public Object getUseSignatureInApprovalAttachment() {
        return useSignatureInApprovalAttachment;
    }

    public Object getApprovalsSound() {
        return approvalsSound;
    }

    public Object getNotificationsSound() {
        return notificationsSound;
    }

    public Object getTaskEndedSound() {
        return taskEndedSound;
    }

    public Object getMessagesSound() {
        return messagesSound;
    }

    public Object getShowCompanyNameNextToLogo() {
        return showCompanyNameNextToLogo;
    }

    public String getGoogleMapsApiKey() {
        return googleMapsApiKey;
    }

    public void setGoogleMapsApiKey(String googleMapsApiKey) {
        this.googleMapsApiKey = googleMapsApiKey;
    }

    public Boolean getSalesManSearch() {
        return salesManSearch;
    }

    public Boolean getDoNotOverrideSalesManWithCustomer() {
        return doNotOverrideSalesManWithCustomer;
    }

    public Boolean getCalculateCountBasedOnQty() {
        return calculateCountBasedOnQty;
    }
}
