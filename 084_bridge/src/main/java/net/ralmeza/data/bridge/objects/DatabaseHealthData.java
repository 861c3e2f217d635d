/*
 * Immutable stored row for health, health scale, max health, food, saturation, air, max air and
 * sync status. HealthSyncTask reads it and passes the whole object to the health handler once its
 * status allows loading. The getters only return the values given to the constructor.
 */
package net.ralmeza.data.bridge.objects;

/**
 * A player's stored health, food and air row.
 */
public class DatabaseHealthData {

	private final double health;
	private final double healthScale;
	private final double maxHealth;
	private final int food;
	private final float saturation;
	private final int air;
	private final int maxAir;
	/**
	 * Only exactly "true" lets HealthSyncTask load the row before the wait runs out.
	 */
	private final String syncStatus;

	public DatabaseHealthData(double health, double healthScale, double maxHealth, int food, float saturation, int air, int maxAir, String syncStatus) {
		this.health = health;
		this.healthScale = healthScale;
		this.maxHealth = maxHealth;
		this.food = food;
		this.saturation = saturation;
		this.air = air;
		this.maxAir = maxAir;
		this.syncStatus = syncStatus;
	}

	public double getHealth() {
		return health;
	}

	public double getHealthScale() {
		return healthScale;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public int getFood() {
		return food;
	}

	public float getSaturation() {
		return saturation;
	}

	public int getAir() {
		return air;
	}

	public int getMaxAir() {
		return maxAir;
	}

	public String getSyncStatus() {
		return syncStatus;
	}
}
