/*
 * Describes a master group as a MasterFileDTO, adding the type named by forType, untyped view,
 * update and usage capabilities and auto-coding parameters. Only forType can be set here.
 */
package com.alrito.contracts.common.dtos;

public class DTOMasterGroup extends MasterFileDTO {
    private String forType;
    private Object viewCapability;
    private Object updateCapability;
    private Object usageCapability;
    private DTOAutoCodingParams autoCodingParams;

    public String getForType() {
        return forType;
    }

    public void setForType(String forType) {
        this.forType = forType;
    }

    public Object getViewCapability() {
        return viewCapability;
    }

    public Object getUpdateCapability() {
        return updateCapability;
    }

    public Object getUsageCapability() {
        return usageCapability;
    }

    public DTOAutoCodingParams getAutoCodingParams() {
        return autoCodingParams;
    }
}
