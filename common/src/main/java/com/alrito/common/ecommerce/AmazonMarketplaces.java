package com.alrito.common.ecommerce;

public enum AmazonMarketplaces {
}
