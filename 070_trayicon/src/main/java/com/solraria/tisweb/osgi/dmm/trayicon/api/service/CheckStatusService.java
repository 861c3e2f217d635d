/*
 * Reports a Status from checkStatus(); each Status maps to a coarser MasterStatus, so RUNNING and
 * UPDATING both give WORKING and NOT_RUNNING gives NOT_WORKING.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.service;

import lombok.Getter;

public interface CheckStatusService {

    CheckStatusService.Status checkStatus();

    enum Status {

        RUNNING(MasterStatus.WORKING),
        UPDATING(MasterStatus.WORKING),
        NOT_RUNNING(MasterStatus.NOT_WORKING);

        @Getter
        private final MasterStatus masterStatus;

        Status(MasterStatus masterStatus) {
            this.masterStatus = masterStatus;
        }
    }

    enum MasterStatus {
        WORKING, NOT_WORKING
    }
}
