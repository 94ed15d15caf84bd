package com.raltanor.colorful.keyboard.compressor;

public final class R {
    private R() {
    }
}
