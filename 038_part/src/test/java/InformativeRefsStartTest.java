import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InformativeRefsStartTest {

	private static void row(XSSFSheet sheet, int index, String... values) {
		XSSFRow row = sheet.createRow(index);
		for (int i = 0; i < values.length; i++) {
			row.createCell(i).setCellValue(values[i]);
		}
	}

	private static String read(String prefix) throws Exception {
		return read(prefix, "refs-check");
	}

	private static String read(String prefix, String book) throws Exception {
		File[] found = new File(".").listFiles((d, n) -> n.startsWith(prefix + "_" + book + "_"));
		return Files.readString(found[0].toPath());
	}

	/** One run a JVM: the Relationship tab's row count is kept between runs. */
	@BeforeEach
	void newRun() {
		InformativeRefsStart.rows = 0;
	}

	@Test
	void validatesGeneralAndRelationshipTabs(@TempDir Path dir) throws Exception {
		File xlsx = dir.resolve("refs-check.xlsx").toFile();
		try (XSSFWorkbook wb = new XSSFWorkbook()) {
			XSSFSheet general = wb.createSheet("General");
			String[] b = { "Name", "Version", "Ref", "1.0.0", "https://example.org/ref", "1.1", "Summary", "Audience",
					"Yes", "Author", "Document", "2020-01-01", "not a url", "Developer", "Comments", "Contact", "", "" };
			for (int i = 0; i < b.length; i++) {
				row(general, i, "Field " + i, b[i]);
			}
			XSSFSheet rel = wb.createSheet("Relationship");
			row(rel, 0, "Relationships");
			row(rel, 1, "Framework Element");
			row(rel, 2, "ID.AM-1", "Physical devices and systems within the organization are inventoried", "Functional", "subset of", "Doc 1", "Descriptor", "Y", "ID.AM-1:G1");
			row(rel, 3, "XX.YY-9", "Unknown", "Bogus", "not related to", "Doc 2", "", "Yes", "XX:G2");
			try (FileOutputStream out = new FileOutputStream(xlsx)) {
				wb.write(out);
			}
		}

		InformativeRefsStart.main(new String[] { xlsx.getPath() });

		String complete = read("CompleteValidationReport");
		assertTrue(complete.contains("PASS - Section 2.1.2 - (B4)"));
		assertTrue(complete.contains("ERROR - Section 2.1.11 - (B11) - Invalid Reference Document URL"));
		assertTrue(complete.contains("WARNING - Section 2.1.15 - (B17)"));
		assertTrue(complete.contains("PASS - Section 2.2.1 - (A3)"));
		assertTrue(complete.contains("ERROR - Section 2.2.1 - (A4)"));
		assertTrue(complete.contains("PASS - Section 2.2.2 - (B3)"));
		assertTrue(complete.contains("ERROR - Section 2.2.2 - (B4)"));
		assertTrue(complete.contains("ERROR - Section 2.2.3 - (C4) - Framework Element: XX.YY-9 - Invalid rationale value"));
		assertTrue(complete.contains("ERROR - Section 2.2.4 - (D4)"));
		assertTrue(complete.contains("WARNING - Section 2.2.7 - (G4)"));
		assertTrue(complete.contains("PASS - Section 2.2.8 - (H3)"));
		assertTrue(complete.contains("ERROR - Section 2.2.8 - (H4)"));
		String errors = read("ErrorFileResults");
		assertTrue(errors.contains("ERROR - Section 2.2.1 - (A4)"));
		assertFalse(errors.contains("PASS - Section 2.2.1 - (A3)"));
	}

	@Test
	void untypedCellsAndMissingValuesAreReportedWithoutStoppingTheRun(@TempDir Path dir) throws Exception {
		File xlsx = dir.resolve("refs-blank.xlsx").toFile();
		try (XSSFWorkbook wb = new XSSFWorkbook()) {
			XSSFSheet general = wb.createSheet("General");
			String[] b = { "Name", "Version", "Ref", "1-0-0", "https://example.org/ref", "1.1", "Summary", "Audience",
					"Yes", "Author", "Document", "2020-01-01", "https://example.org/doc", "Developer", "Comments", "Contact" };
			for (int i = 0; i < b.length; i++) {
				row(general, i, "Field " + i, b[i]);
			}
			// the optional Dependency/Requirement and Citations values were never typed
			row(general, 16, "Field 16");
			row(general, 17, "Field 17");
			XSSFSheet rel = wb.createSheet("Relationship");
			row(rel, 0, "Relationships");
			row(rel, 1, "Framework Element");
			row(rel, 2, "ID.AM-1", "Physical devices and systems within the organization are inventoried", "Functional", "", "Doc 1", "Descriptor", "Y", "ID.AM-1:G1");
			try (FileOutputStream out = new FileOutputStream(xlsx)) {
				wb.write(out);
			}
		}

		InformativeRefsStart.main(new String[] { xlsx.getPath() });

		String errors = read("ErrorFileResults", "refs-blank");
		assertTrue(errors.contains("ERROR - Section 2.1.2 - (B4) - Reference Version value is malformed"));
		assertTrue(errors.contains("WARNING - Section 2.1.15 - (B17)"));
		assertTrue(errors.contains("WARNING - Section 2.1.16 - (B18)"));
		assertTrue(errors.contains("ERROR - Section 2.2.4 - (D3) - Framework Element: ID.AM-1 Row Number: 3 - Relationship Element missing"));
		assertTrue(errors.contains("ERROR - Section 2.2.5 - (E3) - Framework Element: ID.AM-1 Row Number: 3 - Missing other required column values"));
	}
}
