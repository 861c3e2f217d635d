/*
 * Lists ways to distribute a cost: by area, by price, or by DistributeOnN1 through DistributeOnN5.
 */
package com.alrito.modules.realestate.enums;

public enum RECostDistribution {

    DistributeOnArea, DistributeOnPrice, DistributeOnN1, DistributeOnN2, DistributeOnN3, DistributeOnN4, DistributeOnN5

}
