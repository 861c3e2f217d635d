/*
 * Server-side handlers for the ConfigEntry screen, each bound by an annotation to one or more
 * field ids. Post-actors return values to write into other fields after a field changes, and
 * pre-validators return whether a field is enabled. Searcher contexts return criteria that narrow
 * reference lookups, quick creators preset newly created referenced records, and suggestion
 * providers fill suggestion lists. GUI actions return field updates or call service clients to
 * reload configuration or gather field metadata. The class holds no state: each method gets an
 * ActionContext plus the values named in contextFields as extra parameters, in the listed order.
 * Several handlers work in pairs: a post-actor clears or zeroes a field and names it in
 * fieldsToPrevalidate, and a matching pre-validator disables that field.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.constants.taxauthority.TaxAuthorityTypesCodeLinks;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.MobileEntityTypesSuggester;
import com.alrito.common.fieldids.MobileFieldSuggester;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.BasicFieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.TermsAndConfigsMetadata;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentBook;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.UIServerUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTOMobileReportGroupLine;
import com.alrito.modules.basic.contracts.entities.DTONotificationDefinition;
import com.alrito.modules.basic.enums.EInvoicePageShowType;
import com.alrito.modules.basic.enums.MobilePermissionType;
import com.alrito.modules.basic.enums.MobileVacationType;
import com.alrito.modules.commonbasic.contracts.ConfigEntryWS;
import com.alrito.modules.commonbasic.contracts.details.DTOTermsAndConfigsFieldLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOConfigEntry;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTONotificationTemplates;
import com.alrito.modules.commonbasic.enums.SMSProviderID;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Every handler here is bound to the ConfigEntry entity type, and the field ids below are paths
 * inside that record, mostly under value. Since the class keeps no fields, each call depends only
 * on its context and parameters.
 */
@ActionsClass(entityTypes = "ConfigEntry")
public class ConfigEntriesPostActions {

    /**
     * Runs when the sales collection method changes. Any method other than CollectInvoices forces
     * maxInvoiceLines to 0, and naming that field in fieldsToPrevalidate lets
     * prevalidatePOSMaxLines disable it in the same round. Choosing CollectInvoices writes
     * nothing, so the earlier limit stays until the user edits it.
     */
    @PostActor(value = "value.salesCollectionMethod", fieldsToPrevalidate = "value.maxInvoiceLines")
    public ListOfGenericValues postPOSCollectMethod(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        String collectMethod = actionContext.fieldValue();
        if (ObjectChecker.areNotEqual(collectMethod, "CollectInvoices")) {
            values.addValue("value.maxInvoiceLines", 0);
        }
        return values;
    }

    /**
     * Only the Formula choice fills in a default installment code formula. Any other method
     * returns an empty list and leaves the current formula as it is. The default template puts the
     * due-date placeholder, formatted by $toStringYYYYMMDD, directly before the {lineNumber}
     * placeholder with no separator.
     */
    @PostActor(value = "value.info.installmentCodingMethod")
    public ListOfGenericValues postInstallmentCodingMethod(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        String CodingMethod = actionContext.fieldValue();
        if (ObjectChecker.areEqual(CodingMethod, "Formula")) {
            values.addValue("value.info.installmentCodingFormula", "{currentLine.dueDate.$toStringYYYYMMDD}{lineNumber}");
        }
        return values;
    }

    @PostActor(value = "value.info.emailSettings.email")
    public ListOfGenericValues postEmailSettings(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        String email = actionContext.fieldValue();
        if (email != null && email.toLowerCase().trim().endsWith("@gmail.com")) {
            // The username receives the original string, with its spaces and case unchanged.
            values.addValue("value.info.emailSettings.username", email);
            values.addValue("value.info.emailSettings.server", "smtp.gmail.com");
            values.addValue("value.info.emailSettings.port", 465);
            values.addValue("value.info.emailSettings.useSSL", true);
        }
        return values;
    }

    /**
     * Limits the notification lookup to definitions that are flagged for manual use and whose
     * notificationEntity is NotificationDefinition; both conditions must hold.
     */
    @SearcherContext(fieldId = "value.info.failedPendingTasksNotification")
    public DTOCriteria filterFailedPendingTasksNotification(ActionContext context) {
        return DTOCriteriaBuilder.create().field("useManually").equal(true).and().field("notificationEntity")
                .equal("NotificationDefinition").build();
    }

    /**
     * Presets a record created from the same lookup with useManually true and notificationEntity
     * NotificationDefinition, so it meets both conditions of filterFailedPendingTasksNotification.
     */
    @QuickCreator(fieldId = "value.info.failedPendingTasksNotification")
    public Object createFailedPendingTasksNotification(ActionContext context) {
        DTONotificationDefinition createdObject = context.getCreatedObject();
        createdObject.setUseManually(true);
        createdObject.setNotificationEntity("NotificationDefinition");
        String template = "Error while sending {currentLine.type.primitiveValue}, please review pending tasks list view.\n";
        // A fresh object may have no templates. An empty holder is created first so the setter
        // below is called on a non-null object. An existing templates object is kept, and only its
        // notification template text is overwritten.
        if (ObjectChecker.isEmptyOrNull(createdObject.getTemplates())) {
            createdObject.setTemplates(new DTONotificationTemplates());
        }
        createdObject.getTemplates().setNotificationTemplate(template);
        return createdObject;
    }

    /**
     * The salesCollectionMethod value arrives as collectMethod. The limit field is editable only
     * for CollectInvoices and disabled for every other method. This matches postPOSCollectMethod,
     * which zeroes the field in those same cases.
     */
    @PreValidator(value = "value.maxInvoiceLines", contextFields = "value.salesCollectionMethod")
    public WidgetState prevalidatePOSMaxLines(ActionContext actionContext, String collectMethod) {
        if (ObjectChecker.areNotEqual(collectMethod, "CollectInvoices")) {
            return WidgetState.Disabled;
        } else {
            return WidgetState.Enabled;
        }
    }

    /**
     * Sector and department are always disabled here, whatever the record holds; the handler reads
     * nothing from the context.
     */
    @PreValidators(value = {@PreValidator(value = "sector"), @PreValidator(value = "department")})
    public WidgetState prevalidateMainConfigurations(ActionContext actionContext) {
        return WidgetState.Disabled;
    }

    /**
     * One handler is registered for four toggles: sector, branch, department and analysis set. It
     * writes no values. Its whole effect is the fieldsToPrevalidate list in each annotation, which
     * names the three dependent fields of that toggle (accessibility, order, consistency level) so
     * that prevalidateSector re-checks them. The split literals such as "value" + ".branchOrder"
     * form ordinary ids like value.branchOrder.
     */
    @PostActors(value = {@PostActor(value = "value.sectorEnabled", fieldsToPrevalidate = {
            "value.sectorAcessibilityEnabled", "value.sectorOrder", "value.sectorConsistencyLevel"}), @PostActor(value =
            "value.branchEnabled", fieldsToPrevalidate = {"value.branchAcessibilityEnabled", "value" + ".branchOrder",
            "value.branchConsistencyLevel"}), @PostActor(value = "value.departmentEnabled", fieldsToPrevalidate = {
            "value.departmentAcessibilityEnabled", "value.departmentOrder", "value.departmentConsistencyLevel"}),
            @PostActor(value = "value.analysisSetEnabled", fieldsToPrevalidate = {
                    "value.analysisSetAcessibilityEnabled", "value.analysisSetOrder",
                    "value.analysisSetConsistencyLevel"})})
    public ListOfGenericValues postActorSectorEnabled(ActionContext actionContext) {
        return new ListOfGenericValues();
    }

    /**
     * Twelve fields share this check, three per toggle. Each receives its own toggle's flag as
     * enabled: sectorEnabled for the sector fields, branchEnabled for the branch fields, and
     * likewise for department and analysis set.
     */
    @PreValidators(value = {@PreValidator(value = "value.sectorAcessibilityEnabled", contextFields = "value" +
            ".sectorEnabled"), @PreValidator(value = "value.sectorOrder", contextFields = "value.sectorEnabled"),
            @PreValidator(value = "value.sectorConsistencyLevel", contextFields = "value.sectorEnabled"),
            @PreValidator(value = "value.branchAcessibilityEnabled", contextFields = "value.branchEnabled"),
            @PreValidator(value = "value.branchOrder", contextFields = "value.branchEnabled"),
            @PreValidator(value = "value.branchConsistencyLevel", contextFields = "value.branchEnabled"),
            @PreValidator(value = "value.departmentAcessibilityEnabled", contextFields = "value.departmentEnabled"),
            @PreValidator(value = "value.departmentOrder", contextFields = "value.departmentEnabled"),
            @PreValidator(value = "value.departmentConsistencyLevel", contextFields = "value.departmentEnabled"),
            @PreValidator(value = "value.analysisSetAcessibilityEnabled", contextFields = "value.analysisSetEnabled"),
            @PreValidator(value = "value.analysisSetOrder", contextFields = "value.analysisSetEnabled"),
            @PreValidator(value = "value.analysisSetConsistencyLevel", contextFields = "value.analysisSetEnabled")})
    public WidgetState prevalidateSector(ActionContext actionContext, Boolean enabled) {
        // An unset toggle counts as off. A record with no stored flag therefore shows its
        // dependent fields disabled, and the if below never unboxes a null Boolean.
        if (enabled == null) {
            enabled = false;
        }
        if (enabled) {
            return WidgetState.Enabled;
        } else {
            return WidgetState.Disabled;
        }
    }

    /**
     * Switching phone-as-code off clears the user code mask to an empty string and re-validates
     * the mask field, so prevalidateMask disables it. Switching it on writes nothing and leaves
     * the mask as it is.
     */
    @PostActor(
            value = "value.info.useUserPhoneAsCode",
            fieldsToPrevalidate = {"value.info.userCodeMask"})
    public ListOfGenericValues postUseMobileAsCode(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        boolean usePhoneAsCode = actionContext.fieldValue();
        if (!usePhoneAsCode) {
            values.addValue("value.info.userCodeMask", "");
        }
        return values;
    }

    /**
     * The flag is taken as a primitive boolean: true enables the mask field, false disables it.
     * This matches the clearing done in postUseMobileAsCode.
     */
    @PreValidator(value = "value.info.userCodeMask", contextFields = "value.info.useUserPhoneAsCode")
    public WidgetState prevalidateMask(ActionContext actionContext, boolean usePhoneAsCode) {
        if (usePhoneAsCode) {
            return WidgetState.Enabled;
        } else {
            return WidgetState.Disabled;
        }
    }

    /**
     * Offers field ids of the entity type chosen on the same hijri line, which arrives as forType.
     * Only Date and DateAndTime fields are offered.
     */
    @SuggestionProvider(fieldId = "value.info.hijriFields.fieldId", contextFields = "value.info.hijriFields.entityType")
    public SuggestionList suggestHijriFields(ActionContext actionContext, String forType) {
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, actionContext, FieldType.Date, FieldType.DateAndTime);
    }

    /**
     * Returns three ready-made SQL expressions that rewrite the phone number in the {to}
     * placeholder with a country prefix. The same label is passed as both name arguments of each
     * item.
     */
    @SuggestionProvider(fieldId = "value.info.smsSettings.phoneNumberCorrector")
    public SuggestionList suggestPhoneCorrector(ActionContext actionContext) {
        SuggestionList list = new SuggestionList();
        // Kuwait rule: a number that does not already start with 965, 00 or + gets 965 put in
        // front. So 12345678 becomes 96512345678, while 0096512345678 is returned unchanged.
        String kw = "select case when {to} not like '965%' and {to} not like '00%' and {to} not like '+%' then '965'+{to} else {to} end";
        // KSA rule: only a leading 0 is replaced. SUBSTRING({to},2,LEN({to})) keeps everything
        // from the second character on, so 0501234567 becomes 966501234567. Numbers that do not
        // start with 0 pass through unchanged.
        String ksa = "select case when {to} like '0%' then '966'+SUBSTRING({to},2,LEN({to})) else {to} end";
        // Egypt rule works like the Kuwait one with prefix 2: 1001234567 becomes 21001234567.
        // Anything already starting with 2, 00 or + is kept as is.
        String eg = "select case when {to} not like '2%' and {to} not like '00%' and {to} not like '+%' then '2'+{to} else {to} end";
        list.addItem(new SuggestionProvidedItem(eg, "Egypt Correction Query", "Egypt Correction Query"));
        list.addItem(new SuggestionProvidedItem(ksa, "KSA Correction Query", "KSA Correction Query"));
        list.addItem(new SuggestionProvidedItem(kw, "Kuwait Correction Query", "Kuwait Correction Query"));
        return list;
    }

    /**
     * Only the ULRGENERIC provider gets a prefilled otherSettings value: a URL template whose
     * query parameters hold the {user}, {password}, {sender}, {to} and {utf8msg} placeholders.
     * Other providers return no changes and keep whatever otherSettings already holds.
     */
    @PostActor(value = "value.info.smsSettings.provider")
    public ListOfGenericValues postProvider(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.areEqual(actionContext.fieldValue(), SMSProviderID.ULRGENERIC)) {
            values.addValue("value.info.smsSettings.otherSettings", "http://example.com/send.php?username={user}&password={password}&sender={sender}&to={to}&message={utf8msg}");
        }
        return values;
    }

    /**
     * Offers terms of document type NamaPOSSalesInvoice that are not inactive. The brackets group
     * the two inActive tests so that the and applies to both: documentType = X and (inActive =
     * 'false' or inActive is null). A term whose flag was never set therefore still counts.
     */
    @SearcherContext(fieldId = "value.salesTerms.term")
    public DTOCriteria filterSalesConfig(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("documentType").equal("NamaPOSSalesInvoice").and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Uses the same active-only pattern as the sales terms with type UserAddRequest.
     * filterUserAddRequestBook below builds identical criteria for the book field.
     */
    @SearcherContext(fieldId = "value.info.userAddRequestTerm")
    public DTOCriteria filterUserAddRequestTerm(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("documentType").equal("UserAddRequest").and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    @SearcherContext(fieldId = "value.info.userAddRequestBook")
    public DTOCriteria filterUserAddRequestBook(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("documentType").equal("UserAddRequest").and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Return terms are limited to type NamaPOSSalesReturn, with inactive terms excluded.
     */
    @SearcherContext(fieldId = "value.returnTerms.term")
    public DTOCriteria filterReturnConfig(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("documentType").equal("NamaPOSSalesReturn").and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Receipt terms are limited to type POSReceiptFromRegister, with the same inactive exclusion.
     */
    @SearcherContext(fieldId = "value.receiptTerms.term")
    public DTOCriteria filterReceiptConfig(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("documentType").equal("POSReceiptFromRegister").and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Narrows books to the document type chosen on the same electronic stock-taking line. An empty
     * or missing type falls back to StockTakingElectronic, so a blank line still filters on
     * documentType = StockTakingElectronic.
     */
    @SearcherContext(fieldId = "value.elecStockTakingBooks.book", contextFields =
            "value.elecStockTakingBooks.generatedDocType")
    public DTOCriteria filterElectronicStockConfigBook(ActionContext actionContext, String generatedDocType) {
        if (ObjectChecker.isEmptyOrNull(generatedDocType)) {
            generatedDocType = "StockTakingElectronic";
        }
        return DTOCriteriaBuilder.create().field("documentType").equal(generatedDocType).and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Term lookup for the same line. It uses the same type and fallback as
     * filterElectronicStockConfigBook, so the book and term filters agree.
     */
    @SearcherContext(fieldId = "value.elecStockTakingBooks.term", contextFields =
            "value.elecStockTakingBooks.generatedDocType")
    public DTOCriteria filterElectronicStockConfigTerm(ActionContext actionContext, String generatedDocType) {
        if (ObjectChecker.isEmptyOrNull(generatedDocType)) {
            generatedDocType = "StockTakingElectronic";
        }
        return DTOCriteriaBuilder.create().field("documentType").equal(generatedDocType).and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Builds taking-type choices from the multi-line takingTypeAllowedValues text: one value per
     * line, trimmed, with duplicates dropped in first-seen order. For example, "Full\n Partial
     * \nFull" gives Full and Partial. split drops trailing empty strings, so a final newline adds
     * nothing.
     */
    @SuggestionProvider(fieldId = "value.elecStockTakingBooks.takingDocType", contextFields =
            "value.takingTypeAllowedValues")
    public SuggestionList suggestTakingType(ActionContext context, String takingTypeAllowedValues) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isEmptyOrNull(takingTypeAllowedValues)) {
            return list;
        }
        list.addItems(
                Arrays.stream(takingTypeAllowedValues.split("\n")).map(String::trim).distinct().collect(Collectors.toList()));
        return list;
    }

    /**
     * Returns a fixed set per mobile entity type: AllocationFile gives fromDoc, PurchaseInvoice
     * gives purchaseOrder, and DeliveryDocument gives this, PendingOrders and AssignDeliveryDocs.
     * Any other type gives an empty list. The last step narrows the set by the text typed in the
     * field.
     */
    @SuggestionProvider(fieldId = "value.extraFieldsFilterLines.mobileFieldID", contextFields =
            "value.extraFieldsFilterLines.mobileEntityType")
    public SuggestionList suggestMobileFieldId(ActionContext context, String mobileEntityType) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isEmptyOrNull(mobileEntityType)) {
            return list;
        }
        if (ObjectChecker.areEqual(mobileEntityType, "AllocationFile")) {
            list.addItem("fromDoc");
        }
        if (ObjectChecker.areEqual(mobileEntityType, "PurchaseInvoice")) {
            list.addItem("purchaseOrder");
        }
        if (ObjectChecker.areEqual(mobileEntityType, "DeliveryDocument")) {
            list.addItems(List.of("this", "PendingOrders", "AssignDeliveryDocs"));
        }
        return list.filter(context.fieldValueStr());
    }

    /**
     * A book quick-created from this field is stamped StockTakingElectronic, the same type
     * filterElectronicStockConfigBook uses when the line has no generated type.
     */
    @QuickCreator(fieldId = "value.elecStockTakingBooks.book")
    public Object electronicStockTakingBookQuickCreator(ActionContext context) {
        DTODocumentBook book = (DTODocumentBook) context.getCreatedObject();
        book.setDocumentType("StockTakingElectronic");
        return book;
    }

    /**
     * Attendance books must be of type ElectronicAttendance and not inactive. The quick creator
     * below stamps new books with that type, so they fall inside this filter.
     */
    @SearcherContext(fieldId = "value.elecAttendanceBooks.book")
    public DTOCriteria filterElectronicAttendanceConfig(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("documentType").equal("ElectronicAttendance").and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    @QuickCreator(fieldId = "value.elecAttendanceBooks.book")
    public Object electronicAttendanceBookQuickCreator(ActionContext context) {
        DTODocumentBook book = (DTODocumentBook) context.getCreatedObject();
        book.setDocumentType("ElectronicAttendance");
        return book;
    }

    /**
     * The vacation book type follows mobileVacationType. VacationDocument selects VacationDocument
     * books; any other value, empty included, selects VacationRequest books.
     */
    @SearcherContext(fieldId = "value.elecVacationBooks.book", contextFields = "value.mobileVacationType")
    public DTOCriteria filterElectronicVacationConfig(ActionContext actionContext, String mobileVacationType) {
        String vacationDocType = "VacationRequest";
        if (ObjectChecker.areEqual(mobileVacationType, MobileVacationType.VacationDocument)) {
            vacationDocType = "VacationDocument";
        }
        return DTOCriteriaBuilder.create().field("documentType").equal(vacationDocType).and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Repeats the type choice of filterElectronicVacationConfig, so a book created here has the
     * type that lookup filters on. Changing the rule in one place needs the same change in the
     * other.
     */
    @QuickCreator(fieldId = "value.elecVacationBooks.book", contextFields = "value.mobileVacationType")
    public Object vacationBookQuickCreator(ActionContext context, String mobileVacationType) {
        String vacationDocType = "VacationRequest";
        if (ObjectChecker.areEqual(mobileVacationType, MobileVacationType.VacationDocument)) {
            vacationDocType = "VacationDocument";
        }
        DTODocumentBook book = (DTODocumentBook) context.getCreatedObject();
        book.setDocumentType(vacationDocType);
        return book;
    }

    /**
     * Permission books default to LeavePermissionReq. Only the LeavePermission mobile permission
     * type switches the filter to LeavePermission books.
     */
    @SearcherContext(fieldId = "value.elecPermissionBooks.book", contextFields = "value.mobilePermissionType")
    public DTOCriteria filterElectronicPermissionConfig(ActionContext actionContext, String mobilePermissionType) {
        String permissionDocType = "LeavePermissionReq";
        if (ObjectChecker.areEqual(mobilePermissionType, MobilePermissionType.LeavePermission)) {
            permissionDocType = "LeavePermission";
        }
        return DTOCriteriaBuilder.create().field("documentType").equal(permissionDocType).and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Mirrors the type choice of filterElectronicPermissionConfig for new books; the two rules
     * must stay in step.
     */
    @QuickCreator(fieldId = "value.elecPermissionBooks.book", contextFields = "value.mobilePermissionType")
    public Object permissionBookQuickCreator(ActionContext context, String mobilePermissionType) {
        String permissionDocType = "LeavePermissionReq";
        if (ObjectChecker.areEqual(mobilePermissionType, MobilePermissionType.LeavePermission)) {
            permissionDocType = "LeavePermission";
        }
        DTODocumentBook book = (DTODocumentBook) context.getCreatedObject();
        book.setDocumentType(permissionDocType);
        return book;
    }

    /**
     * One set of criteria serves both the term and the book of an electronic receipt line: type
     * ElectronicReceiptVoucher, with inactive records excluded. The two quick creators below stamp
     * that same type on new books and terms.
     */
    @SearcherContexts(value = {@SearcherContext(fieldId = "value.elecReceiptBooks.term"), @SearcherContext(fieldId =
            "value.elecReceiptBooks.book")})
    public DTOCriteria filterElectronicRVConfig(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("documentType").equal("ElectronicReceiptVoucher").and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    @QuickCreator(fieldId = "value.elecReceiptBooks.book")
    public Object electronicRVBookQuickCreator(ActionContext context) {
        DTODocumentBook book = (DTODocumentBook) context.getCreatedObject();
        book.setDocumentType("ElectronicReceiptVoucher");
        return book;
    }

    @QuickCreator(fieldId = "value.elecReceiptBooks.term")
    public Object electronicRVTermQuickCreator(ActionContext context) {
        DTODocumentTerm book = (DTODocumentTerm) context.getCreatedObject();
        book.setDocumentType("ElectronicReceiptVoucher");
        return book;
    }

    /**
     * Payment terms are limited to type POSPaymentToRegister, with inactive terms excluded.
     */
    @SearcherContext(fieldId = "value.paymentTerms.term")
    public DTOCriteria filterPaymentConfig(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("documentType").equal("POSPaymentToRegister").and().openBraket()
                .field("inActive").equal("false").or().field("inActive").isNull().closeBraket().build();
    }

    /**
     * Document categories are filtered by forType rather than documentType. Each of the four POS
     * term lines (return, sales, payment, receipt) gets the categories of its own document type.
     */
    @SearcherContexts(@SearcherContext(fieldId = "value.returnTerms.docCategory"))
    public DTOCriteria filterRetDocCategory(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("forType").equal("NamaPOSSalesReturn").build();
    }

    @SearcherContexts(@SearcherContext(fieldId = "value.salesTerms.docCategory"))
    public DTOCriteria filterSalDocCategory(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("forType").equal("NamaPOSSalesInvoice").build();
    }

    @SearcherContexts(@SearcherContext(fieldId = "value.paymentTerms.docCategory"))
    public DTOCriteria filterPayDocCategory(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("forType").equal("POSPaymentToRegister").build();
    }

    @SearcherContexts(@SearcherContext(fieldId = "value.receiptTerms.docCategory"))
    public DTOCriteria filterRecDocCategory(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("forType").equal("POSReceiptFromRegister").build();
    }

    // Actions whose id contains "hr" edit the attendance formula, the others edit the bank formula
    private GUIActionResult append(String toAppend, String current, ActionContext context) {
        // Concatenates with no separator, and a null current formula counts as empty. For example,
        // "#empid" plus "#sep{,}" gives "#empid#sep{,}". The returned update replaces the whole
        // field, and the token always goes at the end.
        String value = ObjectChecker.toStringOrEmpty(current) + toAppend;
        if (context.getFieldId().contains("hr")) {
            return GUIActionResult.create().addUpdatedValues("value.attendanceMachineFormula",
                    value);
        } else {
            return GUIActionResult.create().addUpdatedValues("value.bankNamesFormulas",
                    value);
        }
    }

    /**
     * Each hrf action passes the current attendance formula and one token to append. Because the
     * id contains hr, the result goes back into value.attendanceMachineFormula.
     */
    @GUIAction(id = "hrfEmployeeID", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult employeeId(ActionContext actionContext, String currentFormula) {
        return append("#empid", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfMachineCode", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult machineCode(ActionContext actionContext, String currentFormula) {
        return append("#machinecode", currentFormula, actionContext);
    }

    /**
     * This id also contains hr, but the action does not edit a formula. It asks the HR utility
     * service to create postponed penalties components with an empty request, then returns a
     * success result marked with refresh.
     */
    @GUIAction(id = "hrCreatePostponedPenaltiesComponents")
    public GUIActionResult createPostponedPenaltiesComponents(ActionContext actionContext) {
        HRUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
        utilityWS.createPostponedPenaltiesComponents(new ServiceRequest());
        return GUIActionResult.success().refresh();
    }

    @GUIAction(id = "hrfMergeWithPreviousNoSeparator", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult mergeWithPreviousNoSeparator(ActionContext actionContext, String currentFormula) {
        return append("#mergeWithPreviousWithNoSeparator", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfMergeWithPreviousWithSeparator", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult mergeWithPreviousWithSeparator(ActionContext actionContext, String currentFormula) {
        return append("#mergeWithPreviousWithSeparator", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfMergeWithPreviousWithSpace", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult mergeWithPreviousWithSpace(ActionContext actionContext, String currentFormula) {
        return append("#mergeWithPreviousWithSpace", currentFormula, actionContext);
    }

    /**
     * Inserts the copylines token with a preset argument: two alternatives separated by |, each
     * mapping intime and outtime to a pair of columns (checkin2/checkout2 and checkin3/checkout3).
     */
    @GUIAction(id = "hrfCopyLines", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult copyLines(ActionContext actionContext, String currentFormula) {
        return append("#copylines{intime=checkin2,outtime=checkout2|intime=checkin3,outtime=checkout3}",
                currentFormula, actionContext);
    }

    @GUIAction(id = "hrfRemoveEmptyColumns", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult removeEmptyColumns(ActionContext actionContext, String currentFormula) {
        return append("#removeEmptyColumns", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfNoDateParsing", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult noDateParsing(ActionContext actionContext, String currentFormula) {
        return append("#noDateParsing", currentFormula, actionContext);
    }

    /**
     * Date and time tokens carry a default pattern in braces. Here it is dd-MM-yyyy HH:mm:ss;
     * hrfDate uses dd-MM-yyyy, hrfTime uses HH:mm, and the in/out time variants below use
     * HH:mm:ss.
     */
    @GUIAction(id = "hrfDateTime", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult dateTime(ActionContext actionContext, String currentFormula) {
        return append("#datetime{dd-MM-yyyy HH:mm:ss}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfDate", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult date(ActionContext actionContext, String currentFormula) {
        return append("#date{dd-MM-yyyy}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfTime", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult time(ActionContext actionContext, String currentFormula) {
        return append("#time{HH:mm}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfInDateTime", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult inDateTime(ActionContext actionContext, String currentFormula) {
        return append("#indatetime{dd-MM-yyyy HH:mm:ss}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfOutDateTime", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult outDateTime(ActionContext actionContext, String currentFormula) {
        return append("#outdatetime{dd-MM-yyyy HH:mm:ss}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfInDate", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult inDate(ActionContext actionContext, String currentFormula) {
        return append("#indate{dd-MM-yyyy}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfOutDate", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult outDate(ActionContext actionContext, String currentFormula) {
        return append("#outdate{dd-MM-yyyy}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfInTime", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult inTime(ActionContext actionContext, String currentFormula) {
        return append("#intime{HH:mm:ss}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfOutTime", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult outTime(ActionContext actionContext, String currentFormula) {
        return append("#outtime{HH:mm:ss}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfText1", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult text1(ActionContext actionContext, String currentFormula) {
        return append("#text1", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfRef1Code", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult ref1Code(ActionContext actionContext, String currentFormula) {
        return append("#ref1Code", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfRef2Code", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult ref2Code(ActionContext actionContext, String currentFormula) {
        return append("#ref2Code", currentFormula, actionContext);
    }

    /**
     * The ref entity tokens insert, inside the braces, text that says to replace it with an
     * entity; it is not an entity name.
     */
    @GUIAction(id = "hrfRef1Entity", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult ref1Entity(ActionContext actionContext, String currentFormula) {
        return append("#ref1EntityType{replace with your Entity}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfRef2Entity", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult ref2Entity(ActionContext actionContext, String currentFormula) {
        return append("#ref2EntityType{replace with your Entity}", currentFormula, actionContext);
    }

    /**
     * The empty-column action inserts #ignore, not a token named after its id.
     */
    @GUIAction(id = "hrfEmptyColumn", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult emptyColumn(ActionContext actionContext, String currentFormula) {
        return append("#ignore", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfAMPM", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult amPm(ActionContext actionContext, String currentFormula) {
        return append("#am_pm{AM-PM}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfExact", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult exact(ActionContext actionContext, String currentFormula) {
        return append("#exact", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfExactAlternating", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult exactAlternating(ActionContext actionContext, String currentFormula) {
        return append("#exactAlternating", currentFormula, actionContext);
    }

    /**
     * Some tokens come with a preset number in braces: {22} here, {2.5} for
     * alternatingWithAttendancePlanPunch, {5} for ignoreConsecutivePunches, {2} for addhours and
     * {1} for the two ignore-lines tokens.
     */
    @GUIAction(id = "hrfExactAlternatingWithDifferentDays", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult exactAlternatingWithDifferentDays(ActionContext actionContext, String currentFormula) {
        return append("#exactAlternatingWithDifferentDays{22}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfTrim", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult hrfTrim(ActionContext actionContext, String currentFormula) {
        return append("#trim{date}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfAlternatingPunchByMachineName", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult alternatingPunchByMachineName(ActionContext actionContext, String currentFormula) {
        return append("#alternatingPunchByMachineName", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfExactWithDifferentDays", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult exactWithDifferentDays(ActionContext actionContext, String currentFormula) {
        return append("#exactWithDifferentDays", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfAlternatingWithAttendancePlanPunch", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult alternatingWithAttendancePlanPunch(ActionContext actionContext, String currentFormula) {
        return append("#alternatingWithAttendancePlanPunch{2.5}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfRespectAttendancePlanPunchType", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult respectAttendancePlanPunchType(ActionContext actionContext, String currentFormula) {
        return append("#respectAttendancePlanPunchType", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfInitialPunch", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult initialPunch(ActionContext actionContext, String currentFormula) {
        return append("#initialPunch{In}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfAlternatingPunch", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult alternatingPunch(ActionContext actionContext, String currentFormula) {
        return append("#alternatingPunch", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfMinimumPunchInTime", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult minimumPunchInTime(ActionContext actionContext, String currentFormula) {
        return append("#minimumpunchintime{06:00}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfIgnoreConsecutivePunches", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult ignoreConsecutivePunches(ActionContext actionContext, String currentFormula) {
        return append("#ignoreConsecutivePunches{5}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfTypeInOut", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult typeInOut(ActionContext actionContext, String currentFormula) {
        return append("#type{C/In-C/Out}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfAddHoursTimeZoneDiff", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult addHoursTimeZoneDiff(ActionContext actionContext, String currentFormula) {
        return append("#addhours{2}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfIgnoreLinesFromTop", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult ignoreLinesFromTop(ActionContext actionContext, String currentFormula) {
        return append("#ignoreLinesFromTop{1}", currentFormula, actionContext);
    }

    @GUIAction(id = "hrfIgnoreLinesFromEnd", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult ignoreLinesFromEnd(ActionContext actionContext, String currentFormula) {
        return append("#ignoreLinesFromEnd{1}", currentFormula, actionContext);
    }

    /**
     * Presets a comma as the separator argument; accfSeparator inserts the same token into the
     * bank formula.
     */
    @GUIAction(id = "hrfSeparator", contextFields = "value.attendanceMachineFormula")
    public GUIActionResult separator(ActionContext actionContext, String currentFormula) {
        return append("#sep{,}", currentFormula, actionContext);
    }

    /**
     * Re-commits the global ConfigEntry record through the ConfigEntry service, then resets server
     * settings and the GUI app configuration. The result is a bare GUIActionResult with no updated
     * values.
     */
    @GUIAction(id = "reloadConfig")
    public GUIActionResult reloadConfig(ActionContext actionContext) {
        GUIActionResult result = new GUIActionResult();
        ConfigEntryWS ws = ServiceUtility.getServiceClient("ConfigEntry");
        ws.reCommit(new EntityOperationRequest("ConfigEntry", "global", "global"));
        reloadServerSettingsThenGUICaches();
        return result;
    }

    /**
     * Server settings are reset through CoreWS before NamaGUIAppConfig is reset. As a static
     * helper it uses no action context.
     */
    private static void reloadServerSettingsThenGUICaches() {
        ServiceUtility.getServiceClient(CoreWS.class).resetServerSettings(new SendRequest());
        NamaGUIAppConfig.reset();
    }

    /**
     * Four mobile order book and term fields share this filter, each passing its own
     * orderEntityType as entityType. System books and terms are always excluded, and documentType
     * is added only when entityType is set. For example, type X gives systemBookOrTerm = false and
     * documentType = X, while a blank type gives only the first condition.
     */
    @SearcherContexts(value = {@SearcherContext(fieldId = "value.config.orderBook", contextFields =
            "value.config.orderEntityType"), @SearcherContext(fieldId = "value.config.orderTerm", contextFields =
            "value.config.orderEntityType"), @SearcherContext(fieldId = "value.shoppingLines.config.orderBook",
            contextFields = "value.shoppingLines.config.orderEntityType"), @SearcherContext(fieldId =
            "value.shoppingLines.config.orderTerm", contextFields = "value.shoppingLines.config.orderEntityType"),})
    public DTOCriteria filterMobileConfigBookAndTerm(ActionContext context, String entityType) {
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false);
        if (ObjectChecker.isNotEmptyOrNull(entityType)) {
            builder = builder.and().field("documentType").equal(entityType);
        }
        return builder.build();
    }

    /**
     * Offers only file groups whose forType is MobileAppAction.
     */
    @SearcherContext(fieldId = "value.config.mobileAppActionFileGroup")
    public DTOCriteria filterMobileAppActionMasterGroup(ActionContext context) {
        return DTOCriteriaBuilder.create().field("forType").equal("MobileAppAction").build();
    }

    /**
     * Complaint book and term lookups share one rule: non-system records of type CRMComplaint.
     */
    @SearcherContexts(value = {@SearcherContext(fieldId = "value.config.suggestOrComplainBook"), @SearcherContext(fieldId = "value.config.suggestOrComplainTerm")})
    public DTOCriteria filterComplaintBookOrTerm(ActionContext context) {
        return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and().field("documentType").equal("CRMComplaint").build();
    }

    /**
     * Submittal book and term lookups offer only non-system records of type CustomerSubmittal.
     */
    @SearcherContexts(value = {@SearcherContext(fieldId = "value.generatedSubmittalBook"), @SearcherContext(fieldId = "value.generatedSubmittalTerm")})
    public DTOCriteria filterSubmittalBookAndTerm(ActionContext context) {
        return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and().field("documentType").equal("CustomerSubmittal").build();
    }

    /**
     * Terms for tax calculation are narrowed by document type only: ContractorContrExtract here
     * and ProjContrExtract below, with no inactive or system filter.
     */
    @SearcherContext(fieldId = "value.contractorContrTermToCalculateTax")
    public DTOCriteria filterContractorContractTerm(ActionContext context) {
        return DTOCriteriaBuilder.create().field("documentType").equal("ContractorContrExtract").build();
    }

    @SearcherContext(fieldId = "value.projectContractTermToCalculateTax")
    public DTOCriteria filterProjectContractTerm(ActionContext context) {
        return DTOCriteriaBuilder.create().field("documentType").equal("ProjContrExtract").build();
    }

    /**
     * Both order copy fields list the field ids of the type held in ordersImportAs, with no
     * field-type restriction.
     */
    @SuggestionProviders(value = {@SuggestionProvider(fieldId = "value.ordersCopyDeviceIdTo", contextFields = "ordersImportAs"), @SuggestionProvider(fieldId = "value.ordersCopyDocCodeTo", contextFields = "ordersImportAs")})
    public SuggestionList suggestAppsConfigFields(ActionContext actionContext, String forType) {
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, actionContext);
    }

    /**
     * Replaces, rather than appends to, value.mobileHtmlFormula with a sample template whose brace
     * placeholders are {receipt.code}, {customer} and {currency}. Any existing formula is
     * overwritten.
     */
    @GUIAction(id = "receiptFormulaExample")
    public GUIActionResult receiptFormulaExample(ActionContext actionContext) {
        String value = "<html></head><body dir='ltr'>" + "<center>Printing document: {receipt.code} </center><br>" + "<center>Customer: {customer} </center><br>" + "<center>Currency: {currency} </center><br>" + "</body></html>";
        return GUIActionResult.create().addUpdatedValues("value.mobileHtmlFormula",
                value);
    }

    /**
     * The multi-receipt sample shows count and total placeholders, then a table body between
     * {loop(list)} and {endloop} whose cells refer to the current item as list.*. It overwrites
     * value.multiReceiptHtmlFormula.
     */
    @GUIAction(id = "multiReceiptFormulaExample")
    public GUIActionResult multiReceiptFormulaExample(ActionContext actionContext) {
        String value = "<html></head><body dir='ltr'>" + "print {docsCount} documents<br>" + "{cashCount} cash documents with total {totalCash}<br>" + "{chequeCount} cheque documents with total {totalCheque}<br><br>" + "<table dir='ltr' border='10' style='border-color: black;'>" + "<th>Code</th>" + "<th>Customer</th>" + "<th>Currency</th>" + "{loop(list)}" + "<tr>" + "<td>{list.receipt.code}</td>" + "<td>{list.customer}</td>" + "<td>{list.currency}</td>" + "</tr>" + "{endloop}" + "</table>" + "</body></html>";
        return GUIActionResult.create().addUpdatedValues("value.multiReceiptHtmlFormula",
                value);
    }

    /**
     * Both forType fields take their choices from the comma-separated receiptTypes text. The parts
     * are used exactly as split, with no trimming or de-duplication, so "A,B" gives A and B. An
     * empty setting gives an empty list.
     */
    @SuggestionProvider(fieldId = {"value.elecReceiptBooks.forType", "value.docOrFileConfigList.forType"},
            contextFields = "value.receiptTypes")
    public SuggestionList suggestReceiptDocType(ActionContext actionContext, String docTypes) {
        if (ObjectChecker.isEmptyOrNull(docTypes)) {
            return new SuggestionList();
        }
        return SuggestionList.fromItems(Arrays.asList(docTypes.split(",")));
    }

    /**
     * Offers the group codes defined in this record's report group lines, each with its Arabic and
     * English names, narrowed by the typed text. distinct() removes items that are equal by
     * SuggestionProvidedItem.equals.
     */
    @SuggestionProvider(fieldId = "value.reportLines.groupCode",
            contextFields = "value.reportGroupLines")
    public SuggestionList suggestReportGroupCode(ActionContext actionContext, List<DTOMobileReportGroupLine> groups) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isEmptyOrNull(groups)) {
            return list;
        }
        list.setSuggestions(groups.stream().map(this::toItem).distinct().collect(Collectors.toList()));
        return list.filter(actionContext.fieldValueStr());
    }

    /**
     * The group code goes in the id position and the two names in the name positions; the fourth
     * argument is null.
     */
    private SuggestionProvidedItem toItem(DTOMobileReportGroupLine line) {
        return new SuggestionProvidedItem(line.getGroupCode(), line.getArabicName(), line.getEnglishName(), null);
    }

    /**
     * Overwrites value.mobileOrderHtmlFormula with a template. It has header placeholders for
     * document, customer, warehouse and locator, then one table row per entry of lines between
     * {loop(lines)} and {endloop}.
     */
    @GUIAction(id = "orderFormulaExample")
    public GUIActionResult orderFormulaExample(ActionContext actionContext) {
        String value = "<html></head><body dir='ltr'>"
                + "Printing document: {doc} <br>"
                + "Customer: {customer} <br>"
                + "Warehouse: {warehouse} <br>"
                + "Locator: {locator} <br>"
                + "<table dir='ltr' border='10' style='border-color: black;'>"
                + "<th>Item Code</th>"
                + "<th>Item Name</th>"
                + "<th>Quantity</th>"
                + "<th>Production Date</th>"
                + "<th>Expiry Date</th>"
                + "<th>Lot Id</th>"
                + "<th>Created At</th>"
                + "<th>Updated At</th>"
                + "{loop(lines)}"
                + "<tr>"
                + "<td>{lines.itemCode}</td>"
                + "<td>{lines.itemName}</td>"
                + "<td>{lines.quantity}</td>"
                + "<td>{lines.productionDate}</td>"
                + "<td>{lines.expiryDate}</td>"
                + "<td>{lines.lotId}</td>"
                + "<td>{lines.createdAt}</td>"
                + "<td>{lines.updatedAt}</td>"
                + "</tr>"
                + "{endloop}"
                + "</table>"
                + "</body></html>";
        return GUIActionResult.create().addUpdatedValues("value.mobileOrderHtmlFormula",
                value);
    }

    /**
     * Multi-order sample: a document count and one row per item of list, written to
     * value.multiOrderHtmlFormula in place of its content.
     */
    @GUIAction(id = "multiOrderFormulaExample")
    public GUIActionResult multiOrderFormulaExample(ActionContext actionContext) {
        String value = "<html></head><body dir='ltr'>"
                + "print {docsCount} documents<br><br>"
                + "<table dir='ltr' border='10' style='border-color: black;'>"
                + "<th>Code</th>"
                + "<th>Customer</th>"
                + "<th>Warehouse</th>"
                + "{loop(list)}"
                + "<tr>"
                + "<td>{list.doc}</td>"
                + "<td>{list.customer}</td>"
                + "<td>{list.warehouse}</td>"
                + "</tr>"
                + "{endloop}"
                + "</table>"
                + "</body></html>";
        return GUIActionResult.create().addUpdatedValues("value.multiOrderHtmlFormula",
                value);
    }

    /**
     * Service charge, delivery and minimum charge items must all have itemType Service.
     */
    @SearcherContexts(value = {@SearcherContext(fieldId = "value.serviceCharge.item"),
            @SearcherContext(fieldId = "value.deliveryItem"), @SearcherContext(fieldId = "value" +
            ".minChargeItem"),})
    public DTOCriteria filterServiceItem(ActionContext context) {
        return DTOCriteriaBuilder.create().field("itemType").equal("Service").build();
    }


    /**
     * The allowed-for lookup of closed period exceptions reuses the criteria from
     * FiscalYearPostActions.filterAllowFor, so both screens filter the same way.
     */
    @SearcherContext(fieldId = "value.info.ignoreClosedPeriodsIn.allowFor")
    public DTOCriteria filterAllowFor(ActionContext context) {
        return FiscalYearPostActions.filterAllowFor(context);
    }

    /**
     * Country suggestions come from the basic utility service. The request carries the country
     * codes link chosen by isEgyTaxSystem, and the returned list becomes the suggestions. The same
     * provider serves shopping lines and branch lines.
     */
    @SuggestionProviders(value = {@SuggestionProvider(fieldId = "value.shoppingLines.country"),
            @SuggestionProvider(fieldId = "value.branchLines.country")})
    public SuggestionList filterCountries(ActionContext context) {
        BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        SuggestionList suggestionList = new SuggestionList();
        suggestionList.setSuggestions(ws.suggestTaxAuthCodes(new SendRequest(TaxAuthorityTypesCodeLinks.countryCodesLink(isEgyTaxSystem()))).getList());
        suggestionList.filter(context.fieldValueStr());
        return suggestionList;
    }

    /**
     * Reads the basic module's global config and checks its e-invoice page show type. An empty or
     * missing type, AllPages, or EgyptPage gives true; any other value gives false.
     */
    public static boolean isEgyTaxSystem() {
        DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", null);
        String type = ObjectChecker.toStringOrEmpty(config.getInfo().getEinvoicePageShowType());
        return ObjectChecker.isEmptyOrNull(type) || ObjectChecker.isAnyEqualToFirst(type, EInvoicePageShowType.AllPages.name(), EInvoicePageShowType.EgyptPage.name());
    }

    /**
     * Each accf action appends the same kind of token as its hrf twin. Its id has no hr, so append
     * writes the result into value.bankNamesFormulas, which is also where currentFormula is read
     * from.
     */
    @GUIAction(id = "accfDate", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accDate(ActionContext actionContext, String currentFormula) {
        return append("#date{dd-MM-yyyy}", currentFormula, actionContext);
    }

    @GUIAction(id = "accfIgnoreLinesFromTop", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accIgnoreLinesFromTop(ActionContext actionContext, String currentFormula) {
        return append("#ignoreLinesFromTop{1}", currentFormula, actionContext);
    }

    @GUIAction(id = "accfIgnoreLinesFromEnd", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accIgnoreLinesFromEnd(ActionContext actionContext, String currentFormula) {
        return append("#ignoreLinesFromEnd{1}", currentFormula, actionContext);
    }

    @GUIAction(id = "accfNoDateParsing", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accNoDateParsing(ActionContext actionContext, String currentFormula) {
        return append("#noDateParsing", currentFormula, actionContext);
    }

    @GUIAction(id = "accfSeparator", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accSeparator(ActionContext actionContext, String currentFormula) {
        return append("#sep{,}", currentFormula, actionContext);
    }

    @GUIAction(id = "accfEmptyColumn", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accEmptyColumn(ActionContext actionContext, String currentFormula) {
        return append("#ignore", currentFormula, actionContext);
    }

    @GUIAction(id = "accfCopyLines", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accCopyLines(ActionContext actionContext, String currentFormula) {
        return append("#copylines{intime=checkin2,outtime=checkout2|intime=checkin3,outtime=checkout3}",
                currentFormula, actionContext);
    }

    @GUIAction(id = "accfRemoveEmptyColumns", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accRemoveEmptyColumns(ActionContext actionContext, String currentFormula) {
        return append("#removeEmptyColumns", currentFormula, actionContext);
    }

    @GUIAction(id = "accfMergeWithPreviousNoSeparator", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accMergeWithPreviousNoSeparator(ActionContext actionContext, String currentFormula) {
        return append("#mergeWithPreviousWithNoSeparator", currentFormula, actionContext);
    }

    @GUIAction(id = "accfMergeWithPreviousWithSeparator", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accMergeWithPreviousWithSeparator(ActionContext actionContext, String currentFormula) {
        return append("#mergeWithPreviousWithSeparator", currentFormula, actionContext);
    }

    @GUIAction(id = "accfTrim", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accTrim(ActionContext actionContext, String currentFormula) {
        return append("#trim{date}", currentFormula, actionContext);
    }

    @GUIAction(id = "accfMergeWithPreviousWithSpace", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accMergeWithPreviousWithSpace(ActionContext actionContext, String currentFormula) {
        return append("#mergeWithPreviousWithSpace", currentFormula, actionContext);
    }

    /**
     * The narration and debit/credit tokens exist only for the bank formula; the hrf actions have
     * no counterpart.
     */
    @GUIAction(id = "accfNarration", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accNarration(ActionContext actionContext, String currentFormula) {
        return append("#narration", currentFormula, actionContext);
    }

    @GUIAction(id = "accfTransDebit", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accTransDebit(ActionContext actionContext, String currentFormula) {
        return append("#transDebit", currentFormula, actionContext);
    }

    @GUIAction(id = "accfTransCredit", contextFields = "value.bankNamesFormulas")
    public GUIActionResult accTransCredit(ActionContext actionContext, String currentFormula) {
        return append("#transCredit", currentFormula, actionContext);
    }

    /**
     * Starts from all Decimal field ids of TermAnalysisCard and keeps only those under items.,
     * contractors., workers. or otherExpenses.
     */
    @SuggestionProvider(fieldId = "value.analysisCardCostCopiedFieldToFromDoc")
    public SuggestionList suggestDecimalFieldFromTermAnalysisCardLines(ActionContext context) {
        SuggestionList list = EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("TermAnalysisCard", null, context,
                FieldType.Decimal);
        // Walks from the end so that removing index i never shifts an entry not yet visited. For
        // example, [items.qty, code, workers.rate] keeps index 2, removes index 1 and keeps index
        // 0, leaving items.qty and workers.rate.
        for (int i = list.getSuggestions().size() - 1; i >= 0; i--) {
            SuggestionProvidedItem item = list.getSuggestions().get(i);
            if (!item.getId().startsWith("items.") && !item.getId().startsWith("contractors.")
                    && !item.getId().startsWith("workers.") && !item.getId().startsWith("otherExpenses.")) {
                list.getSuggestions().remove(i);
            }
        }
        return list;
    }

    /**
     * The book and term of a document-or-file config line must match that line's entityType and
     * must not be system records.
     */
    @SearcherContext(fieldId = {"value.docOrFileConfigList.book",
            "value.docOrFileConfigList.term"}, contextFields = "value.docOrFileConfigList" +
            ".entityType")
    public DTOCriteria filterDocBookOrTermForAllMobile(ActionContext context, String entityType) {
        return DTOCriteriaBuilder.create()
                .field("documentType").equal(entityType)
                .and().field("systemBookOrTerm").equal(false)
                .build();
    }

    /**
     * Looks up the list that MobileEntityTypesSuggester holds for the mobile entity type.
     * suggestFilterAndTranslateValues then filters it by the typed text and fills the result list.
     * An empty type returns an empty list at once.
     */
    @SuggestionProvider(fieldId = "value.docOrFileConfigList.entityType",
            contextFields = "value.docOrFileConfigList.mobileEntityType")
    public SuggestionList suggestEntityType(ActionContext context, String mobileEntityType) {
        if (ObjectChecker.isEmptyOrNull(mobileEntityType)) {
            return new SuggestionList();
        }
        SuggestionList list = new SuggestionList();
        Map<String, List<String>> suggesterMap = MobileEntityTypesSuggester.fetchEntityTypeSuggesterMap();
        List<String> suggestedResult = suggesterMap.get(mobileEntityType);
        EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), suggestedResult, list);
        return list;
    }

    /**
     * Allowed fields come from the MobileFieldSuggester reference-field map for the line's entity
     * type, filtered by the typed text. An empty type returns nothing.
     */
    @SuggestionProvider(fieldId = "value.allowedFieldsInMobileScreens.fieldId",
            contextFields = "value.allowedFieldsInMobileScreens.entityType")
    public SuggestionList suggestAllowedFields(ActionContext context, String entityType) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isEmptyOrNull(entityType)) {
            return list;
        }
        Map<String, List<String>> refFieldsMap = MobileFieldSuggester.fetchReffrenceFieldsSuggesterMap();
        List<String> fields = refFieldsMap.get(entityType);

        EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), fields, list);
        return list;
    }

    /**
     * Same flow as suggestAllowedFields, but it reads the text-fields map of MobileFieldSuggester
     * instead.
     */
    @SuggestionProvider(fieldId = "value.allowedValuesForTextFields.fieldId",
            contextFields = "value.allowedValuesForTextFields.entityType")
    public SuggestionList suggestAllowedTextFields(ActionContext context, String mobileEntityType) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isEmptyOrNull(mobileEntityType)) {
            return list;
        }
        Map<String, List<String>> textFieldsMap = MobileFieldSuggester.fetchTextFieldsSuggesterMap();
        List<String> fields = textFieldsMap.get(mobileEntityType);

        EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), fields, list);
        return list;
    }

    /**
     * Sort field ids come from the sort-fields map for the mobile entity type, filtered by the
     * typed text.
     */
    @SuggestionProvider(fieldId = "value.mobileSortConfigLines.fieldId",
            contextFields = "value.mobileSortConfigLines.mobileEntityType")
    public SuggestionList suggestSortAllowedFields(ActionContext context, String mobileEntityType) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isEmptyOrNull(mobileEntityType)) {
            return list;
        }
        Map<String, List<String>> refFieldsMap = MobileFieldSuggester.fetchSortFieldsSuggesterMap();
        List<String> fields = refFieldsMap.get(mobileEntityType);

        EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), fields, list);
        return list;
    }

    /**
     * Unlike the other mobile providers, this one reads entity metadata. It takes the first entity
     * type mapped to the mobile type, fetches that type's metadata and offers every field id it
     * lists. A missing mapping or missing metadata gives an empty list.
     */
    @SuggestionProvider(fieldId = "value.mobileSortConfigLines.sortByField",
            contextFields = "value.mobileSortConfigLines.mobileEntityType")
    public SuggestionList suggestSortAllowedValues(ActionContext context, String mobileEntityType) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isEmptyOrNull(mobileEntityType)) {
            return list;
        }

        List<String> entityTypes = MobileEntityTypesSuggester.fetchEntityTypeSuggesterMap().get(mobileEntityType);
        if (entityTypes == null) {
            return list;
        }

        NaMaMetaData metadata = UIServerUtils.fetchMetaData(entityTypes.getFirst());
        if (ObjectChecker.isEmptyOrNull(metadata)) {
            return list;
        }
        List<String> fields = metadata.getFieldsMetaData().stream().map(BasicFieldMetaData::getFieldId).toList();
        EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), fields, list);
        return list;
    }

    /**
     * Offers a fixed list of specific dimension paths, narrowed by the typed text.
     */
    @SuggestionProvider(fieldId = "value.collectPropertyOrderConfigLines.property")
    public SuggestionList suggestCollectProperty(ActionContext context) {
        SuggestionList list = new SuggestionList();
        List<String> suggestedResult = Arrays.asList("dimensions.specificDimensions.warehouse",
                "dimensions.specificDimensions.color", "dimensions.specificDimensions.subItem",
                "dimensions.specificDimensions.revisionId", "dimensions.specificDimensions.box",
                "dimensions.specificDimensions.size", "dimensions.specificDimensions.locator",
                "dimensions.specificDimensions.serialNumber", "dimensions.specificDimensions.lotId",
                "dimensions.specificDimensions.secondSerial");
        EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), suggestedResult, list);
        return list;
    }

    /**
     * Order-by choices add .code to the reference dimensions (warehouse, locator, subItem) and
     * also include cost, date and netWithReservation fields, narrowed by the typed text.
     */
    @SuggestionProvider(fieldId = "value.collectPropertyOrderConfigLines.orderByField")
    public SuggestionList suggestCollectPropertyOrderBy(ActionContext context) {
        SuggestionList list = new SuggestionList();
        List<String> suggestedResult = Arrays.asList("dimensions.specificDimensions.warehouse.code",
                "dimensions.specificDimensions.locator.code", "dimensions.specificDimensions.subItem.code",
                "dimensions.specificDimensions.revisionId", "dimensions.specificDimensions.color",
                "dimensions.specificDimensions.size", "totalAdjustment", "qtyFromCost", "netCost", "avgCost",
                "retestDate", "expiryDate", "productionDate", "data.netWithReservation");
        EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), suggestedResult, list);
        return list;
    }

    /**
     * Searches the field metadata of document terms, config entries and extra files for ids
     * matching fieldId. It writes the matches as lines into value.fieldIdSuggestionLines, each
     * with a link that opens the owning screen focused on that field. An empty fieldId returns an
     * empty result without calling any service.
     */
    @GUIAction(id = "collectFieldIds", contextFields = {"value.fieldId", "value" +
            ".restrictSearchOnDocTermForType", "value.restrictSearchOnConfigEntry", "value.searchInTermsOnly",
            "value.searchInConfigsOnly", "value.searchUsingStringDistance", "value.maxStrDistance", "value" +
            ".maxSuggestionsNumber", "value.doNotRepeatOptions"})
    public GUIActionResult collectDocumentTermAndConfigEntryOptionFields(ActionContext context, String fieldId,
                                                                         String restrictSearchOnDocTermForType,
                                                                         EntityReferenceData restrictSearchOnConfigEntry,
                                                                         Boolean searchInTermsOnly,
                                                                         Boolean searchInConfigsOnly,
                                                                         Boolean searchUsingStringDistance,
                                                                         Integer maxStrDistance,
                                                                         Integer maxSuggestionsNumber,
                                                                         Boolean doNotRepeatOptions) {
        if (ObjectChecker.isEmptyOrNull(fieldId)) {
            return new GUIActionResult();
        }
        // All metadata comes from one CoreWS call. Its terms, configs and extra-files maps drive
        // the three passes below.
        CoreWS ws = ServiceUtility.getServiceClient(CoreWS.class);
        TermsAndConfigsMetadata data =
                ws.fetchTermsAndConfigurationMetadata(new ServiceRequest()).getData();
        List<DTOTermsAndConfigsFieldLine> lines = new ArrayList<>();
        // A limit of zero or less falls back to 100 lines. The limit is shared by all three
        // passes: once lines holds that many, every later suggestion is dropped.
        if (ObjectChecker.isNegativeOrZero(maxSuggestionsNumber)) {
            maxSuggestionsNumber = 100;
        }
        // fields collects display codes across all passes. With doNotRepeatOptions, a code already
        // listed for a term is skipped when it appears again under another term, a config or an
        // extra file; two terms both offering price give one line.
        Set<String> fields = new HashSet<>();
        // Turns the option into a plain true or false, so the later checks can use it directly.
        doNotRepeatOptions = ObjectChecker.isTrue(doNotRepeatOptions);
        for (Map.Entry<String, NaMaMetaData> entry : data.getTermsMetadata().entrySet()) {
            // searchInConfigsOnly skips the whole terms pass by breaking on the first entry.
            if (ObjectChecker.isTrue(searchInConfigsOnly)) {
                break;
            }
            // When a document type restriction is set, only terms whose map key equals that type
            // are searched.
            if (ObjectChecker.isNotEmptyOrNull(restrictSearchOnDocTermForType) && ObjectChecker.areNotEqual(restrictSearchOnDocTermForType, entry.getKey())) {
                continue;
            }

            // Passes the string-distance flag and maximum distance through to the utility, which
            // compares fieldId with this metadata's field ids.
            SuggestionList list =
                    EntityFieldIdsSuggestionUtil.suggestFromHasIdList(fieldId, entry.getValue().getFieldsMetaData(),
                            searchUsingStringDistance, maxStrDistance);
            if (ObjectChecker.isEmptyOrNull(list.getSuggestions())) {
                continue;
            }
            for (SuggestionProvidedItem suggestion : list.getSuggestions()) {
                // This break leaves only the current entry's loop. The outer loop keeps running
                // but can add nothing more.
                if (lines.size() >= maxSuggestionsNumber) {
                    break;
                }
                // Set.add returns false for a code already seen, and that is what skips the
                // repeat.
                if (doNotRepeatOptions && !fields.add(suggestion.getDisplayCode())) {
                    continue;
                }
                // Term lines link to a new DocumentTerm of this document type, focused on the
                // field.
                DTOTermsAndConfigsFieldLine line = new DTOTermsAndConfigsFieldLine(suggestion);
                line.setDomainBaseEntity("DocumentTerm");
                line.setForType(entry.getKey());
                line.setUrl(PlaceTokens.getEditPlaceTokenWithFocusOnFieldAndQRRequester("DocumentTerm",
                        null, ViewMode.NEW, line.getFieldId(), line.getForType()));
                lines.add(line);
            }
        }
        // Caches the config reference found for each config code, so findRefByBusinessCode runs at
        // most once per code during this action.
        Map<String, EntityReferenceData> configByCodeMap = new HashMap<>();
        ConfigEntryWS wsConfig = ServiceUtility.getServiceClient("ConfigEntry");
        for (Map.Entry<String, NaMaMetaData> entry : data.getConfigsMetadata().entrySet()) {
            // searchInTermsOnly skips both the configs pass and the extra-files pass.
            if (ObjectChecker.isTrue(searchInTermsOnly)) {
                break;
            }
            // restrictSearchOnConfigEntry is resolved to its config record and compared by code
            // with the map key; configs with any other code are skipped.
            DTOConfigEntry config = ActionContextUtils.getReference(context, restrictSearchOnConfigEntry);
            if (ObjectChecker.isNotEmptyOrNull(restrictSearchOnConfigEntry) && ObjectChecker.areNotEqual(config.getCode(), entry.getKey())) {
                continue;
            }
            SuggestionList list =
                    EntityFieldIdsSuggestionUtil.suggestFromHasIdList(fieldId, entry.getValue().getFieldsMetaData(),
                            searchUsingStringDistance, maxStrDistance);
            if (ObjectChecker.isEmptyOrNull(list.getSuggestions())) {
                continue;
            }
            for (SuggestionProvidedItem suggestion : list.getSuggestions()) {
                if (doNotRepeatOptions && !fields.add(suggestion.getDisplayCode())) {
                    continue;
                }
                if (lines.size() >= maxSuggestionsNumber) {
                    break;
                }
                DTOTermsAndConfigsFieldLine line = new DTOTermsAndConfigsFieldLine(suggestion);
                // For config lines the domain base entity is the config code and forType is always
                // ConfigEntry.
                line.setDomainBaseEntity(entry.getKey());
                line.setForType("ConfigEntry");
                EntityReferenceData configEntry = configByCodeMap.computeIfAbsent(line.getDomainBaseEntity(),
                        code -> wsConfig.findRefByBusinessCode(new ByCodeRequest("ConfigEntry", code)).getData());
                // A link is built only when a config record with that code exists; it opens that
                // record in edit mode, focused on the field. Otherwise the line is added without a
                // URL.
                if (ObjectChecker.isNotEmptyOrNull(configEntry)) {
                    line.setUrl(PlaceTokens.getEditPlaceTokenWithFocusOnFieldAndQRRequester(
                            "ConfigEntry", configEntry.getId(), ViewMode.EDIT, line.getFieldId(),
                            null));
                }
                lines.add(line);
            }
        }
        // Extra files are searched only when neither only-flag is set. Their lines use the file
        // key as both domain entity and forType, and link to a new record of that type.
        for (Map.Entry<String, NaMaMetaData> entry : data.getExtraFiles().entrySet()) {
            if (ObjectChecker.isTrue(searchInTermsOnly) || ObjectChecker.isTrue(searchInConfigsOnly)) {
                break;
            }
            SuggestionList list =
                    EntityFieldIdsSuggestionUtil.suggestFromHasIdList(fieldId, entry.getValue().getFieldsMetaData(),
                            searchUsingStringDistance, maxStrDistance);
            if (ObjectChecker.isEmptyOrNull(list.getSuggestions())) {
                continue;
            }
            for (SuggestionProvidedItem suggestion : list.getSuggestions()) {
                if (lines.size() >= maxSuggestionsNumber) {
                    break;
                }
                if (doNotRepeatOptions && !fields.add(suggestion.getDisplayCode())) {
                    continue;
                }
                DTOTermsAndConfigsFieldLine line = new DTOTermsAndConfigsFieldLine(suggestion);
                line.setDomainBaseEntity(entry.getKey());
                line.setForType(entry.getKey());
                line.setUrl(PlaceTokens.getEditPlaceTokenWithFocusOnFieldAndQRRequester(entry.getKey(), null,
                        ViewMode.NEW, line.getFieldId(), line.getForType()));
                lines.add(line);
            }
        }
        // FlatObjectUtilies.processCollection converts the collected lines for the
        // value.fieldIdSuggestionLines path before they are returned.
        return new GUIActionResult().addUpdatedValues("value.fieldIdSuggestionLines",
                FlatObjectUtilies.processCollection(lines, "value.fieldIdSuggestionLines"));
    }

    /**
     * Keeps the two search-scope flags exclusive. Ticking searchInTermsOnly clears
     * searchInConfigsOnly and the config restriction; ticking searchInConfigsOnly clears
     * searchInTermsOnly and empties the document type restriction. The field id tells which box
     * changed, and unticking either box changes nothing.
     */
    @PostActors(value = {@PostActor(value = "value.searchInTermsOnly", contextFields = {"value.searchInTermsOnly",
            "value.searchInConfigsOnly"}),
            @PostActor(value = "value.searchInConfigsOnly", contextFields = {"value.searchInTermsOnly",
                    "value.searchInConfigsOnly"})})
    public ListOfGenericValues postSearchOnDocTerm(ActionContext context, Boolean searchInTermsOnly,
                                                   Boolean searchInConfigsOnly) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.areEqual(context.getFieldId(), "value.searchInTermsOnly") && ObjectChecker.isTrue(searchInTermsOnly)) {
            values.addValue("value.searchInConfigsOnly", false);
            values.addValue("value.restrictSearchOnConfigEntry", null);
        } else if (ObjectChecker.areEqual(context.getFieldId(), "value.searchInConfigsOnly") && ObjectChecker.isTrue(searchInConfigsOnly)) {
            values.addValue("value.searchInTermsOnly", false);
            values.addValue("value.restrictSearchOnDocTermForType", "");
        }
        return values;
    }

    /**
     * Offers two fixed date patterns, not filtered by the typed text.
     */
    @SuggestionProvider(fieldId = "value.posCodeDatePartFormat")
    public SuggestionList suggestPOSCodeDatePartFormats(ActionContext context) {
        return SuggestionList.fromItems(Arrays.asList("yyyyMMdd", "yyMMdd"));
    }

    /**
     * Both IPS field ids are chosen from the Text fields of User.
     */
    @SuggestionProviders(value = {@SuggestionProvider(fieldId = "value.ipsUserFieldId"),
            @SuggestionProvider(fieldId = "value.ipsWorkstationFieldId")})
    public SuggestionList suggestIPSUserFieldIdAndWorkStationFieldId(ActionContext context) {
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("User", null, context,
                FieldType.Text);
    }

    /**
     * Only the ref1 to ref10 generic reference fields of Employee are offered. The asset and car
     * providers below apply the same limit to FixedAsset and Car.
     */
    @SuggestionProviders(value = {@SuggestionProvider(fieldId = "value.copyLastProjectToEmployeeInField"),
            @SuggestionProvider(fieldId = "value.copyLastBranchToEmployeeInField")})
    public SuggestionList suggestFieldIdToCopyProjectContractToEmployee(ActionContext context) {
        List<String> limitOnlyTo = Arrays.asList("ref1", "ref2", "ref3", "ref4", "ref5", "ref6", "ref7", "ref8",
                "ref9", "ref10");
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("Employee", null, context, limitOnlyTo
                , FieldType.Genericreference);
    }

    @SuggestionProviders(value = {@SuggestionProvider(fieldId = "value.copyLastProjectToAssetInField"),
            @SuggestionProvider(fieldId = "value.copyLastBranchToAssetInField")})
    public SuggestionList suggestFieldIdToCopyProjectContractToAsset(ActionContext context) {
        List<String> limitOnlyTo = Arrays.asList("ref1", "ref2", "ref3", "ref4", "ref5", "ref6", "ref7", "ref8",
                "ref9", "ref10");
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("FixedAsset", null, context,
                limitOnlyTo,
                FieldType.Genericreference);
    }

    @SuggestionProviders(value = {@SuggestionProvider(fieldId = "value.copyLastProjectToCarInField"),
            @SuggestionProvider(fieldId = "value.copyLastBranchToCarInField")})
    public SuggestionList suggestFieldIdToCopyProjectContractToCar(ActionContext context) {
        List<String> limitOnlyTo = Arrays.asList("ref1", "ref2", "ref3", "ref4", "ref5", "ref6", "ref7", "ref8",
                "ref9", "ref10");
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("Car", null, context, limitOnlyTo,
                FieldType.Genericreference);
    }

    /**
     * Changing the e-invoice page show type clears the tax authority codes cache on the basic
     * utility service and returns no field values. filterCountries reads this same setting through
     * isEgyTaxSystem.
     */
    @PostActor(value = "value.info.einvoicePageShowType")
    public ListOfGenericValues postEinvoicePageShowType(ActionContext context) {
        BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        ws.resetTaxAuthorityCodesCache(new ServiceRequest());
        return new ListOfGenericValues();
    }

    /**
     * Offers three fixed date patterns for serial config lines, narrowed by the typed text.
     */
    @SuggestionProvider(fieldId = "value.info.serialConfigLines.dateFormula")
    public SuggestionList suggestDatePattern(ActionContext context) {
        SuggestionList list = new SuggestionList();
        list.addItem("yyyy-MM-dd");
        list.addItem("yy-MM-dd");
        list.addItem("yy-MM");
        return list.filter(context.fieldValueStr());
    }
}
