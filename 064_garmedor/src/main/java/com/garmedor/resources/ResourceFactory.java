package com.garmedor.resources;

/**
 * Base of the factories the application registers, one per kind of storage.
 */
public abstract class ResourceFactory implements IResourceFactory {
}
