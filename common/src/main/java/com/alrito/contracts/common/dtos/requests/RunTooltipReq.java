package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.layout.metadata.FieldTooltipInfo;
import java.util.List;
import java.util.Map;

public class RunTooltipReq extends ServiceRequest {

    public RunTooltipReq() {
    }

    public RunTooltipReq(String targetEntityType, List<FieldTooltipInfo> tooltipInfo, Map<String,String> parameters, Object recordId, Object fieldsToFetch) {
    }
}
