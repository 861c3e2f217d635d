/*
 * Keeps a menu's groups and items as two flat lists, where a group points at its parent through
 * its parent code and an item points at its group through its group code. childGroups walks those
 * links down from one code, and childItems then picks the items that belong to the groups found.
 * groupWithId finds a single group by its code.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuGroup;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuItem;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOMenuDefinition extends MasterFileDTO implements Serializable {

	private List<DTOMenuGroup> groups = new ArrayList<>();
	private List<DTOMenuItem> items = new ArrayList<>();

	public List<DTOMenuGroup> getGroups() {
		return groups;
	}

	public void setGroups(List<DTOMenuGroup> groups) {
		this.groups = groups;
	}

	public List<DTOMenuItem> getItems() {
		return items;
	}

	public void setItems(List<DTOMenuItem> items) {
		this.items = items;
	}

	public List<DTOMenuGroup> childGroups(String arg0) {
		// The group itself is not included: its children, their children and so on, by parent code.
		java.util.List<DTOMenuGroup> result = new ArrayList<>();
		// arg0 must not be null, because List.of rejects null. The codes popped here are never
		// null, because only non-null group codes are pushed.
		java.util.Deque<String> codes = new java.util.ArrayDeque<>(java.util.List.of(arg0));
		while (!codes.isEmpty()) {
			String code = codes.pop();
			for (DTOMenuGroup group : getGroups())
				if (code.equals(group.getParentCode()) && !result.contains(group)) {
					// A group already in the result is skipped, so each group is added and pushed
					// at most once and the walk ends even if parent codes form a cycle. For
					// example, A under root and B under A gives [A, B] for root.
					result.add(group);
					if (group.getCode() != null)
						codes.push(group.getCode());
				}
		}
		return result;
	}

	/**
	 * A group with a null code adds null to the set, which then matches items whose group code is
	 * null. Items keep their order from getItems.
	 */
	public List<DTOMenuItem> childItems(List<DTOMenuGroup> arg0) {
		java.util.Set<String> codes = new java.util.HashSet<>();
		for (DTOMenuGroup group : arg0)
			codes.add(group.getCode());
		java.util.List<DTOMenuItem> result = new ArrayList<>();
		for (DTOMenuItem item : getItems())
			if (codes.contains(item.getGroupCode()))
				result.add(item);
		return result;
	}

	/**
	 * Matches on code, not on id, and returns the first match. It returns null when no group
	 * matches or when arg0 is null.
	 */
	public DTOMenuGroup groupWithId(String arg0) {
		for (DTOMenuGroup group : getGroups())
			if (group.getCode() != null && group.getCode().equals(arg0))
				return group;
		return null;
	}
}
