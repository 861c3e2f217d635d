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

	GetResult<DTONaMaLayout> saveFile(PutRequest<DTONaMaLayout> request);

    Object getData();

    Object getResult();

    Object getList();

    ListResult<DTOGuiThemeResp> findThemesFromDB(SendRequest request);

    ListResult<DTOVueGUITheme> findVueJSThemesFromDB(ServiceRequest request);

    GetResult<String> findCurrentUserDefaultTheme(ServiceRequest request);

    ReadAttachmentResult readAttachment(ReadAttachmentRequest request);

    GetResult<DTOUser> findCurrentUserFullProfile(ServiceRequest request);

    GetResult<UIPreferences> fetchPreferences(FetchPreferencesRequest request);

    GetResult<String> evaluateTempoDynamicCriteriaFields(SendRequest<CustomPostActionReq> request);

    GetResult<ListOfGenericValues> extractDynamicCriteriaFields(SendRequest<CustomPostActionReq> request);

    GetResult<NaMaMetaData> fetchDocTermMetadataForEntity(SendRequest request);

    GetResult<NaMaMetaData> fetchConfigEntryMetaDataForModule(SendRequest request);

    ListResult<EntityReferenceData> calculateDimensions(CalculateDimensionsRequest request);

    GetResult<HijriInfo> getHijriInfo(ServiceRequest request);

    void resetServerSettings(SendRequest request);

    GetResult<com.alrito.common.layout.metadata.TermsAndConfigsMetadata> fetchTermsAndConfigurationMetadata(ServiceRequest request);

    java.util.List<com.alrito.common.layout.metadata.EnumMetaData> getEnumMetaData(ServiceRequest request);

    void allowLoginAfterFailedLogins(SendRequest request);

    void reprocessRequests(SendRequest request);

    ListResult<EntityReferenceData> fetchOriginsOfBizRequestStatuses(SendRequest request);

    ServiceResponse resetDefaultUIs(SendRequest request);

    ServiceResponse resetDefaultUIsForApplicableTypes(SendListRequest request);

    void resetDisplayColumns(ServiceRequest request);

    void modifyInMessages(SendRequest request);

    void forceReplicationCleanUp(SendRequest request);

    void markNotificationsAsReadByIds(SendListRequest<String> request);

    GetResult<Triple<Long, Long, Long>> countAwaitingApprovalsAndNotifications(ListApprovalsRequest request);

    LoginResult login(LoginRequest request);

    ServiceResponse removeGrantedDevice(ByIdRequest request);

    void refreshCriticalErrors(ServiceRequest request);

    void changeDB(ServiceRequest request);

    void killTask(SendRequest request);

    void evictCache(ServiceRequest request);

    String oqlToSql(String oql, String module);

    void migrateAttachments(SendRequest request);

    void migrateEntityVersion(ServiceRequest request);

    ListResult<String> findCodeGaps(SendRequest request);

    ListResult<DTOCacheDescription> readCaches(ServiceRequest request);

    void recordActionsHistoryOfUtils(SendRequest request);

    ListResult<EntityReferenceData> listImportanConfigFiles(ServiceRequest request);

    ListResult<DBTranslationResp> getDBTranslations(ServiceRequest request);

    ValidateFieldResult validateField(ValidateFieldReuest request);

    GetResult<Object> runCustomSuggestionProvider(SendRequest<CustomPostActionReq> request);

    GetResult<ListOfGenericValues> performCustomPostAction(SendRequest<CustomPostActionReq> request);

    GetResult<com.alrito.modules.commonbasic.contracts.requests.DTODocumentRequestStatuses> fetchDocumentRequestsStatus(SendRequest request);

    GetResult<Boolean> shouldStartAlwaysByNewGui(ServiceRequest request);

    GetResult<Boolean> shouldStartInMobileByNewGui(ServiceRequest request);

    GetResult<Boolean> shouldAlwaysUseNewGUI(ServiceRequest request);

    GetResult<Boolean> isNewGUIEnabled(ServiceRequest request);

    GetResult<DTONaMaLayout> getFileById(ByIdRequest request);

    GetResult<DTONaMaLayout> getFileByPath(ByCodeRequest request);

    ActionResult performAction(ActionRequest request);

    GetResult<UIPreferences> savePreferences(SavePreferencesRequest request);

    LoginResult loginByGrantId(LogInByGrantIdRequest request);

    ListResult<DTONaMaFileSystemInfo> listAllFiles(ServiceRequest request);

    GetResult<Boolean> isMasterEntity(EntityServiceRequest request);

    GetResult<Boolean> isDocumentEntity(EntityServiceRequest request);

    GetResult<EditScreensMap> fetchTermConfigScreens(ServiceRequest request);

    GetResult<DTOAccountDimensionConfigurations> getDimensionConfigurations(ServiceRequest request);

    GetResult<DTOMeasuresConfiguration> getMeasuresConfigurations(ServiceRequest request);

    GetResult<EditScreensMap> fetchConfigurationScreens(ServiceRequest request);

    GetResult<EditScreenLayout> fetchSingleConfigEntryScreen(SendRequest<String> request);

    GetResult<EditScreenLayout> fetchSingleTermConfigScreen(SendRequest<String> request);

    ServiceResponse relogin(SendRequest<ReloginInfo> request);

    GetResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTOTimedQueryResult> executeTimedQuery(SendRequest<String> request);

    ServiceResponse markAsReadTop5Notification(ListApprovalsRequest request);

    ListResult<String> listTop5UnreadNotifications(ListApprovalsRequest request);

    ListResult<DTOTabularResult> listTop5UnreadNotificationsWithExtraContent(ListApprovalsRequest request);

    ListResult<DTOTabularResult> listTop5UnreadApprovals(ListApprovalsRequest request);

    ListResult<DTOGeneralAnnouncementInfo> fetchGeneralAnnouncements(ServiceRequest request);

    ListResult<ListViewQuickFilterGroupVal> fetchQuickFilterValues(ListRequest request);

    GetResult<String> findOrCreateCurrentUserThemeId(ServiceRequest request);

    ListResult<NaMaError> getCriticalErrors(ServiceRequest request);

    ListResult<Object> getUserTemplates(ServiceRequest request);

    ListResult<Object> getModules(ServiceRequest request);

    GetResult<CustomGUIComponentsMetadata> getCustomGUIComponentsMetadata(ServiceRequest request);

    GetResult<String> findWizardMetaData(SendRequest<String> request);

    GetResult<ResultDTO> validateWizardStep(SendRequest<String> request);

    ServiceResponse applyWizardData(SendRequest<String> request);

    ServiceResponse saveWizardData(SendRequest<String> request);

    GetResult<StringPair> getCompanyAndCustomerName(ServiceRequest request);

    GetResult<NamaBranding> getBranding(ServiceRequest request);

    ListResult<DTOServerTask> currentTasks(ServiceRequest request);

    ListResult<Object> printMobileRecord(RunMobileHTMLTemplateRequest request);

    ListResult<com.alrito.common.layout.ScreenLayout> fetchUIsDifferencesBeforeScreenModifier(ScreenModifierDiffRequest request);

    TranslationsReult getTranslations(TranslationRequest request);

    void recurDocument(Object request);

    ListResult<EntityReferenceData> filterReferencesBasedOnCurrentDimensionsAndSecurity(SendListRequest<EntityReferenceData> request);
}
