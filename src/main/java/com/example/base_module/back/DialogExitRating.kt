/*
 * A non-cancelable exit dialog that first asks for a rating, with the rating bar preset to five
 * stars, and then turns into an exit confirmation. The isDeniedForRating flag drives both
 * initializeView, which sets the texts and whether the rating bar shows, and the click listeners,
 * so the two buttons swap meaning between the two stages. A rating tap on the yellow button opens
 * the store page for this package, and confirming exit dismisses the dialog and calls wantsToExit.
 */
package com.example.base_module.back

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.example.base_module.R
import com.example.base_module.ads.AdController
import com.example.base_module.databinding.DialogExitRatingBinding

class DialogExitRating(private val mContext: Context, private val wantsToExit: () -> Unit) : Dialog(mContext, R.style.applicationDialog) {

    private var mBinding: DialogExitRatingBinding? = null
    /**
     * False shows the rating stage; the white button sets it to true there and nothing resets it,
     * so every later tap is handled as the exit stage.
     */
    private var isDeniedForRating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogExitRatingBinding.inflate(layoutInflater)
        // The non-null assertion cannot fail because inflate has just assigned the binding.
        setContentView(mBinding!!.root)
        // Back presses and outside touches do not close the dialog, so only the two buttons can
        // end it.
        setCancelable(false)
        mBinding?.ratingBar?.rating = 5.0f
        initializeView()
        initializeClickListener()
    }

    private fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
        // With the binding cleared, any later initializeView or listener work through
        // mBinding?.run does nothing.
        mBinding = null
    }

    private fun initializeClickListener() {
        mBinding?.run {
            buttonWhite.setOnClickListener {
                // In the exit stage the white button confirms leaving: the dialog is dismissed
                // before wantsToExit runs.
                if (isDeniedForRating) {
                    dismissDialog()
                    wantsToExit.invoke()
                } else {
                    isDeniedForRating = true
                    initializeView()
                }
            }
            buttonYellow.setOnClickListener {
                if (isDeniedForRating) {
                    dismissDialog()
                } else {
                    // The bar starts at 5, so a zero rating means the user cleared it; a toast is
                    // shown and the dialog stays open.
                    if (ratingBar.rating == 0.0f) {
                        Toast.makeText(context, "No rate selected", Toast.LENGTH_SHORT).show()
                    } else {
                        dismissDialog()
                        // Passing false leaves AdController untouched when the store opens.
                        mContext.redirectToPlayStore(false)
                    }
                }
            }
        }
    }

    private fun initializeView() {
        mBinding?.run {
            if (!isDeniedForRating) {
                ratingContainer.visibility = View.VISIBLE
                textTitle.text = mContext.getString(R.string.rating_app)
                textDesc.text = mContext.getString(R.string.do_you_like_our_app)
                buttonWhite.text = mContext.getString(R.string.text_no)
                buttonYellow.text = mContext.getString(R.string.text_yes)
            } else {
                ratingContainer.visibility = View.GONE
                textTitle.text = mContext.getString(R.string.leave_this_app)
                textDesc.text = mContext.getString(R.string.are_you_sure_leave_this_app)
                buttonWhite.text = mContext.getString(R.string.text_yes)
                buttonYellow.text = mContext.getString(R.string.text_no)
            }
        }
    }

    /**
     * Builds the store URL from a string-resource prefix followed by this context's package name.
     */
    fun Context.redirectToPlayStore(restrictOpenAd: Boolean = true) {
        try {
            redirectToUrl(getString(R.string.prefix_play_store) + this.packageName, restrictOpenAd)
        } catch (e: Exception) {
            redirectToUrl(getString(R.string.prefix_market_store) + this.packageName, restrictOpenAd)
        }
    }

    fun Context.redirectToUrl(uriString: String, restrictOpenAd: Boolean = true) {
        try {
            if (restrictOpenAd) {
                // Done before startActivity so the flag is set before the app leaves the
                // foreground.
                AdController.setPreventOpenAdForSystemDialogAndShare()
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            // Open the store page as a separate document that is not kept in history
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            // Any failure, such as no app handling the intent, is swallowed and nothing opens.
            startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
