/*
 * Help center contract: one load callback plus the inherited failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.HelpCenterResponse;

public interface HelpCenterView extends BaseView {
    void onHelpCenterLoaded(HelpCenterResponse helpCenterResponse);
}
