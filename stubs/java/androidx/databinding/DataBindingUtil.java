// Stand-in for the androidx data-binding runtime (written for this app from its calls).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates data-binding layouts and creates their bindings through the app's mapper and the mappers
 * it depends on.
 */
public class DataBindingUtil {

    private static final List<DataBinderMapper> MAPPERS = collectMappers(new com.bosch.innopark.DataBinderMapperImpl());

    /**
     * Inflates layoutId and returns its binding. With attachToParent the binding is made for the
     * view or views the layout added to parent.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(null, parent, startChildren, layoutId);
        }
        return bind(null, view, layoutId);
    }

    /**
     * Sets layoutId as the activity's content and returns the binding of the view it added.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        return bindToAddedViews(null, contentView, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent bindingComponent,
            ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(bindingComponent, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(startChildren + i);
        }
        return bind(bindingComponent, children, layoutId);
    }

    /**
     * The given mapper, then its dependencies and theirs, each class once.
     */
    private static List<DataBinderMapper> collectMappers(DataBinderMapper first) {
        List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();
        List<Class<?>> seen = new ArrayList<Class<?>>();
        List<DataBinderMapper> queue = new ArrayList<DataBinderMapper>();
        queue.add(first);
        while (!queue.isEmpty()) {
            DataBinderMapper mapper = queue.remove(0);
            if (seen.contains(mapper.getClass())) {
                continue;
            }
            seen.add(mapper.getClass());
            mappers.add(mapper);
            queue.addAll(mapper.collectDependencies());
        }
        return mappers;
    }
}
