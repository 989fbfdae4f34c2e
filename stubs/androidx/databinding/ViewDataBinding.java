// Stand-in for androidx.databinding:databinding-runtime (not served here): base of the generated *BindingImpl classes.
// Finds a layout's views by their binding tags and ids, watches the bound observables and re-runs executeBindings on
// the main thread after a change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    // one listener per observed local field (model, ObservableField ...), indexed by localFieldId
    private final WeakListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs the pending bindings now, on the calling thread.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread (once, however often it is asked).
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * Marks the root view as bound by this binding (DataBindingUtil.bind / getBinding / findBinding read it back).
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view != null ? view.getTag() : null;
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Observes {@code observable} as local field {@code localFieldId}, in place of what that field observed before.
     * Returns false when it was already observed there.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.mTarget == observable) {
            return false;
        }
        if (listener != null) {
            listener.mTarget.removeOnPropertyChangedCallback(listener);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new WeakListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the views of a layout into an array of {@code numBindings} slots: the root by its tag
     * "layout/&lt;name&gt;_0" (slot 0), each view tagged "binding_N" into slot N, and each untagged view whose id is
     * in {@code viewsWithIds} into the slot stored there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // already bound by another binding
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Layouts included with their own binding; none of this app's bindings has any (their sIncludes is null).
     */
    protected static class IncludedLayouts {
    }

    /**
     * Forwards the property changes of one observed object to its binding. The binding is held weakly, so a
     * long-lived model does not keep the views of a recycled or closed screen alive.
     */
    private static class WeakListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        private final Observable mTarget;

        WeakListener(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                mTarget.removeOnPropertyChangedCallback(this);
                return;
            }
            binding.handleFieldChange(mLocalFieldId, sender, propertyId);
        }
    }
}
