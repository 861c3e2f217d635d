/*
 * Carries a terminal id, the gateway's raw JSON reply and the amount to pay. There are getters
 * only, so each field reads null unless filled from outside this class.
 */
package com.alrito.contracts.common.dtos.requests;

import java.math.BigDecimal;

public class PaymentGatewayReq extends ServiceRequest {
    private String terminalID;
    private String jsonRespFromGateway;
    private BigDecimal valueToPaid;

    public String getTerminalID() {
        return terminalID;
    }

    public String getJsonRespFromGateway() {
        return jsonRespFromGateway;
    }

    public BigDecimal getValueToPaid() {
        return valueToPaid;
    }
}
