/*
 * Mobile line for an allocation document. It extends the sub-item sales line with five allocation
 * reference fields (customer, branch, department, salesman, warehouse). The constructor fills them
 * from the DTO line and copyToDTOLine writes them back. On write-back the parent copies its own
 * fields first, and the allocation references are touched only when the target line really is an
 * allocation line.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.srvcenter.contracts.details.DTOSIAllocationLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;

public class MobileSIAllocationLine extends MobileSISalesDocLine {
    /**
     * Each of the five references is stored as a mobile reference wrapper; the no-arg constructor
     * leaves them all null.
     */
    private MobileFileOrDocReference allocatedToCustomer;
    private MobileFileOrDocReference allocatedToBranch;
    private MobileFileOrDocReference allocatedToDepartment;
    private MobileFileOrDocReference allocatedToSalesMan;
    private MobileFileOrDocReference allocatedToWarehouse;

    public MobileSIAllocationLine() {
    }

    /**
     * Wraps every allocation reference of the DTO line without null checks, after the parent
     * constructor has filled the sales and sub-item fields.
     */
    public MobileSIAllocationLine(DTOSIAllocationLine line) {
        super(line);
        setAllocatedToCustomer(new MobileFileOrDocReference(line.getAllocatedToCustomer()));
        setAllocatedToBranch(new MobileFileOrDocReference(line.getAllocatedToBranch()));
        setAllocatedToDepartment(new MobileFileOrDocReference(line.getAllocatedToDepartment()));
        setAllocatedToSalesMan(new MobileFileOrDocReference(line.getAllocatedToSalesMan()));
        setAllocatedToWarehouse(new MobileFileOrDocReference(line.getAllocatedToWarehouse()));
    }

    /**
     * The parameter type is the general sales line, so the instanceof test keeps other sales lines
     * from being cast; for those lines only the parent's fields are written.
     */
    @Override
    public void copyToDTOLine(DTOSalesLine line) {
        super.copyToDTOLine(line);
        if (line instanceof DTOSIAllocationLine) {
            DTOSIAllocationLine dto = (DTOSIAllocationLine) line;
            // Each reference is converted back with toEntityRef and passed to getFirstNotEmptyObj
            // ahead of the DTO's current reference, which is offered second. The cast narrows the
            // helper's result to EntityReferenceData.
            dto.setAllocatedToCustomer((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(getAllocatedToCustomer()), dto.getAllocatedToCustomer()));
            dto.setAllocatedToBranch((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(getAllocatedToBranch()), dto.getAllocatedToBranch()));
            dto.setAllocatedToDepartment((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(getAllocatedToDepartment()), dto.getAllocatedToDepartment()));
            dto.setAllocatedToSalesMan((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(getAllocatedToSalesMan()), dto.getAllocatedToSalesMan()));
            dto.setAllocatedToWarehouse((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(getAllocatedToWarehouse()), dto.getAllocatedToWarehouse()));
        }
    }

    public MobileFileOrDocReference getAllocatedToCustomer() {
        return allocatedToCustomer;
    }

    public void setAllocatedToCustomer(MobileFileOrDocReference allocatedToCustomer) {
        this.allocatedToCustomer = allocatedToCustomer;
    }

    public MobileFileOrDocReference getAllocatedToBranch() {
        return allocatedToBranch;
    }

    public void setAllocatedToBranch(MobileFileOrDocReference allocatedToBranch) {
        this.allocatedToBranch = allocatedToBranch;
    }

    public MobileFileOrDocReference getAllocatedToDepartment() {
        return allocatedToDepartment;
    }

    public void setAllocatedToDepartment(MobileFileOrDocReference allocatedToDepartment) {
        this.allocatedToDepartment = allocatedToDepartment;
    }

    public MobileFileOrDocReference getAllocatedToSalesMan() {
        return allocatedToSalesMan;
    }

    public void setAllocatedToSalesMan(MobileFileOrDocReference allocatedToSalesMan) {
        this.allocatedToSalesMan = allocatedToSalesMan;
    }

    public MobileFileOrDocReference getAllocatedToWarehouse() {
        return allocatedToWarehouse;
    }

    public void setAllocatedToWarehouse(MobileFileOrDocReference allocatedToWarehouse) {
        this.allocatedToWarehouse = allocatedToWarehouse;
    }
}
