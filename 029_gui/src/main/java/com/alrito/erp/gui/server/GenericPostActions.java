/*
 * Computes the follow-on field values that the GUI applies after a user edits a field on any
 * entity, and provides two actions that roll selected records back to earlier versions. Each
 * post-actor reads the edited value from the ActionContext and returns a ListOfGenericValues of
 * field ids and values to set. When a value needs resolving, the actor calls
 * ActionContextUtils.getReference or a CoreWS or CoreUtilitiesWS client obtained through
 * ServiceUtility. The actors share no state except the static singleton field, and no call order
 * is required between them.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentBook;
import com.alrito.contracts.common.dtos.DTOMasterGroup;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CalcFiscalPeriodAndYearRequest;
import com.alrito.contracts.common.dtos.requests.CalculateDimensionsRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.TransientCodeRequest;
import com.alrito.contracts.common.dtos.results.CalculatedFiscalYearAndPeriod;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.TarnsientCode;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOReceiptPaper;
import com.alrito.modules.commonbasic.contracts.entities.DTOSalesStandardTerm;

import java.util.Date;
import java.util.List;

public class GenericPostActions {

    /**
     * Holds the most recently constructed instance; both the constructor and instance() write it.
     */
    private static GenericPostActions instance;

    /**
     * Creates an instance only if none has been constructed yet; otherwise returns whichever
     * instance the constructor stored last.
     */
    public static GenericPostActions instance(){
        if (instance==null){
            instance = new GenericPostActions();
        }
        return instance;
    }

    public GenericPostActions() {
        instance = this;
    }
  

    @PostActors({
        @PostActor(genericActor = true, value = "fpbook", contextFields = {"entityType", "code"}),
        @PostActor(genericActor = true, value = "book", contextFields = {"entityType", "_WHOLE_ENTITY__"})
        })
    public ListOfGenericValues postValidateBook(ActionContext context, String entityType, FlatObject wholeEntity) {
        // The edited field's value is used twice: as the book whose defaults are copied below, and
        // as the auto-coder reference sent to the transient-code service.
        EntityReferenceData autoCoder = (EntityReferenceData) context.fieldValue();
        ListOfGenericValues values = new ListOfGenericValues();

        {
            EntityReferenceData book = (EntityReferenceData) context.fieldValue();

            if (ObjectChecker.isNotEmptyOrNull(book)) {
                // Resolves the bare reference into the full book so that its dimensions,
                // capabilities and auto-coding parameters can be read.
                DTODocumentBook actualBook = ActionContextUtils.getReference(context, book);

                // Each dimension is copied from the book or left alone according to
                // addBookDimension; the context value is the document's current dimension.
                addBookDimension(values, "analysisSet", actualBook.getAnalysisSet(), context.getAnalysisSet(), actualBook);
                addBookDimension(values, "branch", actualBook.getBranch(), context.getBranch(), actualBook);
                addBookDimension(values, "department", actualBook.getDepartment(), context.getDepartment(), actualBook);
                addBookDimension(values, "legalEntity", actualBook.getLegalEntity(), context.getLegalEntity(), actualBook);
                addBookDimension(values, "sector", actualBook.getSector(), context.getSector(), actualBook);

                // The three capabilities are copied whenever a non-empty book is set, with no
                // comparison against the document.
                values.addValue("viewCapability", actualBook.getViewCapability());
                values.addValue("updateCapability", actualBook.getUpdateCapability());
                values.addValue("usageCapability", actualBook.getUsageCapability());
                
                // The prefix is offered as the code only when the book has auto-coding parameters,
                // getAutoCode passes ObjectChecker.isFalse, and the prefix is not empty.
                if (ObjectChecker.isNotEmptyOrNull( actualBook.getAutoCodingParams() )
                    && ObjectChecker.isFalse(actualBook.getAutoCodingParams().getAutoCode())
                    && ObjectChecker.isNotEmptyOrNull(actualBook.getAutoCodingParams().getPrefix())) {
                    values.addValue("code", actualBook.getAutoCodingParams().getPrefix());
                }
            }
        }

        // No transient code is requested if the auto-coder or entity type is empty, or if the
        // entity already has a code. Fields.code reads the submitted entity, not values, so a
        // prefix added above does not prevent the request. A returned code is then added after the
        // prefix as a second code entry.
        if (ObjectChecker.isAnyEmptyOrNull(autoCoder, entityType) 
        || ObjectChecker.isNotEmptyOrNull( Fields.code(wholeEntity)) ) {
            return values;
        }
        
        
        CoreUtilitiesWS coreUtilities = getCoreUtlitiesWS();
        // The service builds the code from the entity type, the auto-coder reference and the whole
        // entity snapshot.
        GetResult<TarnsientCode> transientCode = coreUtilities.createTransientCode(new TransientCodeRequest(entityType, autoCoder, wholeEntity));
        // Each level of the result is null-checked, so a missing result, missing data or empty
        // code adds nothing.
        if (ObjectChecker.isNotEmptyOrNull(transientCode) && ObjectChecker.isNotEmptyOrNull(transientCode.getData()) && ObjectChecker.isNotEmptyOrNull(transientCode.getData().getCode())) {
            values.addValue(new GenericValue("code", transientCode.getData().getCode()));
        }

        return values;

    }


    /**
     * The book's dimension is written unless all three hold: the book's doNotReplaceDimsWithPublic
     * flag is true, the document already has a value, and the book's value is a null dimension.
     * For example, with the flag true, a branch set on the document and a null-dimension branch on
     * the book, the document keeps its branch. getBookInfo must be non-null because it is
     * dereferenced unconditionally.
     */
    private void addBookDimension(ListOfGenericValues values, String fieldId, EntityReferenceData bookDim, EntityReferenceData docDim, DTODocumentBook actualBook) {
        if (ObjectChecker.isFalseOrNull( actualBook.getBookInfo().getDoNotReplaceDimsWithPublic() ) 
        || docDim == null 
        || DimensionsUtil.isNotNullDimension(bookDim)) {
            values.addValue(fieldId, bookDim);
        }
    }

    /**
     * Works like postValidateBook, but a group fills a dimension only when the document's current
     * value for it is a null dimension, so it never overwrites one already set. There is no prefix
     * handling; the capabilities and transient code are handled as for books.
     */
    @PostActor(genericActor = true, value = "group", contextFields = {"entityType", "_WHOLE_ENTITY__", "legalEntity", "sector", "branch", "department", "analysisSet"})
    public ListOfGenericValues postValidateGroup(ActionContext actionContext, String entityType, FlatObject wholeEntity,
            EntityReferenceData legalEntity, EntityReferenceData sector, EntityReferenceData branch, EntityReferenceData department, EntityReferenceData analysisSet) {

        EntityReferenceData autoCoder = (EntityReferenceData) actionContext.fieldValue();
        ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();

        {
            EntityReferenceData group = (EntityReferenceData) actionContext.fieldValue();

            if (ObjectChecker.isNotEmptyOrNull(group)) {
                DTOMasterGroup actualGroup = ActionContextUtils.getReference(actionContext, group);
                if (DimensionsUtil.isNullDimension(legalEntity)) {
                    fieldGenericValueList.addValue("legalEntity", actualGroup.getLegalEntity());
                }
                if (DimensionsUtil.isNullDimension(sector)) {
                    fieldGenericValueList.addValue("sector", actualGroup.getSector());
                }
                if (DimensionsUtil.isNullDimension(branch)) {
                    fieldGenericValueList.addValue("branch", actualGroup.getBranch());
                }
                if (DimensionsUtil.isNullDimension(department)) {
                    fieldGenericValueList.addValue("department", actualGroup.getDepartment());
                }
                if (DimensionsUtil.isNullDimension(analysisSet)) {
                    fieldGenericValueList.addValue("analysisSet", actualGroup.getAnalysisSet());
                }
                fieldGenericValueList.addValue("viewCapability", actualGroup.getViewCapability());
                fieldGenericValueList.addValue("updateCapability", actualGroup.getUpdateCapability());
                fieldGenericValueList.addValue("usageCapability", actualGroup.getUsageCapability());
            }
        }
        

        // Same guard as for books: the transient code is requested only with both an auto-coder
        // and an entity type, and only when the entity has no code.
        if (ObjectChecker.isAnyEmptyOrNull(autoCoder, entityType) 
        || ObjectChecker.isNotEmptyOrNull( Fields.code(wholeEntity)) ) {
            return fieldGenericValueList;
        }
        CoreUtilitiesWS coreUtilities = getCoreUtlitiesWS();
        GetResult<TarnsientCode> transientCode = coreUtilities.createTransientCode(new TransientCodeRequest(entityType, autoCoder, wholeEntity));
        if (ObjectChecker.isNotEmptyOrNull(transientCode) 
        && ObjectChecker.isNotEmptyOrNull(transientCode.getData()) 
        && ObjectChecker.isNotEmptyOrNull(transientCode.getData().getCode())) {
            fieldGenericValueList.addValue(new GenericValue("code", transientCode.getData().getCode()));
        }

        

        return fieldGenericValueList;

    }

    /**
     * Looks up a fresh service client on every call; nothing is cached here.
     */
    private static CoreUtilitiesWS getCoreUtlitiesWS() {
        return ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
    }

    /**
     * When the value date changes, it is the main date and the issue date is the other date. An
     * empty issue date is filled from the value date.
     */
    @PostActor(genericActor = true, value="valueDate", contextFields = {"issueDate"})
    public static ListOfGenericValues postValueDate(ActionContext actionContext, Date issueDate) {
        Date valueDate = (Date) actionContext.fieldValue();
        return postValidateIssueAndValueDates(valueDate, issueDate, actionContext.getLegalEntity(), "issueDate");
    }

    /**
     * Mirror of postValueDate: the edited issue date is the main date and fills an empty value
     * date.
     */
    @PostActor(genericActor = true, value="issueDate", contextFields = {"valueDate"})
    public ListOfGenericValues postValidateIssueDate(ActionContext actionContext, Date valueDate) {
        Date issueDate = (Date) actionContext.fieldValue();
        return postValidateIssueAndValueDates(issueDate, valueDate, actionContext.getLegalEntity(), "valueDate");
    }
    
    
    public static ListOfGenericValues postValidateIssueAndValueDates(Date mainDate, Date otherDate, EntityReferenceData legalEntity, String dateToSet) {
        ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();

        if (ObjectChecker.isEmptyOrNull(mainDate)) {
            return fieldGenericValueList;
        }
        
        if (ObjectChecker.isEmptyOrNull(otherDate)) {
            fieldGenericValueList.addValue(new GenericValue(dateToSet, mainDate));
        }
        
        Date date = (Date) ObjectChecker.getFirstNotEmptyObj(mainDate, otherDate);
        if (dateToSet.equals("valueDate")){
            date = (Date) ObjectChecker.getFirstNotEmptyObj(otherDate, mainDate);
        }
        
        guessYearAndPeriod(legalEntity, fieldGenericValueList, date);

        return fieldGenericValueList;
    }

    /**
     * fiscalPeriod and fiscalYear are added only when the service returns both; if either is
     * missing, neither is written. The legal entity comes from the context, so the same date can
     * map to different periods for different legal entities.
     */
    public static void guessYearAndPeriod(EntityReferenceData legalEntity, ListOfGenericValues fieldGenericValueList,
            Date date) {
        
        GetResult<CalculatedFiscalYearAndPeriod> result = getCoreUtlitiesWS()
                .calcaulateFiscalPeriodAndYear(new CalcFiscalPeriodAndYearRequest(legalEntity, date));
        
        if (ObjectChecker.isNotEmptyOrNull(result) && ObjectChecker.isNotEmptyOrNull(result.getData())
                && ObjectChecker.areAllNotEmptyOrNull(result.getData().getFiscalPeriod(),
                        result.getData().getFiscalYear())) {
            fieldGenericValueList.addValue("fiscalPeriod", result.getData().getFiscalPeriod());
            fieldGenericValueList.addValue("fiscalYear", result.getData().getFiscalYear());
        }
    }

    /**
     * For a header dimension, adds every dimension the service derives from it, legal entity
     * included and with no prefix. It then drops any value whose field id equals the current
     * entity type, ignoring case.
     */
    @PostActors({
        @PostActor(genericActor = true, value = "sector"),
        @PostActor(genericActor = true, value = "department"),
        @PostActor(genericActor = true, value = "branch"),
        @PostActor(genericActor = true, value = "analysisSet"),
        @PostActor(genericActor = true, value = "legalEntity")
    })
    public ListOfGenericValues postValidateDimension(ActionContext actionContext) {
        EntityReferenceData dimension = (EntityReferenceData) actionContext.fieldValue();
        ListOfGenericValues genericValues = calcDimensionsFromDimension(dimension, "", true);
        // The details list is changed in place, and the loop runs from the last index down so that
        // remove(i) never shifts an entry not yet visited.
        if (ObjectChecker.isNotEmptyOrNull(genericValues) && ObjectChecker.isNotEmptyOrNull(genericValues.getDetails())) {
            // drop values whose field id matches the current entity type
            for (int i = genericValues.getDetails().size() - 1; i >= 0; i--) {
                GenericValue value = genericValues.getDetails().get(i);
                if (value != null && value.getFieldId() != null && actionContext.getEntityType().equalsIgnoreCase(value.getFieldId())) {
                    genericValues.getDetails().remove(i);
                }
            }
        }
        return genericValues;
    }

    /**
     * A non-empty prefix gets a dot appended and a null or empty prefix becomes "", so field ids
     * read "prefix.type" or just "type". The dimension needs an id and an entity type; otherwise
     * the result is empty and no service call is made.
     */
    public static ListOfGenericValues calcDimensionsFromDimension(EntityReferenceData dimension, String prefix, boolean includeLegalEntity) {
        if (ObjectChecker.isNotEmptyOrNull(prefix)) {
            prefix = prefix + ".";
        }else {
            prefix="";
        }
        ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
        if (!(ObjectChecker.isEmptyOrNull(dimension) || ObjectChecker.isEmptyOrNull(dimension.getId()) || ObjectChecker.isEmptyOrNull(dimension.getEntityType()))) {
            CoreWS clientService = ServiceUtility.getServiceClient(CoreWS.class);
            ListResult<EntityReferenceData> dimensionDimensions = clientService.calculateDimensions(new CalculateDimensionsRequest(dimension.getId(), dimension.getEntityType()));
            // Only the returned list is checked here, not the result status; a null or empty list
            // gives an empty result.
            if (ObjectChecker.isEmptyOrNull(dimensionDimensions.getList())) {
                return fieldGenericValueList;
            }
            for (EntityReferenceData fileReferenceData : dimensionDimensions.getList()) {
                // When includeLegalEntity is false, an entry is skipped if
                // ObjectChecker.areNotEqual does not report its type as different from
                // "LegalEntity".
                if (!includeLegalEntity && !ObjectChecker.areNotEqual(fileReferenceData.getEntityType(), "LegalEntity")) {
                    continue;
                }
                // The field id is the entity type with its first letter lowercased. For example,
                // "AnalysisSet" with prefix "lines" becomes "lines.analysisSet".
                fieldGenericValueList.addValue(new GenericValue(prefix + StringUtils.firstLetterLower(fileReferenceData.getEntityType()), fileReferenceData));
            }
        }
        return fieldGenericValueList;
    }

    /**
     * Line-level counterpart of postValidateDimension. Derived dimensions are written under
     * "lines.", every returned type is kept including the legal entity, and no entity-type filter
     * is applied.
     */
    @PostActors({
        @PostActor(genericActor = true, value = "lines.sector"),
        @PostActor(genericActor = true, value = "lines.branch"),
        @PostActor(genericActor = true, value = "lines.department"),
        @PostActor(genericActor = true, value = "lines.analysisSet")
    })
    public ListOfGenericValues postValidateLineDimension(ActionContext actionContext) {
        EntityReferenceData dimension = (EntityReferenceData) actionContext.fieldValue();
        ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(dimension) || ObjectChecker.isEmptyOrNull(dimension.getId()) || ObjectChecker.isEmptyOrNull(dimension.getEntityType())) {
            return fieldGenericValueList;
        }
        CoreWS clientService = ServiceUtility.getServiceClient(CoreWS.class);
        ListResult<EntityReferenceData> dimensions = clientService.calculateDimensions(new CalculateDimensionsRequest(dimension.getId(), dimension.getEntityType()));
        // Unlike calcDimensionsFromDimension, this also returns nothing when the service reports
        // failure, even if a list came back.
        if (!dimensions.getResult().isSucceded() || ObjectChecker.isEmptyOrNull(dimensions.getList())) {
            return fieldGenericValueList;
        }

        for (EntityReferenceData fileReferenceData : dimensions.getList()) {
            fieldGenericValueList.addValue(new GenericValue("lines." + StringUtils.firstLetterLower(fileReferenceData.getEntityType()), fileReferenceData));
        }
        return fieldGenericValueList;
    }

    /**
     * Only an empty or zero count is replaced by 1; any other value is subtracted from the current
     * version as given. Each selected id is loaded twice and the older version is saved and
     * committed as the record's new state.
     */
    @GUIAction(id = "revertToPreviousVersion", contextFields = "listViewSelectedIds",
            questions = "versionsCount", questionsMetadata = @GUIFields(fields = @GuiField(id = "versionsCount", type = FieldType.Integer, defaultValue = "1")), genericActor = true)
    public GUIActionResult revertToPreviousVersion(ActionContext context, List<String> selectedIds, Integer versionsCount) {
        if (ObjectChecker.isEmptyOrZero(versionsCount)) {
            versionsCount = 1;
        }
        if (ObjectChecker.isEmptyOrNull(selectedIds)) {
            return GUIActionResult.pleaseSelectRows();
        }
        EntityService<BaseEntityDTO, EntityReferenceData> service = ServiceUtility.getServiceClientWrapper(context.getEntityType());
        for (String id : selectedIds) {
            BaseEntityDTO dto = service.findByID(new FindByIDRequest(context.getEntityType(), id)).getData();
            // The first load only supplies the current version number. For example, current
            // version 7 with a count of 2 loads version 5.
            dto = service.findByID(new FindByIDRequest(context.getEntityType(), id, false, dto.getCurrentVersion() - versionsCount)).getData();
            service.saveAndCommit(new SaveDraftRequest(dto));
        }
        return GUIActionResult.success();
    }

    /**
     * The date is checked before the selection, so a missing date is reported even when no rows
     * are selected. For each id, the service picks the version by the chosen enum option relative
     * to dateAndTime, and that version is saved and committed.
     */
    @GUIAction(id = "revertToVersionAtSpecificTime", contextFields = "listViewSelectedIds",
            questions = {"revertBeforeOrAfter", "dateAndTime"}, questionsMetadata = @GUIFields(fields = {
        @GuiField(id = "revertBeforeOrAfter", type = FieldType.Enum,
                allowedValues = {"firstVersionAfterTheDateSpecified", "lastVersionBeforeTheDateSpecified"}
        ),
        @GuiField(id = "dateAndTime", type = FieldType.DateAndTime)}), genericActor = true)
    public GUIActionResult revertToVersionAtSpecificTime(ActionContext context, List<String> selectedIds,
            String revertBeforeOrAfter, Date dateAndTime) {

        if (ObjectChecker.isEmptyOrNull(dateAndTime)) {
            return new GUIActionResult().failure(NaMaText.resource("dateAndTimeFieldCanNotBeEmpty"));
        }
        if (ObjectChecker.isEmptyOrNull(selectedIds)) {
            return GUIActionResult.pleaseSelectRows();
        }
        EntityService<BaseEntityDTO, EntityReferenceData> service = ServiceUtility.getServiceClientWrapper(context.getEntityType());
        for (String id : selectedIds) {
            BaseEntityDTO dto = service.findByID(new FindByIDRequest(context.getEntityType(), id, dateAndTime, revertBeforeOrAfter)).getData();
            service.saveAndCommit(new SaveDraftRequest(dto));
        }
        return GUIActionResult.success();
    }

    /**
     * Fills rbook with the receipt book of the chosen receipt paper. Clearing the paper returns an
     * empty list, so rbook is not changed.
     */
    @PostActor(value = "rpaper", genericActor = true)
    public ListOfGenericValues postRPaper(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData rPaperRef = (EntityReferenceData) context.fieldValue();
        if (rPaperRef == null) {
            return values;
        }

        DTOReceiptPaper receiptPaper = ActionContextUtils.getReference(context, rPaperRef);
        values.addValue("rbook", receiptPaper.getReceiptBook());

        return values;
    }

    /**
     * Copies the chosen standard term's remarks into terms.remarks only when they are non-empty,
     * so an empty remark leaves existing text in place.
     */
    @PostActor(genericActor = true, value = "terms.standardTerm")
    public ListOfGenericValues postTermsStandardTerm(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        if(ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
            return values;
        }
        // The resolved reference is cast to DTOSalesStandardTerm, so the field is expected to hold
        // a reference to that entity type.
        DTOSalesStandardTerm standardTerm = (DTOSalesStandardTerm) ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
        if (standardTerm != null) {
            if (ObjectChecker.isNotEmptyOrNull(standardTerm.getRemarks())) {
                values.addValue("terms.remarks", standardTerm.getRemarks());
            }
        }
        return values;
    }
    

}
