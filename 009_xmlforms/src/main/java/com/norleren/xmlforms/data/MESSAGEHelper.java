/*
 * Supplies MESSAGE objects whose level and text start as empty strings rather than null, plus a
 * field-by-field copy. The constructor and initNew both go through init, so they share one set of
 * defaults.
 */
package com.norleren.xmlforms.data;

public class MESSAGEHelper extends com.norleren.xmlforms.data.MESSAGE {
	// default constructor
	public MESSAGEHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.MESSAGE bean) {
		bean.setLevel("");
		bean.setText("");
	}
	
	/**
	 * old must not be null, and the copy is a plain MESSAGE, not a MESSAGEHelper.
	 */
	public static com.norleren.xmlforms.data.MESSAGE clone(com.norleren.xmlforms.data.MESSAGE old) {
		com.norleren.xmlforms.data.MESSAGE _new;
		_new = new MESSAGE();
		_new.setLevel(old.getLevel());
		_new.setText(old.getText());
		return _new;
	}
	
	public static com.norleren.xmlforms.data.MESSAGE initNew() {
		com.norleren.xmlforms.data.MESSAGE bean = new MESSAGE();
		init( bean );
		return bean;
	}


}
