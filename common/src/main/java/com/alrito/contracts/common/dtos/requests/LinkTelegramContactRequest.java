package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public class LinkTelegramContactRequest extends ServiceRequest {

    public LinkTelegramContactRequest() {
    }

    public LinkTelegramContactRequest(List<String> listViewSelectedIds, EntityReferenceData contact) {
    }

    public LinkTelegramContactRequest(List<String> listViewSelectedIds, Object contact) {
    }
}
