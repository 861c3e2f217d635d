/*
 * Holds the mobile apps' settings as a serializable, XML-bindable bag: boxed flags, texts and
 * numbers, EntityReferenceData references, and line lists that start as empty ArrayLists. Nearly
 * every member is a plain getter/setter pair without checks, so null is a legal value and setters
 * keep the caller's list object. findConfigForCountry picks a country's shop settings from
 * shoppingLines, falling back to the config field, and fetchLevelOne/Two/Three and
 * itemLevelsCriteria build on its result. findMobileSortConfigLine and ordersItemsSendingCriteria
 * scan their lists in order, so the first matching line wins. The helpers only read fields, so
 * settings must be filled in before they are called.
 */
package com.alrito.modules.basic.contracts.common;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.basic.contracts.details.DTOAPPBookConfigLine;
import com.alrito.modules.basic.contracts.details.DTOAPPBookWarehouseConfigLine;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileSortConfigLine;
import com.alrito.modules.basic.contracts.details.DTOAPPReceiptBankAccLine;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigMobileDeliveryLine;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigShopBranchLine;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigShopCountryLine;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigShopRepLine;
import com.alrito.modules.basic.contracts.details.DTOExtraFieldsFilterLines;
import com.alrito.modules.basic.contracts.details.GeneratedDTOOnlineReadForSavableTypesInMobile;
import com.alrito.modules.basic.contracts.details.IDTOAllowedFieldsInMobileScreen;
import com.alrito.modules.basic.contracts.valueobjects.DTOMobileShopCountryConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * With XmlAccessType.PROPERTY, JAXB binds through the getter/setter pairs rather than the fields,
 * so renaming an accessor renames its XML element. Helpers such as findConfigForCountry or
 * shouldShowDraftDocsInMobile are not get/set pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOAPPSConfiguration implements Serializable {

	/**
	 * Flags are boxed Boolean, so each has three states: null (never set, or absent from the XML)
	 * as well as true and false. Unboxing a null one, for example in an if condition, throws
	 * NullPointerException.
	 */
	private Boolean addCustomerDescription1;
	private Boolean addCustomerDescription2;
	/**
	 * This setting holds text, not a Boolean like the neighbouring addCustomerShipping settings.
	 * The same is true of allowUsingCameraToScanItemCode, disableBiometricLoginInMobile,
	 * preventChangeItemUnitInStockTakingWhenUsingBarcode, showDraftDocsInMobile and
	 * showSaveAsDraftInMobile, so check the type before treating any of them as a flag.
	 */
	private String addCustomerShippingAddress;
	private Boolean addCustomerShippingAddress1;
	private Boolean addCustomerShippingArea;
	private Boolean addCustomerShippingCity;
	private Boolean addCustomerShippingCountry;
	private Boolean addCustomerShippingState;
	private Boolean addCustomerShippingStreet;
	private Boolean addCustomerSignatureToOrdersApp;
	private Boolean addSalesManSignatureToOrdersApp;
	private Boolean allowEditFreeLines;
	private String allowUsingCameraToScanItemCode;
	/**
	 * Boxed Long: null when unset, and no unit or range is enforced here.
	 */
	private Long allowanceDistanceForCustomerInvoice;
	/**
	 * List settings start as empty ArrayLists, so a freshly built object returns empty lists and
	 * the loops in the lookup helpers run zero times instead of throwing. A list becomes null only
	 * if a setter is given null.
	 */
	private List<IDTOAllowedFieldsInMobileScreen> allowedFieldsInMobileScreens = new ArrayList<>();
	/**
	 * This list has the same element type as allowedFieldsInMobileScreens, so either list accepts
	 * the same line objects. Only the property a line is stored under tells them apart.
	 */
	private List<IDTOAllowedFieldsInMobileScreen> allowedValuesForTextFields = new ArrayList<>();
	/**
	 * Reference settings start null, and this class fills in no default for any of them.
	 */
	private EntityReferenceData androidKASAppLink;
	private String appBarItem1;
	private String appBarItem2;
	private String appBarItem3;
	private String appBarItem4;
	private List<DTOAppsConfigShopBranchLine> branchLines = new ArrayList<>();
	private Boolean checkMobileIdentifierBeforeSave;
	/**
	 * Default shop settings that findConfigForCountry returns when no shoppingLines entry matches
	 * the country. If this is also null, the fetchLevel methods return null and itemLevelsCriteria
	 * adds no conditions.
	 */
	private DTOMobileShopCountryConfig config;
	private EntityReferenceData copyScheduleLinesWithFromDocToReceiptDoc;
	/**
	 * Elements are typed Object, as in reportGroupLines, so readers must cast them and the list
	 * itself constrains nothing about what is stored.
	 */
	private List<Object> customSalesReturnLines = new ArrayList<>();
	private EntityReferenceData customerDesc1AllowedValues;
	private EntityReferenceData customerDesc2AllowedValues;
	private EntityReferenceData defaultAdminPin;
	private EntityReferenceData defaultDeliveryNote;
	private String defaultEmail;
	private EntityReferenceData defaultPrintingSdkVersion;
	private DTOInvEffectConfig deliveryConfig;
	private String deliveryDocFromType;
	private EntityReferenceData deliveryExpProdSalesReturnCriteria;
	/**
	 * Several book lists share DTOAPPBookConfigLine, one list per delivery document kind. The same
	 * line type can go into any of them, so here only the list a line sits in separates its use.
	 */
	private List<DTOAPPBookConfigLine> deliveryExpSalesReturnReqBooks = new ArrayList<>();
	private List<DTOAPPBookConfigLine> deliveryItemRequestBooks = new ArrayList<>();
	private List<DTOAppsConfigMobileDeliveryLine> deliveryLines = new ArrayList<>();
	private List<DTOAPPBookConfigLine> deliveryReceiptVoucherBooks = new ArrayList<>();
	private List<DTOAPPBookConfigLine> deliverySalesOrderBooks = new ArrayList<>();
	private List<DTOAPPBookConfigLine> deliverySalesReturnBooks = new ArrayList<>();
	private List<DTOAPPBookConfigLine> deliverySalesReturnReqBooks = new ArrayList<>();
	private String disableBiometricLoginInMobile;
	private Boolean doNotAllowItemRepetition;
	private Boolean doNotIncrementQtyWithHeaderItem;
	private Boolean doNotShowDocsSentToNama;
	/**
	 * Held as BigDecimal, unlike the other doNot settings, which are Boolean. Compare values with
	 * compareTo, since BigDecimal.equals also compares scale (1.0 does not equal 1.00).
	 */
	private BigDecimal doNotShowQty;
	private Boolean doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn;
	private List<DTOAPPMobileDocOrFileConfig> docOrFileConfigList = new ArrayList<>();
	private List<DTOAPPReceiptBankAccLine> elecReceiptBanks = new ArrayList<>();
	private List<DTOAPPBookConfigLine> elecStockTakingBooks = new ArrayList<>();
	private List<DTOExtraFieldsFilterLines> extraFieldsFilterLines = new ArrayList<>();
	private EntityReferenceData fractionDecimalPlacesInMobileApp;
	private Boolean hideMobileAttendanceDashboard;
	private Boolean ignoreMobileFilterInPendingDeliveryDocs;
	private EntityReferenceData iosKASAppLink;
	/**
	 * Item templates come in Arabic and English pairs, here and in the orders settings. Setting
	 * one does not set the other, so each may be null independently.
	 */
	private String itemArabicTemplate;
	private String itemEnglishTemplate;
	private String itemQuery;
	/**
	 * The pattern and its error message are both references, not String, and nothing in this class
	 * compiles or checks the pattern.
	 */
	private EntityReferenceData itemRegEx;
	private EntityReferenceData itemRegExErrorMSG;
	/**
	 * The attendance list criteria line up by name with the preventListAttendance flags, but
	 * nothing in this class links a criteria to its flag. Each is set and read separately.
	 */
	private EntityReferenceData listAttendanceCustomersCriteria;
	private EntityReferenceData listAttendanceLeadsCriteria;
	private EntityReferenceData listAttendancePotentialsCriteria;
	private EntityReferenceData listAttendanceProjectsCriteria;
	private EntityReferenceData listReceiptsCustomersCriteria;
	private EntityReferenceData mobileIdentifierDocumentBook;
	private String mobilePrinterType;
	/**
	 * findMobileSortConfigLine scans this list in order, so when two lines share a screen and
	 * field only the earlier one is ever returned.
	 */
	private List<DTOAPPMobileSortConfigLine> mobileSortConfigLines = new ArrayList<>();
	private List<DTOAppsConfigShopRepLine> mobileReportLines = new ArrayList<>();
	private String mobileSettingsPin;
	/**
	 * Boxed Integer: null when unset, with no range check, so unboxing an unset value throws.
	 */
	private Integer numberOfHoursAllowedBeforePreventingCheckOut;
	private List<GeneratedDTOOnlineReadForSavableTypesInMobile> onlineReadForSavableTypesInMobile = new ArrayList<>();
	/**
	 * ordersItemsSendingCriteria scans this list in order. A line with a null or empty device id
	 * matches any device, so it shadows every line after it.
	 */
	private List<DTOAPPBookWarehouseConfigLine> ordersConfigLines = new ArrayList<>();
	private String ordersCopyDeviceIdTo;
	private String ordersCopyDocCodeTo;
	private String ordersCustomerCalculatedFields;
	private Boolean ordersGenCustomerIfNotExist;
	private String ordersImportAs;
	private String ordersItemArabicTemplate;
	private String ordersItemEnglishTemplate;
	private String ordersItemQuery;
	private Boolean ordersSaveAsDraft;
	private String preventChangeItemUnitInStockTakingWhenUsingBarcode;
	private Boolean preventEditingItemColorAndSizeInElectronicTaking;
	private Boolean preventListAttendanceCustomers;
	private Boolean preventListAttendanceLeads;
	private Boolean preventListAttendancePotentials;
	private Boolean preventListAttendanceProjects;
	private Boolean preventNewCRMVisitIfThereAreOpenOne;
	/**
	 * Flag-like names such as printDocumentsOnSave, reviewPrintingFormBeforePrintingDocument,
	 * saveDocAsDraftIfErrorInReceiptsApp and copyScheduleLinesWithFromDocToReceiptDoc hold
	 * EntityReferenceData, not Boolean, so they cannot be tested as true or false directly.
	 */
	private EntityReferenceData printDocumentsOnSave;
	private List<Object> reportGroupLines = new ArrayList<>();
	/**
	 * reportLines and mobileReportLines share the line type DTOAppsConfigShopRepLine but are
	 * separate lists, so filling one leaves the other as it was.
	 */
	private List<DTOAppsConfigShopRepLine> reportLines = new ArrayList<>();
	private EntityReferenceData reviewPrintingFormBeforePrintingDocument;
	private EntityReferenceData saveDocAsDraftIfErrorInReceiptsApp;
	private String serverUrl;
	/**
	 * Per-country overrides that findConfigForCountry searches. A line whose config is null is
	 * passed over rather than returned.
	 */
	private List<DTOAppsConfigShopCountryLine> shoppingLines = new ArrayList<>();
	private Boolean showDialogOnNotFoundItem;
	/**
	 * The text is interpreted only by shouldShowDraftDocsInMobile, while getShowDraftDocsInMobile
	 * returns it raw.
	 */
	private String showDraftDocsInMobile;
	private Boolean showLotIdAndExpireDateInMobileAppLines;
	private String showSaveAsDraftInMobile;
	private String takingTypeAllowedValues;
	private EntityReferenceData termsAndConditionsArabic;
	private EntityReferenceData termsAndConditionsEnglish;
	private Boolean useBiometricsAuthorizationForElecAttendance;
	private Boolean useWebSockets;

	/**
	 * Accessors are plain reads and writes with no validation or defaults. A getter returns
	 * exactly what the last setter stored, or the field's initial value.
	 */
	public Boolean getAddCustomerDescription1() {
		return addCustomerDescription1;
	}

	public void setAddCustomerDescription1(Boolean addCustomerDescription1) {
		this.addCustomerDescription1 = addCustomerDescription1;
	}

	public Boolean getAddCustomerDescription2() {
		return addCustomerDescription2;
	}

	public void setAddCustomerDescription2(Boolean addCustomerDescription2) {
		this.addCustomerDescription2 = addCustomerDescription2;
	}

	public String getAddCustomerShippingAddress() {
		return addCustomerShippingAddress;
	}

	public void setAddCustomerShippingAddress(String addCustomerShippingAddress) {
		this.addCustomerShippingAddress = addCustomerShippingAddress;
	}

	public Boolean getAddCustomerShippingAddress1() {
		return addCustomerShippingAddress1;
	}

	public void setAddCustomerShippingAddress1(Boolean addCustomerShippingAddress1) {
		this.addCustomerShippingAddress1 = addCustomerShippingAddress1;
	}

	public Boolean getAddCustomerShippingArea() {
		return addCustomerShippingArea;
	}

	public void setAddCustomerShippingArea(Boolean addCustomerShippingArea) {
		this.addCustomerShippingArea = addCustomerShippingArea;
	}

	public Boolean getAddCustomerShippingCity() {
		return addCustomerShippingCity;
	}

	public void setAddCustomerShippingCity(Boolean addCustomerShippingCity) {
		this.addCustomerShippingCity = addCustomerShippingCity;
	}

	public Boolean getAddCustomerShippingCountry() {
		return addCustomerShippingCountry;
	}

	public void setAddCustomerShippingCountry(Boolean addCustomerShippingCountry) {
		this.addCustomerShippingCountry = addCustomerShippingCountry;
	}

	public Boolean getAddCustomerShippingState() {
		return addCustomerShippingState;
	}

	public void setAddCustomerShippingState(Boolean addCustomerShippingState) {
		this.addCustomerShippingState = addCustomerShippingState;
	}

	public Boolean getAddCustomerShippingStreet() {
		return addCustomerShippingStreet;
	}

	public void setAddCustomerShippingStreet(Boolean addCustomerShippingStreet) {
		this.addCustomerShippingStreet = addCustomerShippingStreet;
	}

	public Boolean getAddCustomerSignatureToOrdersApp() {
		return addCustomerSignatureToOrdersApp;
	}

	public void setAddCustomerSignatureToOrdersApp(Boolean addCustomerSignatureToOrdersApp) {
		this.addCustomerSignatureToOrdersApp = addCustomerSignatureToOrdersApp;
	}

	public Boolean getAddSalesManSignatureToOrdersApp() {
		return addSalesManSignatureToOrdersApp;
	}

	public void setAddSalesManSignatureToOrdersApp(Boolean addSalesManSignatureToOrdersApp) {
		this.addSalesManSignatureToOrdersApp = addSalesManSignatureToOrdersApp;
	}

	public Boolean getAllowEditFreeLines() {
		return allowEditFreeLines;
	}

	public void setAllowEditFreeLines(Boolean allowEditFreeLines) {
		this.allowEditFreeLines = allowEditFreeLines;
	}

	public String getAllowUsingCameraToScanItemCode() {
		return allowUsingCameraToScanItemCode;
	}

	public void setAllowUsingCameraToScanItemCode(String allowUsingCameraToScanItemCode) {
		this.allowUsingCameraToScanItemCode = allowUsingCameraToScanItemCode;
	}

	public Long getAllowanceDistanceForCustomerInvoice() {
		return allowanceDistanceForCustomerInvoice;
	}

	public void setAllowanceDistanceForCustomerInvoice(Long allowanceDistanceForCustomerInvoice) {
		this.allowanceDistanceForCustomerInvoice = allowanceDistanceForCustomerInvoice;
	}

	/**
	 * Returns the live list rather than a copy, so callers can add lines in place instead of
	 * replacing the list.
	 */
	public List<IDTOAllowedFieldsInMobileScreen> getAllowedFieldsInMobileScreens() {
		return allowedFieldsInMobileScreens;
	}

	/**
	 * Stores the given list object itself, as every list setter here does. Later changes made
	 * through the caller's reference show up here, and null is stored as is.
	 */
	public void setAllowedFieldsInMobileScreens(List<IDTOAllowedFieldsInMobileScreen> allowedFieldsInMobileScreens) {
		this.allowedFieldsInMobileScreens = allowedFieldsInMobileScreens;
	}

	public List<IDTOAllowedFieldsInMobileScreen> getAllowedValuesForTextFields() {
		return allowedValuesForTextFields;
	}

	public void setAllowedValuesForTextFields(List<IDTOAllowedFieldsInMobileScreen> allowedValuesForTextFields) {
		this.allowedValuesForTextFields = allowedValuesForTextFields;
	}

	public EntityReferenceData getAndroidKASAppLink() {
		return androidKASAppLink;
	}

	public void setAndroidKASAppLink(EntityReferenceData androidKASAppLink) {
		this.androidKASAppLink = androidKASAppLink;
	}

	public String getAppBarItem1() {
		return appBarItem1;
	}

	public void setAppBarItem1(String appBarItem1) {
		this.appBarItem1 = appBarItem1;
	}

	public String getAppBarItem2() {
		return appBarItem2;
	}

	public void setAppBarItem2(String appBarItem2) {
		this.appBarItem2 = appBarItem2;
	}

	public String getAppBarItem3() {
		return appBarItem3;
	}

	public void setAppBarItem3(String appBarItem3) {
		this.appBarItem3 = appBarItem3;
	}

	public String getAppBarItem4() {
		return appBarItem4;
	}

	public void setAppBarItem4(String appBarItem4) {
		this.appBarItem4 = appBarItem4;
	}

	public List<DTOAppsConfigShopBranchLine> getBranchLines() {
		return branchLines;
	}

	public void setBranchLines(List<DTOAppsConfigShopBranchLine> branchLines) {
		this.branchLines = branchLines;
	}

	public Boolean getCheckMobileIdentifierBeforeSave() {
		return checkMobileIdentifierBeforeSave;
	}

	public void setCheckMobileIdentifierBeforeSave(Boolean checkMobileIdentifierBeforeSave) {
		this.checkMobileIdentifierBeforeSave = checkMobileIdentifierBeforeSave;
	}

	public EntityReferenceData getCopyScheduleLinesWithFromDocToReceiptDoc() {
		return copyScheduleLinesWithFromDocToReceiptDoc;
	}

	public void setCopyScheduleLinesWithFromDocToReceiptDoc(EntityReferenceData copyScheduleLinesWithFromDocToReceiptDoc) {
		this.copyScheduleLinesWithFromDocToReceiptDoc = copyScheduleLinesWithFromDocToReceiptDoc;
	}

	public List<Object> getCustomSalesReturnLines() {
		return customSalesReturnLines;
	}

	public void setCustomSalesReturnLines(List<Object> customSalesReturnLines) {
		this.customSalesReturnLines = customSalesReturnLines;
	}

	public EntityReferenceData getCustomerDesc1AllowedValues() {
		return customerDesc1AllowedValues;
	}

	public void setCustomerDesc1AllowedValues(EntityReferenceData customerDesc1AllowedValues) {
		this.customerDesc1AllowedValues = customerDesc1AllowedValues;
	}

	public EntityReferenceData getCustomerDesc2AllowedValues() {
		return customerDesc2AllowedValues;
	}

	public void setCustomerDesc2AllowedValues(EntityReferenceData customerDesc2AllowedValues) {
		this.customerDesc2AllowedValues = customerDesc2AllowedValues;
	}

	public EntityReferenceData getDefaultAdminPin() {
		return defaultAdminPin;
	}

	public void setDefaultAdminPin(EntityReferenceData defaultAdminPin) {
		this.defaultAdminPin = defaultAdminPin;
	}

	public EntityReferenceData getDefaultDeliveryNote() {
		return defaultDeliveryNote;
	}

	public void setDefaultDeliveryNote(EntityReferenceData defaultDeliveryNote) {
		this.defaultDeliveryNote = defaultDeliveryNote;
	}

	public String getDefaultEmail() {
		return defaultEmail;
	}

	public void setDefaultEmail(String defaultEmail) {
		this.defaultEmail = defaultEmail;
	}

	public EntityReferenceData getDefaultPrintingSdkVersion() {
		return defaultPrintingSdkVersion;
	}

	public void setDefaultPrintingSdkVersion(EntityReferenceData defaultPrintingSdkVersion) {
		this.defaultPrintingSdkVersion = defaultPrintingSdkVersion;
	}

	public DTOInvEffectConfig getDeliveryConfig() {
		return deliveryConfig;
	}

	public void setDeliveryConfig(DTOInvEffectConfig deliveryConfig) {
		this.deliveryConfig = deliveryConfig;
	}

	public String getDeliveryDocFromType() {
		return deliveryDocFromType;
	}

	public void setDeliveryDocFromType(String deliveryDocFromType) {
		this.deliveryDocFromType = deliveryDocFromType;
	}

	public EntityReferenceData getDeliveryExpProdSalesReturnCriteria() {
		return deliveryExpProdSalesReturnCriteria;
	}

	public void setDeliveryExpProdSalesReturnCriteria(EntityReferenceData deliveryExpProdSalesReturnCriteria) {
		this.deliveryExpProdSalesReturnCriteria = deliveryExpProdSalesReturnCriteria;
	}

	public List<DTOAPPBookConfigLine> getDeliveryExpSalesReturnReqBooks() {
		return deliveryExpSalesReturnReqBooks;
	}

	public void setDeliveryExpSalesReturnReqBooks(List<DTOAPPBookConfigLine> deliveryExpSalesReturnReqBooks) {
		this.deliveryExpSalesReturnReqBooks = deliveryExpSalesReturnReqBooks;
	}

	public List<DTOAPPBookConfigLine> getDeliveryItemRequestBooks() {
		return deliveryItemRequestBooks;
	}

	public void setDeliveryItemRequestBooks(List<DTOAPPBookConfigLine> deliveryItemRequestBooks) {
		this.deliveryItemRequestBooks = deliveryItemRequestBooks;
	}

	public List<DTOAppsConfigMobileDeliveryLine> getDeliveryLines() {
		return deliveryLines;
	}

	public void setDeliveryLines(List<DTOAppsConfigMobileDeliveryLine> deliveryLines) {
		this.deliveryLines = deliveryLines;
	}

	public List<DTOAPPBookConfigLine> getDeliveryReceiptVoucherBooks() {
		return deliveryReceiptVoucherBooks;
	}

	public void setDeliveryReceiptVoucherBooks(List<DTOAPPBookConfigLine> deliveryReceiptVoucherBooks) {
		this.deliveryReceiptVoucherBooks = deliveryReceiptVoucherBooks;
	}

	public List<DTOAPPBookConfigLine> getDeliverySalesOrderBooks() {
		return deliverySalesOrderBooks;
	}

	public void setDeliverySalesOrderBooks(List<DTOAPPBookConfigLine> deliverySalesOrderBooks) {
		this.deliverySalesOrderBooks = deliverySalesOrderBooks;
	}

	public List<DTOAPPBookConfigLine> getDeliverySalesReturnBooks() {
		return deliverySalesReturnBooks;
	}

	public void setDeliverySalesReturnBooks(List<DTOAPPBookConfigLine> deliverySalesReturnBooks) {
		this.deliverySalesReturnBooks = deliverySalesReturnBooks;
	}

	public List<DTOAPPBookConfigLine> getDeliverySalesReturnReqBooks() {
		return deliverySalesReturnReqBooks;
	}

	public void setDeliverySalesReturnReqBooks(List<DTOAPPBookConfigLine> deliverySalesReturnReqBooks) {
		this.deliverySalesReturnReqBooks = deliverySalesReturnReqBooks;
	}

	public String getDisableBiometricLoginInMobile() {
		return disableBiometricLoginInMobile;
	}

	public void setDisableBiometricLoginInMobile(String disableBiometricLoginInMobile) {
		this.disableBiometricLoginInMobile = disableBiometricLoginInMobile;
	}

	public Boolean getDoNotAllowItemRepetition() {
		return doNotAllowItemRepetition;
	}

	public void setDoNotAllowItemRepetition(Boolean doNotAllowItemRepetition) {
		this.doNotAllowItemRepetition = doNotAllowItemRepetition;
	}

	public Boolean getDoNotIncrementQtyWithHeaderItem() {
		return doNotIncrementQtyWithHeaderItem;
	}

	public void setDoNotIncrementQtyWithHeaderItem(Boolean doNotIncrementQtyWithHeaderItem) {
		this.doNotIncrementQtyWithHeaderItem = doNotIncrementQtyWithHeaderItem;
	}

	public Boolean getDoNotShowDocsSentToNama() {
		return doNotShowDocsSentToNama;
	}

	public void setDoNotShowDocsSentToNama(Boolean doNotShowDocsSentToNama) {
		this.doNotShowDocsSentToNama = doNotShowDocsSentToNama;
	}

	public BigDecimal getDoNotShowQty() {
		return doNotShowQty;
	}

	public void setDoNotShowQty(BigDecimal doNotShowQty) {
		this.doNotShowQty = doNotShowQty;
	}

	public Boolean getDoNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn() {
		return doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn;
	}

	public void setDoNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn(Boolean doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn) {
		this.doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn = doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn;
	}

	public List<DTOAPPMobileDocOrFileConfig> getDocOrFileConfigList() {
		return docOrFileConfigList;
	}

	public void setDocOrFileConfigList(List<DTOAPPMobileDocOrFileConfig> docOrFileConfigList) {
		this.docOrFileConfigList = docOrFileConfigList;
	}

	public List<DTOAPPReceiptBankAccLine> getElecReceiptBanks() {
		return elecReceiptBanks;
	}

	public void setElecReceiptBanks(List<DTOAPPReceiptBankAccLine> elecReceiptBanks) {
		this.elecReceiptBanks = elecReceiptBanks;
	}

	public List<DTOAPPBookConfigLine> getElecStockTakingBooks() {
		return elecStockTakingBooks;
	}

	public void setElecStockTakingBooks(List<DTOAPPBookConfigLine> elecStockTakingBooks) {
		this.elecStockTakingBooks = elecStockTakingBooks;
	}

	public List<DTOExtraFieldsFilterLines> getExtraFieldsFilterLines() {
		return extraFieldsFilterLines;
	}

	public void setExtraFieldsFilterLines(List<DTOExtraFieldsFilterLines> extraFieldsFilterLines) {
		this.extraFieldsFilterLines = extraFieldsFilterLines;
	}

	public EntityReferenceData getFractionDecimalPlacesInMobileApp() {
		return fractionDecimalPlacesInMobileApp;
	}

	public void setFractionDecimalPlacesInMobileApp(EntityReferenceData fractionDecimalPlacesInMobileApp) {
		this.fractionDecimalPlacesInMobileApp = fractionDecimalPlacesInMobileApp;
	}

	public Boolean getHideMobileAttendanceDashboard() {
		return hideMobileAttendanceDashboard;
	}

	public void setHideMobileAttendanceDashboard(Boolean hideMobileAttendanceDashboard) {
		this.hideMobileAttendanceDashboard = hideMobileAttendanceDashboard;
	}

	public Boolean getIgnoreMobileFilterInPendingDeliveryDocs() {
		return ignoreMobileFilterInPendingDeliveryDocs;
	}

	public void setIgnoreMobileFilterInPendingDeliveryDocs(Boolean ignoreMobileFilterInPendingDeliveryDocs) {
		this.ignoreMobileFilterInPendingDeliveryDocs = ignoreMobileFilterInPendingDeliveryDocs;
	}

	public EntityReferenceData getIosKASAppLink() {
		return iosKASAppLink;
	}

	public void setIosKASAppLink(EntityReferenceData iosKASAppLink) {
		this.iosKASAppLink = iosKASAppLink;
	}

	public String getItemArabicTemplate() {
		return itemArabicTemplate;
	}

	public void setItemArabicTemplate(String itemArabicTemplate) {
		this.itemArabicTemplate = itemArabicTemplate;
	}

	public String getItemEnglishTemplate() {
		return itemEnglishTemplate;
	}

	public void setItemEnglishTemplate(String itemEnglishTemplate) {
		this.itemEnglishTemplate = itemEnglishTemplate;
	}

	public String getItemQuery() {
		return itemQuery;
	}

	public void setItemQuery(String itemQuery) {
		this.itemQuery = itemQuery;
	}

	public EntityReferenceData getItemRegEx() {
		return itemRegEx;
	}

	public void setItemRegEx(EntityReferenceData itemRegEx) {
		this.itemRegEx = itemRegEx;
	}

	public EntityReferenceData getItemRegExErrorMSG() {
		return itemRegExErrorMSG;
	}

	public void setItemRegExErrorMSG(EntityReferenceData itemRegExErrorMSG) {
		this.itemRegExErrorMSG = itemRegExErrorMSG;
	}

	public EntityReferenceData getListAttendanceCustomersCriteria() {
		return listAttendanceCustomersCriteria;
	}

	public void setListAttendanceCustomersCriteria(EntityReferenceData listAttendanceCustomersCriteria) {
		this.listAttendanceCustomersCriteria = listAttendanceCustomersCriteria;
	}

	public EntityReferenceData getListAttendanceLeadsCriteria() {
		return listAttendanceLeadsCriteria;
	}

	public void setListAttendanceLeadsCriteria(EntityReferenceData listAttendanceLeadsCriteria) {
		this.listAttendanceLeadsCriteria = listAttendanceLeadsCriteria;
	}

	public EntityReferenceData getListAttendancePotentialsCriteria() {
		return listAttendancePotentialsCriteria;
	}

	public void setListAttendancePotentialsCriteria(EntityReferenceData listAttendancePotentialsCriteria) {
		this.listAttendancePotentialsCriteria = listAttendancePotentialsCriteria;
	}

	public EntityReferenceData getListAttendanceProjectsCriteria() {
		return listAttendanceProjectsCriteria;
	}

	public void setListAttendanceProjectsCriteria(EntityReferenceData listAttendanceProjectsCriteria) {
		this.listAttendanceProjectsCriteria = listAttendanceProjectsCriteria;
	}

	public EntityReferenceData getListReceiptsCustomersCriteria() {
		return listReceiptsCustomersCriteria;
	}

	public void setListReceiptsCustomersCriteria(EntityReferenceData listReceiptsCustomersCriteria) {
		this.listReceiptsCustomersCriteria = listReceiptsCustomersCriteria;
	}

	public EntityReferenceData getMobileIdentifierDocumentBook() {
		return mobileIdentifierDocumentBook;
	}

	public void setMobileIdentifierDocumentBook(EntityReferenceData mobileIdentifierDocumentBook) {
		this.mobileIdentifierDocumentBook = mobileIdentifierDocumentBook;
	}

	public String getMobilePrinterType() {
		return mobilePrinterType;
	}

	public void setMobilePrinterType(String mobilePrinterType) {
		this.mobilePrinterType = mobilePrinterType;
	}

	/**
	 * Returns the live list that findMobileSortConfigLine scans, so lines added through it are
	 * found by later lookups.
	 */
	public List<DTOAPPMobileSortConfigLine> getMobileSortConfigLines() {
		return mobileSortConfigLines;
	}

	/**
	 * The list must not be null while findMobileSortConfigLine may run, because its for-each loop
	 * would throw NullPointerException.
	 */
	public void setMobileSortConfigLines(List<DTOAPPMobileSortConfigLine> mobileSortConfigLines) {
		this.mobileSortConfigLines = mobileSortConfigLines;
	}

	public List<DTOAppsConfigShopRepLine> getMobileReportLines() {
		return mobileReportLines;
	}

	public void setMobileReportLines(List<DTOAppsConfigShopRepLine> mobileReportLines) {
		this.mobileReportLines = mobileReportLines;
	}

	public String getMobileSettingsPin() {
		return mobileSettingsPin;
	}

	public void setMobileSettingsPin(String mobileSettingsPin) {
		this.mobileSettingsPin = mobileSettingsPin;
	}

	public Integer getNumberOfHoursAllowedBeforePreventingCheckOut() {
		return numberOfHoursAllowedBeforePreventingCheckOut;
	}

	public void setNumberOfHoursAllowedBeforePreventingCheckOut(Integer numberOfHoursAllowedBeforePreventingCheckOut) {
		this.numberOfHoursAllowedBeforePreventingCheckOut = numberOfHoursAllowedBeforePreventingCheckOut;
	}

	public List<GeneratedDTOOnlineReadForSavableTypesInMobile> getOnlineReadForSavableTypesInMobile() {
		return onlineReadForSavableTypesInMobile;
	}

	public void setOnlineReadForSavableTypesInMobile(List<GeneratedDTOOnlineReadForSavableTypesInMobile> onlineReadForSavableTypesInMobile) {
		this.onlineReadForSavableTypesInMobile = onlineReadForSavableTypesInMobile;
	}

	/**
	 * Returns the live list that ordersItemsSendingCriteria scans, so the order in which lines are
	 * added decides which one matches first.
	 */
	public List<DTOAPPBookWarehouseConfigLine> getOrdersConfigLines() {
		return ordersConfigLines;
	}

	/**
	 * The list must not be null while ordersItemsSendingCriteria may run, because its for-each
	 * loop would throw NullPointerException.
	 */
	public void setOrdersConfigLines(List<DTOAPPBookWarehouseConfigLine> ordersConfigLines) {
		this.ordersConfigLines = ordersConfigLines;
	}

	public String getOrdersCopyDeviceIdTo() {
		return ordersCopyDeviceIdTo;
	}

	public void setOrdersCopyDeviceIdTo(String ordersCopyDeviceIdTo) {
		this.ordersCopyDeviceIdTo = ordersCopyDeviceIdTo;
	}

	public String getOrdersCopyDocCodeTo() {
		return ordersCopyDocCodeTo;
	}

	public void setOrdersCopyDocCodeTo(String ordersCopyDocCodeTo) {
		this.ordersCopyDocCodeTo = ordersCopyDocCodeTo;
	}

	public String getOrdersCustomerCalculatedFields() {
		return ordersCustomerCalculatedFields;
	}

	public void setOrdersCustomerCalculatedFields(String ordersCustomerCalculatedFields) {
		this.ordersCustomerCalculatedFields = ordersCustomerCalculatedFields;
	}

	public Boolean getOrdersGenCustomerIfNotExist() {
		return ordersGenCustomerIfNotExist;
	}

	public void setOrdersGenCustomerIfNotExist(Boolean ordersGenCustomerIfNotExist) {
		this.ordersGenCustomerIfNotExist = ordersGenCustomerIfNotExist;
	}

	public String getOrdersImportAs() {
		return ordersImportAs;
	}

	public void setOrdersImportAs(String ordersImportAs) {
		this.ordersImportAs = ordersImportAs;
	}

	public String getOrdersItemArabicTemplate() {
		return ordersItemArabicTemplate;
	}

	public void setOrdersItemArabicTemplate(String ordersItemArabicTemplate) {
		this.ordersItemArabicTemplate = ordersItemArabicTemplate;
	}

	public String getOrdersItemEnglishTemplate() {
		return ordersItemEnglishTemplate;
	}

	public void setOrdersItemEnglishTemplate(String ordersItemEnglishTemplate) {
		this.ordersItemEnglishTemplate = ordersItemEnglishTemplate;
	}

	public String getOrdersItemQuery() {
		return ordersItemQuery;
	}

	public void setOrdersItemQuery(String ordersItemQuery) {
		this.ordersItemQuery = ordersItemQuery;
	}

	public Boolean getOrdersSaveAsDraft() {
		return ordersSaveAsDraft;
	}

	public void setOrdersSaveAsDraft(Boolean ordersSaveAsDraft) {
		this.ordersSaveAsDraft = ordersSaveAsDraft;
	}

	public String getPreventChangeItemUnitInStockTakingWhenUsingBarcode() {
		return preventChangeItemUnitInStockTakingWhenUsingBarcode;
	}

	public void setPreventChangeItemUnitInStockTakingWhenUsingBarcode(String preventChangeItemUnitInStockTakingWhenUsingBarcode) {
		this.preventChangeItemUnitInStockTakingWhenUsingBarcode = preventChangeItemUnitInStockTakingWhenUsingBarcode;
	}

	public Boolean getPreventEditingItemColorAndSizeInElectronicTaking() {
		return preventEditingItemColorAndSizeInElectronicTaking;
	}

	public void setPreventEditingItemColorAndSizeInElectronicTaking(Boolean preventEditingItemColorAndSizeInElectronicTaking) {
		this.preventEditingItemColorAndSizeInElectronicTaking = preventEditingItemColorAndSizeInElectronicTaking;
	}

	public Boolean getPreventListAttendanceCustomers() {
		return preventListAttendanceCustomers;
	}

	public void setPreventListAttendanceCustomers(Boolean preventListAttendanceCustomers) {
		this.preventListAttendanceCustomers = preventListAttendanceCustomers;
	}

	public Boolean getPreventListAttendanceLeads() {
		return preventListAttendanceLeads;
	}

	public void setPreventListAttendanceLeads(Boolean preventListAttendanceLeads) {
		this.preventListAttendanceLeads = preventListAttendanceLeads;
	}

	public Boolean getPreventListAttendancePotentials() {
		return preventListAttendancePotentials;
	}

	public void setPreventListAttendancePotentials(Boolean preventListAttendancePotentials) {
		this.preventListAttendancePotentials = preventListAttendancePotentials;
	}

	public Boolean getPreventListAttendanceProjects() {
		return preventListAttendanceProjects;
	}

	public void setPreventListAttendanceProjects(Boolean preventListAttendanceProjects) {
		this.preventListAttendanceProjects = preventListAttendanceProjects;
	}

	public Boolean getPreventNewCRMVisitIfThereAreOpenOne() {
		return preventNewCRMVisitIfThereAreOpenOne;
	}

	public void setPreventNewCRMVisitIfThereAreOpenOne(Boolean preventNewCRMVisitIfThereAreOpenOne) {
		this.preventNewCRMVisitIfThereAreOpenOne = preventNewCRMVisitIfThereAreOpenOne;
	}

	public EntityReferenceData getPrintDocumentsOnSave() {
		return printDocumentsOnSave;
	}

	public void setPrintDocumentsOnSave(EntityReferenceData printDocumentsOnSave) {
		this.printDocumentsOnSave = printDocumentsOnSave;
	}

	public List<Object> getReportGroupLines() {
		return reportGroupLines;
	}

	public void setReportGroupLines(List<Object> reportGroupLines) {
		this.reportGroupLines = reportGroupLines;
	}

	public List<DTOAppsConfigShopRepLine> getReportLines() {
		return reportLines;
	}

	public void setReportLines(List<DTOAppsConfigShopRepLine> reportLines) {
		this.reportLines = reportLines;
	}

	public EntityReferenceData getReviewPrintingFormBeforePrintingDocument() {
		return reviewPrintingFormBeforePrintingDocument;
	}

	public void setReviewPrintingFormBeforePrintingDocument(EntityReferenceData reviewPrintingFormBeforePrintingDocument) {
		this.reviewPrintingFormBeforePrintingDocument = reviewPrintingFormBeforePrintingDocument;
	}

	public EntityReferenceData getSaveDocAsDraftIfErrorInReceiptsApp() {
		return saveDocAsDraftIfErrorInReceiptsApp;
	}

	public void setSaveDocAsDraftIfErrorInReceiptsApp(EntityReferenceData saveDocAsDraftIfErrorInReceiptsApp) {
		this.saveDocAsDraftIfErrorInReceiptsApp = saveDocAsDraftIfErrorInReceiptsApp;
	}

	/**
	 * Stored as given, with no format check.
	 */
	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public Boolean getShowDialogOnNotFoundItem() {
		return showDialogOnNotFoundItem;
	}

	public void setShowDialogOnNotFoundItem(Boolean showDialogOnNotFoundItem) {
		this.showDialogOnNotFoundItem = showDialogOnNotFoundItem;
	}

	public String getShowDraftDocsInMobile() {
		return showDraftDocsInMobile;
	}

	public void setShowDraftDocsInMobile(String showDraftDocsInMobile) {
		this.showDraftDocsInMobile = showDraftDocsInMobile;
	}

	public Boolean getShowLotIdAndExpireDateInMobileAppLines() {
		return showLotIdAndExpireDateInMobileAppLines;
	}

	public void setShowLotIdAndExpireDateInMobileAppLines(Boolean showLotIdAndExpireDateInMobileAppLines) {
		this.showLotIdAndExpireDateInMobileAppLines = showLotIdAndExpireDateInMobileAppLines;
	}

	public String getShowSaveAsDraftInMobile() {
		return showSaveAsDraftInMobile;
	}

	public void setShowSaveAsDraftInMobile(String showSaveAsDraftInMobile) {
		this.showSaveAsDraftInMobile = showSaveAsDraftInMobile;
	}

	/**
	 * findConfigForCountry also calls this getter for its fallback, so overriding it in a subclass
	 * changes that result too.
	 */
	public DTOMobileShopCountryConfig getConfig() {
		return config;
	}

	/**
	 * Sets the fallback that the country lookups return when no shopping line matches.
	 */
	public void setConfig(DTOMobileShopCountryConfig config) {
		this.config = config;
	}

	/**
	 * Returns the live list searched by findConfigForCountry, so lines added through it affect the
	 * level lookups at once.
	 */
	public List<DTOAppsConfigShopCountryLine> getShoppingLines() {
		return shoppingLines;
	}

	/**
	 * Replacing this list changes what findConfigForCountry, the fetchLevel methods and
	 * itemLevelsCriteria return. A null list makes those calls throw NullPointerException in the
	 * for-each loop.
	 */
	public void setShoppingLines(List<DTOAppsConfigShopCountryLine> shoppingLines) {
		this.shoppingLines = shoppingLines;
	}

	public String getTakingTypeAllowedValues() {
		return takingTypeAllowedValues;
	}

	public void setTakingTypeAllowedValues(String takingTypeAllowedValues) {
		this.takingTypeAllowedValues = takingTypeAllowedValues;
	}

	public EntityReferenceData getTermsAndConditionsArabic() {
		return termsAndConditionsArabic;
	}

	public void setTermsAndConditionsArabic(EntityReferenceData termsAndConditionsArabic) {
		this.termsAndConditionsArabic = termsAndConditionsArabic;
	}

	public EntityReferenceData getTermsAndConditionsEnglish() {
		return termsAndConditionsEnglish;
	}

	public void setTermsAndConditionsEnglish(EntityReferenceData termsAndConditionsEnglish) {
		this.termsAndConditionsEnglish = termsAndConditionsEnglish;
	}

	public Boolean getUseBiometricsAuthorizationForElecAttendance() {
		return useBiometricsAuthorizationForElecAttendance;
	}

	public void setUseBiometricsAuthorizationForElecAttendance(Boolean useBiometricsAuthorizationForElecAttendance) {
		this.useBiometricsAuthorizationForElecAttendance = useBiometricsAuthorizationForElecAttendance;
	}

	public Boolean getUseWebSockets() {
		return useWebSockets;
	}

	public void setUseWebSockets(Boolean useWebSockets) {
		this.useWebSockets = useWebSockets;
	}

	public EntityReferenceData deliveryItemsSendingCriteria(String arg0) {
		return null;
	}

	/** Whether the lines can be matched here; no line holds dynamic criteria, which only the server would check. */
	public Boolean docOrFileConfigListDoesNotHaveDynamicCriteria(String mobileEntityType, String deviceCode) {
		return true;
	}

	public Object fetchAttendanceOptions() {
		return null;
	}

	public DTOCriteria fetchItemsCriteria(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	/**
	 * The dimensions are not used: the country code arg1 alone picks the settings. Example: with a
	 * shopping line for "EG" whose levelOne is "L1", fetchLevelOne(dims, "EG") gives "L1". An
	 * unmatched code gives the config field's levelOne, or null when that field is unset.
	 */
	public String fetchLevelOne(DTOGenericDimensions arg0, String arg1) {
		DTOMobileShopCountryConfig config = findConfigForCountry(arg0, arg1);
		return config == null ? null : config.getLevelOne();
	}

	public EntityReferenceData fetchLevelOneCriteria(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	/**
	 * Same lookup as fetchLevelOne, returning the third level of the chosen settings.
	 */
	public String fetchLevelThree(DTOGenericDimensions arg0, String arg1) {
		DTOMobileShopCountryConfig config = findConfigForCountry(arg0, arg1);
		return config == null ? null : config.getLevelThree();
	}

	public EntityReferenceData fetchLevelThreeCriteria(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	/**
	 * Same lookup as fetchLevelOne, returning the second level of the chosen settings.
	 */
	public String fetchLevelTwo(DTOGenericDimensions arg0, String arg1) {
		DTOMobileShopCountryConfig config = findConfigForCountry(arg0, arg1);
		return config == null ? null : config.getLevelTwo();
	}

	public EntityReferenceData fetchLevelTwoCriteria(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public Object fetchMobileDetailsMaxLength() {
		return null;
	}

	public Object fetchMobileRequestInSeconds() {
		return null;
	}

	/** The shopping settings of the country with the code, else the shopping settings of every country. */
	public DTOMobileShopCountryConfig findConfigForCountry(String arg0) {
		// Objects.equals lets a null country code match a line whose country is null. Lines with a
		// null config are skipped, so a later line for the same country, or the default, is used
		// instead. Example: lines [(EG, null), (EG, A)] searched with "EG" return A.
		for (DTOAppsConfigShopCountryLine line : shoppingLines)
			if (line.getConfig() != null && java.util.Objects.equals(line.getCountry(), arg0))
				return line.getConfig();
		// This fallback also covers an empty shoppingLines list. It goes through getConfig and may
		// be null.
		return getConfig();
	}

	/** The same; the country lines hold no dimensions to choose by. */
	public DTOMobileShopCountryConfig findConfigForCountry(DTOGenericDimensions arg0, String arg1) {
		// Calls with different dimensions but the same country code get the same object back.
		return findConfigForCountry(arg1);
	}

	/** The sort line of the mobile screen and field (a line without a field sorts the screen's own list). */
	public DTOAPPMobileSortConfigLine findMobileSortConfigLine(String arg0, String arg1) {
		// Screen types are compared with Objects.equals and field ids after turning null into "",
		// so a line with fieldId null or "" matches a call with arg1 null or "". Example: a line
		// (Customer, null) is returned for ("Customer", "") but not for ("Customer", "name"). The
		// first matching line in list order wins.
		for (DTOAPPMobileSortConfigLine line : mobileSortConfigLines)
			if (java.util.Objects.equals(line.getMobileEntityType(), arg0)
					&& java.util.Objects.toString(line.getFieldId(), "").equals(java.util.Objects.toString(arg1, "")))
				return line;
		// Returns null when no line matches, including an empty list, so callers must check before
		// using the result.
		return null;
	}

	/** Items under the given level ids (empty ones left out), each matched in the item's field of its configured level. */
	public DTOExpressionBuilder itemLevelsCriteria(DTOGenericDimensions arg0, String arg1, String arg2, String arg3, String arg4) {
		// Each condition is joined with and() onto this starting expression. The expression is
		// returned untouched when there is no config or no usable level id.
		DTOExpressionBuilder builder = com.alrito.common.criteria.DTOCriteriaBuilder.create().dummy();
		// arg1 is the country code, and arg0 plays no part in the lookup.
		DTOMobileShopCountryConfig config = findConfigForCountry(arg0, arg1);
		if (config == null)
			return builder;
		// Levels and ids are paired by index: levelOne with arg2, levelTwo with arg3, levelThree
		// with arg4.
		String[] levels = { config.getLevelOne(), config.getLevelTwo(), config.getLevelThree() };
		String[] ids = { arg2, arg3, arg4 };
		// A position is skipped if its level is not configured or its id is null or empty.
		// Example: levels (set, null, set) with ids ("A", "B", "") add one condition, for the
		// first level only; the second has no level and the third an empty id. itemFieldOfLevel
		// turns each used level into the item field its id is compared with.
		for (int i = 0; i < levels.length; i++)
			if (levels[i] != null && ids[i] != null && !ids[i].isEmpty())
				builder = builder.and().field(DTOMobileShopCountryConfig.itemFieldOfLevel(levels[i])).equal(ids[i]);
		return builder;
	}

	public EntityReferenceData ordersCustomersSendingCriteria(String arg0) {
		return null;
	}

	/** The items query of the first orders line for the device (a line without a device serves every device). */
	public EntityReferenceData ordersItemsSendingCriteria(String deviceId) {
		// The first match in list order wins, and a line with a null or empty device id matches
		// any device, so it hides device-specific lines after it. Example: lines [("", Q1), ("D7",
		// Q2)] give Q1 even for "D7". A null deviceId matches only lines without a device, since
		// equals(null) is false.
		for (DTOAPPBookWarehouseConfigLine line : ordersConfigLines)
			if (line.getDeviceId() == null || line.getDeviceId().isEmpty() || line.getDeviceId().equals(deviceId))
				return line.getOrdersItemQuery();
		// Returns null when no line fits, including when the list is empty.
		return null;
	}

	/** Drafts are shown unless the setting says false, as the mobile lists' criteria read it. */
	public Boolean shouldShowDraftDocsInMobile() {
		// The field is read directly, so a subclass overriding getShowDraftDocsInMobile does not
		// change this result.
		return com.alrito.common.utilities.ObjectChecker.isTrueOrNull(showDraftDocsInMobile);
	}
}
