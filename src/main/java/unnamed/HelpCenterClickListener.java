/*
 * Handles the help center's two contact buttons on a HelpCenterActivity target: 0 delegates to
 * openFacebookPage, and 1 opens a Messenger conversation in whatever app handles the VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dornetro.onlinestore.activities.HelpCenterActivity;

public final class HelpCenterClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public HelpCenterClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                final HelpCenterActivity helpCenterActivity = (HelpCenterActivity) this.target;
                final String messengerUrl = helpCenterActivity.messengerUrl;
                try {
                    // The address is a fixed web prefix plus messengerUrl with no encoding. If no
                    // activity can take the intent, the exception is caught and a short Toast asks
                    // the user to check the url.
                    helpCenterActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.messenger.com/t/" + messengerUrl)));
                }
                catch (Exception ex) {
                    Toast.makeText(helpCenterActivity, "Please check url ", 0).show();
                }
                return;
            }
            case 0: {
                HelpCenterActivity.openFacebookPage((HelpCenterActivity) this.target);
                return;
            }
        }
    }
}
