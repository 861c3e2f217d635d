package com.alrito.contracts.common.services;

import com.alrito.contracts.common.dtos.requests.SendRequest;

public interface ModuleWS {

    Object readConfiguration(SendRequest<String> arg0);
}
