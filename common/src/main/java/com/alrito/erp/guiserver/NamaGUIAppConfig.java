package com.alrito.erp.guiserver;

public class NamaGUIAppConfig {
}
