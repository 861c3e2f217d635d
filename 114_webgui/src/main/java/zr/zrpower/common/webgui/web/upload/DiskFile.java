package zr.zrpower.common.webgui.web.upload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

/**
 * An implementation of UploadFile that stores info about a file that has been
 * uploaded by a user in a multipart form submission.
 */
public class DiskFile implements UploadFile {

    /** serverside path to file */
    protected String filePath;
    /** content type of file */
    protected String contentType;
    /** size of file in bytes */
    protected int fileSize;
    /** name of file */
    protected String fileName;

    /**
     * Constructor
     * @param filePath path to file
     */
    public DiskFile(String filePath) {
        this.filePath = filePath;
    }

    public byte[] getFileData() throws FileNotFoundException, IOException {
        byte bytes[] = new byte[getFileSize()];
        FileInputStream is = new FileInputStream(filePath);
        is.read(bytes);
        is.close();
        return bytes;
    }

    public byte[] getFileData(int bufSize) throws FileNotFoundException, IOException {
        boolean stateFlag = MultipartRequestWrapper.stateFlag;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream is = new FileInputStream(filePath);
        int len = 0;
        int count = 0;
        byte buf[] = new byte[bufSize];
        do {
            count = is.read(buf, 0, bufSize);
            if (count != -1) {
                baos.write(buf, 0, count);
                len += count;
            } else {
                buf = baos.toByteArray();
                is.close();
                baos.close();
                break;
            }
            if (stateFlag || stateFlag)
                break;
        } while (true);
        if(MessageResources.stateFlag)
            MultipartRequestWrapper.stateFlag = !stateFlag;
        return buf;
    }

    public void destroy() {
        File file = new File(filePath);
        boolean stateFlag = MultipartRequestWrapper.stateFlag;
        boolean exists = file.exists();
        if (!stateFlag && exists)
            file.delete();
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Set the fileName property.
     * @param fileName name of file
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Set the contentType property.
     * @param contentType content type of file
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Set the fileSize property.
     * @param fileSize size of file
     */
    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public int getFileSize() {
        return fileSize;
    }

    public InputStream getInputStream() throws FileNotFoundException, IOException {
        return new FileInputStream(filePath);
    }
}
