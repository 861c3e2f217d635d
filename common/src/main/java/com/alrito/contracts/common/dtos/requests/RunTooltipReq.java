/*
 * A ServiceRequest subtype with no fields of its own. Its five-argument constructor takes a
 * String, a list of FieldTooltipInfo, a String map and two Objects.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.layout.metadata.FieldTooltipInfo;
import java.util.List;
import java.util.Map;

public class RunTooltipReq extends ServiceRequest {

    public RunTooltipReq() {
    }

    public RunTooltipReq(String arg0, List<FieldTooltipInfo> arg1, Map<String,String> arg2, Object arg3, Object arg4) {
    }
}
