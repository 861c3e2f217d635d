package com.norleren.xmlforms.data;

/**
 * Setup helper for Sponsor beans, as the sponsor form's helper does it.
 */
public class SponsorHelper extends com.norleren.xmlforms.data.Sponsor {
	// default constructor
	public SponsorHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.Sponsor bean) {
		com.stuarthack.data.SponsorHelper.init(bean);
	}

	public static com.norleren.xmlforms.data.Sponsor clone(com.norleren.xmlforms.data.Sponsor old) {
		com.norleren.xmlforms.data.Sponsor _new;
		_new = new Sponsor();
		_new.setF3_trustee_names(old.getF3_trustee_names());
		return _new;
	}
}
