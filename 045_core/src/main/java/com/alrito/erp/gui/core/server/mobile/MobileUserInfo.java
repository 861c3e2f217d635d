/*
 * Serializable bundle that the mobile apps receive on login: the CurrentLoginInfo, a legal entity
 * id and a large set of app settings. The fields are independent; nothing here derives one setting
 * from another or fills defaults, so any field left unset is null, and readers of Boolean fields
 * must treat null as a third state. Settings typed as Object, Number or nested maps pass through
 * unchanged, so the code that builds this object decides their concrete types. The nested
 * MobileScreenFieldValues type describes one entry of the custom screen field map.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import com.alrito.contracts.common.dtos.CurrentLoginInfo;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileEntityInfo;

/**
 * What the mobile apps receive on login: the login, the apps configuration and the user's mobile settings.
 */
public class MobileUserInfo implements Serializable {

	/**
	 * The login record is held by reference and set either by the one-argument constructor or by
	 * setLogin.
	 */
	private CurrentLoginInfo login;
	private String publicLegalEntityId;
	/**
	 * loadedModules is typed as Object, so whatever structure the builder supplies passes through
	 * unchanged and must itself be serializable.
	 */
	private Object loadedModules;
	/**
	 * Boolean settings such as this one are objects, not primitives, so each has three states:
	 * true, false and unset (null).
	 */
	private Boolean protectSettingsByPin;
	/**
	 * Declared as Number, so any numeric subtype can be stored, for example an Integer 8 or a
	 * BigDecimal 7.5; a reader must not assume one type.
	 */
	private Number maxCheckoutAllowedHours;
	/**
	 * Lists of names are stored and returned by reference, not copied, and may be null.
	 */
	private List<String> mobileAppBarItems;
	private List<String> offlineEntities;
	private List<String> printRecordsAsReport;
	/**
	 * String-keyed map of MobileEntityInfo, stored by reference.
	 */
	private Map<String, MobileEntityInfo> entityInfo;
	/**
	 * Two-level map: an outer string key leads to an inner map whose string keys lead to a
	 * MobileScreenFieldValues. Either level may be missing, so lookups need null checks.
	 */
	private Map<String, Map<String, MobileScreenFieldValues>> customMobileScreenFields;
	/**
	 * Maps string keys to BigDecimal values; a missing key yields null from Map.get.
	 */
	private Map<String, BigDecimal> autoSaveEntitiesAsDraft;
	/**
	 * One of three plain String settings, with publicLegalEntityId and apiKey; it is sent as
	 * given.
	 */
	private String deliveryFromDocType;
	/**
	 * The stock taking code pattern and its error message are Object values passed through
	 * unchanged; nothing here compiles or checks the pattern.
	 */
	private Object stockTakingItemCodePattern;
	private Object stockTakingItemCodePatternErrorMessage;
	private Boolean doNotShowDocsSentToNama;
	private Boolean preventEditingItemColorAndSizeInElectronicTaking;
	/**
	 * Unlike its Boolean neighbours, this flag is typed as Object, so its value may be a Boolean
	 * or any other type the builder chooses.
	 */
	private Object preventChangeItemUnitInStockTakingWhenUsingBarcode;
	private Boolean allowEditFreeLines;
	private Object copyScheduleLinesWithFromDocToReceiptDoc;
	private Object printDocumentsOnSave;
	private Object reviewPrintingFormBeforePrintingDocument;
	private Boolean doNotIncrementQtyWithHeaderItem;
	private Object customSalesReturnLines;
	private Boolean showLotIdAndExpireDateInMobileAppLines;
	/**
	 * Terms and conditions are kept per language as Object values.
	 */
	private Object termsAndConditionsArabic;
	private Object termsAndConditionsEnglish;
	/**
	 * The timeout, details length and decimal places settings are typed as Object, so a reader
	 * must check their runtime type before doing arithmetic with them.
	 */
	private Object mobileRequestTimeOutInSeconds;
	private Object mobileDetailsMaxLength;
	private Object defaultDeliveryNote;
	private Object fractionDecimalPlacesInMobileApp;
	private Boolean biometricsAuthorization;
	private Object allowanceDistanceForCustomerInvoice;
	/**
	 * The online entities form a list separate from the offline one, and the class does not stop a
	 * name from appearing in both.
	 */
	private List<String> onlineEntities;
	/**
	 * apiKey is carried as a plain String and returned by its getter like any other field.
	 */
	private String apiKey;
	/**
	 * The criteria, payment, customer creation, screen modifier, menu and printer settings are all
	 * Object values passed through as the builder supplies them.
	 */
	private Object fieldCriteriaMap;
	private Object defaultPaymentMethod;
	private Object canCreateCustomer;
	private Object screenModifiers;
	private Object menuDefinition;
	private Object printerSDKVersion;
	private Boolean showDialogOnItemNotFound;
	private Boolean preventNewCRMVisitIfThereAreOpenOne;
	/**
	 * saveAsDraft is an Object setting kept apart from the autoSaveEntitiesAsDraft map, and
	 * nothing here links the two.
	 */
	private Object saveAsDraft;
	/**
	 * There are two separate biometric flags; this class stores both independently and does not
	 * reconcile them.
	 */
	private Boolean disableBiometricLoginInMobile;
	private Boolean hideMobileAttendanceDashboard;
	/**
	 * useWebSockets is a Boolean object, so unboxing it when unset throws NullPointerException.
	 */
	private Boolean useWebSockets;
	/**
	 * Attendance options and text field allowed values are Object values passed through unchanged.
	 */
	private Object attendanceOptions;
	private Object textFieldsAllowedValues;
	/**
	 * The copy-details, editable and auto-add-lines entity lists are separate lists of names, and
	 * a name may appear in several.
	 */
	private List<String> copyDetailsEntities;
	private List<String> editableEntities;
	private List<String> autoAddNewLinesInEntities;
	/**
	 * Two-level string map from an outer key to an inner map of string to string; the class keeps
	 * it by reference and does not merge or check entries.
	 */
	private Map<String, Map<String, String>> translationOverride;
	/**
	 * Flag for sales returns copied from a document, stored as a Boolean object that may be null.
	 */
	private Boolean doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn;

	/**
	 * The no-argument constructor leaves every field null, including login.
	 */
	public MobileUserInfo() {
	}

	/**
	 * Sets only the login; every other setting stays null until its setter is called.
	 */
	public MobileUserInfo(CurrentLoginInfo login) {
		this.login = login;
	}

	/** Whether a custom screen field is a link, and the values it allows. */
	public static class MobileScreenFieldValues implements Serializable {

		/**
		 * link is primitive and defaults to false; allowedValues is a list that may be null.
		 */
		private boolean link;
		private List<String> allowedValues;

		public MobileScreenFieldValues() {
		}

		/**
		 * Stores both values as given; the list is kept by reference, not copied.
		 */
		public MobileScreenFieldValues(boolean link, List<String> allowedValues) {
			this.link = link;
			this.allowedValues = allowedValues;
		}

		/**
		 * Uses the is prefix, while the outer class reads its Boolean fields through get methods.
		 */
		public boolean isLink() {
			return link;
		}

		public void setLink(boolean link) {
			this.link = link;
		}

		public List<String> getAllowedValues() {
			return allowedValues;
		}

		public void setAllowedValues(List<String> allowedValues) {
			this.allowedValues = allowedValues;
		}
	}

	public CurrentLoginInfo getLogin() {
		return login;
	}

	public void setLogin(CurrentLoginInfo login) {
		this.login = login;
	}

	public String getPublicLegalEntityId() {
		return publicLegalEntityId;
	}

	public void setPublicLegalEntityId(String publicLegalEntityId) {
		this.publicLegalEntityId = publicLegalEntityId;
	}

	public Object getLoadedModules() {
		return loadedModules;
	}

	public void setLoadedModules(Object loadedModules) {
		this.loadedModules = loadedModules;
	}

	public Boolean getProtectSettingsByPin() {
		return protectSettingsByPin;
	}

	public void setProtectSettingsByPin(Boolean protectSettingsByPin) {
		this.protectSettingsByPin = protectSettingsByPin;
	}

	/**
	 * Returns the stored Number as is; callers should call intValue or doubleValue only after
	 * checking that it is not null.
	 */
	public Number getMaxCheckoutAllowedHours() {
		return maxCheckoutAllowedHours;
	}

	public void setMaxCheckoutAllowedHours(Number maxCheckoutAllowedHours) {
		this.maxCheckoutAllowedHours = maxCheckoutAllowedHours;
	}

	public List<String> getMobileAppBarItems() {
		return mobileAppBarItems;
	}

	public void setMobileAppBarItems(List<String> mobileAppBarItems) {
		this.mobileAppBarItems = mobileAppBarItems;
	}

	public List<String> getOfflineEntities() {
		return offlineEntities;
	}

	public void setOfflineEntities(List<String> offlineEntities) {
		this.offlineEntities = offlineEntities;
	}

	public List<String> getPrintRecordsAsReport() {
		return printRecordsAsReport;
	}

	public void setPrintRecordsAsReport(List<String> printRecordsAsReport) {
		this.printRecordsAsReport = printRecordsAsReport;
	}

	/**
	 * Returns the map itself, so changes made through it alter this object's state.
	 */
	public Map<String, MobileEntityInfo> getEntityInfo() {
		return entityInfo;
	}

	public void setEntityInfo(Map<String, MobileEntityInfo> entityInfo) {
		this.entityInfo = entityInfo;
	}

	/**
	 * Returns the outer map itself, so changing the inner maps changes this object's settings.
	 */
	public Map<String, Map<String, MobileScreenFieldValues>> getCustomMobileScreenFields() {
		return customMobileScreenFields;
	}

	public void setCustomMobileScreenFields(Map<String, Map<String, MobileScreenFieldValues>> customMobileScreenFields) {
		this.customMobileScreenFields = customMobileScreenFields;
	}

	public Map<String, BigDecimal> getAutoSaveEntitiesAsDraft() {
		return autoSaveEntitiesAsDraft;
	}

	public void setAutoSaveEntitiesAsDraft(Map<String, BigDecimal> autoSaveEntitiesAsDraft) {
		this.autoSaveEntitiesAsDraft = autoSaveEntitiesAsDraft;
	}

	public String getDeliveryFromDocType() {
		return deliveryFromDocType;
	}

	public void setDeliveryFromDocType(String deliveryFromDocType) {
		this.deliveryFromDocType = deliveryFromDocType;
	}

	public Object getStockTakingItemCodePattern() {
		return stockTakingItemCodePattern;
	}

	public void setStockTakingItemCodePattern(Object stockTakingItemCodePattern) {
		this.stockTakingItemCodePattern = stockTakingItemCodePattern;
	}

	public Object getStockTakingItemCodePatternErrorMessage() {
		return stockTakingItemCodePatternErrorMessage;
	}

	public void setStockTakingItemCodePatternErrorMessage(Object stockTakingItemCodePatternErrorMessage) {
		this.stockTakingItemCodePatternErrorMessage = stockTakingItemCodePatternErrorMessage;
	}

	public Boolean getDoNotShowDocsSentToNama() {
		return doNotShowDocsSentToNama;
	}

	public void setDoNotShowDocsSentToNama(Boolean doNotShowDocsSentToNama) {
		this.doNotShowDocsSentToNama = doNotShowDocsSentToNama;
	}

	public Boolean getPreventEditingItemColorAndSizeInElectronicTaking() {
		return preventEditingItemColorAndSizeInElectronicTaking;
	}

	public void setPreventEditingItemColorAndSizeInElectronicTaking(Boolean preventEditingItemColorAndSizeInElectronicTaking) {
		this.preventEditingItemColorAndSizeInElectronicTaking = preventEditingItemColorAndSizeInElectronicTaking;
	}

	public Object getPreventChangeItemUnitInStockTakingWhenUsingBarcode() {
		return preventChangeItemUnitInStockTakingWhenUsingBarcode;
	}

	public void setPreventChangeItemUnitInStockTakingWhenUsingBarcode(Object preventChangeItemUnitInStockTakingWhenUsingBarcode) {
		this.preventChangeItemUnitInStockTakingWhenUsingBarcode = preventChangeItemUnitInStockTakingWhenUsingBarcode;
	}

	public Boolean getAllowEditFreeLines() {
		return allowEditFreeLines;
	}

	public void setAllowEditFreeLines(Boolean allowEditFreeLines) {
		this.allowEditFreeLines = allowEditFreeLines;
	}

	public Object getCopyScheduleLinesWithFromDocToReceiptDoc() {
		return copyScheduleLinesWithFromDocToReceiptDoc;
	}

	public void setCopyScheduleLinesWithFromDocToReceiptDoc(Object copyScheduleLinesWithFromDocToReceiptDoc) {
		this.copyScheduleLinesWithFromDocToReceiptDoc = copyScheduleLinesWithFromDocToReceiptDoc;
	}

	public Object getPrintDocumentsOnSave() {
		return printDocumentsOnSave;
	}

	public void setPrintDocumentsOnSave(Object printDocumentsOnSave) {
		this.printDocumentsOnSave = printDocumentsOnSave;
	}

	public Object getReviewPrintingFormBeforePrintingDocument() {
		return reviewPrintingFormBeforePrintingDocument;
	}

	public void setReviewPrintingFormBeforePrintingDocument(Object reviewPrintingFormBeforePrintingDocument) {
		this.reviewPrintingFormBeforePrintingDocument = reviewPrintingFormBeforePrintingDocument;
	}

	public Boolean getDoNotIncrementQtyWithHeaderItem() {
		return doNotIncrementQtyWithHeaderItem;
	}

	public void setDoNotIncrementQtyWithHeaderItem(Boolean doNotIncrementQtyWithHeaderItem) {
		this.doNotIncrementQtyWithHeaderItem = doNotIncrementQtyWithHeaderItem;
	}

	public Object getCustomSalesReturnLines() {
		return customSalesReturnLines;
	}

	public void setCustomSalesReturnLines(Object customSalesReturnLines) {
		this.customSalesReturnLines = customSalesReturnLines;
	}

	public Boolean getShowLotIdAndExpireDateInMobileAppLines() {
		return showLotIdAndExpireDateInMobileAppLines;
	}

	public void setShowLotIdAndExpireDateInMobileAppLines(Boolean showLotIdAndExpireDateInMobileAppLines) {
		this.showLotIdAndExpireDateInMobileAppLines = showLotIdAndExpireDateInMobileAppLines;
	}

	public Object getTermsAndConditionsArabic() {
		return termsAndConditionsArabic;
	}

	public void setTermsAndConditionsArabic(Object termsAndConditionsArabic) {
		this.termsAndConditionsArabic = termsAndConditionsArabic;
	}

	public Object getTermsAndConditionsEnglish() {
		return termsAndConditionsEnglish;
	}

	public void setTermsAndConditionsEnglish(Object termsAndConditionsEnglish) {
		this.termsAndConditionsEnglish = termsAndConditionsEnglish;
	}

	public Object getMobileRequestTimeOutInSeconds() {
		return mobileRequestTimeOutInSeconds;
	}

	public void setMobileRequestTimeOutInSeconds(Object mobileRequestTimeOutInSeconds) {
		this.mobileRequestTimeOutInSeconds = mobileRequestTimeOutInSeconds;
	}

	public Object getMobileDetailsMaxLength() {
		return mobileDetailsMaxLength;
	}

	public void setMobileDetailsMaxLength(Object mobileDetailsMaxLength) {
		this.mobileDetailsMaxLength = mobileDetailsMaxLength;
	}

	public Object getDefaultDeliveryNote() {
		return defaultDeliveryNote;
	}

	public void setDefaultDeliveryNote(Object defaultDeliveryNote) {
		this.defaultDeliveryNote = defaultDeliveryNote;
	}

	public Object getFractionDecimalPlacesInMobileApp() {
		return fractionDecimalPlacesInMobileApp;
	}

	public void setFractionDecimalPlacesInMobileApp(Object fractionDecimalPlacesInMobileApp) {
		this.fractionDecimalPlacesInMobileApp = fractionDecimalPlacesInMobileApp;
	}

	public Boolean getBiometricsAuthorization() {
		return biometricsAuthorization;
	}

	public void setBiometricsAuthorization(Boolean biometricsAuthorization) {
		this.biometricsAuthorization = biometricsAuthorization;
	}

	public Object getAllowanceDistanceForCustomerInvoice() {
		return allowanceDistanceForCustomerInvoice;
	}

	public void setAllowanceDistanceForCustomerInvoice(Object allowanceDistanceForCustomerInvoice) {
		this.allowanceDistanceForCustomerInvoice = allowanceDistanceForCustomerInvoice;
	}

	public List<String> getOnlineEntities() {
		return onlineEntities;
	}

	public void setOnlineEntities(List<String> onlineEntities) {
		this.onlineEntities = onlineEntities;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public Object getFieldCriteriaMap() {
		return fieldCriteriaMap;
	}

	public void setFieldCriteriaMap(Object fieldCriteriaMap) {
		this.fieldCriteriaMap = fieldCriteriaMap;
	}

	public Object getDefaultPaymentMethod() {
		return defaultPaymentMethod;
	}

	public void setDefaultPaymentMethod(Object defaultPaymentMethod) {
		this.defaultPaymentMethod = defaultPaymentMethod;
	}

	public Object getCanCreateCustomer() {
		return canCreateCustomer;
	}

	public void setCanCreateCustomer(Object canCreateCustomer) {
		this.canCreateCustomer = canCreateCustomer;
	}

	public Object getScreenModifiers() {
		return screenModifiers;
	}

	public void setScreenModifiers(Object screenModifiers) {
		this.screenModifiers = screenModifiers;
	}

	public Object getMenuDefinition() {
		return menuDefinition;
	}

	public void setMenuDefinition(Object menuDefinition) {
		this.menuDefinition = menuDefinition;
	}

	public Object getPrinterSDKVersion() {
		return printerSDKVersion;
	}

	public void setPrinterSDKVersion(Object printerSDKVersion) {
		this.printerSDKVersion = printerSDKVersion;
	}

	public Boolean getShowDialogOnItemNotFound() {
		return showDialogOnItemNotFound;
	}

	public void setShowDialogOnItemNotFound(Boolean showDialogOnItemNotFound) {
		this.showDialogOnItemNotFound = showDialogOnItemNotFound;
	}

	public Boolean getPreventNewCRMVisitIfThereAreOpenOne() {
		return preventNewCRMVisitIfThereAreOpenOne;
	}

	public void setPreventNewCRMVisitIfThereAreOpenOne(Boolean preventNewCRMVisitIfThereAreOpenOne) {
		this.preventNewCRMVisitIfThereAreOpenOne = preventNewCRMVisitIfThereAreOpenOne;
	}

	public Object getSaveAsDraft() {
		return saveAsDraft;
	}

	public void setSaveAsDraft(Object saveAsDraft) {
		this.saveAsDraft = saveAsDraft;
	}

	public Boolean getDisableBiometricLoginInMobile() {
		return disableBiometricLoginInMobile;
	}

	public void setDisableBiometricLoginInMobile(Boolean disableBiometricLoginInMobile) {
		this.disableBiometricLoginInMobile = disableBiometricLoginInMobile;
	}

	public Boolean getHideMobileAttendanceDashboard() {
		return hideMobileAttendanceDashboard;
	}

	public void setHideMobileAttendanceDashboard(Boolean hideMobileAttendanceDashboard) {
		this.hideMobileAttendanceDashboard = hideMobileAttendanceDashboard;
	}

	/**
	 * Returns null when unset, so callers that unbox it to boolean must check for null first.
	 */
	public Boolean getUseWebSockets() {
		return useWebSockets;
	}

	public void setUseWebSockets(Boolean useWebSockets) {
		this.useWebSockets = useWebSockets;
	}

	public Object getAttendanceOptions() {
		return attendanceOptions;
	}

	public void setAttendanceOptions(Object attendanceOptions) {
		this.attendanceOptions = attendanceOptions;
	}

	public Object getTextFieldsAllowedValues() {
		return textFieldsAllowedValues;
	}

	public void setTextFieldsAllowedValues(Object textFieldsAllowedValues) {
		this.textFieldsAllowedValues = textFieldsAllowedValues;
	}

	public List<String> getCopyDetailsEntities() {
		return copyDetailsEntities;
	}

	public void setCopyDetailsEntities(List<String> copyDetailsEntities) {
		this.copyDetailsEntities = copyDetailsEntities;
	}

	public List<String> getEditableEntities() {
		return editableEntities;
	}

	public void setEditableEntities(List<String> editableEntities) {
		this.editableEntities = editableEntities;
	}

	public List<String> getAutoAddNewLinesInEntities() {
		return autoAddNewLinesInEntities;
	}

	public void setAutoAddNewLinesInEntities(List<String> autoAddNewLinesInEntities) {
		this.autoAddNewLinesInEntities = autoAddNewLinesInEntities;
	}

	/**
	 * Returns the stored two-level map itself, or null when none was set.
	 */
	public Map<String, Map<String, String>> getTranslationOverride() {
		return translationOverride;
	}

	public void setTranslationOverride(Map<String, Map<String, String>> translationOverride) {
		this.translationOverride = translationOverride;
	}

	/**
	 * The last Boolean setting; like the others, it returns null until set.
	 */
	public Boolean getDoNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn() {
		return doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn;
	}

	public void setDoNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn(Boolean doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn) {
		this.doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn = doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn;
	}
}
