/*
 * Callback contract handing the clicked BannerVO to its implementer.
 */
package app.callbacks;

import com.dornetro.onlinestore.models.BannerVO;

public interface BannerListener {
    void onBannerClick(BannerVO bannerVO);
}
