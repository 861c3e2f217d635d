/*
 * Serves the GUI actions of a sales-man update document. It limits the sales-man pickers to people
 * flagged as sales men, and it fills the document's detail lines with customers picked by optional
 * from/to code ranges. collectCustomers builds one criteria expression by calling add once per
 * range pair. It then queries the Customer service, wraps each returned customer in a detail line
 * and sends those lines back as the new "details" values. No state is kept between calls.
 */
package com.alrito.supplychain.sales.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.supplychain.contracts.details.DTOSalesManUpdateDocumentLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"SalesManUpdateDocument"})
public class SalesManUpdateDocPostActions {

    // The header sales-man field, both range bounds and each detail line's sales-man field share
    // this one filter, so all four lookups offer only records whose salesMan flag is true.
    @SearcherContexts({@SearcherContext(fieldId = "salesMan"), @SearcherContext(fieldId = "fromSalesMan"), @SearcherContext(fieldId = "toSalesMan"), @SearcherContext(fieldId = "details.salesMan")})
    public DTOCriteria filterSalesMen(ActionContext context) {
        return DTOCriteriaBuilder.create().field("salesMan").equal(true).build();
    }

    @GUIAction(id = "collectCustomers", contextFields = {"fromCustomer", "toCustomer", "fromSalesMan", "toSalesMan", "fromResponsibleForCustomer", "toResponsibleForCustomer", "fromBranch", "toBranch", "fromSector", "toSector", "fromDepartment", "toDepartment", "fromAnalysisSet", "toAnalysisSet"})
    public GUIActionResult collectCustomers(ActionContext context, EntityReferenceData fromCustomer, EntityReferenceData toCustomer, EntityReferenceData fromSalesMan, EntityReferenceData toSalesMan, EntityReferenceData fromResponsibleForCustomer, EntityReferenceData toResponsibleForCustomer, EntityReferenceData fromBranch, EntityReferenceData toBranch, EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromDept, EntityReferenceData toDept, EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet) {
        GUIActionResult result = new GUIActionResult();
        // Rejects the action when all fourteen bounds are empty or null, so the customer query
        // below always carries at least one range condition.
        if (ObjectChecker.areAllEmptyOrNull(fromCustomer, toCustomer, fromSalesMan, toSalesMan, fromResponsibleForCustomer, toResponsibleForCustomer, fromBranch, toBranch, fromSector, toSector, fromDept, toDept, fromAnalysisSet, toAnalysisSet)) {
            return result.failure(NaMaText.resource("youMustEnterAtLeastOneField"));
        }

        // Starting from dummy() lets every add call join its conditions with and(), whichever
        // range happens to be the first one filled.
        DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
        // For example, fromCustomer code C001 with toCustomer empty adds only code >= C001,
        // leaving the upper end open.
        expression = add(expression, "", fromCustomer, toCustomer);
        expression = add(expression, "salesMan", fromSalesMan, toSalesMan);
        expression = add(expression, "responsibleForCustomer", fromResponsibleForCustomer, toResponsibleForCustomer);
        expression = add(expression, "branch", fromBranch, toBranch);
        expression = add(expression, "sector", fromSector, toSector);
        expression = add(expression, "department", fromDept, toDept);
        expression = add(expression, "analysisSet", fromAnalysisSet, toAnalysisSet);
        DTOCriteria customersCriteria = expression.build();

        // The client is fetched by the service name "Customer" and cast, so a client of another
        // type would fail here with a ClassCastException.
        CustomerWS ws = (CustomerWS) ServiceUtility.getServiceClient("Customer");
        ListResult<DTOCustomer> customers = ws.listPageMatching(new ListPageMatchingRequest("Customer", customersCriteria));
        // A failed query or a null list returns the result with no updated values and no failure
        // message, so the current detail lines stay as they are.
        if (customers.getResult().isSucceded() && customers.getList() != null) {
            final List<DTOCustomer> customerList = customers.getList();
            final List<DTOSalesManUpdateDocumentLine> salesManLines = updateSalesManDocLines(customerList);
            // The built lines are flattened under the "details" path so the GUI can replace the
            // document's detail collection with them.
            result.addUpdatedValues("details", FlatObjectUtilies.processCollection(salesManLines, "details"));
        }

        return result;
    }

    // Builds one line per customer in the order the service returned them. Each line holds only
    // the customer reference, and an empty list yields no lines.
    private List<DTOSalesManUpdateDocumentLine> updateSalesManDocLines(List<DTOCustomer> customerList) {
        final List<DTOSalesManUpdateDocumentLine> salesManLines = new ArrayList<>();
        for (final DTOCustomer customer : customerList) {
            final DTOSalesManUpdateDocumentLine line = new DTOSalesManUpdateDocumentLine();
            line.setCustomer(customer.toRef());
            salesManLines.add(line);
        }
        return salesManLines;
    }

    // An empty field name means the customer's own code is compared
    private static DTOCriteriaBuilder.DTOExpressionBuilder add(DTOCriteriaBuilder.DTOExpressionBuilder expression, String field,
                                                               EntityReferenceData fromCustomer, EntityReferenceData toCustomer) {
        // For example, field "branch" compares "branch.code" against the codes of the two bound
        // references.
        String fieldForCompare = field + ".code";
        if (ObjectChecker.isEmptyOrNull(field))
            fieldForCompare = "code";
        // Each bound is checked on its own, so filling only one bound gives a one-sided range and
        // filling neither adds nothing to the expression.
        if (ObjectChecker.isNotEmptyOrNull(fromCustomer))
            expression = expression.and().field(fieldForCompare).greaterThanOrEqual(fromCustomer.getCode());
        if (ObjectChecker.isNotEmptyOrNull(toCustomer))
            expression = expression.and().field(fieldForCompare).lessThanOrEqual(toCustomer.getCode());
        return expression;
    }
}
