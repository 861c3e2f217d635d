/*
 * Declares a broad back-end service contract with no fields and no fixed order of calls. Most
 * methods take one request object and answer with a GetResult or ListResult wrapper, a bare
 * ServiceResponse, a dedicated result type such as LoginResult or ReadAttachmentResult, or
 * nothing. Some break this pattern: the three argument-less getters return Object, oqlToSql takes
 * two strings and returns a String, getEnumMetaData returns a plain List, and recurDocument takes
 * any Object. Several groups of methods share a request type, so one request object can be passed
 * to each member of a group.
 */
package com.alrito.contracts.common.services;

import com.alrito.common.ActionResult;
import com.alrito.common.ReloginInfo;
import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.StringPair;
import com.alrito.common.Triple;
import com.alrito.common.constants.DBTranslationResp;
import com.alrito.common.flatobjects.DTOServerTask;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.hijri.HijriInfo;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.list.ListViewQuickFilterGroupVal;
import com.alrito.common.layout.metadata.CustomGUIComponentsMetadata;
import com.alrito.common.layout.metadata.DTOGuiThemeResp;
import com.alrito.common.layout.metadata.DTOVueGUITheme;
import com.alrito.common.layout.metadata.EditScreensMap;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.contracts.NamaBranding;
import com.alrito.contracts.common.dtos.CustomPostActionReq;
import com.alrito.contracts.common.dtos.DTOGeneralAnnouncementInfo;
import com.alrito.contracts.common.dtos.DTONaMaFileSystemInfo;
import com.alrito.contracts.common.dtos.DTONaMaLayout;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.LoginResult;
import com.alrito.contracts.common.dtos.TranslationsReult;
import com.alrito.contracts.common.dtos.config.DTOAccountDimensionConfigurations;
import com.alrito.contracts.common.dtos.config.DTOMeasuresConfiguration;
import com.alrito.contracts.common.dtos.requests.ActionRequest;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CalculateDimensionsRequest;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.ListApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.LogInByGrantIdRequest;
import com.alrito.contracts.common.dtos.requests.LoginRequest;
import com.alrito.contracts.common.dtos.requests.PutRequest;
import com.alrito.contracts.common.dtos.requests.ReadAttachmentRequest;
import com.alrito.contracts.common.dtos.requests.RunMobileHTMLTemplateRequest;
import com.alrito.contracts.common.dtos.requests.SavePreferencesRequest;
import com.alrito.contracts.common.dtos.requests.ScreenModifierDiffRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.TranslationRequest;
import com.alrito.contracts.common.dtos.requests.ValidateFieldReuest;
import com.alrito.contracts.common.dtos.results.DTOCacheDescription;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.ReadAttachmentResult;
import com.alrito.contracts.common.dtos.results.ValidateFieldResult;

public interface CoreWS {

	/**
	 * The only method here that takes a PutRequest; its result carries the same DTONaMaLayout type
	 * that getFileById and getFileByPath return.
	 */
	GetResult<DTONaMaLayout> saveFile(PutRequest<DTONaMaLayout> request);

    /**
     * Takes no request and returns an untyped Object, as do getResult and getList, so the caller
     * must cast whatever comes back.
     */
    Object getData();

    Object getResult();

    Object getList();

    ListResult<DTOGuiThemeResp> findThemesFromDB(SendRequest arg0);

    ListResult<DTOVueGUITheme> findVueJSThemesFromDB(ServiceRequest arg0);

    GetResult<String> findCurrentUserDefaultTheme(ServiceRequest arg0);

    /**
     * Answers with its own ReadAttachmentResult type directly instead of a GetResult wrapper.
     */
    ReadAttachmentResult readAttachment(ReadAttachmentRequest arg0);

    GetResult<DTOUser> findCurrentUserFullProfile(ServiceRequest arg0);

    GetResult<UIPreferences> fetchPreferences(FetchPreferencesRequest arg0);

    /**
     * Four methods take the same SendRequest<CustomPostActionReq>: this one,
     * extractDynamicCriteriaFields, runCustomSuggestionProvider and performCustomPostAction. Only
     * their results differ: a String, a ListOfGenericValues, an Object and a ListOfGenericValues.
     */
    GetResult<String> evaluateTempoDynamicCriteriaFields(SendRequest<CustomPostActionReq> arg0);

    GetResult<ListOfGenericValues> extractDynamicCriteriaFields(SendRequest<CustomPostActionReq> arg0);

    GetResult<NaMaMetaData> fetchDocTermMetadataForEntity(SendRequest arg0);

    GetResult<NaMaMetaData> fetchConfigEntryMetaDataForModule(SendRequest arg0);

    ListResult<EntityReferenceData> calculateDimensions(CalculateDimensionsRequest arg0);

    GetResult<HijriInfo> getHijriInfo(ServiceRequest arg0);

    void resetServerSettings(SendRequest arg0);

    GetResult<com.alrito.common.layout.metadata.TermsAndConfigsMetadata> fetchTermsAndConfigurationMetadata(ServiceRequest arg0);

    /**
     * Unlike its neighbours, returns a plain java.util.List with no result wrapper around it.
     */
    java.util.List<com.alrito.common.layout.metadata.EnumMetaData> getEnumMetaData(ServiceRequest arg0);

    void allowLoginAfterFailedLogins(SendRequest arg0);

    void reprocessRequests(SendRequest arg0);

    ListResult<EntityReferenceData> fetchOriginsOfBizRequestStatuses(SendRequest arg0);

    ServiceResponse resetDefaultUIs(SendRequest arg0);

    ServiceResponse resetDefaultUIsForApplicableTypes(SendListRequest arg0);

    void resetDisplayColumns(ServiceRequest arg0);

    void modifyInMessages(SendRequest arg0);

    void forceReplicationCleanUp(SendRequest arg0);

    /**
     * The list payload is typed as strings here, while resetDefaultUIsForApplicableTypes takes a
     * raw SendListRequest.
     */
    void markNotificationsAsReadByIds(SendListRequest<String> arg0);

    /**
     * The three Long values come back in a Triple, whose type does not say which count sits in
     * which slot; callers depend on the order the implementation uses.
     */
    GetResult<Triple<Long, Long, Long>> countAwaitingApprovalsAndNotifications(ListApprovalsRequest arg0);

    LoginResult login(LoginRequest arg0);

    ServiceResponse removeGrantedDevice(ByIdRequest arg0);

    void refreshCriticalErrors(ServiceRequest arg0);

    void changeDB(ServiceRequest arg0);

    void killTask(SendRequest arg0);

    void evictCache(ServiceRequest arg0);

    /**
     * Takes two plain strings and returns a bare String; nothing in the types tells the two
     * parameters apart, so swapping them still compiles.
     */
    String oqlToSql(String arg0, String arg1);

    void migrateAttachments(SendRequest arg0);

    void migrateEntityVersion(ServiceRequest arg0);

    ListResult<String> findCodeGaps(SendRequest arg0);

    ListResult<DTOCacheDescription> readCaches(ServiceRequest arg0);

    void recordActionsHistoryOfUtils(SendRequest arg0);

    ListResult<EntityReferenceData> listImportanConfigFiles(ServiceRequest arg0);

    ListResult<DBTranslationResp> getDBTranslations(ServiceRequest arg0);

    ValidateFieldResult validateField(ValidateFieldReuest arg0);

    GetResult<Object> runCustomSuggestionProvider(SendRequest<CustomPostActionReq> arg0);

    GetResult<ListOfGenericValues> performCustomPostAction(SendRequest<CustomPostActionReq> arg0);

    GetResult<com.alrito.modules.commonbasic.contracts.requests.DTODocumentRequestStatuses> fetchDocumentRequestsStatus(SendRequest arg0);

    /**
     * This and the next three methods share one signature, a ServiceRequest in and a
     * GetResult<Boolean> out, so a mix-up between them compiles without complaint.
     */
    GetResult<Boolean> shouldStartAlwaysByNewGui(ServiceRequest arg0);

    GetResult<Boolean> shouldStartInMobileByNewGui(ServiceRequest arg0);

    GetResult<Boolean> shouldAlwaysUseNewGUI(ServiceRequest arg0);

    GetResult<Boolean> isNewGUIEnabled(ServiceRequest arg0);

    GetResult<DTONaMaLayout> getFileById(ByIdRequest arg0);

    /**
     * Returns the same layout type as getFileById but is keyed by a ByCodeRequest rather than a
     * ByIdRequest.
     */
    GetResult<DTONaMaLayout> getFileByPath(ByCodeRequest arg0);

    /**
     * Answers with an ActionResult directly rather than a GetResult wrapper.
     */
    ActionResult performAction(ActionRequest arg0);

    GetResult<UIPreferences> savePreferences(SavePreferencesRequest arg0);

    /**
     * Returns the same LoginResult type as login, so one handler for the result can serve both
     * methods.
     */
    LoginResult loginByGrantId(LogInByGrantIdRequest arg0);

    ListResult<DTONaMaFileSystemInfo> listAllFiles(ServiceRequest arg0);

    GetResult<Boolean> isMasterEntity(EntityServiceRequest arg0);

    GetResult<Boolean> isDocumentEntity(EntityServiceRequest arg0);

    GetResult<EditScreensMap> fetchTermConfigScreens(ServiceRequest arg0);

    GetResult<DTOAccountDimensionConfigurations> getDimensionConfigurations(ServiceRequest arg0);

    GetResult<DTOMeasuresConfiguration> getMeasuresConfigurations(ServiceRequest arg0);

    GetResult<EditScreensMap> fetchConfigurationScreens(ServiceRequest arg0);

    GetResult<EditScreenLayout> fetchSingleConfigEntryScreen(SendRequest<String> arg0);

    GetResult<EditScreenLayout> fetchSingleTermConfigScreen(SendRequest<String> arg0);

    ServiceResponse relogin(SendRequest<ReloginInfo> arg0);

    GetResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTOTimedQueryResult> executeTimedQuery(SendRequest<String> arg0);

    /**
     * The ListApprovalsRequest here is also the parameter of
     * countAwaitingApprovalsAndNotifications and the three list methods below, so one request
     * object can be passed to all five.
     */
    ServiceResponse markAsReadTop5Notification(ListApprovalsRequest arg0);

    ListResult<String> listTop5UnreadNotifications(ListApprovalsRequest arg0);

    ListResult<DTOTabularResult> listTop5UnreadNotificationsWithExtraContent(ListApprovalsRequest arg0);

    ListResult<DTOTabularResult> listTop5UnreadApprovals(ListApprovalsRequest arg0);

    ListResult<DTOGeneralAnnouncementInfo> fetchGeneralAnnouncements(ServiceRequest arg0);

    ListResult<ListViewQuickFilterGroupVal> fetchQuickFilterValues(ListRequest arg0);

    GetResult<String> findOrCreateCurrentUserThemeId(ServiceRequest arg0);

    ListResult<NaMaError> getCriticalErrors(ServiceRequest arg0);

    ListResult<Object> getUserTemplates(ServiceRequest arg0);

    ListResult<Object> getModules(ServiceRequest arg0);

    GetResult<CustomGUIComponentsMetadata> getCustomGUIComponentsMetadata(ServiceRequest arg0);

    /**
     * The four wizard methods all take a SendRequest<String>, so any structure in the payload
     * lives inside that string. Metadata comes back as a String, validation as a ResultDTO, and
     * apply and save as a ServiceResponse.
     */
    GetResult<String> findWizardMetaData(SendRequest<String> arg0);

    GetResult<ResultDTO> validateWizardStep(SendRequest<String> arg0);

    ServiceResponse applyWizardData(SendRequest<String> arg0);

    ServiceResponse saveWizardData(SendRequest<String> arg0);

    GetResult<StringPair> getCompanyAndCustomerName(ServiceRequest arg0);

    GetResult<NamaBranding> getBranding(ServiceRequest arg0);

    ListResult<DTOServerTask> currentTasks(ServiceRequest arg0);

    ListResult<Object> printMobileRecord(RunMobileHTMLTemplateRequest arg0);

    ListResult<com.alrito.common.layout.ScreenLayout> fetchUIsDifferencesBeforeScreenModifier(ScreenModifierDiffRequest arg0);

    TranslationsReult getTranslations(TranslationRequest arg0);

    /**
     * Takes any Object and returns nothing, so the compiler checks neither the argument nor the
     * outcome.
     */
    void recurDocument(Object arg0);

    /**
     * The list going in and the list coming out hold the same EntityReferenceData type, so the
     * result has the input's element type.
     */
    ListResult<EntityReferenceData> filterReferencesBasedOnCurrentDimensionsAndSecurity(SendListRequest<EntityReferenceData> arg0);
}
