// Stand-in for the androidx data-binding runtime (written for this app from its calls).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated, tagged layout into its binding. A module's mapper answers for its own layouts
 * and returns null for any other layout id.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of the modules this one depends on. DataBindingUtil asks them after this one.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
