/*
 * Supplies fixed answers to the upgrader when no interactive user is present. Updates are never
 * forced and are always allowed, there is no working directory, and the pre-start hook does
 * nothing. Release and customer details come from GeneralSettings and GCTestServlet.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.upgrader.UpgradeInfoProvider;

class UnattendedUpgradeInfoProvider implements UpgradeInfoProvider {

	@Override
	public void errorMsg(String ms) {
		// Error messages are only logged at info level; nothing is shown to a user or rethrown.
		NaMaLogger.info("Upgrade requested through the server admin API: {0}", ms);
	}

	@Override
	public boolean isForcedUpdate() {
		return false;
	}

	@Override
	public String getWorkingDirectory() {
		return null;
	}

	@Override
	public String getApplicationVersion() {
		return GCTestServlet.getCurrentReleaseName();
	}

	@Override
	public boolean canMakeUpgrade() {
		return true;
	}

	@Override
	public void upgradeAboutToStart() {
	}

	@Override
	public String fetchCrmAlritoUrl() {
		return GeneralSettings.fetchCrmAlritoUrl();
	}

	@Override
	public String getCustomerName() {
		return GeneralSettings.getCustomerName();
	}

	@Override
	public String getSubRelease() {
		return GeneralSettings.getSubRelease();
	}

	@Override
	public String getTomcatServiceName() {
		return GeneralSettings.getTomcatServiceName();
	}

	@Override
	public String JAR_NAME() {
		return "nama-upgrader-wget-force-online.jar";
	}

}
