/*
 * Selects between a fixed standard banner and a width-based adaptive banner.
 */
package com.selrabex.common.utilities.ads.banner_plugin

enum class BannerType { Standard, Adaptive }
