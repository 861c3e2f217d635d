package com.alrito.common.utils.importer.parser;

import com.alrito.common.utils.importer.data.DataSet;

/** Reads the records of an import source. */
public interface DataParser {

	DataSet parse(ImportDataManager input, RecordImportHelper<?> helper);
}
