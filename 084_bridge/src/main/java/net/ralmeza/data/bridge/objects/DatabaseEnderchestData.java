package net.ralmeza.data.bridge.objects;

/**
 * A player's stored enderchest row: the Base64 contents, or "none".
 */
public class DatabaseEnderchestData {

	private final String rawEnderchest;
	private final String syncStatus;

	public DatabaseEnderchestData(String rawEnderchest, String syncStatus) {
		this.rawEnderchest = rawEnderchest;
		this.syncStatus = syncStatus;
	}

	public String getRawEnderchest() {
		return rawEnderchest;
	}

	public String getSyncStatus() {
		return syncStatus;
	}
}
