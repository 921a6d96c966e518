package com.dornetro.onlinestore.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ShopLocationAdapter
import app.callbacks.BranchListener
import app.ui.listeners.BaseDialogActivity
import app.network.callback.BranchViewModel
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.dornetro.onlinestore.R
import com.dornetro.onlinestore.models.BranchVO
import j0.q.r
import j0.q.z
import j0.x.t
import java.util.Locale
import k0.c.a.b.j.d

/**
 * Shows the branches as map markers and as a swipeable pager, and keeps the map camera in step
 * with the selected page.
 */
class ShopLocationActivity : BaseDialogActivity(), d, BranchListener {
    var map: k0.c.a.b.j.b? = null
    lateinit var viewModel: BranchViewModel;
    private lateinit var adapter: ShopLocationAdapter;
    var branches: List<BranchVO> = ArrayList()
    var selectedIndex: Int? = 1

    /**
     * Every emission rebuilds the adapter and adds a marker for each branch. The camera moves only
     * to the first branch; an empty list adds nothing and leaves the camera where it is.
     */
    private val branchesObserver = object : r<List<BranchVO>> {
        override fun a(it: List<BranchVO>) {
            branches = it;
            map!!.c();
            adapter = ShopLocationAdapter(this@ShopLocationActivity, this@ShopLocationActivity);
            adapter.setItems(it);
            findViewById<ViewPager2>(R.id.rv_branch_list).adapter = adapter;
            var i = 0;
            while (i < it.size) {
                if (i == 0)
                    moveCamera(it[i].latitude, it[i].longitude);
                addMarkerToMap(it[i]);
                i++;
            }
        }
    }

    override fun S(googleMap: k0.c.a.b.j.b?) {
        map = googleMap;
        // map UI settings, each applied through the settings' delegate
        try {
            map!!.d().a.f1(true)
        } catch (e: RemoteException) {
            throw k0.c.a.b.j.h.d(e)
        }
        try {
            map!!.d().a.T(false)
        } catch (e: RemoteException) {
            throw k0.c.a.b.j.h.d(e)
        }
        try {
            map!!.d().a.f1(false)
        } catch (e: RemoteException) {
            throw k0.c.a.b.j.h.d(e)
        }
        // The observer is registered only after map is assigned, so the map!! calls inside it
        // always find a map.
        viewModel.getBranches()?.d(this, branchesObserver);
        val currentMap = map!!
        val markerClickListener = object : k0.c.a.b.j.b.c {
            override fun a(marker: k0.c.a.b.j.h.b): Boolean {
                val obj: Any? = try {
                    k0.c.a.b.f.d.r(marker.a.l())
                } catch (e: RemoteException) {
                    throw k0.c.a.b.j.h.d(e)
                }
                // Returns true in every case, including when the marker carries no branch.
                if (obj != null) {
                    val tag: Any? = try {
                        k0.c.a.b.f.d.r(marker.a.l())
                    } catch (e: RemoteException) {
                        throw k0.c.a.b.j.h.d(e)
                    }
                    // The tag is the BranchVO stored in addMarkerToMap. Any other tag type would
                    // make this cast throw.
                    val branch = tag as BranchVO
                    val index = getIndex(branch.branchId);
                    // Changing the page fires the pager callback from onCreate, and that callback
                    // moves the camera.
                    findViewById<ViewPager2>(R.id.rv_branch_list).currentItem = index;
                }
                return true;
            }
        }
        try {
            currentMap.a.a0(k0.c.a.b.j.i(markerClickListener))
        } catch (e: RemoteException) {
            throw k0.c.a.b.j.h.d(e)
        }
    }

    /**
     * Linear search by branchId. When nothing matches, the result is 0, the first page. A branch
     * with a null id throws.
     */
    private fun getIndex(branchId: Long?): Int {
        for (i in branches.indices) {
            if (branches[i].branchId!! == branchId)
                return i;
        }
        return 0;
    }

    companion object {
        private fun openDirections(
            activity: ShopLocationActivity,
            latitude: Double,
            longitude: Double,
            label: String
        ) {
            // Locale.ENGLISH keeps '.' as the decimal mark, so the comma between the coordinates
            // stays unambiguous. %f prints six decimals, for example 16.8 becomes 16.800000.
            val uri = String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?daddr=%f,%f (%s)",
                latitude, longitude, label
            )
            val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri))
            // Google Maps is tried first. If it is missing, the same intent goes to any handler,
            // and only when none exists does a toast appear.
            intent.setPackage("com.google.android.apps.maps")
            try {
                activity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    activity.startActivity(
                        Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri)
                        )
                    );
                } catch (innerEx: ActivityNotFoundException) {
                    Toast.makeText(
                        activity, "Please install a maps application",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Asks for confirmation before opening directions. OK requires a non-null branch with
     * latitude, longitude and name, otherwise it throws.
     */
    override fun onBranchSelected(branch: BranchVO?) {
        val alertConfirmMsg = getString(R.string.str_map_confirmation)
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.dialog_confirmation, null)
        val dialog = AlertDialog.Builder(this).setView(view).create();
        dialog.also {
            // The transparent window background lets the layout's own shape show. The width is
            // MATCH_PARENT and the height wraps the content.
            it.window!!.setBackgroundDrawable(
                ColorDrawable(
                    j0.i.f.a.c(
                        this,
                        android.R.color.transparent
                    )
                )
            )
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        dialog.show();
        view.findViewById<TextView>(R.id.tv_confirm_message).text = alertConfirmMsg;
        // Dialog.findViewById only finds these views after show() has installed the content view.
        dialog.findViewById<TextView>(R.id.tv_confirm_title).text = getString(R.string.google_map);
        val btnOK = dialog.findViewById<MaterialButton>(R.id.btn_ok)
        btnOK.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            openDirections(
                this,
                branch!!.latitude!!,
                branch.longitude!!,
                branch.name!!
            )
        })
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener(CancelClickListener(dialog))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_location);
        val mapFragment: SupportMapFragment?
        mapFragment = supportFragmentManager.H(
            R.id.map
        ) as SupportMapFragment?
        mapFragment!!.S1(this)
        val toolbar: Toolbar = findViewById(R.id.toolbarLayout)
        val page_title = toolbar.findViewById<AppCompatTextView>(R.id.tv_page_title)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.title = ""
        toolbar.subtitle = ""
        page_title.text = resources.getString(R.string.shop_locations)
        findViewById<Toolbar>(R.id.toolbarLayout).setNavigationOnClickListener {
            finish()
        }
        viewModel = z(this).a(BranchViewModel::class.java);
        findViewById<ViewPager2>(R.id.rv_branch_list).i.a.add(object : ViewPager2.e() {
            // Runs for each selected page. A position outside adapter.items throws through the !!.
            override fun c(position: Int) {
                val items = adapter.items
                val branch = (if (position < items.size) items[position] else null)!!
                Log.e("lat,lng", "${branch.latitude},${branch.longitude}")
                moveCamera(branch.latitude, branch.longitude)
            }
        });

    }

    /**
     * Null coordinates throw. The camera uses zoom 17, with tilt and bearing at 0.
     */
    private fun moveCamera(latitude: Double?, longitude: Double?) {
        val location = LatLng(latitude!!, longitude!!)
        t.n(location, "location must not be null.")
        val cameraPosition = CameraPosition(location, 17f, 0.0f, 0.0f)
        val currentMap = map!!
        t.n(cameraPosition, "cameraPosition must not be null")
        // camera update built by the map library's factory delegate
        val cameraUpdate = try {
            val factory = t.f
            t.n(factory, "CameraUpdateFactory is not initialized")
            val update = factory.V(cameraPosition)
            t.q(update)
            update
        } catch (e: RemoteException) {
            throw k0.c.a.b.j.h.d(e)
        }
        try {
            currentMap.a.v0(cameraUpdate)
        } catch (e: RemoteException) {
            throw k0.c.a.b.j.h.d(e)
        }
    }

    private fun addMarkerToMap(branch: BranchVO) {
        val currentMap = map!!
        val markerOptions = k0.c.a.b.j.h.c()
        markerOptions.g = LatLng(branch.latitude!!, branch.longitude!!)
        markerOptions.k = 0.5f
        markerOptions.l = 0.5f
        val icon = try {
            val factory = t.g_2
            t.n(factory, "IBitmapDescriptorFactory is not initialized")
            k0.c.a.b.j.h.a(factory.f(R.drawable.small_map_pin))
        } catch (e: RemoteException) {
            throw k0.c.a.b.j.h.d(e)
        }
        markerOptions.j = icon
        val marker = currentMap.a(markerOptions)
        // keep the branch on the marker so a marker click can find it again
        try {
            marker.a.C0(k0.c.a.b.f.d(branch))
        } catch (e: RemoteException) {
            throw k0.c.a.b.j.h.d(e)
        }
    }

    private class CancelClickListener(
        val dialog: Dialog

    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }
}
