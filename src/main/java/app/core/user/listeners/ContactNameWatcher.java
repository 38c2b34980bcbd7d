/*
 * Copies the contact name field into the activity's account edit request on every text change,
 * trimmed of leading and trailing whitespace.
 */
package app.core.user.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.britevio.user.ui.AccountEditingActivity;

/**
 * 把输入的联系人名称写入账户修改请求参数
 */
public class ContactNameWatcher implements TextWatcher {
    public final AccountEditingActivity activity;

    public ContactNameWatcher(AccountEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit, so the request always holds the latest text; an empty or blank
        // field stores an empty string.
        activity.editRequest.setContactName(s.toString().trim());//设置请求参数中的联系人名称
    }
}
