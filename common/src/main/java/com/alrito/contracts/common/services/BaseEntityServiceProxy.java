package com.alrito.contracts.common.services;

public class BaseEntityServiceProxy<T, R> {

}
