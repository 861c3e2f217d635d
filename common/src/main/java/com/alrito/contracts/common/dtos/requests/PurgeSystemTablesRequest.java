/*
 * Names the record a purge is for and carries five Boolean switches, one for each kind of system
 * table data to purge. Every value is stored as given, with no checks.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class PurgeSystemTablesRequest extends ServiceRequest {
    /**
     * Stored by reference, with no null check.
     */
    private EntityReferenceData purgeFor;
    /**
     * Boxed Boolean, so each switch has three states: true, false, and null when never set.
     * Comparing with Boolean.TRUE.equals treats null as false, but unboxing a null throws
     * NullPointerException.
     */
    private Boolean purgeActionsHistory;
    private Boolean purgeUserNotification;
    private Boolean purgeLedgerTransReq;
    private Boolean purgeInvTransReq;
    private Boolean purgeBusinessRequestStatus;

    public EntityReferenceData getPurgeFor() {
        return purgeFor;
    }

    public void setPurgeFor(EntityReferenceData purgeFor) {
        this.purgeFor = purgeFor;
    }

    public Boolean getPurgeActionsHistory() {
        return purgeActionsHistory;
    }

    public void setPurgeActionsHistory(Boolean purgeActionsHistory) {
        this.purgeActionsHistory = purgeActionsHistory;
    }

    public Boolean getPurgeUserNotification() {
        return purgeUserNotification;
    }

    public void setPurgeUserNotification(Boolean purgeUserNotification) {
        this.purgeUserNotification = purgeUserNotification;
    }

    public Boolean getPurgeLedgerTransReq() {
        return purgeLedgerTransReq;
    }

    public void setPurgeLedgerTransReq(Boolean purgeLedgerTransReq) {
        this.purgeLedgerTransReq = purgeLedgerTransReq;
    }

    public Boolean getPurgeInvTransReq() {
        return purgeInvTransReq;
    }

    public void setPurgeInvTransReq(Boolean purgeInvTransReq) {
        this.purgeInvTransReq = purgeInvTransReq;
    }

    public Boolean getPurgeBusinessRequestStatus() {
        return purgeBusinessRequestStatus;
    }

    public void setPurgeBusinessRequestStatus(Boolean purgeBusinessRequestStatus) {
        this.purgeBusinessRequestStatus = purgeBusinessRequestStatus;
    }
}
