package com.dalviren.koalaExpert.util;

import java.util.Vector;

/**
 * An Interface implemented by those Objects which are in tree structure, e.g. Group, FileSystem
 *
 */
public interface Hierarchical {

    /**
     * Get the Id
     */
    public int getId();

    /**
     * Get the Name
     */
    public String getName();

    /**
     * Get the children of the given node
     */
    public Vector getSubCat(String database, int dirId, boolean listLeaf);

    /**
     * Looks up the node with the given id; implementations limit the query to active rows.
     */
    public Vector getCatById(String database, int id);

    public String getHierarchyType();

    public String getTableName();

    public String getIdName();

    public String getParentIdName();

    /**
     * The name methods supply the table and column names that implementations write into query
     * criteria.
     */
    public String getNameField();


}
