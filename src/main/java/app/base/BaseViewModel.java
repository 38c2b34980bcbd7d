package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Outcome fields shared by the app's view models: flagData for success, textData for a message
 * and numberData for a string resource id.
 */
public class BaseViewModel extends ViewModel {
    public MutableLiveData<Boolean> flagData;
    public MutableLiveData<String> textData;
    public MutableLiveData<Integer> numberData;

    public BaseViewModel() {
        flagData = new MutableLiveData<>();
        textData = new MutableLiveData<>();
        numberData = new MutableLiveData<>();
    }
}
