/*
 * Wraps a collection and forwards each Collection method to it unchanged, including equals,
 * hashCode and toString. The wrapper reads and writes the wrapped collection directly and holds no
 * state of its own.
 */
package belnozo.utils;

import java.util.Collection;
import java.util.Iterator;

/**
 * Hands every call on to the child collection, so subclasses override only what they change.
 */
public class DelegationCollection<T> implements Collection<T> {

	private final Collection<T> child;

	public DelegationCollection(Collection<T> child) {
		// A null child is refused at construction, so no later call needs to test for it.
		if(child == null) {
			throw new NullPointerException();
		}
		
		this.child = child;
	}

	@Override
	public int size() {
		return child.size();
	}

	@Override
	public boolean isEmpty() {
		return child.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		return child.contains(o);
	}

	@Override
	public Iterator<T> iterator() {
		// The child's own iterator is returned, so a remove through it changes the child without
		// passing through any override of remove in a subclass.
		return child.iterator();
	}

	@Override
	public Object[] toArray() {
		return child.toArray();
	}

	@Override
	public <E> E[] toArray(E[] a) {
		return child.toArray(a);
	}

	@Override
	public boolean add(T e) {
		return child.add(e);
	}

	@Override
	public boolean remove(Object o) {
		return child.remove(o);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return child.containsAll(c);
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		return child.addAll(c);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		return child.removeAll(c);
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		return child.retainAll(c);
	}

	@Override
	public void clear() {
		child.clear();
	}

	@Override
	public boolean equals(Object o) {
		return child.equals(o);
	}

	@Override
	public int hashCode() {
		return child.hashCode();
	}

	@Override
	public String toString() {
		return child.toString();
	}
}
