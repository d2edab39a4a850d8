package io.github.ellazo.resource;

/**
 * The base type that every Resource can be passed as; declares no members.
 */
public interface Handle {
	}
