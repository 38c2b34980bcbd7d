/*
 * Keeps an editable list of SN rows backed by PlantKey objects and offers the checks a form needs
 * before submitting. It adds or updates SNs with duplicate rejection, detects empty rows and
 * duplicates, and collects the filled SNs. Each bound row writes its text back into its PlantKey
 * through a TextWatcher, so snList holds what was typed. Row 0 has no remove button, and a row's
 * canningButton reports its position to the PositionCallback.
 */
package app.plant.adapter;

import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.callback.PositionCallback;
import app.plant.model.PlantKey;
import app.view.ViewHelper;

import com.britevio.iaq.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SnInputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	public List<PlantKey> snList;

	public PositionCallback listener;

	/**
	 * Fills the first row if its key is empty and otherwise appends a new row. It returns true
	 * when the SN is already in the list and nothing changed, and false once the SN is stored. The
	 * list must hold at least one row because row 0 is read first. Duplicates are found with
	 * List.contains and so with PlantKey.equals.
	 */
	public boolean addSn(String sn) {
		PlantKey plantKey = new PlantKey();

		if (snList.get(0).key.isEmpty()) {
			plantKey.key = sn;
			boolean notHasSn = this.snList.contains(plantKey);
			if (!notHasSn) {
				snList.get(0).key = sn;
				notifyItemChanged(0);
				this.notifyDataSetChanged();
			} else {
				return true;
			}
		} else {
			plantKey.key = sn;
			boolean notHasSn = this.snList.contains(plantKey);
			if (!notHasSn) {
				addItem(plantKey);
				snList.get(snList.size() - 1).key = sn;
				notifyItemChanged(snList.size() - 1);
				this.notifyDataSetChanged();
			} else {
				return true;
			}
		}

		return false;

	}

	/**
	 * Compares the lowercased SN, so "AB12" is checked as "ab12", whereas addSn and updateSn
	 * compare the text as given.
	 */
	public boolean isNewSn(String sn) {
		PlantKey p = new PlantKey();
		p.key = normalizeSn(sn);
		return !this.snList.contains(p);
	}

	/**
	 * Both paths return true for a null or empty key; the stream path needs API 24.
	 */
	public boolean hasEmptySn() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return this.snList.stream().anyMatch(EmptyTextPredicate.INSTANCE);
		} else {
			for (PlantKey p : snList) {
				if (p.key == null || p.key.isEmpty()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Collects the non-empty keys in list order.
	 */
	public List<String> getNonEmptySns() {
		List<String> validSns = new ArrayList<>();
		for (PlantKey p : snList) {
			if (!p.key.isEmpty()) {
				validSns.add(p.key);
			}
		}
		return validSns;
	}

	public void addItem(PlantKey plantKey) {
		snList.add(plantKey);
		int index = snList.size() - 1;
		int count = snList.size();
		notifyItemRangeInserted(index, count);
	}

	/**
	 * Replaces the key at position unless the SN already appears anywhere in the list, including
	 * at that same position. Resubmitting a row's unchanged SN therefore returns true as a
	 * duplicate.
	 */
	public boolean updateSn(String sn,int position) {
		PlantKey plantKey = new PlantKey();
		plantKey.key = sn;
		boolean isContain = snList.contains(plantKey);
		if(!isContain) {
			snList.get(position).key = sn;
			notifyItemChanged(position);
			this.notifyDataSetChanged();
		} else
			return true;

		return false;
	}

	public SnInputAdapter(List<PlantKey> snList,PositionCallback listener){
		this.snList = snList;
		this.listener=listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		return new SnViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_add_device, parent, false));
	}

	/**
	 * Ids equal positions, so a row's id shifts when rows before it are removed.
	 */
	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
		final SnViewHolder viewHolder = (SnViewHolder) holder;
		// The filter admits only digits and lowercase a to f, so typed input is limited to
		// lowercase hexadecimal.
		String dictionary = "1234567890abcdef";
		InputFilter[] filters = new InputFilter[]{DigitsKeyListener.getInstance(dictionary)};
		viewHolder.snEdit.setFilters(filters);

		// Row 0 gets no close button, so the first row cannot be removed from the screen.
		viewHolder.closeButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		viewHolder.canningButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onPositionClick(position);
			}});

		viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				snList.size();
				notifyItemRemoved(position);
				notifyDataSetChanged();
				snList.remove(position);
			}
		});

		// The previous watcher is kept in the view's tag so a recycled view stops writing into the
		// row it showed before.
		if (viewHolder.snEdit.getTag() instanceof TextWatcher) {
			viewHolder.snEdit.removeTextChangedListener((TextWatcher) viewHolder.snEdit.getTag());
		}
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String currentText = viewHolder.snEdit.getText().toString().trim();
				snList.get(position).key = ViewHelper.getTrimmedText(viewHolder.snEdit);
			}
		};
		viewHolder.snEdit.setTag(watcher);
		viewHolder.snEdit.addTextChangedListener(watcher);

		// The watcher is attached before setText, so the lowercased text set here passes through
		// it and is stored back into this row's key at once.
		viewHolder.snEdit.setText(normalizeSn(snList.get(position).key));

	}

	@Override
	public int getItemCount(){
		return this.snList.size();
	}

    public class SnViewHolder extends RecyclerView.ViewHolder{
		public ImageButton canningButton;
		public ImageButton closeButton;
		public EditText snEdit;

		public SnViewHolder(View itemView){
			super(itemView);
			this.canningButton = itemView.findViewById(R.id.canningImageButton);
			this.closeButton = itemView.findViewById(R.id.closeImageButton);
			this.snEdit = itemView.findViewById(R.id.snEditText);
			TextView snText=itemView.findViewById(R.id.snTextView);
		}
	}

	/**
	 * Checks whether the SN list contains duplicates.
	 */
	public boolean hasDuplicates() {
		// Relies on PlantKey's equals and hashCode; for keys "a1", "b2", "a1" the third add fails
		// and true is returned.
		Set<PlantKey> snSet = new HashSet<>();

		for (PlantKey plantKey : snList) {

			if (!snSet.add(plantKey)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Lowercases character by character, so "AB3F" becomes "ab3f".
	 */
	public String normalizeSn(String sn){
		final StringBuilder builder = new StringBuilder();

		for(int i = 0; i < sn.length(); i++) {
			final char c = sn.charAt(i);
			builder.append(Character.toLowerCase(c));
		}

		return builder.toString();
	}

}
