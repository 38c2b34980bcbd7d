// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served by any registry):
// only the type that the generated DataBinderMapperImpl classes name.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
