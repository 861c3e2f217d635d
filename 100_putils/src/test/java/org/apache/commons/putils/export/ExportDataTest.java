/*
 * Checks ExportData. Two rows are written under header keys to an Excel sheet with aliases and to
 * a PDF. addDownloadHead is checked to set a Content-Disposition header whose file name is carried
 * as GBK bytes.
 */
package org.apache.commons.putils.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

class ExportDataTest {

	private final Set<String> head = new LinkedHashSet<>(Arrays.asList("name", "qty"));
	/**
	 * The second row has no qty, to show how a missing value is written.
	 */
	private final List<Map> rows = Arrays.asList(Map.of("name", "bolt", "qty", 12), Map.of("name", "nut"));

	@Test
	void rowsExportToAnExcelSheetUnderTheirAliases() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Only "name" has an alias, so the qty column keeps its key as its title.
		ExportData.exportToExcel(head, rows, Map.of("name", "Item"), out);
		try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
			HSSFSheet sheet = book.getSheetAt(0);
			assertEquals("Item", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("qty", sheet.getRow(0).getCell(1).getStringCellValue());
			assertEquals("bolt", sheet.getRow(1).getCell(0).getStringCellValue());
			// The number 12 is stored as the text "12".
			assertEquals("12", sheet.getRow(1).getCell(1).getStringCellValue());
			// The missing qty becomes an empty string cell, not an absent one.
			assertEquals("", sheet.getRow(2).getCell(1).getStringCellValue());
		}
	}

	@Test
	void rowsExportToAPdfTable() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Passing null for the aliases map must still produce a document.
		ExportData.exportToPdf(head, rows, null, out);
		// A PDF file begins with the bytes "%PDF-".
		assertTrue(new String(out.toByteArray(), 0, 5).startsWith("%PDF-"));
	}

	@Test
	void downloadHeadNamesTheFileInGbkBytes() {
		Map<String, String> headers = new java.util.HashMap<>();
		// A proxy response records every addHeader call in headers; every other method returns
		// null.
		javax.servlet.http.HttpServletResponse response = (javax.servlet.http.HttpServletResponse) java.lang.reflect.Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { javax.servlet.http.HttpServletResponse.class }, (proxy, method, args) -> {
					if (method.getName().equals("addHeader")) headers.put((String) args[0], (String) args[1]);
					return null;
				});
		ExportData.addDownloadHead(response, "\u8868.xls");
		// Each GBK byte of the Chinese name appears as one Latin-1 character, so the two bytes
		// show up as two characters.
		assertEquals("attachment;filename=\u00b1\u00ed.xls", headers.get("Content-Disposition"));
	}
}
