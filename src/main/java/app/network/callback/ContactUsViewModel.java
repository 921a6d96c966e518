/*
 * Publishes a fixed placeholder string through LiveData; setValue in the constructor requires
 * construction on the main thread.
 */
package app.network.callback;

import androidx.lifecycle.LiveData;

public final class ContactUsViewModel extends BaseViewModel {
    public final LiveData<String> textData;
    public final androidx.lifecycle.MutableLiveData<String> text;

    public ContactUsViewModel() {
        super();
        androidx.lifecycle.MutableLiveData<String> mutableLiveData = new androidx.lifecycle.MutableLiveData<>();
        mutableLiveData.setValue("This is Contact Us Fragment");
        this.text = mutableLiveData;
        // Same object as text, typed as read-only LiveData for observers.
        this.textData = this.text;
    }
}
