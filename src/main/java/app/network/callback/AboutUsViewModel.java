package app.network.callback;

import androidx.lifecycle.LiveData;

/**
 * Holds fixed placeholder text; textData and text refer to the same object.
 */
public final class AboutUsViewModel extends BaseViewModel {
    public final LiveData<String> textData;
    public final j0.q.q<String> text;

    public AboutUsViewModel() {
        super();
        j0.q.q<String> mutableLiveData = new j0.q.q<>();
        mutableLiveData.h("This is About Us Fragment");
        this.text = mutableLiveData;
        this.textData = this.text;
    }
}
