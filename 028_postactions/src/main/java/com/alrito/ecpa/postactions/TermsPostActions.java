/*
 * Provides field actions for DocumentTerm screens. Post-change handlers clear the fields that
 * depend on a dimension source type. Prevalidators enable or disable the reference fields.
 * Searcher filters narrow lookups for terms, books, accounts and criteria. The post handlers work
 * out dependent field ids from the changed field id by string replacement and return each id
 * paired with a null value in a ListOfGenericValues. Most filters match documentType to an entity
 * type and inActive to the string "false"; some first map a context documentType through
 * findGenEntityTypeFor.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.enums.AccountDimensionSourceType;
import com.alrito.modules.commonbasic.enums.DimensionSourceType;

@ActionsClass(entityTypes = "DocumentTerm")
public class TermsPostActions {


    /**
     * Clears the fields that do not suit the new source type. A value other than REFERENCE clears
     * the reference entity-type field, plus subsidiaryAccountType for account sources. A value
     * other than SPECIFIC clears the reference value field. A value that is neither clears both.
     * postSourceType applies the same rules.
     */
    public static ListOfGenericValues sourceTypePostValidator(ActionContext context) {
        ListOfGenericValues retList=new ListOfGenericValues();
        Object value = context.getFieldValue();
        String fielId = context.getFieldId();
        // Example: field "termConfig.accountSource.type" set to SPECIFIC adds
        // "termConfig.accountSource.entityType" and "termConfig.subsidiaryAccountType", both as
        // null. The SPECIFIC check below adds nothing.
        if (ObjectChecker.areNotEqual(value, DimensionSourceType.REFERENCE)) {
            retList.addValue(getRefernceTypeFieldId(fielId),null);
            if(fielId.endsWith("accountSource.type")) {
                retList.addValue(fielId.replace("accountSource.type","subsidiaryAccountType") ,null);
            }
        }
        if (ObjectChecker.areNotEqual(value, DimensionSourceType.SPECIFIC)) {
            retList.addValue(getRefernceValueFieldId(fielId), null);
        }
        return retList;
    }

    /**
     * Checks run in order and use contains, so the account and entity-dimension cases win over the
     * generic rule. Example: "x.internalCredPrefix.costCenterSource.type" becomes
     * "x.internalCredPrefix.costCenter" and then "x.internalCredPrefix.dimensions.costCenter".
     */
    private static String getRefernceValueFieldId(String fielId) {
        if (fielId.contains("accountSource.type"))
            return fielId.replace("accountSource.type", "accountRef");
        else if(fielId.contains("entityDimensionSource.type"))
            return fielId.replace("entityDimensionSource.type","entityDimension");
        // Each replace rewrites every occurrence of its text. If the id contains none of these
        // texts, it is returned unchanged.
        return fielId.replace("Source.type", "").replace("internalCredPrefix.", "internalCredPrefix.dimensions.")
                .replace("externalCredPrefix.", "externalCredPrefix.dimensions.")
                .replace("externalDebPrefix.", "externalDebPrefix.dimensions.")
                .replace("internalDebPrefix.", "internalDebPrefix.dimensions.");
    }

    /**
     * Replaces every "Source.type" with "Source.entityType", so "termConfig.accountSource.type"
     * becomes "termConfig.accountSource.entityType". If the text is absent, the id comes back
     * unchanged.
     */
    private static String getRefernceTypeFieldId(String fielId) {
        return fielId.replace("Source.type", "Source.entityType");
    }

    /**
     * Enables the reference type widget when the source type equals either REFERENCE or
     * CurrentUserSubsidiary. Any other value, including null, disables it.
     */
    public static WidgetState prevalidateReferenceType(ActionContext actionContext, String sourceType, String docType, String accSourceType) {
        if(ObjectChecker.areEqual(sourceType,DimensionSourceType.REFERENCE)){
            return WidgetState.Enabled;
        }
        if(ObjectChecker.areEqual(sourceType,AccountDimensionSourceType.CurrentUserSubsidiary)){
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    /**
     * The account source type widget is enabled only for REFERENCE.
     */
    public static WidgetState prevalidateAccSourceType(ActionContext actionContext, String sourceType, String docType) {
        if(ObjectChecker.areEqual(sourceType,DimensionSourceType.REFERENCE))
            return WidgetState.Enabled;
        return WidgetState.Disabled;
    }

    @SearcherContexts(
            {
                    @SearcherContext(fieldId = "termConfig.genRMITerm",contextFields ="documentType"),
                    @SearcherContext(fieldId = "termConfig.genProdOrderTerm",contextFields ="documentType"),
                    @SearcherContext(fieldId = "termConfig.prodDeliveryTerm",contextFields ="documentType")
            }
    )
    public DTOCriteria filterTerm(ActionContext context,
                                  String docType) {
        // The context documentType picks the entity type. For example, "CRTNMaterialIssue" gives
        // "RawMaterialIssue", so the search lists active terms of that type.
        String entityType = findGenEntityTypeFor(docType);
        return doTermFilter(entityType);
    }

    @SearcherContext(fieldId = "termConfig.rawMaterialIssueTerm")
    public DTOCriteria filterGenRawMaterialIssueTerm(ActionContext context) {
        return doTermFilter("RawMaterialIssue");
    }

    @SearcherContext(fieldId = "termConfig.rawMaterialIssueBook")
    public DTOCriteria filterGenRawMaterialIssueBook(ActionContext context) {
        return doBookFilter("RawMaterialIssue");
    }

    @SearcherContext(fieldId = "termConfig.rawMaterialReturnTerm")
    public DTOCriteria filterGenRawMaterialReturnTerm(ActionContext context) {
        return doTermFilter("RawMaterialReturn");
    }

    @SearcherContext(fieldId = "termConfig.rawMaterialReturnBook")
    public DTOCriteria filterGenRawMaterialReturnBook(ActionContext context) {
        return doBookFilter("RawMaterialReturn");
    }

    @SearcherContext(fieldId = "termConfig.genJobOfferTerm")
    public DTOCriteria filterGenJobOfferTerm(ActionContext context) {
        return doTermFilter("JobOffer");
    }

    @SearcherContext(fieldId = "termConfig.genJobOfferBook")
    public DTOCriteria filterGenJobOfferBook(ActionContext context) {
        return doBookFilter("JobOffer");
    }


    /**
     * inActive is compared to the string "false", not a boolean. The same criteria are built in
     * doBookFilter.
     */
    private static DTOCriteria doTermFilter(String entityType) {
        return DTOCriteriaBuilder.create()
                .field("documentType")
                .equal(entityType)
                .and()
                .field("inActive")
                .equal("false")
                .build();
    }

    @SearcherContexts(
            {
                    @SearcherContext(fieldId = "termConfig.genRMIBook",contextFields ="documentType"),
                    @SearcherContext(fieldId = "termConfig.genProdOrderBook",contextFields ="documentType"),
                    @SearcherContext(fieldId = "termConfig.prodDeliveryBook",contextFields ="documentType")
            }
    )
    public DTOCriteria filterBook(ActionContext context,
                                  String docType) {
        // Uses the same docType mapping as filterTerm, so a term field and its book field filter
        // on the same entity type.
        String entityType = findGenEntityTypeFor(docType);
        return doBookFilter(entityType);
    }

    /**
     * Builds criteria identical to doTermFilter. It is an instance method, so only the instance
     * filters call it.
     */
    private DTOCriteria doBookFilter(String entityType) {
        return DTOCriteriaBuilder.create()
                .field("documentType")
                .equal(entityType)
                .and()
                .field("inActive")
                .equal("false")
                .build();
    }

    /**
     * Switching on a null String throws NullPointerException. Any docType other than the two
     * listed, including an unknown one, maps to "ProductDelivery".
     */
    private static String findGenEntityTypeFor(String docType) {
        return switch (docType) {
            case "CRTNMaterialIssue" -> "RawMaterialIssue";
            case "CRTNMaterialPlanning" -> "ProductionOrder";
            default -> "ProductDelivery";
        };
    }

    @SearcherContexts(
            {
                    @SearcherContext(fieldId = "termConfig.hotelPurchaseOrderTerm"),
                    @SearcherContext(fieldId = "termConfig.restaurantPurchaseOrderTerm"),
                    @SearcherContext(fieldId = "termConfig.servicePurchaseOrderTerm"),
                    @SearcherContext(fieldId = "termConfig.tourGuidePurchaseOrderTerm"),
                    @SearcherContext(fieldId = "termConfig.flightPurchaseOrderTerm")
            })
    public DTOCriteria filterTRPurchaseOrderTerm(ActionContext context) {
        // All five travel purchase-order term fields share one fixed filter on documentType
        // "TRPurchaseOrder", with no context fields.
        DTOCriteria criteria = DTOCriteriaBuilder.create()
                .field("documentType")
                .equal("TRPurchaseOrder")
                .and()
                .field("inActive")
                .equal("false")
                .build();
        return criteria;
    }

    @SearcherContexts(
            {
                    @SearcherContext(fieldId = "termConfig.hotelPurchaseOrderBook"),
                    @SearcherContext(fieldId = "termConfig.restaurantPurchaseOrderBook"),
                    @SearcherContext(fieldId = "termConfig.servicePurchaseOrderBook"),
                    @SearcherContext(fieldId = "termConfig.tourGuidePurchaseOrderBook"),
                    @SearcherContext(fieldId = "termConfig.flightPurchaseOrderBook")
            })
    public DTOCriteria filterTRPurchaseOrderBook(ActionContext context) {
        // The book fields use the same fixed TRPurchaseOrder criteria as the term fields above.
        DTOCriteria criteria = DTOCriteriaBuilder.create()
                .field("documentType")
                .equal("TRPurchaseOrder")
                .and()
                .field("inActive")
                .equal("false")
                .build();
        return criteria;
    }
    /**
     * The reference value widget is enabled only when the source type equals SPECIFIC, the same
     * value whose absence makes the post handlers clear this field.
     */
    public static WidgetState prevalidateReferenceValue(ActionContext actionContext, String sourceType, String docType) {
        if(ObjectChecker.areEqual(sourceType,DimensionSourceType.SPECIFIC)){
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    /**
     * Returns an empty list, so changing the account reference type clears no other field.
     */
    public static ListOfGenericValues postAccountRefType(ActionContext context) {
        return new ListOfGenericValues();
    }

    /**
     * Follows the same rules as sourceTypePostValidator. Example:
     * "termConfig.entityDimensionSource.type" set to REFERENCE skips the first block and clears
     * "termConfig.entityDimension".
     */
    public static ListOfGenericValues postSourceType(ActionContext context) {
        ListOfGenericValues retList=new ListOfGenericValues();
        Object value=context.getFieldValue();
        String fielId=context.getFieldId();
        if(ObjectChecker.areNotEqual(value, DimensionSourceType.REFERENCE))
        {
            String refernceTypeFieldId=getRefernceTypeFieldId(fielId);
            retList.addValue(refernceTypeFieldId,null);
            // endsWith is used here, while getRefernceValueFieldId uses contains, so
            // subsidiaryAccountType is added only when the id ends with the account source text.
            if(fielId.endsWith("accountSource.type")) {
                retList.addValue(fielId.replace("accountSource.type","subsidiaryAccountType") ,null);
            }
        }
        if(ObjectChecker.areNotEqual(value, DimensionSourceType.SPECIFIC))
        {
            String refernceValueFieldId=getRefernceValueFieldId(fielId);
            retList.addValue(refernceValueFieldId,null);
        }
        return retList;
    }

    /**
     * Limits the lookup to records whose type equals "Detail", whatever the context holds.
     */
    public static DTOCriteria filterCreditAccount(ActionContext context) {
        DTOCriteria criteria = DTOCriteriaBuilder.create()
                .field("type")
                .equal("Detail")
                .build();
        return criteria;
    }

    @SearcherContext(
            fieldId = "termConfig.externalEffectLines.applyWhenPaymentDocMatchesCriteria",
            contextFields = "termConfig.externalEffectLines.forType")
    public DTOCriteria filterExternalEffectLinesCriteria(
            ActionContext actionContext,
            String forType){
        // With no forType chosen in the line, the method returns null instead of criteria.
        if(ObjectChecker.isEmptyOrNull(forType))
            return null;
        // Matches only criteria records whose forType equals the line's forType value.
        return DTOCriteriaBuilder.create()
                .field("forType")
                .equal(forType)
                .build();
    }
}
