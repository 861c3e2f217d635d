/*
 * Handles the screens for the discount recalculation document and the discount update entity. The
 * item and the five category fields exclude each other: filling one side clears the other, and the
 * prevalidators disable the side that is not in use. The first collect action asks the supply
 * chain utility service for one supplier's invoices in a date range and fills the "details" grid.
 * The second collect action builds range criteria, lists invoices of a chosen entity type and
 * fills the "invoices" grid. The apply action sends the saved document's id to the service that
 * updates purchase prices, then reports success or failure.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTODiscountRecalcLine;
import com.alrito.modules.supplychain.contracts.details.DTODiscountUpdateLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCollectPurchaseInvoicesReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The handlers below are registered for both entity types unless an action narrows this with its
 * own entityTypes.
 */
@ActionsClass(entityTypes = {"DiscountsReCalcDocument", "DiscountUpdate"})
public class DiscountsReCalculationPostActions {

    // Runs after invItem changes and asks for the five category fields to be prevalidated again,
    // so prevalidateCategories can lock them once an item is chosen.
    @PostActor(value = "invItem", fieldsToPrevalidate = {"category1", "category2", "category3", "category4", "category5"})
    public ListOfGenericValues postItem(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The cast assumes the framework supplies invItem as an EntityReferenceData.
        EntityReferenceData itemRef = (EntityReferenceData) context.fieldValue();
        // Categories are cleared only when an item is set. Clearing the item returns an empty
        // list, so the categories keep their values and are re-enabled by prevalidation.
        if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
            values.addValue("category1", null);
            values.addValue("category2", null);
            values.addValue("category3", null);
            values.addValue("category4", null);
            values.addValue("category5", null);
        }
        return values;
    }



    // Each category field receives the current invItem as its context value, so all five share one
    // rule.
    @PreValidators({
            @PreValidator(value = "category1", contextFields = "invItem"),
            @PreValidator(value = "category2", contextFields = "invItem"),
            @PreValidator(value = "category3", contextFields = "invItem"),
            @PreValidator(value = "category4", contextFields = "invItem"),
            @PreValidator(value = "category5", contextFields = "invItem")
    })
    public WidgetState prevalidateCategories(ActionContext context, EntityReferenceData itemRef) {
        // Any chosen item locks every category field. An empty item unlocks them.
        if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
            return WidgetState.Disabled;
        } else {
            return WidgetState.Enabled;
        }
    }

    // Mirror of postItem: any category change asks for invItem to be prevalidated again.
    @PostActors({
            @PostActor(value = "category1", fieldsToPrevalidate = "invItem"),
            @PostActor(value = "category2", fieldsToPrevalidate = "invItem"),
            @PostActor(value = "category3", fieldsToPrevalidate = "invItem"),
            @PostActor(value = "category4", fieldsToPrevalidate = "invItem"),
            @PostActor(value = "category5", fieldsToPrevalidate = "invItem")
    })
    public ListOfGenericValues postCategories(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        // Setting any one category clears the item. Emptying a category changes nothing here,
        // because other categories may still be set.
        if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
            values.addValue("invItem", null);
        }
        return values;
    }


    // Takes all five categories as context values so the item field can be checked against every
    // one of them.
    @PreValidator(value = "invItem", contextFields = {"category1", "category2", "category3", "category4", "category5"})
    public WidgetState prevalidateItem(ActionContext context, EntityReferenceData categ1, EntityReferenceData categ2, EntityReferenceData categ3, EntityReferenceData categ4, EntityReferenceData categ5) {
        // The item is editable only when every category is empty. For example, with only category3
        // set, the chain fails on categ3 and the item is disabled.
        if (ObjectChecker.isEmptyOrNull(categ1) && ObjectChecker.isEmptyOrNull(categ2) && ObjectChecker.isEmptyOrNull(categ3) && ObjectChecker.isEmptyOrNull(categ4) && ObjectChecker.isEmptyOrNull(categ5)) {
            return WidgetState.Enabled;
        } else {
            return WidgetState.Disabled;
        }
    }


    // Detail lines carry invoice and valueDate exactly as the first collect action filled them, so
    // the user can never edit them.
    @PreValidators({
            @PreValidator("details.invoice"),
            @PreValidator("details.valueDate")
    })
    public WidgetState prevalidateDisabled(ActionContext context) {
        return WidgetState.Disabled;
    }

    @SearcherContexts({
            @SearcherContext(fieldId = "category1"),
            @SearcherContext(fieldId = "category2"),
            @SearcherContext(fieldId = "category3"),
            @SearcherContext(fieldId = "category4"),
            @SearcherContext(fieldId = "category5")
    })
    public DTOCriteria filterCategories(ActionContext context) {
        // Category searches are narrowed by the current department and by which category field is
        // being searched, using the criteria helper in InvItemPostActions.
        return InvItemPostActions.createCategoryLevelCriteriaForDepartment(context.getDepartment(), context.getFieldId());
    }

    // Bound only to DiscountsReCalcDocument. The overload further down handles the discount update
    // screen's collect.
    @GUIAction(entityTypes = "DiscountsReCalcDocument", id = "collect"
            , contextFields = {"supplier", "fromDate", "toDate", "targetEntity"})
    public GUIActionResult collect(ActionContext actionContext, EntityReferenceData supplier, Date fromDate, Date toDate, String targetEntity) {
        GUIActionResult result = new GUIActionResult();
        // Supplier, fromDate and toDate are all required. If any is missing, an empty result is
        // returned and the grid is left unchanged. targetEntity is not checked and is passed on as
        // is.
        if (ObjectChecker.isNotEmptyOrNull(supplier) && ObjectChecker.isNotEmptyOrNull(fromDate) && ObjectChecker.isNotEmptyOrNull(toDate)) {
            SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
            DTOCollectPurchaseInvoicesReq request = new DTOCollectPurchaseInvoicesReq();
            request.setSupplier(supplier);
            request.setFromDate(fromDate);
            request.setTodate(toDate);
            request.setTargetEntity(targetEntity);
            SendRequest<DTOCollectPurchaseInvoicesReq> sendRequest = new SendRequest<>(request);
            // Service faults are not caught here, so they propagate out of the action.
            ListResult<EntityReferenceData> collectInvoicesToRecalcDiscount = supplyChainUtilityWS.collectInvoicesToRecalcDiscount(sendRequest);
            List<EntityReferenceData> invoicesReferences = collectInvoicesToRecalcDiscount.getList();
            // A null list from the service is treated as no invoices, so the grid is replaced with
            // zero lines rather than failing.
            if (invoicesReferences == null) {
                invoicesReferences = new ArrayList<>();
            }
            List<DTODiscountRecalcLine> details = new ArrayList<>();
            for (EntityReferenceData invRef : invoicesReferences) {
                DTODiscountRecalcLine line = new DTODiscountRecalcLine();
                line.setInvoice(invRef);
                // Each line takes its value date from the invoice reference itself, not from the
                // request range.
                line.setValueDate(invRef.getValueDate());
                details.add(line);
            }
            // Flattens the lines under the "details" key so the result can replace the grid's
            // rows.
            FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
            result.addUpdatedValues("details", flatdetails);
        }
        return result;
    }

    // mustBeSaved ensures the document has a stored id before the service works from it.
    @GUIAction(id = "apply", mustBeSaved = true
            , contextFields = {"id"})
    public GUIActionResult apply(ActionContext actionContext, String id) {
        SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
        // Only the entity type and id identify the document. The other two constructor arguments
        // are passed empty.
        SendRequest<EntityReferenceData> request = new SendRequest<>(new EntityReferenceData(actionContext.getEntityType(), id, "", ""));
        try {
            ServiceResponse updatePurchasePrice = supplyChainUtilityWS.updatePurchasePrice(request);
            // Success requires both a non-null result and its succeeded flag.
            if (updatePurchasePrice.getResult() != null && updatePurchasePrice.getResult().isSucceded()) {
                return new GUIActionResult().success(NaMaText.resource("operationSuccessfull"));
            } else {
                // The failure carries the service's Arabic and English messages as a bilingual
                // text.
                return new GUIActionResult().failure(NaMaText.text(updatePurchasePrice.getResult().getArabicMessage(), updatePurchasePrice.getResult().getEnglishMessage()));
            }
        } catch (NaMaServiceExcepption e) {
            // A service exception becomes a failure message built from its fault info, so the user
            // sees the server's reason instead of an error.
            return new GUIActionResult().failure(NaMaText.text(e.getFaultInfo().getArabicMessage(), e.getFaultInfo().getEnglishMessage()));
        }

    }

    // Same action id as the first collect, but it takes the range fields of the discount update
    // screen and fills the "invoices" grid.
    @GUIAction(id = "collect"
            , contextFields = {"collectedInvoiceType",
            "fromSector", "toSector",
            "fromBranch", "toBranch",
            "fromDepartment", "toDepartment",
            "fromAnalysisSet", "toAnalysisSet",
            "fromSupplier", "toSupplier",
            "fromDate", "toDate"
    })
    public GUIActionResult collect(
            ActionContext actionContext,
            String collectedInvoiceType,
            EntityReferenceData fromSector, EntityReferenceData toSector,
            EntityReferenceData fromBranch, EntityReferenceData toBranch,
            EntityReferenceData fromDepartment, EntityReferenceData toDepartment,
            EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet,
            EntityReferenceData fromSupplier, EntityReferenceData toSupplier,
            Date fromDate, Date toDate
    ) {
        GUIActionResult result = new GUIActionResult();
        // The invoice type is mandatory because it selects both the service client and the entity
        // listed in fetchInvoices.
        if (ObjectChecker.isEmptyOrNull(collectedInvoiceType)) {
            return result.failure(NaMaText.text("يجب تحديد النوع الفاتوره", "Invoice type is required"));
        }
        // Flow: build filters from the bounds that are filled, list matching invoice references,
        // wrap each in a line, then flatten them into the "invoices" grid.
        DTOCriteriaBuilder.DTOExpressionBuilder expression = createCriteria(fromSector, toSector, fromBranch, toBranch, fromDepartment, toDepartment, fromAnalysisSet, toAnalysisSet, fromSupplier, toSupplier, fromDate, toDate);
        ListResult<EntityReferenceData> invoices = fetchInvoices(collectedInvoiceType, expression);
        List<DTODiscountUpdateLine> lines = convertInvoicesToDiscountUpdateLine(invoices);
        FlatObjectList flatInvoices = FlatObjectUtilies.processCollection(lines, "invoices");
        result.addUpdatedValues("invoices", flatInvoices);
        return result;
    }

    // Each line gets only its invoice reference. Unlike the first collect, no value date is
    // copied.
    private List<DTODiscountUpdateLine> convertInvoicesToDiscountUpdateLine(ListResult<EntityReferenceData> invoices) {
        List<DTODiscountUpdateLine> lines = CollectionsUtility.convert(invoices.getList(), new Converter<EntityReferenceData, DTODiscountUpdateLine>() {
            @Override
            public DTODiscountUpdateLine convert(EntityReferenceData object) {
                DTODiscountUpdateLine dtoDiscountUpdateLine = new DTODiscountUpdateLine();
                dtoDiscountUpdateLine.setInvoice(object);
                return dtoDiscountUpdateLine;
            }
        });
        return lines;
    }

    private ListResult<EntityReferenceData> fetchInvoices(String collectedInvoiceType, DTOCriteriaBuilder.DTOExpressionBuilder expression) {
        // The type string picks the service client, and the same string is named as the entity
        // type in the listing request.
        EntityService<Object, EntityReferenceData> ws = com.alrito.erp.guiserver.ServiceUtility.getServiceClientWrapper(collectedInvoiceType);
        return ws.listPageMatchingRef(new ListPageMatchingRequest(collectedInvoiceType, expression.build()));
    }

    // Each filled bound adds an inclusive condition joined by AND. Empty bounds add nothing, so a
    // single bound makes an open-ended range and no bounds leave the listing unfiltered by these
    // fields.
    private DTOCriteriaBuilder.DTOExpressionBuilder createCriteria(EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromBranch, EntityReferenceData toBranch, EntityReferenceData fromDepartment, EntityReferenceData toDepartment, EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet, EntityReferenceData fromSupplier, EntityReferenceData toSupplier, Date fromDate, Date toDate) {
        // The starting term lets every following condition begin uniformly with and(), whichever
        // bounds happen to be present.
        DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.isNotEmptyOrNull(fromSector)) {
            // Ranges compare the referenced entity's code, not its id. With fromBranch code 002
            // and toBranch code 005, the criteria are branch.code >= 002 and branch.code <= 005.
            expression = expression.and().field("sector.code").greaterThanOrEqual(fromSector.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(toSector)) {
            expression = expression.and().field("sector.code").lessThanOrEqual(toSector.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(fromBranch)) {
            expression = expression.and().field("branch.code").greaterThanOrEqual(fromBranch.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(toBranch)) {
            expression = expression.and().field("branch.code").lessThanOrEqual(toBranch.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(fromDepartment)) {
            expression = expression.and().field("department.code").greaterThanOrEqual(fromDepartment.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(toDepartment)) {
            expression = expression.and().field("department.code").lessThanOrEqual(toDepartment.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(fromAnalysisSet)) {
            expression = expression.and().field("analysisSet.code").greaterThanOrEqual(fromAnalysisSet.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(toAnalysisSet)) {
            expression = expression.and().field("analysisSet.code").lessThanOrEqual(toAnalysisSet.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(fromSupplier)) {
            expression = expression.and().field("supplier.code").greaterThanOrEqual(fromSupplier.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(toSupplier)) {
            expression = expression.and().field("supplier.code").lessThanOrEqual(toSupplier.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(fromDate)) {
            // Dates are converted with DateFieldUtils before comparison on valueDate. Both date
            // ends are inclusive, like the code ranges.
            expression = expression.and().field("valueDate").greaterThanOrEqual(DateFieldUtils.serializedDate(fromDate));
        }
        if (ObjectChecker.isNotEmptyOrNull(toDate)) {
            expression = expression.and().field("valueDate").lessThanOrEqual(DateFieldUtils.serializedDate(toDate));
        }
        // The builder is returned unbuilt, and fetchInvoices calls build() when it sends the
        // request.
        return expression;
    }

}
