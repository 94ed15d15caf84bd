package com.gardevex.adapter;

/**
 * The DIY editor's pager of setting pages: the same view-holding pager adapter as the sticker
 * module's (pages added with addView, then notifyDataSetChanged).
 */
public class StickerSubDataAdapter extends com.renrorex.adpter.StickerSubDataAdapter {
}
