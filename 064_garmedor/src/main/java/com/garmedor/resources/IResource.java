package com.garmedor.resources;

/**
 * A file or folder the application works on, made by a resource factory.
 */
public interface IResource {

	String getUri();

	String getName();

	boolean isFolder();

	IResource parent();

	IResourceFactory factory();
}
