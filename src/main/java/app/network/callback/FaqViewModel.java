/*
 * Exposes a fixed FAQ string as read-only LiveData, backed by the same MutableLiveData object that
 * the constructor fills once.
 */
package app.network.callback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class FaqViewModel extends BaseViewModel {
    public final LiveData<String> faqText;
    public final MutableLiveData<String> mutableFaqText = new MutableLiveData<>();

    public FaqViewModel() {
        this.mutableFaqText.setValue("This is FAQ Fragment");
        this.faqText = this.mutableFaqText;
    }
}
