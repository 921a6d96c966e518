package app.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resource.ids.ResourceIds;
import app.callbacks.RefreshListener;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dornetro.onlinestore.R;

/**
 * Shows each URL as a Bitmap in a SubsamplingScaleImageView. A swipe down on the v_swipe overlay
 * asks the delegate to refresh.
 */
public final class ZoomableImageAdapter extends ItemAdapter {

    public Context context;
    public RefreshListener delegate;
    public int pendingLoads;
    public int lastWidth;
    public ZoomableImageAdapter(Context context, RefreshListener delegate) {
        super(context);
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup,
                               int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_zoomable_image, viewGroup, false);
    }

    @Override
    public void bind(ItemViewHolder viewHolder, Object data, int position) {
        String url = (String) data;
        SubsamplingScaleImageView zoomView = (SubsamplingScaleImageView) viewHolder.itemView.findViewById(ResourceIds.iv_zoom_image);
        k0.b.a.o.p retriever = k0.b.a.b.c(zoomView.getContext());

        // Resolve the request manager for the view's hosting fragment or activity
        com.bumptech.glide.RequestManager requestManager;
        // When this check is true, the application context is used and no fragment or activity is
        // looked up.
        if (k0.b.a.t.j.k()) {
            requestManager = retriever.f(zoomView.getContext().getApplicationContext());
        } else {
            // A null view or a view without a Context fails here, before any lookup.
            j0.x.t.o(zoomView, "Argument must not be null");
            j0.x.t.o(zoomView.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = k0.b.a.o.p.a(zoomView.getContext());
            if (activity != null) {
                if (activity instanceof androidx.fragment.app.FragmentActivity) {
                    androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
                    // The view-to-fragment map is cleared before filling and again after the walk.
                    // This keeps entries from an earlier bind from matching and stops the map
                    // holding views.
                    retriever.f.clear();
                    k0.b.a.o.p.c(fragmentActivity.getSupportFragmentManager().L(), retriever.f);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    androidx.fragment.app.Fragment supportFragment = null;
                    // Walks from the image view up toward the content view. It stops at the first
                    // view mapped to a fragment, or when the parent is not a View, so the cast in
                    // the update never sees a non-View parent.
                    for (View current = zoomView; !current.equals(contentView); current = (View) current.getParent()) {
                        supportFragment = retriever.f.getOrDefault(current, null);
                        if (supportFragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.f.clear();
                    if (supportFragment != null) {
                        j0.x.t.o(supportFragment.V(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (k0.b.a.t.j.k()) {
                            requestManager = retriever.f(supportFragment.V().getApplicationContext());
                        } else {
                            if (supportFragment.A() != null) {
                                retriever.i.a(supportFragment.A());
                            }
                            j0.n.d.a0 childFragmentManager = supportFragment.U();
                            Context fragmentContext = supportFragment.V();
                            j0.n.d.x host = supportFragment.z;
                            // Visible only if the host is set, r_2 is set, F is clear, and view Q
                            // exists, is attached to a window and is VISIBLE.
                            boolean visible = true;
                            View fragmentView;
                            if (!(host != null && supportFragment.r_2) || supportFragment.F || (fragmentView = supportFragment.Q) == null
                                    || fragmentView.getWindowToken() == null || supportFragment.Q.getVisibility() != 0) {
                                visible = false;
                            }
                            requestManager = retriever.k(fragmentContext, childFragmentManager, supportFragment, visible);
                        }
                    } else {
                        // No enclosing support fragment was found, so the activity itself is used.
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // Same walk for platform android.app.Fragment instances when the activity is
                    // not a androidx.fragment.app.FragmentActivity.
                    retriever.g.clear();
                    retriever.b(activity.getFragmentManager(), retriever.g);
                    View contentView = activity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    for (View current = zoomView; !current.equals(contentView); current = (View) current.getParent()) {
                        fragment = retriever.g.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.g.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        // A platform fragment that is not attached to an activity is rejected with
                        // IllegalArgumentException.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!k0.b.a.t.j.k()) {
                            if (fragment.getActivity() != null) {
                                retriever.i.a(fragment.getActivity());
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // The context does not resolve to an activity, so the application context is used.
                requestManager = retriever.f(zoomView.getContext().getApplicationContext());
            }
        }

        // The image is requested as a Bitmap for the ZoomImageTarget created on the next line.
        com.bumptech.glide.RequestBuilder load = new k0.b.a.i(requestManager.g, requestManager, Bitmap.class, requestManager.h).a(k0.b.a.j.q).B(url);
        load.z(new ZoomImageTarget(zoomView, this, url), null, load, k0.b.a.t.e.a);

        // A fresh swipe listener is set on every bind, replacing the one from the row's previous
        // item.
        viewHolder.itemView.<View>findViewById(ResourceIds.v_swipe).setOnTouchListener(new SwipeGestureListener(this, this.context));
    }

}
