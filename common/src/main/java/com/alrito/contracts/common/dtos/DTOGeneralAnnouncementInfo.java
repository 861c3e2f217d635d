package com.alrito.contracts.common.dtos;

import java.util.List;

public class DTOGeneralAnnouncementInfo {
    private Object id;
    private List<DTOGeneralAnnouncementTextInfo> texts;

    public Object getId() {
        return id;
    }

    public List<DTOGeneralAnnouncementTextInfo> getTexts() {
        return texts;
    }
}
