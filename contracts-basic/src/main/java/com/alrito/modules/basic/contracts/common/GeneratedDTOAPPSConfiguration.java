package com.alrito.modules.basic.contracts.common;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileSortConfigLine;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigMobileDeliveryLine;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigShopBranchLine;
import com.alrito.modules.basic.contracts.details.DTOAppsConfigShopRepLine;
import com.alrito.modules.basic.contracts.details.DTOExtraFieldsFilterLines;
import com.alrito.modules.basic.contracts.details.IDTOAllowedFieldsInMobileScreen;
import com.alrito.modules.basic.contracts.valueobjects.DTOMobileShopCountryConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOAPPSConfiguration implements Serializable {

	private EntityReferenceData addCustomerDescription1;
	private EntityReferenceData addCustomerDescription2;
	private String addCustomerShippingAddress;
	private EntityReferenceData addCustomerShippingAddress1;
	private EntityReferenceData addCustomerShippingArea;
	private EntityReferenceData addCustomerShippingCity;
	private EntityReferenceData addCustomerShippingCountry;
	private EntityReferenceData addCustomerShippingState;
	private EntityReferenceData addCustomerShippingStreet;
	private EntityReferenceData addCustomerSignatureToOrdersApp;
	private EntityReferenceData addSalesManSignatureToOrdersApp;
	private Boolean allowEditFreeLines;
	private String allowUsingCameraToScanItemCode;
	private Long allowanceDistanceForCustomerInvoice;
	private List<IDTOAllowedFieldsInMobileScreen> allowedFieldsInMobileScreens = new ArrayList<>();
	private List<IDTOAllowedFieldsInMobileScreen> allowedValuesForTextFields = new ArrayList<>();
	private EntityReferenceData androidKASAppLink;
	private EntityReferenceData appBarItem1;
	private EntityReferenceData appBarItem2;
	private EntityReferenceData appBarItem3;
	private EntityReferenceData appBarItem4;
	private List<DTOAppsConfigShopBranchLine> branchLines = new ArrayList<>();
	private Boolean checkMobileIdentifierBeforeSave;
	private EntityReferenceData copyScheduleLinesWithFromDocToReceiptDoc;
	private List<Object> customSalesReturnLines = new ArrayList<>();
	private EntityReferenceData customerDesc1AllowedValues;
	private EntityReferenceData customerDesc2AllowedValues;
	private EntityReferenceData defaultAdminPin;
	private EntityReferenceData defaultDeliveryNote;
	private String defaultEmail;
	private EntityReferenceData defaultPrintingSdkVersion;
	private EntityReferenceData deliveryConfig;
	private String deliveryDocFromType;
	private EntityReferenceData deliveryExpProdSalesReturnCriteria;
	private EntityReferenceData deliveryExpSalesReturnReqBooks;
	private EntityReferenceData deliveryItemRequestBooks;
	private List<DTOAppsConfigMobileDeliveryLine> deliveryLines = new ArrayList<>();
	private EntityReferenceData deliveryReceiptVoucherBooks;
	private EntityReferenceData deliverySalesOrderBooks;
	private EntityReferenceData deliverySalesReturnBooks;
	private EntityReferenceData deliverySalesReturnReqBooks;
	private String disableBiometricLoginInMobile;
	private Boolean doNotAllowItemRepetition;
	private Boolean doNotIncrementQtyWithHeaderItem;
	private Boolean doNotShowDocsSentToNama;
	private BigDecimal doNotShowQty;
	private Boolean doNotUpdatePricesAndDiscountsCopiedFromDocInSalesReturn;
	private List<DTOAPPMobileDocOrFileConfig> docOrFileConfigList = new ArrayList<>();
	private List<Object> elecReceiptBanks = new ArrayList<>();
	private List<Object> elecStockTakingBooks = new ArrayList<>();
	private List<DTOExtraFieldsFilterLines> extraFieldsFilterLines = new ArrayList<>();
	private EntityReferenceData fractionDecimalPlacesInMobileApp;
	private EntityReferenceData hideMobileAttendanceDashboard;
	private EntityReferenceData ignoreMobileFilterInPendingDeliveryDocs;
	private EntityReferenceData iosKASAppLink;
	private String itemArabicTemplate;
	private String itemEnglishTemplate;
	private String itemQuery;
	private EntityReferenceData itemRegEx;
	private EntityReferenceData itemRegExErrorMSG;
	private EntityReferenceData listAttendanceCustomersCriteria;
	private EntityReferenceData listAttendanceLeadsCriteria;
	private EntityReferenceData listAttendancePotentialsCriteria;
	private EntityReferenceData listAttendanceProjectsCriteria;
	private EntityReferenceData listReceiptsCustomersCriteria;
	private EntityReferenceData mobileIdentifierDocumentBook;
	private String mobilePrinterType;
	private List<DTOAppsConfigShopRepLine> mobileReportLines = new ArrayList<>();
	private String mobileSettingsPin;
	private EntityReferenceData numberOfHoursAllowedBeforePreventingCheckOut;
	private List<Object> onlineReadForSavableTypesInMobile = new ArrayList<>();
	private List<Object> ordersConfigLines = new ArrayList<>();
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
	private EntityReferenceData preventEditingItemColorAndSizeInElectronicTaking;
	private EntityReferenceData preventListAttendanceCustomers;
	private EntityReferenceData preventListAttendanceLeads;
	private EntityReferenceData preventListAttendancePotentials;
	private EntityReferenceData preventListAttendanceProjects;
	private EntityReferenceData preventNewCRMVisitIfThereAreOpenOne;
	private EntityReferenceData printDocumentsOnSave;
	private List<Object> reportGroupLines = new ArrayList<>();
	private List<DTOAppsConfigShopRepLine> reportLines = new ArrayList<>();
	private EntityReferenceData reviewPrintingFormBeforePrintingDocument;
	private EntityReferenceData saveDocAsDraftIfErrorInReceiptsApp;
	private String serverUrl;
	private EntityReferenceData showDialogOnNotFoundItem;
	private String showDraftDocsInMobile;
	private List<Object> showLotIdAndExpireDateInMobileAppLines = new ArrayList<>();
	private String showSaveAsDraftInMobile;
	private String takingTypeAllowedValues;
	private EntityReferenceData termsAndConditionsArabic;
	private EntityReferenceData termsAndConditionsEnglish;
	private Boolean useBiometricsAuthorizationForElecAttendance;
	private Boolean useWebSockets;

	public EntityReferenceData getAddCustomerDescription1() {
		return addCustomerDescription1;
	}

	public void setAddCustomerDescription1(EntityReferenceData addCustomerDescription1) {
		this.addCustomerDescription1 = addCustomerDescription1;
	}

	public EntityReferenceData getAddCustomerDescription2() {
		return addCustomerDescription2;
	}

	public void setAddCustomerDescription2(EntityReferenceData addCustomerDescription2) {
		this.addCustomerDescription2 = addCustomerDescription2;
	}

	public String getAddCustomerShippingAddress() {
		return addCustomerShippingAddress;
	}

	public void setAddCustomerShippingAddress(String addCustomerShippingAddress) {
		this.addCustomerShippingAddress = addCustomerShippingAddress;
	}

	public EntityReferenceData getAddCustomerShippingAddress1() {
		return addCustomerShippingAddress1;
	}

	public void setAddCustomerShippingAddress1(EntityReferenceData addCustomerShippingAddress1) {
		this.addCustomerShippingAddress1 = addCustomerShippingAddress1;
	}

	public EntityReferenceData getAddCustomerShippingArea() {
		return addCustomerShippingArea;
	}

	public void setAddCustomerShippingArea(EntityReferenceData addCustomerShippingArea) {
		this.addCustomerShippingArea = addCustomerShippingArea;
	}

	public EntityReferenceData getAddCustomerShippingCity() {
		return addCustomerShippingCity;
	}

	public void setAddCustomerShippingCity(EntityReferenceData addCustomerShippingCity) {
		this.addCustomerShippingCity = addCustomerShippingCity;
	}

	public EntityReferenceData getAddCustomerShippingCountry() {
		return addCustomerShippingCountry;
	}

	public void setAddCustomerShippingCountry(EntityReferenceData addCustomerShippingCountry) {
		this.addCustomerShippingCountry = addCustomerShippingCountry;
	}

	public EntityReferenceData getAddCustomerShippingState() {
		return addCustomerShippingState;
	}

	public void setAddCustomerShippingState(EntityReferenceData addCustomerShippingState) {
		this.addCustomerShippingState = addCustomerShippingState;
	}

	public EntityReferenceData getAddCustomerShippingStreet() {
		return addCustomerShippingStreet;
	}

	public void setAddCustomerShippingStreet(EntityReferenceData addCustomerShippingStreet) {
		this.addCustomerShippingStreet = addCustomerShippingStreet;
	}

	public EntityReferenceData getAddCustomerSignatureToOrdersApp() {
		return addCustomerSignatureToOrdersApp;
	}

	public void setAddCustomerSignatureToOrdersApp(EntityReferenceData addCustomerSignatureToOrdersApp) {
		this.addCustomerSignatureToOrdersApp = addCustomerSignatureToOrdersApp;
	}

	public EntityReferenceData getAddSalesManSignatureToOrdersApp() {
		return addSalesManSignatureToOrdersApp;
	}

	public void setAddSalesManSignatureToOrdersApp(EntityReferenceData addSalesManSignatureToOrdersApp) {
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

	public List<IDTOAllowedFieldsInMobileScreen> getAllowedFieldsInMobileScreens() {
		return allowedFieldsInMobileScreens;
	}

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

	public EntityReferenceData getAppBarItem1() {
		return appBarItem1;
	}

	public void setAppBarItem1(EntityReferenceData appBarItem1) {
		this.appBarItem1 = appBarItem1;
	}

	public EntityReferenceData getAppBarItem2() {
		return appBarItem2;
	}

	public void setAppBarItem2(EntityReferenceData appBarItem2) {
		this.appBarItem2 = appBarItem2;
	}

	public EntityReferenceData getAppBarItem3() {
		return appBarItem3;
	}

	public void setAppBarItem3(EntityReferenceData appBarItem3) {
		this.appBarItem3 = appBarItem3;
	}

	public EntityReferenceData getAppBarItem4() {
		return appBarItem4;
	}

	public void setAppBarItem4(EntityReferenceData appBarItem4) {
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

	public EntityReferenceData getDeliveryConfig() {
		return deliveryConfig;
	}

	public void setDeliveryConfig(EntityReferenceData deliveryConfig) {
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

	public EntityReferenceData getDeliveryExpSalesReturnReqBooks() {
		return deliveryExpSalesReturnReqBooks;
	}

	public void setDeliveryExpSalesReturnReqBooks(EntityReferenceData deliveryExpSalesReturnReqBooks) {
		this.deliveryExpSalesReturnReqBooks = deliveryExpSalesReturnReqBooks;
	}

	public EntityReferenceData getDeliveryItemRequestBooks() {
		return deliveryItemRequestBooks;
	}

	public void setDeliveryItemRequestBooks(EntityReferenceData deliveryItemRequestBooks) {
		this.deliveryItemRequestBooks = deliveryItemRequestBooks;
	}

	public List<DTOAppsConfigMobileDeliveryLine> getDeliveryLines() {
		return deliveryLines;
	}

	public void setDeliveryLines(List<DTOAppsConfigMobileDeliveryLine> deliveryLines) {
		this.deliveryLines = deliveryLines;
	}

	public EntityReferenceData getDeliveryReceiptVoucherBooks() {
		return deliveryReceiptVoucherBooks;
	}

	public void setDeliveryReceiptVoucherBooks(EntityReferenceData deliveryReceiptVoucherBooks) {
		this.deliveryReceiptVoucherBooks = deliveryReceiptVoucherBooks;
	}

	public EntityReferenceData getDeliverySalesOrderBooks() {
		return deliverySalesOrderBooks;
	}

	public void setDeliverySalesOrderBooks(EntityReferenceData deliverySalesOrderBooks) {
		this.deliverySalesOrderBooks = deliverySalesOrderBooks;
	}

	public EntityReferenceData getDeliverySalesReturnBooks() {
		return deliverySalesReturnBooks;
	}

	public void setDeliverySalesReturnBooks(EntityReferenceData deliverySalesReturnBooks) {
		this.deliverySalesReturnBooks = deliverySalesReturnBooks;
	}

	public EntityReferenceData getDeliverySalesReturnReqBooks() {
		return deliverySalesReturnReqBooks;
	}

	public void setDeliverySalesReturnReqBooks(EntityReferenceData deliverySalesReturnReqBooks) {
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

	public List<Object> getElecReceiptBanks() {
		return elecReceiptBanks;
	}

	public void setElecReceiptBanks(List<Object> elecReceiptBanks) {
		this.elecReceiptBanks = elecReceiptBanks;
	}

	public List<Object> getElecStockTakingBooks() {
		return elecStockTakingBooks;
	}

	public void setElecStockTakingBooks(List<Object> elecStockTakingBooks) {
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

	public EntityReferenceData getHideMobileAttendanceDashboard() {
		return hideMobileAttendanceDashboard;
	}

	public void setHideMobileAttendanceDashboard(EntityReferenceData hideMobileAttendanceDashboard) {
		this.hideMobileAttendanceDashboard = hideMobileAttendanceDashboard;
	}

	public EntityReferenceData getIgnoreMobileFilterInPendingDeliveryDocs() {
		return ignoreMobileFilterInPendingDeliveryDocs;
	}

	public void setIgnoreMobileFilterInPendingDeliveryDocs(EntityReferenceData ignoreMobileFilterInPendingDeliveryDocs) {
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

	public EntityReferenceData getNumberOfHoursAllowedBeforePreventingCheckOut() {
		return numberOfHoursAllowedBeforePreventingCheckOut;
	}

	public void setNumberOfHoursAllowedBeforePreventingCheckOut(EntityReferenceData numberOfHoursAllowedBeforePreventingCheckOut) {
		this.numberOfHoursAllowedBeforePreventingCheckOut = numberOfHoursAllowedBeforePreventingCheckOut;
	}

	public List<Object> getOnlineReadForSavableTypesInMobile() {
		return onlineReadForSavableTypesInMobile;
	}

	public void setOnlineReadForSavableTypesInMobile(List<Object> onlineReadForSavableTypesInMobile) {
		this.onlineReadForSavableTypesInMobile = onlineReadForSavableTypesInMobile;
	}

	public List<Object> getOrdersConfigLines() {
		return ordersConfigLines;
	}

	public void setOrdersConfigLines(List<Object> ordersConfigLines) {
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

	public EntityReferenceData getPreventEditingItemColorAndSizeInElectronicTaking() {
		return preventEditingItemColorAndSizeInElectronicTaking;
	}

	public void setPreventEditingItemColorAndSizeInElectronicTaking(EntityReferenceData preventEditingItemColorAndSizeInElectronicTaking) {
		this.preventEditingItemColorAndSizeInElectronicTaking = preventEditingItemColorAndSizeInElectronicTaking;
	}

	public EntityReferenceData getPreventListAttendanceCustomers() {
		return preventListAttendanceCustomers;
	}

	public void setPreventListAttendanceCustomers(EntityReferenceData preventListAttendanceCustomers) {
		this.preventListAttendanceCustomers = preventListAttendanceCustomers;
	}

	public EntityReferenceData getPreventListAttendanceLeads() {
		return preventListAttendanceLeads;
	}

	public void setPreventListAttendanceLeads(EntityReferenceData preventListAttendanceLeads) {
		this.preventListAttendanceLeads = preventListAttendanceLeads;
	}

	public EntityReferenceData getPreventListAttendancePotentials() {
		return preventListAttendancePotentials;
	}

	public void setPreventListAttendancePotentials(EntityReferenceData preventListAttendancePotentials) {
		this.preventListAttendancePotentials = preventListAttendancePotentials;
	}

	public EntityReferenceData getPreventListAttendanceProjects() {
		return preventListAttendanceProjects;
	}

	public void setPreventListAttendanceProjects(EntityReferenceData preventListAttendanceProjects) {
		this.preventListAttendanceProjects = preventListAttendanceProjects;
	}

	public EntityReferenceData getPreventNewCRMVisitIfThereAreOpenOne() {
		return preventNewCRMVisitIfThereAreOpenOne;
	}

	public void setPreventNewCRMVisitIfThereAreOpenOne(EntityReferenceData preventNewCRMVisitIfThereAreOpenOne) {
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

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public EntityReferenceData getShowDialogOnNotFoundItem() {
		return showDialogOnNotFoundItem;
	}

	public void setShowDialogOnNotFoundItem(EntityReferenceData showDialogOnNotFoundItem) {
		this.showDialogOnNotFoundItem = showDialogOnNotFoundItem;
	}

	public String getShowDraftDocsInMobile() {
		return showDraftDocsInMobile;
	}

	public void setShowDraftDocsInMobile(String showDraftDocsInMobile) {
		this.showDraftDocsInMobile = showDraftDocsInMobile;
	}

	public List<Object> getShowLotIdAndExpireDateInMobileAppLines() {
		return showLotIdAndExpireDateInMobileAppLines;
	}

	public void setShowLotIdAndExpireDateInMobileAppLines(List<Object> showLotIdAndExpireDateInMobileAppLines) {
		this.showLotIdAndExpireDateInMobileAppLines = showLotIdAndExpireDateInMobileAppLines;
	}

	public String getShowSaveAsDraftInMobile() {
		return showSaveAsDraftInMobile;
	}

	public void setShowSaveAsDraftInMobile(String showSaveAsDraftInMobile) {
		this.showSaveAsDraftInMobile = showSaveAsDraftInMobile;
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

	public Object deliveryItemsSendingCriteria(String arg0) {
		return null;
	}

	public Boolean docOrFileConfigListDoesNotHaveDynamicCriteria(String arg0, String arg1) {
		return null;
	}

	public Object fetchAttendanceOptions() {
		return null;
	}

	public DTOCriteria fetchItemsCriteria(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public Object fetchLevelOne(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public Object fetchLevelOneCriteria(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public Object fetchLevelThree(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public Object fetchLevelThreeCriteria(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public Object fetchLevelTwo(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public Object fetchLevelTwoCriteria(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public Object fetchMobileDetailsMaxLength() {
		return null;
	}

	public Object fetchMobileRequestInSeconds() {
		return null;
	}

	public DTOMobileShopCountryConfig findConfigForCountry(String arg0) {
		return null;
	}

	public DTOMobileShopCountryConfig findConfigForCountry(DTOGenericDimensions arg0, String arg1) {
		return null;
	}

	public DTOAPPMobileSortConfigLine findMobileSortConfigLine(String arg0, String arg1) {
		return null;
	}

	public DTOExpressionBuilder itemLevelsCriteria(DTOGenericDimensions arg0, String arg1, String arg2, String arg3, String arg4) {
		return null;
	}

	public Object ordersCustomersSendingCriteria(String arg0) {
		return null;
	}

	public Object ordersItemsSendingCriteria(String arg0) {
		return null;
	}

	public Boolean shouldShowDraftDocsInMobile() {
		return null;
	}
}
