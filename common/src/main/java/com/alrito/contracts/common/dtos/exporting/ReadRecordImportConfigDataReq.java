package com.alrito.contracts.common.dtos.exporting;

public class ReadRecordImportConfigDataReq {
}
