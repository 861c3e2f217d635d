/*
 * Declares what generic maintenance code can read from a document and create for it: line lists,
 * blank-line factories, header references, money totals and stock locations. Most methods are
 * defaults that return an empty list or null, so an implementation overrides only what its
 * document kind carries. Callers must treat null or empty as "not provided by this document". The
 * references for customer, service, machine, machine type and categories, sales man, task
 * template, the warehouse and locator pairs, and toEntityReferenceData have no default, and every
 * implementation must supply them.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.crm.contracts.details.DTOAbsMnOrdersLine;
import com.alrito.modules.crm.contracts.details.DTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This interface is an abstract entity for maintenance documents, whether Custom maintenance order
 * or Service ticket
 *
 *
 */
public interface IDTOMaintenanceDocument {

    /**
     * Each list accessor's default builds a new empty ArrayList on every call, so adding to the
     * result never changes the document. T is taken from the caller's assignment and is not
     * checked. An override that returns another line subtype therefore fails with
     * ClassCastException only when the caller reads an element as T.
     */
    public default <T extends DTOMnSrvAbstractLine> List<T> fetchMachineOrServiceLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOMnAbsServiceLine> List<T> fetchServiceLines() {
        return new ArrayList<>();
    }

    /**
     * Has the same element bound as fetchMachineOrServiceLines, so both can be typed to the same
     * line class at one call site.
     */
    public default <T extends DTOMnSrvAbstractLine> List<T> fetchSrvServiceLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOMnAbsMaintenanceGroupLine> List<T> fetchMaintenanceGroupLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOMnAbsDysfunctionLine> List<T> fetchDysfunctionLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOMnSrvAbsDysFunctionLine> List<T> fetchSrvDysfunctionLines() {
        return new ArrayList<>();
    }

    /**
     * The bound here is DTOMnAbstractSparePartsLine, the class that sparePartsClass and
     * createBasicSparePartsLine also use, while fetchSparePartLines is bounded by
     * DTOAbstractSparePartsLine.
     */
    public default <T extends DTOMnAbstractSparePartsLine> List<T> fetchReturnedSparePartsLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOMnSrvAbstractSparePartsLine> List<T> fetchSrvReturnedSparePartsLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOAbstractSparePartsLine> List<T> fetchSparePartLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOMnAbsToolLine> List<T> fetchToolLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOMnSrvAbsToolLine> List<T> fetchSrvToolLines() {
        return new ArrayList<>();
    }

    public default <T extends DTOMnAbsTechincianLine> List<T> fetchTechnicianLines() {
        return new ArrayList<>();
    }

    /**
     * Factory defaults return null rather than a blank line, so code that creates a line and adds
     * it to a list must check for null first; a document that does not override the factory yields
     * no line.
     */
    public default DTOMnAbsMachineLine createBasicMachineLine() {
        return null;
    }

    public default DTOAbsMnOrdersLine createBasicOrderLine() {
        return null;
    }

    ;

    public default DTOMnSrvAbsLine createBasicSrvServiceLine() {
        return null;
    }

    public default DTOMnAbsServiceLine createBasicServiceLine() {
        return null;
    }

    public default DTOMnAbsDysfunctionLine createBasicMnDysfunctionLine() {
        return null;
    }

    public default DTOMnSrvAbsDysFunctionLine createBasicSrvDysfunctionLine() {
        return null;
    }

    public default DTOMnAbstractSparePartsLine createBasicReturnedSparePartLine() {
        return null;
    }

    public default DTOMnSrvAbstractSparePartsLine createBasicSrvReturnedSparePartLine() {
        return null;
    }

    public default DTOMnAbsMaintenanceGroupLine createBasicMaintenanceGroupLine() {
        return null;
    }

    ;

    public default DTOMnAbstractSparePartsLine createBasicSparePartsLine() {
        return null;
    }

    ;

    public default DTOMnSrvAbstractSparePartsLine createBasicSrvSparePartsLine() {
        return null;
    }

    ;

    public default DTOMnAbsToolLine createBasicToolLine() {
        return null;
    }

    ;

    public default DTOMnSrvAbsToolLine createSrvBasicToolLine() {
        return null;
    }

    ;

    public default DTOMnAbsTechincianLine createBasicTechnicianLine() {
        return null;
    }

    /**
     * Class tokens let callers create or check line instances reflectively; the default is null,
     * so calling any Class method on the result without a check throws NullPointerException.
     */
    public default Class<? extends DTOMnAbstractSparePartsLine> sparePartsClass() {
        return null;
    }

    public default Class<? extends DTOMnAbsTechincianLine> techniciansClass() {
        return null;
    }

    public default EntityReferenceData fetchCurrentStatus() {
        return null;
    }

    public default String fetchStatusType() {
        return null;
    }

    public default String fetchOrderType() {
        return null;
    }

    /**
     * Returns a boxed Integer so that the null default stays distinct from a count of zero.
     */
    public default Integer fetchNumberOfPeriodicMaintenance() {
        return null;
    }

    public default EntityReferenceData fetchWarrantyContract() {
        return null;
    }

    public default DTOLegalDoc fetchWarrantyDoc() {
        return null;
    }

    public default DTOTimePeriod fetchWarrantyPeriod() {
        return null;
    }

    /**
     * The money accessors, like fetchTechniciansReward below, default to null and not to a zero
     * amount, so any sum or comparison over them must guard against null.
     */
    public default DTOInvoiceMoney fetchMoney() {
        return null;
    }

    public default DTOInvoiceMoney fetchSpMoney() {
        return null;
    }

    public default DTOInvoiceMoney fetchSrvMoney() {
        return null;
    }

    public default BigDecimal fetchTechniciansReward() {
        return null;
    }

    /**
     * From here the customer, service, machine, sales man, task template and category references
     * are abstract, so each implementer must return them; whether null is allowed is left to the
     * implementation.
     */
    public EntityReferenceData fetchCustomer();

    public EntityReferenceData fetchSrvService();

    public EntityReferenceData fetchMachine();

    public EntityReferenceData fetchSalesMan();

    public EntityReferenceData fetchTaskTemplate();

    public EntityReferenceData fetchMachineType();

    public EntityReferenceData fetchMachineCategory();

    public EntityReferenceData fetchMachineCategory1();

    public EntityReferenceData fetchMachineCategory2();

    public EntityReferenceData fetchMachineCategory3();

    public EntityReferenceData fetchMachineCategory4();

    public EntityReferenceData fetchMachineCategory5();

    public default EntityReferenceData fetchContact() {
        return null;
    }

    public default String fetchSerialNumber() {
        return null;
    }

    /**
     * Flags default to null rather than false, so a caller should test one with
     * Boolean.TRUE.equals(...); unboxing the default into a boolean throws NullPointerException.
     */
    public default Boolean fetchB1() {
        return null;
    }

    public default Boolean fetchB2() {
        return null;
    }

    public default Boolean fetchB3() {
        return null;
    }

    public default Boolean fetchB4() {
        return null;
    }

    public default Boolean fetchB5() {
        return null;
    }

    public default Boolean fetchB6() {
        return null;
    }

    public default Boolean fetchB7() {
        return null;
    }

    public default Boolean fetchB8() {
        return null;
    }

    public default Boolean fetchB9() {
        return null;
    }

    public default Boolean fetchB10() {
        return null;
    }

    public default EntityReferenceData fetchMnContract() {
        return null;
    }
    
    public default EntityReferenceData fetchTroubleLevel() {
        return null;
    }
    
    public default EntityReferenceData fetchTroubleDescription() {
        return null;
    }
    
    
    /**
     * Fully qualified, but it is the same java.util.Date type that is imported above and used by
     * fetchPlannedVisitDate.
     */
    public default java.util.Date fetchResponseTime() {
        return null;
    }
    
    public default String fetchRemarks1() {
        return null;
    }
    
    public default String fetchRemarks2() {
        return null;
    }
    

    /**
     * Abstract, so every implementer must supply it; it refers to the document itself, not to one
     * of the entities the document points to.
     */
    public EntityReferenceData toEntityReferenceData();

    /**
     * Order lines follow the same empty-list default as the other line accessors, and
     * createBasicOrderLine is the matching factory.
     */
    public default <T extends DTOAbsMnOrdersLine> List<T> fetchOrders() {
        return new ArrayList<>();
    }

    public default EntityReferenceData fetchSubsidiary() {
        return null;
    }

    public default Date fetchPlannedVisitDate() {
        return null;
    }

    /**
     * Stock locations come in three warehouse and locator pairs: plain, issue and receipt. All six
     * are abstract, so every implementation must answer each one.
     */
    public EntityReferenceData fetchWarehouse();

    public EntityReferenceData fetchLocator();

    public EntityReferenceData fetchIssueWarehouse();

    public EntityReferenceData fetchIssueLocator();

    public EntityReferenceData fetchReceiptWarehouse();

    public EntityReferenceData fetchReceiptLocator();
}
