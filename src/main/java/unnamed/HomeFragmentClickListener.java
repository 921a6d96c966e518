/*
 * Handles the home screen's search button, reload and three view-all links, all against the
 * HomeFragment given as target. Search reads the et_search field from the fragment's rootView and
 * starts SearchResultActivity. The other actions call methods on the fragment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.resource.ids.ResourceIds;

import com.dornetro.onlinestore.activities.SearchResultActivity;
import com.dornetro.onlinestore.fragments.HomeFragment;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public HomeFragmentClickListener(int actionId, Object targetVal) {
        action = actionId;
        target = targetVal;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                HomeFragment homeFragmentOne = (HomeFragment) target;
                // The field is read on each click, so the keyword is whatever is typed at that
                // moment; an empty field gives an empty keyword.
                EditText editText = (EditText) homeFragmentOne.rootView.findViewById(ResourceIds.et_search);
                String search_text = editText.getText().toString();
                Context context = homeFragmentOne.mContext;
                // The keyword reaches the search screen through a static field that is set before
                // startActivity, not through an intent extra.
                SearchResultActivity.keyword = search_text;
                Intent intent = new Intent(context, SearchResultActivity.class);
                homeFragmentOne.startActivity(intent);
                break;
            case 1:
                HomeFragment homeFragment = (HomeFragment) target;
                // Action 1 reloads the data; actions 2 to 4 open the promotion, best-selling and
                // new-arrival lists, in that order.
                homeFragment.loadHomeData2();
                break;
            case 2:
                ((HomeFragment) target).openPromotionViewAll();
                break;
            case 3:
                HomeFragment homeFragmentTwo = (HomeFragment) target;
                homeFragmentTwo.openBestSellingViewAll();
                break;
            case 4:
                HomeFragment homeFragmentThree = (HomeFragment) target;
                homeFragmentThree.openNewArrivalViewAll();
                break;
            default:
                throw null;
        }
    }
}
