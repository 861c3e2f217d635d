package com.alrito.common.utils.importer.parser;

public class ImporterSupportedFormats {
}
