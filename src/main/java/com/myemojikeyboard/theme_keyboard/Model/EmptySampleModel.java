package com.myemojikeyboard.theme_keyboard.Model;

import alirezat775.lib.carouselview.CarouselModel;

/** A carousel item that marks an empty slot; TopSliderAdapter gives it the empty view type. */
public class EmptySampleModel extends CarouselModel {
}
