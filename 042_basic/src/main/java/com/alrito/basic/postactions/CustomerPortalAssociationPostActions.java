/*
 * Supplies searcher filters for the customer pickers on a customer portal association, based on
 * the portal configuration chosen on the same record. Each filter builds a request from that
 * configuration and the current entity id, asks the customer portal service which customer ids are
 * already in use, and turns them into an "id not in" criteria. With no configuration or no ids, no
 * filter is returned. The associated-customer picker also excludes associated ids unless the
 * configuration allows multiple primary customers.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.basic.services.CustomerPortalWS;
import com.alrito.contracts.common.dtos.requests.DTOCustomerPortalAssociatedCustomersRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOCustomerPortalConfiguration;

import java.util.HashSet;
import java.util.Set;

@ActionsClass(entityTypes = { "CustomerPortalAssociation" })
public class CustomerPortalAssociationPostActions {

    // Hides customers already used as primary; when multiple primaries are not allowed, associated ones are hidden too
    @SearcherContext(fieldId = "details.associatedCustomer", contextFields = {"customerPortalConfiguration"})
    public DTOCriteria filterAssociatedCustomer(ActionContext context, EntityReferenceData configurationRef) {
        // With no configuration selected there is nothing to query, so the picker stays
        // unfiltered.
        if (ObjectChecker.isEmptyOrNull(configurationRef)) {
            return null;
        }

        DTOCustomerPortalAssociatedCustomersRequest request = createRequest(context, configurationRef);
        CustomerPortalWS ws = customerPortalWS();
        // The returned list is copied into a mutable set so associated ids can be merged in
        // without duplicates.
        Set<String> existing = new HashSet<>(ws.fetchCustomerPortalPrimaryCustomerIds(new SendRequest(request)).getList());
        // A null or false flag counts as not allowed, and associated ids are added as well. For
        // example, primaries {A} and associated {B} give a filter hiding both A and B.
        if (!isMultiplePrimaryCustomersAllowed(context, configurationRef)) {
            existing.addAll(ws.fetchCustomerPortalAssociatedCustomerIds(new SendRequest(request)).getList());
        }

        return hideCustomers(existing);
    }

    @SearcherContext(fieldId = "primaryCustomer", contextFields = {"customerPortalConfiguration"})
    public DTOCriteria filterHeaderPrimaryCustomer(ActionContext context, EntityReferenceData configurationRef) {
        return filterPrimaryCustomer(context, configurationRef);
    }

    @SearcherContext(fieldId = "details.primaryCustomer", contextFields = {"customerPortalConfiguration"})
    public DTOCriteria filterLinePrimaryCustomer(ActionContext context, EntityReferenceData configurationRef) {
        return filterPrimaryCustomer(context, configurationRef);
    }


    // Shared by the header and line primary-customer pickers. It hides only customers that are
    // already associated, not those that are already primary.
    private DTOCriteria filterPrimaryCustomer(ActionContext context, EntityReferenceData configurationRef) {
        if (ObjectChecker.isEmptyOrNull(configurationRef)) {
            return null;
        }

        DTOCustomerPortalAssociatedCustomersRequest request = createRequest(context, configurationRef);
        return hideCustomers(new HashSet<>(customerPortalWS().fetchCustomerPortalAssociatedCustomerIds(new SendRequest(request)).getList()));
    }

    private static boolean isMultiplePrimaryCustomersAllowed(ActionContext context, EntityReferenceData configurationRef) {
        DTOCustomerPortalConfiguration config = ActionContextUtils.getReference(context, configurationRef);
        // Boolean.TRUE.equals treats a null flag the same as false.
        return Boolean.TRUE.equals(config.getAllowMultiplePrimaryCustomers());
    }

    private static DTOCustomerPortalAssociatedCustomersRequest createRequest(ActionContext context, EntityReferenceData configurationRef) {
        // Pairs the selected configuration with the id of the record being edited.
        return new DTOCustomerPortalAssociatedCustomersRequest(configurationRef, context.getEntityId());
    }

    private static CustomerPortalWS customerPortalWS() {
        return ServiceUtility.getUtilityServiceClient(CustomerPortalWS.class);
    }

    private static DTOCriteria hideCustomers(Set<String> existing) {
        // Returning null instead of an empty notIn list leaves the picker without any restriction.
        if (ObjectChecker.isEmptyOrNull(existing)) {
            return null;
        }
        return DTOCriteriaBuilder.create().field("id").notIn(existing).build();
    }

}
