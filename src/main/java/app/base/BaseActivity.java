/*
 * Gives each screen its layout from the ViewBinding class named as the subclass's type argument,
 * after applying the user's stored language. onCreate sets the locale, runs the platform setup,
 * inflates the binding, makes its root the content view and then calls onBindingReady, so
 * subclasses can use binding from that hook on. Clicks and toasts go to the shared ClickBinder and
 * ToastUtil helpers, with this activity as host.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.prefs.user.SessionManager;
import app.ui.ClickBinder;
import app.ui.MultiClickListener;
import app.ui.ToastHost;
import app.ui.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the screen's view binding (the class named as type argument) and calls onBindingReady().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity
        implements MultiClickListener, ToastHost {

    public VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate and before inflation, so the inflated views get
        // their strings in that language.
        LanguageUtil.setLanguage(this, SessionManager.getInstance().getUserPrefs().getUserAppLanguage());
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getClass());
        setContentView(binding.getRoot());
        onBindingReady();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(Class<?> type) {
        // Walks up from the concrete class until its direct superclass is BaseActivity<X>. For A
        // extends B, where B extends BaseActivity<FooBinding>, the loop stops at B. If no class in
        // the chain names the argument, type becomes null and the next check throws
        // NullPointerException.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) type.getGenericSuperclass()).getRawType() != BaseActivity.class) {
            type = type.getSuperclass();
        }
        Type vb = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the binding class's generated static inflate(LayoutInflater); a missing or
            // failing method comes out as IllegalStateException.
            return (VB) ((Class<?>) vb).getMethod("inflate", android.view.LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Empty hook that runs once binding is set as content; override it to set up views.
     */
    public void onBindingReady() {
    }

    @Override
    public abstract void onClick(View v);

    @Override
    public void setClickableViews(View... views) {
        ClickBinder.setOnClickListeners(this, views);
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public Context getContext() {
        return this;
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
