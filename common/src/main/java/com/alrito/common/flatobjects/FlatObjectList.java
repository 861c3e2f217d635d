package com.alrito.common.flatobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A detail list in flat form: its lines, the class of the lines, and the detail it belongs to. */
public class FlatObjectList implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<Object> list = new ArrayList<>();
	private String actualClassName;
	private String parantDetail;

	public FlatObjectList() {
	}

	public FlatObjectList(List<?> list) {
		setList(list);
	}

	public ArrayList<Object> getList() {
		return list;
	}

	@SuppressWarnings("unchecked")
	public void setList(List<?> list) {
		this.list = list instanceof ArrayList<?> l ? (ArrayList<Object>) l : list == null ? null : new ArrayList<>(list);
	}

	public String getActualClassName() {
		return actualClassName;
	}

	public void setActualClassName(String actualClassName) {
		this.actualClassName = actualClassName;
	}

	public String getParantDetail() {
		return parantDetail;
	}

	public void setParantDetail(String parantDetail) {
		this.parantDetail = parantDetail;
	}

	/** Makes the list and its flat lines of the given class. */
	public FlatObjectList updateActualClassNameOfDetails(String className) {
		actualClassName = className;
		for (Object line : list)
			if (line instanceof FlatObject f)
				f.setActualClassName(className);
		return this;
	}

	/** Drops the lines whose values are all empty. */
	public void removeEmptyLines() {
		list.removeIf(line -> line == null || line instanceof FlatObject f
				&& f.getValuesMap().values().stream().allMatch(com.alrito.common.utilities.ObjectChecker::isEmptyOrNull));
	}

	public int size() {
		return list == null ? 0 : list.size();
	}
}
