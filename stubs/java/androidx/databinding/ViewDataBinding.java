// Stand-in for the androidx data-binding runtime (written for this app from its calls).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of every generated binding. It finds the layout's views once (mapBindings), keys itself on
 * its root view, and runs the subclass's executeBindings on the main thread after any change
 * (requestRebind). An included binding hands its rebinds to the binding that contains it.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /**
     * Key of the keyed tag that holds a root view's binding. View.setTag(int, Object) wants an
     * application resource id (package byte 0x7f or more); aapt never gives type 0xff to a package,
     * so this key can not equal any real resource id.
     */
    private static final int BINDING_TAG_KEY = 0x7fff0001;

    private final View root;
    private final Handler mainHandler;
    private final FieldListener[] localFieldObservers;

    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;
    private boolean pendingRebind;
    private boolean isExecutingPendingBindings;

    /**
     * Posted by requestRebind. Bindings of a view that is not in a window yet wait for the attach.
     */
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            if (!root.isAttachedToWindow()) {
                root.removeOnAttachStateChangeListener(attachListener);
                root.addOnAttachStateChangeListener(attachListener);
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            rebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    /**
     * Calls no overridable method: the subclasses' field initialisers (their dirty flags) run only
     * after this returns. The component is not kept, as no binding here reads it back.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new FieldListener[localFieldCount];
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Called when an observed object (see updateRegistration) reports a change of fieldId. Returns
     * true when the change needs a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    /**
     * Keeps the rebinds from running while the owner is below STARTED; they run on its ON_START.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (startObserver == null) {
                startObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(startObserver);
        }
    }

    /**
     * Schedules one executePendingBindings on the main thread; calls made before it runs share it.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /**
     * Brings the views up to date now. An included binding runs its container instead, which runs
     * the included one through executeBindingsOn.
     */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (isExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        isExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            isExecutingPendingBindings = false;
        }
    }

    /**
     * Runs another binding's pending work now, without going through its container.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Marks an included binding as belonging to this one. Null is ignored.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Observes observable under localFieldId, dropping the object observed there before. Null only
     * stops observing. Returns false when that object is already the one observed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener listener = localFieldObservers[localFieldId];
        if (observable == null) {
            if (listener == null) {
                return false;
            }
            listener.stop();
            localFieldObservers[localFieldId] = null;
            return true;
        }
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.stop();
        }
        localFieldObservers[localFieldId] = new FieldListener(localFieldId, observable);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Callback that one local field id keeps on its observed object.
     */
    private class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
            target.addOnPropertyChangedCallback(this);
        }

        void stop() {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(localFieldId, sender, propertyId);
        }
    }

    /**
     * Keys this binding on its root view, so the root is skipped by a containing layout's
     * mapBindings. A keyed tag leaves the plain tag free.
     */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    private static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /**
     * Walks root's subtree once and returns the layout's views and included bindings by slot:
     * the root by its "layout/name_0" tag (slot 0), other views by their "binding_N" tag (slot N)
     * or, untagged, by the slot viewsWithIds gives their id, and included layouts under a tagged
     * parent by the next matching entry of includes. Either table may be null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object viewTag = view.getTag();
        String tag = viewTag instanceof String ? (String) viewTag : null;
        int boundIndex = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            boundIndex = parseTagNumber(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            boundIndex = parseTagNumber(tag, "binding_".length());
        }
        if (boundIndex >= 0) {
            if (bindings[boundIndex] == null) {
                bindings[boundIndex] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includeNames = includes != null && boundIndex >= 0 ? includes.layouts[boundIndex] : null;
        int nextInclude = 0;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            int includeIndex = -1;
            if (includeNames != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String layoutName = childTag.substring(slash + 1, childTag.length() - 2);
                    for (int k = nextInclude; k < includeNames.length; k++) {
                        if (includeNames[k].equals(layoutName)) {
                            includeIndex = k;
                            break;
                        }
                    }
                }
            }
            if (includeIndex < 0) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            nextInclude = includeIndex + 1;
            int slot = includes.indexes[boundIndex][includeIndex];
            int layoutId = includes.layoutIds[boundIndex][includeIndex];
            // A <merge> layout leaves several roots in a row, tagged layout/name_0, layout/name_1, ...
            String rootTag = (String) child.getTag();
            String prefix = rootTag.substring(0, rootTag.length() - 1);
            int last = i;
            while (last + 1 < count && (prefix + (last + 1 - i)).equals(group.getChildAt(last + 1).getTag())) {
                last++;
            }
            if (last == i) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            } else {
                View[] roots = new View[last - i + 1];
                for (int k = 0; k < roots.length; k++) {
                    roots[k] = group.getChildAt(i + k);
                }
                bindings[slot] = DataBindingUtil.bind(bindingComponent, roots, layoutId);
                i = last;
            }
        }
    }

    /**
     * Reads the decimal number that starts at index start of tag, or -1 when there is none.
     */
    private static int parseTagNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int number = 0;
        for (int i = start; i < tag.length(); i++) {
            char digit = tag.charAt(i);
            if (digit < '0' || digit > '9') {
                return -1;
            }
            number = number * 10 + (digit - '0');
        }
        return number;
    }

    /**
     * The layouts included below each slot of a binding: their names, the slots their bindings
     * fill and their layout ids, in the order they appear in the XML.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
