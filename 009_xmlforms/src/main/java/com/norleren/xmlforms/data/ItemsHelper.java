package com.norleren.xmlforms.data;

/**
 * Setup helper for Items beans; a new list is empty, and a clone copies each line.
 */
public class ItemsHelper extends com.norleren.xmlforms.data.Items {
	// default constructor
	public ItemsHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.Items bean) {
		bean.removeAllItem();
	}

	public static com.norleren.xmlforms.data.Items clone(com.norleren.xmlforms.data.Items old) {
		com.norleren.xmlforms.data.Items _new;
		_new = new Items();
		for (int i = 0; i < old.getItemCount(); i++) {
			_new.addItem(ItemHelper.clone(old.getItem(i)));
		}
		return _new;
	}

	public static com.norleren.xmlforms.data.Items initNew() {
		com.norleren.xmlforms.data.Items bean = new Items();
		init( bean );
		return bean;
	}


}
