/*
 * Mobile line for sub-item sales documents that adds a sub-item reference and sub-item properties
 * to the sales line. The constructor reads them from the DTO, and copyToDTOLine writes them back
 * after the parent has copied its fields. MobileSIAllocationLine builds on both methods before
 * handling its own fields.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileSalesDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSubItemSalesDocsLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;

public class MobileSISalesDocLine extends MobileSalesDocLine {
    private MobileFileOrDocReference subItem;
    private MobileSubItemProperties subItemProperties;

    public MobileSISalesDocLine() {
    }

    public MobileSISalesDocLine(DTOAbsSubItemSalesDocsLine line) {
        super(line);
        // The sub-item is read only when the DTO line has specific dimensions; the properties are
        // wrapped even when the DTO's value is null.
        if (line.getSpecificDimensions() != null) {
            setSubItem(new MobileFileOrDocReference(line.getSpecificDimensions().getSubItem()));
        }


        setSubItemProperties(new MobileSubItemProperties(line.getSubItemProperties()));
    }

    @Override
    public void copyToDTOLine(DTOSalesLine line) {
        super.copyToDTOLine(line);
        // getSpecificDimensions is used without a check, so the target line must already carry
        // that object; the mobile sub-item is passed ahead of the DTO's current one.
        line.getSpecificDimensions().setSubItem((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(getSubItem()), line.getSpecificDimensions().getSubItem()));
        copySubItemPropertiesToDTOLine(line);
    }

    private void copySubItemPropertiesToDTOLine(DTOSalesLine line) {
        // The parameter is a general sales line, so properties are written only to sub-item sales
        // lines and only when the mobile side has them. A missing DTO properties object is created
        // first.
        if (getSubItemProperties() == null || !(line instanceof DTOAbsSubItemSalesDocsLine)) {
            return;
        }
        DTOAbsSubItemSalesDocsLine dto = (DTOAbsSubItemSalesDocsLine) line;
        if (dto.getSubItemProperties() == null) {
            dto.setSubItemProperties(new DTOSubItemProperties());
        }
        getSubItemProperties().copyTo(dto.getSubItemProperties());
    }

    public MobileFileOrDocReference getSubItem() {
        return subItem;
    }

    public void setSubItem(MobileFileOrDocReference subItem) {
        this.subItem = subItem;
    }

    public MobileSubItemProperties getSubItemProperties() {
        return subItemProperties;
    }

    public void setSubItemProperties(MobileSubItemProperties subItemProperties) {
        this.subItemProperties = subItemProperties;
    }
}
