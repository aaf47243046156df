package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Caches keyed by weak references.
 *
 * @param <K> key type
 * @param <V> value type
 * @param <L> lookup key type
 */
public abstract class ReferenceCache<K, V, L> extends ReferenceQueue<K> implements Runnable,
    Iterable<Map.Entry<K, V>> {
  /**
   * Keys are weak references compared by identity, so two equal but distinct key objects get
   * separate entries. Each stored IdentityKeyRef is registered with this cache, which is itself
   * the reference queue.
   */
  public final ConcurrentMap<IdentityKeyRef<K>, V> map;

  /**
   * Initialize instance.
   *
   * @param map map instance, must not be null
   */
  public ReferenceCache(ConcurrentMap<IdentityKeyRef<K>, V> map) {
    this.map = map;
  }

  /**
   * Initialize instance.
   */
  public ReferenceCache() {
    this(new ConcurrentHashMap<IdentityKeyRef<K>, V>());
  }

  /**
   * Create new lookup key for specified key.
   *
   * @param key key instance.
   * @return lookup key
   */
  public abstract L lookupKey(K key);

  /**
   * Called after lookup has been performed to allow subclasses to clean up/return objects.
   *
   * @param lookupKey key to release
   */
  public abstract void release(L lookupKey);

  /**
   * Subclasses may override this method to return a value for specified key if no mapping was
   * found in the cache.
   *
   * @param key key instance to return value for
   * @return value for key, may return null
   */
  public V create(K key) {
    return null;
  }

  /**
   * Get the number of key/value pairs in this cache.
   *
   * @return number of entries in this cache
   * @see ConcurrentMap#size()
   */
  public int size() {
    return map.size();
  }

  /**
   * Clear cache contents.
   *
   * @see ConcurrentMap#clear()
   */
  public void clear() {
    this.map.clear();
  }

  /**
   * Check whether this cache contains mapping for specified key.
   *
   * @param key key instance
   * @return true if key found in cache.
   * @throws NullPointerException if key is null
   */
  public boolean containsKey(K key) {
    if (key == null) throw new NullPointerException();
    // The lookup key must hash and compare like an IdentityKeyRef for the same object, or map
    // lookups miss.
    final L lookupKey = lookupKey(key);
    try {
      return this.map.containsKey(lookupKey);
    } finally {
      // Released in finally, so the lookup key drops its key even if the map call throws.
      release(lookupKey);
    }
  }

  /**
   * Remove dead references from this cache.
   */
  public void expungeStaleEntries() {
    // A polled reference is the very IdentityKeyRef used as map key; its stored hash still finds
    // the entry after the referent is gone.
    for (Reference<? extends K> kr; (kr = poll()) != null; ) {
      map.remove(kr);
    }
  }

  /**
   * Get value for specified key. Calls {@link #create} if mapping was not found.
   *
   * @param key key instance
   * @return value for key, or null if mapping was not found and {@link #create} returned null
   * @throws NullPointerException if key is null
   */
  public V get(K key) {
    if (key == null) throw new NullPointerException();
    final L lookupKey = lookupKey(key);
    V v;
    try {
      v = this.map.get(lookupKey);
    } finally {
      release(lookupKey);
    }
    if (v == null) {
      // create may run in several threads for the same key; putIfAbsent keeps the first value, and
      // every caller returns that one.
      v = create(key);
      if (v != null) {
        final V old = this.map.putIfAbsent(new IdentityKeyRef<K>(key, this), v);
        if (old != null) {
          v = old;
        }
      }
    }
    return v;
  }

  /**
   * Get iterator for cached entries. Entries whose keys have already been collected are skipped.
   *
   * @return iterator over the cache contents
   */
  public Iterator<Map.Entry<K, V>> iterator() {
    return new EntryIterator(this.map.entrySet().iterator());
  }

  /**
   * Get value for specified key.
   *
   * @param key key instance
   * @return value (or null)
   * @throws NullPointerException if key is null
   */
  public V getIfPresent(K key) {
    if (key == null) throw new NullPointerException();
    final L lookupKey = lookupKey(key);
    try {
      return this.map.get(lookupKey);
    } finally {
      release(lookupKey);
    }
  }

  /**
   * Add a mapping to this cache.
   *
   * @param key   key instance to add
   * @param value value instance to add
   * @return existing value
   * @throws NullPointerException if either key or value is null
   */
  public V put(K key, V value) {
    if (key == null || value == null) throw new NullPointerException();
    return this.map.put(new IdentityKeyRef<K>(key, this), value);
  }

  /**
   * Add a mapping to this cache unless one is already present.
   *
   * @param key   key instance to add
   * @param value value instance to add
   * @return existing value, or null if the value was added
   * @throws NullPointerException if either key or value is null
   */
  public V getOrCreate(K key, V value) {
    if (key == null || value == null) throw new NullPointerException();
    final L lookupKey = lookupKey(key);
    V v;
    try {
      v = this.map.get(lookupKey);
    } finally {
      release(lookupKey);
    }
    // When value is inserted this returns null, not value; a value put by another thread in
    // between wins and is returned.
    return (v == null) ? this.map.putIfAbsent(new IdentityKeyRef<K>(key, this), value) : v;
  }

  /**
   * Put value for specified key only if no mapping exists.
   *
   * @param key   key instance to add
   * @param value value instance to add
   * @return existing value, or null if no mapping was found
   * @throws NullPointerException if either key or value is null
   */
  public V putIfAbsent(K key, V value) {
    if (key == null || value == null) throw new NullPointerException();
    return this.map.putIfAbsent(new IdentityKeyRef<K>(key, this), value);
  }

  /**
   * Remove dead references from cache.
   */
  public void run() {
    try {
      // Runs until the thread is interrupted, whether that is noticed here or arrives as
      // InterruptedException from the wait below.
      for (;;) {
        if (Thread.interrupted()) {
          // clear the interruption flag
          break;
        }
        // remove() without an argument is the blocking ReferenceQueue call, not remove(K); each
        // dequeued reference's entry is dropped.
        this.map.remove(remove());
      }
    } catch (InterruptedException ignore) {}
  }

  /**
   * Remove value for specified key.
   *
   * @param key key instance
   * @return existing value, or null if no mapping was found
   * @throws NullPointerException if key is null
   */
  public V remove(K key) {
    if (key == null) throw new NullPointerException();
    final L lookupKey = lookupKey(key);
    try {
      return this.map.remove(lookupKey);
    } finally {
      release(lookupKey);
    }
  }

  public String toString() {
    return this.map.toString();
  }

  /**
   * Equality is by referent identity. The hash is captured at construction, so it stays the same
   * after the referent is cleared and the entry can still be removed.
   */
  public static final class IdentityKeyRef<K> extends WeakReference<K> {
    public final int hash;

    public IdentityKeyRef(K key, ReferenceQueue<? super K> rq) {
      super(key, rq);
      hash = System.identityHashCode(key);
    }

    public boolean equals(Object obj) {
      if (obj instanceof IdentityKeyRef) {
        return ((IdentityKeyRef<?>) obj).get() == get();
      }
      // Defers to the other object, so a lookup key can match this reference from either side.
      return obj.equals(this);
    }

    public int hashCode() {
      return hash;
    }

    public String toString() {
      return String.valueOf(get());
    }
  }

  /**
   * Holds the current key strongly, so it cannot be collected between hasNext and next; entries
   * whose keys are already cleared are skipped.
   */
  public class EntryIterator implements Iterator<Map.Entry<K, V>> {
    public final Iterator<Map.Entry<IdentityKeyRef<K>, V>> delegate;
    public Map.Entry<IdentityKeyRef<K>, V> entry;
    public K key;

    public EntryIterator(Iterator<Map.Entry<IdentityKeyRef<K>, V>> delegate) {
      this.delegate = delegate;
      // Advances up front, so hasNext is correct before the first call to next.
      advance();
    }

    public final void advance() {
      while (delegate.hasNext()) {
        entry = delegate.next();
        key = entry.getKey().get();
        if (key != null) return;
      }
      entry = null;
      key = null;
    }

    public boolean hasNext() {
      return key != null;
    }

    public Map.Entry<K, V> next() {
      final K k = this.key;
      if (k == null) throw new NoSuchElementException();
      try {
        return new CacheEntry(k, entry);
      } finally {
        // Advances only after the entry is built, so the returned entry keeps the key captured
        // before moving on.
        advance();
      }
    }

    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Keeps a strong reference to the key; value reads and writes go to the underlying map entry.
   */
  public class CacheEntry implements Map.Entry<K, V> {
    public final K key;
    public final Map.Entry<IdentityKeyRef<K>, V> entry;

    public CacheEntry(K key, Map.Entry<IdentityKeyRef<K>, V> entry) {
      this.key = key;
      this.entry = entry;
    }

    public K getKey() {
      return key;
    }

    public V getValue() {
      return entry.getValue();
    }

    public V setValue(V value) {
      // Nulls are rejected, matching put and putIfAbsent.
      if (value == null) throw new NullPointerException();
      return this.entry.setValue(value);
    }
  }
}
