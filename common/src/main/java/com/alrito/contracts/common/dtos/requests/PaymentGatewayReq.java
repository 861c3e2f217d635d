package com.alrito.contracts.common.dtos.requests;

public class PaymentGatewayReq extends ServiceRequest {
    private String terminalID;
    private Object jsonRespFromGateway;
    private Object valueToPaid;

    public String getTerminalID() {
        return terminalID;
    }

    public Object getJsonRespFromGateway() {
        return jsonRespFromGateway;
    }

    public Object getValueToPaid() {
        return valueToPaid;
    }
}
