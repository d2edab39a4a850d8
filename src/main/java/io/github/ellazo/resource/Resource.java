/*
 * Subtype of Handle that adds no members, so implementations owe only Handle's methods.
 */
package io.github.ellazo.resource;

public interface Resource extends Handle {
	}
