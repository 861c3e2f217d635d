package com.alrito.contracts.common.dtos.config;

public class DTOGlobalConfigInfo {
    private Object percentageFractionalDecimalPlaces;
    private Object rateFractionalDecimalPlaces;
    private Object addedHoursToTime;
    private Object defaultGUITheme;
    private boolean useSalesManAsEmployeeForPriceLists;
    private Object allowValuesChangeOfYear1;
    private Object allowValuesChangeOfYear2;
    private Object allowValuesChangeOfYear3;
    private Object allowValuesChangeOfYear4;
    private Object useToPeriodInFinancialBudget;
    private Object ignoreWordOrderInSearch;
    private Object codeSearchOperator;
    private Object name1SearchOperator;
    private Object name2SearchOperator;
    private boolean searchWithConnectedNamesInRefs;
    private Object addExportToActionHistory;
    private Object exportDraftVersion;
    private boolean createDMSDocInPopUpWindow;
    private Object defaultValuesExcludedFields;
    private boolean rejectImportOfFieldsUserCannotChange;
    private boolean unlimtedAllowedBooksInTerms;
    private Object showOnlyCurrentDimensionBooks;
    private Object noTaxesForFreeItem;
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
    private Object discount1ApplyType;
    private Object discount2ApplyType;
    private Object discount3ApplyType;
    private Object discount4ApplyType;
    private Object discount5ApplyType;
    private Object discount6ApplyType;
    private Object discount7ApplyType;
    private Object discount8ApplyType;
    private Object headerDiscountApplyType;
    private boolean hTaxLocation;
    private boolean doNotUseTax1PercentageAsAdditionalValue1;
    private boolean doNotUseTax2PercentageAsAdditionalValue2;
    private boolean doNotUseTax3PercentageAsAdditionalValue3;
    private boolean doNotUseTax4PercentageAsAdditionalValue4;
    private Boolean subsidiaryCurrencyShouldMatchAccountsCurrency;
    private Object trackDebtAgesOn;
    private Object emailSettings;
    private Object smsSettings;
    private Object einvoicePageShowType;
    private boolean dmsDocFilterFoldersByLocation;
    private Object useFrenchInsteadOfEnglish;
    private Object errorReportEntityType;
    private Object useRejectDecision;
    private Object useReturnDecision;
    private Object useEscalateToSupervisor;
    private Object useEscalateToSpecificEmployee;
    private Object useReturnToPreviousStep;
    private Object openPrintInBrowserWindow;
    private Object allowDisablingCodeFieldWithSecurity;
    private Object fixMenuAsSideBar;
    private Object gridLevel3Color;
    private Object gridLevel2Color;
    private Object gridLevel1Color;
    private Object freeLineColor;
    private Object slaveLineColor;
    private Object returnedItemColor;
    private Object sentLineStyle;
    private Object inValidSentLineStyle;
    private Object legacyUIExtraStyles;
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
    private Object googleMapsApiKey;

    public Object getPercentageFractionalDecimalPlaces() {
        return percentageFractionalDecimalPlaces;
    }

    public Object getRateFractionalDecimalPlaces() {
        return rateFractionalDecimalPlaces;
    }

    public Object getAddedHoursToTime() {
        return addedHoursToTime;
    }

    public Object getDefaultGUITheme() {
        return defaultGUITheme;
    }

    public boolean getUseSalesManAsEmployeeForPriceLists() {
        return useSalesManAsEmployeeForPriceLists;
    }

    public Object getAllowValuesChangeOfYear1() {
        return allowValuesChangeOfYear1;
    }

    public Object getAllowValuesChangeOfYear2() {
        return allowValuesChangeOfYear2;
    }

    public Object getAllowValuesChangeOfYear3() {
        return allowValuesChangeOfYear3;
    }

    public Object getAllowValuesChangeOfYear4() {
        return allowValuesChangeOfYear4;
    }

    public Object getUseToPeriodInFinancialBudget() {
        return useToPeriodInFinancialBudget;
    }

    public Object getIgnoreWordOrderInSearch() {
        return ignoreWordOrderInSearch;
    }

    public Object getCodeSearchOperator() {
        return codeSearchOperator;
    }

    public Object getName1SearchOperator() {
        return name1SearchOperator;
    }

    public Object getName2SearchOperator() {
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

    public Object getDefaultValuesExcludedFields() {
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

    public Object getDiscount1() {
        return discount1;
    }

    public Object getDiscount2() {
        return discount2;
    }

    public Object getDiscount3() {
        return discount3;
    }

    public Object getDiscount4() {
        return discount4;
    }

    public Object getDiscount5() {
        return discount5;
    }

    public Object getDiscount6() {
        return discount6;
    }

    public Object getDiscount7() {
        return discount7;
    }

    public Object getDiscount8() {
        return discount8;
    }

    public Object getDiscount1ApplyType() {
        return discount1ApplyType;
    }

    public Object getDiscount2ApplyType() {
        return discount2ApplyType;
    }

    public Object getDiscount3ApplyType() {
        return discount3ApplyType;
    }

    public Object getDiscount4ApplyType() {
        return discount4ApplyType;
    }

    public Object getDiscount5ApplyType() {
        return discount5ApplyType;
    }

    public Object getDiscount6ApplyType() {
        return discount6ApplyType;
    }

    public Object getDiscount7ApplyType() {
        return discount7ApplyType;
    }

    public Object getDiscount8ApplyType() {
        return discount8ApplyType;
    }

    public Object getHeaderDiscountApplyType() {
        return headerDiscountApplyType;
    }

    public boolean getHTaxLocation() {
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

    public Object getTrackDebtAgesOn() {
        return trackDebtAgesOn;
    }

    public Object getEmailSettings() {
        return emailSettings;
    }

    public Object getSmsSettings() {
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

    public Object getErrorReportEntityType() {
        return errorReportEntityType;
    }

    public Object getUseRejectDecision() {
        return useRejectDecision;
    }

    public Object getUseReturnDecision() {
        return useReturnDecision;
    }

    public Object getUseEscalateToSupervisor() {
        return useEscalateToSupervisor;
    }

    public Object getUseEscalateToSpecificEmployee() {
        return useEscalateToSpecificEmployee;
    }

    public Object getUseReturnToPreviousStep() {
        return useReturnToPreviousStep;
    }

    public Object getOpenPrintInBrowserWindow() {
        return openPrintInBrowserWindow;
    }

    public Object getAllowDisablingCodeFieldWithSecurity() {
        return allowDisablingCodeFieldWithSecurity;
    }

    public Object getFixMenuAsSideBar() {
        return fixMenuAsSideBar;
    }

    public Object getGridLevel3Color() {
        return gridLevel3Color;
    }

    public Object getGridLevel2Color() {
        return gridLevel2Color;
    }

    public Object getGridLevel1Color() {
        return gridLevel1Color;
    }

    public Object getFreeLineColor() {
        return freeLineColor;
    }

    public Object getSlaveLineColor() {
        return slaveLineColor;
    }

    public Object getReturnedItemColor() {
        return returnedItemColor;
    }

    public Object getSentLineStyle() {
        return sentLineStyle;
    }

    public Object getInValidSentLineStyle() {
        return inValidSentLineStyle;
    }

    public Object getLegacyUIExtraStyles() {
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

    public Object getGoogleMapsApiKey() {
        return googleMapsApiKey;
    }
}
