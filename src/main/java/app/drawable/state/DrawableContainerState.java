/*
 * Holds the shared, copyable state of a drawable container: its child drawables, each child's
 * state set, tint and filter settings, and cached size, padding and opacity. The constructor
 * copies another state and keeps children that expose a constant state as deferred entries.
 * getChild and inflateDeferredChildren later turn those entries into mutated drawables on demand.
 * addChild appends a child and clears the checked flags so cached values are recomputed, and
 * computeIntrinsicSizes refills the size cache. newDrawable wraps this state in a
 * DrawableContainerDrawable, and findChildForState picks the child whose state set matches.
 */
package app.drawable.state;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.StateSet;

import androidx.collection.h_2;
import androidx.collection.i_2;
import androidx.collection.l_2;
import androidx.core.graphics.drawable.DrawableCompat;

import helpers.ContainerHelpers;

public final class DrawableContainerState extends Drawable.ConstantState {

    public boolean variablePadding;
    public boolean constantSize;
    public boolean dither;
    public int enterFadeDuration;
    public int exitFadeDuration;
    /**
     * Set as the callback on each child that this state adds or inflates, so a child's
     * invalidation requests reach the owning drawable.
     */
    public final DrawableContainerResources callbackOwner;
    public Resources resources;
    /**
     * Density in dpi, used to decide whether copied size and padding still apply; it is never 0
     * after construction, because 0 falls back to the default density.
     */
    public int density;
    public int changingConfigs;
    public int childChangingConfigs;
    public boolean checkedConstantState;
    public boolean canConstantState;
    public int layoutDirection;
    public boolean autoMirrored;
    public ColorFilter colorFilter;
    public boolean hasColorFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
    public Rect rect;
    /**
     * Each checked flag marks its cached value (padding rect, sizes, opacity, state, constant
     * state) as computed; addChild clears them so they are computed again.
     */
    public boolean checkedPadding;
    public int constantWidth;
    public int constantHeight;
    public int constantMinimumWidth;
    public int constantMinimumHeight;
    public boolean checkedSize;
    public int opacity;
    public boolean checkedOpacity;
    public boolean checkedState;
    /**
     * Child slots, of which only indices below childCount are in use; a slot stays null while its
     * child waits in deferredStates.
     */
    public Drawable[] children;
    public int childCount;
    /**
     * Maps a child index to the ConstantState of a child not yet inflated; set to null once no
     * deferred child is left.
     */
    public SparseArray deferredStates;
    /**
     * Runs parallel to children and holds the state set each child is chosen for; addChild grows
     * both arrays to the same length.
     */
    public int[][] childStateSets;
    public h_2 stateCache;
    public l_2 childIndexCache;


    /**
     * Copies source when given, otherwise starts empty with room for ten children. Resources come
     * from to when given, else from source. Density example: source at 240 with to null keeps 240.
     * A to with densityDpi 320 gives 320, and copied size and padding are dropped because 320
     * differs from 240. No source and no to gives 0, which becomes the default 160.
     */
    public DrawableContainerState(DrawableContainerState source, DrawableContainerDrawable owner, Resources to) {
        int i = 0;
        this.variablePadding = false;
        this.constantSize = false;
        this.dither = true;
        this.enterFadeDuration = 0;
        this.exitFadeDuration = 0;
        this.callbackOwner = owner;
        this.resources = to != null ? to : (source != null ? source.resources : null);
        int densityLocal;

        if (source != null) {
            densityLocal = source.density;
        } else {
            densityLocal = 0;
        }

        if (to != null) {
            densityLocal = to.getDisplayMetrics().densityDpi;
        }

        if (densityLocal == 0) {
            densityLocal = DisplayMetrics.DENSITY_DEFAULT;
        }

        density = densityLocal;

        if (source != null) {
            changingConfigs = source.changingConfigs;
            childChangingConfigs = source.childChangingConfigs;
            // A copy counts as already checked and able to give a constant state, so no recheck
            // happens until addChild clears the flag.
            checkedConstantState = true;
            canConstantState = true;
            variablePadding = source.variablePadding;
            constantSize = source.constantSize;
            dither = source.dither;
            layoutDirection = source.layoutDirection;
            enterFadeDuration = source.enterFadeDuration;
            exitFadeDuration = source.exitFadeDuration;
            autoMirrored = source.autoMirrored;
            colorFilter = source.colorFilter;
            hasColorFilter = source.hasColorFilter;
            tintList = source.tintList;
            tintMode = source.tintMode;
            hasTintList = source.hasTintList;
            hasTintMode = source.hasTintMode;

            // Size and padding values only carry over at the same density
            if (source.density == densityLocal) {
                if (source.checkedPadding) {
                    rect = source.rect != null ? new Rect(source.rect) : null;
                    checkedPadding = true;
                }

                if (source.checkedSize) {
                    this.constantWidth = source.constantWidth;
                    this.constantHeight = source.constantHeight;
                    this.constantMinimumWidth = source.constantMinimumWidth;
                    this.constantMinimumHeight = source.constantMinimumHeight;
                    checkedSize = true;
                }
            }

            if (source.checkedOpacity) {
                opacity = source.opacity;
                checkedOpacity = true;
            }

            if (source.checkedState) {
                checkedState = true;
            }

            // Children that have a constant state are not copied as drawables but deferred, so
            // each container inflates its own instance later; children without one are shared by
            // reference with source.
            Drawable[] sourceDrawables = source.children;
            children = new Drawable[sourceDrawables.length];
            childCount = source.childCount;
            SparseArray sparseArray = source.deferredStates;
            if (sparseArray != null) {
                deferredStates = sparseArray.clone();
            } else {
                // No deferred map in source: start an empty one sized to childCount so the loop
                // below can add entries.
                deferredStates = new SparseArray<>(this.childCount);
            }

            int count = childCount;
            for (; i < count; ++i) {
                Drawable drawable = sourceDrawables[i];
                if (drawable != null) {
                    Drawable.ConstantState cS = drawable.getConstantState();
                    if (cS != null) {
                        deferredStates.put(i, cS);
                    } else {
                        children[i] = sourceDrawables[i];
                    }
                }
            }
        } else {
            children = new Drawable[10];
            childCount = 0;
        }

        // The state-set array and both caches are shared with source rather than copied.
        if (source != null) {
            childStateSets = source.childStateSets;
        } else {
            childStateSets = new int[children.length][];
        }

        if (source != null) {
            stateCache = source.stateCache;
            childIndexCache = source.childIndexCache;
            return;
        }
        stateCache = new h_2();
        childIndexCache = new l_2();
    }

    @Override
    public Drawable newDrawable() {
        return new DrawableContainerDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new DrawableContainerDrawable(this, res);
    }

    @Override
    public int getChangingConfigurations() {
        // The container's own changing configurations are combined with those merged from every
        // added child.
        return changingConfigs | childChangingConfigs;
    }

    @Override
    public boolean canApplyTheme() {
        // Checks inflated children directly and, for empty slots, their deferred constant state,
        // so deferred children count without being inflated; returns true at the first child that
        // can take a theme.
        int listsize = childCount;
        Drawable[] array = children;
        int src = 0;

        while (src < listsize) {
            Drawable drawable = array[src];

            if (drawable != null) {

                if (drawable.canApplyTheme()) {
                    return true;
                }
            } else {
                Drawable.ConstantState constantState = (Drawable.ConstantState) this.deferredStates.get(src);
                if (constantState != null && constantState.canApplyTheme()) {
                    return true;
                }
            }

            ++src;
        }

        return false;
    }

    /**
     * Returns the inflated child at index, inflating it first if it is deferred. Inflation uses
     * this state's resources, applies the layout direction on API 23 and above, and mutates the
     * drawable so it stops sharing state with others built from the same constant state. The
     * result is stored in its slot and its deferred entry removed. Returns null when the slot is
     * empty and nothing is deferred for it.
     */
    public Drawable getChild(int index) {
        Drawable dr = children[index];
        if (dr != null) {
            return dr;
        }
        SparseArray deferred = deferredStates;
        if (deferred != null) {
            int indexOfKey = deferred.indexOfKey(index);
            if (indexOfKey >= 0) {
                Drawable childDrawable = ((Drawable.ConstantState) deferredStates.valueAt(indexOfKey)).newDrawable(resources);
                if (Build.VERSION.SDK_INT >= 23) {
                    DrawableCompat.setLayoutDirection(childDrawable, layoutDirection);
                }

                Drawable targetChild = childDrawable.mutate();

                targetChild.setCallback(callbackOwner);
                children[index] = targetChild;
                deferredStates.removeAt(indexOfKey);
                // An empty map is replaced by null, so later calls skip the lookup.
                if (deferredStates.size() == 0) {
                    deferredStates = null;
                }

                return targetChild;
            }
        }

        return null;
    }

    /**
     * Looks id up in childIndexCache by binary search and returns the stored index. A negative id,
     * a missing id or a removed entry all give 0.
     */
    public int getCachedChildIndex(int id) {
        if (id < 0) {
            return 0;
        }
        l_2 cache = childIndexCache;
        Object value = 0;
        int index = ContainerHelpers.binarySearch(cache.a, cache.d, id);
        if (index >= 0) {
            Object stored = cache.c[index];
            // i_2.b marks a removed entry
            if (stored != i_2.b) {
                value = stored;
            }
        }

        return (Integer) value;
    }

    /**
     * Returns the first child, in order of addition, whose state set matches stateSet, so an
     * earlier, more general state set hides later ones; returns -1 when none matches.
     */
    public int findChildForState(int[] stateSet) {
        int[][] childStateSetsLocal = this.childStateSets;
        int childCountLocal = this.childCount;

        for (int i = 0; i < childCountLocal; ++i) {
            if (StateSet.stateSetMatches(childStateSetsLocal[i], stateSet)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Appends child and returns its index. When the arrays are full they grow by ten; for example,
     * with childCount 10 and length 10, both arrays become length 20 and the new child gets index
     * 10.
     */
    public int addChild(Drawable child) {
        int index = childCount;
        if (index >= children.length) {
            int N = index + 10;
            Drawable[] to = new Drawable[N];
            Drawable[] from = children;
            if (from != null) {
                System.arraycopy(from, 0, to, 0, index);
            }
            children = to;
            int[][] ids = new int[N][];
            System.arraycopy(childStateSets, 0, ids, 0, index);
            childStateSets = ids;
        }

        child.mutate();
        // The new child starts hidden.
        child.setVisible(false, true);
        child.setCallback(callbackOwner);
        children[index] = child;
        ++childCount;
        childChangingConfigs |= child.getChangingConfigurations();
        // A new child can change opacity, state, padding, size and constant-state ability, so
        // every cached value is marked stale.
        checkedOpacity = false;
        checkedState = false;
        rect = null;
        checkedPadding = false;
        checkedSize = false;
        checkedConstantState = false;
        return index;
    }

    /**
     * Sets the constant sizes to the largest of each measure over all children. Example: children
     * of 24x24 and 48x32 give width 48 and height 32.
     */
    public void computeIntrinsicSizes() {
        checkedSize = true;
        // Deferred slots are filled before they are read below.
        inflateDeferredChildren();
        int N = childCount;
        Drawable[] drawables = children;
        // -1 means no intrinsic size, so with no children width and height stay -1 and the
        // minimums stay 0.
        constantHeight = -1;
        constantWidth = -1;
        constantMinimumHeight = 0;
        constantMinimumWidth = 0;

        for (int i = 0; i < N; ++i) {
            Drawable dr = drawables[i];
            int s = dr.getIntrinsicWidth();
            if (s > constantWidth) {
                constantWidth = s;
            }

            s = dr.getIntrinsicHeight();
            if (s > constantHeight) {
                constantHeight = s;
            }

            s = dr.getMinimumWidth();
            if (s > constantMinimumWidth) {
                constantMinimumWidth = s;
            }

            s = dr.getMinimumHeight();
            if (s > constantMinimumHeight) {
                constantMinimumHeight = s;
            }
        }

    }

    /**
     * Inflates every deferred child into its slot, the same way getChild does for one, then drops
     * the deferred map. Does nothing when no children are deferred.
     */
    public void inflateDeferredChildren() {
        SparseArray deferredChildrenLocal = this.deferredStates;
        if (deferredChildrenLocal != null) {
            int N = deferredChildrenLocal.size();

            for (int i = 0; i < N; ++i) {
                int index = deferredStates.keyAt(i);

                Drawable.ConstantState cs = (Drawable.ConstantState) deferredStates.valueAt(i);

                Drawable childDrawable = cs.newDrawable(resources);

                if (Build.VERSION.SDK_INT >= 23) {
                    DrawableCompat.setLayoutDirection(childDrawable, layoutDirection);
                }

                Drawable mutatedChild = childDrawable.mutate();
                mutatedChild.setCallback(callbackOwner);

                children[index] = mutatedChild;
            }

            deferredStates = null;
        }
    }
}
