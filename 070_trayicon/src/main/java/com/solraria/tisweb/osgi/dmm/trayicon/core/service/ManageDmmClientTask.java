package com.solraria.tisweb.osgi.dmm.trayicon.core.service;

import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component.StatusDialogComponents;
import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.controller.StatusDialogController;

import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.SwingWorker;

/**
 * Runs a client action off the event thread; when it ends, closes the "please wait" dialog and
 * refreshes the status dialog. The result is true when the action timed out.
 */
public class ManageDmmClientTask extends SwingWorker<Boolean, Void> {
    private final JDialog processingDialog;
    private final Callable<Boolean> manageDmmClientService;
    private final StatusDialogController statusDialogController;
    private final StatusDialogComponents statusDialogComponents;

    public ManageDmmClientTask(JDialog processingDialog, Callable<Boolean> manageDmmClientService,
            StatusDialogController statusDialogController, StatusDialogComponents statusDialogComponents) {
        this.processingDialog = processingDialog;
        this.manageDmmClientService = manageDmmClientService;
        this.statusDialogController = statusDialogController;
        this.statusDialogComponents = statusDialogComponents;
    }

    @Override
    protected Boolean doInBackground() throws Exception {
        return manageDmmClientService.call();
    }

    @Override
    protected void done() {
        processingDialog.dispose();
        statusDialogController.prepareData(statusDialogComponents);
    }
}
