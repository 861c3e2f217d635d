package com.alrito.erp.guiserver;

public class ServiceUtility {
}
