/*
 * Hosts the app's main screen: a navigation host driven by a toolbar, a side drawer and a bottom
 * navigation bar, all bound to one NavController in onCreate. Login state read from SessionPrefs
 * decides which drawer header is shown, whether logout is offered, and whether the chat support
 * session is started on each resume. Cart and notification badges are refreshed in onResume and
 * whenever EventBus delivers a sticky update event while the activity is started. Changing
 * language or logging out restarts this activity in a cleared task, so onCreate rebuilds every
 * view from stored preferences. Views are looked up through findCachedView, which keeps each one
 * found for the activity's lifetime.
 */
package com.dornetro.onlinestore.activities

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.dornetro.onlinestore.R
import com.dornetro.onlinestore.DorneTroApp
import app.callbacks.ActionListener
import app.dialogs.LanguageDialog
import com.dornetro.onlinestore.eventsbus.UpdateNotificationCountEvent
import com.dornetro.onlinestore.eventsbus.UpdateUserProfileEvent
import com.dornetro.onlinestore.models.UserVO
import com.dornetro.onlinestore.network.request.FreshChatIDRequest
import com.dornetro.onlinestore.network.response.FreshChatResponse
import app.progress.Constants
import app.progress.FreshchatHelper
import app.progress.SessionPrefs
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.DialogDismissListener
import app.ui.listeners.MainDialogConfirmListener
import app.network.callback.FreshChatViewModel
import app.view.contract.FreshChatView
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import unnamed.MainNavClickListener

class MainActivity : BaseDialogActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    ActionListener, FreshChatView {

    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Sent as the "last" extra when changeLanguage restarts the activity; nothing in this class
     * changes it from 1.
     */
    private var lastNavIndex = 1

    private lateinit var mViewModel: FreshChatViewModel

    /**
     * Destinations treated as top-level by AppBarConfiguration: on these the toolbar shows the
     * drawer toggle instead of an up arrow.
     */
    private val defaultDestinationIds = setOf(
        R.id.nav_home,
        R.id.nav_promotions,
        R.id.nav_wishlist,
        R.id.nav_cart,
        R.id.nav_account,
        R.id.nav_about_us,
        R.id.nav_setting,
        R.id.nav_faq
    )

    lateinit var headerView: View

    /**
     * The "cart_badge" text view inside the notification action view; it stays null until
     * onCreateOptionsMenu runs, so badge updates before then change nothing on screen.
     */
    private var cartBadgeView: TextView? = null
    private var notificationCount = 0

    /**
     * Set in onCreateOptionsMenu; the destination listener and onOptionsItemSelected toggle its
     * visibility per destination.
     */
    private var chatMenuItem: MenuItem? = null

    /**
     * Logged-in users get the chat conversation screen, but only if startChatSession has already
     * built freshChatHelper; otherwise nothing opens. Logged-out users are sent to SignInActivity.
     * Any exception is caught and dropped.
     */
    fun openChat() {
        try {
            if (SessionPrefs.INSTANCE.isLoggedIn()) {
                SessionPrefs.INSTANCE.getUser()
                freshChatHelper?.let { Freshchat.showConversations(it.context) }
            } else {
                startActivity(Intent(this@MainActivity, SignInActivity::class.java))
            }
        } catch (e: Exception) {
        }
    }

    private fun hideChatMenuItem() {
        chatMenuItem?.let { it.isVisible = false }
    }

    // Clears the session and restarts this activity in a fresh task
    fun logout() {
        SessionPrefs.INSTANCE.clearPrefs()
        val restart = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so no screen from the old
        // session stays reachable with Back.
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(restart)
        finish()
    }

    /**
     * Compares the requested code with the stored "language_key" (defaulting to "my" when unset);
     * an identical value does nothing, so picking the current language causes no restart.
     */
    fun changeLanguage(language: String) {
        val preferences = getSharedPreferences(
            packageName + "_preferences",
            MODE_PRIVATE
        )
        val languagee = preferences.getString("language_key", "my")!!

        if (language != languagee) {
            val savePreferences = getSharedPreferences(
                packageName + "_preferences",
                MODE_PRIVATE
            )
            // commit() writes synchronously, so the value is on disk before the restarted onCreate
            // reads it back.
            savePreferences.edit().putString("language_key", language).commit()

            val locale = Locale(language);
            Locale.setDefault(locale);

            val res = resources;
            val config = res.configuration
            val newConfig = Configuration(config)
            if (Build.VERSION.SDK_INT >= 24) {
                newConfig.setLocale(locale)
                createConfigurationContext(newConfig)
            }else {
                newConfig.locale = locale;
                res.updateConfiguration(newConfig, res.displayMetrics);
            }
            Log.e("LG", language)

            // The restart is what applies the new language to the whole screen: onCreate reads
            // "language_key" again and sets it on the resources configuration before inflating
            // anything.
            val refresh = Intent(this, MainActivity::class.java)
            refresh.putExtra("last", lastNavIndex)
            refresh.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(refresh)
            finish()
        }
    }

    /**
     * Constants.defaultText holds the push token once startChatSession has fetched it; while it is
     * empty nothing is registered.
     */
    fun registerFreshChatToken() {
        try {
            if (Constants.defaultText != "") {
                Freshchat.getInstance(this).setPushRegistrationToken(Constants.defaultText)
                Log.e("FreshChatRegister", "Success")
            }
        } catch (e: Exception) {
            Log.e("FreshChatRegister", e.message.toString())
        }
    }

    /**
     * The count is the size of notificationRemoveList from the stored read status; if no status is
     * stored, the previous notificationCount is kept. Example: a list of 4 entries shows "4" on a
     * visible badge, an empty list hides the badge. A null list throws on !!, which the catch
     * drops, leaving the badge unchanged.
     */
    fun updateNotificationBadge() {
        try {
            if (SessionPrefs.INSTANCE.getNotificationReadStatus() != null) {
                notificationCount =
                    SessionPrefs.INSTANCE.getNotificationReadStatus()?.notificationRemoveList!!.size
            }

            cartBadgeView?.let {
                if (notificationCount == 0) {
                    if (it.visibility != View.GONE) {
                        it.visibility = View.GONE
                    }
                } else {
                    it.text = notificationCount.toString()
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Static so updateCartBadge can be called without an activity reference; onCreate assigns
         * it, and each new instance replaces it.
         */
        lateinit var mBottomNavigationView: BottomNavigationView
        var cartCount = 0

        @JvmStatic
        fun updateCartBadge() {
            try {
                cartCount = SessionPrefs.prefs.getInt("cartCount", 0)
                if (cartCount > 0) {
                    val badgeDrawable = mBottomNavigationView.getOrCreateBadge(R.id.nav_cart)
                    if (DorneTroApp.instance == null) {
                        DorneTroApp.instance = DorneTroApp()
                    }
                    val app1 = DorneTroApp.instance!!
                    badgeDrawable.setBackgroundColor(ContextCompat.getColor(app1, R.color.colorRed))
                    badgeDrawable.setNumber(cartCount)
                } else {
                    mBottomNavigationView.removeBadge(R.id.nav_cart)
                }
            } catch (exception: Exception) {
                return
            }
        }
    }

    /**
     * Created once per activity instance by startChatSession when a user is logged in; null means
     * chat has not been initialised and openChat will do nothing.
     */
    private var freshChatHelper: FreshchatHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        val preferences = getSharedPreferences(
            packageName + "_preferences",
            MODE_PRIVATE
        )
        val language = preferences.getString("language_key", "my")!!

        val savePreferences = getSharedPreferences(
            packageName + "_preferences",
            MODE_PRIVATE
        )
        // The locale is applied before any view is inflated, so strings and layouts below resolve
        // in the stored language.
        val languagee = savePreferences.getString("language_key", "my")!!


        var locale = Locale(languagee);
        Locale.setDefault(locale);
        var res = resources;
        var config = res.configuration;
        config.locale = locale;
        resources.updateConfiguration(config, resources.displayMetrics);

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        mViewModel = ViewModelProvider(this).get(FreshChatViewModel::class.java)
        mViewModel.view = this

        navController = findNavController(R.id.nav_host_fragment)
        // Passing the drawer as the openable layout lets navigateUp open it on top-level
        // destinations.
        appBarConfiguration = AppBarConfiguration.Builder(defaultDestinationIds)
            .setOpenableLayout(findCachedView(R.id.drawer_layout) as DrawerLayout)
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        (findCachedView(R.id.nav_view) as NavigationView).setupWithNavController(
            navController
        )
        // The drawer's item-selected listener is replaced by this activity below, so drawer clicks
        // reach onNavigationItemSelected or the per-item listeners rather than the
        // navigation-controller binding.
        supportActionBar!!.setDisplayUseLogoEnabled(true)
        val b1: BottomNavigationView = findCachedView(R.id.bottomNavigationView) as BottomNavigationView
        b1.setupWithNavController(navController)

        (findCachedView(R.id.toolbar) as Toolbar).setTitle("")
        (findCachedView(R.id.toolbar) as Toolbar).setSubtitle("")
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        (findCachedView(R.id.toolbar) as Toolbar).setNavigationIcon(R.drawable.ic_navigation_menu)

        (findCachedView(R.id.nav_view) as NavigationView).setNavigationItemSelectedListener(this)

        // Runs on every destination change: re-applies the custom menu icon, shows the chat action
        // only on home, and hides it on cart, wishlist, promotions and account; other destinations
        // leave its visibility unchanged.
        navController.addOnDestinationChangedListener { controller, dest, args ->
            toolbar.setNavigationIcon(R.drawable.ic_navigation_menu);
            when (dest.id) {
                R.id.nav_home -> {
                    chatMenuItem?.let { it.isVisible = true }
                }
                R.id.nav_cart -> {
                    hideChatMenuItem()
                }
                R.id.nav_wishlist -> {
                    hideChatMenuItem()
                }
                R.id.nav_promotions -> {
                    hideChatMenuItem()
                }
                R.id.nav_account -> {
                    hideChatMenuItem()
                }
            }
        }

        // Logout is offered in the drawer only when a user is stored in the session.
        if (SessionPrefs.INSTANCE.getUser() == null) {
            (findCachedView(R.id.nav_view) as NavigationView).menu.findItem(R.id.nav_logout).setVisible(false);
        }

        val nav_home: MenuItem = (findCachedView(R.id.nav_view) as NavigationView).getMenu().findItem(R.id.nav_drawer_home);
        val nav_notification: MenuItem = (findCachedView(R.id.nav_view) as NavigationView).getMenu().findItem(R.id.nav_notification);
        val nav_help: MenuItem = (findCachedView(R.id.nav_view) as NavigationView).getMenu().findItem(R.id.nav_help);
        val nav_about: MenuItem = (findCachedView(R.id.nav_view) as NavigationView).getMenu().findItem(R.id.nav_about_us);
        val nav_faq: MenuItem = (findCachedView(R.id.nav_view) as NavigationView).getMenu().findItem(R.id.nav_faq);
        val nav_language: MenuItem = (findCachedView(R.id.nav_view) as NavigationView).getMenu().findItem(R.id.nav_change_language);
        // Each index selects a branch in MenuItemClickListener. Because those branches return
        // true, the click is consumed and does not reach onNavigationItemSelected.
        nav_home.setOnMenuItemClickListener(MenuItemClickListener(0, this))
        nav_notification.setOnMenuItemClickListener(MenuItemClickListener(1, this))
        nav_help.setOnMenuItemClickListener(MenuItemClickListener(2, this))
        nav_about.setOnMenuItemClickListener(MenuItemClickListener(3, this))
        nav_faq.setOnMenuItemClickListener(MenuItemClickListener(4, this))
        nav_language.setOnMenuItemClickListener(MenuItemClickListener(5, this))

        (findCachedView(R.id.tv_app_version) as TextView).text =
            getString(R.string.str_app_version) + "1.1"


        // The three header buttons share one listener class; the index given to each one tells
        // which button was pressed.
        headerView = (findCachedView(R.id.nav_view) as NavigationView).getHeaderView(0)
        headerView.findViewById<AppCompatTextView>(R.id.btn_edit_profile)
            .setOnClickListener(MainNavClickListener(0, this))
        headerView.findViewById<MaterialButton>(R.id.btn_sign_in)
            .setOnClickListener(MainNavClickListener(1, this))
        headerView.findViewById<MaterialButton>(R.id.btn_sign_up)
            .setOnClickListener(MainNavClickListener(2, this))

        val user: UserVO? = SessionPrefs.INSTANCE.getUser()
        // Exactly one of the two header layouts is visible: profile details for a stored user,
        // sign-in and sign-up buttons otherwise.
        if (user != null) {
            headerView.findViewById<ConstraintLayout>(R.id.cl_profile_layout).visibility =
                View.VISIBLE
            headerView.findViewById<ConstraintLayout>(R.id.cl_non_profile_layout).visibility =
                View.GONE
            headerView.findViewById<AppCompatTextView>(R.id.tv_user_name).text =
                user.name
            headerView.findViewById<AppCompatTextView>(R.id.tv_phone_no).text =
                user.phoneNumber
            headerView.findViewById<AppCompatTextView>(R.id.tv_balance).text =
                user.rewardAmountText
            //Show Profile Image to ImageView
            Glide.with(this)
                .load(user.profileImageUrl)
                .placeholder(R.drawable.ic_default_user)
                .into(headerView.findViewById<CircleImageView>(R.id.iv_user_profile))

        } else {
            headerView.findViewById<ConstraintLayout>(R.id.cl_profile_layout).visibility =
                View.GONE
            headerView.findViewById<ConstraintLayout>(R.id.cl_non_profile_layout).visibility =
                View.VISIBLE
        }

        // The savedInstanceState check keeps a recreated activity, for example after rotation,
        // from jumping to the cart again.
        if (savedInstanceState == null && intent.hasExtra("Shopping")) {
            findNavController(R.id.nav_host_fragment).navigate(R.id.nav_cart, null, null)
        }

        // Assigned after the navigation setup and before onResume, so updateCartBadge finds the
        // view when it first runs there.
        mBottomNavigationView = findCachedView(R.id.bottomNavigationView) as BottomNavigationView

        // The launch intent is routed through onNewIntent on first creation only, so notification
        // extras are handled the same way whether the activity is new or reused.
        if (savedInstanceState == null && getIntent() != null) {
            val intent = getIntent()
            onNewIntent(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        chatMenuItem = menu.findItem(R.id.menu_chat)
        val h = menu.findItem(R.id.menu_notification)
        // Items with a custom action view do not send their clicks to onOptionsItemSelected, so
        // the listener below forwards them manually.
        val v = h.actionView
        cartBadgeView = v.findViewById<View>(R.id.cart_badge) as TextView
        // The badge view exists only from this point, so the count is applied again here.
        updateNotificationBadge()
        v.setOnClickListener { onOptionsItemSelected(h) }
        return true
    }


    /**
     * Opens NotificationActivity when the intent carries the "-1" extra and its value is anything
     * other than "-1", including null. Intents without the extra are ignored, and any exception is
     * caught and dropped.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val fromNotification: String?
            try {
                if (intent.hasExtra("-1")) {
                    fromNotification = intent.getStringExtra("-1")
                    if (fromNotification != "-1") {
                        if (fromNotification != "1" && fromNotification != "2") {
                            intent.getBundleExtra("notificationData")
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    NotificationActivity::class.java
                                )
                            )
                        } else {
                            intent.getBundleExtra("notificationData")
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    NotificationActivity::class.java
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Besides the two toolbar actions, the nav_* ids mirror the destination listener's
        // chat-visibility rules. The result always comes from super.
        when (item.itemId) {
            R.id.menu_chat -> openChat()
            R.id.menu_notification -> {
                val intent = Intent(
                    this,
                    NotificationActivity::class.java
                )
                startActivity(intent)
            }
            R.id.nav_home -> {
                chatMenuItem?.let { it.isVisible = true }
            }
            R.id.nav_cart -> {
                hideChatMenuItem()
            }
            R.id.nav_wishlist -> {
                hideChatMenuItem()
            }
            R.id.nav_promotions -> {
                hideChatMenuItem()
            }
            R.id.nav_account -> {
                hideChatMenuItem()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * startChatSession runs first, so for a logged-in user freshChatHelper is normally set before
     * the restore-id checks below. When the stored restore id is the text "null" or is empty, a
     * restore id is read from the helper and sent to fetchFreshChat unless it is empty. A missing
     * helper yields null, which also passes the check. Both badges are refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()
        startChatSession()
        try {
            if (SessionPrefs.INSTANCE.isLoggedIn()) {
                val user = SessionPrefs.INSTANCE.getUser()
                if (user?.freshChatRestoreId == "null") {
                    val restoreId = freshChatHelper?.fetchRestoreId()
                    if (restoreId != "") {
                        fetchFreshChat(restoreId)
                    }
                } else {
                    if (SessionPrefs.INSTANCE.getUser()?.freshChatRestoreId != "") {
                        // After the startChatSession call above, this branch only starts a session
                        // if that call failed to create the helper.
                        if (freshChatHelper == null) {
                            startChatSession()
                        }
                    } else {
                        val restoreId = freshChatHelper?.fetchRestoreId()
                        if (restoreId != "") {
                            fetchFreshChat(restoreId)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        updateCartBadge()
        updateNotificationBadge()
    }

    /**
     * The helper is built once, but initChat runs on every call. The first call fetches the
     * Firebase push token asynchronously and caches it in Constants.defaultText. If that fetch
     * fails, nothing is cached, so the next call tries again. Later calls re-register the cached
     * token. A logged-in session with no stored user fails on !!, and the error is logged.
     */
    fun startChatSession() {
        try {
            if (SessionPrefs.INSTANCE.isLoggedIn()) {
                val userprofile: UserVO? = SessionPrefs.INSTANCE.getUser()
                if (freshChatHelper == null) {
                    freshChatHelper = FreshchatHelper(this, userprofile!!)
                    Log.e("ChatStart", "Started")
                }
                freshChatHelper?.initChat()
                if (Constants.defaultText == "") {
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                return@addOnCompleteListener
                            } else {
                                val token = task.result
                                Freshchat.getInstance(this).setPushRegistrationToken(token)
                                Constants.defaultText = token.toString()
                                Log.e("FreshChatRegister", "Success")
                            }
                        }
                } else {
                    registerFreshChatToken()
                }
            }
        } catch (e: Exception) {
            Log.e("FreshChatError", e.message.toString())
        }
    }

    /**
     * Refreshes name, phone and photo only when the event's user has a non-null name. The balance
     * text is set only in onCreate. The header is looked up again from the drawer rather than
     * through the headerView field.
     */
    fun updateHeaderProfile(events: UpdateUserProfileEvent) {
        try {
            val headerView =
                (findCachedView(R.id.nav_view) as NavigationView).getHeaderView(0)
            if (events.userVO.name != null) {
                val tvUserName: AppCompatTextView = headerView.findViewById(R.id.tv_user_name)
                tvUserName.text = events.userVO.name
                val tvUserPh: AppCompatTextView = headerView.findViewById(R.id.tv_phone_no)
                tvUserPh.text = events.userVO.phoneNumber
                //Show Profile Image to ImageView
                Glide.with(this)
                    .load(events.userVO.profileImageUrl)
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .into(headerView.findViewById<CircleImageView>(R.id.iv_user_profile))
            }
        } catch (exception: Exception) {
        }
    }

    override fun onBackPressed() {
        val drawerLayout: DrawerLayout =
            (findCachedView(R.id.drawer_layout) as DrawerLayout?)!!
        // Back first closes an open drawer; only a closed drawer lets the default back handling
        // run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed()
        }
    }

    /**
     * toString() turns a null restore id into the text "null" before it is sent through the view
     * model.
     */
    private fun fetchFreshChat(restoreID: String?) {
        val request = FreshChatIDRequest()
        request.freshChatRestoreId = restoreID.toString()
        mViewModel.fetchFreshChatId(request)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered checks are needed because EventBus rejects a second registration of the
        // same subscriber. Registering here and unregistering in onStop limits event delivery to
        // the time the activity is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * On top-level destinations navigateUp opens the drawer; elsewhere it pops the back stack, and
     * the activity default is the fallback.
     */
    override fun onSupportNavigateUp(): Boolean {
        val handled = navController.navigateUp(appBarConfiguration) ||
                super.onSupportNavigateUp()
        return handled
    }


    override fun onActionTriggered() {
        openChat()
    }

    /**
     * Sticky delivery means an update posted while the activity was stopped arrives as soon as
     * onStart registers. Removing the sticky event afterwards stops it from being delivered again
     * on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateUserData(updateUserData: UpdateUserProfileEvent) {
        try {
            updateHeaderProfile(updateUserData)
        } catch (e: Exception) {
        }
        try {
            val stickyEvent =
                EventBus.getDefault().getStickyEvent(UpdateUserProfileEvent::class.java)
            // Better check that an event was actually posted before
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent)
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateUserData(updateUserData: UpdateNotificationCountEvent) {
        try {
            updateNotificationBadge()
        } catch (e: Exception) {
        }
        try {
            val stickyEvent =
                EventBus.getDefault().getStickyEvent(UpdateNotificationCountEvent::class.java)
            // Better check that an event was actually posted before
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Handles the six drawer items wired in onCreate. Each position starts its screen or dialog,
     * closes the drawer and returns true to consume the click. The target must be a MainActivity,
     * or the cast throws. Positions outside 0 to 5 throw NullPointerException.
     */
    class MenuItemClickListener(position: Int, target: Any?) : MenuItem.OnMenuItemClickListener {
        val position: Int
        val target: Any?
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            val activity = target as MainActivity
            when (position) {
                0 -> {
                    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_home, null, null)
                    (activity.findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(
                        GravityCompat.START
                    );
                    return true
                }
                1 -> {
                    activity.startActivity(NotificationActivity.newIntent(activity))
                    (activity.findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(
                        GravityCompat.START
                    );
                    return true
                }
                2 -> {
                    activity.startActivity(Intent(activity, HelpCenterActivity::class.java))
                    (activity.findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(
                        GravityCompat.START
                    );
                    return true
                }
                3 -> {
                    activity.startActivity(Intent(activity, AboutUsActivity::class.java))
                    (activity.findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(
                        GravityCompat.START
                    );
                    return true
                }
                4 -> {
                    activity.startActivity(Intent(activity, FAQActivity::class.java))
                    (activity.findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(
                        GravityCompat.START
                    );
                    return true
                }
                5 -> {
                    // The language dialog is shown through the activity's fragment manager; the
                    // drawer is closed while the dialog is on screen.
                    val mLanguageDialog = LanguageDialog()
                    mLanguageDialog.show(activity.supportFragmentManager, "language")
                    (activity.findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(
                        GravityCompat.START
                    );
                    return true
                }
                else -> throw NullPointerException()
            }
        }

        init {
            this.position = position
            this.target = target
        }
    }

    /**
     * The drawer is closed first for any selection, and true is returned for every item so it is
     * shown as selected. Only logout has handling here, because the other wired items consume
     * their clicks in MenuItemClickListener.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(GravityCompat.START);
        when (item.itemId) {
            R.id.nav_logout -> {
                if (SessionPrefs.INSTANCE.getUser() != null) {
                    val mConfirmAC = AlertDialog.Builder(
                        this
                    )
                    val dialogView: View = LayoutInflater.from(this).inflate(
                        R.layout.dialog_confirmation,
                        null
                    )
                    val mAlertDialog: AlertDialog =
                        mConfirmAC.setView(dialogView).create()
                    // A transparent window background lets the inflated layout's own background
                    // show. The width is then stretched to MATCH_PARENT.
                    mAlertDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(ContextCompat.getColor(
                            this,
                            android.R.color.transparent
                        ))
                    )

                    mAlertDialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    mAlertDialog.show()
                    val tvDialogMsg: TextView =
                        dialogView.findViewById(R.id.tv_confirm_message)
                    tvDialogMsg.text=getString(R.string.str_logout_confirmation)
                    mAlertDialog.show()

                    // Confirmation and cancel actions both receive the dialog so they can dismiss
                    // it.
                    dialogView.findViewById<MaterialButton>(R.id.btn_ok).setOnClickListener(
                        MainDialogConfirmListener(this, mAlertDialog)
                    )
                        dialogView.findViewById<Button>(R.id.btn_cancel)
                            .setOnClickListener(DialogDismissListener(mAlertDialog))
                } else {
                    Toast.makeText(this,getString(R.string.str_not_yet_login),Toast.LENGTH_SHORT).show()
                }
            }
        }
        return true;
    }

    override fun onNetworkFailure() {

    }

    override fun onFreshChatLoaded(response: FreshChatResponse) {

    }

    override fun onUnauthorized(message: String, code: Int) {

    }

    override fun onErrorMessage(message: String, code: Int) {

    }

    /**
     * Created lazily on first lookup and kept for the activity's lifetime, so cached views belong
     * to the layout set in onCreate.
     */
    private var viewCache: java.util.HashMap<Int, View>? = null
    /**
     * Returns the cached view for an id, calling findViewById only on a miss. An id that is not
     * found stores null, so the next lookup for it searches again. Callers cast the result with
     * "as", which throws if the view is absent.
     */
    fun findCachedView(id: Int): View? {
        if (this.viewCache == null) {
            this.viewCache = java.util.HashMap<Int, View>()
        }
        var view = (this.viewCache as java.util.HashMap<Int, View>).get(id)
        if (view == null) {
            view = findViewById(id)
            (this.viewCache as java.util.HashMap<Int, View>).put(id, view)
        }
        return view
    }
}
