/*
 * Builds links for kitchen attachments, preferring a given CDN URL and otherwise joining a
 * statically shared server URL with the attachment's file id.
 */
package com.alrito.erp.kitchen.utils;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOLargeData;

public class KitchenUrlBuilder {
  private static String guiServerUrl;

  public static String buildDownloadUrl(DTOLargeData imageData) {
    if (imageData == null || imageData.getAttachmentInfo() == null) {
      return null;
    }
    if (ObjectChecker.areAllNotEmptyOrNull(imageData, imageData.getAttachmentInfo(),
        imageData.getAttachmentInfo().getFileId())) {
      return guiServerUrl + "file.download?fileID=" + imageData.getAttachmentInfo().getFileId();
    }

    return null;
  }

  public static String extractFileName(DTOLargeData data) {
    return data == null || data.getAttachmentInfo() == null ? null : data.getAttachmentInfo().getFileName();
  }

  public static String extractImageOrVideoUrl(String cdnUrl, DTOLargeData imageOrVideo) {
    if (ObjectChecker.isNotEmptyOrNull(cdnUrl)) {
      return cdnUrl;
    }

    // When the CDN URL check fails, this falls back to the download link, which is itself null
    // without attachment info or a file id.
    return buildDownloadUrl(imageOrVideo);
  }

  public static String getGuiServerUrl() {
    return guiServerUrl;
  }

  public static void setGuiServerUrl(String guiServerUrl) {
    KitchenUrlBuilder.guiServerUrl = guiServerUrl;
  }
}
