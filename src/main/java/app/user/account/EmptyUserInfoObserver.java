/*
 * Receives a response and discards it: the constructor keeps no reference to its view model,
 * succeed() only casts the result, and error() is empty; LoginObserver subscribes it to the getLan
 * request.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class EmptyUserInfoObserver extends AbstractApiObserver {
    public EmptyUserInfoObserver(LoginViewModel model) {
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
    }

    @Override
    public void error(int code, String msg) {
    }
}
