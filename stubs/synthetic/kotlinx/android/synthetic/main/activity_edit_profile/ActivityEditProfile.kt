// Stand-in for the Kotlin Android Extensions plugin's kotlinx.android.synthetic accessors of
// layout activity_edit_profile: the plugin is not served for the Kotlin this build uses.
package kotlinx.android.synthetic.main.activity_edit_profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornetro.onlinestore.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import de.hdodenhof.circleimageview.CircleImageView

// The views of activity_edit_profile that ProfileEditActivity reads directly on the activity.
val Activity.toolbarLayout: Toolbar get() = findViewById(R.id.toolbarLayout)
/**
 * Each getter here calls findViewById again on every read, unlike the Kotlin Android Extensions
 * plugin, which keeps a per-activity cache of the views it has found and hands back the cached
 * view on later reads.
 */
val Activity.rl_profile: RelativeLayout get() = findViewById(R.id.rl_profile)
val Activity.tv_back: AppCompatTextView get() = findViewById(R.id.tv_back)
val Activity.btn_save: MaterialButton get() = findViewById(R.id.btn_save)
val Activity.btn_retry: MaterialButton get() = findViewById(R.id.btn_retry)
val Activity.spn_nrc_name: AppCompatSpinner get() = findViewById(R.id.spn_nrc_name)
val Activity.spn_division: AppCompatSpinner get() = findViewById(R.id.spn_division)
val Activity.spn_township: AppCompatSpinner get() = findViewById(R.id.spn_township)
val Activity.edt_name: TextInputEditText get() = findViewById(R.id.edt_name)
val Activity.edt_phone_number: TextInputEditText get() = findViewById(R.id.edt_phone_number)
val Activity.edt_nrc_number_profile: TextInputEditText get() = findViewById(R.id.edt_nrc_number_profile)
val Activity.edt_address: TextInputEditText get() = findViewById(R.id.edt_address)
val Activity.iv_user_profile: CircleImageView get() = findViewById(R.id.iv_user_profile)
val Activity.main_container_profile: ViewGroup get() = findViewById(R.id.main_container_profile)
val Activity.button_container: ConstraintLayout get() = findViewById(R.id.button_container)
val Activity.errorLayout: View get() = findViewById(R.id.errorLayout)
val Activity.tv_user_name: AppCompatTextView get() = findViewById(R.id.tv_user_name)
val Activity.tv_phone_no: AppCompatTextView get() = findViewById(R.id.tv_phone_no)
val Activity.tv_balance: AppCompatTextView get() = findViewById(R.id.tv_balance)
val Activity.spn_nrc_no: AppCompatSpinner get() = findViewById(R.id.spn_nrc_no)
val Activity.spn_nrc_type: AppCompatSpinner get() = findViewById(R.id.spn_nrc_type)
