package com.alrito.common;

public class ServiceResponse {
}
