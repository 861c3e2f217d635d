package com.alrito.common.flatobjects;

/** A request that carries the caller's login. */
public interface IServiceRequest {
}
