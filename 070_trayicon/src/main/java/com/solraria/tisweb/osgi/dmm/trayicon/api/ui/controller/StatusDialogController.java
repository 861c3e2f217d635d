/*
 * Each action takes the status dialog's components. Activator calls prepareData when it opens the
 * dialog, and ManageDmmClientTask calls it again after each start or stop.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.ui.controller;

import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component.StatusDialogComponents;

public interface StatusDialogController {

    void startClient(StatusDialogComponents statusDialogComponents);

    void stopClient(StatusDialogComponents statusDialogComponents);

    void prepareData(StatusDialogComponents statusDialogComponents);
}
