package messenger;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

import o0.x1_2;

import pa.v_2;

/**
 * Multi-purpose holder; what the fields mean depends on {@link #kind}.
 */
public final class MessengerIpcClient {

    /**
     * Set only by getInstance, which holds the class lock while creating it.
     */
    public static MessengerIpcClient instance;

    /**
     * 0 is the IPC client, 2 the tagged logger and 3 the config-change record. Any other value
     * from the int constructor makes an identity-keyed map from values to sets of scopes.
     */
    public final int kind;

    /**
     * In the map form, first is an int[] of slots. Positions below number hold used slots in
     * identity-hash order of their values, and the positions above hold free slots. second holds
     * each slot's value and third each slot's set; a set outlives its value so it can be reused.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Map size, next request id for kind 0, lowest loggable level for kind 2, and -1 for kind 3
     * until assigned.
     */
    public int number;

    /**
     * Kind 3 leaves the arrays null. Every other kind starts the map with room for 50 values, with
     * position i holding free slot i.
     */
    public MessengerIpcClient(int kind) {
        this.kind = kind;
        if (kind != 3) {
            int[] order = new int[50];
            for (int i = 0; i < 50; i++) {
                order[i] = i;
            }
            this.first = order;
            this.second = new Object[50];
            this.third = new p0.c_2[50];
            return;
        }
        this.number = -1;
    }

    /**
     * Logger form. Prefixes {"a","b"} give "[a,b] " and an empty array gives no prefix. A comma is
     * added only once the builder holds more than "[", so {"", "b"} gives "[b] ".
     */
    public MessengerIpcClient(String tag, String[] prefixes) {
        this.kind = 2;
        String prefix = "";
        if (prefixes.length != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < prefixes.length; i++) {
                String part = prefixes[i];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(part);
            }
            sb.append("] ");
            prefix = sb.toString();
        }
        this.second = prefix;
        this.first = tag;
        this.third = new k9.e_2(tag);
        int level = 2;
        // Lowest log level enabled for the tag; 8 when none is
        while (true) {
            if (level <= 7) {
                String currentTag = (String) this.first;
                if (Log.isLoggable(currentTag, level)) {
                    break;
                }
                level++;
            } else {
                break;
            }
        }
        this.number = level;
    }

    /**
     * Keeps the application context rather than the caller's, and starts request ids at 1.
     */
    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 0;
        this.third = new m_2(this);
        this.number = 1;
        this.second = scheduledExecutorService;
        this.first = context.getApplicationContext();
    }

    /**
     * One-thread scheduler. The unconfigurable wrapper stops callers from reconfiguring the pool.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient(context,
                    Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1,
                            new p9.a_2("MessengerIpcClient"))));
        }
        return instance;
    }

    /**
     * If the current connection declines the request, a fresh connection replaces it and takes the
     * request. The lock keeps two callers from replacing it at once.
     */
    public final synchronized v_2 sendRequest(o_2 request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String description = String.valueOf(request);
            new StringBuilder(description.length() + 9);
        }
        if (!((m_2) this.third).d(request)) {
            m_2 connection = new m_2(this);
            this.third = connection;
            connection.d(request);
        }
        return request.b.a;
    }

    /**
     * Adds scope to the set kept for value, inserting value in identity-hash order when it is new.
     * A null value or scope throws before anything changes.
     */
    public final void add(Object value, Object scope) {
        p0.c_2 set;
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        if (scope == null) {
            throw new NullPointerException("scope == null");
        }
        int index = -1;
        // An empty map needs no search; index -1 then inserts at position 0.
        if (this.number > 0) {
            index = indexOf(value);
        }
        if (index >= 0) {
            set = valueAt(index);
        } else {
            // indexOf returns -(insertion point + 1); e.g. -3 gives insertAt 2.
            int position = index + 1;
            int insertAt = -position;
            int size = this.number;
            int[] order = (int[]) this.first;
            if (size < order.length) {
                // order[size] is the first free slot. A set left there by an earlier removal is
                // reused.
                int slot = order[size];
                ((Object[]) this.second)[slot] = value;
                p0.c_2[] sets = (p0.c_2[]) this.third;
                set = sets[slot];
                if (set == null) {
                    set = new p0.c_2<>();
                    sets[slot] = set;
                }
                int currentSize = this.number;
                // Entries at insertAt and beyond must end up one position later so order stays
                // sorted by identity hash.
                if (insertAt < currentSize) {
                    int[] orderArray = (int[]) this.first;
                    rs.m_2.X1(insertAt + 1, insertAt, orderArray, orderArray, currentSize);
                }
                ((int[]) this.first)[insertAt] = slot;
                this.number++;
            } else {
                // When full, every array doubles, e.g. 50 to 100. The new value takes slot size
                // (the old length). Positions past the new count hold the same-numbered free
                // slots, and their sets stay null until first use.
                int newSize = order.length * 2;
                Object[] copyOf = Arrays.copyOf((p0.c_2[]) this.third, newSize);
                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
                this.third = (p0.c_2[]) copyOf;
                p0.c_2 newSet = new p0.c_2<>();
                ((p0.c_2[]) this.third)[size] = newSet;
                Object[] copyOf2 = Arrays.copyOf((Object[]) this.second, newSize);
                Intrinsics.checkNotNullExpressionValue(copyOf2, "copyOf(this, newSize)");
                this.second = copyOf2;
                copyOf2[size] = value;
                int[] newOrder = new int[newSize];
                for (int i = this.number + 1; i < newSize; i++) {
                    newOrder[i] = i;
                }
                int currentSize = this.number;
                if (insertAt < currentSize) {
                    rs.m_2.X1(insertAt + 1, insertAt, (int[]) this.first, newOrder, currentSize);
                }
                newOrder[insertAt] = size;
                if (insertAt > 0) {
                    rs.m_2.a2((int[]) this.first, newOrder, insertAt, 6);
                }
                this.first = newOrder;
                this.number++;
                set = newSet;
            }
        }
        set.add(scope);
    }

    public final boolean contains(Object element) {
        if (element != null) {
            return indexOf(element) >= 0;
        }
        throw new NullPointerException("element == null");
    }

    // Binary search by identity hash, then a scan over entries with the same hash;
    // returns -(insertion point + 1) when absent
    public final int indexOf(Object obj) {
        // Matching is by identity, not equals(). Every value below number must be non-null, or
        // checkNotNull throws.
        int identityHashCode = System.identityHashCode(obj);
        int high = this.number - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps mid correct even if low + high overflows.
            int mid = (high + low) >>> 1;
            Object midValue = ((Object[]) this.second)[((int[]) this.first)[mid]];
            Intrinsics.checkNotNull(midValue);
            int midHash = System.identityHashCode(midValue);
            if (midHash < identityHashCode) {
                low = mid + 1;
            } else if (midHash > identityHashCode) {
                high = mid - 1;
            } else if (obj == midValue) {
                return mid;
            } else {
                // Equal hashes can sit on either side of mid, so each side is scanned until the
                // hash changes.
                for (int before = mid - 1; -1 < before; before--) {
                    Object candidate = ((Object[]) this.second)[((int[]) this.first)[before]];
                    Intrinsics.checkNotNull(candidate);
                    if (candidate == obj) {
                        return before;
                    }
                    if (System.identityHashCode(candidate) != identityHashCode) {
                        break;
                    }
                }
                int after = mid + 1;
                int size = this.number;
                while (true) {
                    if (after < size) {
                        Object candidate = ((Object[]) this.second)[((int[]) this.first)[after]];
                        Intrinsics.checkNotNull(candidate);
                        if (candidate == obj) {
                            return after;
                        } else if (System.identityHashCode(candidate) != identityHashCode) {
                            break;
                        } else {
                            after++;
                        }
                    } else {
                        after = this.number;
                        break;
                    }
                }
                // Absent from the run of equal hashes, so the insertion point is just after it; a
                // run ending at position 4 gives -6.
                return -(after + 1);
            }
        }
        // E.g. hashes 10, 20, 30 and a lookup of 25 stop with low 2 and return -3.
        return -(low + 1);
    }

    /**
     * Formats with Locale.US only when args are given, so a message with a bare % passes through
     * untouched.
     */
    public final void log(String message, Object... args) {
        if (args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        ((String) this.second).concat(message);
    }

    /**
     * Returns whether scope was removed. Returns false when value is absent or its slot has no
     * set.
     */
    public final boolean remove(Object value, x1_2 scope) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        if (scope == null) {
            throw new NullPointerException("scope == null");
        }
        int index = indexOf(value);
        if (index >= 0) {
            int slot = ((int[]) this.first)[index];
            p0.c_2 set = ((p0.c_2[]) this.third)[slot];
            if (set == null) {
                return false;
            }
            boolean removed = set.remove(scope);
            // When set.a reaches 0, value leaves the map. Later positions close the gap and the
            // slot becomes the first free one. The value is cleared, but the set stays in the slot
            // for reuse.
            if (set.a == 0) {
                int next = index + 1;
                int size = this.number;
                if (next < size) {
                    int[] order = (int[]) this.first;
                    rs.m_2.X1(index, next, order, order, size);
                }
                ((int[]) this.first)[this.number - 1] = slot;
                ((Object[]) this.second)[slot] = null;
                this.number--;
            }
            return removed;
        }
        return false;
    }

    /**
     * Removes scope from every set and drops values whose set.a reaches 0. Kept entries keep their
     * relative order, so the identity-hash ordering holds without re-sorting.
     */
    public final void removeAll(Object scope) {
        if (scope == null) {
            throw new NullPointerException("scope == null");
        }
        int size = this.number;
        int kept = 0;
        for (int i = 0; i < size; i++) {
            int slot = ((int[]) this.first)[i];
            p0.c_2 set = ((p0.c_2[]) this.third)[slot];
            // Every used slot must already have a set; a null one throws.
            Intrinsics.checkNotNull(set);
            set.remove(scope);
            if (set.a > 0) {
                // Swaps a kept slot down over a dropped one; e.g. [a,b,c] with b dropped becomes
                // [a,c,b] and kept ends at 2.
                if (kept != i) {
                    int[] order = (int[]) this.first;
                    int previous = order[kept];
                    order[kept] = slot;
                    order[i] = previous;
                }
                kept++;
            }
        }
        int oldSize = this.number;
        // Clears the values of dropped slots so the map holds no reference to them.
        for (int i = kept; i < oldSize; i++) {
            ((Object[]) this.second)[((int[]) this.first)[i]] = null;
        }
        this.number = kept;
    }

    @Override
    public final String toString() {
        // Only kind 3 has custom text. number prints as the orientation and is -1 if never set.
        switch (this.kind) {
            case 3:
                StringBuilder sb = new StringBuilder("ConfigChangeMeta(lastShownCampaign=");
                sb.append((uh.d_2) this.first);
                sb.append(", activityName=");
                sb.append((String) this.second);
                sb.append(", activityOrientation=");
                return androidx.appcompat.widget.a_2.g(sb, this.number, ')');
            default:
                return super.toString();
        }
    }

    /**
     * Returns the current id, then advances it; for kind 0 ids start at 1. Past Integer.MAX_VALUE
     * the counter wraps to negative.
     */
    public final synchronized int nextRequestId() {
        int id;
        id = this.number;
        this.number = id + 1;
        return id;
    }

    /**
     * index is a sorted position, not a slot. A slot without a set throws.
     */
    public final p0.c_2 valueAt(int index) {
        p0.c_2 set = ((p0.c_2[]) this.third)[((int[]) this.first)[index]];
        Intrinsics.checkNotNull(set);
        return set;
    }
}
