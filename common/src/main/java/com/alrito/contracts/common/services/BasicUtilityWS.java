package com.alrito.contracts.common.services;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.StringPair;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NamaExcelWorkBook;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.valueobjects.DTOEntryDimensions;
import com.alrito.contracts.common.dtos.exporting.ReadRecordImportConfigDataReq;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CurrencyRateRequest;
import com.alrito.contracts.common.dtos.requests.DTOCollectPaymentDocsRequest;
import com.alrito.contracts.common.dtos.requests.DTOFindFieldValueRequest;
import com.alrito.contracts.common.dtos.requests.DTOUserFavouritesRequest;
import com.alrito.contracts.common.dtos.requests.DimensionByCodeRequest;
import com.alrito.contracts.common.dtos.requests.EInvoiceSignReq;
import com.alrito.contracts.common.dtos.requests.EInvoiceSignResponse;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.FindMobileFieldCriteriaReq;
import com.alrito.contracts.common.dtos.requests.LinkTelegramContactRequest;
import com.alrito.contracts.common.dtos.requests.ListMobileApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.MobileAppErrorLogReq;
import com.alrito.contracts.common.dtos.requests.PurgeSystemTablesRequest;
import com.alrito.contracts.common.dtos.requests.SendDateRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.CurrencyRateResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.contracts.common.dtos.results.UserInfoResult;
import com.alrito.infra.contractsbase.common.approval.DTOMobileApprovalsPage;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;

public interface BasicUtilityWS {

    Object getData();

    Object getList();

    void addToUserFavourite(DTOUserFavouritesRequest request);

    ServiceResponse removeFromUserFavourite(DTOUserFavouritesRequest request);

    @SuppressWarnings("rawtypes")
    GetResult findFavouritesOfCurrentUser(ServiceRequest request);

    ListResult<StringPair> listAutomaticFilterIds(ServiceRequest request);

    MapResult<String,String> getTermConfigDTOClasses(ServiceRequest request);

    Object regenAccEffect(EntityOperationRequest request);

    Object regenInventoryEffects(EntityOperationRequest request);

    void addExportActionHistory(SendRequest request);

    GetResult<Object> prepareOnlinePaymentUrl(SendRequest request);

    void uploadOneTimeInvoiceToGoPay(SendRequest request);

    void cancelInvoiceFromGoPay(SendRequest request);

    void uploadBulkInvoicesToGoPay(SendRequest request);

    void discardDraft(ByIdRequest request);

    GetResult<EntityReferenceData> getLegalEntityLocalCurrency(SendRequest request);

    GetResult<Integer> getCurrencyPrecision(SendRequest request);

    ListResult<SuggestionProvidedItem> suggestTaxAuthCodes(SendRequest request);

    void cleanDatabase(SendRequest request);

    void retryDeletingFailedCleanDatabaseRecords(SendRequest request);

    void retryDeletingSelectedFailedCleanDatabaseRecords(SendListRequest request);

    void clearDatabaseFailureEntry(SendRequest request);

    void cleanActionsHistory(SendRequest request);

    void cleanEntityVersion(SendRequest request);

    void deleteAllNotifications(ServiceRequest request);

    ServiceResponse deleteCurrentUserReadNotifications(ServiceRequest request);

    void deleteAllUsersReadNotifications(ServiceRequest request);

    void markAllCurrentUserNotificationsAsRead(ServiceRequest request);

    void markAllUsersNotificationsAsRead(ServiceRequest request);

    void generateReceiptPapers(SendRequest request);

    void deleteOldReceiptPapersOf(SendRequest request);

    ServiceResponse updateRequestStatus(SendListRequest request);

    void generateCertificateAndKeys(SendRequest request);

    void purgeSystemTables(SendRequest<PurgeSystemTablesRequest> request);

    ListResult<NamaExcelWorkBook> fetchWorkbooks(SendRequest request);

    GetResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTODefaultOnlinePaymentTemplatesResponse> calculateOnlinePaymentDefaultTemplates(ServiceRequest request);

    GetResult<String> parentTaxOfSubTax(SendRequest request);

    void moveApprovalCasesToDelegatedEmployee(SendListRequest request);

    void moveNotificationsToDelegatedEmployee(SendListRequest request);

    ListResult<com.alrito.modules.commonbasic.contracts.details.DTOTaxAuthoritySubmissionLine> collectTaxAuthorityDocs(SendRequest request);

    GetResult<com.alrito.contracts.common.dtos.DTOLargeData> exportCurrentEInvoiceDataForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest request);

    GetResult<com.alrito.contracts.common.dtos.DTOLargeData> exportLastSentDataForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest request);

    GetResult<com.alrito.contracts.common.dtos.DTOLargeData> exportClearedOrSentXmlForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest request);

    GetResult<com.alrito.contracts.common.dtos.DTOLargeData> exportCurrentXmlForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest request);

    void recalculateEInvoiceJsonForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest request);

    void recalculateEInvoiceJsonFromTaxAuthSubmissionDoc(SendListRequest request);

    GetResult<ResultDTO> sendTaxAuthDocs(SendRequest request);

    GetResult<ResultDTO> sendNotSentTaxAuthDocuments(SendListRequest request);

    void validateTaxAuthorityDocs(SendListRequest request);

    GetResult<ResultDTO> checkDocumentsStatus(SendListRequest request);

    ListResult<String> applicableEInvoiceDocIds(SendRequest request);

    void linkEInvoiceWithNamaInvoice(SendRequest request);

    void resetTaxAuthorityCodesCache(ServiceRequest request);

    void addUser(SendRequest request);

    void activateEReceiptPOS(FindByIDRequest request);

    void activateMultiEReceiptPOS(FindByIDRequest request);

    void zatcaApproveSystem(FindByIDRequest request);

    void recalculateRelatedEInvoiceDocs(FindByIDRequest request);

    void retryPaymentNotification(SendRequest request);

    ListResult<FlatObject> collectDocumentsForCreatingPaymentLinks(SendRequest<DTOCollectPaymentDocsRequest> request);

    void createPaymentLinksForAggregatedDoc(SendRequest<String> request);

    void updateFieldsMaxLengthInDB(FindByIDRequest request);

    ListResult<String> listUserLevels(ServiceRequest request);

    void deleteExecutedTasks(ServiceRequest request);

    void deleteExecutedSentEntries(ServiceRequest request);

    void deleteUnusedScreenLayouts(ServiceRequest request);

    ListResult<String> suggestContextFields(SendRequest request);

    void updateSupplierInfo(SendRequest request);

    <T> GetResult<T> createSupplier(ByIdRequest request);

    ListResult<String> fetchAllEntityActions(ServiceRequest request);

    ListResult<String> fetchActionClassDescription(SendRequest request);

    ListResult<NaMaText> suggestActionClassValues(SendRequest request);

    void deleteSelectedEntityFlows(SendListRequest request);

    void updateCustomerInfo(SendRequest request);

    <T> GetResult<T> createCustomer(ByIdRequest request);

    ServiceResponse generateExpiredRewardPointsEffectDocs(SendRequest request);

    void createDocumentsFromLines(SendRequest request);

    void decompressHeaderFileToDetails(SendRequest request);

    ListResult<String> prepareApprovalRules(SendRequest request);

    ServiceResponse deleteSelectedNotifications(SendListRequest request);

    ServiceResponse deleteSelectedTasks(SendListRequest<String> request);

    ServiceResponse retrySelectedTasks(SendListRequest<String> request);

    ServiceResponse deleteSelectedSentEntries(SendListRequest<String> request);

    ListResult<String> prepareEIvnoiceVisistorLink(SendListRequest<ByIdRequest> request);

    ListResult<String> prepareEIvnoiceUserLink(SendListRequest<ByIdRequest> request);

    void registerTelegramWebhook(SendRequest request);

    ListResult<com.alrito.common.flatobjects.NaMaError> startImportFromFilesConfig(SendRequest<ReadRecordImportConfigDataReq> request);

    ServiceResponse runPurge(SendRequest request);

    GetResult<FlatObject> populatePurgeConfigGrids(SendRequest request);

    GetResult<String> createMissingPurgeIndexes(ServiceRequest request);

    void acceptDeviceIdentifierDocumentAndDisableOther(SendRequest request);

    void acceptDeviceIdentifierDocument(SendRequest request);

    void rejectDeviceIdentifierDocument(SendRequest request);

    void fetchAndSaveSystemHelps(ServiceRequest request);

    void initiateOAuth(SendRequest request);

    void revokeAuthentication(SendRequest request);

    ServiceResponse removeFCMMobileTokens(SendRequest<String> request);

    ServiceResponse updateFCMDeviceTokens(SendRequest<String> request);

    GetResult<String> generateAppApiKey(SendRequest<GenerateAppApiKeyRequest> request);

    Object updateCustomerFCMDeviceTokens(SendRequest<CustomerTokenRequest> request);

    GetResult<DTOEntryDimensions> getDimensionsOf(DimensionByCodeRequest request);

    ListResult<EntityReferenceData> listApprovalReasons(ListPageMatchingRequest request);

    GetResult<String> signDocumentsSignatures(SendRequest<EInvoiceSignReq> request);

    ListResult<EInvoiceSignResponse> validateTaxAuthorityDocsCalcAndGetJson(SendRequest<EInvoiceSignReq> request);

    void handleTelegramWebhook(SendRequest<String> request);

    GetResult<Object> executeMobileQRIntegrator(SendRequest<String> request);

    GetResult<com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod> calcMobileCustomerPaymentMethod(SendRequest<FlatObject> request);

    GetResult<String> fetchShipmentLocation(SendRequest<String> request);

    GetResult<com.alrito.contracts.common.dtos.requests.MobileAppUserSettings> fetchMobileAppUserSettings(ServiceRequest request);

    void createMobileAppErrorLog(SendRequest<MobileAppErrorLogReq> request);

    GetResult<DTOCriteria> fetchMobileAppFieldCriteria(SendRequest<FindMobileFieldCriteriaReq> request);

    UserInfoResult fetchMobileUserInfo(ServiceRequest request);

    GetResult<Object> ml(SendRequest<String> request);

    GetResult<com.alrito.modules.commonbasic.contracts.entities.DTOShoppingMobAppConfig> findApplicableShoppingMobAppConfig(SendRequest<String> request);

    GetResult<EntityReferenceData> fetchCurrentUserRelatedEntity(ServiceRequest request);

    GetResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions> getCurrentUserDimensions(ServiceRequest request);

    MapResult<String,String> fetchMobileUserData(ServiceRequest request);

    GetResult<DTOMobileApprovalsPage> listMobileApprovals(ListMobileApprovalsRequest request);

    GetResult<DTOEmployee> fetchCurrentUserEmployee(ServiceRequest request);

    GetResult<EntityReferenceData> findLegalEntityCurrency(SendRequest request);

    void updateWhatsAppMessageStateEntry(SendRequest<String> request);

    void updateWatiWhatsAppMessageStateEntry(SendRequest<String> request);

    void updateRasayelWhatsAppMessageStateEntry(SendRequest<String> request);

    void deleteNotificationsUntilDate(SendDateRequest request);

    GetResult<EntityReferenceData> fetchDocumentSubsidiarySourceFieldValue(SendRequest<DTOFindFieldValueRequest> request);

    void linkTelegramBotInfoContact(LinkTelegramContactRequest request);

    ServiceResponse deleteTelegramBotInfos(LinkTelegramContactRequest request);

    GetResult<CurrencyRateResult> getCurrencyRate(CurrencyRateRequest request);

    /** The customer's balance. */
    GetResult<java.math.BigDecimal> fetchCustomerBalance(ByIdRequest<?> request);
}
