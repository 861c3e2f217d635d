package com.alrito.erp.apps.common;

import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.guiserver.ServiceUtility;

/**
 * The ERP connection context handed to {@link CommonCustomerAppsUtil}: the ERP server address and
 * the caller's API key.
 */
public class ErpConnection {

    private final String serverAddress;
    private final String apiKey;

    public ErpConnection(String serverAddress, String apiKey) {
        this.serverAddress = serverAddress;
        this.apiKey = apiKey;
    }

    /** A client for a utility web service of the given class. */
    public <W> W utilityWs(Class<W> wsClass) {
        return ServiceUtility.getUtilityServiceClient(wsClass, serverAddress);
    }

    /** A client for an entity web service, addressed by its entity type. */
    public <S> S entityWs(String entityType) {
        return (S) ServiceUtility.getServiceClient(entityType, serverAddress);
    }

    /** Stamps the caller's API key on the request. */
    public <R extends ServiceRequest> R auth(R request) {
        request.setApiKey(apiKey);
        return request;
    }
}
