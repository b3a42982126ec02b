/*
 * Extends Glide's AppGlideModule and overrides nothing, so Glide's default configuration stands.
 */
package com.garredex.tv;

import com.bumptech.glide.module.AppGlideModule;

public class JtbcGlideApp extends AppGlideModule {
}
