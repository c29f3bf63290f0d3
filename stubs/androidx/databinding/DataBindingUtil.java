// Stand-in for the androidx.databinding runtime's DataBindingUtil (the runtime AAR is not served here).
// The generated root mapper of the real build is replaced by the app's own mapper, loaded by name
// (the base_lib mapper while the app's is not yet in the build), merged with its collectDependencies().
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {
    private static final String[] ROOT_MAPPERS = {
            "com.veldevel.net.rhettch.decompress.DataBinderMapperImpl",
            "com.veldevel.net.rhettch.decompress.base_lib.DataBinderMapperImpl",
    };
    private static List<DataBinderMapper> sMappers;
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    /**
     * If neither named mapper loads, the empty list is cached for the run: every bind by layout id
     * then gives null and every bind by tag throws. The real runtime has its generated mapper
     * compiled in instead.
     */
    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            List<DataBinderMapper> list = new ArrayList<>();
            for (String name : ROOT_MAPPERS) {
                try {
                    addMapper(list, new HashSet<>(), (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
                    break;
                } catch (ReflectiveOperationException | LinkageError e) {
                    // not in this build: try the next one
                }
            }
            sMappers = list;
        }
        return sMappers;
    }

    private static void addMapper(List<DataBinderMapper> list, Set<Class<?>> seen, DataBinderMapper mapper) {
        if (!seen.add(mapper.getClass())) return;
        list.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(list, seen, dependency);
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attaching adds more than one child, this stub binds the view that inflate returned,
        // which is the parent. The real runtime binds the added children together as an array.
        if (useChildren && parent.getChildCount() - startChildren == 1) {
            return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) return binding;
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String tag = (String) tagObj;
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) return bind(bindingComponent, root, layoutId);
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
