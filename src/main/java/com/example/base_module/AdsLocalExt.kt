/*
 * Extension functions on FragmentActivity that each inflate one of four native-ad template layouts
 * through its view binding, using the activity's layoutInflater with no parent. Each one runs the
 * caller's customization lambda on the new binding, which does nothing by default, and then
 * returns the binding's root so the caller can attach it.
 */
package com.example.base_module

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.example.base_module.databinding.GntBigTemplateViewBinding
import com.example.base_module.databinding.GntMediumTemplateBtnBottomBinding
import com.example.base_module.databinding.GntMediumTemplateBtnTopBinding
import com.example.base_module.databinding.GntSmallTemplateViewBinding

fun FragmentActivity.bigNativeTemplateView(customization: GntBigTemplateViewBinding.() -> Unit = {}): ViewGroup {
    val view = GntBigTemplateViewBinding.inflate(layoutInflater)
    // The lambda gets the binding as its receiver, so callers can set child views by their binding
    // names before the root is placed anywhere.
    customization.invoke(view)
    return view.root
}

fun FragmentActivity.smallNativeTemplateView(customization: GntSmallTemplateViewBinding.() -> Unit = {}): ViewGroup {
    val view = GntSmallTemplateViewBinding.inflate(layoutInflater)
    customization.invoke(view)
    return view.root
}

fun FragmentActivity.mediumNativeWithBottomButton(customization: GntMediumTemplateBtnBottomBinding.() -> Unit = {}): ViewGroup {
    val view = GntMediumTemplateBtnBottomBinding.inflate(layoutInflater)
    customization.invoke(view)
    return view.root
}

fun FragmentActivity.mediumNativeWithTopButton(customization: GntMediumTemplateBtnTopBinding.() -> Unit = {}): ViewGroup {
    val view = GntMediumTemplateBtnTopBinding.inflate(layoutInflater)
    customization.invoke(view)
    return view.root
}
