/*
 * Starts a product search from the home screen's search box. For key code 66 with action 1, it
 * reads the EditText's text, stores it in the static SearchResultActivity.keyword and starts that
 * activity. Any other key code or action returns false, which leaves the event to other handlers.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dornetro.onlinestore.activities.SearchResultActivity;
import com.dornetro.onlinestore.fragments.HomeFragment;

import app.resource.ids.ResourceIds;

public final class SearchKeyListener implements View.OnKeyListener {
    public final HomeFragment homeFragment;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (i != 66) {
            return false;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keyEvent, "event");
        // Both checks must pass; a matching key with any other action still returns false, so a
        // search starts only once per press.
        if (keyEvent.getAction() != 1) {
            return false;
        }
        View viewOf = this.homeFragment.rootView;
        EditText editText = (EditText) viewOf.findViewById(ResourceIds.et_search);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "mView.et_search");
        String obj = editText.getText().toString();
        Context contextOf = this.homeFragment.mContext;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextOf, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "search_text");
        // The keyword travels through a static field, not the Intent, so it is assigned before the
        // activity starts. An empty box still launches a search with an empty string.
        SearchResultActivity.keyword = obj;
        this.homeFragment.startActivity(new Intent(contextOf, SearchResultActivity.class));
        return true;
    }

    public SearchKeyListener(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }
}
