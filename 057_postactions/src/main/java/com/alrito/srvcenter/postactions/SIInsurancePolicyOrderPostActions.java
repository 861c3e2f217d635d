/*
 * Server-side form actions for insurance policy orders and the related policy documents. When the
 * user sets either the insurance company or the policy type on an order, both handlers follow one
 * path. They build a criteria for unprocessed customer insurance policies, fetch the matching
 * policies through the SICustomerInsurancePolicy service, turn each one into an order line, and
 * return the lines flattened under "details". The same criteria builder also limits the
 * details.insurancePolicy lookup on orders, while the other document types get their own "step not
 * yet done" filters.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.SICustomerInsurancePolicyWS;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyOrderLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSICustomerInsurancePolicy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesOrder;
import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;
import com.alrito.modules.srvcenter.enums.SIInsurancePolicyIssuanceType;
import com.alrito.modules.srvcenter.enums.SIInsurancePolicyOrderType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers the handlers for seven entity types, but both post actors below restrict themselves to
 * SIInsurancePolicyOrder, so only filterPolicy runs across the whole list.
 */
@ActionsClass(entityTypes = {
        "SIInsurancePolicyOrder",
        "SIInsurancePolicyDelivery",
        "SIInsurancePolicyReceipt",
        "SIInsurancePolicyCancellation",
        "SIInsurancePolicyRenewal",
        "SIInsurancePolicyValueAdjustment",
        "SIInsurancePolicyPeriodAdjustment"

})
public class SIInsurancePolicyOrderPostActions {

    // Fires when insuranceCompany changes; the current policyType comes in as a context field, so
    // the rebuilt list reflects both values together.
    @PostActor(value = {"insuranceCompany"}, contextFields = {"policyType"}, entityTypes = {"SIInsurancePolicyOrder"})
    public ListOfGenericValues postInsuranceCompany(ActionContext context, String policyType) {
        EntityReferenceData companyRef = context.fieldValue();
        return collectPolicies(context, companyRef, policyType);
    }

    // Mirror of postInsuranceCompany: it fires when policyType changes and takes the company from
    // context, so a change to either field rebuilds the same details list.
    @PostActor(value = {"policyType"}, contextFields = {"insuranceCompany"}, entityTypes = {"SIInsurancePolicyOrder"})
    public ListOfGenericValues postPolicyType(ActionContext context, EntityReferenceData companyRef) {
        String policyType = context.fieldValue();
        return collectPolicies(context, companyRef, policyType);
    }

    // Without a company nothing is searched and an empty value set is returned, so the details
    // grid is not refilled; the company check inside notProcessedPoliciesOfType therefore only has
    // an effect when filterPolicy calls it.
    private ListOfGenericValues collectPolicies(ActionContext context, EntityReferenceData companyRef, String policyType) {
        if (ObjectChecker.isEmptyOrNull(companyRef))
            return new ListOfGenericValues();
        List<DTOSICustomerInsurancePolicy> orderInsurancePolices = searchSIOrderSalesByCompany(context, companyRef, policyType);
        return createLineFromSIOrderInsurancePolice(context, orderInsurancePolices);
    }

    // "Renew" maps to Renewal and ExternalRenewal, and "Issuance" maps to Issuance and
    // ExternalIssuance. Null or any other value gives an empty list, which the caller reads as "no
    // type filter".
    private static List<String> listMatchingPolicyTypes(String orderType) {
        if (SIInsurancePolicyOrderType.Renew.name().equals(orderType))
            return List.of(SIInsurancePolicyIssuanceType.Renewal.name(), SIInsurancePolicyIssuanceType.ExternalRenewal.name());

        if (SIInsurancePolicyOrderType.Issuance.name().equals(orderType))
            return List.of(SIInsurancePolicyIssuanceType.Issuance.name(), SIInsurancePolicyIssuanceType.ExternalIssuance.name());

        return List.of();
    }


    // Starts from processedBy IS NULL and ANDs on optional clauses. Example: orderType "Renew" and
    // a company with id 7 give processedBy null AND insuranceCompany = 7 AND policyType in
    // (Renewal, ExternalRenewal); with no company and an unknown type, only the processedBy clause
    // remains.
    private static DTOCriteria notProcessedPoliciesOfType(String orderType, EntityReferenceData companyRef) {
        // The builder is reassigned after each and(), so every clause added below extends this
        // same chain.
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("processedBy").isNull();

        if (ObjectChecker.isNotEmptyOrNull(companyRef))
            criteria = criteria.and().field("insuranceCompany").equal(companyRef.getId());

        var policyTypes = listMatchingPolicyTypes(orderType);
        if (ObjectChecker.isNotEmptyOrNull(policyTypes))
            criteria = criteria.and().field("policyType").in(policyTypes);

        return criteria.build();
    }

    // The form's policyType value is passed on as an order type name here, in the same way the
    // post actors pass it.
    @SearcherContext(fieldId = "details.insurancePolicy", contextFields = {"insuranceCompany", "policyType"})
    public DTOCriteria filterPolicy(ActionContext context, EntityReferenceData insuranceCompany, String policyType) {
        // Branches on the document's entity type; each branch other than the order branch keeps
        // only policies whose step is still open: no delivered date, no received date, not
        // cancelled, or not renewed.
        if (ObjectChecker.areEqual(context.getEntityType(), "SIInsurancePolicyOrder"))
            return notProcessedPoliciesOfType(policyType, insuranceCompany);
        else if (ObjectChecker.areEqual(context.getEntityType(), "SIInsurancePolicyDelivery"))
            return DTOCriteriaBuilder.create().field("deliveredDate").isNull().build();
        else if (ObjectChecker.areEqual(context.getEntityType(), "SIInsurancePolicyReceipt"))
            if (ObjectChecker.isNotEmptyOrNull(insuranceCompany))
                return DTOCriteriaBuilder.create().field("receivedDate").isNull().and().field("insuranceCompany").equal(insuranceCompany.getId()).build();
            else
                return DTOCriteriaBuilder.create().field("receivedDate").isNull().build();
        else if (ObjectChecker.areEqual(context.getEntityType(), "SIInsurancePolicyCancellation"))
            return DTOCriteriaBuilder.create().field("cancelledFromDoc").isNull().build();
        else if (ObjectChecker.areEqual(context.getEntityType(), "SIInsurancePolicyRenewal"))
            return DTOCriteriaBuilder.create().field("renewed").equal(false)
                    .or().field("renewed").isNull()
                    .build();
        // Any other entity type gets null, including the value and period adjustments registered
        // on this class.
        return null;

    }

    // Builds one order line per policy by copying policy fields and adding looked-up values; the
    // "details" key is added even when the policy list is empty.
    private ListOfGenericValues createLineFromSIOrderInsurancePolice(ActionContext context, List<DTOSICustomerInsurancePolicy> insurancePolicies) {
        List<DTOSIInsurancePolicyOrderLine> details = new ArrayList<>();
        ListOfGenericValues values = new ListOfGenericValues();
        for (DTOSICustomerInsurancePolicy policy : insurancePolicies) {
            var line = new DTOSIInsurancePolicyOrderLine();
            line.setInsurancePolicy(policy.toRef());
            line.setCustomer(policy.getCustomer());
            line.setSalesOrder(policy.getSalesOrder());
            // Each line does a separate reference lookup for its sales order and another for its
            // car, so the number of lookups grows with the number of policies.
            line.setSalesOrderDate(fetchSalesOrderDate(context, policy.getSalesOrder()));
            line.setSubItem(policy.getCar());
            line.setChassis(policy.getChassis());
            line.setInsuredName(policy.getInsuredName());
            line.setInsuranceFor(policy.getInsuranceFor());
            line.setBank(policy.getBank());
            line.setPolicyValue(policy.getPolicyValue());
            line.setEffectiveStartDate(policy.getEffectiveStartDate());
            line.setExpiryDate(policy.getExpiryDate());
            line.setCarPrice(policy.getCarPrice());
            line.setInsuranceProgram(policy.getInsuranceProgram());
            line.setPolicyCategory(policy.getInsuranceCategory());
            // When the car does not resolve, engine number and plate number stay unset on that
            // line.
            DTOSubItem car = ActionContextUtils.getReference(context, policy.getCar());
            if (car != null) {
                line.setEngineNumber(car.getEngineNumber());
                line.setPlateNumber(car.getPlateNumber());
            }
            details.add(line);
        }
        // The lines are flattened with the "details" prefix, the same key they are stored under in
        // the returned values.
        FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
        values.addValue("details", flatLines);
        return values;

    }

    // Returns the sales order's value date, or null when the reference does not resolve to an
    // order.
    public static Date fetchSalesOrderDate(ActionContext context, EntityReferenceData salesOrderRef) {
        DTOSISalesOrder salesOrder = ActionContextUtils.getReference(context, salesOrderRef);
        return salesOrder == null ? null : salesOrder.getValueDate();
    }

    // The service client is looked up by name and cast. The orderType parameter receives the
    // form's policyType value and is passed to notProcessedPoliciesOfType.
    private List<DTOSICustomerInsurancePolicy> searchSIOrderSalesByCompany(ActionContext context, EntityReferenceData companyRef, String orderType) {
        SICustomerInsurancePolicyWS ws = (SICustomerInsurancePolicyWS) (ServiceUtility.getServiceClient("SICustomerInsurancePolicy"));
        return ws.listPageMatching(new ListPageMatchingRequest("SICustomerInsurancePolicy", notProcessedPoliciesOfType(orderType, companyRef))).getList();
    }

}
