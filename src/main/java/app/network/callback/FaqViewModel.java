package app.network.callback;

import androidx.lifecycle.LiveData;
import j0.q.q;

public final class FaqViewModel extends BaseViewModel {
    public final LiveData<String> faqText;
    public final q<String> mutableFaqText = new q<>();

    public FaqViewModel() {
        this.mutableFaqText.h("This is FAQ Fragment");
        // Both fields name one object, so faqText starts with this text.
        this.faqText = this.mutableFaqText;
    }
}
