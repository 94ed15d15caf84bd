package com.yalantis.ucrop.util;

/**
 * The crop screen's name for com.gardevex.staticData.Data: the remote config and the banner keys
 * are inherited from it.
 */
public class Data extends com.gardevex.staticData.Data {
}
