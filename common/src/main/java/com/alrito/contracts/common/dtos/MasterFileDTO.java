/*
 * Adds two names, a group reference and a main file to the base entity DTO, and copies the two
 * names into the reference it builds.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

/** A master file's record (customer, item...): its names, group and main file. */
public class MasterFileDTO extends BaseEntityDTO {

	private static final long serialVersionUID = 1L;
	private String name1;
	private String name2;
	private EntityReferenceData group;
	private DTOLargeData mainFile;

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public EntityReferenceData getGroup() {
		return group;
	}

	public void setGroup(EntityReferenceData group) {
		this.group = group;
	}

	public DTOLargeData getMainFile() {
		return mainFile;
	}

	public void setMainFile(DTOLargeData mainFile) {
		this.mainFile = mainFile;
	}

	@Override
	public EntityReferenceData toRef() {
		// Starts from the base reference so its fields stay, then overwrites name1 and name2 with
		// this record's values; the group and the main file are not carried into the reference.
		EntityReferenceData ref = super.toRef();
		ref.setName1(name1);
		ref.setName2(name2);
		return ref;
	}
}
