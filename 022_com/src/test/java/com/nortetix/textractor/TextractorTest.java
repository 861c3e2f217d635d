package com.nortetix.textractor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.nortetix.core.FeedbackException;
import com.nortetix.fmkit.PluginBridge2;
import com.nortetix.fmkit.types.FMData;

class TextractorTest {
    @TempDir
    Path dir;

    private String extract(Path file, String... flags) throws Exception {
        Textractor plugin = new PluginBridge2().load(Textractor.class);
        return plugin.extractText(new FMData(file.toString()), flags).toString();
    }

    @Test
    void extractsTextByFormat() throws Exception {
        Path html = Files.writeString(dir.resolve("page.html"), "<html><body><p>Hello</p> <b>world</b></body></html>");
        assertEquals("Hello world", extract(html));
        Path lines = Files.writeString(dir.resolve("lines.htm"), "<p>Hello</p>\n<b>world</b>");
        assertEquals("Hello\nworld", extract(lines));
        Path rtf = Files.writeString(dir.resolve("notes.txt"), "{\\rtf1\\ansi Plain {\\b bold} text}");
        assertEquals("Plain bold text", extract(rtf).trim());

        Path xlsx = dir.resolve("book.xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(xlsx.toFile())) {
            XSSFSheet sheet = wb.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("name");
            sheet.getRow(0).createCell(1).setCellValue("town");
            sheet.createRow(1).createCell(0).setCellValue("name");
            sheet.getRow(1).createCell(1).setCellValue(3.0);
            wb.write(out);
        }
        assertEquals("name\ttown\rname\r", extract(xlsx));
        assertEquals("name town ", extract(xlsx, "index"));

        Path xls = dir.resolve("book.xls");
        try (HSSFWorkbook wb = new HSSFWorkbook(); OutputStream out = new FileOutputStream(xls.toFile())) {
            HSSFSheet sheet = wb.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("name");
            sheet.createRow(1).createCell(0).setCellValue(3.0);
            sheet.createRow(2).createCell(0).setCellValue("town");
            wb.write(out);
        }
        assertEquals("name\rtown\r", extract(xls));

        Path docx = dir.resolve("letter.docx");
        try (XWPFDocument doc = new XWPFDocument(); OutputStream out = new FileOutputStream(docx.toFile())) {
            doc.createParagraph().createRun().setText("Dear reader");
            doc.write(out);
        }
        assertEquals("Dear reader", extract(docx));

        Path pages = dir.resolve("memo.pages.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pages.toFile()))) {
            zip.putNextEntry(new ZipEntry("memo.pages/index.xml"));
            zip.write("<sl:document xmlns:sl='s' xmlns:sf='f'><sf:p>First</sf:p><sf:p>Second</sf:p></sl:document>".getBytes());
        }
        assertEquals("First\rSecond", extract(pages));

        Path numbers = Files.createDirectories(dir.resolve("sums.numbers"));
        Files.writeString(numbers.resolve("index.xml"),
                "<ls:document xmlns:ls='l' xmlns:sf='f' xmlns:sfa='a'><sf:ct sfa:s='Total'/><sf:n sf:v='42'/></ls:document>");
        assertEquals("Total\t42", extract(numbers));

        Files.createDirectories(dir.resolve("folder/sub"));
        assertEquals("sub", extract(dir.resolve("folder")));
    }

    @Test
    void unknownTypesGiveNothingAndBrokenFilesAreReported() throws Exception {
        Textractor plugin = new PluginBridge2().load(Textractor.class);
        Path bin = Files.write(dir.resolve("data.bin"), new byte[]{1, 2, 3});
        assertNull(plugin.extractText(new FMData(bin.toString()), null));
        Path missing = dir.resolve("gone.txt");
        assertThrows(FeedbackException.class, () -> plugin.extractText(new FMData(missing.toString()), null));
        assertEquals("01", plugin.extractFileMaker(new java.io.ByteArrayInputStream(new byte[]{0x6A, 0x6B}), null));
    }
}
