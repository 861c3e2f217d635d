package com.alrito.contracts.common.services;

public interface DocumentTermWS {

}
