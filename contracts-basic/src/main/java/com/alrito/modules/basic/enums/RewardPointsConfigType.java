/*
 * Eleven constants; all but the last come in Prod and Test pairs.
 */
package com.alrito.modules.basic.enums;

public enum RewardPointsConfigType {
	BonatProd, BonatTest, DatanuumProd, DatanuumTest, RajhiBankProd, RajhiBankTest, STCLoyaltyPointsProd, STCLoyaltyPointsTest, ANBBankTest, ANBBankProd, NamaReward
}
