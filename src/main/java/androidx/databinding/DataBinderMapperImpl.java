package androidx.databinding;

import android.view.View;

import com.galvofen.ubox.BR;
import com.galvofen.ubox.R;
import com.galvofen.ubox.databinding.ActivityAuthBindingImpl;
import com.galvofen.ubox.databinding.ActivityAuthInfoBindingImpl;
import com.galvofen.ubox.databinding.ActivityAuthSuccessBindingImpl;

/**
 * The mapper DataBindingUtil loads by name, as the data-binding compiler would generate it: each
 * data-binding layout to its binding class. The root view of each such layout carries the tag
 * "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each layout id maps to exactly one binding class. Any layout not listed here gets no
        // binding.
        if (layoutId == R.layout.activity_auth) {
            return new ActivityAuthBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_auth_info) {
            return new ActivityAuthInfoBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_auth_success) {
            return new ActivityAuthSuccessBindingImpl(component, view);
        }
        return null;
    }

    /** No data-binding layout has a merge root, so none binds to several views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A merge-root layout would need a case here instead of the null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag must equal the layout's root tag exactly, including the "_0" suffix. An unknown
        // tag yields 0, which is never a valid layout id.
        if ("layout/activity_auth_0".equals(tag)) {
            return R.layout.activity_auth;
        }
        if ("layout/activity_auth_info_0".equals(tag)) {
            return R.layout.activity_auth_info;
        }
        if ("layout/activity_auth_success_0".equals(tag)) {
            return R.layout.activity_auth_success;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The names must match the BR constants. An id with no variable gives null.
        switch (id) {
            case BR._all:
                return "_all";
            case BR.authInfoViewModel:
                return "authInfoViewModel";
            case BR.authViewModel:
                return "authViewModel";
            default:
                return null;
        }
    }
}
