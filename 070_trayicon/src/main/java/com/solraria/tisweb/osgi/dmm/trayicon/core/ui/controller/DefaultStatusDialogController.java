/*
 * Drives the client status dialog. prepareData asks the status service for the background client's
 * state and maps it to a StatusDialogState. That state fills the version label, the status text
 * and colour, and the start and stop button enablement. startClient and stopClient pass an action
 * name, taken from the matching state, to manageClientState. It shows a modal progress dialog
 * while a ManageDmmClientTask built from the factory's service for that action runs, then warns
 * the user if the task reports a timeout.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.core.ui.controller;

import com.solraria.tisweb.osgi.dmm.trayicon.api.service.CheckStatusService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.CheckVersionService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.DisplayDialogService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.service.TrayIconPropertiesManagerService;
import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component.StatusDialogComponents;
import com.solraria.tisweb.osgi.dmm.trayicon.api.ui.controller.StatusDialogController;
import com.solraria.tisweb.osgi.dmm.trayicon.core.service.DefaultTrayIconPropertiesManagerService;
import com.solraria.tisweb.osgi.dmm.trayicon.core.service.ManageDmmClientStateFactory;
import com.solraria.tisweb.osgi.dmm.trayicon.core.service.ManageDmmClientTask;
import com.solraria.tisweb.osgi.dmm.trayicon.core.ui.component.DefaultUiScaling;
import com.solraria.tisweb.osgi.dmm.trayicon.core.ui.enums.StatusDialogState;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultStatusDialogController implements StatusDialogController {
	private static final Logger log = LoggerFactory.getLogger(DefaultStatusDialogController.class);

	//Messages properties keys
	private static final String PLEASE_WAIT_TITLE_KEY = "pleaseWaitTitle";
	private static final String STARTING_DMM_CLIENT_LABEL_KEY = "startingDmmClient";
	private static final String STOPPING_DMM_CLIENT_LABEL_KEY = "stoppingDmmClient";

	//Dialog scales properties keys
	private static final String DIALOG_MINIMUM_WIDTH_PROPERTY_KEY = "minimumDialogWidth";
	private static final String DIALOG_MINIMUM_HEIGHT_PROPERTY_KEY = "minimumDialogHeight";
	private static final String DIALOG_UP_SCALED_WIDTH_PROPERTY_KEY = "upScaledDialogWidth";
	private static final String DIALOG_UP_SCALED_HEIGHT_PROPERTY_KEY = "upScaledDialogHeight";
    
    /**
     * The %s placeholder is paired with the action name passed next to this text to
     * showWarningDialog, for example "Stop" when a stop timed out.
     */
    private static final String DIALOG_TIMEOUT_MESSAGE = "Timeout occurred during executing action: \"%s\", Please check DMM Client logs for further details.";
    
    /**
     * Built once and shared. Only the three statuses put in buildStatesMap have an entry, so any
     * other key returns null.
     */
    private static final Map<CheckStatusService.Status, StatusDialogState> STATES = buildStatesMap();

	/**
	 * Wrapping the EnumMap unmodifiable keeps callers from changing the shared static lookup.
	 */
	private static Map<CheckStatusService.Status, StatusDialogState> buildStatesMap() {
        Map<CheckStatusService.Status, StatusDialogState> map = new EnumMap<>(CheckStatusService.Status.class);
  
        map.put(CheckStatusService.Status.RUNNING, StatusDialogState.CLIENT_IS_RUNNING);
        map.put(CheckStatusService.Status.UPDATING, StatusDialogState.CLIENT_IS_UPDATING);
        map.put(CheckStatusService.Status.NOT_RUNNING, StatusDialogState.CLIENT_NOT_RUNNING);
        
        return Collections.unmodifiableMap(map);
    }
	public DefaultStatusDialogController(CheckVersionService checkVersionService,
			CheckStatusService checkStatusService,
			ManageDmmClientStateFactory manageDmmClientStateFactory,
			DisplayDialogService displayDialogService,
			Image image) {
		this.checkVersionService = checkVersionService;
		this.checkStatusService = checkStatusService;
		this.manageDmmClientStateFactory = manageDmmClientStateFactory;
		this.displayDialogService = displayDialogService;
		this.image = image;
	}
	private final CheckVersionService checkVersionService;
	private final CheckStatusService checkStatusService;
	private final ManageDmmClientStateFactory manageDmmClientStateFactory;
	private final DisplayDialogService displayDialogService;
	private final Image image;
	
	/**
	 * Singleton source for both the message texts and the integer dialog sizes read below.
	 */
	private final TrayIconPropertiesManagerService propertiesService = DefaultTrayIconPropertiesManagerService.getInstance();

    @Override
	public void startClient(StatusDialogComponents statusDialogComponent) {
		// The action name comes from CLIENT_NOT_RUNNING, whose desired action is "Start", so the
		// factory is asked for the "Start" service.
		manageClientState(statusDialogComponent, propertiesService.getGlobalProperty(STARTING_DMM_CLIENT_LABEL_KEY),
				StatusDialogState.CLIENT_NOT_RUNNING.getDesiredAction());
	}

	@Override
	public void stopClient(StatusDialogComponents statusDialogComponent) {
		// CLIENT_IS_RUNNING's desired action is "Stop", so the factory is asked for the "Stop"
		// service.
		manageClientState(statusDialogComponent, propertiesService.getGlobalProperty(STOPPING_DMM_CLIENT_LABEL_KEY),
				StatusDialogState.CLIENT_IS_RUNNING.getDesiredAction());
	}

	@Override
	public void prepareData(StatusDialogComponents statusDialogComponents) {
		// The status is queried first, since every later UI value depends on the mapped state,
		// including whether the version service is called at all.
		CheckStatusService.Status status = checkStatusService.checkStatus();
        log.info("The background service status is {}.", status);
        StatusDialogState uiState = STATES.get(status);

		String version = checkVersion(uiState);
		statusDialogComponents.getVersionLabel().setText(version);

		// Button enablement follows the state flags. RUNNING maps to CLIENT_IS_RUNNING, giving
		// Start disabled, Stop enabled and a green "Running"; UPDATING disables both buttons.
		statusDialogComponents.getStartBtn().setEnabled(uiState.isCanBeStarted());
		statusDialogComponents.getStopBtn().setEnabled(uiState.isCanBeStopped());
		statusDialogComponents.getStatusLabel().setText(uiState.getRunningLabel());
		statusDialogComponents.getStatusLabel().setForeground(uiState.getTextColor());
	}

	/**
	 * A stopped client is not asked for its version and gets the state's fixed "Unknown".
	 * Otherwise the version service is called and every double quote is removed, so a reply of
	 * "1.4.2" wrapped in quotes becomes 1.4.2.
	 */
	private String checkVersion(StatusDialogState state) {
        if (state == StatusDialogState.CLIENT_NOT_RUNNING) {
            // Additional checks not needed here
            return state.getVersion();
        } else {
            String version = checkVersionService.getVersion();
            return version.replace("\"", "");
        }
	}

		
	private void manageClientState(StatusDialogComponents statusDialogComponent, String processDescription, String desiredAction) {
		// The task gets the dialog, the service picked by action name, this controller and the
		// components, so nothing in this method hides the dialog itself.
		JDialog processingDialog = createProcessingJDialog(statusDialogComponent.getMainFrame(), processDescription);
		ManageDmmClientTask manageDmmClientTask = new ManageDmmClientTask(processingDialog,
				manageDmmClientStateFactory.getManageDmmClientService(desiredAction), this,
				statusDialogComponent);
		// The task is started before the dialog is shown because setVisible(true) on a modal
		// dialog blocks this call until the dialog is hidden. In the other order, the task would
		// only start after the dialog closed.
		manageDmmClientTask.execute();
		processingDialog.setVisible(true);
		try {
			// get() is reached only after the dialog is hidden and waits for the task's result;
			// the code treats true as a timeout.
			boolean isTimeout = manageDmmClientTask.get();
			if(isTimeout){
				log.warn("Timeout during executing action: {}", desiredAction);
				displayDialogService.showWarningDialog(statusDialogComponent.getMainFrame(), DIALOG_TIMEOUT_MESSAGE,
						desiredAction);
			}
		} catch (ExecutionException | InterruptedException e) {
			log.error("Exception occurred during task result check. {}", e.getLocalizedMessage());
		}
	}

	private JDialog createProcessingJDialog(JFrame jFrame, String processingMessage) {
		Dimension minimumDimension = new Dimension(
				propertiesService.getGlobalIntegerProperty(DIALOG_MINIMUM_WIDTH_PROPERTY_KEY),
				propertiesService.getGlobalIntegerProperty(DIALOG_MINIMUM_HEIGHT_PROPERTY_KEY));
		Dimension upScaledDimension = new Dimension(
				propertiesService.getGlobalIntegerProperty(DIALOG_UP_SCALED_WIDTH_PROPERTY_KEY),
				propertiesService.getGlobalIntegerProperty(DIALOG_UP_SCALED_HEIGHT_PROPERTY_KEY));
		JLabel lblStatus = new JLabel(processingMessage);
		JProgressBar jProgressBar = new JProgressBar();
		jProgressBar.setIndeterminate(true);
		// The third argument makes the dialog modal, which is what blocks manageClientState while
		// it is visible.
		JDialog processingJDialog = new JDialog(jFrame,
				propertiesService.getGlobalProperty(PLEASE_WAIT_TITLE_KEY), true);
		// The result is reassigned because scaleJDialog returns the dialog instance that is used
		// from here on.
		processingJDialog = DefaultUiScaling.getInstance().scaleJDialog(processingJDialog, minimumDimension, upScaledDimension);
		
		processingJDialog.add(BorderLayout.NORTH, lblStatus);
		processingJDialog.add(BorderLayout.CENTER, jProgressBar);
		// Ignoring the window's close button keeps the user from dismissing the progress dialog,
		// and so unblocking manageClientState, while the task runs.
		processingJDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// Centring is done after scaling, since setLocationRelativeTo uses the dialog's current
		// size.
		processingJDialog.setLocationRelativeTo(jFrame);
		processingJDialog.setResizable(false);
		processingJDialog.setIconImage(image);
		return processingJDialog;
	}
    
}
