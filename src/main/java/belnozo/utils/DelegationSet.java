/*
 * Types a delegating collection as a Set; it adds no members of its own.
 */
package belnozo.utils;

import java.util.Set;

public class DelegationSet<T> extends DelegationCollection<T> implements Set<T> {
	public DelegationSet(Set<T> child) {
		super(child);
	}
}
