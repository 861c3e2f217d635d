package com.alrito.contracts.common.dtos.requests;

/** Asks to store a value (such as a layout file) on the server. */
public class PutRequest<T> extends SendRequest<T> {

}
