/*
 * Builds a centered, wrap-content ad loading dialog on a transparent window and styles its card,
 * progress bar, video icon and title from CommonDataUtils.rewardAdDialogData. Each value is looked
 * up under a key read from a string resource. A missing map or key falls back to a library color
 * or drawable, but the title style is applied only when a value is present.
 */
package com.selrabex.common.utilities.ads.utils.view

import android.app.Activity
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.databinding.AdsLibDialogAdLoadingBinding
import com.selrabex.common.utilities.ads.utils.CommonDataUtils

/**
 * Uses the library dialog theme, and the activity supplies the inflater and every resource lookup.
 */
class CustomAdLoadingDialog(private val activity: Activity) : AlertDialog(activity, R.style.Ad_Lib_Theme_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            val dialogData = CommonDataUtils.rewardAdDialogData
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // Both the back press and a tap outside the dialog dismiss it.
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            val dialogBinding = AdsLibDialogAdLoadingBinding.inflate(LayoutInflater.from(activity))
            // Stored values are cast to Int and used as color resource IDs, not as color values,
            // so a non-Int throws. The first let returns Unit, so the elvis branch runs only when
            // the value is absent, and its plain let then sets white.
            dialogData?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_ROOT_COLOR))?.let {
                dialogBinding.root.setCardBackgroundColor(ContextCompat.getColor(activity, it as Int))
            } ?: dialogData?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_ROOT_COLOR)).let {
                dialogBinding.root.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.ads_lib_white))
            }
            // This follows the same pattern: a stored resource ID tints the spinner, and otherwise
            // the library progress-bar color is used.
            dialogData?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR))?.let {
                dialogBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, it as Int))
            } ?: dialogData?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR)).let {
                dialogBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.ads_dialog_progressbar))
            }
            // A stored value is used as a drawable resource ID. When it is absent, the chain ends
            // at the final let, which sets the library video icon.
            dialogData?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO))?.let {
                dialogBinding.libAdsVideoIcon.setImageDrawable(ContextCompat.getDrawable(activity, it as Int))
            } ?: dialogData?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO))?.let {
                val color: Int = Color.RED
                val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                dialogBinding.libAdsVideoIcon.colorFilter = filter
            } ?: dialogData?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO)).let {
                dialogBinding.libAdsVideoIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ads_lib_img_ads_video_icon))
            }
            // There is no fallback here, so the title keeps its layout style unless a text
            // appearance resource ID is stored.
            dialogData?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_TEXT_STYLE))?.let {
                TextViewCompat.setTextAppearance(dialogBinding.dialogTitle,it as Int)
            }
            // The label makes the dialog receive the view rather than the window that the apply
            // block targets. If window is null, no content is set at all.
            this@CustomAdLoadingDialog.setContentView(dialogBinding.root)
        }
    }
}
