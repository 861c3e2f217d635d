package com.stuarthack.data;

/**
 * Setup helper for Product beans; a new product has an empty fund list.
 */
public class ProductHelper extends com.stuarthack.data.Product {
	// default constructor
	public ProductHelper() {
		super();
		init(this);
	}

	public static void init(com.stuarthack.data.Product bean) {
		bean.setFunds(new Funds());
	}

	public static com.stuarthack.data.Product initNew() {
		com.stuarthack.data.Product bean = new Product();
		init( bean );
		return bean;
	}


}
