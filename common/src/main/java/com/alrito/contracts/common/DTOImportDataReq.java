package com.alrito.contracts.common;

public class DTOImportDataReq {
}
