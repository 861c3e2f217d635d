package com.alrito.upgrader;

import java.io.IOException;

/** What an upgrade needs from whoever asks for it: who may, which release runs, where and how. */
public interface UpgradeInfoProvider {

	void errorMsg(String message);

	boolean isForcedUpdate();

	String getWorkingDirectory();

	String getApplicationVersion();

	boolean canMakeUpgrade();

	void upgradeAboutToStart() throws IOException;

	String fetchCrmAlritoUrl();

	String getCustomerName();

	String getSubRelease();

	String getTomcatServiceName();

	String JAR_NAME();
}
