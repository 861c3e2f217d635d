package org.apache.commons.putils.poi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelExportTest {

	private static void assertTitleHeadersAndRow(InputStream xls) throws Exception {
		try (HSSFWorkbook wb = new HSSFWorkbook(xls)) {
			HSSFSheet sheet = wb.getSheet("report");
			assertEquals("People", sheet.getRow(0).getCell(1).getStringCellValue());
			assertEquals("name", sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals("age", sheet.getRow(1).getCell(1).getStringCellValue());
			assertEquals("Tom", sheet.getRow(2).getCell(0).getStringCellValue());
			assertEquals("18", sheet.getRow(2).getCell(1).getStringCellValue());
		}
	}

	@Test
	void theTitleStaysAboveTheHeadersAndRows(@TempDir Path root) throws Exception {
		String[] heads = { "name", "age" };
		ExcelExport export = new ExcelExport(List.of("Tom$name#,18$age"));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ServletOutputStream out = new ServletOutputStream() {
			public void write(int b) { bytes.write(b); }
			public boolean isReady() { return true; }
			public void setWriteListener(WriteListener listener) {}
		};
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(HttpServletResponse.class.getClassLoader(),
				new Class<?>[] { HttpServletResponse.class }, (p, m, a) -> m.getName().equals("getOutputStream") ? out : null);
		export.generateExcelDynamicTemplate(response, "people", "People", heads, "Free");
		assertTitleHeadersAndRow(new ByteArrayInputStream(bytes.toByteArray()));

		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getRealPath") ? root.toString() : null);
		export.generateExcelFileDynamicTemplate(request, "people", "People", heads, "Template");
		try (InputStream in = Files.newInputStream(root.resolve("impTempErrorFiles").resolve("people.xls"))) {
			assertTitleHeadersAndRow(in);
		}
	}
}
