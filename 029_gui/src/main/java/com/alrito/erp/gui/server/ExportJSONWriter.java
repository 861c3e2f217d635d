/*
 * Contract for writing an export map to a JSON file, pretty-printed or not, with the helper
 * holding collected attachments.
 */
package com.alrito.erp.gui.server;

import com.alrito.contracts.common.dtos.GUIActionResult;

import java.util.Map;

public interface ExportJSONWriter {

    GUIActionResult writeJsonFile(boolean pretty, Map<String, Object> map, ExportHelperImpl exportHelper);

}
