/*
 * Makes implementers redeclare equals, hashCode and toString, and supply a public clone returning
 * SourceIdentifier.
 */
package com.lorlevik.xworks.dataload;

public interface SourceIdentifier {

	@Override
	public abstract int hashCode();

	@Override
	public abstract String toString();

	@Override
	public abstract boolean equals(Object obj);

	SourceIdentifier clone();

}
