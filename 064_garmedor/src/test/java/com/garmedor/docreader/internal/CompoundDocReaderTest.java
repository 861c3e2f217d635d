package com.garmedor.docreader.internal;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

class CompoundDocReaderTest {

	@Test
	void extractsTheTextOfAnOfficeDocumentAndFailsOnBrokenOnes() throws IOException {
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		try (HSSFWorkbook workbook = new HSSFWorkbook()) {
			workbook.createSheet("Budget").createRow(0).createCell(0).setCellValue("Quarterly travel costs");
			workbook.write(xls);
		}
		CompoundDocReader reader = new CompoundDocReader();
		String text = reader.extractText(new ByteArrayInputStream(xls.toByteArray()));
		assertTrue(text.contains("Budget") && text.contains("Quarterly travel costs"), text);

		byte[] broken = xls.toByteArray();
		java.util.Arrays.fill(broken, 512, broken.length, (byte) 0x7F);
		assertThrows(IOException.class, () -> reader.extractText(new ByteArrayInputStream(broken)));
	}
}
