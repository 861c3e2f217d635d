package com.alrito.contracts.common;

import com.alrito.common.Pair;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import java.io.File;

public class DTOLargeDataUtil {

    /** An uploaded file (with the name it was uploaded under) as the attachment an imported record holds. */
    public static Object createForRecordImport(Pair<File,String> arg0) {
        if (arg0 == null)
            return null;
        DTOFileAttachmentInfo info = new DTOFileAttachmentInfo();
        info.setFileName(arg0.getY());
        info.setUpdated(true);
        DTOLargeData data = new DTOLargeData();
        data.setAttachmentInfo(info);
        data.setData(new DataHandler(new FileDataSource(arg0.getX())));
        data.setDataLength(arg0.getX().length());
        return data;
    }
}
