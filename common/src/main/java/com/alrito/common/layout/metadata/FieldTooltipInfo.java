/*
 * Adds two mobile display flags, both false by default, to the parameter mapping and collectFields
 * it inherits from DTOAbsParamsMapping.
 */
package com.alrito.common.layout.metadata;

public class FieldTooltipInfo extends DTOAbsParamsMapping {

    private boolean showInMobile;
    private boolean automaticInMobile;

    public boolean isShowInMobile() {
        return showInMobile;
    }

    public void setShowInMobile(boolean showInMobile) {
        this.showInMobile = showInMobile;
    }

    public boolean isAutomaticInMobile() {
        return automaticInMobile;
    }

    public void setAutomaticInMobile(boolean automaticInMobile) {
        this.automaticInMobile = automaticInMobile;
    }
}
