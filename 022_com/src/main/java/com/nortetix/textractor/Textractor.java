/*
 * Extracts plain text from a field value or a file. The public entry point resolves flags and an
 * input stream, then `_extractText` picks an extractor from the lowercased file name, the MIME
 * type and a peek at the first bytes. Most extractors read the whole stream into a String wrapped
 * in a StringReader, while plain text comes back as an InputStreamReader over the live stream.
 * Directory bundles arrive as DirectoryInsteadOfFileException and are handled by suffix or turned
 * into a listing of names. The stream must support mark/reset, because the preamble peek and the
 * zip probe both rewind it before the chosen extractor reads.
 */
package com.nortetix.textractor;

import com.nortetix.core.FeedbackException;
import com.nortetix.fmkit.DirectoryInsteadOfFileException;
import com.nortetix.fmkit.PluginContext;
import com.nortetix.fmkit.PluginUtils;
import com.nortetix.fmkit.QuadChar;
import com.nortetix.fmkit.RegisterablePlugin;
import com.nortetix.fmkit.VersionInfo;
import com.nortetix.fmkit.types.FMData;
import com.nortetix.fmkit.types.FMText;
import com.nortetix.fmkit.types.InputStreamInfo;
import com.rtfparserkit.converter.text.StreamTextConverter;
import com.rtfparserkit.parser.RtfStreamSource;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.textmining.extraction.word.WordTextExtractorFactory;

public class Textractor extends RegisterablePlugin {
    private static final Logger log = Logger.getLogger(Textractor.class.getName());

    /**
     * Serves as a bare flag name and also as the property key that `extractExcel` tests with
     * containsKey, so any value under this key turns on index mode.
     */
    public static final String FLAG_INDEX = "index";

    private static final VersionInfo VERSION_INFO = new VersionInfo((byte) 1, (byte) 1, "1.674", "1/1/2009");
    /**
     * Column separator for Excel output; row separators are '\r'.
     */
    private static final char TAB_CHAR = '\t';

    @Override
    public QuadChar getShortId() {
        return new QuadChar("Txtr");
    }

    @Override
    public String getName() {
        return "360Works Textractor";
    }

    @Override
    public String getHelpText() {
        return "Extracts plain text from many document formats";
    }

    @Override
    public VersionInfo getVersion() {
        return VERSION_INFO;
    }

    @Override
    public short getStoreNumber() {
        return 22;
    }

    /**
     * Extracts text from a FileMaker field.
     * If there is more than one flag, each flag must be separated by a '+' character,
     * using the concatenateTextWithPlus call.
     *
     * @return the converted text
     */
    public FMText extractText(FMData arguments, String[] requestedFlags) throws IOException, FeedbackException {
        // a single argument without '=' is treated as a '+'-separated list of flags
        if (requestedFlags != null && requestedFlags.length == 1 && requestedFlags[0] != null
                && requestedFlags[0].indexOf('=') == -1) {
            // For example, the single argument "index + foo" becomes ["index", "foo"]. An argument
            // such as "extension=pdf" contains '=', so it is left as one key/value entry.
            requestedFlags = requestedFlags[0].split("\\s*\\+\\s*");
        }
        Properties args = PluginUtils.convertKeyValuesToMap(requestedFlags);
        PluginUtils.clearZeroLengthStrings(args);

        // A bare "index" token in the list is copied into the properties below, so later code only
        // needs to look at `args`.
        List flagList = requestedFlags == null || requestedFlags.length == 0 ? Collections.EMPTY_LIST : Arrays.asList(requestedFlags);
        boolean indexFlag = flagList.contains(FLAG_INDEX);
        if (indexFlag) {
            args.setProperty(FLAG_INDEX, "true");
        }
        String extension = args.getProperty("extension");
        PluginContext context = getContext();
        // A null argument, or one with no string data, yields null rather than an error.
        if (arguments == null || arguments.getStringData(context) == null) {
            return null;
        }

        try {
            try {
                InputStreamInfo info = PluginUtils.getInputStreamInfo(arguments, context);
                String mimeType = info.getContentType();
                String fileName = info.getName();
                if (null == fileName) {
                    fileName = arguments.getStringData(context);
                }

                // An explicit extension overrides both the name and the MIME type. For example,
                // extension "xlsx" turns "data" into "data.xlsx" with mimeType "xlsx", so
                // selection then relies on the name suffix alone.
                if (extension != null && extension.length() != 0) {
                    fileName = fileName + "." + extension;
                    mimeType = extension;
                }
                // Wrapping in BufferedInputStream provides the mark/reset support that
                // `_extractText` and `isGzipStream` depend on.
                BufferedInputStream bis = new BufferedInputStream(info.getStream());

                try {
                    Reader extractedText = _extractText(fileName, mimeType, bis, args);
                    return extractedText == null ? null : new FMText(context, extractedText);
                }
                finally {
                    bis.close();
                }
            }
            catch(DirectoryInsteadOfFileException dife) {
                // Bundles are dispatched by the directory's name suffix; any other directory
                // yields a carriage-return-separated list of its entry names.
                File directoryBundle = dife.getFile();
                if(directoryBundle.getName().endsWith(".pages")) {
                    return new FMText(context, new StringReader(new PagesExtractor().extractPagesDirectoryBundle(directoryBundle, args)));
                } else if(directoryBundle.getName().endsWith(".numbers")) {
                    return new FMText(context, new StringReader(new NumbersExtractor().extractNumbersDirectoryBundle(directoryBundle, args)));
                } else {
                    return fileList(directoryBundle, args);
                }
            }
        }
        catch (IOException e) {
            // Only IOException is converted here; the RuntimeExceptions thrown by the RTF and Word
            // extractors propagate unchanged.
            String message = "Could not extract text from '" + arguments.getStringData(context) + "': " + e.getMessage();
            log.log(Level.WARNING, message, e);
            throw new FeedbackException(message);
        }
    }

    private FMText fileList(File directory, Properties args) {
        // The filter accepts every entry, so the result is the same as an unfiltered listFiles, in
        // whatever order the file system returns.
        File[] files = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return true;
            }
        });
        // listFiles returns null when the path is not a readable directory, and that null is
        // passed back to the caller.
        if (files == null) {
            return null;
        }

        // The initial capacity assumes about 32 characters per name. Names are joined with '\r'
        // and there is no trailing separator.
        StringBuffer sb = new StringBuffer(files.length * 32);
        for (int i = 0; i < files.length; i++) {
            File file = files[i];

            if (sb.length() != 0) {
                sb.append('\r');
            }
            sb.append(file.getName());
        }
        return new FMText(getContext(), sb.toString());
    }

    Reader _extractText(String fileName, String mimeType, BufferedInputStream bis, Properties args) throws IOException, FeedbackException {
        log.log(Level.INFO, "Extracting text from file named " + fileName + " / mimetype " + mimeType + " with flags '" + args + "'");
        // Lowercasing makes every suffix test below case-insensitive; the MIME type is compared as
        // given.
        fileName = fileName.toLowerCase();


        int capacity = 256;

        byte[] buffy = new byte[capacity];
        // The read limit is one byte more than the peek, so reset() can rewind after reading up to
        // 256 bytes and the chosen extractor then sees the whole stream.
        bis.mark(capacity + 1);
        int freshness = bis.read(buffy);
        bis.reset();

        // an empty stream yields -1 bytes read
        String preamble = new String(buffy, 0, Math.max(freshness, 0));

        // The preamble is decoded with the platform charset, which is enough for the ASCII RTF
        // header. RTF content under any other name is forced onto the ".rtf" branch.
        if (preamble.startsWith("{\\rtf1") && !fileName.endsWith(".rtf")) {
            fileName = fileName + ".rtf";
        }
        Reader reader;
        // The checks run in order and the first match wins. "pdf" has no leading dot here, so any
        // name ending in those letters matches. ".doc" does not match "x.docx", so the later
        // ".docx" branch stays reachable.
        if (fileName.endsWith("pdf") || "application/pdf".equals(mimeType)) {
            reader = extractPDFUsingPdfTextStream(bis, args);
        } else if (fileName.endsWith(".doc")) {
            reader = new StringReader(extractWord(bis, args));
        } else if (fileName.endsWith(".rtf")) {
            reader = new StringReader(extractRtf(bis, args));
        } else if (fileName.endsWith(".html") || fileName.endsWith(".htm") || "text/html".equals(mimeType)) {
            reader = new StringReader(extractHtml(bis, args));
        } else if (fileName.endsWith(".xls")) {
            // A ".xls" name whose content opens as a zip with entries goes to the xlsx extractor;
            // otherwise the stream is parsed as a binary workbook.
            if (isGzipStream(bis)) {
                Excel2007Extractor excel2007Extractor = new Excel2007Extractor();
                reader = new StringReader(excel2007Extractor.extract(bis, args));
            } else {
                reader = new StringReader(extractExcel(bis, args));
            }
        } else if (fileName.endsWith(".fp7")) {
            reader = new StringReader(extractFileMaker(bis, args));
        } else if (fileName.endsWith(".docx")) {
            DocxExtractor docx = new DocxExtractor();
            reader =  new StringReader(docx.extract(bis, args));
        } else if (fileName.endsWith(".xlsx")) {
            Excel2007Extractor xlsx = new Excel2007Extractor();
            reader = new StringReader(xlsx.extract(bis, args));
        } else if (fileName.endsWith(".pages.zip")) {
            reader = new StringReader(new PagesExtractor().extractZippedDocument(bis, args));
        } else if (fileName.endsWith(".numbers.zip")) {
            reader = new StringReader(new NumbersExtractor().extractZippedDocument(bis, args));
        } else if (isImage(fileName) && QuadChar.forFilename(fileName) == QuadChar.ImageJPEG) {
            if (QuadChar.forFilename(fileName) == QuadChar.ImageJPEG) {
                reader = new StringReader(new ImageExtractor().extract(bis, args));
            } else {
                reader = null;
            }
        } else if (fileName.endsWith(".txt") || fileName.endsWith(".csv") || fileName.endsWith(".tab") || (mimeType != null && mimeType.startsWith("text/"))) {
            // This is the only branch that hands back the live stream rather than a fully read
            // String, so the stream must stay open until the reader is consumed.
            reader = new InputStreamReader(bis);
        } else {
            log.warning("Unknown document type '" + fileName + "'");
            // Unknown types are logged and yield null; nothing has been read past the rewound
            // preamble.
            return null;
        }

        return reader;
    }

    /**
     * Reports whether the stream parses as a zip archive with at least one entry, then rewinds to
     * the mark so the caller can read from the start.
     */
    private boolean isGzipStream(BufferedInputStream bis) throws IOException {
        if (bis.markSupported()) {
            bis.mark(1024);
        }
        //Need to check if InputStream is zip-stream
        ZipInputStream zis = new ZipInputStream(bis);
        ZipEntry zipEntry = zis.getNextEntry();
        //If there are entries in the ZIP stream it must be Excel2007+
        boolean isEntry = (zipEntry != null);
        //Put the reader back at the beginning
        bis.reset();
        return isEntry;
    }


    private Reader extractPDFUsingPdfTextStream(InputStream bis, Properties args) throws IOException {
        throw new AbstractMethodError("Not Implemented");
    }

    /**
     * Reads to the end of the stream and XORs each byte with 90, producing one char per byte; no
     * charset decoding is applied.
     */
    public String extractFileMaker(InputStream input, Properties args) throws IOException {
        log.log(Level.FINEST, "flagSet: {0}", args);
        StringBuffer s = new StringBuffer();
        int eachByte;
        while ((eachByte = input.read()) != -1) {
            char eachChar = (char) (eachByte ^ 90);
            s.append(eachChar);
        }
        return s.toString();
    }


    public boolean isImage(String stringInput) {
        return QuadChar.forFilename(stringInput).isImage();
    }

    /**
     * Only cells of type STRING contribute to the output. In index mode the result is each
     * distinct non-empty string once, followed by a space, in HashSet order. Otherwise rows become
     * tab-separated lines ending in '\r'; for example, a row holding "a", a number and "b" gives
     * "a\tb\r".
     */
    public String extractExcel(InputStream in, Properties args) throws IOException {
        boolean index = args.containsKey(FLAG_INDEX);

        HashSet uniqueValues = new HashSet();
        StringBuffer out = new StringBuffer();

        HSSFWorkbook wb = new HSSFWorkbook(in);
        int sheetCount = wb.getNumberOfSheets();

        // Sums each unique value's length plus one for its trailing space, so the index buffer
        // below is presized exactly.
        int index_len = 0; //used for holding the total length of all unique string values in an index.
        int blankCount = 0;
        // do a row-by-row read, so we can inject new lines
        for (int i = 0; i < sheetCount; i++) {
            HSSFSheet sheet = wb.getSheetAt(i);

            for (Iterator rowNum = sheet.iterator(); rowNum.hasNext();) {
                HSSFRow row = (HSSFRow) rowNum.next();
                if (row == null) {
                    // terminate if we get too many empty rows (since by definition, we don't know the bounding box)
                    if (blankCount++ > 32) {
                        break;
                    }
                    // leave a single line break for the first blank row
                    if (blankCount == 1) {
                        out.append("\r");
                    }
                    continue;
                }
                // a row with content resets the blank row count
                blankCount = 0;

                // iterate over the cell.
                for (short colNum = 0, colLimit = row.getLastCellNum(); colNum < colLimit; colNum++) {
                    HSSFCell cell = row.getCell(colNum);

                    // not interested in anything but strings
                    if (cell == null || cell.getCellType() != CellType.STRING) {
                        continue;
                    }
                    String stringCellValue = cell.getRichStringCellValue().getString();
                    if (stringCellValue != null && stringCellValue.length() > 0) {
                        if (index) {
                            if (uniqueValues.add(stringCellValue)) {
                                //stringCellValue was not previously in uniqueValues, so stringValue is unique!
                                index_len += stringCellValue.length();
                                index_len++; //an extra character for the space at the end of the value
                            }
                        } else {
                            out.append(stringCellValue).append(TAB_CHAR);
                        }
                    } else {
                        // an empty excel cell - insert a tab if we're not indexing
                        if (!index) {
                            // An empty string cell keeps its column position with a tab, but
                            // non-string cells are skipped entirely and add no tab.
                            out.append(TAB_CHAR);
                        }
                    }
                }
                // terminate the row with an appropriate line break
                // don't do this is we're indexing!
                if (!index && out.length() > 0 && out.charAt(out.length() - 1) != '\r') {
                    if (out.charAt(out.length() - 1) == TAB_CHAR) {
                        out.deleteCharAt(out.length() - 1);
                    }
                    out.append("\r");
                }
            }
        }
        if (index) {
            StringBuffer uniqueValuesAsStringBuffer = new StringBuffer(index_len);
            for (Iterator iterator = uniqueValues.iterator(); iterator.hasNext(); ) {
                String stringValue = (String) iterator.next();
                uniqueValuesAsStringBuffer.append(stringValue).append(' ');
            }
            return uniqueValuesAsStringBuffer.toString();
        } else {
            return out.toString();
        }
    }

    public String extractHtml(InputStream input, Properties args) throws IOException {
        log.log(Level.FINEST, "flagSet: {0}", args);
        // Lines are read with the platform charset and rejoined with '\n'.
        StringBuffer originaldata = getStreamContents(input);
        // let's strip out tags
        Pattern p = Pattern.compile("<[^>]*>", Pattern.MULTILINE);
        return p.matcher(originaldata).replaceAll("");
    }

    public String extractRtf(InputStream input, Properties args) {
        StreamTextConverter streamTextConverter = new StreamTextConverter();
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The converter writes UTF-8 bytes, which are decoded with the same charset. An
            // IOException is rethrown unchecked, so it bypasses the FeedbackException wrapping in
            // `extractText`.
            streamTextConverter.convert(new RtfStreamSource(input), outputStream, "UTF-8");
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException("Unable to read RTF data", e);
        }
    }

    public String extractWord(InputStream input, Properties args) throws IOException {
        log.log(Level.FINEST, "flagSet: {0}", args);
        try {
            WordTextExtractorFactory factory = new WordTextExtractorFactory();
            // The text is trimmed first; then the listed control characters are removed anywhere
            // in it. Any failure is rethrown as a RuntimeException.
            String result = factory.textExtractor(input).getText().trim();
            return result.replaceAll("[\\x03\\x04\\x07\\x08\\x0B]", "");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    private StringBuffer getStreamContents(InputStream bis) throws IOException {
        StringBuffer fileData = new StringBuffer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
        String readData;
        // readLine strips terminators, so lines are joined with '\n' again.
        // Decoding uses the platform charset.
        while ((readData = reader.readLine()) != null) {
            // readLine treats "\r\n", "\r" and "\n" alike, so "a\r\nb\n" becomes "a\nb", with no
            // trailing newline.
            if (fileData.length() != 0) {
                fileData.append('\n');
            }
            fileData.append(readData);
        }
        return fileData;
    }

    /**
     * Useful for testing outside the environment of FileMaker.
     */
    Reader extractText(File f, Properties args) throws IOException, FeedbackException {
        log.log(Level.FINEST, "flagSet: {0}", args);
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f));
        Reader reader = null;
        try {
            // A null MIME type means selection depends only on the file name and the preamble.
            reader = _extractText(f.getName().toLowerCase(), null, bis, args);
            return reader;
        } finally {
            // An InputStreamReader still reads from the open stream, so only that result leaves it
            // open for the caller to close through the reader. A null or String-backed result
            // closes the stream here.
            if (!(reader instanceof InputStreamReader)) {
                bis.close();
            }
        }
    }
}
