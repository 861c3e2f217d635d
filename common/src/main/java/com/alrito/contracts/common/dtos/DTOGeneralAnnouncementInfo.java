/*
 * A read-only general announcement: its id and its list of text entries, which stays null until
 * filled.
 */
package com.alrito.contracts.common.dtos;

import java.util.List;

public class DTOGeneralAnnouncementInfo {
    private String id;
    private List<DTOGeneralAnnouncementTextInfo> texts;

    public String getId() {
        return id;
    }

    public List<DTOGeneralAnnouncementTextInfo> getTexts() {
        return texts;
    }
}
