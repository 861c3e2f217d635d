package com.stuarthack.data;

/**
 * Setup helper for FORMBEAN beans; a new form holds a new sponsor.
 */
public class FORMBEANHelper extends com.stuarthack.data.FORMBEAN {
	// default constructor
	public FORMBEANHelper() {
		super();
		init(this);
	}

	public static void init(com.stuarthack.data.FORMBEAN bean) {
		bean.setSponsor(SponsorHelper.initNew());
	}

	public static com.stuarthack.data.FORMBEAN clone(com.stuarthack.data.FORMBEAN old) {
		com.stuarthack.data.FORMBEAN _new;
		_new = new FORMBEAN();
		_new.setSponsor(SponsorHelper.clone(old.getSponsor()));
		return _new;
	}

	public static com.stuarthack.data.FORMBEAN initNew() {
		com.stuarthack.data.FORMBEAN bean = new FORMBEAN();
		init( bean );
		return bean;
	}


}
