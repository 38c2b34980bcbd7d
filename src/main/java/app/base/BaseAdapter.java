/*
 * Backs a RecyclerView list of T rows plus one trailing footer that shows the load state and
 * drives paging. Subclasses supply the row views, and position items.size() is always the footer.
 * Binding the footer in STATE_NORMAL switches to STATE_LOADING and calls loadListener.onPrimary,
 * so reaching the end asks for the next page. Callers then answer with addItems or setLoadState.
 * loadState is shared by these methods and the retry click.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.basic.databinding.ItemLoadStateBinding;
import com.britevio.iaq.R;

import app.ui.ActionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: the rows come from createItemView/bindItem, and a footer row after them shows the
 * load state. Binding the footer while more may follow asks loadListener for the next page
 * (onPrimary); its retry button asks again after an error (onSecondary).
 */
public abstract class BaseAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * NORMAL and LOADING show the progress bar, END shows the no-data text, and ERROR shows the
     * error message and the retry button.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_ERROR = 3;
    /**
     * Every other position uses view type 0, an item row.
     */
    private static final int TYPE_FOOTER = 1;

    public List<T> items = new ArrayList<>();
    public ActionCallback loadListener;
    public int loadState = STATE_NORMAL;

    public abstract ViewBinding createItemView(ViewGroup parent);

    public abstract void bindItem(ItemViewHolder<VB> holder, int position);

    public void setItems(List<T> list) {
        // Copies the list, so later changes to the caller's list leave the rows alone. Going back
        // to NORMAL lets the next footer bind ask for more.
        items = new ArrayList<>(list);
        loadState = STATE_NORMAL;
        notifyDataSetChanged();
    }

    /**
     * Appends a loaded page; a page before the first (negative) starts the list again.
     */
    public void addItems(List<T> list, int page) {
        // For example, page -1 drops the old rows before adding the new ones, while page 2 appends
        // after them.
        if (page < 0) {
            items.clear();
        }
        items.addAll(list);
        loadState = STATE_NORMAL;
        notifyDataSetChanged();
    }

    public void setLoadState(int state) {
        loadState = state;
        // The footer stays at items.size(), also before the first page.
        notifyItemChanged(items.size());
    }

    public void showToast(String msg) {
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // The footer always shows: binding it asks for the first page too.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBinding binding = viewType == TYPE_FOOTER
                ? ItemLoadStateBinding.inflate(LayoutInflater.from(parent.getContext()))
                : createItemView(parent);
        // Both row and footer views get full width and wrap height here, since the footer binding
        // is inflated without a parent.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder<>(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 3 items, positions 0 to 2 go to bindItem and position 3 is the footer.
        if (position < items.size()) {
            bindItem((ItemViewHolder<VB>) holder, position);
            return;
        }
        View footer = holder.itemView;
        footer.findViewById(R.id.progressBar).setVisibility(
                loadState == STATE_NORMAL || loadState == STATE_LOADING ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.noData).setVisibility(loadState == STATE_END ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.errorMsg).setVisibility(loadState == STATE_ERROR ? View.VISIBLE : View.GONE);
        View retry = footer.findViewById(R.id.retryButton);
        retry.setVisibility(loadState == STATE_ERROR ? View.VISIBLE : View.GONE);
        // Retry sets LOADING first, which redraws the footer with the progress bar, and then asks
        // onSecondary for the failed page.
        retry.setOnClickListener(v -> {
            setLoadState(STATE_LOADING);
            if (loadListener != null) {
                loadListener.onSecondary();
            }
        });
        // Moving to LOADING before calling onPrimary stops a second bind of the footer from asking
        // for the same page twice. Without a listener the state stays NORMAL.
        if (loadState == STATE_NORMAL && loadListener != null) {
            loadState = STATE_LOADING;
            loadListener.onPrimary();
        }
    }

    public static class ItemViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        @SuppressWarnings("unchecked")
        public ItemViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            // The cast is unchecked; footer holders are also ItemViewHolder but never reach
            // bindItem.
            this.binding = (VB) binding;
        }
    }
}
