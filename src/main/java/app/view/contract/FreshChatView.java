/*
 * Contract for a chat screen that receives one loaded response, plus the shared failure callbacks.
 */
package app.view.contract;

import com.dornetro.onlinestore.network.response.FreshChatResponse;

public interface FreshChatView extends BaseView{
    void onFreshChatLoaded(FreshChatResponse freshChatResponse);
}
