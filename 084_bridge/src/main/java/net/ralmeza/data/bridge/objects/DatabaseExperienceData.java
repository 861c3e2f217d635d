/*
 * Immutable stored experience row: the progress value, exp to level, total experience, level and
 * the row's sync status. The fields are boxed, so each may hold null. ExperienceSyncTask loads the
 * row and passes the whole object to the experience handler.
 */
package net.ralmeza.data.bridge.objects;

/**
 * A player's stored experience row.
 */
public class DatabaseExperienceData {

	private final Float experience;
	private final Integer expToLevel;
	private final Integer totalExperience;
	private final Integer level;
	/**
	 * Compared with "true" to decide whether the row can be loaded yet.
	 */
	private final String syncStatus;

	public DatabaseExperienceData(Float experience, Integer expToLevel, Integer totalExperience, Integer level, String syncStatus) {
		this.experience = experience;
		this.expToLevel = expToLevel;
		this.totalExperience = totalExperience;
		this.level = level;
		this.syncStatus = syncStatus;
	}

	public Float getExperience() {
		return experience;
	}

	public Integer getExpToLevel() {
		return expToLevel;
	}

	public Integer getTotalExperience() {
		return totalExperience;
	}

	public Integer getLevel() {
		return level;
	}

	public String getSyncStatus() {
		return syncStatus;
	}
}
