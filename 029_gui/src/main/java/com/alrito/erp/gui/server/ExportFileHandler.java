/*
 * Contract for turning exported records into a file and returning the action result.
 */
package com.alrito.erp.gui.server;

import com.alrito.contracts.common.dtos.GUIActionResult;

public interface ExportFileHandler {

	public GUIActionResult addExportFile(String fileName, String fileExtension, String recordsToExport);

}
