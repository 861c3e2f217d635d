/*
 * Declares a wide set of back-end operations, each taking one request object and answering a
 * result wrapper, a bare ServiceResponse, a plain Object or nothing. Requests are mostly
 * ServiceRequest, SendRequest or SendListRequest, often used raw, so those signatures fix no
 * payload type at compile time. Answers reuse the shared wrappers GetResult, ListResult and
 * MapResult, whose data or list the caller reads after the call; void operations give back no
 * response object.
 */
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

    /**
     * Both parameterless members here are typed Object, so a caller casts whatever comes back.
     */
    Object getData();

    Object getList();

    /**
     * Adding a favourite answers nothing, while removing one answers a ServiceResponse.
     */
    void addToUserFavourite(DTOUserFavouritesRequest arg0);

    ServiceResponse removeFromUserFavourite(DTOUserFavouritesRequest arg0);

    /**
     * Raw GetResult, so getData() yields Object and the caller casts it to the type it expects.
     */
    @SuppressWarnings("rawtypes")
    GetResult findFavouritesOfCurrentUser(ServiceRequest arg0);

    ListResult<StringPair> listAutomaticFilterIds(ServiceRequest arg0);

    /**
     * Answers String keys and values in a MapResult, which keeps insertion order when built on its
     * own default map.
     */
    MapResult<String,String> getTermConfigDTOClasses(ServiceRequest arg0);

    /**
     * Typed Object, like the next declaration, rather than a ServiceResponse wrapper, so a caller
     * casts the answer.
     */
    Object regenAccEffect(EntityOperationRequest arg0);

    Object regenInventoryEffects(EntityOperationRequest arg0);

    void addExportActionHistory(SendRequest arg0);

    GetResult<Object> prepareOnlinePaymentUrl(SendRequest arg0);

    void uploadOneTimeInvoiceToGoPay(SendRequest arg0);

    void cancelInvoiceFromGoPay(SendRequest arg0);

    void uploadBulkInvoicesToGoPay(SendRequest arg0);

    /**
     * Takes a ByIdRequest, the same request type the entity proxy's findRefById and duplicate
     * send.
     */
    void discardDraft(ByIdRequest arg0);

    GetResult<EntityReferenceData> getLegalEntityLocalCurrency(SendRequest arg0);

    GetResult<Integer> getCurrencyPrecision(SendRequest arg0);

    ListResult<SuggestionProvidedItem> suggestTaxAuthCodes(SendRequest arg0);

    /**
     * This and the cleaning operations after it, through cleanEntityVersion, return nothing and
     * take a raw SendRequest, except the retry for selected records, which takes a
     * SendListRequest.
     */
    void cleanDatabase(SendRequest arg0);

    void retryDeletingFailedCleanDatabaseRecords(SendRequest arg0);

    void retryDeletingSelectedFailedCleanDatabaseRecords(SendListRequest arg0);

    void clearDatabaseFailureEntry(SendRequest arg0);

    void cleanActionsHistory(SendRequest arg0);

    void cleanEntityVersion(SendRequest arg0);

    /**
     * Of the five notification operations here, only deleteCurrentUserReadNotifications answers,
     * with a ServiceResponse; the others return nothing.
     */
    void deleteAllNotifications(ServiceRequest arg0);

    ServiceResponse deleteCurrentUserReadNotifications(ServiceRequest arg0);

    void deleteAllUsersReadNotifications(ServiceRequest arg0);

    void markAllCurrentUserNotificationsAsRead(ServiceRequest arg0);

    void markAllUsersNotificationsAsRead(ServiceRequest arg0);

    void generateReceiptPapers(SendRequest arg0);

    void deleteOldReceiptPapersOf(SendRequest arg0);

    ServiceResponse updateRequestStatus(SendListRequest arg0);

    void generateCertificateAndKeys(SendRequest arg0);

    /**
     * The SendRequest here is parameterised, so the payload type PurgeSystemTablesRequest is fixed
     * at compile time, unlike the raw SendRequest operations around it.
     */
    void purgeSystemTables(SendRequest<PurgeSystemTablesRequest> arg0);

    ListResult<NamaExcelWorkBook> fetchWorkbooks(SendRequest arg0);

    GetResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTODefaultOnlinePaymentTemplatesResponse> calculateOnlinePaymentDefaultTemplates(ServiceRequest arg0);

    GetResult<String> parentTaxOfSubTax(SendRequest arg0);

    void moveApprovalCasesToDelegatedEmployee(SendListRequest arg0);

    void moveNotificationsToDelegatedEmployee(SendListRequest arg0);

    ListResult<com.alrito.modules.commonbasic.contracts.details.DTOTaxAuthoritySubmissionLine> collectTaxAuthorityDocs(SendRequest arg0);

    /**
     * These four export operations share one signature, a raw SendRequest in and a GetResult of
     * DTOLargeData out, and differ only in name.
     */
    GetResult<com.alrito.contracts.common.dtos.DTOLargeData> exportCurrentEInvoiceDataForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest arg0);

    GetResult<com.alrito.contracts.common.dtos.DTOLargeData> exportLastSentDataForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest arg0);

    GetResult<com.alrito.contracts.common.dtos.DTOLargeData> exportClearedOrSentXmlForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest arg0);

    GetResult<com.alrito.contracts.common.dtos.DTOLargeData> exportCurrentXmlForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest arg0);

    void recalculateEInvoiceJsonForSelectedLinesFromTaxAuthSubmissionDoc(SendRequest arg0);

    void recalculateEInvoiceJsonFromTaxAuthSubmissionDoc(SendListRequest arg0);

    /**
     * ResultDTO is both the data here and the type ServiceResponse already carries through
     * getResult and setResult, so one answer can hold two separate outcomes;
     * sendNotSentTaxAuthDocuments and checkDocumentsStatus below do the same.
     */
    GetResult<ResultDTO> sendTaxAuthDocs(SendRequest arg0);

    GetResult<ResultDTO> sendNotSentTaxAuthDocuments(SendListRequest arg0);

    void validateTaxAuthorityDocs(SendListRequest arg0);

    GetResult<ResultDTO> checkDocumentsStatus(SendListRequest arg0);

    ListResult<String> applicableEInvoiceDocIds(SendRequest arg0);

    void linkEInvoiceWithNamaInvoice(SendRequest arg0);

    void resetTaxAuthorityCodesCache(ServiceRequest arg0);

    void addUser(SendRequest arg0);

    /**
     * These four take FindByIDRequest, the request type the entity proxy's findByID and
     * restoreDeletedRecord send.
     */
    void activateEReceiptPOS(FindByIDRequest arg0);

    void activateMultiEReceiptPOS(FindByIDRequest arg0);

    void zatcaApproveSystem(FindByIDRequest arg0);

    void recalculateRelatedEInvoiceDocs(FindByIDRequest arg0);

    void retryPaymentNotification(SendRequest arg0);

    ListResult<FlatObject> collectDocumentsForCreatingPaymentLinks(SendRequest<DTOCollectPaymentDocsRequest> arg0);

    void createPaymentLinksForAggregatedDoc(SendRequest<String> arg0);

    void updateFieldsMaxLengthInDB(FindByIDRequest arg0);

    ListResult<String> listUserLevels(ServiceRequest arg0);

    void deleteExecutedTasks(ServiceRequest arg0);

    void deleteExecutedSentEntries(ServiceRequest arg0);

    void deleteUnusedScreenLayouts(ServiceRequest arg0);

    ListResult<String> suggestContextFields(SendRequest arg0);

    /**
     * Returns nothing; the createSupplier declared next picks its result type T at each call site,
     * with nothing tying T to the ByIdRequest, so its GetResult is in effect cast unchecked.
     */
    void updateSupplierInfo(SendRequest arg0);

    <T> GetResult<T> createSupplier(ByIdRequest arg0);

    ListResult<String> fetchAllEntityActions(ServiceRequest arg0);

    ListResult<String> fetchActionClassDescription(SendRequest arg0);

    ListResult<NaMaText> suggestActionClassValues(SendRequest arg0);

    void deleteSelectedEntityFlows(SendListRequest arg0);

    /**
     * Like updateSupplierInfo above, this answers nothing, and the createCustomer after it has the
     * same caller-chosen T.
     */
    void updateCustomerInfo(SendRequest arg0);

    <T> GetResult<T> createCustomer(ByIdRequest arg0);

    ServiceResponse generateExpiredRewardPointsEffectDocs(SendRequest arg0);

    void createDocumentsFromLines(SendRequest arg0);

    void decompressHeaderFileToDetails(SendRequest arg0);

    ListResult<String> prepareApprovalRules(SendRequest arg0);

    /**
     * Takes a raw SendListRequest, while the three after it fix String as the element type and
     * call their parameter request.
     */
    ServiceResponse deleteSelectedNotifications(SendListRequest arg0);

    ServiceResponse deleteSelectedTasks(SendListRequest<String> request);

    ServiceResponse retrySelectedTasks(SendListRequest<String> request);

    ServiceResponse deleteSelectedSentEntries(SendListRequest<String> request);

    /**
     * Each of these two takes a list of ByIdRequest, so several records are addressed in one call,
     * and answers a list of strings.
     */
    ListResult<String> prepareEIvnoiceVisistorLink(SendListRequest<ByIdRequest> request);

    ListResult<String> prepareEIvnoiceUserLink(SendListRequest<ByIdRequest> request);

    void registerTelegramWebhook(SendRequest arg0);

    ListResult<com.alrito.common.flatobjects.NaMaError> startImportFromFilesConfig(SendRequest<ReadRecordImportConfigDataReq> arg0);

    ServiceResponse runPurge(SendRequest arg0);

    GetResult<FlatObject> populatePurgeConfigGrids(SendRequest arg0);

    GetResult<String> createMissingPurgeIndexes(ServiceRequest arg0);

    void acceptDeviceIdentifierDocumentAndDisableOther(SendRequest arg0);

    void acceptDeviceIdentifierDocument(SendRequest arg0);

    void rejectDeviceIdentifierDocument(SendRequest arg0);

    void fetchAndSaveSystemHelps(ServiceRequest arg0);

    void initiateOAuth(SendRequest arg0);

    void revokeAuthentication(SendRequest arg0);

    /**
     * This and the next operation take a String payload and answer a ServiceResponse; the customer
     * variant two declarations below answers a plain Object instead.
     */
    ServiceResponse removeFCMMobileTokens(SendRequest<String> arg0);

    ServiceResponse updateFCMDeviceTokens(SendRequest<String> arg0);

    /**
     * GenerateAppApiKeyRequest here and CustomerTokenRequest below are used without an import, so
     * they resolve to types in this interface's own package.
     */
    GetResult<String> generateAppApiKey(SendRequest<GenerateAppApiKeyRequest> arg0);

    Object updateCustomerFCMDeviceTokens(SendRequest<CustomerTokenRequest> arg0);

    GetResult<DTOEntryDimensions> getDimensionsOf(DimensionByCodeRequest arg0);

    /**
     * Takes the same ListPageMatchingRequest as the entity proxy's paged listings but answers a
     * plain ListResult, without page number or total count.
     */
    ListResult<EntityReferenceData> listApprovalReasons(ListPageMatchingRequest arg0);

    /**
     * Both signing operations take an EInvoiceSignReq payload; this one answers one String, the
     * next a list of EInvoiceSignResponse.
     */
    GetResult<String> signDocumentsSignatures(SendRequest<EInvoiceSignReq> arg0);

    ListResult<EInvoiceSignResponse> validateTaxAuthorityDocsCalcAndGetJson(SendRequest<EInvoiceSignReq> arg0);

    void handleTelegramWebhook(SendRequest<String> arg0);

    GetResult<Object> executeMobileQRIntegrator(SendRequest<String> arg0);

    GetResult<com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod> calcMobileCustomerPaymentMethod(SendRequest<FlatObject> arg0);

    GetResult<String> fetchShipmentLocation(SendRequest<String> arg0);

    GetResult<com.alrito.contracts.common.dtos.requests.MobileAppUserSettings> fetchMobileAppUserSettings(ServiceRequest arg0);

    void createMobileAppErrorLog(SendRequest<MobileAppErrorLogReq> arg0);

    GetResult<DTOCriteria> fetchMobileAppFieldCriteria(SendRequest<FindMobileFieldCriteriaReq> arg0);

    UserInfoResult fetchMobileUserInfo(ServiceRequest arg0);

    GetResult<Object> ml(SendRequest<String> arg0);

    GetResult<com.alrito.modules.commonbasic.contracts.entities.DTOShoppingMobAppConfig> findApplicableShoppingMobAppConfig(SendRequest<String> arg0);

    GetResult<EntityReferenceData> fetchCurrentUserRelatedEntity(ServiceRequest arg0);

    GetResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions> getCurrentUserDimensions(ServiceRequest arg0);

    MapResult<String,String> fetchMobileUserData(ServiceRequest arg0);

    GetResult<DTOMobileApprovalsPage> listMobileApprovals(ListMobileApprovalsRequest arg0);

    GetResult<DTOEmployee> fetchCurrentUserEmployee(ServiceRequest arg0);

    GetResult<EntityReferenceData> findLegalEntityCurrency(SendRequest arg0);

    /**
     * These three take a String payload and return nothing, differing only in name.
     */
    void updateWhatsAppMessageStateEntry(SendRequest<String> arg0);

    void updateWatiWhatsAppMessageStateEntry(SendRequest<String> arg0);

    void updateRasayelWhatsAppMessageStateEntry(SendRequest<String> arg0);

    void deleteNotificationsUntilDate(SendDateRequest arg0);

    GetResult<EntityReferenceData> fetchDocumentSubsidiarySourceFieldValue(SendRequest<DTOFindFieldValueRequest> arg0);

    /**
     * The same request type serves this link operation and the delete after it; only the delete
     * answers, with a ServiceResponse.
     */
    void linkTelegramBotInfoContact(LinkTelegramContactRequest arg0);

    ServiceResponse deleteTelegramBotInfos(LinkTelegramContactRequest arg0);

    /**
     * CurrencyRateResult is itself a ServiceResponse, so the answer nests one response inside the
     * GetResult, and the rate sits at getData().getRate().
     */
    GetResult<CurrencyRateResult> getCurrencyRate(CurrencyRateRequest arg0);

    /** The customer's balance. */
    GetResult<java.math.BigDecimal> fetchCustomerBalance(ByIdRequest<?> request);
}
