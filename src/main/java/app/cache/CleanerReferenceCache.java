package app.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A cache using weak references and an optional daemon thread for stale value cleanup.
 *
 * @param <K> key type
 * @param <V> value type
 */
public class CleanerReferenceCache<K, V> extends ReferenceCache<K, V, CleanerReferenceCache.LookupKey<K>> {
  /**
   * Reusable local key.
   */
  public static final ThreadLocal<LookupKey<?>> threadLocalKey = new ThreadLocal<LookupKey<?>>() {
    // One LookupKey per thread, reused for every lookup on that thread; it must be released before
    // the next lookup there.
    public LookupKey<?> initialValue() {
      return new LookupKey<Object>();
    }
  };
  public static final AtomicLong threadCounter = new AtomicLong();

  public final boolean useThreadLocal;
  public final Thread cleanerThread;

  /**
   * Check if the specified classloader is the system classloader, its parent, or the bootstrap
   * classloader.
   *
   * @param cl classloaders to check. May be {@code null}.
   * @return True if classloader can be assumed to be 'trusted'.
   */
  public static boolean isSafeClassLoader(ClassLoader cl) {
    try {
      // Any failure while querying the system loader counts as a non-match and yields false.
      return cl == null || cl == ClassLoader.getSystemClassLoader()
          || cl == ClassLoader.getSystemClassLoader().getParent();
    } catch (Throwable ignore) {
      return false;
    }
  }

  /**
   * Initializes a new CleanerReferenceCache. Will use {@link ThreadLocal} for lookup instances, if
   * the lookup key class was loaded by the system or bootstrap classloader.
   *
   * @param start if {@code true}, start background thread for value cleanup.
   */
  public CleanerReferenceCache(boolean start) {
    // When this is false, each lookup allocates a new LookupKey. A static ThreadLocal value keeps
    // its class, and that class's loader, reachable from every thread that used it.
    this(start, isSafeClassLoader(LookupKey.class.getClassLoader()));
  }

  /**
   * Initializes a new CleanerReferenceCache.
   *
   * @param start          if {@code true}, start background thread for value cleanup.
   * @param withThreadLocal whether to reuse {@link ThreadLocal} lookup key instances, or whether to
   *                       allocate a new instance for each lookup.
   */
  public CleanerReferenceCache(boolean start, boolean withThreadLocal) {
    this(start, withThreadLocal, new ConcurrentHashMap<IdentityKeyRef<K>, V>());
  }

  /**
   * Initializes a new CleanerReferenceCache.
   *
   * @param start          if {@code true}, start background thread for value cleanup.
   * @param withThreadLocal whether to reuse {@link ThreadLocal} lookup key instances, or whether to
   *                       allocate a new instance for each lookup.
   * @param map            map instance, must not be null
   */
  public CleanerReferenceCache(boolean start, boolean withThreadLocal,
      ConcurrentMap<IdentityKeyRef<K>, V> map) {
    super(map);
    useThreadLocal = withThreadLocal;
    if (start) {
      // cleanerThread is assigned before start; the thread runs run() and loops until interrupted.
      final Thread t = new Thread(this);
      cleanerThread = t;
      // The counter gives each cleaner a distinct name; the first one is weak-ref-cleaner-0.
      t.setName("weak-ref-cleaner-" + threadCounter.getAndIncrement());
      t.setPriority(Thread.MIN_PRIORITY);
      // Daemon, so an idle cleaner does not keep the JVM alive.
      t.setDaemon(true);
      t.start();
    } else {
      cleanerThread = null;
    }
  }

  /**
   * Get cleaner thread for this cache. May return null if the thread was not started.
   *
   * @return cleaner thread, or null
   */
  public Thread getCleanerThread() {
    return cleanerThread;
  }

  public LookupKey<K> lookupKey(K key) {
    final LookupKey<K> looup;
    if (useThreadLocal) {
      looup = (LookupKey<K>) threadLocalKey.get();
    } else {
      looup = new LookupKey<K>();
    }
    return looup.set(key);
  }

  public void release(LookupKey<K> lookupKey) {
    // Clearing drops the strong key reference, so a reused thread-local key does not keep its key
    // alive.
    lookupKey.clear();
  }

  public static final class LookupKey<K> {
    public K key;
    public int hash;

    public void clear() {
      key = null;
      hash = 0;
    }

    public LookupKey<K> set(K key) {
      this.key = key;
      // Must equal the identity hash an IdentityKeyRef stores, so both land on the same entry.
      this.hash = System.identityHashCode(key);
      return this;
    }

    public boolean equals(Object obj) {
      if (obj instanceof LookupKey) {
        return ((LookupKey<?>) obj).key == key;
      }
      // Anything that is not a LookupKey is assumed to be an IdentityKeyRef; any other type throws
      // ClassCastException.
      return ((IdentityKeyRef<?>) obj).get() == key;
    }

    public int hashCode() {
      return hash;
    }
  }

  /**
   * A cache without a cleaner thread that removes stale entries on each access instead.
   */
  public static class ExpungingCache<K, V> extends CleanerReferenceCache<K, V> {

    /**
     * Stale entries are dropped only on the calls overridden below; with no cleaner thread,
     * nothing else drains the queue.
     */
    public ExpungingCache() {
      super(false);
    }

    public int size() {
      expungeStaleEntries();
      return super.size();
    }

    public boolean containsKey(K key) {
      expungeStaleEntries();
      return super.containsKey(key);
    }

    public V get(K key) {
      expungeStaleEntries();
      return super.get(key);
    }

    public Iterator<Map.Entry<K, V>> iterator() {
      expungeStaleEntries();
      return super.iterator();
    }

    public V put(K key, V value) {
      expungeStaleEntries();
      return super.put(key, value);
    }

    public V remove(K key) {
      expungeStaleEntries();
      return super.remove(key);
    }
  }
}
