/*
 * Holds the layout settings of one native ad container (background, sizes, corner radius,
 * elevation, margins and border) plus its list of NativeJsonData entries.
 */
package com.selrabex.common.utilities.ads.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming these properties, so their names stay as
 * written.
 */
@Keep
data class NativeJsonModel(
    var background:String="",
    var backgroundDrawable:Int?=null,
    var width: Double=0.0,
    var height: Double=0.0,
    var screenwidth: Double=0.0,
    var screenheight: Double=0.0,
    var radius: Int=0,
    var elevation: Int=0,
    var marginleft: Int=0,
    var marginright: Int=0,
    var margintop: Int=0,
    var marginbottom: Int=0,
    var border_color: String="",
    var border_width: Int=0,
    var nativeData: ArrayList<NativeJsonData> = arrayListOf()
)
