/*
 * Subtype of Resource that adds no members, so implementers owe only the inherited methods.
 */
package io.github.ellazo.resource;

public interface ManagedResource extends Resource {
	}
