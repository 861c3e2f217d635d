package com.alrito.contracts.common.dtos.requests;

public class PutRequest extends ServiceRequest {

}
