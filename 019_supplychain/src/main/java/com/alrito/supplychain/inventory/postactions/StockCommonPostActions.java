/*
 * Copies returned lines from sales-return documents into the "details" grid of a stock document.
 * collectReturns turns the dialog answers into a search on the returns and hands it to
 * collectReturnsAUX. That helper picks the return service through calcReturnDocsList and rebuilds
 * each matching return line as a DTOStockIssueLine. It then drops any line whose source return
 * line is already used by a saved stock line, and sends the grid back as an updated value. The
 * "details" list passed in is changed in place while this runs.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ReplicationSiteSettings;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.SISalesReturnWS;
import com.alrito.modules.supplychain.contracts.SalesReturnWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesReturnLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockIssueLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockTransferLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsActualSalesReturnDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The entity type only matters in collectReturnsAUX, which checks StockIssue lines for earlier use
 * when the type is StockIssue and checks stock transfer lines for every other type.
 */
@ActionsClass(entityTypes = {"StockIssue", "StockTransfer", "ReceiptStockTransfer", "IssueStockTransfer"})
public class StockCommonPostActions {

    // Both action ids share this method and the same questions. They differ only in the reference
    // type offered for fromReturn and toReturn, and calcReturnDocsList later picks the service
    // from the action id.
    @GUIActions(value = {@GUIAction(id = "CollectReturns", contextFields = {"details"},
            questions = {"date", "toDate", "returnReason", "fromReturn", "toReturn", "warehouse", "dimensions.legalEntity", "dimensions.branch", "dimensions.sector",
                    "dimensions.department", "dimensions.analysisSet"},
            questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "date", type = FieldType.Date),
                    @GuiField(id = "toDate", type = FieldType.Date),
                    @GuiField(id = "returnReason", type = FieldType.Reference, referenceEntityType = "InvoiceClassification"),
                    @GuiField(id = "fromReturn", type = FieldType.Reference, referenceEntityType = "SalesReturn"),
                    @GuiField(id = "toReturn", type = FieldType.Reference, referenceEntityType = "SalesReturn"),
                    @GuiField(id = "warehouse", type = FieldType.Reference, referenceEntityType = "Warehouse"),
                    @GuiField(id = "dimensions.legalEntity", type = FieldType.Reference, referenceEntityType = "LegalEntity"),
                    @GuiField(id = "dimensions.branch", type = FieldType.Reference, referenceEntityType = "Branch"),
                    @GuiField(id = "dimensions.sector", type = FieldType.Reference, referenceEntityType = "Sector"),
                    @GuiField(id = "dimensions.department", type = FieldType.Reference, referenceEntityType = "Department"),
                    @GuiField(id = "dimensions.analysisSet", type = FieldType.Reference, referenceEntityType = "AnalysisSet")}
            )

    ),
            @GUIAction(id = "CollectSIReturns", contextFields = {"details"},
                    questions = {"date", "toDate", "returnReason", "fromReturn", "toReturn", "warehouse", "dimensions.legalEntity", "dimensions.branch", "dimensions.sector",
                            "dimensions.department", "dimensions.analysisSet"},
                    questionsMetadata = @GUIFields(fields = {
                            @GuiField(id = "date", type = FieldType.Date),
                            @GuiField(id = "toDate", type = FieldType.Date),
                            @GuiField(id = "returnReason", type = FieldType.Reference, referenceEntityType = "InvoiceClassification"),
                            @GuiField(id = "fromReturn", type = FieldType.Reference, referenceEntityType = "SISalesReturn"),
                            @GuiField(id = "toReturn", type = FieldType.Reference, referenceEntityType = "SISalesReturn"),
                            @GuiField(id = "warehouse", type = FieldType.Reference, referenceEntityType = "Warehouse"),
                            @GuiField(id = "dimensions.legalEntity", type = FieldType.Reference, referenceEntityType = "LegalEntity"),
                            @GuiField(id = "dimensions.branch", type = FieldType.Reference, referenceEntityType = "Branch"),
                            @GuiField(id = "dimensions.sector", type = FieldType.Reference, referenceEntityType = "Sector"),
                            @GuiField(id = "dimensions.department", type = FieldType.Reference, referenceEntityType = "Department"),
                            @GuiField(id = "dimensions.analysisSet", type = FieldType.Reference, referenceEntityType = "AnalysisSet")}
                    )

            )})
    public GUIActionResult collectReturns(ActionContext actionContext, List details, Date date, Date toDate, EntityReferenceData returnReason, EntityReferenceData fromReturn, EntityReferenceData toReturn, EntityReferenceData warehouse, EntityReferenceData legalEntity, EntityReferenceData branch, EntityReferenceData sector, EntityReferenceData department, EntityReferenceData analysisSet) {
        GUIActionResult res = new GUIActionResult();
        // Without a start date or a first return, the search would have no lower bound. So toDate
        // or toReturn given alone is rejected with the resource message.
        if (ObjectChecker.areAllEmptyOrNull(date, fromReturn)) {
            return res.failure(NaMaText.resource("youShouldSpecifyAtLeastFromDateOrFromReturn"));
        }
        // Starting from dummy() lets every optional filter below join the chain with and(),
        // whichever filters happen to be set.
        DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.isNotEmptyOrNull(date)) {
            // Both date bounds are inclusive and compare the date as Date-typed text. Setting date
            // and toDate to the same day selects that day's returns.
            expression = expression.and().field("valueDate").greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, date));
        }
        if (ObjectChecker.isNotEmptyOrNull(toDate)) {
            expression = expression.and().field("valueDate").lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, toDate));
        }
        if (ObjectChecker.isNotEmptyOrNull(fromReturn)) {
            // The return range is compared by code, inclusive at both ends.
            expression.and().field("code").greaterThanOrEqual(fromReturn.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(toReturn)) {
            expression.and().field("code").lessThanOrEqual(toReturn.getCode());
        }
        if (ObjectChecker.isNotEmptyOrNull(warehouse)) {
            expression.and().field("warehouse").equal(warehouse.getId());
        }
        // A dimension filters only when it is given and is not the null dimension as
        // DimensionsUtil sees it. Choosing the null dimension therefore leaves that field
        // unfiltered.
        if (ObjectChecker.isNotEmptyOrNull(analysisSet) && !DimensionsUtil.isNullDimension(analysisSet)) {
            expression.and().field("analysisSet").equal(analysisSet.getId());
        }
        if (ObjectChecker.isNotEmptyOrNull(branch) && !DimensionsUtil.isNullDimension(branch)) {
            expression.and().field("branch").equal(branch.getId());
        }
        if (ObjectChecker.isNotEmptyOrNull(department) && !DimensionsUtil.isNullDimension(department)) {
            expression.and().field("department").equal(department.getId());
        }
        if (ObjectChecker.isNotEmptyOrNull(sector) && !DimensionsUtil.isNullDimension(sector)) {
            expression.and().field("sector").equal(sector.getId());
        }
        if (ObjectChecker.isNotEmptyOrNull(legalEntity) && !DimensionsUtil.isNullDimension(legalEntity)) {
            expression.and().field("legalEntity").equal(legalEntity.getId());
        }
        // The helper writes its output into res. The result is returned even when nothing was
        // collected, and then it holds no "details" update.
        collectReturnsAUX(actionContext, returnReason, res, expression, details);
        return res;
    }

    // Mutates lines in place, adding the collected lines and removing already-processed ones, then
    // publishes the final list on res.
    private void collectReturnsAUX(ActionContext actionContext, EntityReferenceData returnReason, GUIActionResult res, DTOCriteriaBuilder.DTOExpressionBuilder expression, List lines) {
        // A grid holding one line with no item counts as an empty placeholder row. It is dropped
        // so the collected lines do not follow a blank row.
        if (lines.size() == 1 && ObjectChecker.isEmptyOrNull(((DTOBasicSCDocumentLine) lines.get(0)).getItem()))
            lines.remove(0);
        ListResult<DTOAbsActualSalesReturnDoc> salesReturn = calcReturnDocsList(expression, actionContext.getFieldId().equals("CollectReturns"));
        List<DTOAbsActualSalesReturnDoc> salesRetrunList = salesReturn.getList();
        List<String> lineIds = new ArrayList<>();
        // When no return matches, nothing is added and res gets no "details" value.
        if (ObjectChecker.isEmptyOrNull(salesRetrunList))
            return;
        for (DTOAbsActualSalesReturnDoc salesRet : salesRetrunList) {
            if (salesRet == null)
                continue;
            List<DTOAbsSalesReturnLine> returnDetails = salesRet.fetchReturnDetails();
            for (DTOAbsSalesReturnLine dtoSalesReturnLine : returnDetails) {
                // The reason filter works per return line and only when a reason was asked for. A
                // line with a different reason is skipped, even if its document matched.
                if (!ObjectChecker.isEmptyOrNull(returnReason) && !ObjectChecker.areEqual(dtoSalesReturnLine.getReturnReason(), returnReason))
                    continue;
                // The return line's own id is kept in sourceLineId for the duplicate check below.
                // It then gets a fresh site-sequenced id, so the new stock line never reuses the
                // return line's id.
                dtoSalesReturnLine.setSourceLineId(dtoSalesReturnLine.getId());
                lineIds.add(dtoSalesReturnLine.getId());
                dtoSalesReturnLine.setId(SequentialUUID.geenerateStrUUID(ReplicationSiteSettings.getSiteSequence(), 19));
                // Changing the flat object's class name before converting it back rebuilds the
                // return line's values as a DTOStockIssueLine.
                FlatObject flatLine = FlatObjectUtilies.createFlatObject(dtoSalesReturnLine);
                flatLine.setActualClassName(DTOStockIssueLine.class.getName());
                DTOStockIssueLine line = (DTOStockIssueLine) FlatObjectUtilies.toRealObject(flatLine);
                lines.add(line);
            }
        }
        String serviceName = "supplychain";
        ModuleWS scModuleWS = ServiceUtility.getModuleServiceClient(serviceName);
        // StockIssue documents look up earlier use in DTOStockIssueLine. All other entity types
        // look in DTOStockTransferLine.
        Class<?> dtoClassName =
                actionContext.getEntityType().equals("StockIssue") ? DTOStockIssueLine.class : DTOStockTransferLine.class;
        // Fetches only the sourceLineId column of saved lines whose sourceLineId is among the ids
        // just collected. These ids mark return lines already taken by a saved document.
        PagedDTOTabularResult processedLines = scModuleWS.searchFor(SearchRequest.createValueObjectSearchRequest(dtoClassName, DTOCriteriaBuilder.create().field("sourceLineId").in(lineIds).build(), Arrays.asList("sourceLineId"), 0));
        List<String> processedIds = new ArrayList<>();
        for (DTOTabularResult processedLine : processedLines.getList()) {
            processedIds.add(processedLine.getStr("sourceLineId"));
        }
        // Walking backwards keeps remove(i) from shifting lines not yet visited. The check covers
        // every line, including those already in the grid. Example: returns A and B are collected,
        // and A already appears on a saved stock issue, so only B stays.
        for (int i = lines.size() - 1; i >= 0; i--) {
            DTOBasicSCDocumentLine line = (DTOBasicSCDocumentLine) lines.get(i);
            if (processedIds.contains(line.getSourceLineId()))
                lines.remove(i);
        }
        // The whole list is flattened under "details" and replaces the grid contents on the
        // client.
        FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
        res.addUpdatedValues("details", flatLines);
    }

    // collectReturn chooses the source, true for SalesReturn and false for SISalesReturn, and both
    // query with the same built expression.
    private <T extends DTOAbsActualSalesReturnDoc> ListResult<T> calcReturnDocsList(DTOCriteriaBuilder.DTOExpressionBuilder expression, boolean collectReturn) {
        if (collectReturn) {
            SalesReturnWS salesReturnWS = ServiceUtility.getServiceClient("SalesReturn");
            return salesReturnWS.listPageMatching(new ListPageMatchingRequest("SalesReturn", expression.build()));
        } else {
            SISalesReturnWS ws = ServiceUtility.getServiceClient("SISalesReturn");
            return ws.listPageMatching(new ListPageMatchingRequest("SISalesReturn", expression.build()));
        }
    }

}
