/*
 * A dialog anchored to the bottom of the screen lists the app languages from a string-array
 * resource, with the stored language checked. onStart builds the list every time and checks the
 * entry that matches the saved language code. It installs a LanguageAdapter only if none exists
 * yet. onCreateView clears that adapter, so a new showing starts from the stored language, but a
 * restart keeps the user's pick. The close icon dismisses, the save text goes to
 * LanguageSelectListener, and taps on the content frame are consumed so they cannot reach the
 * dismiss on outside touch.
 */
package app.selector.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import app.callbacks.EmptyMarker;
import app.prefs.user.SessionManager;
import app.selector.adapter.LanguageAdapter;
import app.user.bean.ListItem;

import com.britevio.iaq.R;

import java.util.ArrayList;
import java.util.Objects;

public class LanguageDialogFragment extends DialogFragment {

    /**
     * This is set only by the one-argument constructor. A re-created copy leaves it null.
     */
    public EmptyMarker callback;

    public View rootView;
    /**
     * Its ListItems hold the checked flags. It is public so listeners given this fragment can
     * reach the pick.
     */
    public LanguageAdapter languageAdapter;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public LanguageDialogFragment() {
    }

    public LanguageDialogFragment(EmptyMarker callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored state means the system re-created the dialog. Returning null leaves getView()
        // null, which makes onStart stop early.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }

        ((Dialog) Objects.requireNonNull(getDialog())).requestWindowFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(R.layout.fragment_dialog_language, null);
        // Each new showing starts from the stored language; a return from the background keeps the pick.
        languageAdapter = null;

        return rootView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStart() {
        super.onStart();
        if (getView() == null) {
            return;
        }
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.BottomAnimStyle);
        // The window is placed at the bottom of the screen and stretched to the full width.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
        //触摸控制
        View decorView = window.getDecorView();
        // The 100-pixel padding on the sides and top, with a transparent background, gives a
        // border that shows what is behind the dialog.
        decorView.setPadding(100, 100, 100, 0);
        decorView.setBackground(new ColorDrawable(0x00000000));
        // Touches that no child handles reach this listener. It dismisses when the finger lifts
        // and consumes every event.
        decorView.setOnTouchListener(new View.OnTouchListener() { //点击屏幕将对话框dismiss
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });

        //加载list数据
        ArrayList<ListItem> languages = new ArrayList<>();
        // Each label becomes one unchecked ListItem in resource order. The positions in the switch
        // below depend on that order.
        String[] languages_alphabet = getResources().getStringArray(R.array.array_language);
        for (int i = 0; i < languages_alphabet.length; i++) {
            ListItem bean = new ListItem();
            bean.label = languages_alphabet[i];
            languages.add(bean);
        }
        //标记当前语言选项的类型
        switch (SessionManager.getInstance().getUserPrefs().getUserAppLanguage()) {
            case "auto":
                languages.get(0).checked = true;
                break;
            case "en":
                languages.get(2).checked = true;
                break;
            case "de":
                languages.get(4).checked = true;
                break;
            case "fr":
                languages.get(6).checked = true;
                break;
            case "es":
                languages.get(7).checked = true;
                break;
            case "ja":
                languages.get(3).checked = true;
                break;
            case "pt_BR":
                languages.get(5).checked = true;
                break;
            case "pl":
                languages.get(8).checked = true;
                break;
            case "zh":
                languages.get(1).checked = true;
                break;
            case "it":
                languages.get(9).checked = true;
                break;
            case "nl":
                languages.get(10).checked = true;
                break;
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.languageRecyclerView);
        // When an adapter survives from an earlier start, the list built above is discarded and
        // the earlier pick stays.
        if (languageAdapter == null) {
            languageAdapter = new LanguageAdapter(languages);
        }
        // One span gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(languageAdapter);

        FrameLayout languageFrameLayout = rootView.findViewById(R.id.languageFrameLayout);
        ImageView closeImageView = rootView.findViewById(R.id.closeImageView);
        TextView saveTextView = rootView.findViewById(R.id.saveTextView);

        // A do-nothing click listener makes the content frame consume its taps. Otherwise they
        // would bubble up to the decor view, which dismisses on touch.
        languageFrameLayout.setOnClickListener(new NoOpClickListener(this));
        closeImageView.setOnClickListener(new DismissClickListener(this));
        saveTextView.setOnClickListener(new LanguageSelectListener(this));
    }

}
