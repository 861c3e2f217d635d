package com.alrito.contracts.common;

import com.alrito.common.Pair;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import java.io.File;

public class DTOLargeDataUtil {

    /** An uploaded file (with the name it was uploaded under) as the attachment an imported record holds. */
    public static Object createForRecordImport(Pair<File,String> uploadedFile) {
        if (uploadedFile == null)
            return null;
        DTOFileAttachmentInfo info = new DTOFileAttachmentInfo();
        info.setFileName(uploadedFile.getY());
        info.setUpdated(true);
        DTOLargeData data = new DTOLargeData();
        data.setAttachmentInfo(info);
        data.setData(new DataHandler(new FileDataSource(uploadedFile.getX())));
        data.setDataLength(uploadedFile.getX().length());
        return data;
    }
}
