/*
 * Supplies a feed detail screen with one fixed sample post. The constructor fills a FeedDetailVO
 * with a hardcoded name, posting time, title and description. It keeps that object in feedDetail
 * and publishes the same object through feedDetailLiveData, so observers see it as soon as they
 * subscribe. Nothing is loaded from the network or from storage.
 */
package app.network.callback;

import com.dornetro.onlinestore.models.FeedDetailVO;

import androidx.lifecycle.MutableLiveData;

public final class FeedDetailViewModel extends BaseViewModel {
    /**
     * Observers registered after construction still receive the sample, since LiveData hands its
     * current value to each new active observer.
     */
    public MutableLiveData<FeedDetailVO> feedDetailLiveData = new MutableLiveData<>();
    /**
     * Refers to the same object as the LiveData value. Changing its fields alters what observers
     * hold, but sends no update until setValue or postValue is called again.
     */
    public FeedDetailVO feedDetail;

    /**
     * The constructor calls setValue, which LiveData allows only on the main thread, so this view
     * model has to be created on the main thread.
     */
    public FeedDetailViewModel() {
        super();
        // Each view model instance gets its own FeedDetailVO, so changing one screen's copy does
        // not affect another instance.
        feedDetail = new FeedDetailVO();
        // The posted date is stored as ready-made display text rather than a timestamp, so nothing
        // recalculates how long ago it was posted.
        feedDetail.setProductName("Sample Beauty Co");
        feedDetail.setPostedDate("32 mins ago");
        // The trailing space in the title is kept and becomes part of the stored text.
        feedDetail.setTitle("Skin Harmony (Facial Scrub) ");
        // A single literal holding escaped non-ASCII paragraphs followed by English paragraphs and
        // hashtag lines. The embedded \n sequences are its only line breaks.
        feedDetail.setDescriptionMM("\u1021\u1001\u103c\u102c\u1038 Product \u1010\u103d\u1031\u1000\u102d\u102f \u1006\u102f \u1010\u102d\u102f\u1037 \u101e\u1004\u103a\u101a\u1030\u1001\u1032\u1037\u1010\u1032\u1037 \u1021\u1001\u103c\u102c\u1038 \u1014\u102d\u102f\u1004\u103a\u1004\u1036\u1000 Formula \u1010\u1001\u103b\u102d\u102f\u1037\u1014\u1032\u1037 \u1011\u102f\u1010\u103a\u101c\u102f\u1015\u103a\u1011\u102c\u1038\u1015\u1031\u1019\u101a\u1037\u103a Skin Harmony Facial Scrub\u101c\u1031\u1038\u1000\u102d\u102f\u200c \u1010\u1031\u102c\u1037 \u1000\u102d\u102f\u101a\u103a\u1010\u102d\u102f\u1004\u103a \u1021\u1019\u103b\u102c\u1038\u1000\u103c\u102e\u1038\u1005\u1019\u103a\u1038\u101e\u1015\u103a Formulate \u101c\u102f\u1015\u103a\u1015\u103c\u102e\u1038 \u1011\u102f\u1010\u103a\u1011\u102c\u1038\u1015\u102b\u1010\u101a\u103a\u104b Skin Harmony \u101b\u1032\u1037\u1021\u102c\u1038\u101e\u102c\u1001\u103b\u1000\u103a\u1000\u1010\u1031\u102c\u1037 Facial Scrub \u1015\u1031\u1019\u101a\u1037\u103a Daily \u101e\u102f\u1036\u1038\u101c\u102d\u102f\u1037\u101b\u1015\u102b\u1010\u101a\u103a\u104b Texture\u1000\u102d\u102f\u1021\u1014\u102f\u1006\u102f\u1036\u1038\u1016\u103c\u1005\u103a\u1016\u102d\u102f\u1037 scrubbing ingredient\u1021\u200c\u1014\u1031\u1014\u1032\u1037 flaxseed \u1000\u102d\u102f\u101e\u102f\u1036\u1038\u1011\u102c\u1038\u1015\u102b\u1010\u101a\u103a\u104bSkin Harmony \u1006\u102d\u102f\u1010\u1032\u1037 \u1014\u102c\u1019\u100a\u103a\u101c\u1031\u1038\u1021\u1010\u102d\u102f\u1004\u103a\u1038 pH balanced \u101c\u102f\u1015\u103a\u1015\u1031\u1038\u1010\u1032\u1037 product \u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038\u1015\u102b\u104b All skin type \u101e\u102f\u1036\u1038\u101c\u102d\u102f\u1037\u101b\u1010\u1032\u1037\u1021\u1015\u103c\u1004\u103a 3 in one scrub \u101c\u1032\u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u101e\u1030\u1000 Dead cells \u1010\u103d\u1031\u1000\u102d\u102f\u1016\u101a\u103a\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b \u1021\u101e\u102c\u1038\u101b\u1031\u1000\u102d\u102f \u1015\u103d\u1010\u103a\u1010\u102d\u102f\u1000\u103a\u1014\u1031\u1005\u1009\u103a \u1001\u103c\u1031\u102c\u1000\u103a\u1019\u101e\u103d\u102c\u1038 \u1005\u1031\u1015\u1032 \u1021\u102c\u101f\u102c\u101b\u1013\u102c\u1010\u103a \u101c\u100a\u103a\u1038 \u1016\u103c\u100a\u103a\u1037\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b Cleansing \u101c\u100a\u103a\u1038 \u1010\u1001\u102b\u1011\u1032\u101c\u102f\u1015\u103a\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b Dead Cells \u101c\u1031\u1038\u1010\u103d\u1031\u1005\u1011\u103d\u1000\u103a\u1010\u1010\u103a\u1010\u1032\u1037 13-14\u1014\u103e\u1005\u103a\u101c\u1031\u1038\u1010\u103d\u1031\u1000\u1005\u101c\u102d\u102f\u1037\u101e\u102f\u1036\u1038\u1005\u103d\u1032\u101c\u102d\u102f\u1037 \u101b\u1015\u102b\u1010\u101a\u103a\u104b Local \u1019\u103e\u102c\u1010\u1004\u103a Luxury Facial Scrub \u101c\u1031\u1038\u1000\u102d\u102f\u101e\u102f\u1036\u1038\u101c\u102d\u102f\u1037\u101b\u1021\u1031\u102c\u1004\u103a Formulation \u1000\u102d\u102f \u1018\u101a\u103a\u1014\u102d\u102f\u1004\u103a\u1004\u1036 \u1000 \u1019\u103e reference \u1019\u101a\u1030\u1015\u1032 \u1000\u103c\u102d\u102f\u1038\u1005\u102c\u1038\u1011\u102f\u1010\u103a\u101c\u102f\u1015\u103a \u1011\u102c\u1038\u1010\u102c\u1000\u103c\u1031\u102c\u1004\u1037\u103a Sample Beauty Co \u101b\u1032\u1037 milestone \u1010\u1001\u102f\u101c\u100a\u103a\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b \n15,000 MMK \nSkin Harmony (Facial Scrub) \nOther products of ours are formulated with some formulas from other countries that we have studied, but the Skin Harmony Facial Scrub has been tested and formulated a lot by ourselves without any reference from any country.The advantage of Skin Harmony is that it can be used daily even though it is scrub. Flaxseed is used as a scrubbing ingredient to soften the texture for all skin types.It is also a 3 in one scrub :remove dead cells , nourishes the skin without drying it out while rubbing it and cleansing can be done at once. The Skin Harmony is a milestone for our brand in the formulation of unique luxury facial scrub. \n15,000 MMK . \n#SAMPLEBEAUTY \n#SAMPLEBEAUTYCO \n#MyanmarSkincare \n#MadeInMyanmar \n#Myanmar \n#HandmadeNaturalSafestScrubMask \n#CleanandSafe \n#Glowfrominsideout \n#MYANMARSME");
        // The value is published only after every field is set, so observers never see a partly
        // filled object.
        feedDetailLiveData.setValue(feedDetail);
    }
}
