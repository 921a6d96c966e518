/*
 * Lets a signed-in customer edit their profile: it loads the stored customer's details, fills the
 * form, then fetches the register preload lists and the city list to fill the division, township,
 * NRC state, NRC township and NRC type spinners, preselecting the saved values. Each request's
 * reply goes through a callback class that reports to a CheckoutViewModel whose view is this
 * activity, so results come back through the RegisterView overrides below. Selections chain:
 * choosing a division loads its townships and choosing an NRC state loads its NRC townships, and
 * each reply preselects the saved id. Saving validates the form and posts an update, and a picked
 * and cropped photo is sent as Base64 JPEG.
 */
package com.dornetro.onlinestore.activities

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import app.adapter.CitySpinnerAdapter
import app.adapter.NrcStateAdapter
import app.adapter.NrcTownshipAdapter
import app.adapter.NrcTypeAdapter
import app.adapter.TownshipAdapter
import app.network.callback.BaseResponseCallback
import app.network.callback.CheckoutViewModel
import app.network.callback.NrcTownshipCallback2
import app.network.callback.ProfileCallback2
import app.network.callback.RegisterPreloadCallback2
import app.network.callback.TownshipCallback
import app.network.headers.HeaderInterceptor
import app.progress.LoadingDialog
import app.progress.SessionPrefs
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.ProfileEditNrcSelectListener
import app.view.contract.RegisterView
import com.bumptech.glide.Glide
import com.dornetro.onlinestore.R
import com.dornetro.onlinestore.models.NRCTownshipListVO
import com.dornetro.onlinestore.network.APIServices
import com.dornetro.onlinestore.network.request.GetProfileRequest
import com.dornetro.onlinestore.network.request.NRCTownshipByStateRequest
import com.dornetro.onlinestore.network.request.RegisterPreloadRequest
import com.dornetro.onlinestore.network.request.TownshipRequest
import com.dornetro.onlinestore.network.request.UpdateCustomerRequest
import com.dornetro.onlinestore.network.response.BaseResponse
import com.dornetro.onlinestore.network.response.CitiesResponse
import com.dornetro.onlinestore.network.response.NRCTowshipResponse
import com.dornetro.onlinestore.network.response.ProfileResponse
import com.dornetro.onlinestore.network.response.RegisterPreloadResponse
import com.dornetro.onlinestore.network.response.TownshipResponse
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import kotlinx.android.synthetic.main.activity_edit_profile.*
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Implements RegisterView so that network results, routed through the view model, land on the
 * overrides here. Every id field holds -1 until the loaded profile or a spinner sets it.
 */
class ProfileEditActivity : BaseDialogActivity(), RegisterView {

    /**
     * Assigned in loadProfile, and every enqueued callback is handed this instance, so loadProfile
     * must run before any request is made.
     */
    lateinit var viewModel: CheckoutViewModel
    /**
     * Holds the loaded profile's city id only so the city list reply can preselect it; the value
     * actually sent on save is cityId.
     */
    private var divisionId: Long = -1
    /**
     * Written only by the division spinner listener, after a city is shown as selected.
     */
    @JvmField var cityId:Long = -1
    /**
     * First filled from the loaded profile and later overwritten by the township spinner listener
     * with the item actually shown, so after a township list loads it always matches the spinner.
     */
    @JvmField var townshipId:Long = -1
    private lateinit var townshipAdapter: TownshipAdapter
    private lateinit var divisionAdapter:CitySpinnerAdapter

    private var imageUri: Uri? = null
    private lateinit var bitmap: Bitmap
    /**
     * Replaced only after a successful crop; otherwise the update request carries this initial
     * value.
     */
    private var imageBase64 = ""
    /**
     * One dialog shared by loadProfile, showLoading and hideLoading, so a second show before a
     * hide reuses the same helper.
     */
    @JvmField val loadingHelper = LoadingDialog()


    /**
     * -1 means not chosen. These are filled from the loaded profile and used to preselect spinners;
     * nrcTownshipId and nrcTypeCode are also required by onUpdateProfile.
     */
    var selectedNrcStateId:Int = -1
    var nrcTownshipId = -1
    var nrcTypeCode = -1

    /**
     * Created once in onCreate and refilled through setItems, while the other spinner adapters are
     * replaced on each reply.
     */
    lateinit var nrcNameListAdapter: NrcTownshipAdapter
    private lateinit var nrcNoListAdapter:NrcStateAdapter
    private lateinit var nrcTypeListAdapter: NrcTypeAdapter


    /**
     * nrcStateId is written by the NRC state spinner and sent by the update request.
     */
    var selectedNrcTypeCode = -1
    var nrcStateId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        val toolbar = findViewById<Toolbar>(R.id.toolbarLayout)
        val titleTextView = toolbar.findViewById<AppCompatTextView>(R.id.tv_page_title)
        setSupportActionBar(toolbar)

        val actionBar: ActionBar? = supportActionBar
        actionBar!!.setDisplayShowTitleEnabled(false)

        toolbar.title = ""
        toolbar.subtitle = ""

        titleTextView.text = resources.getString(R.string.edit_profile)

        toolbarLayout.setNavigationOnClickListener {
            finish()
        }

        // Loading starts before the adapters and listeners below exist; Retrofit on Android
        // delivers enqueue callbacks on the main thread, so no reply can run until onCreate has
        // returned.
        loadProfile()


        rl_profile.setOnClickListener {
            CropImage.startPickImageActivity(this)
        }

        tv_back.setOnClickListener {
            finish()
        }

        btn_save.setOnClickListener {
            onUpdateProfile()
        }

        btn_retry.setOnClickListener {
            loadProfile()
        }

        nrcNameListAdapter = NrcTownshipAdapter(this)
        spn_nrc_name.adapter = nrcNameListAdapter

        // Empty placeholder, not attached to any spinner; the city list reply replaces it and
        // attaches the new adapter.
        divisionAdapter = CitySpinnerAdapter(this, mutableListOf())

        spn_nrc_name.onItemSelectedListener = ProfileEditNrcSelectListener(this)

        spn_division.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Fires when the city reply calls setSelection as well as on user choice; the `!!`
                // requires every city item to carry a cityId.
                cityId = divisionAdapter.items[position].cityId!!
                val request = TownshipRequest().apply {
                    this.cityId = this@ProfileEditActivity.cityId
                }

                // Each request builds its own OkHttp client and Retrofit instance with the header
                // interceptor and 30-second connect and read timeouts; the same pattern repeats
                // for every call in this activity.
                val httpClient = OkHttpClient.Builder()
                httpClient.addInterceptor(HeaderInterceptor())
                httpClient.connectTimeout(30, TimeUnit.SECONDS)
                httpClient.readTimeout(30, TimeUnit.SECONDS)
                val retrofitCall = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(app.progress.Constants.BASE_URL)
                    .client(httpClient.build())
                    .build()
                // The reply reaches onTownshipLoaded through the view model.
                retrofitCall.create(APIServices::class.java).getTownships(request)
                    .enqueue(TownshipCallback(viewModel))
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        spn_township.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Can only fire once onTownshipLoaded has attached townshipAdapter, so the
                // lateinit is set by then.
                townshipId = townshipAdapter.items[position].id
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }

    fun loadProfile() {
        // On retry, ViewModelProvider returns the same instance for this activity, and the view
        // is registered again.
        viewModel = ViewModelProvider(this).get(CheckoutViewModel::class.java)
        viewModel.view = this

        val vo = SessionPrefs.INSTANCE.getUser()
        // Without a stored user the profile request is skipped and only the spinner lists are
        // fetched, so the text fields stay empty.
        if (vo != null) {
            val request = GetProfileRequest().apply {
                this.customerId = vo.customerId!!
            }

            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(HeaderInterceptor())
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            val retrofitCall = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(httpClient.build())
                .build()
            retrofitCall.create(APIServices::class.java).getDetailCustomer(request)
                .enqueue(ProfileCallback2(viewModel))
        } else {
            loadRegisterPreload()
        }

        // Shown in both branches; the reply handlers dismiss it through hideLoading.
        loadingHelper.showProgress(this, getString(R.string.str_loading))
    }

    /**
     * Sends two requests at once with no ordering between them: the preload reply fills the NRC
     * spinners through onRegisterPreloaded, and the city reply is handled inline below.
     */
    private fun loadRegisterPreload() {
        val request = RegisterPreloadRequest()

        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(HeaderInterceptor())
        httpClient.connectTimeout(30, TimeUnit.SECONDS)
        httpClient.readTimeout(30, TimeUnit.SECONDS)
        val retrofitCall = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(app.progress.Constants.BASE_URL)
            .client(httpClient.build())
            .build()
        retrofitCall.create(APIServices::class.java).getRegisterPreload(request)
            .enqueue(RegisterPreloadCallback2(viewModel))
        // The division list; the loaded profile's divisionId is preselected, and the selection
        // fills cityId and loads its townships.
        retrofitCall.create(APIServices::class.java).getCities()
            .enqueue(object : Callback<CitiesResponse> {
                override fun onResponse(call: Call<CitiesResponse>, response: Response<CitiesResponse>) {
                    divisionAdapter = CitySpinnerAdapter(this@ProfileEditActivity, response.body()!!.data.cityList)
                    spn_division.adapter = divisionAdapter
                    // Example: if divisionId is 7 and the city with id 7 sits at index 3, index 3
                    // is selected; if no city matches, or divisionId is still -1, indexOfLast
                    // gives -1, which is raised to 0 so the first city is shown. The selection
                    // fires the division listener, which sets cityId.
                    spn_division.setSelection(divisionAdapter.items.indexOfLast { it.cityId == divisionId }.coerceAtLeast(0))
                }

                override fun onFailure(call: Call<CitiesResponse>, t: Throwable) {
                    onNetworkFailure()
                }
            })
    }

    /**
     * The checks run in this order and stop at the first failure with a toast; the address may be
     * empty.
     */
    private fun onUpdateProfile() {
        val name = edt_name.text.toString().trim()
        val phone_no = edt_phone_number.text.toString().trim()
        val nrcNo = edt_nrc_number_profile.text.toString().trim()
        val address = edt_address.text.toString().trim()

        if (name.isEmpty()) {
            Toast.makeText(this, R.string.name_required, Toast.LENGTH_LONG).show()
            return
        }

        if (phone_no.isEmpty()) {
            Toast.makeText(this, R.string.phone_required, Toast.LENGTH_LONG).show()
            return
        }

        if (nrcNo.isEmpty()) {
            Toast.makeText(this, R.string.nrc_required, Toast.LENGTH_LONG).show()
            return
        }

        // cityId is only set by the division spinner listener, which preselects the loaded
        // profile's divisionId.
        if (cityId == -1L) {
            Toast.makeText(this, getString(R.string.division_required), Toast.LENGTH_LONG).show()
            return
        }


        if(townshipId == -1L) {
            Toast.makeText(this, getString(R.string.township_required), Toast.LENGTH_LONG).show()
            return
        }

        // nrcStateId is set only by the NRC state spinner listener, while the loaded profile fills
        // selectedNrcStateId, so this passes only after a state has been shown as selected.
        if (nrcStateId == -1) {
            Toast.makeText(this, getString(R.string.state_region_required), Toast.LENGTH_LONG).show()
            return
        }

        if(nrcTownshipId == -1) {
            Toast.makeText(this, getString(R.string.nrc_township_required), Toast.LENGTH_LONG).show()
            return
        }


        if(nrcTypeCode == -1) {
            Toast.makeText(this, getString(R.string.nrc_type_required), Toast.LENGTH_LONG).show()
            return
        }




        val vo = SessionPrefs.INSTANCE.getUser()
        // The request is sent only when a stored user exists, and its reply goes through
        // BaseResponseCallback to the view model.
        if (vo != null) {
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(HeaderInterceptor())
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            val retrofitCall = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(httpClient.build())
                .build()
            retrofitCall.create(APIServices::class.java).updateCustomer(UpdateCustomerRequest().apply {
                this.customerId = vo.customerId!!
                this.name = name
                this.phoneNumber = phone_no
                this.address = address
                this.imageBase64 = this@ProfileEditActivity.imageBase64
                // A new random name is generated on every save.
                this.imageName = "${UUID.randomUUID()}"
                this.cityId = this@ProfileEditActivity.cityId
                this.townshipId = this@ProfileEditActivity.townshipId
                this.nrcNumber = nrcNo
                this.nrcStateId = this@ProfileEditActivity.nrcStateId
                this.nrcTownshipId = this@ProfileEditActivity.nrcTownshipId
                this.nrcTypeCode = this@ProfileEditActivity.nrcTypeCode
            }).enqueue(BaseResponseCallback(viewModel))
        }
        showLoading()
    }

    /**
     * Handles three cases by request and result code: the picker result, a successful crop, and a
     * crop error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Picker result for the request started by startPickImageActivity. If reading the picked
        // uri needs storage permission, permissions are requested with code 201 and no crop
        // starts; otherwise CropImageActivity opens with default, validated options and request
        // code 203.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            val uri = CropImage.getPickImageResultUri(applicationContext, data)

            if (CropImage.isReadExternalStoragePermissionsRequired(applicationContext, uri)) {
                // request storage permissions
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 201
                )
            } else {
                val options = CropImageOptions()
                options.validate()
                options.validate()
                val intent = Intent()
                intent.setClass(this, CropImageActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri!!)
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                startActivityForResult(intent, 203)
            }
        }

        // Successful crop: the cropped bitmap is shown in the profile image and its Base64 form is
        // kept for the next save.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            val result: CropImage.ActivityResult = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT") as CropImage.ActivityResult

            imageUri = result.uri
            bitmap = MediaStore.Images.Media.getBitmap(applicationContext.contentResolver, imageUri)
            iv_user_profile.setImageBitmap(bitmap)

            imageBase64 = encodeBitmap(bitmap)
            Log.e("IMAGE_BITMAP", encodeBitmap(bitmap))
        }

        // Crop error result: the error stored in the result is shown as a toast.
        if (requestCode == 203 && resultCode == 204) {
            val error = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT") as CropImage.ActivityResult
            Toast.makeText(this, error.error.toString(), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Compresses to JPEG at quality 100 and returns the bytes as Base64 with Base64.DEFAULT, which
     * inserts line breaks into long output.
     */
    private fun encodeBitmap(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }


    private fun showLoading() {
        loadingHelper.showProgress(this, getString(R.string.str_loading))
    }

    /**
     * Restores the main form and shows the network error as a dialog, unlike onNetworkFailure,
     * which replaces the form with the full-screen error.
     */
    override fun hideProgress() {
        hideLoading()
        hideError()
        showMainContent()
        showErrorDialog(getString(R.string.str_network_error), getString(R.string.no_internet_description))
    }

    private fun hideLoading() {
        if (loadingHelper.getDialog().isShowing) {
            loadingHelper.getDialog().dismiss()
        }
    }

    /**
     * Fills the full-screen error layout whose retry button calls loadProfile again.
     */
    private fun showError(title: String, description: String) {
        findViewById<View>(R.id.errorLayout).apply {
            visibility = View.VISIBLE
        }

        findViewById<AppCompatTextView>(R.id.tv_error_title).apply {
            text = title
        }

        findViewById<AppCompatTextView>(R.id.tv_error_description).apply {
            text = description
        }
    }

    private fun hideMainContent() {
        main_container_profile.visibility = View.GONE
        button_container.visibility = View.GONE
    }

    private fun hideError() {
        errorLayout.visibility = View.GONE
    }

    private fun showMainContent() {
        main_container_profile.visibility = View.VISIBLE
        button_container.visibility = View.VISIBLE
    }

    /**
     * Hides the form and shows the full-screen error, so the user's way back is the retry button,
     * which reruns loadProfile.
     */
    override fun onNetworkFailure() {
        hideLoading()
        hideMainContent()
        showError(getString(R.string.str_network_error), getString(R.string.no_internet_description))
    }

    /**
     * Fills the header and input fields, then stores the saved ids used for preselection. Each -1
     * guard leaves the field's current value in place, so a missing value in the profile does not
     * clear a prior selection.
     */
    override fun onProfileLoaded(response: ProfileResponse) {
        hideLoading()
        hideError()
        showMainContent()

        response.data?.let {
            // Main profile
            tv_user_name.text = it.name
            tv_phone_no.text = it.phoneNumber
            tv_balance.text = it.rewardAmountText

            // Input fields
            edt_name.setText(it.name)
            edt_phone_number.setText(it.phoneNumber)
            edt_address.setText(it.address)

            // Profile image
            Glide.with(this).load(it.profileImageUrl).placeholder(R.drawable.ic_default_user)
                .into(iv_user_profile)

            if (it.cityId != -1L) {
                divisionId = it.cityId
            }

            if (it.townshipId != -1L) {
                townshipId = it.townshipId
            }

            if(it.nrcStateId != -1) {
                selectedNrcStateId = it.nrcStateId
            }

            if(it.nrcTownshipId != -1) {
                nrcTownshipId = it.nrcTownshipId
            }

            if(it.nrcTypeCode != -1) {
                nrcTypeCode = it.nrcTypeCode
            }

            edt_nrc_number_profile.setText(it.nrcNumber)
            // Runs after the ids are stored so the list replies can preselect them; if the
            // response has no data, nothing is filled and the lists are not fetched.
            loadRegisterPreload()
        }

    }


    /**
     * Keeps the form visible and reports the failure message in a dialog.
     */
    override fun onError(message: String, errorCode: Int) {
        hideLoading()
        hideError()
        showMainContent()
        showErrorDialog(getString(R.string.str_failed), message)
    }

    /**
     * Passes the session error to showErrorDialogAndGoHome instead of restoring the form.
     */
    override fun onUnauthorized(message: String, code: Int) {
        hideLoading()
        showErrorDialogAndGoHome(getString(R.string.str_invalid_session), message)
    }

    /**
     * Replaces the form with the full-screen error layout, leaving retry as the way back.
     */
    override fun onErrorMessage(message: String, code: Int) {
        hideLoading()
        hideMainContent()
        showError(getString(R.string.str_error_info), message)
    }

    /**
     * A successful update shows the server message and closes the screen.
     */
    override fun onBaseResult(response: BaseResponse) {
        hideLoading()
        hideError()
        showMainContent()
        Toast.makeText(this, response.responseMessage, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Replaces the township adapter on each reply, including with an empty list, so townships from
     * a previously chosen division do not remain.
     */
    override fun onTownshipLoaded(response: TownshipResponse) {
        if (response.data!!.townshipList.size != 0) {
            townshipAdapter = TownshipAdapter(this, response.data!!.townshipList)
        } else {
            townshipAdapter = TownshipAdapter(this, mutableListOf())
        }
        spn_township.adapter = townshipAdapter
        // Example: with townshipId 12 at index 2, index 2 is selected; with no match, -1 is raised
        // to 0 and the first township is shown. The township listener then sets townshipId to the
        // shown item.
        spn_township.setSelection(townshipAdapter.items.indexOfLast { it.id == townshipId }.coerceAtLeast(0))
    }

    /**
     * The NRC state list and the NRC type list are handled independently, and each spinner is set
     * up only when its list is non-empty.
     */
    override fun onRegisterPreloaded(response: RegisterPreloadResponse) {

        if (response.data!!.nrcStateList!!.size != 0) {
            nrcNoListAdapter = NrcStateAdapter(this, response.data!!.nrcStateList!!)
            spn_nrc_no.adapter = nrcNoListAdapter


            spn_nrc_no.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                    // Records the chosen state and requests its NRC townships, whose reply reaches
                    // onNrcTownshipLoaded.
                    nrcStateId = nrcNoListAdapter.items[position].stateID

                    val request = NRCTownshipByStateRequest().apply {
                        nrcStateId = this@ProfileEditActivity.nrcStateId
                    }

                    val httpClient = OkHttpClient.Builder()
                    httpClient.addInterceptor(HeaderInterceptor())
                    httpClient.connectTimeout(30, TimeUnit.SECONDS)
                    httpClient.readTimeout(30, TimeUnit.SECONDS)
                    val retrofitCall = Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(app.progress.Constants.BASE_URL)
                        .client(httpClient.build())
                        .build()
                    retrofitCall.create(APIServices::class.java).getTownshipByState(request)
                        .enqueue(NrcTownshipCallback2(viewModel))

                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }


            // Preselects the profile's state, which fires the listener above, so the saved state's
            // NRC townships load and can then preselect nrcTownshipId.
            if(selectedNrcStateId != -1) {
                spn_nrc_no.apply {
                    setSelection(nrcNoListAdapter?.items?.indexOfLast {
                        it.stateID == selectedNrcStateId
                    }!!)
                }
            }
        }

        if(response.data!!.nrcTypeList!!.size != 0) {
            nrcTypeListAdapter = NrcTypeAdapter(this, response.data!!.nrcTypeList!!)
            spn_nrc_type.adapter = nrcTypeListAdapter
            spn_nrc_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                    // Overwrites the code taken from the profile with the code of the item shown.
                    nrcTypeCode = nrcTypeListAdapter.items[position].code

                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            // Preselects the profile's NRC type code when one was loaded.
            if(nrcTypeCode != -1) {
                spn_nrc_type.apply {
                    setSelection(nrcTypeListAdapter?.items?.indexOfLast {
                        it.code == nrcTypeCode
                    }!!)
                }
            }
        }
    }

    /**
     * Refills the adapter created in onCreate; the NRC township spinner keeps the
     * ProfileEditNrcSelectListener set there.
     */
    override fun onNrcTownshipLoaded(response: NRCTowshipResponse) {


        if(response.data!!.nrcTownshipList!!.size != 0) {
            nrcNameListAdapter.setItems(response.data!!.nrcTownshipList!!)

            // Preselects the NRC township saved in the profile, matched by nrcNameID.
            if(nrcTownshipId != -1) {

                spn_nrc_name.apply {
                    setSelection(nrcNameListAdapter?.items?.indexOfLast {
                        it.nrcNameID  == nrcTownshipId
                    }!!)
                }
            }
        } else {
            // An empty reply clears the list, so towns from the previously chosen state do not
            // stay selectable.
            nrcNameListAdapter.setItems(mutableListOf<NRCTownshipListVO>())
        }

    }

}
