package com.alrito.common.utils.importer.parser;

public interface RecordImportHelper {
}
