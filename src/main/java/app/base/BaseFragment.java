/*
 * Fragment version of the activity base. onCreateView finds the ViewBinding class from the
 * subclass's type argument, inflates it with the given inflater and returns its root.
 * onViewCreated then calls initView, where binding is ready to use. Clicks and toasts go through
 * ClickBinder and ToastUtil, with this fragment as host.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui.ClickBinder;
import app.ui.MultiClickListener;
import app.ui.ToastHost;
import app.ui.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the fragment's view binding (the class named as type argument) and calls initView()
 * once the view exists.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment
        implements MultiClickListener, ToastHost {

    public VB binding;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Class<?> type = getClass();
        // Climbs superclasses until the direct parent is BaseFragment<X>. Bdm600Fragment, which
        // extends BaseFragment<FragmemtBdm600Binding>, stops on its first check.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) type.getGenericSuperclass()).getRawType() != BaseFragment.class) {
            type = type.getSuperclass();
        }
        Type vb = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Uses the one-argument inflate, so the container passed in is not used.
            binding = (VB) ((Class<?>) vb).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public abstract void initView();

    /**
     * Works only once onCreateView has set binding; before that binding is null.
     */
    public <T extends View> T findView(int id) {
        return binding.getRoot().findViewById(id);
    }

    /**
     * Empty default; subclasses override it for the views they register.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void setClickableViews(View... views) {
        ClickBinder.setOnClickListeners(this, views);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    // Crossed on purpose, as in every other ToastHost of the app.
    @Override
    public void showSuccessToast(String msg) {
        ToastUtil.showWarningToast(this, msg);
    }

    @Override
    public void showWarningToast(String msg) {
        ToastUtil.showSuccessToast(this, msg);
    }
}
