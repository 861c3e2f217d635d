/*
 * Sets up Sponsor beans: init resets a bean to TRUSTEE_SLOTS empty names, initNew applies that to
 * a plain Sponsor, and clone copies the trustee names into a new Sponsor.
 */
package com.stuarthack.data;

/**
 * Setup helper for Sponsor beans; a new sponsor has TRUSTEE_SLOTS empty trustee names.
 */
public class SponsorHelper extends com.stuarthack.data.Sponsor {
	public static final int TRUSTEE_SLOTS = 4;

	// default constructor
	public SponsorHelper() {
		super();
		init(this);
	}

	public static void init(com.stuarthack.data.Sponsor bean) {
		// Clearing first keeps the count at exactly TRUSTEE_SLOTS, 4, even when the bean already
		// held names.
		bean.removeAllF3_trustee_names();
		for (int i = 0; i < TRUSTEE_SLOTS; i++) {
			bean.addF3_trustee_names("");
		}
	}

	public static com.stuarthack.data.Sponsor clone(com.stuarthack.data.Sponsor old) {
		com.stuarthack.data.Sponsor _new;
		_new = new Sponsor();
		_new.setF3_trustee_names(old.getF3_trustee_names());
		return _new;
	}

	public static com.stuarthack.data.Sponsor initNew() {
		com.stuarthack.data.Sponsor bean = new Sponsor();
		init( bean );
		return bean;
	}


}
