package com.alrito.upgrader;

public interface UpgradeInfoProvider {
}
