package com.alrito.contracts.common.services.base;

public interface EntityService {
}
